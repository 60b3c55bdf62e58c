/*
 * Fetches one trade's revenue-distribution detail, putting the int trade id into the path
 * api/v3/trade/{id}/detail.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.RevenueDistributionResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiWallet {

    /**
     * 查询收益分配详情
     *
     * @param tradeId
     * @return
     */
    @GET("api/v3/trade/{id}/detail")
    public Call<RevenueDistributionResult> getTradeDetail(@Path("id") int tradeId);
}
