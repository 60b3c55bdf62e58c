/*
 * Fetches a column's promotion for an activity through ApiPayService, and enqueues the call so the
 * result arrives only through the given callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.PromotionBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class PayModel {
    public void getPromotion(Callback<PromotionBean> retrofitCallback,
                             int column_id, int activity_id) {
        RetrofitManager.getInstance()
                .create(ApiPayService.class)
                .getPromotion(column_id, activity_id)
                .enqueue(retrofitCallback);
    }
}
