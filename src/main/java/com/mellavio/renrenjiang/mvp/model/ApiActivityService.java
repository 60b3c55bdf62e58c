package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivityCouponBean;
import com.mellavio.renrenjiang.model.bean.PayFinishBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 活动和优惠劵的相关业务
 */
public interface ApiActivityService {

    //  活动优惠劵
    @GET("api/v2/coupons/double11")
    Call<ActivityCouponBean> getDouble11Coupons();



    //  优惠劵的相关业务
    // 优惠券列表 GET /api/v2/coupons/codes
    @GET("/api/v2/coupons/codes")
    Call<CouponsBean> getCouponCodes(
            @Query("page") int page
    );

    // 优惠券对应的栏目列表 GET /api/v2/coupons/global/{couponId}/columns
    @GET("/api/v2/coupons/global/{couponId}/columns")
    Call<SpecialAreaBean> getGlobalCouponColumns(
            @Path("couponId") String couponId,
            @Query("page") int page
    );

    // 领取优惠券   POST api/v2/coupons/receive_coupon_code
    @POST("api/v2/coupons/receive_coupon_code")
    Call<BaseResult> receiveCouponCode(
            @Query("coupon_id") String couponId
    );

    /** The columns shown after a payment has finished. */
    @GET("api/v2/coupons/pay_finish")
    Call<PayFinishBean> getPayFinishList();
}
