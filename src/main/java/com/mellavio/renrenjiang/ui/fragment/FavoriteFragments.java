/*
 * Shows the followed activities or followed videos, chosen by a mode flag, in a paged XListView
 * inside a SwipeRefreshLayout. Each time the view is created, and on each swipe, reloadData resets
 * the page counter and loadData replaces the adapter's list with page 1. The list's load-more
 * footer calls loadMore, which appends the next page and advances the shared page counter. Every
 * reply or failure stops both the list's indicators and the swipe spinner. The empty layout
 * replaces the list when a first-page reply parses to nothing.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.adapter.FavoriteListViewAdapter;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 收藏界面
 */
@SuppressLint("ValidFragment")
public class FavoriteFragments extends BaseFragment implements XListView.IXListViewListener {

    private static final String logTag = FavoriteFragments.class.getSimpleName();

	//----------UI-------------
    private XListView listView;
	private RelativeLayout emptyLayout;//底部没有关注布局
	private TextView emptyFollowText;//“去到”底部没有关注


	//-----------variables----------
	private FavoriteListViewAdapter adapter;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Number of the last page loaded: reloadData sets it to 1, and loadMore asks for page + 1 and
	 * moves it forward only after a non-null reply, so after a reload the first load-more asks for
	 * page 2 and then leaves page at 2.
	 */
	private int page = 1;
	/**
	 * Holds only the most recently parsed page, since each reply replaces it; onViewCreated hands
	 * it to a newly built adapter when it is non-empty.
	 */
	private List<VideoItemBean> videoBeans = new ArrayList<VideoItemBean>();

	/**
	 * True makes both loaders use the activities URLs and the "activities" JSON key; false uses
	 * the videos URL and the "videos" key.
	 */
	private boolean activitiesMode;
	private static final String activitiesModeKey = "activitiesMode";
	/**
	 * Raw text of the last reply in each mode, kept next to the parsed beans.
	 */
	private String activitiesJson = null;
	private String videosJson = null;


    /**
     * Called after every reply and every failure, so the swipe spinner never keeps turning.
     */
    private void hideRefresh() {
        this.refreshLayout.setRefreshing(false);
    }

    /**
     * Stops both the header and footer indicators of the list, whichever one started the request.
     */
    private void stopListRefresh() {
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
    }


