/*
 * Shows a virtual channel agent's details as a header plus a paged list, loaded through a
 * VirtualAgentPresenter that reports back through the OnVirtualAgentDetailsListener callbacks.
 * Opening the screen and pull-to-refresh both start with loadHead; onAgentHeadLoaded then sets the
 * header, resets paging and asks for page 1, and onAgentItemsLoaded replaces or appends rows.
 * Stopping at the bottom calls loadMore, which slides in a loading panel and requests the next
 * page, while canLoadMore keeps requests from overlapping.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualAgentHeadBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentItemBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualAgentDetailsAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualAgentDetailsListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualAgentPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

/**
 * 虚拟渠道代理详情
 */

public class VirtualAgentDetailsActivity extends BaseMvpActivity<VirtualAgentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, OnVirtualAgentDetailsListener{

    @BindView(R.id.virtual_agent_recyclerview)
    RecyclerView virtualAgentRecyclerview;
    @BindView(R.id.virtual_agent_swiperefresh)
    SwipeRefreshLayout virtualAgentSwiperefresh;
    @BindView(R.id.virtual_agent_loading)
    RelativeLayout virtualLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    private VirtualAgentDetailsAdapter adapter;

    /**
     * Cleared when a page request starts and set again by onAgentItemsLoaded. It starts false, so
     * scrolling cannot load a page before the first results arrive.
     */
    private boolean canLoadMore;
    /**
     * Number of the last page requested; 0 means none.
     */
    private int pageNumber;

    @Override
    protected void initData() {
        // The listener is registered before loadHead, so the presenter's callbacks have this
        // activity to report to.
        presenter.readIntent(getIntent());
        presenter.setListener(this);

        virtualAgentSwiperefresh.setColorSchemeColors(0xffff0000);
        virtualAgentSwiperefresh.setOnRefreshListener(this);

        virtualAgentRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        virtualAgentRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        } );

        // The adapter must exist before loadHead, because onAgentHeadLoaded writes the header into
        // it.
        adapter = new VirtualAgentDetailsAdapter(this);
        virtualAgentRecyclerview.setAdapter(adapter);
        virtualAgentSwiperefresh.setRefreshing(true);
        presenter.loadHead();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_agent_details);
    }

    @OnClick({R.id.virtual_agent_details_back})
    public void onClick(View v) {
        if (v.getId() == R.id.virtual_agent_details_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
            // Reloads from the header, so onAgentHeadLoaded resets paging and starts again at page
            // 1.
            presenter.loadHead();
    }

    @Override
    protected VirtualAgentPresenter createPresenter() {
        return new VirtualAgentPresenter(this);
    }


    @Override
    public void onAgentItemsLoaded(boolean refresh, List<VirtualAgentItemBean> items) {
        // The presenter decides what counts as a refresh. A refresh replaces all rows, even with
        // an empty list, while any other page is appended and its size picks the footer state.
        if (refresh) {
            adapter.replaceItems(items);
        } else {
            if (items.size() > 0) {
                adapter.addItems(items);
                showLoadMoreResult(true);
            } else {
                showLoadMoreResult(false);
            }
        }
        virtualAgentSwiperefresh.setRefreshing(false);
        // A refresh or a non-empty page re-arms loading; an empty later page leaves it off.
        canLoadMore = refresh || items.size() > 0;
    }

    @Override
    public void onAgentHeadLoaded(VirtualAgentHeadBean virtualAgentHeadBean) {
        adapter.setHead(virtualAgentHeadBean);

        // Example: after pages 1 to 3, pageNumber is 3; it becomes 0 here and requestNextPage
        // raises it to 1.
        pageNumber = 0;
        requestNextPage();
    }

    public static boolean isScrolledToBottom(RecyclerView rv) {
        LinearLayoutManager llManager = (LinearLayoutManager) rv.getLayoutManager();
        int lastVisibleItemPosition = llManager.findLastVisibleItemPosition();
        int visibleItemCount = llManager.getChildCount();
        int totalItemCount = llManager.getItemCount();
        int visibleItemState = rv.getScrollState();
        // Example: with 10 items and the last visible one at index 9, 9 equals 10 - 1 and an idle
        // state gives true. With no items, findLastVisibleItemPosition returns -1, which also
        // equals 0 - 1, so only the visibleItemCount check keeps an empty list from counting as
        // the bottom.
        return visibleItemCount > 0 && (lastVisibleItemPosition == totalItemCount - 1)
                && visibleItemState == RecyclerView.SCROLL_STATE_IDLE;
    }

    public void loadMore() {
        if (canLoadMore) {
            // Cleared first, so further idle scroll events during this request do nothing.
            canLoadMore = false;
            // Slides the panel to translationY 0 over 300 ms and shows it. With no network, the
            // error display is scheduled, but the page request below is still sent.
            virtualLoading.animate().translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            virtualLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            if (!SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
                                showLoadError();
                            }
                        }
                    }).start();
            if (presenter != null) {
                requestNextPage();
            }
        }
    }

    private void requestNextPage() {
        pageNumber++;
        presenter.loadItems(pageNumber);
    }

    /**
     * The parameter hides the field, so only the footer changes here; the paging flag is set in
     * onAgentItemsLoaded.
     */
    private void showLoadMoreResult(boolean canLoadMore) {
        // After 1200 ms, slides the panel down by its own height over 400 ms so it leaves the
        // view.
        virtualLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualLoading.animate().translationY(virtualLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                if (canLoadMore) {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                } else {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }
        }, 1200);
    }

    public void showLoadError() {
        // After 1000 ms, slides the panel out the same way, turns paging off and shows the network
        // error text.
        virtualLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualLoading.animate().translationY(virtualLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                canLoadMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }
}
