/*
 * Shows a buyer's or a seller's service orders as four pager pages, with a tab strip and unread
 * badges. initData reads the buyer flag from the launching intent and builds the four
 * OrderFragmentFactory pages for that role. It also links the pager, tab strip and title. The same
 * flag chooses which role's counts loadBadgeCounts requests. Pages change through tab clicks,
 * through onStateChanged with the "order_page_num" tag (which also reloads that page), and through
 * a matching activity result that opens the last page.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.BadgeViewBean;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.mvp.mvpfragment.OrderFragmentFactory;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.adapter.MyFragmentPagerAdapter;
import com.mellavio.renrenjiang.ui.widget.CustomHorizontalScrollView;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.ArrayList;

public class OrderActivity extends BaseMvpCustomStatusBarActivity implements CustomHorizontalScrollView.OnItemClickListener,OnStateChangeListener {
    private static final String TAG = "OrderActivity";
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.horizonScrollview_viewpager_order)
    CustomHorizontalScrollView horizonScrollviewViewpagerOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tv_message_order_processing)
    TextView tvMessageOrderProcessing;
    @BindView(R.id.tv_message_order_evaluating)
    TextView tvMessageOrderEvaluating;
    @BindView(R.id.tv_message_order_refund)
    TextView tvMessageOrderRefund;
    /**
     * initData fixes the order: 0 in progress, 1 awaiting evaluation, 2 refunds, 3 all.
     * onStateChanged and onActivityResult index pages by that order.
     */
    private ArrayList<Fragment> mFragments;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * False until initData reads the intent, and also false when the extra is absent, which
     * selects the seller pages.
     */
    private boolean isBuyer;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void loadBadgeCounts(){
        // The role string goes into the request URL, so the badges describe the same role as the
        // pages.
        String mRequestType = isBuyer ? "buyer" : "vender";
        HttpUtils.enqueueStringGet(HttpUtils.orderMessageUrl(mRequestType), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                // A reply that yields no bean leaves the badges as they were, and so does
                // onFailure.
                BadgeViewBean badgeViewBean = BadgeViewBean.createJsonFromString(json);
                if (badgeViewBean != null) {
                    // Each badge shows only for a count above zero. For example, unconfirmed 3,
                    // unevaluated 0 and refund 1 show the first and third badges and hide the
                    // second with GONE.
                    tvMessageOrderProcessing.setVisibility (badgeViewBean.getUnconfirmed() > 0 ? View.VISIBLE : View.GONE);
                    tvMessageOrderEvaluating.setVisibility (badgeViewBean.getUnevaluated() > 0 ? View.VISIBLE : View.GONE);
                    tvMessageOrderRefund.setVisibility (badgeViewBean.getRefund() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        }, new String[0]);
    }
    @Override
    protected void execOnceTask() {
        loadBadgeCounts();
    }
    @Override
    public void onStateChanged(String tag, AppConstants.STATE_VARIATE state,Object data) {
        // tag must be non-null or equals throws, and other tags are ignored; for this tag data
        // must be a boxed Integer or the cast below fails.
        if (tag.equals("order_page_num")){
            int pageNum = (int)data;  //传递一个int值——pageNum,代表跳转到订单页面的第几个板块(0-3)
            vpOrder.setCurrentItem(pageNum);  //跳转到点击的板块
            // The cast holds because initData adds only OrderFragmentFactory pages; an index
            // outside the four makes get throw, and an unset mFragments throws too. With data 2
            // the pager moves to the refund page and that page reloads.
            OrderFragmentFactory runningOrderFragment = (OrderFragmentFactory)mFragments.get(pageNum);
            runningOrderFragment.reloadData();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_order_center);
    }

    @Override
    protected void initData() {

        //从上个页面传递过来的标记(true-买家订单，false-卖家订单)

        isBuyer = getIntent().getBooleanExtra("intent_2order", false);

        OrderFragmentFactory runningFragment_forOrder;
        OrderFragmentFactory evaluatingOrder;
        OrderFragmentFactory refundList;
        OrderFragmentFactory allOrder;

        mFragments = new ArrayList<>();

        // Both roles build the four type keys in the same slot order, so only the key suffix
        // differs between buyer and seller.
        if(isBuyer) {
            runningFragment_forOrder = OrderFragmentFactory.newInstance("fragment_order_type_ing_buyer");
            evaluatingOrder  = OrderFragmentFactory.newInstance("fragment_order_type_unevaluated_buyer");
            refundList  = OrderFragmentFactory.newInstance("fragment_order_type_refund_buyer");
            allOrder  = OrderFragmentFactory.newInstance("fragment_order_type_all_buyer");
        } else {
            runningFragment_forOrder = OrderFragmentFactory.newInstance("fragment_order_type_ing_vender");
            evaluatingOrder  = OrderFragmentFactory.newInstance("fragment_order_type_unevaluated_vender");
            refundList  = OrderFragmentFactory.newInstance("fragment_order_type_refund_vender");
            allOrder  = OrderFragmentFactory.newInstance("fragment_order_type_all_vender");
        }

        mFragments.add(runningFragment_forOrder);
        mFragments.add(evaluatingOrder);
        mFragments.add(refundList);
        mFragments.add(allOrder);


        // The titles must line up with mFragments: in progress, to evaluate, refund list, all. A
        // tab's position is then the page index that onItemClick uses.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("进行中");
        strings.add("待评价");
        strings.add("退款单");
        strings.add("全部");
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // ViewPager raises a limit below 1 to 1, so the neighbouring pages are still created.
        vpOrder.setOffscreenPageLimit(0);
        vpOrder.setAdapter(pagerAdapter);
        horizonScrollviewViewpagerOrder.setOnItemClickListener(this);
        horizonScrollviewViewpagerOrder.initViews(strings);
        horizonScrollviewViewpagerOrder.setViewPager(vpOrder);

        // The title reads buyer service orders or seller service orders, matching the role chosen
        // above.
        if (isBuyer) {
            tvTitleName.setText("买家服务订单");
        }else {
            tvTitleName.setText("卖家服务订单");
        }
        ivTitleSignupBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(int position) {

        // This path only switches page and, unlike onStateChanged, does not call reloadData.
        vpOrder.setCurrentItem(position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 5001 with RESULT_OK moves to index 3, the all-orders page. The null
        // check skips this when the views are not bound, and other results change nothing.
        if(requestCode == 5001 && resultCode == RESULT_OK && vpOrder != null ){
            vpOrder.setCurrentItem (3);
        }
    }
}
