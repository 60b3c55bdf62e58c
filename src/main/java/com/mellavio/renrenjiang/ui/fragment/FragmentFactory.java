/*
 * Shows one channel's list inside a pager page, with the channel id and name read in onCreate from
 * the arguments that newInstance sets. onCreateView shows a loading layout, and onViewCreated
 * picks the adapter: TrailerChannelListAdapter for channel 23, GlobalListViewAdapterV2 for every
 * other id. Each onResume fetches the channel again, and the reply fills that adapter and hides
 * the loading layout. View references are dropped in onDestroyView and onDestroy, so a late reply
 * finds a null layout and skips it.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.adapter.GlobalListViewAdapterV2;
import com.mellavio.renrenjiang.ui.adapter.TrailerChannelListAdapter;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 按频道填充列表的 Fragment
 */

public class FragmentFactory extends BaseFragment {

    private LinearLayout loadingLayout;
    private ListView channelListView;
    /**
     * Weak reference to the activity, made again in onViewCreated because releaseViews clears it.
     */
    private WeakReference<Context> contextRef;

    /**
     * Stays -1 only when the fragment has no arguments; -1 takes the user-list path like any id
     * other than 23.
     */
    private int channelId = -1;
    private String channelName = "channel";

    /**
     * Its concrete type follows channelId, and the reply handler casts it to that same type, so
     * channelId must not change between onViewCreated and a reply.
     */
    private BaseAdapter adapter;

    private List<VideoItemBean> videoBeans = new ArrayList<VideoItemBean>();


    private final static String channelIdKey = "channelID";
    private final static String channelNameKey = "channelName";


    /**
     * Runs from both onDestroyView and onDestroy; the second call finds the fields already null.
     * The adapter is kept, so a late reply can still update it.
     */
    private void releaseViews() {

        if (this.channelListView != null) {
            this.channelListView = null;
        }

        if (this.loadingLayout != null) {
            this.loadingLayout = null;
        }

        if (this.contextRef != null) {
            this.contextRef = null;
        }
    }

    private void loadChannelData() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, (this.channelId == 23) ? HttpUtils.allActivitiesChannelUrl() : HttpUtils.showersByChannelUrl(this.channelId, 1),
                new Executable<String>() {
                    @Override
                    public void execute(String s) {
                        if (s != null) {
                            if (channelId == 23) {
                                List<VideoItemBean> videoBeamsWtihAllInfo = VideoItemBean.getVideoBeamsWtihAllInfo(s);
                                // The same list instance is cleared and refilled, so the adapter
                                // always receives one list object, and a reply that cannot be
                                // parsed leaves it empty.
                                videoBeans.clear();
                                if (videoBeamsWtihAllInfo != null) {
                                    videoBeans.addAll(videoBeamsWtihAllInfo);
                                }
                                ((TrailerChannelListAdapter) adapter).setVideos(videoBeans);

                            } else {
                                // The parsed list is passed on as it comes, null included.
                                List<UserItemBean> beansFromJsonString = UserItemBean.getBeansFromJsonString(s);
                                ((GlobalListViewAdapterV2) adapter).updateUsers(beansFromJsonString);
                            }

                            // The views may already be released when the reply arrives, so the
                            // loading layout is null-checked. A null reply leaves the loading
                            // layout showing.
                            if (loadingLayout != null) {
                                loadingLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError volleyError) {
                // On failure only the loading layout is hidden; the list stays as it was and no
                // message is shown.
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A Bundle without the key gives 0 for the id and null for the name.
            this.channelId = getArguments().getInt(channelIdKey);
            this.channelName = getArguments().getString(channelNameKey);
        }

        this.contextRef = new WeakReference<Context>(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpager_container, null);
        this.channelListView = (ListView) view.findViewById(R.id.lv_channel);
        this.loadingLayout = (LinearLayout) view.findViewById(R.id.ll_dialog_loading);
        // Stays visible until a non-null reply or a failure hides it.
        this.loadingLayout.setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.releaseViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to the page loads the channel again.
        this.loadChannelData();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.contextRef = new WeakReference<Context>(getActivity());
        if (this.channelId == 23) {
            this.adapter = new TrailerChannelListAdapter(this.contextRef.get());
        } else {
            this.adapter = new GlobalListViewAdapterV2(this.contextRef.get());
        }
        this.channelListView.setAdapter(adapter);

    }

    /**
     * Puts the id and name in the arguments, so a fragment the system re-creates restores them in
     * onCreate.
     */
    public static FragmentFactory newInstance(int channelId, String channelName) {
        FragmentFactory fragmentFactory = new FragmentFactory();
        Bundle args = new Bundle();
        args.putInt(channelIdKey, channelId);
        args.putString(channelNameKey, channelName);
        fragmentFactory.setArguments(args);
        return fragmentFactory;
    }

}
