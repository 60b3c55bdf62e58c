/*
 * Shows coupon codes in a RecyclerView with pull-to-refresh and paging when scrolling reaches the
 * bottom. Data work is handed to CouponCodeListPresenter, and results come back through the
 * CouponCodeView callbacks. initData passes the launching intent to the presenter, initViews sets
 * the layout, has the presenter build the adapter and wires the listeners, and executeAsyncTask
 * asks for a refresh. Paging is guarded by the shared loadingMore flag: loadMore sets it and
 * slides the footer panel in, and setLoadingVisible or showLoadErrorDelayed later slide the panel
 * out and clear the flag. Delete requests pass through a confirmation dialog before the presenter
 * deletes anything.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.adapter.CouponCodeListAdapter;
import com.mellavio.renrenjiang.mvp.iview.CouponCodeView;
import com.mellavio.renrenjiang.mvp.listener.OnDeleteListener;
import com.mellavio.renrenjiang.mvp.presenter.CouponCodeListPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

/**
 * description: 这个类用于显示优惠券列表
 */
public class CouponCodeListActivity extends BaseMvpActivity<CouponCodeListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, OnDeleteListener ,CouponCodeView ,View.OnClickListener{
    @BindView(R.id.iv_title_back_button)
    ImageView titleBackButtonIv;
    @BindView(R.id.tv_title_name)
    TextView titleNameTv;
    @BindView(R.id.tv_title_finish)
    TextView titleFinishTv;
    @BindView(R.id.srl_coupon_code)
    SwipeRefreshLayout couponCodeSrl;
    @BindView(R.id.lv_coupon_code_list)
    RecyclerView couponCodeListRv;
    @BindView(R.id.tv_add_coupon_code)
    Button addCouponCodeTv;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout dialogLoadingLl;
    @BindView(R.id.coupon_code_list_loading)
    RelativeLayout dailogLoadingMore;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    /**
     * Set by loadMore and cleared only in the delayed footer-hiding runnables, so scroll-idle
     * events at the bottom start no further next-page request while it is true.
     */
    private Boolean loadingMore = false;

