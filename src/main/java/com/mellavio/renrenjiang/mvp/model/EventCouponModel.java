/*
 * Groups coupon and activity-page requests over ApiActivityService. Each method creates the
 * service from the RetrofitManager singleton and enqueues one call right away with the caller's
 * callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivityCouponBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.PayFinishBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class EventCouponModel {

    /**
     * The callback comes after activityId here; the codes come from getCouponCodes.
     */
    public void getCoupons(int activityId, Callback<CouponsBean> callback){
        final ApiActivityService apiService = RetrofitManager.getInstance().create(ApiActivityService.class);
        apiService.getCouponCodes(activityId).enqueue(callback);
    }

    /**
     * Takes no request arguments, delegates to getDouble11Coupons and delivers an
     * ActivityCouponBean.
     */
    public void getActivityCoupons(Callback<ActivityCouponBean> callback){
        final ApiActivityService apiService = RetrofitManager.getInstance().create(ApiActivityService.class);
        apiService.getDouble11Coupons().enqueue(callback);
    }

    /**
     * Issues receiveCouponCode for code, and the callback receives only a generic BaseResult.
     */
    public void getCouponDetail(Callback<BaseResult> callback, String code){
        final ApiActivityService apiService = RetrofitManager.getInstance().create(ApiActivityService.class);
        apiService.receiveCouponCode(code).enqueue(callback);
    }

    /**
     * categoryCodes and view_type go unchanged to getGlobalCouponColumns.
     */
    public void getSpecialArea(Callback<SpecialAreaBean> callback, String categoryCodes, int view_type){
        final ApiActivityService apiService = RetrofitManager.getInstance().create(ApiActivityService.class);
        apiService.getGlobalCouponColumns(categoryCodes, view_type).enqueue(callback);
    }

    public void getPayFinishList(Callback<PayFinishBean> callback){
        final ApiActivityService apiService = RetrofitManager.getInstance().create(ApiActivityService.class);
        apiService.getPayFinishList().enqueue(callback);
    }
}
