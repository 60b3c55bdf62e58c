/*
 * Retrofit service for account endpoints: total income, SMS sending, phone binding and account
 * destruction, with parameters sent as query strings even on POST.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiAccounService {

    @GET("api/v2/users/total_income")
    Call<CashBean> getTotalIncome();

    /**
     * The leading slash makes this path resolve from the host root, not relative to the base URL's
     * path.
     */
    @POST("/api/v3/account/phone/sendSms")
    Call<ItemBean> sendSms(@Query("phone") String phone);

    @POST("api/v3/account/bind/phone")
    Call<ItemBean> bindPhone(@Query("phone") String phone, @Query("vcode") String vcode);

    // 账号销毁
    @POST("api/v3/account/destroy")
    Call<ItemBean> destroyAccount();
}
