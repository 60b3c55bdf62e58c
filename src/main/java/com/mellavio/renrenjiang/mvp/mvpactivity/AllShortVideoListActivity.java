/*
 * Shows a paged, pull-to-refresh list of a user's short videos as the AllColumnListView of an
 * AllColumnListPresenter. initViews sets the layout, creates videoList and registers the pull
 * listeners. initData gives the intent to the presenter, builds the adapter with the presenter's
 * user id and asks for the first page. Results come back through showShortVideos, which resets,
 * extends and pages the list, or through showError. Both end in finishRefresh, which closes
 * whichever indicator the refreshing and loadingMore flags mark open, while the column, series and
 * service callbacks do nothing here.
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
import com.mellavio.renrenjiang.mvp.adapter.AllShortVideoRecyclerAdapter;
import com.mellavio.renrenjiang.mvp.iview.AllColumnListView;
import com.mellavio.renrenjiang.mvp.presenter.AllColumnListPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllShortVideoListActivity extends BaseMvpActivity<AllColumnListPresenter> implements AllColumnListView{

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

    private AllShortVideoRecyclerAdapter adapter;
    /**
     * Next page to request: onRefresh sets it to 1 and only a non-empty result moves it on, so an
     * empty or failed load asks for the same page next time.
     */
    private int page = 1;
    private boolean refreshing = false;
    private boolean loadingMore = false;

    /**
     * Shared with the adapter and null until initViews creates it, so showShortVideos must not run
     * before then.
     */
    List<ShortVideoBean> videoList;
    private void finishRefresh() {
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
    public void showColumns(List<ColumnBean.ColumnsBean> columns) {

    }

    @Override
    public void showSeries(List<ShortVideoSeriesBean.ListBean> series) {

    }

    @Override
    public void showShortVideos(List<ShortVideoBean> videos) {
        // Page 1 means a first load or a refresh, and the list is emptied before the size check.
        // So a refresh that returns nothing leaves an empty list with page still 1.
        if(page == 1){
            videoList.clear();
            adapter.setShortVideos(videoList);
            adapter.notifyDataSetChanged();
        }
        if(videos.size() > 0){
            videoList.addAll(videos);

            adapter.setShortVideos(videoList);
            adapter.notifyDataSetChanged();
            // Example: if page 1 returns 10 videos, the list holds 10 and the next load-more asks
            // for page 2.
            page++;
        }else {
            // Shown for any empty page, the first one included.
            ToastUtil.showToast("没有短视频了");
        }
        finishRefresh();
    }

    @Override
    public void showServices(List<ServiceBean> services) {

    }

    @Override
    public void showError(String msg) {
        // The list and page stay as they were, so the next pull asks for the same page again.
        finishRefresh();
    }

    @Override
    protected void initData() {
        presenter.parseIntent(getIntent());
        tvTitleName.setText("全部短视频");
        adapter = new AllShortVideoRecyclerAdapter(this);
        adapter.setUserId(presenter.getUserId());
        rcUserInfoColumn.setAdapter(adapter);
        // page is still 1 here, so this first response takes the clearing branch.
        presenter.loadShortVideos(page);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_short_video_list);
        videoList = new ArrayList<>();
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
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for the current page; the flag only makes finishRefresh close the
                // footer.
                loadingMore = true;
                presenter.loadShortVideos(page);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // page is reset before the request so showShortVideos sees 1 and replaces the old
                // rows instead of appending to them.
                page = 1;
                refreshing = true;
                presenter.loadShortVideos(page);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected AllColumnListPresenter createPresenter() {
        // The presenter receives this activity as its view, which is how the show callbacks get
        // called.
        return AllColumnListPresenter.newInstance(this);
    }

    @OnClick({R.id.iv_title_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
        }
    }
}
