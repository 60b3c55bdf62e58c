/*
 * Shows a paged list of one channel's activities in a RecyclerView inside a
 * TwinklingRefreshLayout, either the live list or the newest-courses list, chosen by the starting
 * intent's "type" extra. initViews reads the channel id and type, picks the adapter and title,
 * requests page 1 from the ChildDetailPresenter and wires pull-to-refresh and load-more to further
 * requests. The presenter answers through showActivities or showLiveSeen, which replace or extend
 * the held list according to the isRefresh flag and then reset the flags in updateRefreshState.
 * page, isRefresh and isLoadingMore are shared between the listeners and these callbacks.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.mvp.adapter.ChanneNewactivitylAdapter;
import com.mellavio.renrenjiang.mvp.adapter.ChanneOnlivelAdapter;
import com.mellavio.renrenjiang.mvp.iview.ChildChannelDetailView;
import com.mellavio.renrenjiang.mvp.presenter.ChildDetailPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

import java.util.List;

public class ChannelMoreActivity extends BaseMvpActivity<ChildDetailPresenter> implements ChildChannelDetailView {


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.rc_curriculum)
    RecyclerView rcCurriculum;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.rf_curriculum)
    TwinklingRefreshLayout rfCurriculum;

    /**
     * channelId and type come from the intent extras "channel_id" and "type"; every request reuses
     * them.
     */
    private String channelId;
    private String type;
    /**
     * It starts true so the first response assigns the list instead of calling addAll on a list
     * that is still null.
     */
    private boolean isRefresh=true;
    private boolean isLoadingMore = false;
    /**
     * This is the page of the last request; a refresh resets it to 1 and each load-more adds 1.
     */
    private int page=1;
    private List<ActivitiesBean> activities = null;
    private ChanneNewactivitylAdapter newActivitiesAdapter;
    private ChanneOnlivelAdapter onliveAdapter;
    private List<ActivitiesBean> liveActivities;

    @Override
    protected void initViews() {

        setContentView(R.layout.activity_channel_recycler);
        // The view is also passed to the presenter's constructor in createPresenter, and this call
        // hands it over again after the content view is set.
        presenter.setView(this);

        Intent intent = getIntent();
        channelId = intent.getStringExtra("channel_id");
        type = intent.getStringExtra("type");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCurriculum.setLayoutManager(manager);

        tvTitleFinish.setVisibility(View.GONE);

        if (newActivitiesAdapter == null)       //最新课程adapter
            newActivitiesAdapter = new ChanneNewactivitylAdapter(this);

        if (onliveAdapter == null)              //正在直播adapter
            onliveAdapter = new ChanneOnlivelAdapter(this);

        // The intent must carry a non-null "type"; "onlive" selects the live list, and any other
        // value selects the newest-courses list.
        if (type.equals("onlive")) {
            // The first request always asks for page "1" with the same "10" that every later
            // request sends.
            presenter.loadLiveSeen("1", channelId, "10");
            rcCurriculum.setAdapter(onliveAdapter);
            tvTitleName.setText("正在直播");
        } else {
            presenter.loadActivities("1", channelId, "10");
            rcCurriculum.setAdapter(newActivitiesAdapter);
            tvTitleName.setText("最新课程");
        }

        // The back button is wired here rather than through the binder, so the binder's unbinder
        // never detaches this listener.
        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {       //返回点击事件
            @Override
            public void onClick(View v) {
                ChannelMoreActivity.this.finish();
            }
        });

        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);

        rfCurriculum.setHeaderView(headerView);
        rfCurriculum.setBottomView(bottomView);
        rfCurriculum.setFloatRefresh(false);        //刷新时不悬浮显示header
        rfCurriculum.setOverScrollRefreshShow(false);        //过度滚动时不显示刷新header

        //刷新或加载更多
        rfCurriculum.setOnRefreshListener(new RefreshListenerAdapter() {
            //加载更多事件
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, after page 1 this sets page to 2 and requests it; isRefresh is
                // already false by then, so the response is appended to the held list.
                isLoadingMore = true;
                page += 1;
                if (type.equals("onlive")) {
                    presenter.loadLiveSeen(page + "", channelId, "10");
                } else {
                    presenter.loadActivities(page + "", channelId, "10");
                }
            }

            //下拉刷新事件
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh asks for page 1 again, and the response replaces the held list.
                isRefresh = true;
                page = 1;
                if (type.equals("onlive")) {
                    presenter.loadLiveSeen(page + "", channelId, "10");
                } else {
                    presenter.loadActivities(page + "", channelId, "10");
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns and fills the @BindView fields.
        ButterKnife.bind(this);
    }

    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(this);
    }

    /*最新课程数据返回*/
    @Override
    public void showActivities(ChannelActivitysResult activitysResult) {

        // The loading layout is hidden on every response, including one with no items.
        llDialogLoading.setVisibility(View.GONE);
        if (newActivitiesAdapter == null)   //初始化adapter
            newActivitiesAdapter = new ChanneNewactivitylAdapter(this);
        // With a null or empty result the adapter keeps its current list, but updateRefreshState
        // still runs so the indicators stop.
        if (activitysResult.getActivities() != null && activitysResult.getActivities().size() > 0) {
            // On a refresh the result list becomes the held list; on a load-more its items are
            // added onto the held list, and the whole list goes to the adapter.
            if (isRefresh) {
                activities = activitysResult.getActivities();
            } else {
                activities.addAll(activitysResult.getActivities());
            }
            newActivitiesAdapter.setActivities(activities);
        }
        updateRefreshState();   //更新状态
    }

    /**
     * Each flag that is set is cleared after its indicator is stopped, so the next response is
     * appended unless a refresh sets isRefresh again.
     */
    private void updateRefreshState() {     //更新刷新状态
        if (isRefresh) {
            // The first page load runs with isRefresh already true, so finishRefreshing is called
            // for it even though no pull took place.
            rfCurriculum.finishRefreshing();
            isRefresh = false;
        }

        if (isLoadingMore) {
            isLoadingMore = false;
            rfCurriculum.finishLoadmore();
        }
    }

    /*正在直播数据返回*/
    @Override
    public void showLiveSeen(LiveSeenResult liveSeenResult) {

        llDialogLoading.setVisibility(View.GONE);
        if (onliveAdapter == null)          //初始化adapter
            onliveAdapter = new ChanneOnlivelAdapter(this);
        // This follows the same replace-or-append rule as showActivities, applied to
        // liveActivities and the live adapter.
        if (liveSeenResult.getActivities() != null && liveSeenResult.getActivities().size() > 0) {
            if (isRefresh) {
                liveActivities = liveSeenResult.getActivities();
            } else {
                liveActivities.addAll(liveSeenResult.getActivities());
            }
            onliveAdapter.setActivities(liveActivities);
        }
        updateRefreshState();   //更新状态
    }

    @Override
    public void showColumns(ChannelColumnsResult columnsResult) {

    }

    @Override
    public void showTeachers(ChannelTeachersResult teachersResult) {

    }

}
