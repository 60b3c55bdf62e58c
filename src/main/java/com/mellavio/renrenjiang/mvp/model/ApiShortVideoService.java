/*
 * Declares the short-video requests: recommendation, interest, followed and per-user feeds; single
 * video info; following a user; praise on videos and comments; comment listing and posting;
 * playback logging; series creation and editing with their member videos; punch rankings; teacher
 * coupons; and a fetch of any absolute URL. Several endpoints back more than one method, and those
 * methods differ only in which query or field values they send. Lists of video ids travel as one
 * String in tiny_ids, built by the caller.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CommentInfoList;
import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesPunchRankingBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesVideoIdBean;
import com.mellavio.renrenjiang.model.bean.TeacherFollowConditionResult;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.squareup.okhttp.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiShortVideoService {

    /**
     * All four values are query parameters. A null vid or apptype is left out of the URL.
     */
    @GET("/api/v3/tiny/recommend/feed")
    Call<ShortVideoPageBean> listRecommendFeed(@Query("user_id") int userId,
                                               @Query("page") int page,
                                               @Query("vid") String vid,
                                               @Query("apptype") String apptype);
    @GET("/api/v3/tiny/info")
    Call<ShortVideoInfoBean> getVideoInfo(@Query("tiny_id") int tinyId);

    @GET("/api/v3/tiny/series/user/list")
    Call<ShortVideoSeriesBean> listUserSeries(@Query("page") int page);

    /**
     * tiny_ids carries the whole set of video ids as one String built by the caller.
     * deleteSeriesVideos and sortSeriesVideos use the same shape.
     */
    @POST("/api/v3/tiny/series/constitute/add")
    Call<String> addSeriesVideos(@Query("series_id") int seriesId,
                                 @Query("tiny_ids") String ids);


    @GET("/api/v3/tiny/series/constitute/list")
    Call<ShortVideoPageBean> listSeriesVideos(@Query("series_id") int seriesId,
                                              @Query("page") int page);

    @GET("/api/v3/tiny/recommend/interest")
    Call<ShortVideoPageBean> listInterestVideos(@Query("user_id")String userId,
                                                @Query("page")int page,
                                                @Query("pageSize")int pageSize);
    /**
     * Shares its URL with subscribeUser, which also sends related_activity_id. This form sends
     * only user_id and shower_id.
     */
    @POST("/api/v3/followships/subscribe")
    Call<BaseResult> followShower(@Query("user_id")String userId,
                                  @Query("shower_id")String showerId);

    @POST("/api/v3/followships/subscribe")
    Call<BaseResult> subscribeUser(@Query("user_id")String userId,
                                   @Query("shower_id")String showerId,
                                   @Query("related_activity_id")int activityId);

    /**
     * Praise on comments and praise on videos use separate confirm and cancel URLs, each taking
     * the target id as a String in the query.
     */
    @POST("/api/v3/tiny/comment/praise/confirm")
    Call<BaseResult> confirmCommentPraise(@Query("target_id") String targetId);

    @POST("/api/v3/tiny/comment/praise/cancel")
    Call<BaseResult> cancelCommentPraise(@Query("target_id") String targetId);

    @POST("/api/v3/tiny/praise/confirm")
    Call<BaseResult> confirmVideoPraise(@Query("target_id") String tinyId);

    @POST("/api/v3/tiny/praise/cancel")
    Call<BaseResult> cancelVideoPraise(@Query("target_id")String tinyId);

    @GET("/api/v3/tiny/follow")
    Call<ShortVideoPageBean> listFollowedVideos(@Query("user_id") String user_id,
                                                @Query("page") int page,
                                                @Query("pageSize") int pageSize);

    /**
     * log_collect backs three methods. This one adds wxlite, logVideoActionSource adds su and
     * from, and logVideoPlayback adds the two durations.
     */
    @POST("/api/v3/tiny/log_collect")
    Call<BaseResult> logVideoActionWxlite(@Query("tiny_id")String tinyId,
                                          @Query("action")String event,
                                          @Query("wxlite") int wxlite);

    @POST("/api/v3/tiny/log_collect")
    Call<BaseResult> logVideoActionSource(@Query("tiny_id") String tinyId,
                                          @Query("action") String event,
                                          @Query("su") String su,
                                          @Query("from") String from);

    /**
     * Both durations are longs written as decimal text, so playDuration 15000 and totalDuration
     * 60000 give play_duration=15000&total_duration=60000.
     */
    @POST("/api/v3/tiny/log_collect")
    Call<BaseResult> logVideoPlayback(@Query("tiny_id")String tinyId,
                                      @Query("action")String event,
                                      @Query("play_duration")long playDuration,
                                      @Query("total_duration")long totalDuration);


    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. receiveTeacherCoupon is written the same way.
     */
    @GET("api/v3/holiday/coupons/teacher/condition")
    Call<TeacherFollowConditionResult> getTeacherFollowCondition(@Query("label") String label,
                                                                 @Query("user_id") int userId);

    //交互业务接口
    @GET("/api/v3/tiny/comment/list")
    Call<CommentInfoList> listVideoComments(@Query("user_id")String userId,
                                            @Query("tiny_id")String videoId);
    /**
     * content and tiny_id go in the form body. A null content is dropped from the form rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/comment/self")
    Call<BaseResult> addVideoComment(@Field("content") String content,
                                     @Field("tiny_id") String videoId);

    /**
     * This is the reply form of addVideoComment, on its own /comment/refer URL. refer_id takes
     * commentId and refer_commentator_id takes replyId.
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/comment/refer")
    Call<BaseResult> addVideoReplyComment(@Field("content") String content,
                                     @Field("tiny_id") String videoId,
                                     @Field("refer_id") String commentId,
                                      @Field("refer_commentator_id")String replyId);


    //系列业务接口
    @GET("/api/v3/tiny/series/info")
    Call<UserSeriesInfoDataBean> getSeriesInfo(@Query("series_id")int seriesId,
                                               @Query("filter") String filter);

    @GET("/api/v3/tiny/series/room/list")
    Call<ShortVideoSeriesBean> listUserSeriesRoom(@Query("user_id") int userId,
                                              @Query("page") int page);

    @GET("/api/v3/tiny/series/constitute/unbound")
    Call<ShortVideoPageBean> listUnboundVideos(@Query("page")int page);


    @FormUrlEncoded
    @POST("/api/v3/tiny/delete")
    Call<String> deleteVideo(@Field("id")int id);

    /**
     * createSeriesWithTitle posts to the same URL without serise_type, so the two differ only in
     * whether that field is present.
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/series/create")
    Call<String> createSeries(@Field("title") String title,
                              @Field("serise_type")int seriseType);

    @FormUrlEncoded
    @POST("/api/v3/tiny/series/create")
    Call<String> createSeriesWithTitle(@Field("title") String title);

    @FormUrlEncoded
    @POST("/api/v3/tiny/series/delete")
    Call<String> deleteSeries(@Field("id")int id);

    /**
     * Changes serise_type for the series whose id is given. The title is not sent.
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/series/update")
    Call<String> updateSeries(@Field("id")int id,
                              @Field("serise_type")int seriseType);

    /**
     * series_id and the tiny_ids string go in the query of the POST, so a long id list makes the
     * URL longer.
     */
    @POST("/api/v3/tiny/series/constitute/delete")
    Call<String> deleteSeriesVideos(@Query("series_id")int seriesId,
                                    @Query("tiny_ids") String tids);

    /**
     * Shares its parameter shape with deleteSeriesVideos. Here the id string is posted to the sort
     * URL.
     */
    @POST("/api/v3/tiny/series/constitute/sort")
    Call<String> sortSeriesVideos(@Query("series_id")int seriesId,
                                  @Query("tiny_ids") String ids);

    /**
     * Shares its URL with listUserSeries and adds user_id to name whose series are listed.
     */
    @GET("/api/v3/tiny/series/user/list")
    Call<ShortVideoSeriesBean> listSeriesOfUser(@Query("user_id")int userId,
                                                @Query("page") int page);

    @GET("/api/v2/columns")
    Call<ColumnBean> listUserColumns(@Query("user_id") int userId,
                                     @Query("page") int page);

    //系列打卡相关方法
    @GET("/api/v3/tiny/series/submission/general/rank")
    Call<ShortVideoSeriesPunchRankingBean> getSeriesPunchRanking(@Query("series_id") int seriesId,
                                                                 @Query("page") int page);
    
    @GET("/api/v3/tiny/series/constitute/id")
    Call<ShortVideoSeriesVideoIdBean> getSeriesVideoIds(@Query("series_id") int seriesId);


    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    @POST("api/v3/holiday/coupons/teacher/receive")
    Call<String> receiveTeacherCoupon(@Query("coupon_id")int couponId);

    /**
     * Shares its URL with listVideosByFilter and adds user_id and pageSize to page and filter.
     */
    @GET("/api/v3/tiny/user/list")
    Call<ShortVideoPageBean> listUserVideos(@Query("page")int page,
                                            @Query("filter") String filter,
                                            @Query("user_id")int userId,
                                            @Query("pageSize")int pageSize);

    @GET("/api/v3/tiny/user/list")
    Call<ShortVideoPageBean> listVideosByFilter(@Query("page")int page,
                                                @Query("filter") String filter);

    /**
     * Posts tiny_id in the query to publish one video. The reply is a String.
     */
    @POST("/api/v3/tiny/publish")
    Call<String> publishVideo(@Query("tiny_id")int tinyId);

}
