/*
 * Shows one paged list in a RecyclerView inside a TwinklingRefreshLayout: columns or services,
 * chosen by comparing the presenter's current type with its default type after the launch intent
 * is parsed. initViews inflates and configures the layout, and initData picks the adapter and asks
 * the presenter for the first page. Results come back through showColumns, showServices or
 * showError. These callbacks share page, isRefreshing and isLoadingMore with the refresh listener.
 * Pull-to-refresh resets page to 1, load-more reuses the current page, and each non-empty result
 * moves page forward by one.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.util.Log;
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
import com.mellavio.renrenjiang.mvp.adapter.AllColumnRecyclerAdapter;
import com.mellavio.renrenjiang.mvp.adapter.AllServiceRecyclerAdapter;
import com.mellavio.renrenjiang.mvp.iview.AllColumnListView;
import com.mellavio.renrenjiang.mvp.presenter.AllColumnListPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllColumnListActivity extends BaseMvpActivity<AllColumnListPresenter> implements AllColumnListView {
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


    @OnClick({R.id.iv_title_back_button})
    public void onClick(View v) {
        // The back button is the only view bound to this handler, but the id is still checked
        // before finishing.
        if (v.getId() == R.id.iv_title_back_button) {
            this.finish();
        }
    }

    private AllColumnRecyclerAdapter columnAdapter;
    private AllServiceRecyclerAdapter serviceAdapter;

    /**
     * The next page to request. For example, page 1 returns items, so page becomes 2, and the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Set by the refresh listener and cleared by stopRefreshing. It tells which layout animation
     * is running, if any.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private List<ColumnBean.ColumnsBean> columns = new ArrayList<>();
    private List<ServiceBean> services = new ArrayList<>();

    /**
     * Only the animation whose flag is set gets finished. On the initial load neither flag is set,
     * so this does nothing.
     */
    private void stopRefreshing() {
        if (isRefreshing) {
            rfInfoColumn.finishRefreshing();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            rfInfoColumn.finishLoadmore();
        }
    }

    @Override
    public void showColumns(List<ColumnBean.ColumnsBean> columnsBeans) {
        // A page of 1 means the first load or a pull-to-refresh, so the old items are dropped and
        // the adapter redrawn before the new page is appended.
        if (page == 1) {
            columns.clear();
            columnAdapter.setColumns(columns);
            columnAdapter.notifyDataSetChanged();
        }
        // An empty result leaves page unchanged and shows a toast, so the next load-more asks for
        // the same page again.
        if (columnsBeans.size() > 0) {
            columns.addAll(columnsBeans);
            // columns cannot be empty here, because addAll has just added at least one item.
            Log.d("columnsBean", columns.get(0).getTitle());
            columnAdapter.setColumns(columns);
            columnAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtil.showToast("没有专栏了");
        }
        stopRefreshing();
    }

    @Override
    public void showServices(List<ServiceBean> serviceBeans) {
        // This path mirrors showColumns and uses the same page counter; only one of the two lists
        // is ever in use on a given screen.
        if (page == 1) {
            services.clear();
            serviceAdapter.setServices(services);
            serviceAdapter.notifyDataSetChanged();
        }
        if (serviceBeans.size() > 0) {
            services.addAll(serviceBeans);
            serviceAdapter.setServices(services);
            serviceAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtil.showToast("没有服务了");
        }
        stopRefreshing();
    }

    @Override
    protected void initData() {
        presenter.parseIntent(getIntent());
        // Only the adapter matching this branch is created, and the other adapter field stays
        // null. The refresh listener repeats the same comparison to choose the load call.
        if (presenter.getCurrentType() == presenter.getDefaultType()) {
            tvTitleName.setText("全部专栏");
            columnAdapter = new AllColumnRecyclerAdapter(this);
            rcUserInfoColumn.setAdapter(columnAdapter);
            presenter.loadColumns(page);
        } else {
            tvTitleName.setText("全部服务");
            serviceAdapter = new AllServiceRecyclerAdapter(this);
            rcUserInfoColumn.setAdapter(serviceAdapter);
            presenter.loadServices(page);
        }
    }

    @Override
    protected void initViews() {
        // The layout is inflated here, before the code below uses tvTitleFinish, rfInfoColumn and
        // rcUserInfoColumn.
        setContentView(R.layout.activity_userinfo__colum_all);
        tvTitleFinish.setVisibility(View.GONE);
        RRJHeaderView rrjHeaderView = new RRJHeaderView(this);
        RRJBottomView rrjBottomView = new RRJBottomView(this);
        rfInfoColumn.setHeaderView(rrjHeaderView);
        rfInfoColumn.setBottomView(rrjBottomView);
        // Float refresh and the refresh display on overscroll are both switched off, so the header
        // shows only during a normal pull.
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        rcUserInfoColumn.setLayoutManager(new LinearLayoutManager(this));
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // page is reset before the load so that the matching show method sees page 1 and
                // clears the old items.
                page = 1;
                isRefreshing = true;
                if (presenter.getCurrentType() == presenter.getDefaultType()) {
                    presenter.loadColumns(page);
                } else {
                    presenter.loadServices(page);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is left as it is, because the last non-empty result has already moved it to
                // the next unread page.
                isLoadingMore = true;
                if (presenter.getCurrentType() == presenter.getDefaultType()) {
                    presenter.loadColumns(page);
                } else {
                    presenter.loadServices(page);
                }
            }
        });
    }

    /**
     * This screen shows no short videos or series, so these callbacks of the shared view interface
     * do nothing.
     */
    @Override
    public void showShortVideos(List<ShortVideoBean> shorts) {

    }

    @Override
    public void showSeries(List<ShortVideoSeriesBean.ListBean> series) {

    }

    @Override
    public void showError(String msg) {
        // The running animation is ended so the layout does not stay stuck. page is unchanged, so
        // the next gesture retries the same page.
        stopRefreshing();
        Log.d("fail", "fail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and fills the @BindView fields and the back-button
        // click handler.
        ButterKnife.bind(this);
    }

    @Override
    protected AllColumnListPresenter createPresenter() {
        return AllColumnListPresenter.newInstance(this);
    }
}
