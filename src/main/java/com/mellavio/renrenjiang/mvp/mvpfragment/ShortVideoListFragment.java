/*
 * Shows a pull-to-refresh list of short videos with a time-order toggle and passes loading out to
 * a listener. Pull-to-refresh, load-more, the toggle and the first view creation each send an
 * action code plus the order flag (1 reversed, 0 not) to the listener from setListener. Results
 * come back through the public adapter and setters such as setVideoCount and stopListRefresh.
 * setContext must come before onCreateView, which builds the adapter with that context, and the
 * listener must be set before the user pulls or sorts.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoListViewAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import me.maxwin.view.XListView;

public class ShortVideoListFragment extends Fragment implements XListView.IXListViewListener, OnShortVideoClickListenner {

    Unbinder unbinder;

    @BindView(R.id.tv_short_video_count)
    TextView tvShortVideoCount;
    @BindView(R.id.iv_short_video_sort)
    ImageView ivShortVideoSort;
    @BindView(R.id.tv_short_video_sort)
    TextView tvShortVideoSort;
    @BindView(R.id.ll_short_video_sort)
    LinearLayout llShortVideoSort;
    @BindView(R.id.lv_my_short_videos)
    XListView lvMyShortVideos;
    @BindView(R.id.ll_short_video)
    LinearLayout llShortVideo;
    @BindView(R.id.rl_short_video_no_video_notice)
    RelativeLayout rlShortVideoNoVideoNotice;

    /**
     * Null until onCreateView builds it; its items are what the play screen receives.
     */
    public ShortVideoListViewAdapter adapter;
    //按时间正序为0,排序则为1,默认为正序
    private boolean sortReversed = false;
    private Context context;

    private OnShortVideoClickListenner listener;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNoVideoNoticeVisibility(int visibility) {
        rlShortVideoNoVideoNotice.setVisibility(visibility);
    }

    public boolean isSortReversed() {
        return sortReversed;
    }

    public void setVideoCount(String videoCount) {
        tvShortVideoCount.setText(videoCount);
    }

    /**
     * Pull-to-refresh sends action 10 and load-more below sends 11, both with the current order
     * flag and no video.
     */
    @Override
    public void onRefresh() {
        listener.onShortVideoClick(10, sortReversed ? 1 : 0,null);
    }

    @Override
    public void onLoadMore() {
        listener.onShortVideoClick(11, sortReversed ? 1 : 0,null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new ShortVideoListViewAdapter(context);
        adapter.setClickListener(this);
        lvMyShortVideos.setPullLoadEnable(true);
        lvMyShortVideos.setPullRefreshEnable(true);
        lvMyShortVideos.setXListViewListener(this);
        lvMyShortVideos.setAdapter(adapter);
        // sortReversed lives on the fragment, so a recreated view re-applies the reversed label
        // and icon here.
        if (sortReversed) {
            tvShortVideoSort.setText("按时间倒序");
            ivShortVideoSort.setImageResource(R.drawable.short_video_time_sort);
        }
        // The first page is requested here only when a listener is already set; otherwise nothing
        // loads until the user pulls.
        if (listener != null) {
            listener.onShortVideoClick(11, sortReversed ? 1 : 0,null);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_short_video_sort)
    public void onViewClicked() {
        // The toggled order is sent with action 10, the same code as a pull-to-refresh, and then
        // the label and icon follow the new order.
        sortReversed = !sortReversed;
        //排序不需要做Loadmore操作
        listener.onShortVideoClick(10, sortReversed ? 1 : 0,null);

        if (sortReversed) {
            tvShortVideoSort.setText("按时间倒序");
            ivShortVideoSort.setImageResource(R.drawable.short_video_time_sort);
        } else {
            tvShortVideoSort.setText("按时间正序");
            ivShortVideoSort.setImageResource(R.drawable.short_video_time_sequence_sort);
        }

    }

    public void setListener(OnShortVideoClickListenner listener) {
        this.listener = listener;
    }

    public void setRefreshTime(String refreshTime) {
        lvMyShortVideos.setRefreshTime(refreshTime);
    }

    public void stopListRefresh() {
        // Returns early once unbind has nulled the list, so this may be called after
        // onDestroyView.
        if (lvMyShortVideos == null) {
            return;
        }
        lvMyShortVideos.stopRefresh();
        lvMyShortVideos.stopLoadMore();
    }


    /**
     * Receives item clicks from the adapter: action 0 goes to the listener unchanged, action 1
     * opens ShortVideoPlayActivity at index, and any other action is dropped.
     */
    @Override
    public void onShortVideoClick(int action, int index, ShortVideoBean video) {
        //需要判断进行本地的跳转和回调宿主
        if(action == 0){
            listener.onShortVideoClick(action,index,video);
        }else if(action == 1){
            //本地跳转
            Intent intent = new Intent(context, ShortVideoPlayActivity.class);
            Bundle bundle = new Bundle();
            //将影片添加到列表进行播放
            ShortVideoPlayActivity.setVideoList(adapter.getItems());
            intent.putExtras(bundle);
            intent.putExtra("position", index);
            intent.putExtra("userId", AppContext.getUserId(MellavioApplication.getContext()));
            intent.putExtra("type", 2);
            startActivity(intent);
        }

    }
}
