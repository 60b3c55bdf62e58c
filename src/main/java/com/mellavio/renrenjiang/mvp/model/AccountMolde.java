/*
 * Account model that builds an ApiAccounService proxy from the shared RetrofitManager instance on
 * each call and enqueues the request, so the caller's Retrofit Callback gets the result
 * asynchronously. It keeps no state and does no checking of phone or code values.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class AccountMolde {

    public void destroyAccount(Callback<ItemBean> callBack) {
        RetrofitManager.getInstance().create(ApiAccounService.class).destroyAccount().enqueue(callBack);

    }


    /**
     * 获取收入信息
     */
    public void getTotalIncome(Callback<CashBean> callback) {
        RetrofitManager.getInstance().create(ApiAccounService.class).getTotalIncome().enqueue(callback);
    }

    public void bindPhone(Callback<ItemBean> callBack, String phone, String vcode) {
        // The callback comes first here but the service takes only phone and vcode, in that order.
        RetrofitManager.getInstance().create(ApiAccounService.class).bindPhone(phone, vcode).enqueue(callBack);

    }


    public void sendSms(Callback<ItemBean> callback, String phone) {
        RetrofitManager.getInstance().create(ApiAccounService.class).sendSms(phone).enqueue(callback);
    }
}
