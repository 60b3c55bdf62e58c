/*
 * Enqueues one ApiWallet request for a funding id and delivers the parsed
 * RevenueDistributionResult through the caller's Callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.RevenueDistributionResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class WalletModel {

    public void getTradeDetail(Callback<RevenueDistributionResult> listener,int funding_id) {
        RetrofitManager.getInstance().create(ApiWallet.class)
                .getTradeDetail(funding_id)
                .enqueue(listener);
    }
}
