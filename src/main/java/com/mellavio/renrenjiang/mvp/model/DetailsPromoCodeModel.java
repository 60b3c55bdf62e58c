/*
 * Thin asynchronous wrappers over ApiPromoCodeService for promo-code details. Each method builds
 * the service from the RetrofitManager singleton, issues one request and enqueues it with the
 * caller's callback, so results arrive later through Retrofit's Callback rather than as return
 * values. No state is kept between calls.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeSetStatusBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeShareSignatureBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class DetailsPromoCodeModel {

    public void fetchDetails(Callback<DetailsPromoCodeBean> callback, int id, int page){
        final ApiPromoCodeService apiService = RetrofitManager.getInstance().create(ApiPromoCodeService.class);
        apiService.getCouponCodes(id, page).enqueue(callback);
    }

    /**
     * Issues markCouponSent keyed by couponId, while closePromoCode below issues
     * markCouponCodeSent keyed by a code id.
     */
    public void openPromoCode(Callback<DetailsPromoCodeSetStatusBean> callback, int couponId) {
        final ApiPromoCodeService apiService = RetrofitManager.getInstance().create(ApiPromoCodeService.class);
        apiService.markCouponSent(couponId).enqueue(callback);
    }

    public void closePromoCode(Callback<DetailsPromoCodeSetStatusBean> callback, int codeId) {
        final ApiPromoCodeService apiService = RetrofitManager.getInstance().create(ApiPromoCodeService.class);
        apiService.markCouponCodeSent(codeId).enqueue(callback);
    }

    /**
     * id, code and shareType are forwarded unchanged to getShareSignature, and the callback
     * receives a DetailsPromoCodeShareSignatureBean.
     */
    public void getShareSignature(Callback<DetailsPromoCodeShareSignatureBean> callback, int id, String code, String shareType){
        final ApiPromoCodeService apiService = RetrofitManager.getInstance().create(ApiPromoCodeService.class);
        apiService.getShareSignature(id, code, shareType).enqueue(callback);
    }
}
