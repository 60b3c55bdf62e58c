/*
 * Fetches a page of coupons for an activity or a column, and sends a coupon code to the service.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.CouponBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;

public class CouponModeImpl implements ICouponModel {
    /**
     * Holds the most recent coupon call; each fetch overwrites it.
     */
    private Call<CouponBean> call;

    @Override
    public void fetchCoupon(Callback<CouponBean> callback,String itemId, int startPage,String type) {
         ApiUserInfoService service=RetrofitManager.getInstance().create(ApiUserInfoService.class);
        // Any type other than "activity" falls through to the column request; a null type throws
        // here.
        if (type.equals("activity")){
            call=service.getActivityCoupons(itemId,startPage);
        }else {
            call=service.getColumnCoupons(itemId,startPage);
        }
        call.enqueue(callback);
    }

    @Override
    public void verifyCoupon(Callback<String> callback, String code) {
        // The code goes to the service's deleteCoupon request, and the callback receives the raw
        // string response.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).deleteCoupon(code).enqueue(callback);

    }


}
