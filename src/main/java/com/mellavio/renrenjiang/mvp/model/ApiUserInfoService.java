/*
 * Declares the Retrofit calls for a user's columns and the related data: listing and editing
 * columns, gifts, coupons, cash withdrawal, packets, courses, documents, exercise blocks and log
 * upload. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it; one Call object can run only once. Several methods hit the same endpoint with
 * different parameter or return types, so the method chosen decides both the query sent and how
 * the reply is converted. Relative paths resolve under the base URL's path, and leading-slash
 * paths restart at the host root.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivityVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.ApplycashBingBean;
import com.mellavio.renrenjiang.model.bean.ColumnCollageBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.CouponBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.MarketingContentBean;
import com.mellavio.renrenjiang.model.bean.MealListBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.PacketDis;
import com.mellavio.renrenjiang.model.bean.PushCountBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SignMealBean;
import com.mellavio.renrenjiang.model.bean.TeacherInfoBean;
import com.mellavio.renrenjiang.model.bean.TrailerLastBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.UserInfoColumBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 个人主页
 */

public interface ApiUserInfoService {

    /**
     * 获取用户的系列课列表
     *
     * @param userId
     * @return
     */
    @GET("/api/v2/columns")
    public Call<UserInfoColumBean> getUserColumns(@Query("user_id") String userId,
                                                  @Query("page") String page);


    /**
     * The user id is URL-encoded into the path, so "42" gives api/v2/users/42/column_count. A null
     * id is rejected by Retrofit with an exception, and the count comes back as raw text.
     */
    @GET("api/v2/users/{user_id}/column_count")
    public Call<String> getUserColumnCount(@Path("user_id") String user_id);

    /**
     * 微信公众号推送通知
     *
     * @param pushId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/push/push_wechat_message")
    public Call<ResultBean> pushWechatMessage(@Query("user_id") String user_id,
                                              @Field("push_id") String pushId,
                                              @Field("push_type") String push_type);

    /**
     * 微信公众号推送通知数量
     *
     * @param push_id
     * @return
     */
    @GET("/api/v3/push/wx_push_count")
    public Call<PushCountBean> getWxPushCount(@Query("push_id") String push_id,
                                              @Query("push_type") String push_type);


    /**
     * 体验课回放的视频数据
     *
     * @param activityId
     * @return
     */
    @GET("api/v3/activities/{activityId}/activity_video_info")
    public Call<ActivityVideoInfoBean> getActivityVideoInfo(@Path("activityId") int activityId);

    /**
     * 获取云录课回放地址
     *
     * @param activityId 课程id
     * @return
     */
    @GET("api/v3/activities/{activityId}/live_preview_url")
    public Call<TryItBean> getLivePreviewUrl(@Path("activityId") int activityId);


    /**
     * 获取某个系列课的 活动列表
     *
     * @param columnId
     * @return
     */
    @GET("api/v2/columns/{column_id}/activities")
    public Call<MyTrailerListBean> getColumnActivityList(@Path("column_id") String columnId, @Query("page") int page);

    /**
     * 将活动加入到专辑里面
     *
     * @param columnId    专辑id
     * @param activityIds activityIds ids是多个id用逗号隔开
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/columns/{column_id}/add_activities")
    public Call<String> addActivitiesToColumn(@Path("column_id") String columnId, @Field("activity_ids") String activityIds);


    /**
     * 将活动移除专辑
     *
     * @param columnId   专辑id
     * @param activityId activityId ids是多个id用逗号隔开
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/columns/{column_id}/remove_activity")
    public Call<String> removeActivityFromColumn(@Path("column_id") String columnId, @Field("activity_id") String activityId);

    /**
     * 获取提现验证账号
     *
     * @param
     * @return
     */
    @GET("api/v3/users/user_money_account")
    public Call<ApplycashBingBean> getUserMoneyAccount();

    /**
     * 删除专辑
     *
     * @param columnId
     * @return
     */
    @POST("api/v2/columns/{column_id}/delete")
    public Call<String> deleteColumn(@Path("column_id") String columnId);


