/*
 * Sends coupon requests by creating a CreateCouponService from RetrofitManager on each call and
 * enqueuing the matching call with the caller's Callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.LiveCouponBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class CreateCouponModel {
    /**
     * The arguments pass straight through as query values; nums is sent under the name "num".
     */
    public void createCoupons(Callback<LiveCouponBean> callback, int column_id, String title, long deadline, int nums, int amount) {//创建优惠券
        RetrofitManager.getInstance().create(CreateCouponService.class)
                .createCoupons(column_id, title, deadline, nums, amount).enqueue(callback);
    }

    public void loadCoupons(Callback<LiveCouponList> callback, int activity_id,int page) {//加载优惠券
        RetrofitManager.getInstance().create(CreateCouponService.class)
                .fetchCartCoupons(activity_id,page).enqueue(callback);
    }

    public void distributeCoupons(Callback<BaseResult> callback, int activityId,int couponId) {//分发优惠券
        RetrofitManager.getInstance().create(CreateCouponService.class)
                .distributeCoupons(activityId,couponId).enqueue(callback);
    }//领取优惠券
        /**
         * couponId is turned into a string because the service method takes a String.
         */
        public void receiveCouponCode(Callback<BaseResult> callback, int couponId) {
        RetrofitManager.getInstance().create(CreateCouponService.class)
                .receiveCouponCode(couponId+"").enqueue(callback);
    }


}
