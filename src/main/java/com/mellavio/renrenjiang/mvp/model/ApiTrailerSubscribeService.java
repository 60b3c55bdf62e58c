package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.TrailerSubscribeMoodsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 课程接口
 */

public interface ApiTrailerSubscribeService {

    /**
     * 检查课程是否可加入
     * @param activity_id
     * @return
     */
    @POST("/api/v3/activities/{activity_id}/accessible")
    public Call<ItemBean> checkActivityAccessible(@Path("activity_id") int activity_id);

    /**
     * 预约课程
     * @param activity_id
     * @return
     */
    @POST("/api/v3/activities/{activity_id}/reservation")
    public Call<ItemBean> reserveActivity(@Path("activity_id") int activity_id);

    /**
     * 结束直播
     * @param activity_id
     * @return
     */
    @POST("/api/v3/activities/{activity_id}/finish")
    public Call<String> finishActivity(@Path("activity_id") int activity_id);

    /**
     * 增加直播热度
     * @param activity_id
     * @return
     */
    @POST("/api/v3/activities/{activity_id}/increase_popularity")
    public Call<TrailerSubscribeMoodsBean> increasePopularity(@Path("activity_id") int activity_id,
                                                              @Query("c") String c);

    /**
     * 我参加的直播和回复
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/v3/activities/mine")
    public Call<String> getMyActivities(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取用户的系列课列表
     * @param user_id
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/v2/columns")
    public Call<String> getColumnsByUser(@Query("user_id") int user_id, @Query("page") int page, @Query("pageSize") int pageSize);

    /** The documents attached to the courses of a column, a page at a time. */
    @GET("/api/v3/columns/{column_id}/course_documents")
    Call<com.mellavio.renrenjiang.model.bean.DocumentSourceBean> getCourseDocuments(@Path("column_id") int columnId, @Query("page") int page);

    /** The coupons the lecturer hands out in a course, for a viewer to claim. */
    @GET("/api/v2/cart/{activityId}/coupons/distribute")
    Call<com.mellavio.renrenjiang.model.bean.Double12Bean> getDistributedCoupons(@Path("activityId") int activityId);
}
