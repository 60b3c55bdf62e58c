/*
 * Retrofit service for activity endpoints: reservation pages, behavior logging, activity detail as
 * a raw string, and marking a Tencent upload complete. Paths starting with a slash resolve from
 * the host root; the upload-complete path has none, so it resolves relative to the base URL's
 * path.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivitiesReservationBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiActivity {

    @GET("/api/v3/activities/reservation/{activityId}")
    Call<ActivitiesReservationBean> getReservation(
            @Path("activityId") int activityId,
            @Query("page") int page
    );

    /**
     * Every log field travels as a query parameter of the POST, not in a request body.
     */
    @POST("/api/v3/es/user_behavior_log")
    Call<String> logUserBehavior(@Query("user_id") int userId, @Query("app_type") String app_type,
                                 @Query("function_name") String function_name, @Query("action_name") String action_name,
                                 @Query("action_result") String action_result, @Query("action_remark") String action_remark,
                                 @Query("action_param1") String action_param1, @Query("action_param2") String action_param2,
                                 @Query("action_param3") String action_param3);


    @GET("/api/v2/activities/{activity_id}")
    Call<String> getActivityDetail(@Path("activity_id") String activityID);


    @POST("api/v3/activities/{activity_id}/tencent/upload/complete")
    Call<String> completeTencentUpload(@Path("activity_id") String activity_id);
}