    /**
     * 请求提现
     *
     * @param cash
     * @return
     */
    @GET("api/v2/pay/apply_cash")
    public Call<String> applyCash(@Query("cash") String cash,
                                  @Query("channel") String channel,
                                  @Query("openid") String openid,
                                  @Query("realname") String realname
    );

    /**
     * 获取赠送课程
     *
     * @param activityId
     * @return
     */
    @GET("api/v3/given/activity/{activityId}/ungiven")
    public Call<GiveBean> getUngivenActivityGift(@Path("activityId") int activityId);

    /**
     * 获取赠送专辑
     *
     * @param columnId
     * @return
     */
    @GET("api/v3/given/column/{columnId}/ungiven")
    public Call<GiveBean> getUngivenColumnGift(@Path("columnId") int columnId);


    /**
     * 获取系列课已结束的课程列表
     *
     * @param userId
     * @return
     */
    @GET("api/v2/columns/{column_id}/finished_activities")
    public Call<MyTrailerListBean> getFinishedActivities(@Path("column_id") String userId, @Query("page") int page);


    /**
     * 获取系列课信息
     *
     * @param columnId
     * @return
     */
    @GET("/api/v2/columns/{columnId}/last_activity")
    public Call<TrailerLastBean> getLastActivity(@Path("columnId") String columnId);


    /**
     * 删除抵用券
     *
     * @param couponCode
     * @return
     */
    @POST("api/v2/coupons/{coupon_id}/delete")
    public Call<String> deleteCoupon(@Path("coupon_id") String couponCode);


    /**
     * 保存试看时长
     */
    @POST("api/v3/activities/{activityId}/preview_time/save")
    public Call<String> savePreviewTime(@Path("activityId") int activity_id, @Query("preview_time") long preview_time);


    /**
     * Fetches the full column resource that the other column calls work on. include is sent as a
     * query parameter whose value the server interprets, and a null include omits it.
     */
    @GET("/api/v2/columns/{column_id}")
    public Call<ColumnDetailBean> getColumnDetail(@Path("column_id") String column_id, @Query("include") String include);

    /**
     * Takes no parameters, so every call asks the same endpoint, and the reply is converted to
     * MarketingContentBean.
     */
    @GET("/api/v3/system/toast")
    public Call<MarketingContentBean> getSystemToast();


    /**
     * Uses the same endpoint as getColumnActivityList but adds activity_sort. Because its path
     * starts with a slash, it resolves from the host root rather than under the base path. A null
     * sort value drops that parameter.
     */
    @GET("/api/v2/columns/{columnId}/activities")
    public Call<MyTrailerListBean> getColumnActivities(@Path("columnId") String columnId, @Query("activity_sort") String activity_sort, @Query("page") int page);


    /**
     * The argument is named channel in Java but is sent as mobile_type, the same key that
     * getSpecialConfig uses.
     */
    @GET("api/v2/server/is_in_whitelist")
    public Call<String> checkWhitelist(@Query("mobile_type") String channel);

    /**
     * Calls the same switch endpoint as the AppSwitch and ApiStatusSwich methods, but takes an int
     * user_id and has a leading slash. It therefore resolves from the host root, and its reply is
     * left as text.
     */
    @GET("/api/v3/system/switch")
    public Call<String> getSystemSwitch(@Query("include") String include, @Query("user_id") int user_id);

    /**
     * The reply is kept as text, so the caller does the parsing; a null mobileType omits the query
     * key.
     */
    @GET("api/v2/server/special_conf_in_mobile")
    public Call<String> getSpecialConfig(@Query("mobile_type") String mobileType);


    /**
     * The column id goes into the path, and the answer arrives as raw text for the caller to read.
     */
    @GET("api/v2/columns/{column_id}/is_subscribed")
    public Call<String> isColumnSubscribed(@Path("column_id") String columnId);


