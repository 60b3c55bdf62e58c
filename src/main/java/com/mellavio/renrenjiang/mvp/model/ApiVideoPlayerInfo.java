/*
 * Declares the Retrofit calls used around live and recorded video playback: live status and
 * viewers, course detail, courseware, sharing, video visit and leave reports, the post-live course
 * list and study-time reporting. Every method returns an unstarted Call that runs once it is
 * executed or enqueued. Several report actions are POSTs that put all their data in query
 * parameters and carry no body. Many replies are typed as String, so their parsing stays with the
 * caller. Every path starts with a slash, so each resolves from the host root of the base URL
 * rather than under its path.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.LiveEndList;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.LiveVideoPeopleBean;
import com.mellavio.renrenjiang.model.bean.ReportedStudyTime;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getLiveSeen fills the channel_id path slot from its argument named activity_id. getLiveEndList
 * pages by offset and limit rather than page, so offset 20 and limit 10 go out as
 * offset=20&limit=10. In reportStudyTime, a null String argument such as actionRemark leaves that
 * key out, while the int values are always sent.
 */
public interface ApiVideoPlayerInfo {
    /**
     * 获取直播当前状态信息
     *
     * @param activity_id
     * @param fliters     filter
     * @return
     */
    @GET("/api/v3/channels/{channel_id}/activity/seen")
    public Call<LiveSeenResult> getLiveSeen(@Path("channel_id") int activity_id,@Query("filter") String fliters);


    /**
     * 转发分享
     *
     */
    @POST("/api/v3/activities/{aid}/share/forward")
    public Call<String> forwardShare(@Path("aid") int aid,@Query("type") String type,@Query("nickname")String nickname,@Query("user_id")int user_id,
                                     @Query("avatar")String avatar);

    /**
     * 获取课程详情
     *
     */
    @GET("/api/v2/activities/{activity_id}")
    public Call<ActivityDetailInfoBean> getActivityDetail(@Path("activity_id") String activity_id);


    /**
     * 举报录播视频
     *
     */
    @POST("/api/v1/videos/inform.json")
    public Call<String> informVideo(@Query("video_id") int video_id);


    /**
     * 录播离开退出观看
     *
     */
    @POST("/api/v1/videos/leave")
    public Call<String> leaveVideo(@Query("video_id") int video_id);

    /**
     * 录播视频访问计数
     *
     */
    @POST("/api/v1/videos/visit")
    public Call<String> recordVideoVisit(@Query("video_id") int video_id);

    /**
     * 获取课件信息
     * @param activity_id
     * @return
     */
    @GET("/api/v3/im/ppt/{activity_id}")
    public Call<String> getPptInfo(@Path("activity_id") String activity_id);

    /**
     * 获取课件目录
     * @param activity_id
     * @return
     */
    @GET("/api/v3/im/ppt/{activity_id}/catalog")
    public Call<String> getPptCatalog(@Path("activity_id") String activity_id);

    /** The lecturer's courses shown on the page after a live ends. */
    @GET("/api/v3/users/{user_id}/live_end_activities")
    public Call<LiveEndList> getLiveEndList(@Path("user_id") String userId, @Query("offset") int offset,
                                            @Query("limit") int limit);

    /** Reports watched time; the values go as query parameters, as in the behaviour log. */
    @POST("/api/v3/es/user_study_time")
    public Call<ReportedStudyTime> reportStudyTime(@Query("function_name") String functionName,
                                                   @Query("action_name") String actionName,
                                                   @Query("action_result") int actionResult,
                                                   @Query("action_remark") String actionRemark,
                                                   @Query("action_param1") int actionParam1,
                                                   @Query("app_type") String appType,
                                                   @Query("user_id") int userId);

    /** Who is watching a live activity. */
    @GET("/api/v3/activities/{activity_id}/viewers")
    public Call<LiveVideoPeopleBean> getLiveViewerInfo(@Path("activity_id") int activityId);
}