	/**
	 * The list's own pull-to-refresh is turned off in onViewCreated, so this callback does
	 * nothing; the SwipeRefreshLayout listener reloads instead.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Fired by the list footer, and fetches the next page in the current mode.
	 */
	@Override
	public void onLoadMore() {
	  loadMore(this.activitiesMode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A fragment the system re-creates through the empty constructor reads its mode back here.
		if (getArguments() != null) {
			this.activitiesMode = getArguments().getBoolean(activitiesModeKey);
		}
		// Not attached to the container, because the fragment manager adds the returned view
		// itself.
		View view = inflater.inflate(R.layout.main_fragment_favorite, container, false);
		//下拉列表
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_favorite_refresh);
		refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
		//-----------------------初始化view--------------------------------------------
		//初始化view和listview
		listView = (XListView) view.findViewById(R.id.lv_favorite_fragment);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_favorlayout_nofollow);
		emptyFollowText = (TextView) view.findViewById(R.id.tv_favorite_bg_followlist);
		//加监听
        emptyFollowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyFavoriteActivity.class);
                startActivity(intent);
            }
        });

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
        // Ends the analytics page that onResume starts; both calls must use the same page name.
        MobclickAgent.onPageEnd("FavoriteFragments");

	}

	@Override
	public void onResume() {
		super.onResume();
        MobclickAgent.onPageStart("FavoriteFragments");

	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		//===================初始化adapter==================
        this.adapter = new FavoriteListViewAdapter(getActivity(), activitiesMode);
        this.listView.setAdapterWithAnimation(adapter, true);
        // Fills the new adapter from the last parsed page when the view is re-created.
        if (this.videoBeans != null && videoBeans.size() > 0) {
            this.adapter.updateVideos(this.videoBeans);
        }
        // Paging goes through the list footer, while pulling from the top is left to the
        // SwipeRefreshLayout.
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(false);
        this.listView.setXListViewListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

		// Loads page 1 again each time the view is created.
		this.reloadData();
	}
	
	
	//================内部方法======================

    private void loadMore(final boolean isActivities) {
        // Asks for page + 1. A non-null reply is parsed with the key for the mode, any items are
        // appended, and the page advances. A null reply shows "cannot load more" and leaves the
        // page unchanged.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, isActivities ? HttpUtils.attentionActivitiesUrl(this.page + 1) : HttpUtils.attentionVideosUrl(this.page + 1),
            new Executable<String>() {
			    @Override
			    public void execute(String s) {
                    if (s != null) {
                        if (isActivities) {
                            activitiesJson = s;
                            LogUtil.logDebugWithPrefix("load more activitiesResult=> " + activitiesJson);
                            videoBeans = VideoItemBean.getVideoBeansFromJsonString(activitiesJson, "activities");
                            if (videoBeans != null && videoBeans.size() > 0) {
                                adapter.addVideosAndCache(videoBeans);
                            }
                        } else {
                            videosJson = s;
                            if (videosJson != null) {
                                videoBeans = VideoItemBean.getVideoBeansFromJsonString(videosJson, "videos");
                                if (videoBeans != null && videoBeans.size() > 0) {
                                    adapter.addVideosAndCache(videoBeans);
                                }
                            }
                        }
                        // Advances even when the reply parsed to no items; after an empty reply
                        // for page 3, page becomes 3 and the next request asks for page 4.
                        page += 1;
                    } else {
                        Toastor.showShort("不能加载更多了");
                    }
                    stopListRefresh();
                    hideRefresh();
                }
			}, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError volleyError) {
                // A network failure leaves the page unchanged, so the next load-more asks for the
                // same page again.
                Toastor.showShort("加载失败，请检查网络后重试！");
                stopListRefresh();
                hideRefresh();
            }
        });
    }

    /**
     * Requests the current page, which is 1 when reached through reloadData. It replaces the
     * adapter's content with updateVideos instead of appending.
     */
    private void loadData(final boolean isActivities) {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, isActivities ? HttpUtils.attentionActivitiesUrl(this.page) : HttpUtils.attentionVideosUrl(this.page),
            new Executable<String>() {
                @Override
                public void execute(String s) {
                    // Resets the visibility before parsing, so a null reply leaves the list
                    // showing and the empty layout hidden.
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (s != null) {
                        if (isActivities) {
                            activitiesJson = s;
                            videoBeans = VideoItemBean.getVideoBeansFromJsonString(activitiesJson, "activities");
                            if (videoBeans != null) {
                                adapter.updateVideos(videoBeans);
                                // In activities mode an empty list shows the empty layout but
                                // leaves the list visible, as set at the top of the callback.
                                if (videoBeans.size() < 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // When the reply cannot be parsed into a list, only the empty
                                // layout shows.
                                emptyLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);

                            }
                        } else {
                            videosJson = s;
                            videoBeans = VideoItemBean.getVideoBeansFromJsonString(videosJson, "videos");
                            if (videoBeans != null) {
                                adapter.updateVideos(videoBeans);
                                if (videoBeans.size() < 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                    	}
                    }
                    stopListRefresh();
                    hideRefresh();
                }
            }, new Executable<VolleyError>() {
                @Override
                public void execute(VolleyError volleyError) {
                    // The adapter keeps whatever it showed before, and only the indicators stop.
                    Toastor.showShort("加载失败，请检查网络后重试！");
                    stopListRefresh();
                    hideRefresh();
                }
            });
    }


    /**
     * The page must be reset before loading, so that a later loadMore asks for page 2.
     */
    private void reloadData() {

	    this.page = 1;
	    this.loadData(activitiesMode);
	}

	/**
	 * 刷新
	 */
	public void refresh(){
        // Public entry that does the same as a swipe: page 1 is fetched again and replaces the
        // list.
        this.reloadData();
	}


    /**
     * A type of 0 gives activities mode, and any other value gives videos mode.
     */
    public static FavoriteFragments newInstance(int type, String activitiesResult) {
        FavoriteFragments fragment = new FavoriteFragments(type, activitiesResult);
        return fragment;
    }

    /**
     * Used when the system re-creates the fragment; the mode then comes from the arguments read in
     * onCreateView.
     */
    public FavoriteFragments() {

    }

    /**
     * Type 0 selects activities mode and every other value selects videos. The mode is also kept in
     * the arguments, so a fragment the system re-creates through the empty constructor keeps it;
     * the preset JSON lives only in its field and is not kept.
     */
    public FavoriteFragments(int type, String result) {
        if (type == 0) {
            this.activitiesMode = true;
        } else {
            this.activitiesMode = false;
        }
        // Stored as the activities reply text; the next activities reply overwrites it.
        this.activitiesJson = result;
        Bundle args = new Bundle();
        args.putBoolean(activitiesModeKey, this.activitiesMode);
        setArguments(args);
    }
}
