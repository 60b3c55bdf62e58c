package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.CreatePromoCodeBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;

public class CreatePromoCodeModel {

    private Call<CreatePromoCodeBean> call;

    /**
     * 创建优惠码
     * @param callback 回调
     * @param id 课程专栏id
     * @param codeName 优惠码名称
     * @param type 类型 ("activity" 为课程, 否则为专栏)
     * @param discount 折扣
     * @param number 优惠码数量
     * @param scaleType 折扣类型 (0 为按比例, 否则按金额)
     */
    public void createPromoCode(Callback<CreatePromoCodeBean> callback, String id, String codeName, String type, float discount, long number,
                                int scaleType) {
        final ApiPromoCodeService apiService = RetrofitManager.getInstance().create(ApiPromoCodeService.class);
        if (type.equals("activity")) {
            if (scaleType == 0) {
                call = apiService.createActivityCouponsByScale(id, codeName, discount / 100, number);
            } else {
                call = apiService.createActivityCoupons(id, codeName, discount, number);
            }
        } else {
            if (scaleType == 0) {
                call = apiService.createColumnCouponsByScale(id, codeName, discount / 100, number);
            } else {
                call = apiService.createColumnCoupons(id, codeName, discount, number);
            }
        }
        call.enqueue(callback);
    }

}
