/*
 * Thin wrappers that build the video push service from the shared Retrofit instance and enqueue
 * one request each, so each result arrives asynchronously on the caller's callback. No state is
 * kept between calls.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import com.mellavio.renrenjiang.model.bean.PushVideoBean;
import com.mellavio.renrenjiang.model.bean.UseRequestResult;
import com.mellavio.renrenjiang.mvp.model.ApiVideoPushService;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ApiVideoPushImp {
    /**
     * Enqueues the deleteConnection request for the given platform id; the reply is a plain
     * request result.
     */
    public void getPlatformPushInfo(int platform,Callback<UseRequestResult> callback){
        RetrofitManager.getInstance().create(ApiVideoPushService.class)
        .deleteConnection(platform)
        .enqueue(callback);
    }

    public void createVideoPush(String userToken ,String name ,String description,Callback<UseRequestResult> callback){
        RetrofitManager.getInstance().create(ApiVideoPushService.class)
        .createConnection(userToken, name, description)
        .enqueue(callback);
    }

    public void updatePush(int id ,String userToken ,String name ,String description,Callback<UseRequestResult> callback){
        RetrofitManager.getInstance().create(ApiVideoPushService.class)
        .updateConnection(id, userToken, name, description)
        .enqueue(callback);
    }

    public void getPushVideo(Callback<PushVideoBean> callback){
        // Lists the connections; the reply parses into a PushVideoBean rather than a plain result.
        RetrofitManager.getInstance().create(ApiVideoPushService.class)
            .listConnections()
            .enqueue(callback);
    }

    //参加活动
    public void joinActivity(int actId,  int platformId, Callback<UseRequestResult> callback){
        // Joining an activity enqueues startConnection with the activity and platform ids.
        RetrofitManager.getInstance().create(ApiVideoPushService.class)
            .startConnection(actId,platformId)
                .enqueue(callback);
    }
    //退出活动
    public void leaveActivity(int actId, int platformId, Callback<UseRequestResult> callback){
        // Leaving enqueues stopConnection with the same pair of ids used to join.
        RetrofitManager.getInstance().create(ApiVideoPushService.class)
            .stopConnection(actId,platformId)
                .enqueue(callback);
    }

}
