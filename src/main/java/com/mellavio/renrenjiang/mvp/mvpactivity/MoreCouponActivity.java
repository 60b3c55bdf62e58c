/*
 * Shows a two-column grid of columns that a coupon passed in the intent can be spent on, and pages
 * through them with a pull-to-refresh layout. Refresh and load-more both ask EventCouponPresenter
 * for a page. The presenter answers through showSpecialArea, which uses the shared page counter to
 * decide whether to replace the list or append to it. The coupon's amount is handed to the
 * adapter, which uses it for the label image and to work out the price after the coupon for each
 * row.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivityCouponBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaBean;
import com.mellavio.renrenjiang.mvp.iview.MoreCouponView;
import com.mellavio.renrenjiang.mvp.presenter.EventCouponPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.io.Serializable;
import java.math.BigDecimal;

public class MoreCouponActivity extends BaseActivity implements MoreCouponView {
    private EventCouponPresenter presenter;
    /**
     * The page number starts at 1. onRefresh resets it to 1 and onLoadMore increases it before
     * requesting, and showSpecialArea reads it to choose between replacing and appending.
     */
    private int page = 1;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.event_coupon_list)
    RecyclerView eventCouponList;
    @BindView(R.id.trl_layout)
    TwinklingRefreshLayout trlLayout;
    private RedSpecialAreaAdapter adapter;
    /**
     * Read from the "couponsBean" intent extra in initViews. Its amount sets the title and prices,
     * and its coupon id goes into every page request.
     */
    private ActivityCouponBean.CouponsBean couponsBean;

    @Override
    protected void initData() {
        //初始化指定事件的presenter
        presenter = new EventCouponPresenter(null);
        // Registers this activity as the receiver of showSpecialArea and onError callbacks.
        presenter.setMoreCouponView(this);
        //开始刷新
        trlLayout.startRefresh();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_more_coupon);
        // Two cells per row, scrolling vertically. The adapter adds 8dp side margins to each cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        eventCouponList.setLayoutManager(gridLayoutManager);
        adapter = new RedSpecialAreaAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                Intent intent = new Intent(MoreCouponActivity.this, UserColumnDetailActivity.class);
                // The clicked item is cast to Serializable to travel as the "columnBean" extra; an
                // item type that is not Serializable would throw ClassCastException here.
                intent.putExtra("columnBean", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        eventCouponList.setAdapter(adapter);
        // The extra must be present: if it is missing, couponsBean is null and the next line
        // throws NullPointerException.
        couponsBean = (ActivityCouponBean.CouponsBean) getIntent().getSerializableExtra("couponsBean");
        // The amount is cast to int, which drops any fraction, so 10.5 becomes 10. Amounts other
        // than 10, 20, 30 and 50 leave the title as the layout defines it.
        adapter.setAmount((int) couponsBean.getAmount());
        switch ((int) couponsBean.getAmount()) {
            case 10:
                tvTitle.setText("10元红包专区");
                break;
            case 20:
                tvTitle.setText("20元红包专区");
                break;
            case 30:
                tvTitle.setText("30元红包专区");
                break;
            case 50:
                tvTitle.setText("50元红包专区");
                break;
        }
        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        trlLayout.setHeaderView(headerView);
        trlLayout.setBottomView(bottomView);
        trlLayout.setFloatRefresh(false);
        trlLayout.setOverScrollRefreshShow(false);
        trlLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                page++;
                // The page is incremented before the request, so the first load-more after a
                // refresh asks for page 2.
                presenter.loadSpecialCoupons(String.valueOf(couponsBean.getCoupon_id()), page);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //重新设置可以加载更多
                trlLayout.setEnableLoadmore(true);
                //下拉刷新
                page = 1;
                // Setting page back to 1 makes showSpecialArea clear the adapter instead of
                // appending to it.
                presenter.loadSpecialCoupons(String.valueOf(couponsBean.getCoupon_id()), page);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    @Override
    public void showSpecialArea(SpecialAreaBean areaBean) {
        // In the refresh case the old rows are always cleared, even when the new result is null or
        // empty.
        if (page == 1) {//刷新
            adapter.clear();
            if (areaBean.getColumns() != null && areaBean.getColumns().size() > 0) {
                adapter.setList(areaBean.getColumns());
                // A page of fewer than 10 rows is treated as the last one. For example, 7 rows
                // disable load-more, while exactly 10 keep it on, so the next request may come
                // back empty.
                if (areaBean.getColumns().size() < 10) {//如果取到的数据小于10个,说明加载完了,没有更多了
                    trlLayout.setEnableLoadmore(false);
                }
            }
            trlLayout.finishRefreshing();//更新完成
        } else {//加载更多
            if (areaBean.getColumns() != null && areaBean.getColumns().size() > 0) {
                adapter.addAll(areaBean.getColumns());
                if (areaBean.getColumns().size() < 10) {//如果取到的数据小于10个,说明加载完了,没有更多了
                    trlLayout.setEnableLoadmore(false);
                }
            } else {
                // An empty or null load-more result also ends paging.
                trlLayout.setEnableLoadmore(false);
            }
            trlLayout.finishLoadmore();//更新完成
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Binds ColumnBean.ColumnsBean items to rows. It shows the struck-through original price and
     * the price minus the coupon amount set through setAmount, plus a label picked by that amount.
     */
    class RedSpecialAreaAdapter extends BaseRecyclerAdapter<ColumnBean.ColumnsBean> {

        private int amount;

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, ColumnBean.ColumnsBean item, int position) {
            RedSpecialAreaViewHolder viewHolder = (RedSpecialAreaViewHolder) holder;
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            // The margins are set on every bind, so recycled rows keep a consistent 8dp gap on
            // both sides.
            params.rightMargin = DensityUtil.dpToPx(mContext, 8);
            params.leftMargin = DensityUtil.dpToPx(mContext, 8);
            viewHolder.itemView.setLayoutParams(params);
            viewHolder.ivCourseCover.setImageURI(item.getBackground());
            //设置原价的删除线
            viewHolder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // getPrice is a string: a null value throws NullPointerException and non-numeric text
            // throws NumberFormatException. String.valueOf on the rounded double drops trailing
            // zeros, so "100" is shown as "原价100.0" and "99.90" as "原价99.9".
            double price = Double.parseDouble(item.getPrice());
            BigDecimal bigDecimal = new BigDecimal(price);
            double newPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            viewHolder.tvPrice.setText("原价" + String.valueOf(newPrice));
            viewHolder.tvTitle.setText(item.getTitle());
            viewHolder.tvSpecialTitle.setText(item.getCreator().getNickname());
            // The subtraction is done in double and then rounded half-up to two places. For
            // example, price 99.9 with amount 10 gives 89.9000…01, which rounds to 89.9 and is
            // shown as "到手价￥89.9". A price below the amount gives a negative value.
            BigDecimal amountBig = new BigDecimal(price - amount);
            double shopPrice = amountBig.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            viewHolder.btnShop.setText("到手价￥" + shopPrice);
            // Amounts outside 10, 20, 30 and 50 set no image, so the label keeps whatever the
            // layout or a recycled row already shows.
            switch (amount) {
                case 10:
                    viewHolder.ivLable.setImageResource(R.drawable.lijian10_lable);
                    break;
                case 20:
                    viewHolder.ivLable.setImageResource(R.drawable.lijian20_lable);
                    break;
                case 30:
                    viewHolder.ivLable.setImageResource(R.drawable.lijian30_lable);
                    break;
                case 50:
                    viewHolder.ivLable.setImageResource(R.drawable.lijian50_lable);
                    break;
            }

        }

        public RedSpecialAreaAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. Passing parent
            // still gives the row GridLayoutManager.LayoutParams, which onInitView casts to.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_special_area,
                    parent, false);
            return new RedSpecialAreaViewHolder(view);
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    class RedSpecialAreaViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.iv_course_cover)
        SimpleDraweeView ivCourseCover;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.ll_hot)
        LinearLayout llHot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_lable)
        ImageView ivLable;
        @BindView(R.id.btn_shop)
        TextView btnShop;

        public RedSpecialAreaViewHolder(View itemView) {
            super(itemView);
        }
    }
}
