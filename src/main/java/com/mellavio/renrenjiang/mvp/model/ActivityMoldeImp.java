/*
 * Activity model that forwards activity requests to ApiActivity through RetrofitManager and hands
 * results to the caller's Callback. Detail and upload-complete calls build the service against
 * AppContext.apiUrl, while reservation and behavior logging use the default RetrofitManager
 * instance. Behavior logging supplies its own callback and ignores the outcome.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesReservationBean;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMoldeImp {

    public void getActivityDetail(Callback<String> callback, String activityId) {
        // Built against AppContext.apiUrl rather than the default instance, so the base URL comes
        // from that setting.
        RetrofitManager.withBaseUrl(AppContext.apiUrl).create(ApiActivity.class).getActivityDetail(activityId).enqueue(callback);

    }

    public void completeTencentUpload(Callback<String> callback, String activity_id){
        RetrofitManager.withBaseUrl(AppContext.apiUrl).create(ApiActivity.class).completeTencentUpload(activity_id).enqueue(callback);
    }

    public void getReservation(int activityId, int page, Callback<ActivitiesReservationBean> callback) {
        RetrofitManager.getInstance().create(ApiActivity.class).getReservation(activityId, page).enqueue(callback);
    }

    public void logUserBehavior(String functionName, String actionName, String actionRemark,
                                String actionResult, String actionParam1, String actionParam2,
                                String actionParam3) {
        // The user id is read from the application context and the app type is fixed to "Android";
        // the service takes result before remark, so actionResult is passed ahead of actionRemark.
        RetrofitManager.getInstance().create(ApiActivity.class).logUserBehavior(AppContext.getUserId(MellavioApplication.getContext()),
                "Android", functionName, actionName, actionResult, actionRemark, actionParam1, actionParam2,
                actionParam3).enqueue(new Callback<String>() {

            // Both handlers are empty, so nothing about success or failure reaches the caller.
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }
        });
    }
}
