/*
 * Shows a paged coupon list headed by a countdown row and a filter row of tags and amounts, fed by
 * Double12Presenter through the Double12View callbacks. initViews sets up the list and a
 * one-second countdown timer, then asks for holiday data. showHoliday stores the deadline and tags
 * and starts a refresh, which loads page 1; load-more loads the next page, both with the current
 * filters. showDouble12 rebuilds or extends the adapter, keeping placeholders at positions 0 and
 * 1. A floating filter bar, which shares the filter adapters, appears once the header has scrolled
 * off.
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
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.model.bean.HolidayBean;
import com.mellavio.renrenjiang.mvp.iview.Double12View;
import com.mellavio.renrenjiang.mvp.presenter.Double12Presenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeDouble12Activity extends BaseActivity implements Double12View {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;

    /**
     * Created in initViews; its results come back through showHoliday, showDouble12 and
     * showDouble12Empty.
     */
    private Double12Presenter presenter;
    /**
     * Tag filter sent with every page request and compared by LableAdapter to highlight a chip; it
     * starts at 0 until a tag is clicked.
     */
    private int selectedTagId;
    /**
     * Amount filter, set to 0, 20, 30 or 50 by the amount chips. Its default of 0 matches the "0"
     * (all) entry, so that chip starts highlighted.
     */
    private int selectedRedEnvelope;
    private HomeDoubleCouponAdapter couponAdapter;
    @BindView(R.id.rv_lable_list)
    RecyclerView rvLableList;
    @BindView(R.id.rv_special_area)
    RecyclerView rvSpecialArea;
    @BindView(R.id.ll_suspension)
    LinearLayout llSuspension;

    /**
     * Both refresh callbacks read the filters at call time, so a filter click only needs
     * startRefresh to reload the list with the new values.
     */
    @Override
    protected void initData() {
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is bumped before the request; showDouble12 steps it back on a
                // failed response, so the next load-more asks for the same page again.
                pageIndex = pageIndex + 1;
                presenter.loadDouble12(selectedTagId,selectedRedEnvelope,pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1, which showDouble12 treats as replacing the
                // whole list.
                pageIndex = 1;
                presenter.loadDouble12(selectedTagId,selectedRedEnvelope,pageIndex);
            }
        });

        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);


        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
    }

    /**
     * Replaced by showHoliday and handed to the tag adapter each time the filter row is bound.
     */
    private List<HolidayBean.TagsBean> tags = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_home_double_12);
        //设置列表展示
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponList.setLayoutManager(manager);
        couponAdapter = new HomeDoubleCouponAdapter(this);
        rvCouponList.setAdapter(couponAdapter);

        //利用定时器更新时间
        countdownTimer.schedule(countdownTask, 1000, 1000);


        // The first coupon load waits for loadHoliday, because only showHoliday starts the refresh
        // that requests page 1.
        presenter = new Double12Presenter(this);
        presenter.loadHoliday();

        tvTitle.setText("双十二红包专区");

        //监听布局变化
        rvCouponList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //有数据时
                if(couponAdapter.getItemCount()>=3 && couponAdapter.getItemViewType(2)==0){
                    // Position 2 is the first row after the head and filter placeholders. View
                    // type 0 there means real coupons are shown, and 3 means the empty
                    // placeholder.
                    int width = ScreenUtil.getScreenWidth(HomeDouble12Activity.this);//获取屏幕宽度
                    // The header keeps a 750:562 shape; a 1080 px wide screen gives 1080*562/750 =
                    // 809 px.
                    int headHeight = width * 562 / 750;//头部高度
                    int listHeight = ScreenUtil.getScreenHeight(HomeDouble12Activity.this);
                    // Estimates the content height from 123 dp per coupon row. At density 3 with 5
                    // coupons (7 items), that is 369*5 + 809 = 2654 px.
                    int contentHeight = DensityUtil.dpToPx(HomeDouble12Activity.this, 123) * (couponAdapter.getItemCount()-2) + headHeight;
                    int ablishFooter = DensityUtil.dpToPx(HomeDouble12Activity.this, 86);
                    // When the summed scroll offset plus the screen height exceeds the estimated
                    // content height plus 86 dp, the offset is reset and the floating bar hidden.
                    if(scrollOffset+listHeight>contentHeight+ablishFooter){
                        scrollOffset = 0;
                        llSuspension.setVisibility(View.INVISIBLE);
                    }
                }
                else if(couponAdapter.getItemCount()>=3 && couponAdapter.getItemViewType(2)==3){
                    scrollOffset = 0;
                    llSuspension.setVisibility(View.INVISIBLE);
                    manager.scrollToPosition(0);
                }
            }
        });

        //设置监听
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            // Only content rows open the detail screen; the head, filter and empty rows ignore
            // clicks.
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
                if(couponAdapter.getItemViewType(i)==0){
                    Double12Bean.ListBean item = couponAdapter.getItem(i);
                    Intent intent = new Intent(HomeDouble12Activity.this,UserColumnDetailActivity.class);
                    // Only the column id and the creator's user id are filled in; the detail
                    // screen receives this partly filled bean under the "columnBean" extra.
                    ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                    ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                    creatorBean.setUser_id(item.getUser_id());
                    columnsBean.setId(item.getColumn_id());
                    columnsBean.setCreator(creatorBean);
                    intent.putExtra("columnBean",columnsBean);
                    startActivity(intent);
                }
            }
        });

        rvCouponList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating bar is driven only while real coupons are listed, which is the same
                // position-2 test as in the layout listener.
                if(couponAdapter.getItemCount()>=3 && couponAdapter.getItemViewType(2)==0) {
                    int width = ScreenUtil.getScreenWidth(HomeDouble12Activity.this);//获取屏幕宽度
                    // The offset is a running sum of dy rather than a position read from the
                    // layout manager; the layout-change listener is what zeroes it.
                    scrollOffset = scrollOffset + dy;
                    int headHeight = width * 562 / 750;
                    // The floating bar shows once the sum reaches the header height, meaning the
                    // header has scrolled fully off screen.
                    if (scrollOffset >= headHeight) {
                        llSuspension.setVisibility(View.VISIBLE);
                    } else {
                        llSuspension.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Runs its tasks on its own thread and is cancelled in onDestroy.
     */
    Timer countdownTimer = new Timer();//更新活动倒计时
    private int scrollOffset = 0;
    /**
     * Scheduled in initViews with a one-second delay and a one-second period. It runs on the timer
     * thread, so the text update is posted to the UI thread.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshCountdown();
                }
            });

        }
    };

    @OnClick(R.id.iv_title_back_button)
    public void onClick(View view) {
        // The back button is the only id routed here, by the @OnClick binding.
        switch (view.getId()) {
            //顶部返回按钮
            case R.id.iv_title_back_button:
                HomeDouble12Activity.this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, filling the @BindView fields from the
        // activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no countdown update is posted after the activity is
        // gone.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showDouble12Empty() {
        // Shows a success toast for a coupon claim.
        ToastUtil.showToast("领取成功！");
    }

    /**
     * Deadline in seconds as set by showHoliday. Until then it is 0, so the computed remaining
     * time is negative.
     */
    private int deadline;

    /**
     * A null bean is ignored, leaving the list unloaded because no refresh is started.
     */
    @Override
    public void showHoliday(HolidayBean holidayBean) {
        if (holidayBean!=null){
            deadline = holidayBean.getDeadline();


            // Clears the previous list object before the field is pointed at the new list.
            tags.clear();
            tags = holidayBean.getTags();

            // startRefresh leads to onRefresh, which requests page 1 with the current filters.
            rfInfoColumn.startRefresh();

        }
    }

    /**
     * 1-based page number shared by the refresh callbacks and showDouble12.
     */
    private int pageIndex;
    private List<Double12Bean.ListBean> couponList;
    /**
     * A missing body or list counts as a failure: a toast is shown, the spinner that matches the
     * page is stopped, and for load-more the page number is stepped back.
     */
    @Override
    public void showDouble12(Double12Bean double12Bean) {
        if(double12Bean ==null || double12Bean.getList()==null){
            ToastUtil.showToast("网络繁忙，请稍后重试");
            if (pageIndex == 1) {
                if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled())
                    rfInfoColumn.finishRefreshing();
            } else {
                if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled())
                    rfInfoColumn.finishLoadmore();
                pageIndex = pageIndex - 1;
            }
            return;
        }

        // Load-more is re-enabled on every good response and disabled again below when a page
        // brings fewer than 10 items.
        if (rfInfoColumn != null)
            rfInfoColumn.setEnableLoadmore(true);


        // Page 1 rebuilds from scratch. The two placeholders go in first so positions 0 and 1 stay
        // the head and filter rows that getItemViewType expects.
        if (pageIndex == 1) {
            couponAdapter.clear();
            addPlaceholderItems();
            //恢复布局
            setupRecyclerLayouts();


            // Fewer than 10 items is taken as the last page, so load-more is switched off.
            if (double12Bean.getList()!=null&&double12Bean.getList().size()>0){
                couponAdapter.addAll(double12Bean.getList());
                if (double12Bean.getList().size() < 10)
                    rfInfoColumn.setEnableLoadmore(false);
            }else{
                // An item with item_type 1 at position 2 becomes TYPE_EMPTY, which the layout
                // listener reacts to.
                Double12Bean.ListBean listBean = new Double12Bean.ListBean();
                listBean.setItem_type(1);
                couponAdapter.add(listBean);
            }

            if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled())
                rfInfoColumn.finishRefreshing();
        } else {
            // Appends after the existing rows; the placeholders stay at positions 0 and 1.
            couponAdapter.addAll(double12Bean.getList());


            if (double12Bean.getList().size() < 10)
                rfInfoColumn.setEnableLoadmore(false);

            if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled())
                rfInfoColumn.finishLoadmore();
        }
    }

    /**
     * The placeholders carry no data; their rows are drawn from activity state such as the
     * deadline and tags.
     */
    private void addPlaceholderItems() {
        Double12Bean.ListBean head = new Double12Bean.ListBean();
        couponAdapter.add(head);
        Double12Bean.ListBean lable = new Double12Bean.ListBean();
        couponAdapter.add(lable);
    }

    /**
     * 为悬浮的标签列表和红包专区设置横向布局
     */
    private void setupRecyclerLayouts() {
        // Attaches the adapters from the latest filter-row bind to the floating bar's lists, so
        // both show the same chips and selection. On the first page-1 response no filter row has
        // been bound yet, so these fields may still be null.
        LinearLayoutManager manager = new LinearLayoutManager(HomeDouble12Activity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLableList.setLayoutManager(manager);
        rvLableList.setAdapter(lableAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSpecialArea.setLayoutManager(manager1);
        rvSpecialArea.setAdapter(redEnvelopesAdapter);
    }

    //刷新活动倒计时文本
    private void refreshCountdown() {
        long time = DateUtil.currentTimeMillis();




        // deadline*1000L treats the deadline as seconds; the long literal keeps the product from
        // overflowing int.
        long millisUntilFinished = deadline*1000L - time;
        // 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second. Past the deadline the
        // value is negative, and Java's / and % then give zero or negative parts.
        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
        long hour = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
        long second = (millisUntilFinished % (1000 * 60)) / 1000;
        StringBuffer buffer = new StringBuffer();
        buffer.append("活动倒计时 ");
        buffer.append(day);
        buffer.append(" 天 ");
        buffer.append(hour);
        buffer.append(" 小时 ");
        buffer.append(minute);
        buffer.append(" 分 ");
        buffer.append(second);
        buffer.append(" 秒 ");

        SpannableString ss = new SpannableString(buffer);
        // Each span is bounded by where its unit word sits in the finished text, so the number
        // widths can vary.
        int indexDay = buffer.indexOf("天");
        int indexHour = buffer.indexOf("小时");
        int indexMinute = buffer.indexOf("分");
        int indexSecond = buffer.indexOf("秒");

        // Spans start at index 5, the space after the five-character prefix, and run up to the
        // unit word, so each number and its surrounding spaces are styled.
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(HomeDouble12Activity.this, 11)), 5, indexDay, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFAB835")), 5, indexDay, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The +1 skips the one-character "天" and the +2 below skips the two-character "小时", so
        // each span starts just after the previous unit.
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(HomeDouble12Activity.this, 11)), indexDay + 1, indexHour, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFAB835")), indexDay + 1, indexHour, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(HomeDouble12Activity.this, 11)), indexHour + 2, indexMinute, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFAB835")), indexHour + 2, indexMinute, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(HomeDouble12Activity.this, 11)), indexMinute + 1, indexSecond, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFAB835")), indexMinute + 1, indexSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // timeView is set only when the header row is bound; ticks before that build the text and
        // drop it.
        if (timeView != null) {
            timeView.setText(ss);
        }
    }

    /**
     * Both are reassigned each time the filter row is bound, and they are shared with the floating
     * bar by setupRecyclerLayouts.
     */
    private LableAdapter lableAdapter;
    private LableRedEnvelopesAdapter redEnvelopesAdapter;
    /**
     * Renders tag chips, highlighting the one whose id equals selectedTagId.
     */
    class LableAdapter extends BaseRecyclerAdapter<HolidayBean.TagsBean> {

        public LableAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, HolidayBean.TagsBean tags, int position) {
            LableAdapter.ViewHolder viewHolder = (LableAdapter.ViewHolder) holder;
            viewHolder.tvLable.setText(tags.getTag_name());
            // The whole list is rebound by the refresh after a click, which moves the highlight.
            if (selectedTagId ==tags.getId()) {
                viewHolder.llLable.setBackgroundResource(R.drawable.lable_bg);
                viewHolder.tvLable.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewHolder.llLable.setBackgroundResource(R.drawable.lable_bg1);
                viewHolder.tvLable.setTextColor(Color.parseColor("#FA5D5C"));
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder baseRecyclerViewHolder;
            //渲染的layout
            View root = LayoutInflater.from(mContext).inflate(R.layout.item_lable_child, viewGroup, false);
            baseRecyclerViewHolder = new LableAdapter.ViewHolder(root);
            return (BaseRecyclerViewHolder) baseRecyclerViewHolder;
        }

        class ViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_lable)
            TextView tvLable;
            @BindView(R.id.ll_lable)
            LinearLayout llLable;

            public ViewHolder(View root) {
                super(root);
            }
        }
    }

    /**
     * Items are the amount strings "0", "20", "30" and "50", added when the filter row is bound.
     */
    class LableRedEnvelopesAdapter extends BaseRecyclerAdapter<String> {

        public LableRedEnvelopesAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder baseRecyclerViewHolder;
            //渲染的layout
            View root = LayoutInflater.from(mContext).inflate(R.layout.item_redenvelopes_child, viewGroup, false);
            baseRecyclerViewHolder = new LableRedEnvelopesViewHolder(root);
            return (BaseRecyclerViewHolder) baseRecyclerViewHolder;
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, String s, int i) {
            LableRedEnvelopesViewHolder viewHolder = (LableRedEnvelopesViewHolder) baseRecyclerViewHolder;

            // There is no default branch, so any other string leaves the chip's previous text in
            // place.
            switch (s){
                case "0":
                    viewHolder.tvRedenvelopes.setText("全部红包");
                    break;
                case "20":
                    viewHolder.tvRedenvelopes.setText("20元红包");
                    break;
                case "30":
                    viewHolder.tvRedenvelopes.setText("30元红包");
                    break;
                case "50":
                    viewHolder.tvRedenvelopes.setText("50元红包");
                    break;
            }


            // The selected amount is compared as a string, so the amount 20 highlights the "20"
            // chip.
            if(s.equals(String.valueOf(selectedRedEnvelope))){
                viewHolder.llRedenvelopes.setBackgroundResource(R.drawable.lable_redenvelopes_bg1);
                viewHolder.tvRedenvelopes.setTextColor(Color.parseColor("#6A1B0B"));
                viewHolder.tvRedenvelopes.getPaint().setFakeBoldText(true);
            }else{
                viewHolder.llRedenvelopes.setBackgroundResource(R.drawable.lable_redenvelopes_bg);
                viewHolder.tvRedenvelopes.setTextColor(Color.parseColor("#FA5D5C"));
                viewHolder.tvRedenvelopes.getPaint().setFakeBoldText(false);
            }
        }

    }

    private TextView timeView;

    private class HomeDoubleCouponAdapter extends BaseRecyclerAdapter<Double12Bean.ListBean> {
        /**
         * TYPE_CONTENT 0 and TYPE_EMPTY 3 are also checked as bare numbers by the activity's
         * listeners, so changing them here means changing those checks too.
         */
        private final int TYPE_HEAD = 1;
        private final int TYPE_CONTENT = 0;
        private final int TYPE_LABEL = 2;
        private final int TYPE_EMPTY = 3;

        public HomeDoubleCouponAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 and 1 are fixed regardless of their item, which depends on showDouble12
            // adding the two placeholders first.
            if (position == 0) {
                return TYPE_HEAD;
            }else if(position == 1){
                return TYPE_LABEL;
            } else {
                //判断有无数据
                Double12Bean.ListBean listBean = getItem(position);
                if(listBean.getItem_type()==1){
                    return TYPE_EMPTY;
                }

                return TYPE_CONTENT;
            }
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, Double12Bean.ListBean listBean, int i) {
            int width = ScreenUtil.getScreenWidth(mContext);//获取屏幕宽度
            int viewType = getItemViewType(i);

            switch (viewType) {
                case TYPE_HEAD:
                    HeadViewHolder headViewHolder = (HeadViewHolder) baseRecyclerViewHolder;
                    // Captures the header's time view for the timer ticks and draws the countdown
                    // right away, without waiting for the next tick.
                    timeView = headViewHolder.tvTime;
                    int headHeight = width * 562 / 750;//设置背景图高度
                    ViewGroup.LayoutParams layoutParams = headViewHolder.ivBackgroud.getLayoutParams();
                    layoutParams.height = headHeight;
                    headViewHolder.ivBackgroud.setLayoutParams(layoutParams);
                    refreshCountdown();
                    break;
                case TYPE_CONTENT:
                    ContentViewHolder contentViewHolder = (ContentViewHolder) baseRecyclerViewHolder;
                    // For a 1080 px screen at density 3: 1080 - 72 = 1008, and 1008*176/715 = 248
                    // px. The same value sets the title's right margin and the price block's
                    // width.
                    int contentWidth = width - DensityUtil.dpToPx(mContext, 24);
                    int leftMargin = contentWidth*176/715;
                    RelativeLayout.LayoutParams padParam = (RelativeLayout.LayoutParams) contentViewHolder.tvTitle.getLayoutParams();
                    padParam.rightMargin = leftMargin;
                    contentViewHolder.tvTitle.setLayoutParams(padParam);
                    contentViewHolder.tvTitle.setText(listBean.getTitle());
                    contentViewHolder.ivCover.setImageURI(listBean.getBackground());
                    // The (int) cast drops any fraction, so an amount of 20.5 shows as "20元".
                    contentViewHolder.tvCoupon.setText((int)listBean.getAmount()+"元");

                    // A coupon_code_id of 0 means the coupon is unclaimed; any other value shows
                    // the "use" state.
                    if(listBean.getCoupon_code_id()==0){
                        contentViewHolder.tvStatus.setSelected(false);
                        contentViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                        contentViewHolder.tvStatus.setText("点击领取");
                    }else{
                        contentViewHolder.tvStatus.setSelected(true);
                        contentViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                        contentViewHolder.tvStatus.setText("去使用");
                    }

                    // A new listener is set on every bind, capturing this row's bean and holder,
                    // so a recycled row acts on its current item.
                    contentViewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The claim flips the UI and sets the id to 1 locally before asking
                            // the presenter, so a second tap opens the detail screen.
                            if(listBean.getCoupon_code_id()==0){
                                contentViewHolder.tvStatus.setSelected(true);
                                contentViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                                contentViewHolder.tvStatus.setText("去使用");
                                listBean.setCoupon_code_id(1);
                                presenter.checkResult(listBean.getCoupon_id());
                            }else{
                                Intent intent = new Intent(mContext,UserColumnDetailActivity.class);
                                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                                creatorBean.setUser_id(listBean.getUser_id());
                                columnsBean.setId(listBean.getColumn_id());
                                columnsBean.setCreator(creatorBean);
                                intent.putExtra("columnBean",columnsBean);
                                mContext.startActivity(intent);
                            }
                        }
                    });

                    // The price is rounded to 2 places half-up; 99.0 shows as "¥99" and 99.5 as
                    // "¥99.5".
                    double dPrice = new BigDecimal(listBean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    contentViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    contentViewHolder.originalPrice.setText(isWholeNumber(dPrice) ? "¥" + (int) dPrice : "¥" + dPrice);

                    // The price after the coupon is price minus amount: 99 - 20 = 79 shows as
                    // "¥79". The whole-number test uses the unrounded difference.
                    double dCurrentPrice = dPrice-listBean.getAmount();
                    double finalPocketPrice = new BigDecimal(dCurrentPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//到手价
                    contentViewHolder.currentPrice.setText(isWholeNumber(dCurrentPrice) ? "¥" + (int) finalPocketPrice : "¥" + finalPocketPrice);

                    contentViewHolder.sdvAvatar.setImageURI(listBean.getCreator().getAvatar());
                    contentViewHolder.tvName.setText(listBean.getCreator().getNickname());

                    ViewGroup.LayoutParams layoutParams1 = contentViewHolder.llCouponPrice.getLayoutParams();
                    layoutParams1.width = leftMargin;
                    contentViewHolder.llCouponPrice.setLayoutParams(layoutParams1);
                    break;
                case TYPE_LABEL:
                    // Each bind builds fresh tag and amount adapters and replaces the activity's
                    // fields with them.
                    LableViewHolder lableViewHolder = (LableViewHolder) baseRecyclerViewHolder;
                    //设置布局管理器
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);

                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    lableViewHolder.rvLableList.setLayoutManager(manager);
                    lableAdapter = new LableAdapter(mContext);
                    lableViewHolder.rvLableList.setAdapter(lableAdapter);


                    lableAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
                            // Stores the clicked tag and refreshes; onRefresh then reloads page 1
                            // with it.
                            selectedTagId = lableAdapter.getItem(i).getId();
                            rfInfoColumn.startRefresh();
                        }
                    });
                    // Fills the tag adapter with the current tag list.
                    lableAdapter.setList(tags);

                    //设置布局管理器
                    LinearLayoutManager manager1 = new LinearLayoutManager(mContext);

                    manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    lableViewHolder.rvSpecialArea.setLayoutManager(manager1);
                    redEnvelopesAdapter = new LableRedEnvelopesAdapter(mContext);
                    lableViewHolder.rvSpecialArea.setAdapter(redEnvelopesAdapter);

                    //加入数据
                    redEnvelopesAdapter.add("0");
                    // The order of these adds must match the click mapping below: 0→0, 1→20, 2→30,
                    // 3→50.
                    redEnvelopesAdapter.add("20");
                    redEnvelopesAdapter.add("30");
                    redEnvelopesAdapter.add("50");

                    redEnvelopesAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
                            switch (i){
                                case 0:
                                    selectedRedEnvelope = 0;
                                    break;
                                case 1:
                                    selectedRedEnvelope = 20;
                                    break;
                                case 2:
                                    selectedRedEnvelope = 30;
                                    break;
                                case 3:
                                    selectedRedEnvelope = 50;
                                    break;
                            }
                            rfInfoColumn.startRefresh();

                        }
                    });
                    // Moves the floating bar onto the adapters just created, keeping both filter
                    // views in step.
                    setupRecyclerLayouts();
                    break;
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Stays null only for an unknown type, and getItemViewType returns only the four types
            // handled here.
            RecyclerView.ViewHolder baseRecyclerViewHolder = null;
            View root;
            switch (viewType) {
                case TYPE_EMPTY:
                    root = LayoutInflater.from(mContext).inflate(R.layout.item_double_12_empty, viewGroup, false);
                    baseRecyclerViewHolder = new EmptyViewHolder(root);
                    break;
                case TYPE_HEAD:
                    root = LayoutInflater.from(mContext).inflate(R.layout.item_double_12_head, viewGroup, false);
                    baseRecyclerViewHolder = new HeadViewHolder(root);
                    break;
                case TYPE_CONTENT:
                    root = LayoutInflater.from(mContext).inflate(R.layout.item_double_12_content, viewGroup, false);
                    baseRecyclerViewHolder = new ContentViewHolder(root);
                    break;
                case TYPE_LABEL:
                    root = LayoutInflater.from(mContext).inflate(R.layout.item_lable, viewGroup, false);
                    baseRecyclerViewHolder = new LableViewHolder(root);
            }

            return (BaseRecyclerViewHolder) baseRecyclerViewHolder;
        }
    }

    class EmptyViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        public EmptyViewHolder(View root) {
            super(root);
        }

    }

    class LableViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.rv_lable_list)
        RecyclerView rvLableList;
        @BindView(R.id.rv_special_area)
        RecyclerView rvSpecialArea;

        public LableViewHolder(View root) {
            super(root);
        }
    }

    class ContentViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_cover)
        SimpleDraweeView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.current_price)
        TextView currentPrice;
        @BindView(R.id.original_price)
        TextView originalPrice;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_coupon_price)
        LinearLayout llCouponPrice;
        @BindView(R.id.ll_coupon)
        RelativeLayout llCoupon;

        public ContentViewHolder(View root) {
            super(root);
        }
    }

    class HeadViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_backgroud)
        ImageView ivBackgroud;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;

        public HeadViewHolder(View root) {
            super(root);
        }
    }

    class LableRedEnvelopesViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.tv_redenvelopes)
        TextView tvRedenvelopes;
        @BindView(R.id.ll_redenvelopes)
        LinearLayout llRedenvelopes;

        public LableRedEnvelopesViewHolder(View root) {
            super(root);
        }
    }
    /**
     * Formats the price as "12.0" and reads the digits before the point as an int divisor: 12.0 %
     * 12 is 0, so it returns true, while 12.5 % 12 is 0.5, so it returns false.
     */
    public boolean isWholeNumber(double d) {
        String s = String.valueOf(d);
        int indexOfPoint = s.indexOf(".");
        return d % Integer.parseInt(s.substring(0 , indexOfPoint)) == 0;
    }
}
