/*
 * Shows a paged, pull-to-refresh list of short videos and auto-plays the first fully visible video
 * when scrolling stops. initData asks the presenter for page pageNum. The view callbacks
 * showVideoPage and onError then replace or extend the adapter's items and end the refresh or
 * load-more animation. Tapping a video row hands the static videoList to the play activity, whose
 * result restores the page number and scroll position. The one playing player is tracked in the
 * shared VideoConstant.currentPlayer, which the scroll, lifecycle and visibility callbacks start,
 * pause or release.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.adapter.FellowShortVideoAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecommendedShortVideoView;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.videocomment.MyBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.VideoConstant;

import java.util.ArrayList;
import java.util.List;

public class FellowShortVideoFragment extends BaseMvpFragment<RecommendedShortVideoPresenter> implements RecommendedShortVideoView {


    @BindView(R.id.rv_fellow_list)
    RecyclerView rvFellowList;

    /**
     * Static, so it outlives this fragment instance, and it is the list the play activity
     * receives. It is reassigned only when page 1 arrives; later pages reach the adapter through
     * addAll only.
     */
    public static List<ShortVideoBean> videoList = new ArrayList<>();

    /**
     * pageNum is 1-based. It is raised before a load-more request and stepped back by onError, and
     * onActivityResult can overwrite it with the page the player screen reached.
     */
    private int pageNum = 1,pageSize = 10;
    /**
     * Refreshed in onScrolled only when the top visible position changes; within this class they
     * are read only by the log in autoPlayVisibleVideo.
     */
    public int firstVisiblePos = 0, // 屏幕显示第一个子项的位置
            visibleItemCount = 0, // 屏幕可见的子项数
            totalItemCount = 0;// RecyclerView的子项数;
    private boolean canLoadMore = true;
    private int scrollState = 0;
    private View rootView;
    private int currentScrollPosition = 0;

    private MyBottomSheetDialog bottomSheetDialog;
    private FellowShortVideoAdapter adapter;

    public static int selectedPosition = -1;

    public static final int DEFAULT_REQUEST_CODE = 110;
    /**
     * layoutManager is the manager attached to rvFellowList and the one used for position lookups
     * and scrolling.
     */
    LinearLayoutManager layoutManager, linearLayoutManager;
    private FellowShortVideoAdapter.OnToRecommendedListener toRecommendedListener;

    @Override
    protected void initData() {
        super.initData();
        // The user id goes out as a string, and pageNum and pageSize select the slice that
        // showVideoPage later receives.
        presenter.loadVideoPageByRange(String.valueOf(AppContext.getUserId(getContext())),pageNum,pageSize);
    }

    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;

    @Override
    protected void initViews() {
        super.initViews();

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFellowList.setLayoutManager(layoutManager);

        bottomSheetDialog = new MyBottomSheetDialog();

        // The adapter is given the presenter as well. toRecommendedListener is copied here only
        // once, so setToRecommendedListener must be called before initViews runs.
        adapter = new FellowShortVideoAdapter(getActivity(),presenter);
        adapter.setOnToRecommendedListener(toRecommendedListener);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only view types 0 and 3 open the player; taps on rows of any other view type do
                // nothing.
                if (adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 3) {
                    Intent intent = new Intent(getContext(), ShortVideoPlayActivity.class);
                    // The list goes through a static setter rather than the intent. The intent
                    // carries the page, type 3, pageSize and the tapped adapter position, and
                    // request code 101 is the code onActivityResult checks.
                    ShortVideoPlayActivity.setVideoList(videoList);
                    intent.putExtra("page",pageNum);
                    intent.putExtra("type",3);
                    intent.putExtra("pageSize",pageSize);
                    intent.putExtra("position",position);
                    startActivityForResult(intent,101);
                }
            }
        });

        rvFellowList.setAdapter(adapter);
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout tkRefreshLayout) {
                // Raised before the request so that showVideoPage takes the append branch; onError
                // rolls it back if the load fails.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout tkRefreshLayout) {
                // Playback stops before page 1 is reloaded. Load-more is switched back on because
                // a short last page or an empty result turns it off.
                JCVideoPlayer.releaseAllVideos();
                pageNum = 1;
                rfInfoColumn.setEnableLoadmore(true);
                initData();
            }
        });

        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        rvFellowList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("videoTest", "SCROLL_STATE_IDLE");
                        autoPlayVisibleVideo(recyclerView);

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("videoTest", "SCROLL_STATE_TOUCH_SCROLL");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("videoTest", "SCROLL_STATE_FLING");
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
                if (recyclerView.getChildCount() > 0) {
                    //获取可视的第一个view
                    int position = layoutManager.getPosition(recyclerView.getChildAt(0));
                    if (firstVisiblePos == position) {
                        return;
                    }
                    firstVisiblePos = position;
                    // 获取可视范围内的子项数量
                    visibleItemCount = recyclerView.getChildCount();
                    // RecyclerView的子项数量
                    totalItemCount = layoutManager.getItemCount();
                }

            }
        });

        // onResume and onPause both use these two objects, so they depend on initViews having set
        // them first.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        autoFullscreenListener = new JCVideoPlayer.JCAutoFullscreenListener();
    }

    int scrollOffset;//滑动偏差

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All rows are redrawn on return from the player screen, even when there is no result
        // data. With data, pageNum takes the returned page (it stays the same if the page is
        // absent), and the list jumps to the returned position, which defaults to 0.
        if (requestCode == 101) {
            adapter.notifyDataSetChanged();
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                pageNum = data.getIntExtra("page", pageNum);
                layoutManager.scrollToPosition(position);
            }
        }

    }

    @Override
    public void onVideoDeleted() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations and bound again each time.
        // onDestroyView releases that binding.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_fellow_short_video,container,false);
        }
        unbinder =  ButterKnife.bind(this,rootView);
        return rootView;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls rvFellowList and rfInfoColumn; showVideoPage checks rfInfoColumn for null
        // before each use.
        unbinder.unbind();
    }

    @Override
    public void onError() {
        // Undoing the load-more increment makes the next request ask for the same page again,
        // while page 1 stays at 1. Both animations are stopped because either one may be running.
        if (pageNum > 1) {
            pageNum--;
        }
        rfInfoColumn.finishRefreshing();
        rfInfoColumn.finishLoadmore();
        ToastUtil.showToast("网络连接错误，请检查后重试！");
    }

    SensorManager sensorManager;

    JCVideoPlayer.JCAutoFullscreenListener autoFullscreenListener;

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(autoFullscreenListener);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener receives accelerometer updates only between onResume and onPause; 3 is
        // passed as the sampling-rate argument.
        sensorManager.registerListener(autoFullscreenListener, accelerometerSensor, 3);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A player in state 2 is toggled through its start button and a player in state 1 is
        // released; players in any other state are left alone.
        if (VideoConstant.currentPlayer != null) {
            if (VideoConstant.currentPlayer.currentState == 2) {
                VideoConstant.currentPlayer.startButton.performClick();
            } else if(VideoConstant.currentPlayer.currentState == 1) {
                JCVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same handling as in onStop, applied when the fragment becomes hidden. Becoming
        // visible again does not resume playback.
        if (!isVisibleToUser) {
            if (VideoConstant.currentPlayer!=null) {
                if (VideoConstant.currentPlayer.currentState == 2) {
                    VideoConstant.currentPlayer.startButton.performClick();
                } else if(VideoConstant.currentPlayer.currentState == 1) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        }
    }

    @Override
    protected RecommendedShortVideoPresenter createPresenter() {
        return new RecommendedShortVideoPresenter(this);
    }
    /**
     * Must be called before initViews, because the listener is handed to the adapter only there.
     */
    public void setToRecommendedListener(FellowShortVideoAdapter.OnToRecommendedListener toRecommendedListener) {
        this.toRecommendedListener = toRecommendedListener;
    }
    ShortVideoBean currentVideo;
    private int seriesId;
    /**
     * 自动播放可视区域内的视频
     * @param recyclerView RecyclerView
     */
    void autoPlayVisibleVideo(final RecyclerView recyclerView) {
        Log.e("videoTest", "firstVisiblePos  =  " +
                firstVisiblePos + "visibleItemCount =  " + visibleItemCount);

        //遍历当前RecyclerView的ViewHolder，进行播放第一个可见视图类型为视频类型
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView != null && recyclerView.getChildAt(i) != null &&
                recyclerView.getChildAt(i).findViewById(R.id.ktv_video_play) != null) {
                final JCVideoPlayerStandard videoPlayerStandard =
                        (JCVideoPlayerStandard) recyclerView.getChildAt(i).findViewById(R.id.ktv_video_play);
                final RelativeLayout replayLayout =
                        (RelativeLayout) recyclerView.getChildAt(i).findViewById(R.id.rl_replay);
                Rect rect = new Rect();
                videoPlayerStandard.getLocalVisibleRect(rect);
                final int videoheight3 = videoPlayerStandard.getHeight();
                Log.e("videoTest","i="+i+"===videoheight3:"+videoheight3+"===rect.top:"+rect.top+"===rect.bottom:"+rect.bottom);
                //必须视频播放控件全部都显示在屏幕上，播放才有效
                if (rect.top == 0 && rect.bottom == videoheight3) {
                    // Starts a player only if it is in state 0 with its replay overlay hidden, or
                    // in state 7. A fully visible player in any other state is left as it is, but
                    // the return below still ends the search and keeps the current player.
                    if ((replayLayout.getVisibility() != View.VISIBLE && (videoPlayerStandard.currentState == 0))
                            || (videoPlayerStandard.currentState == 7)
                            ) {
                        Log.e("videoTest", videoPlayerStandard.currentState + "======================performClick======================");
                        // The previous player gets its thumbnail and tiny back image shown again
                        // and loses its completion listener, so its row's replay overlay is no
                        // longer set by it.
                        if (VideoConstant.currentPlayer!=null) {
                            VideoConstant.currentPlayer.thumbImageView.setVisibility(View.VISIBLE);
                            VideoConstant.currentPlayer.tinyBackImageView.setVisibility(View.VISIBLE);
                            VideoConstant.currentPlayer.setVideoPlayerListener((JCVideoPlayerStandard.VideoPlayerListener) null);
                        }

                        videoPlayerStandard.startButton.performClick();
                        VideoConstant.currentPlayer = videoPlayerStandard;
                        // On completion the row's replay overlay is shown. From then on that row
                        // is not auto-started on later scrolls unless its player is in state 7.
                        VideoConstant.currentPlayer.setVideoPlayerListener(new JCVideoPlayerStandard.VideoPlayerListener() {
                            @Override
                            public void onCompletion() {
                                replayLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        currentVideo = adapter.getItem(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
                        seriesId = currentVideo.getSeries_id();
                    }
                    return;
                }
            }
        }
        JCVideoPlayer.releaseAllVideos();
        VideoConstant.currentPlayer = null;
    }


    @Override
    public void showRecommendedVideos(List<ShortVideoBean> follwVideos) {

    }

    @Override
    public void showCachedVideos(List<ShortVideoBean> hotVideos) {

    }

    @Override
    public void showVideoPage(ShortVideoPageBean pageBean) {
        // A non-empty page either replaces the list (page 1) or is appended to it. A page shorter
        // than pageSize, such as 7 of 10, ends the data, so an item of type 2 is added and
        // load-more is turned off.
        if (pageBean!=null && pageBean.getList()!=null
                && pageBean.getList().size()>0) {
            if (pageNum == 1) {
                videoList = pageBean.getList();
                adapter.setList(pageBean.getList());
                if (pageBean.getList().size()<pageSize) {
                    ShortVideoBean mBean = new ShortVideoBean();
                    mBean.setmType(2);
                    adapter.add(mBean);
                    if (rfInfoColumn !=null) {
                        rfInfoColumn.setEnableLoadmore(false);
                    }
                }
                if (rfInfoColumn !=null) {
                    rfInfoColumn.finishRefreshing();
                }
            } else {
                adapter.addAll(pageBean.getList());
                if (pageBean.getList().size()<pageSize) {
                    ShortVideoBean mBean = new ShortVideoBean();
                    mBean.setmType(2);
                    adapter.add(mBean);
                    if (rfInfoColumn !=null) {
                        rfInfoColumn.setEnableLoadmore(false);
                    }
                }
                if (rfInfoColumn !=null) {
                    rfInfoColumn.finishLoadmore();
                }
            }
        } else {
            // An empty first page clears the list and shows a single item of type 1 with load-more
            // off. An empty later page adds the type-2 item only when the last item is of type 0,
            // so that item is not appended a second time.
            if (pageNum == 1) {
                adapter.clear();
                ShortVideoBean mBean = new ShortVideoBean();
                mBean.setmType(1);
                adapter.add(mBean);
                if (rfInfoColumn !=null) {
                    rfInfoColumn.setEnableLoadmore(false);
                    rfInfoColumn.finishRefreshing();
                }
            } else  {
                if (adapter.getItem(adapter.getItemCount()-1).getmType() == 0) {
                    ShortVideoBean mBean = new ShortVideoBean();
                    mBean.setmType(2);
                    adapter.add(mBean);
                    if (rfInfoColumn !=null) {
                        rfInfoColumn.setEnableLoadmore(false);
                    }
                }
                if (rfInfoColumn !=null) {
                    rfInfoColumn.finishLoadmore();
                }
            }
        }
    }

    @Override
    public void confirmLikeSuccess() {

    }

    @Override
    public void cancelLikeSuccess() {

    }
}
