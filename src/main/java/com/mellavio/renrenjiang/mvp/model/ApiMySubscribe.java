/*
 * Declares two paged GET requests, one for the user's subscribed activities and one for subscribed
 * columns, each sending the page number as a query parameter.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface ApiMySubscribe {

    @GET("api/v3/activities/subscribed")
    Call<MyTrailerListBean> getSubscribedActivities(@Query("page") int page);

    @GET("api/v2/columns/subscribed")
    Call<ColumnBean> getSubscribedColumns(@Query("page") int page);
}
