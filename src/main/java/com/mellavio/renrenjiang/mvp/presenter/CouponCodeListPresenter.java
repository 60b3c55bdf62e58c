/*
 * Lists an activity's coupon codes page by page and lets the user open, create or delete them.
 * readExtras takes the coupon type, activity id, title, price and background from the launching
 * Intent. loadCoupons sends these with a page number through ICouponModel and posts the body to a
 * Handler. The Handler either replaces the list for a refresh or appends to it for loadNextPage,
 * updating both the adapter and the coupons field. The view must be the CouponCodeListActivity
 * itself, since it is cast to Context, to that activity and to OnDeleteListener. initAdapter must
 * run before readExtras and before any response is handled.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.model.bean.CouponBean;
import com.mellavio.renrenjiang.mvp.adapter.CouponCodeListAdapter;
import com.mellavio.renrenjiang.mvp.iview.CouponCodeView;
import com.mellavio.renrenjiang.mvp.listener.OnDeleteListener;
import com.mellavio.renrenjiang.mvp.model.CouponModeImpl;
import com.mellavio.renrenjiang.mvp.model.ICouponModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreatePromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DetailsPromoCodeActivity;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponCodeListPresenter extends BasePresenter<CouponCodeView> {

    /**
     * Message codes for the handler. MSG_COUPON_VERIFY is never posted in this class.
     */
    private static final int MSG_COUPON_LIST = 0x1001;
    private static final int MSG_DELETE_COUPON = 0x1002;
    private static final int MSG_COUPON_VERIFY = 0x1003;
    private static final int MSG_MORE_COUPONS = 0x1005;
    private static final int MSG_LOAD_FAILED = 527;
    private CouponCodeListAdapter adapter;
    private CouponCodeView view;
    private int page = 1;
    private ICouponModel couponModel;
    private String couponType;
    private int activityId;
    private String title;
    private String background;
    private String price;



    /**
     * Keeps the same rows as the adapter, so openDetails can map a tapped position to its coupon.
     */
    private List<CouponBean.CouponBean1> coupons;
    /**
     * Modes for loadCoupons that decide whether a response replaces the list or is appended to it.
     */
    private static final int TYPE_REFRESH = 1;

    private static final int TYPE_LOAD_MORE = 2;

    /**
     * A Handler created with no Looper argument binds to the looper of the thread that constructs
     * the presenter.
     */
    private Handler handler = new Handler() {


        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_COUPON_LIST:

                    CouponBean couponBeans = (CouponBean) msg.obj;

                    coupons = couponBeans.getCoupons();

                    // A null or empty list shows the empty view, and the adapter is still given
                    // that list.
                    if (coupons != null&&coupons.size()>0){
                        view.setEmptyVisible(false);
                    }else {

                        view.setEmptyVisible(true);
                    }
                    adapter.setCoupons(coupons);
                    view.showEmptyCoupons();

                    break;

                case MSG_MORE_COUPONS:

                    CouponBean couponBean = (CouponBean) msg.obj;
                    List<CouponBean.CouponBean1> list = couponBean.getCoupons();
                    //将新的数据添加到coupons集合中
                    if (list != null) {
                        // The new items are appended to coupons as well as the adapter, so
                        // positions keep matching between the two.
                        coupons.addAll(list);
                    }
                    // The loading footer stays visible while pages return items and is hidden once
                    // a page comes back empty.
                    if (list != null && list.size() > 0) {
                        adapter.addCoupons(list);

                        view.setLoadingVisible(true);
                    } else {

                        view.setLoadingVisible(false);
                    }

                    view.showEmptyCoupons();

                    break;

                case MSG_LOAD_FAILED:

                    view.showEmptyCoupons();
                    break;

                case MSG_DELETE_COUPON:

                    String result = (String) msg.obj;

                        LogUtil.logDebugWithPrefix(" delete result => "+result);

                        // Success is detected by "ok" appearing anywhere in the raw reply. The
                        // list is then reloaded from page 1.
                        if (!TextUtils.isEmpty(result)&&result.contains("ok")){

                            Toastor.showShort("该优惠券已删除");

                            refresh();



                        }

                    break;
            }
        }
    };

    public CouponCodeListPresenter(CouponCodeView view) {
        attachView(view);
        this.view = getView();

        couponModel = new CouponModeImpl();
    }

    public void refresh() {
        page = 1;
        loadCoupons(page, TYPE_REFRESH);

    }

    /**
     * The create screen gets the type, title, activity id and price this screen received. The view
     * is cast to Context to resolve the target class.
     */
    public Intent createPromoCodeIntent() {
        Intent intent = new Intent();
        intent.putExtra("Type", couponType);
        intent.putExtra("title", title);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("price",price);
        intent.setClass((Context) view, CreatePromoCodeActivity.class);


        return intent;
    }

    public void initAdapter() {
        adapter = new CouponCodeListAdapter((CouponCodeListActivity) view);
        adapter.setOnDeleteListener((OnDeleteListener) view);
        view.setCouponAdapter(adapter);
    }

    public void loadNextPage() {
        // Increments before the request, so the first call after a refresh asks for page 2.
        page += 1;

        loadCoupons(page, TYPE_LOAD_MORE);
    }

    public static CouponCodeListPresenter newInstance(CouponCodeView view) {
        return new CouponCodeListPresenter(view);
    }

    public void readExtras(Intent intent) {


        // couponType must be present, because equals is called on it.
        couponType = intent.getStringExtra("coupon");
        activityId = intent.getIntExtra("activity_id", 0);
        title = intent.getStringExtra("title");
        price = intent.getStringExtra("price");


        if (couponType.equals("activity")) {

            // Reads the extra under the key "backgroud", which is the same spelling openDetails
            // writes, so callers and receivers must use that key.
            background = intent.getStringExtra("backgroud");
            view.setTitle(title);
        } else {

            background = intent.getStringExtra("backgroud");
            view.setTitle(title);
        }

        // Requires initAdapter to have run, since it writes to adapter.
        adapter.setDescription(title);


    }

    public void openDetails(int position, CouponCodeListActivity activity) {


        Intent intent = new Intent(activity, DetailsPromoCodeActivity.class);


        Log.d("+++","---"+coupons.size());

        // position indexes coupons, so it is valid only after a list response has filled that
        // field.
        intent.putExtra("coupon_id",coupons.get(position).getId());
        intent.putExtra("couponBean",coupons.get(position));
        intent.putExtra("activity_id", activityId);
        // The activity id is sent twice, under activity_id and under column_id.
        intent.putExtra("column_id", activityId);
        intent.putExtra("title", title);
        intent.putExtra("backgroud", background);
        intent.putExtra("fromType", couponType);

        activity.startActivity(intent);
    }


    /**
     * The page parameter hides the field, so callers pass the value to request. ModeType selects
     * which handler message the body is posted with.
     */
    public void loadCoupons(int page, final int ModeType) {


        couponModel.fetchCoupon(new Callback<CouponBean>() {


            @Override
            public void onResponse(Call<CouponBean> call, Response<CouponBean> response) {



                switch (ModeType){

                    case TYPE_REFRESH:

                        // The body is posted as it is. A null body reaches the handler, which
                        // calls getCoupons on it.
                        handler.obtainMessage(MSG_COUPON_LIST,response.body()).sendToTarget();




                        break;
                    case TYPE_LOAD_MORE:


                        handler.obtainMessage(MSG_MORE_COUPONS,response.body()).sendToTarget();
                        break;

                }

            }

            @Override
            public void onFailure(Call<CouponBean> call, Throwable t) {

                LogUtil.logDebugWithPrefix("CouponBean list failure => " + t.toString() + " t.getMessage() = " + t.getMessage());

                // A failure only tells the view to show its empty state. Neither coupons nor page
                // is changed.
                handler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();

            }
        }, String.valueOf(activityId), page, couponType);
    }

    public void deleteCoupon(int position) {

        // Sends the position as a string through verifyCoupon. The reply goes to the delete branch
        // of the handler, and a failure is only logged.
        couponModel.verifyCoupon(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                handler.obtainMessage(MSG_DELETE_COUPON,response.body()).sendToTarget();


                Toastor.showShort("");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                LogUtil.logDebugWithPrefix("Delete Failed " + t.toString() + " t.getMessage() = " + t.getMessage());
            }
        },String.valueOf(position));
    }
}