    @Override
    protected void initData() {
        presenter .readExtras(getIntent());
    }
    @Override
    protected void initViews() {
        // setContentView comes before setupViews, which dereferences the view fields tied to this
        // layout.
        setContentView(R.layout.activity_coupon_code_list);
        presenter .initAdapter();
        setupViews();
    }
    private void setupViews(){
        // The full-screen loading panel starts visible and is hidden only when showEmptyCoupons
        // runs.
        dialogLoadingLl.setVisibility(View.VISIBLE);
        titleFinishTv.setVisibility(View.GONE);
        // The refresh spinner cycles through red, green, yellow and blue.
        couponCodeSrl.setColorSchemeColors(Color .rgb(255, 0, 0), Color .rgb(0, 255, 0),
                Color .rgb(255,255,0), Color .rgb(0,0,255));
        addCouponCodeTv .setOnClickListener(this);
        titleBackButtonIv .setOnClickListener(this);
        couponCodeSrl .setOnRefreshListener(this);
        couponCodeListRv .setLayoutManager(new LinearLayoutManager(this));
        // Checked on every scroll-state change. Since canLoadMore also requires the idle state,
        // paging starts only when scrolling stops with the last item on screen.
        couponCodeListRv .setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (canLoadMore(recyclerView)) {
                    loadMore();
                }
            }
        });
    }
    /**
     * Slides the footer panel to translationY 0 over 300 ms, shows the spinner row and asks the
     * presenter for the next page. The network check runs at animation start, so with no
     * connection the request is still issued, but the footer switches to an error message after a
     * delay.
     */
    private void loadMore() {
        if (!loadingMore) {
            loadingMore = true;
            dailogLoadingMore.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            dailogLoadingMore.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            //如果网络错误导致上拉加载更多失败，不隐藏，而改为显示网络错误提示
                            if (!SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
                                showLoadErrorDelayed();
                            }
                        }
                    }).start();
            // Skips the request when no presenter exists, leaving loadingMore set.
            if(presenter != null) {
                presenter .loadNextPage(); // do load more
            }
        }
    }

    /**
     * 网络错误时延迟收起加载更多，并显示错误提示
     */
    private void showLoadErrorDelayed() {
        // After 1000 ms, slides the footer panel down by its own height and clears loadingMore so
        // a later scroll can retry. It then swaps the spinner row for the network error text.
        dailogLoadingMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                dailogLoadingMore.animate()
                        .translationY(dailogLoadingMore.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                loadingMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    @Override
    protected void executeAsyncTask() {
        // Runs the base task first, then asks the presenter to refresh the list.
        super.executeAsyncTask();
        presenter .refresh();
    }
    @Override
    public void onClick(View v) {
        // Only the back arrow and the add button register this listener in setupViews. Any other
        // ID falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_add_coupon_code:
                // When createPromoCodeIntent returns null, the tap does nothing.
                Intent intent = presenter.createPromoCodeIntent();
                if (intent !=null) {
                    startActivity(intent);
                }
                break;
        }
    }
    @Override
    public void onItemClick(int position) {
     presenter .openDetails(position,this);
    }

    @Override
    public void onRefresh() {
        // Without a network, the spinner is stopped here at once. Otherwise it would keep turning
        // with no refresh started.
        if (SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
            presenter.refresh();
        } else {
            couponCodeSrl .setRefreshing(false);
            Toastor.showShort("无网络连接");
        }
    }
    /**
     * Builds a confirmation dialog from dialog_noline that neither back nor an outside touch can
     * close, so only its buttons end it. The positive button deletes only when the network is up;
     * otherwise it shows a toast and leaves the dialog open so the user can retry or cancel.
     */
    public void showDeleteDialog(final int position) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_noline, null);
        // The holder's constructor binds the dialog's two buttons and title from the inflated
        // view.
        final ViewHolder holder = new ViewHolder(dialogView);
        dialog.setView(dialogView);
        final AlertDialog showDialog = dialog.create();
        showDialog.setCanceledOnTouchOutside(false);
        showDialog.setCancelable(false);
        holder.btnNegative.setText("取消");
        holder.tvNoticeTitle.setText("确定删除当前优惠券？");
        holder.btnPositive.setText("确定");
        holder.btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });
        holder.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
                    showDialog.dismiss();
                    // The dialog is dismissed before the presenter is asked to delete the coupon
                    // at position.
                    presenter .deleteCoupon(position);
                } else {
                    Toastor.showShort("无网络连接");
                }
            }
        });
        showDialog.show();
    }
    @Override
    public void onDelete(int position) {
        // Every delete request from the list goes through the confirmation dialog rather than
        // deleting directly.
        showDeleteDialog(position);
    }

   /**
    * Its constructor binds the fields from the passed view, so they can be used right after
    * construction.
    */
   static class ViewHolder {
        @BindView(R.id.btn_dialog_negative)
        TextView btnNegative;
        @BindView(R.id.btn_dialog_positive)
        TextView btnPositive;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public void setTitle(String title) {
        titleNameTv.setText(title);
    }

    @Override
    public void setEmptyVisible(Boolean b) {
        // Only stops the pull-to-refresh spinner.
        couponCodeSrl .setRefreshing(false);
    }

    @Override
    protected CouponCodeListPresenter createPresenter() {
        // The presenter gets this activity as the view it reports back to, and the field is
        // assigned as well as returned.
        presenter = CouponCodeListPresenter.newInstance(this);
        return presenter;
    }

    @Override
    public void setCouponAdapter(CouponCodeListAdapter adapter) {
        couponCodeListRv .setAdapter(adapter);
    }

    @Override
    public void showEmptyCoupons() {
        // The null check lets this run without throwing when the field is not bound.
        if(dialogLoadingLl != null){
            dialogLoadingLl.setVisibility(View.GONE);
        }
    }
    /**
     * Returns true only when the list has a child on screen, its last visible item is the
     * adapter's last item, and scrolling has stopped. For example, with 20 items, positions 12 to
     * 19 visible and an idle state, 19 == 20 - 1, so paging starts. An empty list has no children
     * and returns false. The cast relies on the LinearLayoutManager that setupViews installs.
     */
    public static boolean canLoadMore(RecyclerView recyclerView) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePos = manager.findLastVisibleItemPosition();
        int visibleItemCount = manager.getChildCount();
        int totalItemCount = manager.getItemCount();
        int state = recyclerView.getScrollState();

        // 当前滑动停止
        // 数据已经滑动到最底部
        return visibleItemCount > 0 && lastVisiblePos == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE;
    }
    @Override
    public void setLoadingVisible(Boolean visible) {
        // After 1200 ms, slides the footer panel down by its height and clears loadingMore. When
        // visible is false, the spinner row gives way to the end-of-data text; when true, the
        // spinner row returns and that text is hidden.
        dailogLoadingMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                dailogLoadingMore.animate()
                        .translationY(dailogLoadingMore.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                loadingMore = false;
                if (visible == false) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
            }
        }, 1200);
    }
}
