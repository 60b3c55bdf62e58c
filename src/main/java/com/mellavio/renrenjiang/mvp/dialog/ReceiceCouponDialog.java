/*
 * Shows a bottom-sheet dialog that lists coupons for one activity id, paging through live coupons
 * with pull-to-refresh and load-more, and appending received coupons below them. onCreateView
 * inflates and binds the views, then initView builds the presenter, adapter and refresh layout and
 * starts a refresh. Each load is a two-step chain: a refresh or load-more callback asks the
 * presenter for a page of live coupons, onLiveCouponsLoaded rebuilds couponList and requests the
 * received coupons, and onReceiverCouponsLoaded hands the rows to the adapter and stops the
 * spinner. These steps share pageIndex, couponList and the adapter, and activityId must be set
 * before the dialog's view is created.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.model.bean.ReceiverCouponList;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 优惠券弹框
 */

public class ReceiceCouponDialog extends BaseBottomSheetDialog implements NewVideoPresenter.OnAcceptCouponsListener {
    /************
     * views   *
     ************/
    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;

    /************
     * 变量     *
     ************/
    private View rootView;
    /**
     * Each row is a LiveCouponBean whose item_type picks its layout; the adapter is emptied when
     * live coupons arrive and refilled when received coupons arrive.
     */
    private CreateCouponListAdapter couponAdapter;
    /**
     * Created in initView and given this dialog as its coupon listener, so both result callbacks
     * arrive here.
     */
    NewVideoPresenter presenter;
    /**
     * One-based page counter: onRefresh resets it to 1 and onLoadMore raises it before requesting.
     * The row filter, the footer rule and finishRefreshing all read it to tell a first page from a
     * later one.
     */
    private int pageIndex = 1;
    /**
     * Sent with every live and received coupon request, and as related_activity_id to the payment
     * screen; it stays 0 unless setActivityId runs before onCreateView starts the first load.
     */
    private int activityId;
    private boolean overdue = false;
    /**
     * Rebuilt on every load: the live coupons of the pages loaded so far first, then a divider row
     * and the received coupons. The whole list is then handed to the adapter.
     */
    List<LiveCouponBean> couponList = new ArrayList<>();

    /**
     * 停止刷新
     */
    private void finishRefreshing() {
        // Page 1 means the pull-down header started this load, so its animation is stopped; any
        // later page came from load-more, so the footer's animation is stopped instead.
        if (pageIndex == 1) {
            srlMainRefresh.finishRefreshing();
        } else {
            srlMainRefresh.finishLoadmore();
        }
    }

