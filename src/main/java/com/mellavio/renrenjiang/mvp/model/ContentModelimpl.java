/*
 * Enqueues the string-returning ContentBean requests through the shared RetrofitManager, so the
 * caller's callback gets raw bodies to parse.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ContentModelimpl  {


    public void loadUserInfo(Callback<String> callback, String uid){
        RetrofitManager.getInstance().create(ContentBean.class).getUserInfo(uid).enqueue(callback);
    }
    public void loadColumn(Callback<String> callback, String columnId){
        RetrofitManager.getInstance().create(ContentBean.class).getColumn(columnId).enqueue(callback);
    }
}
