/*
 * Shows a vertical list of columns for the current user, loaded page by page with pull-to-refresh,
 * and hands the tapped column back to the activity that started it. initViews binds the views and
 * calls setupList. setupList builds the adapter, adds a scroll listener that asks for the next
 * page when the last row is fully visible, and loads page 1. loadColumns is the single request
 * path: it shares the page counter and the isLoading flag with the refresh and load-more triggers.
 * It replaces the list on page 1 and appends on later pages.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoColumnListViewAdapter;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoSelectColumnActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ShortVideoColumnListViewAdapter.OnSelectColumnItemClickListener {
    /**
     * Holds the next page to request; each call site passes page++, so after page 1 is requested
     * this reads 2.
     */
    int page = 1;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.lv_column)
    RecyclerView lvColumn;
    @BindView(R.id.short_video_swiperefresh)
    SwipeRefreshLayout shortVideoSwiperefresh;
    private ShortVideoColumnListViewAdapter adapter;
    private ShortVideoListMgr listMgr;
    private ColumnBean.ColumnsBean selectedColumn;
    /**
     * True while a column request is outstanding; load-more requests are skipped until a callback
     * clears it.
     */
    private boolean isLoading = false;
    /**
     * Tracks the scroll state and calls onLoadMore only while the user is dragging or the list is
     * settling.
     */
    public abstract class onLoadMoreListener extends
            RecyclerView.OnScrollListener {
        private RecyclerView.LayoutManager layoutManager;
        private boolean isScrolling = false;
        private int lastVisibleItem;
        private int totalItemCount;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING
                    || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolling = true;
            } else {
                isScrolling = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = recyclerView.getLayoutManager();

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = ((LinearLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPosition();

            }


            // Example: with 10 items, a load fires when the last completely visible position is 9
            // during a scroll; an empty list, where the count is 0 and the position is -1, also
            // passes both checks.
            if (isScrolling && totalItemCount != lastVisibleItem) {
                if (lastVisibleItem == totalItemCount - 1) {//最后一项完全可见时加载更多
                    onLoadMore(totalItemCount, lastVisibleItem);

                }

            }
        }

        protected abstract void onLoadMore(final int totalItemCount, int lastVisibleItem);

    }
    private void setupList() {
        adapter = new ShortVideoColumnListViewAdapter(this);
        adapter.setOnItemClickListener(this);
        listMgr = new ShortVideoListMgr();
        lvColumn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lvColumn.setAdapter(adapter);
        lvColumn.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoadMore(int totalItemCount, int lastVisibleItem) {
                // Keeps a second page request from starting while one is still in flight.
                if (!isLoading) {
                    loadColumns(AppContext.getUserId(MellavioApplication.getContext()), page++);
                }

            }
        });
        shortVideoSwiperefresh.setColorSchemeColors(Color.RED);
        shortVideoSwiperefresh.setOnRefreshListener(this);
        // Shows the spinner for the initial load; both callbacks hide it again.
        shortVideoSwiperefresh.setRefreshing(true);
        loadColumns(AppContext.getUserId(MellavioApplication.getContext()), page++);

    }

    /**
     * The parameter page is the page actually requested, while the field page already points one
     * past it.
     */
    final void loadColumns(int userid, final int page) {
        isLoading = true;
        listMgr.loadColumnInfo(userid, page, new Callback<ColumnBean>() {
            @Override
            public void onFailure(Call<ColumnBean> call, Throwable throwable) {
                isLoading = false;
                // Rolls the counter back only if no other request moved it in the meantime. For
                // example, after page 2 is requested the field is 3, so a failure resets it to 2
                // and the next load-more asks for page 2 again.
                if (ShortVideoSelectColumnActivity.this.page == page + 1) {
                    ShortVideoSelectColumnActivity.this.page = page;
                }
                shortVideoSwiperefresh.setRefreshing(false);
                ToastUtil.showToast("网络出错！");
            }

            @Override
            public void onResponse(Call<ColumnBean> call, Response<ColumnBean> response) {
                isLoading = false;
                shortVideoSwiperefresh.setRefreshing(false);
                if (response.body() != null) {
                    ColumnBean cb=response.body();
                    // A body with no column list leaves the current items unchanged.
                    if(cb!=null&&cb.getColumns()!=null){
                        if (page == 1) {
                            adapter.setColumns(cb.getColumns());
                        } else {
                            adapter.appendColumns(cb.getColumns());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_short_video_select_column);
        ButterKnife.bind(this);
        setupList();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onItemClick(int position) {
        selectedColumn = adapter.getItem(position);
        // Reuses the launching intent as the result data, so its original extras travel back with
        // the chosen column.
        Intent intent = getIntent();
        intent.putExtra("curren_columns_bean", selectedColumn);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; the request then replaces the adapter contents and leaves
        // the field at 2.
        page = 1;
        loadColumns(AppContext.getUserId(MellavioApplication.getContext()), page++);
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked(View view) {
        // Only the back row is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }
}
