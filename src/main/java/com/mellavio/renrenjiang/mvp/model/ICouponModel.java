/*
 * fetchCoupon delivers a parsed CouponBean for a course, while verifyCoupon delivers the raw
 * String response for a code.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.CouponBean;

import retrofit2.Callback;

public interface ICouponModel {
    void fetchCoupon(Callback<CouponBean> callback, String couponCode, int courseId, String courseType);

    void verifyCoupon(Callback<String> callback, String couponCode);
}