    /**
     * Paged by the page query value. The activity id is a String here, so any text given is
     * URL-encoded into the path.
     */
    @GET("api/v2/activities/{activity_id}/coupons")
    public Call<com.mellavio.renrenjiang.model.bean.CouponBean> getActivityCoupons(@Path("activity_id") String activity_id, @Query("page") int page);

    /**
     * Posts to the same accessible endpoint as ApiTrailerSubscribeService.checkActivityAccessible,
     * with three differences: it takes the id as a String, resolves under the base URL's path
     * instead of the host root, and returns the reply as text instead of an ItemBean.
     */
    @POST("api/v3/activities/{activity_id}/accessible")
    public Call<String>
    checkActivityAccessibleByName(@Path("activity_id") String activity_id);

    /**
     * The parameter named to is the value sent as the page number.
     */
    @GET("api/v2/columns/{column_id}/prevue_activities")
    public Call<MyTrailerListBean> getPrevueActivities(@Path("column_id") String column_id, @Query("page") int to);

    /**
     * Coupons of a column, paged like getActivityCoupons; pageIndex is sent as page.
     */
    @GET("api/v2/columns/{column_id}/coupons")
    public Call<CouponBean> getColumnCoupons(@Path("column_id") String id, @Query("page") int pageIndex);

    /**
     * The Java argument include is sent under the filter query key. The user id is an int here,
     * unlike the String id in getUserShow.
     */
    @GET("/api/v3/shower/{userId}")
    public Call<TeacherInfoBean> getTeacherInfo(@Path("userId") int id, @Query("filter") String include);

    /**
     * The String id is URL-encoded into the path, so "7" yields api/v3/users/7/show under the base
     * path.
     */
    @GET("api/v3/users/{id}/show")
    public Call<ShowBean> getUserShow(@Path("id") String uid);

    @POST("/api/v1/system/upload/appLog")
    public Call<String> uploadAppLog( @Query("u") int user_id,@Query("apptype") String apptype,@Body okhttp3.RequestBody file);

    /** A group-buy (collage) of a column: its members and the time left. */
    @GET("/api/v3/collages/{group_id}")
    public Call<ColumnCollageBean> getCollageDetail(@Path("group_id") int groupId);

    /** A packet (meal) of columns sold together. */
    @GET("/api/v3/packets/{packet_id}")
    public Call<SignMealBean> getMealDetail(@Path("packet_id") int packetId);

    /**
     * Lists the columns a packet bundles, keyed by the same packet_id that getMealDetail and
     * getPacketDiscount use.
     */
    @GET("/api/v3/packets/{packet_id}/columns")
    public Call<MealListBean> getMealList(@Path("packet_id") int packetId);

    /** The discounts that apply when buying the packet. */
    @GET("/api/v3/packets/{packet_id}/discount")
    public Call<PacketDis> getPacketDiscount(@Path("packet_id") int packetId);

    /** All courses of a column, a page at a time. */
    @GET("/api/v3/columns/{column_id}/courses")
    public Call<CourseBean> getColumnCourses(@Path("column_id") int columnId, @Query("page") int page);

    /** The courses of one partition of a column; partition_id -1 means the whole column. */
    @GET("/api/v3/columns/{column_id}/courses")
    public Call<CourseBean> getPartitionCourses(@Path("column_id") int columnId, @Query("page") int page,
                                                @Query("partition_id") int partitionId);

    /** The documents (source files) attached to a column, a page at a time. */
    @GET("/api/v3/columns/{column_id}/documents")
    public Call<com.mellavio.renrenjiang.model.bean.DocumentSourceBean> getColumnDocuments(@Path("column_id") int columnId, @Query("page") int page);

    /** The exercise blocks (homework) published to a column's group, a page at a time. */
    @GET("/api/v3/groups/{group_id}/blocks")
    public Call<com.mellavio.renrenjiang.model.bean.BlockList> getBlockList(@Path("group_id") int groupId, @Query("page") int page);
}
