/*
 * Loads promo-code detail lists, switches a coupon on or off, fetches share signatures and builds
 * share JSON text for coupons. Model callbacks for details and status changes do not call the view
 * directly. They post the bean to a Handler keyed by the what codes 1001–1004, and handleMessage
 * makes the view call on the handler's thread. The share-signature callback calls the view
 * directly instead. setSource should be called before either JSON builder, because both read
 * source.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeSetStatusBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeShareSignatureBean;
import com.mellavio.renrenjiang.mvp.interfaces.IDetailsPromoCode;
import com.mellavio.renrenjiang.mvp.model.DetailsPromoCodeModel;
import com.mellavio.renrenjiang.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsPromoCodePresenter extends BasePresenter {

    public IDetailsPromoCode view;
    public DetailsPromoCodeModel model;
    private String source;
    /**
     * These values are also the type codes that callers pass to loadCoupons, and the second
     * argument handed to showPromoCodeDetailsAt.
     */
    private final int whatCourse = 1001;
    private final int whatSpecial = 1002;
    private final int whatCoupon = 1003;
    private final int whatStatus = 1004;

    public DetailsPromoCodePresenter(IDetailsPromoCode detailsPromoCode) {
        this.view = detailsPromoCode;
        this.model = new DetailsPromoCodeModel();
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Any exception is caught and makes the method return null, including one from a null source
     * or from an unparsable ratio or fixed amount.
     */
    public String buildCouponShareJsonFromCourse(String couponRatio, String couponFixed,
                                                 String couponTitle, String url) {

        String title = couponTitle;
        String description = null;
        String sourceCn = null;
        try {

            // Any source other than "activity", including an empty one, selects the second label.
            if (this.source.equals("activity")) {
                sourceCn = "课程";
            } else {
                sourceCn = "专栏";
            }

            // The ratio wins when it parses above zero. For example, "0.15" becomes 0.15f, times
            // 100 is about 15.0000006, and Math.round gives 15%. With a ratio of "0", a
            // couponFixed of "20" is shown through Double as "20.0". If both are empty, the
            // generic text is used.
            if (!TextUtils.isEmpty(couponRatio) && Double.parseDouble(couponRatio) > 0) {
                double amount = Float.parseFloat(couponRatio);
                description = "您有一张优惠" + (int) Math.round(amount * 100) + "%的" + sourceCn + "优惠券尚未领取,点击领取...";
            } else if (!TextUtils.isEmpty(couponFixed)) {
                description = "您有一张优惠" + Double.parseDouble(couponFixed) + "元的" + sourceCn + "优惠券尚未领取,点击领取...";
            } else {
                description = "您有一张优惠" + "券尚未领取,点击领取...";
            }

            // Only the wechat title gets the prefix; group and weibo use the bare title, and all
            // three share the same description and url.
            String s = "{\"wechat\":{\"title\":\"示例课堂优惠券-" + title + "\",\"description\":\"" + description + "\",\"url\":\"" + url + "\"},\"group\":{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"url\":\"" + url + "\"},\"weibo\":{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"url\":\"" + url + "\"}}";
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * page and page_size go straight to the model. A type other than 1001, 1002 or 1003 makes the
     * response be dropped without any view call.
     */
    public void loadCoupons(int page, int page_size,final int type) {
        model.fetchDetails(new Callback<DetailsPromoCodeBean>() {
            @Override
            public void onFailure(Call<DetailsPromoCodeBean> call, Throwable t) {
                LogUtil.logDebugWithPrefix("history course list failure => " + t.toString() + " t.getMessage() = " + t.getMessage());
            }

            @Override
            public void onResponse(Call<DetailsPromoCodeBean> call, Response<DetailsPromoCodeBean> response) {
                // body() is null for non-2xx responses; such a response is dropped.
                final DetailsPromoCodeBean bean = response.body();
                if (bean == null) return;

                if (type == 1001) {

                    //课程
                    handler.obtainMessage(whatCourse,bean).sendToTarget();

                }else if (type == 1002){

                    //专栏
                    handler.obtainMessage(whatSpecial,bean).sendToTarget();

                }else if (type == 1003){
                    //优惠券
                 handler.obtainMessage(whatCoupon,bean).sendToTarget();
                }
            }
        },page,page_size);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * that thread must have one, and every view call below runs there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case whatCourse:
                    DetailsPromoCodeBean bean1 = (DetailsPromoCodeBean)msg.obj;
                        view.showPromoCodeDetailsAt(bean1,whatCourse);

                    break;

                case whatSpecial:
                    DetailsPromoCodeBean bean2 = (DetailsPromoCodeBean)msg.obj;
                    view.showPromoCodeDetailsAt(bean2,whatSpecial);
                    break;

                case whatCoupon:
                    DetailsPromoCodeBean bean3 = (DetailsPromoCodeBean)msg.obj;
                    // A non-empty list shows the details and turns loading off. An empty list only
                    // calls setLoading(true) and shows no details.
                    if (bean3.getCoupon_codes().size() > 0){ //如果真的没有数据，就会展示没有优惠券
                        view.showPromoCodeDetailsAt(bean3,whatCoupon);
                        view.setLoading(false);
                    }else {
                        view.setLoading(true);

                    }
                    break;

                // changeCouponStatus posts the response body without a null check, so the view
                // receives null for a response with no body.
                case whatStatus:
                    DetailsPromoCodeSetStatusBean bean4 = (DetailsPromoCodeSetStatusBean)msg.obj;
                    view.showStatusUpdate(bean4);
                    break;
            }
        }
    };



    /**
     * Status 1 calls the close endpoint and status 2 the open one, both with the given code; any
     * other status sends nothing. Both results come back through the whatStatus message.
     */
    public void changeCouponStatus(int couponStatus,final int code){

        if (couponStatus == 1){ //掉关闭接口

            model.closePromoCode(new Callback<DetailsPromoCodeSetStatusBean>() {
                @Override
                public void onFailure(Call<DetailsPromoCodeSetStatusBean> call, Throwable t) {
                    LogUtil.logDebugWithPrefix("history course list failure => " + t.toString() + " t.getMessage() = " + t.getMessage());
                }

                @Override
                public void onResponse(Call<DetailsPromoCodeSetStatusBean> call, Response<DetailsPromoCodeSetStatusBean> response) {
                    DetailsPromoCodeSetStatusBean bean = response.body();
                    handler.obtainMessage(whatStatus,bean).sendToTarget();
                }
            },code);
        }else if (couponStatus == 2){ //掉开启接口

            model.openPromoCode(new Callback<DetailsPromoCodeSetStatusBean>() {
                @Override
                public void onFailure(Call<DetailsPromoCodeSetStatusBean> call, Throwable t) {
                    LogUtil.logDebugWithPrefix("history course list failure => " + t.toString() + " t.getMessage() = " + t.getMessage());
                }

                @Override
                public void onResponse(Call<DetailsPromoCodeSetStatusBean> call, Response<DetailsPromoCodeSetStatusBean> response) {
                    DetailsPromoCodeSetStatusBean bean = response.body();
                    handler.obtainMessage(whatStatus,bean).sendToTarget();
                }
            },code);
        }
    }

    /**
     * For the same inputs and source, this returns the same text as
     * buildCouponShareJsonFromCourse, with the same null-on-exception behaviour.
     */
    public String buildCouponShareJson(String couponRatio, String couponFixed,
                                                 String couponTitle, String url) {

        String title = couponTitle;
        String description = null;
        String sourceCn = null;
        try {

            if (this.source.equals("activity")) {
                sourceCn = "课程";
            } else {
                sourceCn = "专栏";
            }

            if (!TextUtils.isEmpty(couponRatio) && Double.parseDouble(couponRatio) > 0) {
                double amount = Float.parseFloat(couponRatio);
                description = "您有一张优惠" + (int) Math.round(amount * 100) + "%的" + sourceCn + "优惠券尚未领取,点击领取...";
            } else if (!TextUtils.isEmpty(couponFixed)) {
                description = "您有一张优惠" + Double.parseDouble(couponFixed) + "元的" + sourceCn + "优惠券尚未领取,点击领取...";
            } else {
                description = "您有一张优惠" + "券尚未领取,点击领取...";
            }

            String s = "{\"wechat\":{\"title\":\"示例课堂优惠券-" + title + "\",\"description\":\"" + description + "\",\"url\":\"" + url + "\"},\"group\":{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"url\":\"" + url + "\"},\"weibo\":{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"url\":\"" + url + "\"}}";
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * id, title and content go to the model; anchor, position and shareType are only passed back
     * to the view. A null body or a failed request produces no menu.
     */
    public void loadShareSignature(int id, final String title, final String content,
                                   final int position, final View anchor,final int shareType) {
        model.getShareSignature(new Callback<DetailsPromoCodeShareSignatureBean>() {
            @Override
            public void onResponse(Call<DetailsPromoCodeShareSignatureBean> call,
                                   Response<DetailsPromoCodeShareSignatureBean> response) {
                DetailsPromoCodeShareSignatureBean bean = response.body();
                if (bean == null) return;

                // Both branches make the same call, so shareType does not change the result here.
                if (shareType == 1){
                    view.showItemMenu(anchor, shareType, position, bean.getUrl());
                }else {
                    view.showItemMenu(anchor, shareType, position, bean.getUrl());
                }

            }

            @Override
            public void onFailure(Call<DetailsPromoCodeShareSignatureBean> call, Throwable t) {

            }
        }, id,title,content);
    }
}
