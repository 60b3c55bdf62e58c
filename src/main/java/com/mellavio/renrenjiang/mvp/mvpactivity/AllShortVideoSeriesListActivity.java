/*
 * Shows a paged, pull-to-refresh list of short video series. initViews inflates the layout and
 * sets up the refresh layout, whose refresh and load-more callbacks ask the presenter for page
 * pageIndex. initData sets up the adapter and requests the first page. The presenter answers
 * through showSeries or showError, and both end any pending refresh or load-more gesture via
 * finishRefreshing. pageIndex, refreshing and loadingMore are shared between the callbacks and
 * these results.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.adapter.AllShortVideoSeriesAdapter;
import com.mellavio.renrenjiang.mvp.iview.AllColumnListView;
import com.mellavio.renrenjiang.mvp.presenter.AllColumnListPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllShortVideoSeriesListActivity extends BaseMvpActivity<AllColumnListPresenter> implements
        AllColumnListView {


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
    @BindView(R.id.rc_user_info_column)
    RecyclerView rcUserInfoColumn;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;

    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    private int pageIndex = 1;
    /**
     * Set when a pull-down refresh starts, so finishRefreshing knows which animation to stop.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    private AllShortVideoSeriesAdapter adapter;
    private List<ShortVideoSeriesBean.ListBean> seriesList;


    /**
     * Stops only the gesture whose flag is set, then clears that flag. After the first load from
     * initData neither flag is set, so nothing happens.
     */
    private void finishRefreshing() {
        if (refreshing) {
            rfInfoColumn.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore) {
            loadingMore = false;
            rfInfoColumn.finishLoadmore();
        }
    }

    @Override
    public void showServices(List<ServiceBean> services) {

    }

    @Override
    public void showShortVideos(List<ShortVideoBean> shortVideos) {

    }

    @Override
    public void showSeries(List<ShortVideoSeriesBean.ListBean> series) {
        // Page 1 means a fresh or refreshed list, so earlier rows are dropped before the new ones
        // go in. Example: three pages are loaded and pageIndex is 4; a refresh sets it to 1, so
        // this branch clears the list and the reply becomes the only page.
        if (pageIndex == 1) {
            seriesList.clear();
            adapter.setSeries(seriesList);
            adapter.notifyDataSetChanged();
        }
        // An empty page leaves pageIndex unchanged and shows a toast, so the next load-more asks
        // for the same page again.
        if (series.size() > 0) {
            seriesList.addAll(series);
            adapter.setSeries(seriesList);
            adapter.notifyDataSetChanged();
            // Example: page 1 returns rows, pageIndex becomes 2, and the next load-more requests
            // page 2.
            pageIndex++;
        } else {
            ToastUtil.showToast("没有视频系列了");
        }
        finishRefreshing();
    }

    @Override
    public void showColumns(List<ColumnBean.ColumnsBean> columns) {

    }

    @Override
    protected void initData() {
        // parseIntent runs first so that getUserId has a value for the adapter.
        presenter.parseIntent(getIntent());
        tvTitleName.setText("全部视频系列");
        adapter = new AllShortVideoSeriesAdapter(this);
        adapter.setUserId(presenter.getUserId());
        rcUserInfoColumn.setAdapter(adapter);
        // This first load sets neither flag, since no gesture is in progress.
        presenter.loadShortVideoSeries(pageIndex);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_short_video_list);
        // showSeries clears and fills this list, so it must exist before the first reply arrives.
        seriesList = new ArrayList<>();
        tvTitleFinish.setVisibility(View.GONE);
        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        rcUserInfoColumn.setLayoutManager(new LinearLayoutManager(this));
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset to 1 so the reply goes through the clearing branch in showSeries.
                pageIndex = 1;
                refreshing = true;
                presenter.loadShortVideoSeries(pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageIndex is not changed here; it already points one past the last page that was
                // loaded.
                loadingMore = true;
                presenter.loadShortVideoSeries(pageIndex);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Errors still end the gesture. pageIndex stays as it was, so a retry asks for the same
        // page.
        finishRefreshing();
    }

    @OnClick({R.id.iv_title_back_button})
    public void onClick(View view) {
        // Switches on the view id, though only the back button is bound to this method.
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-button click from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected AllColumnListPresenter createPresenter() {
        return AllColumnListPresenter.newInstance(this);
    }

}
