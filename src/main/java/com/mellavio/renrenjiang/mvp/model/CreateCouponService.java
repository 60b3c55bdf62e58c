/*
 * Declares the Retrofit coupon endpoints. Paths that start with "/" resolve against the host root
 * of the base URL, while the distribute path has no leading slash and so resolves relative to the
 * base URL's own path.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.LiveCouponBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CreateCouponService {
    /**
     * Every field is a query parameter even on this POST, so the request has no body; column_id
     * fills the path.
     */
    @POST("/api/v2/columns/{column_id}/create_coupons")
    Call<LiveCouponBean> createCoupons(@Path("column_id") int column_id,
                                       @Query("title") String title, @Query("deadline") long deadline,
                                       @Query("num") int nums, @Query("amount") int amount);


    /**
     * Lists the coupons for an activity one page at a time.
     */
    @GET("/api/v2/cart/{activity_id}/coupons")
    Call<LiveCouponList> fetchCartCoupons(@Path("activity_id") int activity_id,@Query("page") int page);


    /*api/v2/cart/:activity_id/coupons/distribute
            coupon_id 优惠券ID
    */
    @POST("api/v2/cart/{activityId}/coupons/distribute")
    Call<BaseResult> distributeCoupons(@Path("activityId") int activityId, @Query("coupon_id") int couponId);

    /**
     * coupon_id is sent as a query string.
     */
    @POST("/api/v2/coupons/receive_coupon_code")
    Call<BaseResult> receiveCouponCode(@Query("coupon_id") String couponId);

}
