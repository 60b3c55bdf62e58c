/*
 * Declares the promo-code requests: creating coupon batches for an activity or a column, paging
 * through a coupon's codes, getting a share signature and marking coupons as sent. Creation comes
 * in two forms per target that hit the same URL and differ only in whether the float is sent as
 * amount or as exemption_scale. The form-encoded methods put their arguments in the request body,
 * while path values fill the URL template.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.CreatePromoCodeBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeSetStatusBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeShareSignatureBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiPromoCodeService {

    /**
     * num travels as a string field and amount as the float's text form, so 5.5f is sent as
     * amount=5.5. A null activityId makes Retrofit reject the call, since path values may not be
     * null.
     */
    @FormUrlEncoded
    @POST("/api/v2/activities/{activity_id}/create_coupons")
    Call<CreatePromoCodeBean> createActivityCoupons(@Path("activity_id")String activityId,
                                                    @Field("num") String num,
                                                    @Field("amount") float amount,
                                                    @Field("deadline")long deadline);

    /**
     * Uses the same URL and fields as createActivityCoupons, but the float, though named amount,
     * is sent under the key exemption_scale.
     */
    @FormUrlEncoded
    @POST("/api/v2/activities/{activity_id}/create_coupons")
    Call<CreatePromoCodeBean> createActivityCouponsByScale(@Path("activity_id")String activityId,
                                                    @Field("num") String num,
                                                    @Field("exemption_scale") float amount,
                                                    @Field("deadline")long deadline);

    @FormUrlEncoded
    @POST("/api/v2/columns/{column_id}/create_coupons")
    Call<CreatePromoCodeBean> createColumnCoupons(@Path("column_id")String columnId,
                                                  @Field("num") String num,
                                                  @Field("amount") float amount,
                                                  @Field("deadline")long deadline);

    /**
     * The column counterpart of createActivityCouponsByScale: columnId fills the path and the
     * float goes out as exemption_scale.
     */
    @FormUrlEncoded
    @POST("/api/v2/columns/{column_id}/create_coupons")
    Call<CreatePromoCodeBean> createColumnCouponsByScale(@Path("column_id")String columnId,
                                                  @Field("num") String num,
                                                  @Field("exemption_scale") float amount,
                                                  @Field("deadline")long deadline);

    /**
     * The page number goes in the query string, so page 2 of coupon 7 requests
     * /api/v2/coupons/7/codes?page=2.
     */
    @GET("/api/v2/coupons/{coupon_id}/codes")
    Call<DetailsPromoCodeBean> getCouponCodes(@Path("coupon_id") int coupon_id,
                                              @Query("page") int page);

    @GET("/api/v2/coupons/signature_share_url")
    Call<DetailsPromoCodeShareSignatureBean> getShareSignature(@Query("target_id") int targetID,
                                                               @Query("target_type") String targetType,
                                                               @Query("coupon_param") String couponParam);

    /**
     * Shares its URL with markCouponSent. This form sends coupon_code_id, while markCouponSent
     * sends coupon_id.
     */
    @FormUrlEncoded
    @POST("/api/v2/coupons/status_to_sent")
    Call<DetailsPromoCodeSetStatusBean> markCouponCodeSent(@Field("coupon_code_id") int couponCodeId);

    @FormUrlEncoded
    @POST("/api/v2/coupons/status_to_sent")
    Call<DetailsPromoCodeSetStatusBean> markCouponSent(@Field("coupon_id") int couponId);

}
