/*
 * Shows the user's coupons in a paged list with pull to refresh. A refresh restarts at page 1 when
 * the network is up, and stopping a scroll at the bottom asks for the next page. loadPage requests
 * one page through the coupon model's callback: page 1 replaces the list, while later pages append
 * to it. An empty page marks the end of the data, and on page 1 it also shows the empty
 * placeholder. pageNum, noMoreData and loadingMore are shared between the scroll listener and the
 * callbacks.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.mvp.adapter.UserCoupoinListAdapter;
import com.mellavio.renrenjiang.mvp.model.EventCouponModel;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCouponListActivity extends CustomMvpStatusBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.srl_coupon_code)
    SwipeRefreshLayout srlCouponCode;
    @BindView(R.id.ll_non_coupon_code)
    LinearLayout llNonCouponCode;
    UserCoupoinListAdapter adapter;
    EventCouponModel model;
    /**
     * The last page requested. It starts at 1 and a refresh resets it to 1.
     */
    int pageNum = 1;
    /**
     * Set when a page arrives with no items, and cleared by any non-empty page. loadNextPage
     * checks it before requesting more.
     */
    boolean noMoreData = false;
    /**
     * True while a page above 1 is in flight. It blocks overlapping next-page loads and is cleared
     * only by endPage.
     */
    boolean loadingMore = false;

    /**
     * Advances pageNum before loading so that a failure can roll it back. For example, with
     * pageNum 3 this requests page 4, and if page 4 fails endPage restores 3, so the next scroll
     * to the bottom retries page 4.
     */
    private void loadNextPage() {
        if (loadingMore) {
            return;
        }
        if (!noMoreData) {
            loadingMore = true;
            pageNum++;
            loadPage(pageNum);
        } else {
            ToastUtil.showToast("到底了~");
        }
    }

    /**
     * Only pages above 1 touch the paging state, since page-1 loads never set loadingMore. The
     * rollback happens only while pageNum still equals the failed page, so a refresh that reset
     * pageNum to 1 in the meantime is not overwritten.
     */
    private void endPage(int page, boolean failed) {
        if (page > 1) {
            loadingMore = false;
            if (failed && pageNum == page) {
                pageNum = page - 1;
            }
        }
    }

    /**
     * The parameter shadows the field, so the callbacks act on the page that was requested, not on
     * whatever pageNum holds when they run.
     */
    void loadPage(final int pageNum) {
        model.getCoupons(pageNum, new Callback<CouponsBean>() {
            @Override
            public void onResponse(Call<CouponsBean> call, Response<CouponsBean> response) {
                if (response.body() != null) {
                    CouponsBean mo = response.body();
                    // The request succeeds when the result text contains "ok" anywhere.
                    if (mo != null && mo.getResult().contains("ok")) {
                        llNonCouponCode.setVisibility(View.GONE);
                        if (mo.getList() != null && mo.getList().size() > 0) {
                            if (pageNum == 1) {
                                adapter.setCoupons(mo.getList());
                            } else {
                                adapter.addCoupons(mo.getList());
                            }
                            noMoreData = false;
                        } else {

                            noMoreData = true;
                        }
                        // The total is shown in parentheses, so a total of 12 reads "(12)".
                        tvCouponCount.setText( "(" +mo.getTotal() + ")" );
                        if (pageNum == 1) {
                            // An empty first page clears the rows left from an earlier load and
                            // shows the no-coupon placeholder.
                            if (mo.getList() == null || mo.getList().size() == 0) {
                                adapter.setCoupons(new ArrayList<>());
                                llNonCouponCode.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastUtil.showToast("获取优惠券失败");
                        endPage(pageNum, true);
                    }
                }
                srlCouponCode.setRefreshing(false);
                // Runs for every response, including a null body, so the spinner always stops and
                // loadingMore is released for pages above 1.
                endPage(pageNum, false);
            }

            @Override
            public void onFailure(Call<CouponsBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                srlCouponCode.setRefreshing(false);
                // A network failure rolls pageNum back, so the same page can be requested again.
                endPage(pageNum, true);
            }
        });
    }

    protected void initData() {
        adapter = new UserCoupoinListAdapter();
        adapter.setContext(this);
        model = new EventCouponModel();
        rvCouponList.setAdapter(adapter);
        // The first page loads through the same path as pull to refresh, so it needs the network
        // check to pass.
        onRefresh();
    }

    // True when the list is idle and its last item is visible.
    public static boolean isAtBottom(RecyclerView recyclerView) {

        // The cast relies on the LinearLayoutManager that initViews installs.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        // The visibleItemCount check keeps an empty list from counting as the bottom: with 0
        // items, the last visible position -1 would otherwise equal 0 - 1.
        return visibleItemCount > 0
                && lastVisibleItemPosition == totalItemCount - 1 &&
                state == RecyclerView.SCROLL_STATE_IDLE;

    }

    protected void initViews() {
        // Colors the refresh spinner.
        srlCouponCode.setColorSchemeColors(Color.parseColor("#FA5D5C"));
        srlCouponCode.setOnRefreshListener(this);
        rvCouponList.setLayoutManager(new LinearLayoutManager(this));
        // The bottom is checked only when the scroll state changes, so the next page is requested
        // once scrolling settles at the end.
        rvCouponList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAtBottom(recyclerView)) {
                    loadNextPage();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_coupon_list);
        // Views must be bound before initViews and initData use the fields, and initViews sets the
        // layout manager before initData's first load.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onRefresh() {
        if (SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
            // noMoreData is not reset here. The page-1 response sets it again from whether that
            // page has items.
            pageNum = 1;
            loadPage(pageNum);
        }else {
            ToastUtil.showToast("无网络连接");

            // Without a network, the spinner stops and the current list stays as it is.
            srlCouponCode.setRefreshing(false);
        }
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
