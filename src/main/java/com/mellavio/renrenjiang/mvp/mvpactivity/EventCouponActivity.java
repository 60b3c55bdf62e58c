/*
 * Shows an event coupon center as one vertical list. Its first row is a header holding two coupon
 * grids, and the next four rows are course columns priced against 50, 30, 20 and 10 yuan coupons.
 * showCoupon stores the deadline and fills the outer list; binding the header then builds the red
 * and limited-time grid adapters that later refresh calls use. Tapping 点击领取 queues the coupon in
 * pendingCoupons and asks the presenter to receive it, and showCouponEmpty or onError takes the
 * oldest entry off that queue. A Timer redraws the countdown once a second on the UI thread until
 * onDestroy cancels it.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivityCouponBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.iview.EventCouponView;
import com.mellavio.renrenjiang.mvp.presenter.EventCouponPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 活动领券中心页面
 */

public class EventCouponActivity extends BaseActivity implements EventCouponView {
    @BindView(R.id.back_home)
    ImageView backHome;
    @BindView(R.id.event_coupon_list)
    RecyclerView eventCouponList;
    /**
     * Outer list adapter. Position 0 is the header, and positions 1 to 4 are the column rows that
     * showCoupon adds.
     */
    private EventCounponAdapter couponAdapter;
    @BindView(R.id.layout_count_down)
    LinearLayout layoutCountDown;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    /**
     * Kept so that 去使用 taps in the coupon grids can scroll the outer list to a column row.
     */
    private LinearLayoutManager layoutManager;
    private EventCouponPresenter presenter;
    /**
     * Compared by updateCountDown against DateUtil.currentTimeMillis(). showCoupon overwrites this
     * starting value with the loaded deadline multiplied by 1000.
     */
    private long deadlineMillis = 1529969664;
    private List<List<ColumnBean.ColumnsBean>> columnGroups;
    /**
     * Screen width divided by the 375 design width. It is set when the header row binds and read
     * by both coupon grid adapters when they size their cards, so it is 0 until the header has
     * been bound.
     */
    float screenScale;
    /**
     * One background thread runs countDownTask; onDestroy cancels it.
     */
    Timer timer = new Timer();
    /**
     * Both grid adapters are replaced every time the header binds. showCouponEmpty and onError
     * refresh whichever instances are current, so those callbacks need the header to have been
     * bound at least once.
     */
    private RedCouponAdapter redCouponAdapter;
    private LimitedTimeAdapter limitedTimeAdapter;
    /**
     * These two fields record which card sent the most recent receive request.
     */
    private int clickedPosition;
    private boolean isLimitedTimeClick = false;
    /**
     * Coupons whose receive request has not been answered yet, oldest first.
     */
    private final List<ActivityCouponBean.CouponsBean> pendingCoupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes back_home clicks to onClick.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The page overlay stays visible until showCoupon or onError calls hideLoading.
        showLoading();
        presenter = new EventCouponPresenter(this);
        presenter.loadActivityCoupons();
        columnGroups = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_event_coupon);
        layoutManager = new LinearLayoutManager(this);
        eventCouponList.setLayoutManager(layoutManager);
        couponAdapter = new EventCounponAdapter(this);
        eventCouponList.setAdapter(couponAdapter);
        // Draws the first value right away, because the timer's first tick comes one second later.
        updateCountDown();
        tvCountDown.setFocusable(false);
        // Fixed-delay schedule: the first run comes after 1000 ms, and each later run comes 1000
        // ms after the previous one.
        timer.schedule(countDownTask,1000,1000);

    }
    /**
     * Runs on the Timer's thread, so it posts updateCountDown to the UI thread, where the TextView
     * may be changed.
     */
    TimerTask countDownTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateCountDown();
                }
            });
        }
    };

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds. For example,
     * 90,061,000 ms shows 1天1时1分1秒. Once the deadline has passed the difference is clamped to
     * zero, so every part comes out zero.
     */
    private void updateCountDown() {
        StringBuffer stringBuffer;
        long now = DateUtil.currentTimeMillis();
        long countDown = Math.max(0, deadlineMillis - now);
        // The remainder chain peels off whole days, then hours within the day, then minutes and
        // seconds. For example, 3,661,000 ms gives 0 days, 1 hour, 1 minute and 1 second.
        long day = countDown / (1000 * 60 * 60 * 24);
        long hour = (countDown % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (countDown % (1000 * 60 * 60)) / (1000 * 60);
        long second = (countDown % (1000 * 60)) / 1000;
        stringBuffer = new StringBuffer();
         stringBuffer.append(day).append("天").append(hour).append("时").append(minute).append("分").append(second).append("秒");
        SpannableString spannableString = new SpannableString(stringBuffer);
        // For 1天1时1分1秒 the unit indexes are 1, 3, 5 and 7, so the spans below cover [0,1), [2,3),
        // [4,5) and [6,7). Each number gets the 13 dp size, while the unit characters keep the
        // TextView's own size.
        int daySize = stringBuffer.indexOf("天");
        int hourSize = stringBuffer.indexOf("时");
        int minuteSize = stringBuffer.indexOf("分");
        int secondSize = stringBuffer.indexOf("秒");

        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 13f)), 0, daySize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 13f)), daySize + 1, hourSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 13f)), hourSize + 1, minuteSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 13f)), minuteSize + 1, secondSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCountDown.setText(spannableString);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so no countdown update runs after the activity is destroyed.
        timer.cancel();
    }

    @OnClick(R.id.back_home)
    public void onClick() {
        finish();

    }

    @Override
    public void showCoupon(ActivityCouponBean coupon) {
        if (coupon != null) {
            // The deadline is multiplied by 1000 in long arithmetic before it replaces
            // deadlineMillis, so the next tick counts down to it.
            deadlineMillis = coupon.getDeadline() * 1000L;
            // Must come before the rows are added. The header bind reads these coupons: indexes 0
            // to 3 go to the red grid and 4 onward to the limited-time grid.
            couponAdapter.setCoupons(coupon.getCoupons());

            // Placeholder for position 0, which getItemViewType maps to the header. The header
            // branch of onInitView does not read its item.
            couponAdapter.add(new ArrayList<>());
            // Rows 1 to 4 must stay in 50, 30, 20, 10 order. onInitView picks titles and coupons
            // by position, and the 去使用 taps scroll to these positions by amount.
            couponAdapter.add(coupon.getCoupon50());
            couponAdapter.add(coupon.getCoupon30());
            couponAdapter.add(coupon.getCoupon20());
            couponAdapter.add(coupon.getCoupon10());
        }
        // Also runs for a null result, which leaves the list empty but still removes the overlay.
        hideLoading();


    }

    /**
     * Called after a receive request succeeds. The tapped card already has send_status 2, so
     * rebinding both coupon lists shows 去使用 and hides the card overlays.
     */
    @Override
    public void showCouponEmpty() {
        // Takes off the oldest pending coupon, which its tap already marked with send_status 2.
        // The emptiness check keeps a callback with no matching tap from throwing.
        if (!pendingCoupons.isEmpty()) {
            pendingCoupons.remove(0);
        }
        redCouponAdapter.notifyDataSetChanged();
        limitedTimeAdapter.notifyDataSetChanged();
        ToastUtil.showToast("领取成功");
    }

    @Override
    public void onError() {
        // Also clears the page overlay, for the case where this error answers the initial load.
        hideLoading();
        if (!pendingCoupons.isEmpty()) {
            // Puts the oldest pending coupon back to send_status 1, so its card shows 点击领取 again
            // and a new tap sends a fresh request. The rebind also hides that card's overlay.
            pendingCoupons.remove(0).setSend_status(1);
            redCouponAdapter.notifyDataSetChanged();
            limitedTimeAdapter.notifyDataSetChanged();
        }
        ToastUtil.showToast("网络连接错误，请检查后重试！");

    }

    /**
     * Page-level overlay; each coupon card has its own separate rlDialog.
     */
    public void showLoading() {
        rlDialog.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        rlDialog.setVisibility(View.GONE);
    }

    /**
     * Outer adapter whose items are lists of ColumnsBean, one list per row. The header row ignores
     * its item and reads coupons instead.
     */
    class EventCounponAdapter extends BaseRecyclerAdapter<List<ColumnBean.ColumnsBean>> {
        /**
         * These are final with constant initializers, so they are constant expressions and can
         * serve as case labels in onInitView.
         */
        private final int headerType = 0;
        private final int specialType = 1;
        private List<ActivityCouponBean.CouponsBean> coupons;
        /**
         * Holds the header holder that was bound most recently.
         */
        HeaderViewHolder headerHolder;

        public EventCounponAdapter(Context context) {
            super(context);
        }

        /**
         * Must be set before the header row binds, since onInitView indexes into coupons without a
         * null check.
         */
        public void setCoupons(List<ActivityCouponBean.CouponsBean> coupons) {
            this.coupons = coupons;

        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, List<ColumnBean.ColumnsBean> item, int position) {

            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case headerType:
                    headerHolder = (HeaderViewHolder) holder;
                    int screenWidth = ScreenUtil.getScreenWidth(mContext);
                    // 以375为设计宽度的缩放比例
                    screenScale = screenWidth / 375.0f;
                    ViewGroup.LayoutParams bgLayoutParams = headerHolder.ivBg.getLayoutParams();
                    bgLayoutParams.width = screenWidth;
                    // Example: a 1080 px wide screen gives screenScale 2.88, so the background and
                    // the header become 1978 px high (2.88 × 687 = 1978.56, truncated by the int
                    // cast).
                    bgLayoutParams.height = (int) (screenScale * 687);
                    headerHolder.ivBg.setLayoutParams(bgLayoutParams);
                    ViewGroup.LayoutParams itemParams = headerHolder.itemView.getLayoutParams();
                    itemParams.width = screenWidth;
                    itemParams.height = (int) (screenScale * 687);
                    headerHolder.itemView.setLayoutParams(itemParams);
                    // llCoupon's params are cast to RelativeLayout.LayoutParams, so its parent in
                    // the header layout must be a RelativeLayout.
                    RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) headerHolder.llCoupon.getLayoutParams();
                    marginParams.height = (int) (screenScale * 386);
                    marginParams.width = (int) (screenScale * 325);
                    marginParams.topMargin = (int) (screenScale * 235);
                    headerHolder.llCoupon.setLayoutParams(marginParams);
                    ViewGroup.LayoutParams sloganParams = headerHolder.ivSlogan.getLayoutParams();
                    sloganParams.width = (int) (screenScale * 325);
                    headerHolder.ivSlogan.setLayoutParams(sloganParams);

                    //设置红色优惠券的adapter
                    GridLayoutManager redGridLayoutManager = new GridLayoutManager(mContext, 2);
                    redGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    headerHolder.rvRedList.setLayoutManager(redGridLayoutManager);
                    // A new adapter is built on every header bind and the activity field points to
                    // it, so the receive callbacks refresh the grid that is on screen.
                    redCouponAdapter = new RedCouponAdapter(mContext);
                    headerHolder.rvRedList.setAdapter(redCouponAdapter);
                    // The first four entries feed the red grid. subList is a view of coupons, and
                    // it throws IndexOutOfBoundsException when coupons holds fewer than four
                    // entries.
                    List<ActivityCouponBean.CouponsBean> redCoupons = coupons.subList(0, 4);
                    redCouponAdapter.setList(redCoupons);
                    //设置限时双11adapter
                    RelativeLayout.LayoutParams lableParams = (RelativeLayout.LayoutParams) headerHolder.ivSlogan.getLayoutParams();
                    lableParams.topMargin = (int) (screenScale * 8);
                    headerHolder.ivSlogan.setLayoutParams(lableParams);
                    LinearLayout.LayoutParams tvLableParams = (LinearLayout.LayoutParams) headerHolder.tvLable1.getLayoutParams();
                    tvLableParams.topMargin = (int) (screenScale * 20);
                    headerHolder.tvLable1.setLayoutParams(tvLableParams);
                    LinearLayout.LayoutParams tvLable2Params = (LinearLayout.LayoutParams) headerHolder.tvLable2.getLayoutParams();
                    tvLable2Params.topMargin = (int) (screenScale * 10);
                    headerHolder.tvLable2.setLayoutParams(tvLable2Params);

                    GridLayoutManager limitedGridLayoutManager = new GridLayoutManager(mContext, 2);
                    limitedGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    headerHolder.limitedTimeList.setLayoutManager(limitedGridLayoutManager);
                    limitedTimeAdapter = new LimitedTimeAdapter(mContext);
                    headerHolder.limitedTimeList.setAdapter(limitedTimeAdapter);
                    // Everything after the first four coupons. With exactly four coupons this list
                    // is empty and the limited-time grid shows nothing.
                    List<ActivityCouponBean.CouponsBean> limitedTimeList = coupons.subList(4, coupons.size());
                    limitedTimeAdapter.setList(limitedTimeList);
                    headerHolder.rvRedList.setFocusable(false);
                    headerHolder.limitedTimeList.setFocusable(false);


                    break;
                case specialType:
                    // Stays null for any position outside 1 to 4, and the more button then passes
                    // null.
                    ActivityCouponBean.CouponsBean couponsBean=null;
                    CouponSpeciaHolder couponSpeciaHolder = (CouponSpeciaHolder) holder;
                    GridLayoutManager specialGridLayoutManager = new GridLayoutManager(mContext, 2);
                    specialGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    couponSpeciaHolder.rvCouponList.setLayoutManager(specialGridLayoutManager);
                    RedSpecialAreaAdapter adapter = new RedSpecialAreaAdapter(mContext);
                    couponSpeciaHolder.rvCouponList.setAdapter(adapter);
                    couponSpeciaHolder.rvCouponList.setFocusable(false);
                    // adapter is a local captured by this listener, so a click reads the course
                    // from this row's own adapter.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                            Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
                            // The course is cast to Serializable for the extra, and the cast
                            // throws ClassCastException at click time if ColumnsBean does not
                            // implement it.
                            intent.putExtra("columnBean", (Serializable) adapter.getItem(position));
                            mContext.startActivity(intent);
                        }
                    });
                    // Positions map to amounts in reverse: row 1 is 50 yuan with coupons.get(3),
                    // and row 4 is 10 yuan with coupons.get(0). This mirrors the add order in
                    // showCoupon and expects the first four coupons to run 10, 20, 30, 50.
                    switch (position) {
                        case 4:
                            couponSpeciaHolder.ivCouponTitle.setImageResource(R.drawable.yuan_title_10);
                            adapter.setCouponAmount(10);
                            couponsBean = coupons.get(0);

                            break;
                        case 3:
                            couponSpeciaHolder.ivCouponTitle.setImageResource(R.drawable.yuan_title_20);
                            adapter.setCouponAmount(20);
                            couponsBean = coupons.get(1);

                            break;
                        case 2:
                            couponSpeciaHolder.ivCouponTitle.setImageResource(R.drawable.yuan_title_30);
                            adapter.setCouponAmount(30);
                            couponsBean = coupons.get(2);

                            break;
                        case 1:
                            couponSpeciaHolder.ivCouponTitle.setImageResource(R.drawable.yuan_title_50);
                            adapter.setCouponAmount(50);
                            couponsBean = coupons.get(3);

                            break;

                    }
                    adapter.setList(item);
                    // couponsBean is reassigned in the switch, so it is not effectively final.
                    // This single-assignment copy is what lets the anonymous listener capture it.
                    ActivityCouponBean.CouponsBean specialBean = couponsBean;
                    couponSpeciaHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent moreIntent = new Intent(mContext, MoreCouponActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("couponsBean", specialBean);
                            moreIntent.putExtras(bundle);
                            mContext.startActivity(moreIntent);
                        }
                    });

                    break;
            }


        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder realHolder = null;
            View realView = null;
            // getItemViewType yields only 0 or 1, so exactly one branch assigns realHolder.
            switch (viewType) {
                case 0:
                    realView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_header, parent, false);
                    realHolder = new HeaderViewHolder(realView);

                    break;
                case 1:
                    realView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_special_column, parent, false);
                    realHolder = new CouponSpeciaHolder(realView);

                    break;

            }
            return realHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // Row 0 is the header, and every other row is a column row.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }

        }

    }

    class HeaderViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        /**
         * This field hides ViewHolder.itemView, so code holding a HeaderViewHolder reaches the
         * header's root RelativeLayout through it.
         */
        @BindView(R.id.itemView)
        RelativeLayout itemView;
        @BindView(R.id.rv_red_list)
        MyRecyclerView rvRedList;
        @BindView(R.id.tv_lable1)
        TextView tvLable1;
        @BindView(R.id.tv_lable2)
        TextView tvLable2;
        @BindView(R.id.limited_time_list)
        MyRecyclerView limitedTimeList;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.iv_slogan)
        ImageView ivSlogan;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    class CouponSpeciaHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_coupon_title)
        ImageView ivCouponTitle;
        @BindView(R.id.rv_coupon_list)
        MyRecyclerView rvCouponList;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public CouponSpeciaHolder(View view) {
            super(view);
        }
    }

    /**
     * Lists the courses of one column and prices each one against couponAmount.
     */
    class RedSpecialAreaAdapter extends BaseRecyclerAdapter<ColumnBean.ColumnsBean> {
        /**
         * Coupon value in yuan for this column. If setCouponAmount never runs it stays 0: no label
         * image is set and the price is shown unchanged.
         */
        private int couponAmount;

        public RedSpecialAreaAdapter(Context context) {
            super(context);
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder baseholder, ColumnBean.ColumnsBean item, int position) {
            RedSpecialAreaViewHolder holder = (RedSpecialAreaViewHolder) baseholder;
            // In the two-column grid, even positions sit on the left and get a right margin, and
            // odd ones sit on the right and get a left margin, leaving 15 dp between the columns.
            if (position % 2 == 0) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params.rightMargin = DensityUtil.dpToPx(mContext, 7.5f);
                holder.itemView.setLayoutParams(params);
            } else {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params.leftMargin = DensityUtil.dpToPx(mContext, 7.5f);
                holder.itemView.setLayoutParams(params);
            }
            // Only 50, 30, 20 and 10 have label images; any other amount leaves ivLable as it was.
            switch (couponAmount) {
                case 50:
                    holder.ivLable.setImageResource(R.drawable.lijian50_lable);
                    break;
                case 30:
                    holder.ivLable.setImageResource(R.drawable.lijian30_lable);
                    break;
                case 20:
                    holder.ivLable.setImageResource(R.drawable.lijian20_lable);
                    break;
                case 10:
                    holder.ivLable.setImageResource(R.drawable.lijian10_lable);
                    break;
            }
            holder.ivCourseCover.setImageURI(item.getBackground());

            holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // getPrice must hold a numeric string, because parseDouble throws
            // NumberFormatException otherwise.
            double price = Double.parseDouble(item.getPrice());
            BigDecimal biPrice=new BigDecimal(price);
            // Rounded half up to two places. doubleValue then prints without trailing zeros, so a
            // price of 99.9 shows 原价99.9 and not 99.90.
            double oldPrice = biPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            holder.tvPrice.setText("原价" + oldPrice);

            holder.tvTitle.setText(item.getTitle());
            holder.tvSpecialTitle.setText(item.getCreator().getNickname());
            // Example: a price of 99.9 in a 30 yuan column gives 69.9 after rounding, shown as
            // 到手价￥69.9.
            BigDecimal price1 = new BigDecimal(price - couponAmount);
            double nowPrice = price1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.btnShop.setText("到手价￥" + nowPrice);


        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_red_special_area, parent, false);
            RedSpecialAreaViewHolder holder = new RedSpecialAreaViewHolder(item);
            return holder;
        }
    }

    class RedSpecialAreaViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_course_cover)
        SimpleDraweeView ivCourseCover;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.ll_hot)
        LinearLayout llHot;
        @BindView(R.id.iv_lable)
        ImageView ivLable;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_shop)
        TextView btnShop;

        public RedSpecialAreaViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Binds the first four coupons as cards in the red grid. A tap either sends a receive request
     * or jumps to the column row for the coupon's amount.
     */
    class RedCouponAdapter extends BaseRecyclerAdapter<ActivityCouponBean.CouponsBean> {

        public RedCouponAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder baseholder, ActivityCouponBean.CouponsBean coupon, int position) {
            RedViewHolder holder = (RedViewHolder) baseholder;
            // Hidden on every bind, so the per-card overlay shown by a tap disappears when
            // showCouponEmpty or onError refreshes the grid.
            holder.rlDialog.setVisibility(View.GONE);

            // The amount is truncated to int to pick a background, and only 50, 30, 20 and 10 have
            // one.
            int amount = (int) coupon.getAmount();

            switch (amount) {
                case 50:

                    holder.ivBg.setBackgroundResource(R.drawable.yuan_bg_50);
                    holder.tvStatus.setSelected(coupon.isUse_status());

                    break;
                case 30:

                    holder.ivBg.setBackgroundResource(R.drawable.yuan_bg_30);
                    holder.tvStatus.setSelected(coupon.isUse_status());

                    break;
                case 20:

                    holder.ivBg.setBackgroundResource(R.drawable.yuan_bg_20);
                    holder.tvStatus.setSelected(coupon.isUse_status());

                    break;
                case 10:

                    holder.ivBg.setBackgroundResource(R.drawable.yuan_bg_10);

                    holder.tvStatus.setSelected(coupon.isUse_status());

                    break;


            }
            // send_status 1 means the coupon has not been received yet. Any other value counts as
            // received and shows 去使用.
            if (coupon.getSend_status() == 1) {
                holder.tvStatus.setText("点击领取");
                holder.tvStatus.setTextColor(Color.parseColor("#FF4F2A"));
                holder.tvStatus.setSelected(false);
                holder.ivLable.setSelected(false);
            } else {
                holder.tvStatus.setText("去使用");
                holder.tvStatus.setTextColor(Color.parseColor("#4994FC"));
                holder.tvStatus.setSelected(true);
                holder.ivLable.setSelected(true);

            }
            // The used marker shows only for coupons whose use_status is true.
            if (coupon.isUse_status()) {
                holder.tvUse.setVisibility(View.VISIBLE);
            } else {
                holder.tvUse.setVisibility(View.GONE);
            }
            holder.tvCouponValue.setText("¥" + (int) coupon.getAmount());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rlCoupon.getLayoutParams();

            // Card sizes follow the 375 design width through screenScale. For example, the width
            // is 129 × 2.88 = 371 px on a 1080 px screen.
            params.width = (int) (screenScale * 129);
            params.height = (int) (screenScale * 75);
            params.leftMargin = (int) (screenScale * 15);
            params.rightMargin = (int) (screenScale * 15);
            params.topMargin = (int) (screenScale * 12);
            params.bottomMargin = (int) (screenScale * 12);
            holder.rlCoupon.setLayoutParams(params);

            long now = DateUtil.currentTimeMillis();
            long includeHour = coupon.getDeadline() * 1000L;
            // Whole days left, truncated. 36 hours remaining shows 1天后失效, and anything under one
            // day shows 0天后失效.
            long day = (includeHour - now) / ((1000 * 3600) * 24);

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(day).append("天后失效");

            holder.tvData.setText(stringBuffer);
            // A new listener is set on every bind, so it always captures the coupon and position
            // this holder currently shows.
            holder.tvStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Status is set to 2 before the request, so a second tap on this card takes
                    // the other branch instead of sending again. The card's overlay stays visible
                    // until showCouponEmpty or onError rebinds the card.
                    if (coupon.getSend_status() == 1) {
                        // The coupon goes into pendingCoupons before the presenter call, so
                        // whichever callback answers can take it off the queue.
                        clickedPosition = position;
                        isLimitedTimeClick = false;
                        pendingCoupons.add(coupon);
                        coupon.setSend_status(2);
                        holder.rlDialog.setVisibility(View.VISIBLE);
                        presenter.receiveCoupon(String.valueOf(coupon.getCoupon_id()));

                    } else {
                        // Tapping a coupon that has already been used does nothing.
                        if(coupon.isUse_status()){
                            return;
                        }
                        int amount = (int) coupon.getAmount();
                        // Scrolls the outer list to the column row for this amount, matching the
                        // row order that showCoupon adds. Other amounts do nothing.
                        switch (amount) {
                            case 50:
                                layoutManager.scrollToPosition(1);

                                break;
                            case 30:
                                layoutManager.scrollToPosition(2);

                                break;
                            case 20:
                                layoutManager.scrollToPosition(3);


                                break;
                            case 10:
                                layoutManager.scrollToPosition(4);


                                break;


                        }

                    }

                }
            });
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
            RedViewHolder holder = new RedViewHolder(item);
            return holder;
        }
    }

    /**
     * Binds coupons from index 4 onward. It uses the same card layout as the red grid, but with a
     * fixed background and the fixed 限双11当天使用 expiry text.
     */
    class LimitedTimeAdapter extends BaseRecyclerAdapter<ActivityCouponBean.CouponsBean> {

        public LimitedTimeAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder baseholder, ActivityCouponBean.CouponsBean coupon, int position) {
            RedViewHolder holder = (RedViewHolder) baseholder;
            holder.ivBg.setBackgroundResource(R.drawable.limited_time_bg);
            // Cleared on every bind, as in the red grid, so a refresh removes the overlay left by
            // a tap.
            holder.rlDialog.setVisibility(View.GONE);

            if (coupon.getSend_status() == 1) {
                holder.tvStatus.setText("点击领取");
                holder.tvStatus.setTextColor(Color.parseColor("#FF4F2A"));
                holder.tvStatus.setSelected(false);
                holder.ivLable.setSelected(false);
            } else {
                holder.tvStatus.setText("去使用");
                holder.tvStatus.setTextColor(Color.parseColor("#4994FC"));
                holder.tvStatus.setSelected(true);
                holder.ivLable.setSelected(true);

            }
            if (coupon.isUse_status()) {
                holder.tvUse.setVisibility(View.VISIBLE);
            } else {
                holder.tvUse.setVisibility(View.GONE);
            }

            holder.tvCouponValue.setTextColor(Color.parseColor("#FA5D5C"));
            holder.tvCouponValue.setText("¥" + (int) coupon.getAmount());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rlCoupon.getLayoutParams();

            params.width = (int) (screenScale * 129);
            params.height = (int) (screenScale * 75);
            params.leftMargin = (int) (screenScale * 15);
            params.rightMargin = (int) (screenScale * 15);
            params.topMargin = (int) (screenScale * 12);
            params.bottomMargin = (int) (screenScale * 12);
            holder.rlCoupon.setLayoutParams(params);

            holder.tvData.setText("限双11当天使用");
            holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as in RedCouponAdapter. Status 2 is set before the request so a
                    // second tap does not send again, and the coupon waits in pendingCoupons for
                    // showCouponEmpty or onError. The only difference is that isLimitedTimeClick
                    // is set to true.
                    if (coupon.getSend_status() == 1) {
                        clickedPosition = position;
                        isLimitedTimeClick = true;
                        pendingCoupons.add(coupon);
                        coupon.setSend_status(2);
                        holder.rlDialog.setVisibility(View.VISIBLE);
                        presenter.receiveCoupon(String.valueOf(coupon.getCoupon_id()));

                    } else {
                        if(coupon.isUse_status()){
                            return;
                        }

                        int amount = (int) coupon.getAmount();
                        // Limited-time coupons of 50, 30, 20 or 10 also jump to that column row;
                        // other amounts do nothing.
                        switch (amount) {
                            case 50:
                                layoutManager.scrollToPosition(1);

                                break;
                            case 30:
                                layoutManager.scrollToPosition(2);

                                break;
                            case 20:
                                layoutManager.scrollToPosition(3);


                                break;
                            case 10:
                                layoutManager.scrollToPosition(4);


                                break;

                        }

                    }
                }
            });
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
            RedViewHolder holder = new RedViewHolder(item);
            return holder;
        }
    }

    /**
     * Card holder shared by RedCouponAdapter and LimitedTimeAdapter, which both inflate
     * item_coupon.
     */
    class RedViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_bg)
        SimpleDraweeView ivBg;
        @BindView(R.id.iv_lable)
        ImageView ivLable;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_coupon_value)
        TextView tvCouponValue;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;
        /**
         * Per-card overlay, visible from a tap until the card is next bound.
         */
        @BindView(R.id.rl_dialog)
        RelativeLayout rlDialog;

        public RedViewHolder(View view) {
            super(view);
        }
    }
}
