/*
 * Shows a channel's columns in a vertical list. The user can pull down to reload from page one or
 * pull up to fetch the next page. initViews reads the channel id from the starting Intent, sets up
 * the list, its adapter and the pull layout, and asks ChildDetailPresenter for page 1; the
 * presenter answers through showColumns. The pull listener sets the refreshing and loadingMore
 * flags, which tell showColumns whether to replace or extend the columns list.
 * finishRefreshOrLoadMore then stops the matching animation and resets the flag. The activities,
 * live-seen and teacher callbacks are left empty.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.mvp.adapter.ChanneColumnAdapter;
import com.mellavio.renrenjiang.mvp.iview.ChildChannelDetailView;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.ChildDetailPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

import java.util.ArrayList;
import java.util.List;

public class ChannelMoreColumnActivity extends BaseMvpActivity<ChildDetailPresenter> implements ChildChannelDetailView {
    /**
     * Read from the "channel_id" Intent extra. If the extra is absent this stays null, and the
     * string concatenation sends the text "null" with each request.
     */
    private String channelId;
    /**
     * The page number is sent as text with each request. It starts at 1, goes back to 1 on refresh
     * and rises by one on each load-more.
     */
    private int page = 1;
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
    private ChanneColumnAdapter columnAdapter;
    /**
     * Holds every column shown so far. A refresh replaces it; any other response appends to it,
     * and the whole list goes to the adapter.
     */
    private List<ColumnsBean> columns = new ArrayList<>();
    @BindView(R.id.rf_curriculum)
    TwinklingRefreshLayout rfCurriculum;

    /**
     * Set when a pull-down reload starts and cleared after its response is handled. While it is
     * false, showColumns appends instead of replacing.
     */
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * Only stops the animation that was started and clears its flag, so a later plain response is
     * not taken for a refresh.
     */
    private void finishRefreshOrLoadMore() {
        if (refreshing) {
            rfCurriculum.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore) {
            loadingMore = false;
            rfCurriculum.finishLoadmore();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_channel_recycler);
        presenter.setView(this);
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channel_id");
        tvTitleName.setText("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcCurriculum.setLayoutManager(layoutManager);
        tvTitleFinish.setVisibility(View.GONE);

        if (columnAdapter == null) {
            columnAdapter = new ChanneColumnAdapter(this);
        }
        rcCurriculum.setAdapter(columnAdapter);

        // This first request asks for page 1. refreshing is still false here, so its result is
        // appended to the empty columns list.
        presenter.loadColumns("" + page, "" + channelId, "10");

        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RRJHeaderView headerView=new RRJHeaderView(this);
        RRJBottomView bottomView=new RRJBottomView(this);
        rfCurriculum.setHeaderView(headerView);
        rfCurriculum.setBottomView(bottomView);
        rfCurriculum.setFloatRefresh(false);
        rfCurriculum.setOverScrollRefreshShow(false);
        // Each pull sets its flag before it sends the request, because showColumns reads that flag
        // when the answer arrives.
        rfCurriculum.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshing = true;
                // 重新加载
                page = 1;
                presenter.loadColumns("" + page, "" + channelId, "10");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // 加载下一页
                page++;
                // Example: after the first load page is 1, so one pull-up requests page 2 and the
                // next requests page 3.
                presenter.loadColumns("" + page, "" + channelId, "10");
            }
        });

    }

    @Override
    protected void initData() {

    }


    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(this);
    }


    @Override
    public void showColumns(ChannelColumnsResult columnsResult) {
        // The loading overlay is hidden on every response, empty ones included.
        llDialogLoading.setVisibility(View.GONE);
        // A null or empty list leaves the shown columns as they are, but the pull animation is
        // still finished below.
        if (columnsResult.getColumns() != null && columnsResult.getColumns().size()>0) {
            if (refreshing) {// 刷新数据
                // On refresh the page-1 result replaces everything, so columns from earlier pages
                // go away.
                columns=columnsResult.getColumns();
            } else {// 加载更多
                // On load-more or the first load, the new columns are added to the end. For
                // example, 10 shown plus 10 received gives 20.
                columns.addAll(columnsResult.getColumns());
            }
            // The adapter always gets the complete list, not only the page that just arrived.
            columnAdapter.setColumns(columns);
        }

        finishRefreshOrLoadMore();
    }

    @Override
    public void showActivities(ChannelActivitysResult channelActivitysResult) {

    }

    @Override
    public void showLiveSeen(LiveSeenResult liveSeenResult) {

    }

    @Override
    public void showTeachers(ChannelTeachersResult channelTeachersResult) {

    }

}
