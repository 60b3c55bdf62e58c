/*
 * Loads the user's subscribed trailers and subscribed columns one page at a time: each method
 * creates an ApiMySubscribe proxy from the RetrofitManager singleton, passes the page number and
 * enqueues the call with the caller's callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class MySubscribeListModelImpl implements IMySubscribeListModel {
    @Override
    public void loadSubscribedTrailers(Callback<MyTrailerListBean> callback , int page) {
        RetrofitManager.getInstance().create(ApiMySubscribe.class).getSubscribedActivities(page).enqueue(callback);
    }

    @Override
    public void loadSubscribedColumns(Callback<ColumnBean> callback, int page) {
        RetrofitManager.getInstance().create(ApiMySubscribe.class).getSubscribedColumns(page).enqueue(callback);
    }


    /**
     * No state is held here, so there is nothing to free.
     */
    @Override
    public void release() {

    }

}