    private void initView() {
        presenter = new NewVideoPresenter();
        presenter.setAcceptCouponsListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponList.setLayoutManager(linearLayoutManager);
        couponAdapter = new CreateCouponListAdapter(getActivity());
        rvCouponList.setAdapter(couponAdapter);
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getContext());
        RRJBottomView rrjBottomView = new RRJBottomView(getContext());
        srlMainRefresh.setHeaderView(rrjHeaderView);
        srlMainRefresh.setBottomView(rrjBottomView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request, so onLiveCouponsLoaded sees the new page number and
                // keeps the live rows of the earlier pages.
                pageIndex++;
                presenter.loadLiveCoupons(activityId, pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                // Load-more is switched back on because a short page in an earlier load may have
                // turned it off.
                srlMainRefresh.setEnableLoadmore(true);
                presenter.loadLiveCoupons(activityId, pageIndex);
            }
        });
        // Starts the header refresh, so the dialog's first load runs through onRefresh with page
        // 1.
        srlMainRefresh.startRefresh();
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Integer division comes first: a 1920-pixel screen gives 1920 / 10 * 7 = 1344, and a
     * 1925-pixel screen also gives 1344 because the remainder is dropped.
     */
    @Override
    protected int getHeight() {
        ScreenUtil.getScreenHeight(getActivity());
        // 弹框高度为屏幕高度的十分之七
        return ScreenUtil.getScreenHeight(getContext()) / 10 * 7;
    }

    @OnClick(R.id.ic_close)
    public void onClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_create_coupon, null, false);
        // Binding must come before initView, which uses the bound rvCouponList and srlMainRefresh.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onLiveCouponsLoaded(LiveCouponList liveCouponList) {
        // A later page keeps the live coupons of the pages before it. The divider and received
        // rows after them are dropped and added again below the new page.
        List<LiveCouponBean> earlierPages = new ArrayList<>();
        for (LiveCouponBean coupon : couponList) {
            if (pageIndex > 1 && coupon.getItem_type() == 0) earlierPages.add(coupon);
        }
        // The adapter is emptied now, so if onReceiverCouponsLoaded ends with no rows, only the
        // empty row is left in it.
        couponAdapter.clear();
        // Cleared only after the old live rows were copied into earlierPages; clearing first would
        // lose them.
        couponList.clear();
        couponList.addAll(earlierPages);
        couponList.addAll(liveCouponList.getCoupons());
        // No new rows reach the adapter until the received-coupons callback runs.
        presenter.loadReceivedCoupons(activityId);
    }

    /**
     * Final row order is live coupons (type 0), one divider (type 1), then received coupons (type
     * 4). If there are fewer than 10 rows a page, a no-more-data footer (type 3) follows. If there
     * are no rows at all, a single empty row (type 2) is shown instead.
     */
    @Override
    public void onReceiverCouponsLoaded(ReceiverCouponList receiverCouponList) {
        // Only a non-null, non-empty received list adds the divider and received rows; otherwise
        // the live rows end the list.
        if (receiverCouponList != null && receiverCouponList.getList() != null && receiverCouponList.getList().size() > 0) {
            LiveCouponBean createCouponListBean = new LiveCouponBean();
            createCouponListBean.setItem_type(1);
            couponList.add(createCouponListBean);
            // Retyping each received coupon to 4 makes getItemViewType pick the received-row
            // layout for it, whatever type it arrived with.
            for (int i = 0; i < receiverCouponList.getList().size(); i++) {
                receiverCouponList.getList().get(i).setItem_type(4);
            }
            couponList.addAll(receiverCouponList.getList());

        }
        if (couponList != null && couponList.size() > 0) {
            couponAdapter.setList(couponList);
            // The count includes the divider and received rows, and the pages loaded before. For
            // example, on page 1, 3 live coupons + 1 divider + 2 received = 6 rows, which is under
            // 10, so the footer is added and load-more is turned off.
            if (couponList.size() < 10 * pageIndex) {
                // A short list is taken as the last page: a no-more-data footer row is appended
                // through the adapter, and load-more stays off until the next pull-down refresh.
                LiveCouponBean createCouponListBean = new LiveCouponBean();
                createCouponListBean.setItem_type(3);
                couponAdapter.add(createCouponListBean);
                srlMainRefresh.setEnableLoadmore(false);
            }
        } else {
            LiveCouponBean createCouponListBean = new LiveCouponBean();
            createCouponListBean.setItem_type(2);
            couponAdapter.add(createCouponListBean);
            srlMainRefresh.setEnableLoadmore(false);
        }
        // Runs on every path, so the spinner stops whether rows, a footer or the empty row were
        // shown.
        finishRefreshing();
    }

    /**
     * Renders the mixed coupon list: each item's item_type is its view type, onCreateViewHolder
     * inflates one layout per type, and onInitView fills the coupon, received-coupon and empty
     * rows. Divider and no-data rows have nothing to fill.
     */
    class CreateCouponListAdapter extends BaseRecyclerAdapter<LiveCouponBean> {
        public CreateCouponListAdapter(Context context) {
            super(context);
        }

        /**
         * These values must match the item_type numbers the dialog writes (1 divider, 2 empty, 3
         * footer, 4 received) and the 0 that onLiveCouponsLoaded keeps as live coupons.
         */
        private final static int TYPE_COUPON = 0;  //优惠券
        private final static int TYPE_DIVIDER = 1; //分割线
        private final static int TYPE_EMPTY = 2;  //无优惠券
        private final static int TYPE_NO_DATA = 3; //无更多数据
        private final static int TYPE_OVERDUE = 4; //已领取的优惠券

        @Override
        public int getItemViewType(int position) {
            // The row's own item_type becomes the view type, so the switch in onCreateViewHolder
            // must cover every value stored in the list.
            LiveCouponBean createCouponListBean = getItem(position);
            return createCouponListBean.getItem_type();
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, final LiveCouponBean item, int i) {
            // getItemViewType(i) re-reads the type of the item at i, and the cast below relies on
            // onCreateViewHolder having built a CouponViewHolder for that same type.
            if (getItemViewType(i) == TYPE_COUPON) {
                CouponViewHolder couponViewHolder = (CouponViewHolder) baseRecyclerViewHolder;
                couponViewHolder.tvCouponTitle.setText(item.getTarget_title());
                couponViewHolder.tvCouponCount.setText(item.getNum() + "张");
                // A positive amount shows the amount block and zero or less shows the scale block;
                // each branch hides the other block, so a recycled view never shows both.
                if (item.getAmount() > 0) {
                    couponViewHolder.llAmount.setVisibility(View.VISIBLE);
                    couponViewHolder.llExemptionScale.setVisibility(View.GONE);
                    couponViewHolder.tvCouponPrice.setText(item.getAmount() + "");
                } else {
                    couponViewHolder.llAmount.setVisibility(View.GONE);
                    couponViewHolder.llExemptionScale.setVisibility(View.VISIBLE);
                    // The scale goes through its decimal string so that BigDecimal holds, say,
                    // 0.85 exactly rather than the nearest binary double; (1 - 0.85) * 10 = 1.5 is
                    // then shown.
                    double temp = BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(item.getExemption_scale()))).multiply(BigDecimal.TEN).doubleValue();
                    couponViewHolder.tvExemptionScale.setText(temp + "");
                }
                // The long literal keeps the deadline times 1000 in long arithmetic before it is
                // formatted as a date.
                couponViewHolder.tvCouponTime.setText("有效期：" + DateUtil.formatDateOnly(item.getDeadline() * 1000L));
                couponViewHolder.tvUseCount.setText("已领取：" + item.getReceived_num());
                couponViewHolder.tvReceiveCount.setText("已使用：" + item.getUsed_num());

                // A new listener is set on each bind, so a recycled view acts on the item it now
                // shows, not on the one it held before.
                couponViewHolder.ivCouponDistribute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the coupon's user_id equals the id AppContext returns, the tap only
                        // shows a toast and opens nothing.
                        if (item.getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                            Toastor.showShort("不能订阅自己的专栏哦");
                            return;
                        }
                        // The column's id and price are set on the bean passed here (the payment
                        // screen prices the coupon with it). activityId goes along as
                        // related_activity_id.
                        Intent intent = new Intent(mContext, ConfirmPaymentActivity.class);
                        intent.putExtra("intent_2payconfirm_paytype", "column");
                        ColumnBean.ColumnsBean info = new ColumnBean.ColumnsBean();
                        info.setId(item.getTarget_id());
                        info.setPrice(String.valueOf(item.getTarget_price()));
                        intent.putExtra("columnBean", info);
                        intent.putExtra("related_activity_id", activityId);
                        // With FLAG_ACTIVITY_SINGLE_TOP, a ConfirmPaymentActivity already on top
                        // of the task is reused instead of stacked again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    }
                });
            } else if (getItemViewType(i) == TYPE_OVERDUE) {
                BeOverdueViewHolder beOverdueViewHolder = (BeOverdueViewHolder) baseRecyclerViewHolder;
                beOverdueViewHolder.tvCouponTitle.setText(item.getTarget_title());
                if (item.getAmount() > 0) {
                    beOverdueViewHolder.llAmount.setVisibility(View.VISIBLE);
                    beOverdueViewHolder.llExemptionScale.setVisibility(View.GONE);
                    beOverdueViewHolder.tvCouponPrice.setText(item.getAmount() + "");
                } else {
                    beOverdueViewHolder.llAmount.setVisibility(View.GONE);
                    beOverdueViewHolder.llExemptionScale.setVisibility(View.VISIBLE);
                    // Same decimal-string conversion as the live-coupon row: an exemption_scale of
                    // 0.7 shows 3.0.
                    double temp = BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(item.getExemption_scale()))).multiply(BigDecimal.TEN).doubleValue();
                    beOverdueViewHolder.tvExemptionScale.setText(temp + "");
                }
                beOverdueViewHolder.tvCouponStatus.setText("有效期：" + DateUtil.formatDateOnly(item.getDeadline() * 1000L));
                // Remaining is num minus received_num; for example, num 20 and received_num 5 show
                // 剩余:15.
                beOverdueViewHolder.tvSurplusCount.setText("剩余:" + (item.getNum() - item.getReceived_num()));
                beOverdueViewHolder.ivCouponDistribute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                            Toastor.showShort("不能订阅自己的专栏哦");
                            return;
                        }
                        // Same payment hand-off as the live-coupon row, except that the item's
                        // title is also copied onto the column bean.
                        Intent intent = new Intent(mContext, ConfirmPaymentActivity.class);
                        intent.putExtra("intent_2payconfirm_paytype", "column");
                        ColumnBean.ColumnsBean info = new ColumnBean.ColumnsBean();
                        info.setTitle(item.getTitle());
                        info.setPrice(Double.toString(item.getTarget_price()));
                        info.setId(item.getTarget_id());
                        intent.putExtra("columnBean", info);
                        intent.putExtra("related_activity_id", activityId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    }
                });
            } else if (getItemViewType(i) == TYPE_EMPTY) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) baseRecyclerViewHolder;
                emptyViewHolder.tvInfo.setText("暂无优惠卷!");
            }
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            BaseRecyclerViewHolder baseRecyclerViewHolder = null;
            switch (i) {
                case TYPE_COUPON:
                    View couponView = LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon, viewGroup, false);
                    baseRecyclerViewHolder = new CouponViewHolder(couponView);
                    break;
                case TYPE_DIVIDER:
                    View viewDiv = LayoutInflater.from(mContext).inflate(R.layout.item_deviding_line, viewGroup, false);
                    baseRecyclerViewHolder = new DividingLineViewHolder(viewDiv);
                    break;
                case TYPE_EMPTY:
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_empty, viewGroup, false);
                    baseRecyclerViewHolder = new EmptyViewHolder(emptyView);
                    break;
                case TYPE_NO_DATA:
                    View viewNoData = LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_no_data, viewGroup, false);
                    // The footer has no fields to fill, so the plain base holder is enough.
                    baseRecyclerViewHolder = new BaseRecyclerViewHolder(viewNoData);
                    break;
                case TYPE_OVERDUE:
                    View viewOverdue = LayoutInflater.from(mContext).inflate(R.layout.item_be_overdue_coupon, viewGroup, false);
                    baseRecyclerViewHolder = new BeOverdueViewHolder(viewOverdue);
                    break;
            }
            return baseRecyclerViewHolder;
        }

        /**
         * Its fields are set by its ViewBinder, which needs every listed id present in the
         * inflated item_live_coupon row.
         */
        class CouponViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_coupon_title)
            TextView tvCouponTitle;
            @BindView(R.id.tv_coupon_count)
            TextView tvCouponCount;
            @BindView(R.id.tv_coupon_time)
            TextView tvCouponTime;
            @BindView(R.id.tv_coupon_price)
            TextView tvCouponPrice;
            @BindView(R.id.tv_receive_count)
            TextView tvReceiveCount;
            @BindView(R.id.tv_use_count)
            TextView tvUseCount;
            @BindView(R.id.iv_coupon_distribute)
            TextView ivCouponDistribute;
            @BindView(R.id.ll_coupon)
            LinearLayout llCoupon;
            @BindView(R.id.ll_amount)
            LinearLayout llAmount;
            @BindView(R.id.tv_exemption_scale)
            TextView tvExemptionScale;
            @BindView(R.id.ll_exemption_scale)
            LinearLayout llExemptionScale;


            public CouponViewHolder(View itemView) {
                super(itemView);
            }
        }

        class DividingLineViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_info)
            TextView tvInfo;

            public DividingLineViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for received-coupon rows (type 4), inflated from item_be_overdue_coupon. Unlike
         * the live-coupon holder, it has status and remaining-count fields and no count, time or
         * usage fields.
         */
        class BeOverdueViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_coupon_title)
            TextView tvCouponTitle;
            @BindView(R.id.tv_coupon_status)
            TextView tvCouponStatus;
            @BindView(R.id.tv_coupon_price)
            TextView tvCouponPrice;
            @BindView(R.id.tv_surplus_count)
            TextView tvSurplusCount;
            @BindView(R.id.iv_coupon_distribute)
            TextView ivCouponDistribute;
            @BindView(R.id.ll_coupon)
            LinearLayout llCoupon;
            @BindView(R.id.ll_amount)
            LinearLayout llAmount;
            @BindView(R.id.tv_exemption_scale)
            TextView tvExemptionScale;
            @BindView(R.id.ll_exemption_scale)
            LinearLayout llExemptionScale;

            public BeOverdueViewHolder(View itemView) {
                super(itemView);
            }
        }

        class EmptyViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.iv_empty)
            ImageView ivEmpty;
            @BindView(R.id.tv_info)
            TextView tvInfo;

            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
