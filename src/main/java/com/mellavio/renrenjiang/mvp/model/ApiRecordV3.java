/*
 * Declares the recording-related requests: fetching a push URL, reading video info as a bean or as
 * raw JSON text from the same endpoint, creating a video, reading an activity's shoot options, and
 * fetching a user signature by user id.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.VideoPushUrlResult;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRecordV3 {

    /**
     * 获得推流地址
     */
    @GET("/api/v3/activities/get_push_url")
    Call<VideoPushUrlResult> getPushUrl(@Query("videoID") String filePath);

    @GET("/api/v1/videos/info.json")
    Call<WatchVideoInfoBean> getVideoInfo(@Query("video_id") int videoId);

    /**
     * 回传json   结果
     */
    @GET("/api/v1/videos/info.json")
    Call<String> getVideoInfoJson(@Query("video_id") int videoId);


    /**
     * No parameters are declared, so this POST carries an empty body, and the reply is typed as a
     * String.
     */
    @POST("/api/v1/videos.json")
    Call<String> createVideo();

    /*
        拍摄配置
     */
    @GET("/api/v2/activities/{activityId}/shoot_options")
    Call<String> getShootOptions(@Path("activityId") int activityId);

    @GET("/api/v3/users/{userID}/get_user_sig")
    Call<LoginInfoResponse> getUserSig(@Path("userID") int userID);

}
