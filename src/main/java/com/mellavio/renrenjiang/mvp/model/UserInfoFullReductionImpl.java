/*
 * Wraps five server requests that all run the same way: a service proxy for
 * ApiUserInfoFullReductionAct is built from the shared RetrofitManager instance, one call is made
 * with the given ids, and enqueue returns at once. The caller's Callback later receives the
 * response or the failure. No state is kept between calls.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.UserInfoFullList;
import com.mellavio.renrenjiang.model.bean.UserInfoFullReduction;
import com.mellavio.renrenjiang.model.bean.UserInfoSpAddOrDelete;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class UserInfoFullReductionImpl {

    public void removeColumn(Callback<UserInfoSpAddOrDelete> callback, int columnId) {
        RetrofitManager.getInstance().create(ApiUserInfoFullReductionAct.class).getColumnCashback(columnId).enqueue(callback);
    }

    public void addProduct(Callback<UserInfoSpAddOrDelete> callback, int shower_id, int product_id) {
        RetrofitManager.getInstance().create(ApiUserInfoFullReductionAct.class).addToCart(shower_id, product_id).enqueue(callback);
    }

    public void removeProduct(Callback<UserInfoSpAddOrDelete> callback, int shower_id, int product_id) {
        RetrofitManager.getInstance().create(ApiUserInfoFullReductionAct.class).removeFromCart(shower_id, product_id).enqueue(callback);
    }

    public void getFullReduction(Callback<UserInfoFullReduction> callback, int userid) {
        // The second argument is always the fixed string "detail"; only the user id varies.
        RetrofitManager.getInstance().create(ApiUserInfoFullReductionAct.class).getUserCashback(userid, "detail").enqueue(callback);
    }

    public void getFullReductionList(Callback<UserInfoFullList> callback, int columnId) {
        RetrofitManager.getInstance().create(ApiUserInfoFullReductionAct.class).getCart(columnId).enqueue(callback);
    }


}
