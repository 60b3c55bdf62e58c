/*
 * A bottom-sheet dialog that lists a live session's coupons page by page, opens the create flow
 * and hands out a chosen coupon. onCreateView binds the views, then initView sets up a
 * CreateCouponPresenter, the list adapter and the pull-to-refresh layout, and starts a refresh.
 * The refresh and load-more callbacks set pageIndex and ask the presenter for that page; the
 * results come back through onLoadSuccess and onDistributeSuccess. The adapter keeps one list that
 * mixes real coupons with placeholder beans, whose item_type marks a create header, an empty
 * notice or a no-more footer. liveId, hideCreateEntry and canDistribute are set through setters
 * and read later by these callbacks.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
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
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveCouponBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.mvp.presenter.CreateCouponPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.math.BigDecimal;

public class CreateCouponDialog extends BaseBottomSheetDialog implements CreateCouponPresenter.OnLiveCouponView{
    private View rootView;
    CreateCouponPresenter presenter;
    private CreateCouponListAdapter couponAdapter;
    /**
     * The page of the latest request, starting at 1. onLoadSuccess and finishLoading read it to
     * tell a fresh first page from an appended one, so it must still match the request when the
     * response arrives.
     */
    private int pageIndex = 1;
    private int liveId;
    /**
     * Read in initView and again on every first-page load, so it must be set before the view is
     * created for the header to be left out from the start.
     */
    private boolean hideCreateEntry = false;  //默认显示创建入口
    private boolean canDistribute = true;   //可否下发优惠券，默认可以

    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;

    /**
     * Closes the indicator that started the request: a pageIndex of 1 means onRefresh ran, so the
     * header animation ends; any other value came from onLoadMore, so the footer ends.
     */
    private void finishLoading(){
        if(pageIndex == 1){
            srlMainRefresh.finishRefreshing();
        }else {
            srlMainRefresh.finishLoadmore();
        }
    }

    /**
     * Runs after ButterKnife has bound the fields, because every step below uses rvCouponList or
     * srlMainRefresh. The presenter is given this dialog as its view before any request is made.
     */
    private void initView(){
        presenter = new CreateCouponPresenter();
        presenter.setCouponView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponList.setLayoutManager(linearLayoutManager);
        couponAdapter = new CreateCouponListAdapter(getActivity());
        rvCouponList.setAdapter(couponAdapter);
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        srlMainRefresh.setHeaderView(headerView);
        srlMainRefresh.setBottomView(bottomView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);

        //首先添加头部
        if(!hideCreateEntry){
            // The header placeholder is added now so the create entry shows before the first
            // response; onLoadSuccess clears the list on page 1 and adds it again.
            LiveCouponBean temp = new LiveCouponBean();
            temp.setItem_type(CreateCouponListAdapter.typeCreate);
            couponAdapter.add(temp);
        }

        // Both callbacks set pageIndex before the request, so finishLoading and onLoadSuccess see
        // the page that was asked for. The startRefresh call after this listener is set opens the
        // first refresh of the dialog.
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {            //设置刷新的监听器，分别重写了上拉加载和下拉刷新的方法
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                presenter.loadCouponList(liveId,pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                // Load-more is turned on again because a short or empty page switched it off, and
                // a refresh starts the list from the beginning.
                srlMainRefresh.setEnableLoadmore(true);
                presenter.loadCouponList(liveId,pageIndex);
            }
        });

        //第一次进来的时候自动刷新
        srlMainRefresh.startRefresh();
    }

    /**
     * 设置是否隐藏创建优惠券的入口
     */
    public void setHideCreateEntry(boolean hideCreateEntry) {
        this.hideCreateEntry = hideCreateEntry;
    }

    /**
     * liveId is sent with every page request and every distribute call, and it is passed to the
     * selector as the shop id. Set it before the dialog is shown, because the first refresh starts
     * from onCreateView.
     */
    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    @Override
    protected int getHeight() {
        ScreenUtil.getScreenHeight(getActivity());
        // Integer division truncates before the multiplication: a screen height of 1925 gives
        // 1925/10 = 192, and 192*7 = 1344 pixels, about seven tenths of the screen.
        return (ScreenUtil.getScreenHeight(getContext())/10)*7;
    }

    @OnClick(R.id.ic_close)
    public void onClick(){
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run on the inflated root before initView, which dereferences the
        // bound fields.
        rootView = inflater.inflate(R.layout.dialog_create_coupon, null, false);
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    @Override
    public void onLoadSuccess(LiveCouponList list) {
        // A first page replaces the whole list, so the header is added again here. For example, 7
        // coupons give header, 7 rows and a no-more footer, 9 items in all, and load-more is
        // turned off.
        if(pageIndex ==1){
            couponAdapter.clear();
            if(!hideCreateEntry){
                LiveCouponBean temp = new LiveCouponBean();
                temp.setItem_type(CreateCouponListAdapter.typeCreate);
                couponAdapter.add(temp);
            }
            if(list!=null&&list.getCoupons()!=null&&list.getCoupons().size()>0){
                couponAdapter.addAll(list.getCoupons());
                // Fewer than 10 coupons is taken as the last page. A full page of exactly 10 keeps
                // load-more on, so the next page may come back empty and add the footer then.
                if(list.getCoupons().size() < 10){
                    LiveCouponBean temp = new LiveCouponBean();
                    temp.setItem_type(CreateCouponListAdapter.typeNoData);
                    couponAdapter.add(temp);
                    //不可加载更多了
                    srlMainRefresh.setEnableLoadmore(false);
                }
            }else{
                // An empty or null first page shows the empty notice instead of the no-more
                // footer, below the header if it is shown.
                LiveCouponBean temp = new LiveCouponBean();
                temp.setItem_type(CreateCouponListAdapter.typeEmpty);
                couponAdapter.add(temp);
                //不可加载更多了
                srlMainRefresh.setEnableLoadmore(false);
            }
        }else{
            // A later page only appends. An empty page here adds the no-more footer rather than
            // the empty notice, because earlier coupons are already listed.
            if(list!=null&&list.getCoupons()!=null&&list.getCoupons().size()>0){
                couponAdapter.addAll(list.getCoupons());
                if(list.getCoupons().size() < 10){
                    LiveCouponBean temp = new LiveCouponBean();
                    temp.setItem_type(CreateCouponListAdapter.typeNoData);
                    couponAdapter.add(temp);
                    //不可加载更多了
                    srlMainRefresh.setEnableLoadmore(false);
                }
            }else{
                LiveCouponBean temp = new LiveCouponBean();
                temp.setItem_type(CreateCouponListAdapter.typeNoData);
                couponAdapter.add(temp);
                //不可加载更多了
                srlMainRefresh.setEnableLoadmore(false);
            }

        }
        // Runs on every branch, so the refresh or load-more animation always stops once a response
        // is handled.
        finishLoading();
    }

    @Override
    public void onDistributeSuccess() {
        DialogUtil.showDistributeCoupon(getContext());
    }

    public void setCanDistribute(boolean canDistribute) {
        this.canDistribute = canDistribute;
    }

    /**
     * An inner, non-static class, because its click handlers read the dialog's liveId,
     * canDistribute and presenter at click time. Later setter calls therefore affect rows that are
     * already bound.
     */
    class CreateCouponListAdapter extends BaseRecyclerAdapter<LiveCouponBean> {
        private static final int typeCoupon = 0; //优惠券
        private static final int typeCreate = 1; //创建入口
        private static final int typeEmpty = 2;  //空数据显示
        private static final int typeNoData = 3; //无更多数据显示

        public CreateCouponListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // The bean's item_type is used directly as the view type, so a coupon is drawn as a
            // coupon row only when its item_type equals typeCoupon, 0.
            return getItem(position).getItem_type();
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, final LiveCouponBean item, int position) {
            // Placeholder rows of the empty and no-more types need no binding; only the header and
            // the coupon rows are filled in.
            if(getItemViewType(position)==typeCreate){
                CreateHeadViewHolder headViewHolder = (CreateHeadViewHolder) holder;
                headViewHolder.tvCreateCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectorColumnDialog selectorColumnDialog = new SelectorColumnDialog();
                        // The live id is handed to the selector as its shop id, and canDistribute
                        // as its coupon mode. This dialog then closes itself.
                        selectorColumnDialog.setShopId(liveId);
                        selectorColumnDialog.setCouponMode(canDistribute);
                        selectorColumnDialog.show(getFragmentManager(),"");
                        dismiss();
                    }
                });
            }else if(getItemViewType(position) == typeCoupon){
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                couponViewHolder.tvCouponTitle.setText(item.getTarget_title());
                couponViewHolder.tvCouponCount.setText(item.getNum()+"张");
                // A positive amount shows the fixed-amount block; otherwise the discount block is
                // shown and the amount block is hidden, because recycled rows may keep the
                // visibility of an earlier coupon.
                if(item.getAmount() > 0){
                    couponViewHolder.llAmount.setVisibility(View.VISIBLE);
                    couponViewHolder.llExemptionScale.setVisibility(View.GONE);
                    couponViewHolder.tvCouponPrice.setText(""+item.getAmount());
                }else {
                    couponViewHolder.llAmount.setVisibility(View.GONE);
                    couponViewHolder.llExemptionScale.setVisibility(View.VISIBLE);
                    // The discount is computed in BigDecimal from the string form of the scale, so
                    // binary rounding does not show. A scale of 0.8 gives (1 - 0.8) * 10 = 2.0,
                    // shown as "2.0".
                    couponViewHolder.tvExemptionScale.setText(""+ BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(item.getExemption_scale()))).multiply(BigDecimal.TEN).doubleValue());
                }
                // The deadline is multiplied by 1000L to turn seconds into milliseconds in long
                // arithmetic; a deadline of 2,000,000,000 seconds times an int 1000 would
                // overflow.
                couponViewHolder.tvCouponTime.setText("有效期："+ DateUtil.formatDateOnly(item.getDeadline()*1000L));
                couponViewHolder.tvUseCount.setText("已领取："+item.getReceived_num());
                couponViewHolder.tvReceiveCount.setText("已使用："+item.getUsed_num());
                couponViewHolder.ivCouponDistribute.setText("立即发放");
                couponViewHolder.ivCouponDistribute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // canDistribute is checked at click time. When it is false, a notice is
                        // shown and the presenter is not called.
                        if(canDistribute){
                            presenter.distributeCoupon(liveId,item.getId());
                        }else {
                            DialogUtil.showDialog(mContext, "提示", "您只有在直播中才可以发放优惠券", null);
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each of the four item types gets its own layout. The empty and no-more rows use a
            // plain BaseRecyclerViewHolder because they have no fields to fill.
            BaseRecyclerViewHolder viewHolder = null;
            switch (viewType){
                case typeCoupon:
                    viewHolder =  new CouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon,parent,false));
                    break;
                case typeCreate:
                    viewHolder = new CreateHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_create_coupon,parent,false));
                    break;
                case typeEmpty:
                    viewHolder = new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_empty,parent,false));
                    break;
                case typeNoData:
                    viewHolder =  new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_no_data,parent,false));
                    break;
            }
            return viewHolder;
        }

        class CouponViewHolder extends BaseRecyclerViewHolder{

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

            public CouponViewHolder(View view) {
                super(view);
            }
        }

        class CreateHeadViewHolder extends BaseRecyclerViewHolder{

            @BindView(R.id.tv_create_coupon)
            TextView tvCreateCoupon;

            public CreateHeadViewHolder(View view) {
                super(view);
            }
        }
    }
}
