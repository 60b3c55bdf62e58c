/*
 * Retrofit declarations for the user's push connections: listing, creating, updating and deleting
 * them, and starting or stopping one for an activity. Every argument except the path ids is sent
 * as a query parameter, also on the POST calls, and none is sent as a form field or body.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.PushVideoBean;
import com.mellavio.renrenjiang.model.bean.UseRequestResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiVideoPushService {

    @GET("/api/v3/users/conn/list")
    Call<PushVideoBean> listConnections();

    @POST("/api/v3/users/conn/create")
    Call<UseRequestResult> createConnection(@Query("title") String titile, @Query("push_url") String pushurl, @Query("push_code") String pushcode);

    @POST("/api/v3/users/conn/{connId}/update")
    Call<UseRequestResult> updateConnection(@Path("connId") int connId, @Query("title") String titile, @Query("push_url") String pushurl, @Query("push_code") String pushcode);

    @POST("/api/v3/users/conn/{connId}/delete")
    Call<UseRequestResult> deleteConnection(@Path("connId") int connId);

    /**
     * Start and stop put the activity in the path and the connection in the conn_id query
     * parameter.
     */
    @POST("/api/v3/activities/{activityId}/conn/start")
    Call<UseRequestResult> startConnection(@Path("activityId") int activityId, @Query("conn_id") int connId);

    @POST("/api/v3/activities/{activityId}/conn/stop")
    Call<UseRequestResult> stopConnection(@Path("activityId") int activityId, @Query("conn_id") int connId);
}
