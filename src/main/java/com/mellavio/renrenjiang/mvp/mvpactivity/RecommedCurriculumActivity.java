/*
 * Shows a channel's recommended courses in a pull-to-refresh list. initViews reads the channel id
 * from the launching intent and sets up a RecyclerView with ChildRecommedAdapter. It lets the
 * TwinklingRefreshLayout drive NewClassPresenter requests: refresh asks for page 1 and load more
 * asks for the next page. Results return through the OnNewClassListener callbacks, which use the
 * shared pageIndex to reset or extend the adapter, and they switch load more off once a page holds
 * fewer than 10 items. Tapping a course opens a lecturer screen or a viewer screen, depending on
 * who created it.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.adapter.ChildRecommedAdapter;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

/**
 * Paged list of a channel's recommended courses, fetched 10 at a time.
 */
public class RecommedCurriculumActivity extends BaseActivity implements NewClassPresenter.OnNewClassListener{


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    /**
     * Taken from the "channelId" intent extra; it is 0 when the extra is absent.
     */
    private int channelId;
    private ChildRecommedAdapter adapter;
    /**
     * Page number of the latest request. It is reset to 1 on refresh and incremented on load more,
     * and onChannelActivitysBatchLoaded reads it to choose between replacing and appending rows.
     */
    private int pageIndex=1;
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_recommed_curriculum);
        tvTitle.setText("推荐课程");
        channelId = getIntent().getIntExtra("channelId",0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager gives a single-column scrolling list.
        rvList.setLayoutManager(manager);
        adapter = new ChildRecommedAdapter(this);
        rvList.setAdapter(adapter);
        // One presenter instance serves both refresh and load more; the anonymous listener
        // captures it, hence final.
        final NewClassPresenter presenter = new NewClassPresenter();
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
                super.onLoadMore(twinklingRefreshLayout);
                // Incremented before the request, so with page 1 shown the next call asks for page
                // 2 with a size of 10.
                pageIndex++;
                presenter.loadChannelActivitys(channelId,pageIndex,10,RecommedCurriculumActivity.this );
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                super.onRefresh(layout);
                // Turns load more back on, because a short page from an earlier load may have
                // disabled it.
                rfInfoColumn.setEnableLoadmore(true);//开启加载更多功能
                pageIndex=1;
                presenter.loadChannelActivitys(channelId,pageIndex,10,RecommedCurriculumActivity.this );
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only rows with mtype 0 open a course; the header row that
                // onChannelActivitysBatchLoaded inserts with mtype 1 does nothing when tapped.
                if (adapter.getItem(position).getMtype()==0){

                    MobclickAgent.onEvent(RecommedCurriculumActivity.this, "new_classify_recommend_class_list_click", MellavioApplication.extraParams);
                    // The course's creator is sent to TrailerSubscribeLecturerActivity and anyone
                    // else to TrailerSubscribeWatchActivity; both screens receive the course id as
                    // "activity_id".
                    if (adapter.getItem(position).getCreator().getUser_id() == AppContext.getUserId(RecommedCurriculumActivity.this)) {
                        Intent intent = new Intent(RecommedCurriculumActivity.this, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id",adapter.getItem(position).getId() );
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(RecommedCurriculumActivity.this, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", adapter.getItem(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });
        RRJHeaderView header = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        rfInfoColumn.setHeaderView(header);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);//是否悬浮刷新的View
        rfInfoColumn.setOverScrollRefreshShow(false);//过度下拉的时候，是否显示刷新的View

        // This fires onRefresh, so page 1 is requested as soon as the views are set up.
        rfInfoColumn.startRefresh();//马上进入刷新状态
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // RecommedCurriculumActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_title_back_button)
    public void onViewClicked() {
        finish();

    }

    /**
     * Left empty because this screen uses only the channel-activity callbacks of
     * OnNewClassListener.
     */
    @Override
    public void onEditorLoaded(EditorBean editorBean) {

    }



    @Override
    public void onChannelActivitysLoaded(ChannelActivitysResult channelActivitysResult) {
        // pages of 10 come back here (the presenter answers sizes under 10 as a batch)
        onChannelActivitysBatchLoaded(channelActivitysResult);
    }

    /**
     * Page 1 replaces the list only when it has rows: the adapter is cleared, a header bean with
     * mtype 1 goes first, and then the courses follow. A null or empty first page keeps the
     * current rows. Later pages are appended. In both cases a page under 10 items, for example 7,
     * turns load more off, and the matching refresh or load-more animation is finished.
     */
    @Override
    public void onChannelActivitysBatchLoaded(ChannelActivitysResult channelActivitysResult) {
        if (pageIndex==1) {
            if (channelActivitysResult.getActivities() != null) {
                if (channelActivitysResult.getActivities().size() > 0) {
                    adapter.clear();
                    ActivitiesBean bean = new ActivitiesBean();
                    bean.setMtype(1);
                    adapter.add(bean);
                    adapter.addAll(channelActivitysResult.getActivities());

                    if (channelActivitysResult.getActivities().size() < 10) {
                        rfInfoColumn.setEnableLoadmore(false);
                    }
                }
            }
            // Also reached for null and empty results, so the refresh header is closed after every
            // page-1 response.
            rfInfoColumn.finishRefreshing();
            return;
        }
        if (channelActivitysResult.getActivities() != null) {
            if (channelActivitysResult.getActivities().size() > 0) {
                adapter.addAll(channelActivitysResult.getActivities());
                if (channelActivitysResult.getActivities().size() < 10) {
                    rfInfoColumn.setEnableLoadmore(false);
                }
            }
        }
        // Closes the load-more footer for every later page, whatever that page held.
        rfInfoColumn.finishLoadmore();
    }

    /**
     * Unused here, like the other empty callbacks down to onMainBannerLoaded.
     */
    @Override
    public void onChannelTeachersLoaded(ChannelTeachersResult channelTeachersResult) {

    }

    @Override
    public void onChannelColumnsLoaded(ChannelColumnsResult channelColumnsResult) {

    }

    @Override
    public void onLiveSeenLoaded(LiveSeenResult liveSeenResult) {

    }

    @Override
    public void onChannelShortVideosLoaded(ChannelShortVideoResult channelShortVideoResult) {

    }

    @Override
    public void onMainBannerLoaded(MainRecommendBannerBean mainRecommendBannerBean) {

    }
}
