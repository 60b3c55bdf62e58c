/*
 * Retrofit declaration that fetches a column's promotion, with the column id in the path and the
 * activity id as a query parameter.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.PromotionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiPayService {
    @GET("/api/v2/columns/{column}/find_promotion")
    Call<PromotionBean> getPromotion(@Path("column") int col, @Query("activity_id") int activityId);
}
