/*
 * Lets the user choose one coupon for an order and hands the chosen list position back to the
 * caller. onCreate reads the order type, id, price and earlier position from the launching intent
 * and sets up the adapter, then loadCoupons fetches the usable coupons. After that reply,
 * loadNextPage pages in unusable coupons, and it runs again whenever the list is scrolled to its
 * last item. The payable price is recomputed from the adapter's selected index after the first
 * load and on each item click; couponsBean holds the usable list those lookups index into.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.mvp.adapter.PayCouponAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.text.DecimalFormat;

public class PayCouponActivity extends CustomMvpStatusBarActivity implements PayCouponAdapter.OnSelectItemClickListener {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_coupon_select)
    TextView tvCouponSelect;
    @BindView(R.id.tv_pay_price_description)
    TextView tvPayPriceDescription;
    private int orderId = 0;
    private double orderPrice = 0d;

    private PayCouponAdapter couponAdapter;

    /**
     * Next page number to request; it advances when a request is sent and steps back if that
     * request fails.
     */
    private int couponPage = 1;
    /**
     * noMoreCoupons stops paging once an empty page arrives; loadingPage keeps at most one page
     * request in flight.
     */
    private boolean noMoreCoupons = false;
    private boolean loadingPage = false;
    private String orderType;
    /**
     * Set by loadCoupons; the selected indexes from the adapter are looked up in this list.
     */
    private CouponsBean couponsBean;

    /**
     * Requests the usable coupons for this order, shows the price for the current selection,
     * passes the list to the adapter and then starts paging unusable coupons.
     */
    private void loadCoupons() {
        String url =  HttpUtils.couponCodesUrl(orderType ,orderId+"");
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>(){
            @Override
            public void onSuccess(String response) {
                // An empty reply returns here, so this call never starts the paging below.
                if (response == null || response.isEmpty()) {
                    return;
                }

                Gson gson = new Gson();

                PayCouponActivity.this.couponsBean =
                        gson.fromJson(response, CouponsBean.class);

                if(PayCouponActivity.this.couponsBean !=null && PayCouponActivity.this.couponsBean.getList()!=null
                        &&PayCouponActivity.this.couponsBean.getList().size()>0){
                    // A negative index means nothing is selected, which takes the else branch and
                    // shows a price of 0.
                    if(PayCouponActivity.this.couponAdapter.getSelectedIndex()>=0){

                        DecimalFormat df = new DecimalFormat("0.##");
                        //选中一张优惠券(并且为打折券)
                        if(PayCouponActivity.this.couponsBean.getList().get(PayCouponActivity.this.couponAdapter.getSelectedIndex()).getExemption_scale()!=0){

                            // A nonzero scale multiplies the order price; for example, 120 with
                            // scale 0.85 shows "102", because the 0.## pattern drops trailing
                            // zeros and keeps at most two decimals.
                            double price = PayCouponActivity.this.orderPrice*PayCouponActivity.this.couponsBean.getList().get(PayCouponActivity.this.couponAdapter.getSelectedIndex()).getExemption_scale();
                            tvPayPrice.setText(df.format(price));
                        }else{
                            //选中一张优惠券(无打折)
                            double price = PayCouponActivity.this.couponsBean.getList().get(PayCouponActivity.this.couponAdapter.getSelectedIndex()).getAmount();
                            tvPayPrice.setText(df.format(price));

                        }

                }else{//没有选中
                        tvPayPriceDescription.setText("已选择0张，可抵扣");

                        tvPayPrice.setText("0");
                    }
                    PayCouponActivity.this.couponAdapter.setUsableCoupons(PayCouponActivity.this.couponsBean.getList());

                }
                // Paging starts after a non-empty reply whether or not it held coupons, and also
                // after a failure.
                loadNextPage();
            }

            @Override
            public void onFailure(String msg) {
                loadNextPage();
            }
        }, new String[0]);
    }

    /**
     * Pages through unusable coupons. The page counter advances when the request is sent, so the
     * first call asks for page 1 and later calls ask for the next page; a failed page is asked
     * for again.
     */
    final void loadNextPage() {
        if (noMoreCoupons || loadingPage) {
            return;
        }
        loadingPage = true;

        String url =
                HttpUtils.couponCodesOtherPage(orderType,orderId+"", couponPage++);

        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String> (){
            @Override
            public void onSuccess(String response) {
                // Cleared before parsing so the next scroll can send another request.
                loadingPage = false;
                if (response != null && !response.isEmpty()) {
                    Gson gson = new Gson();

                    CouponsBean couponsBean =
                            gson.fromJson(response, CouponsBean.class);

                    if (couponsBean == null
                            || couponsBean.getList() == null
                            || couponsBean.getList().size() <= 0) {
                        // An empty page stops paging for the rest of the activity. A blank reply
                        // neither stops paging nor steps the counter back, so the next call asks
                        // for the following page.
                        noMoreCoupons = true;
                    }else{
                        couponAdapter.appendUnusableCoupons(couponsBean.getList());
                    }
                }

                // buildItems runs after every reply, including failures.
                couponAdapter.buildItems();

            }

            @Override
            public void onFailure(String msg) {
                // Undoes the post-increment so the failed page is requested again.
                couponPage--;
                loadingPage = false;
                couponAdapter.buildItems();
            }
        }, new String[0]);

        }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_coupon);
        ButterKnife.bind(this);


        orderType = getIntent().getStringExtra("orderType");
        // Missing extras fall back to 0, so without coupon_list_pos index 0 is passed as the
        // selected index.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderPrice =getIntent().getDoubleExtra("order_price",0d);

        int position = getIntent().getIntExtra("coupon_list_pos", 0);

        couponAdapter = new PayCouponAdapter();
        couponAdapter.setContext(this);
        couponAdapter.setOnSelectItemClickListener(this);
        couponAdapter.setAmount(orderPrice);
        couponAdapter.setSelectedIndex(position);
        rvCouponList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rvCouponList.setAdapter(couponAdapter);
        // Fires when a drag or fling leaves the last item fully visible; the guards in
        // loadNextPage drop calls made while a page is loading or after paging has ended.
        rvCouponList.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoadMore(int totalItemCount, int lastVisiblePosition) {
                loadNextPage();
            }
        });

        // The price stays blank until loadCoupons gets an answer.
        tvPayPrice.setText("");

        loadCoupons();
    }

    @Override
    public void onItemClick(int position) {

        // -1 means the click left nothing selected, so the description and the price are reset.
        if(couponAdapter.getSelectedIndex()==-1){
            tvPayPriceDescription.setText( "已选择0张，可抵扣" );
            tvPayPrice.setText("0");
        }else{
            DecimalFormat df = new DecimalFormat("0.##");
            double price = 0;
            // Same rule as in loadCoupons: scale times order price, otherwise the coupon's own
            // amount. The lookup goes through couponsBean, so it depends on loadCoupons having
            // stored a list.
            if(couponsBean.getList().get(couponAdapter.getSelectedIndex()).getExemption_scale()!=0)
                price=this.orderPrice*couponsBean.getList().get(couponAdapter.getSelectedIndex()).getExemption_scale();
            else price= couponsBean.getList().get(couponAdapter.getSelectedIndex()).getAmount();


            tvPayPriceDescription.setText( "已选择1张，可抵扣" );

            tvPayPrice.setText(df.format(price));
        }



    }

    @OnClick({R.id.back_ll, R.id.tv_coupon_select})
    public void onViewClicked(View view) {
        // Back finishes with no result set. tv_coupon_select reuses the launching intent, adds the
        // selected index (which may be -1) and returns RESULT_OK.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_coupon_select:
                Intent intent = getIntent();
                intent.putExtra("coupon_list_pos", couponAdapter.getSelectedIndex());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * Calls onLoadMore when scrolling in motion leaves the last item fully visible.
     */
    public abstract class onLoadMoreListener extends RecyclerView.OnScrollListener {
        private RecyclerView.LayoutManager layoutManager;

        private int lastVisiblePosition;
        private int totalItemCount;
        private boolean isScrollIdle = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // isScrollIdle is true while dragging or settling and false once scrolling stops, so
            // loads are triggered only during motion.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                    || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScrollIdle = true;
            } else {
                isScrollIdle = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only a LinearLayoutManager reports the last fully visible position; with any other
            // manager the values from the previous call are kept.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = recyclerView.getLayoutManager();
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
            // With 10 items and item 9 fully visible, 10 != 9 passes and 9 == 10 - 1 matches, so
            // onLoadMore runs.
            if (isScrollIdle && totalItemCount != lastVisiblePosition) {
                if (lastVisiblePosition == totalItemCount - 1) {
                    onLoadMore(totalItemCount, lastVisiblePosition);
                }
            }

        }

        protected abstract void onLoadMore(int totalItemCount, int lastVisiblePosition);
    }
}
