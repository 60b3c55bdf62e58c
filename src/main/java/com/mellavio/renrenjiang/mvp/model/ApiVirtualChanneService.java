package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentHeadBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerAlterBean;
import com.mellavio.renrenjiang.model.bean.VirtualChanneCreateBean;
import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualInviteAdvancedBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.model.bean.VirtualSearchBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 虚拟频道
 */

public interface ApiVirtualChanneService {

    /**
     * 频道收益
     *
     * @param channelId
     * @return
     */
    @GET("/api/v3/channels/{channel_id}/channelIncome")
    public Call<VirtualChannelIncomeBean> getChannelIncome(@Path("channel_id") int channelId);

    /**
     * 频道代理人列表
     *
     * @param channelId
     * @return
     */
    @GET("/api/v3/channels/{channel_id}/distributors")
    public Call<VirtualAgentBean> getChannelDistributors(@Path("channel_id") int channelId,@Query("page") int page);

    /**
     * 频道代理人收入列表
     *
     * @param channelId
     * @return
     */
    @GET("/api/v3/channels/{channel_id}/distributorIncomeList")
    public Call<VirtualAgentItemBean> getDistributorIncomeList(@Path("channel_id") int channelId, @Query("user_id")int user_id,@Query("page") int page);


    /**
     * 频道添加讲师
     *
     * @param channelId
     * @param user_id
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/add_user")
    public Call<ItemBean> addChannelUser(@Path("channel_id") int channelId, @Query("user_id")int user_id,
                                        @Query("u") int u,
                                        @Query("apptype") String apptype);

    /**
     * 更新banner
     *
     * @param channelId
     * @param banner_id
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/update_banners")
    public Call<VirtualBannerAlterBean> updateChannelBanners(@Path("channel_id") int channelId, @Query("banner_id")int banner_id,
                                                             @Query("u") int u,
                                                             @Query("apptype") String apptype,
                                                             @Body okhttp3.RequestBody body);

    /**
     * 邀请老师
     *
     * @param channelId
     * @param invite_type 邀请类型
     * @param activity_scale 课程分成比例比如 2-7
     * @param column_scale 系列课分成比例比如 2-7
     * @param service_scale 服务分成比例比如 2-7
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/sendInvitations")
    public Call<VirtualInviteAdvancedBean> sendChannelInvitations(@Path("channel_id") int channelId,  @Query("invite_type")int invite_type, @Query("activity_scale")String activity_scale,
                                                                  @Query("column_scale")String column_scale,@Query("service_scale")String service_scale,
                                                                  @Query("period")String period);


    /**
     * 更新频道
     *
     * @param channelId
     * @return
     */
    @POST("/api/v3/channels/{channel_id}")
    public Call<VirtualChanneCreateBean> updateChannel(@Path("channel_id") int channelId,
                                                       @Query("u") int u,
                                                       @Query("apptype") String apptype,
                                                       @Body okhttp3.RequestBody body);

    /**
     * 查找提送课老师
     *
     * @param channelId
     * @param keyword  作为搜索关键字
     * @return
     */
    @GET("/api/v3/channels/{channel_id}/searchTeacher")
    public Call<VirtualSearchBean> searchChannelTeacher(@Path("channel_id") int channelId,
                                                        @Query("keywords") String keyword);

    /**
     * 移除banner
     *
     * @param channelId
     * @param banner_ids
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/remove_banners")
    public Call<ItemBean> removeChannelBanners(@Path("channel_id") int channelId,
                                                       @Query("banner_ids") String banner_ids,
                                                       @Query("u") int u,
                                                       @Query("apptype") String apptype);

    /**
     * 修改频道名称
     */
    @POST("/api/v3/channels/{channel_id}/update_title")
    public Call<ItemBean> updateChannelTitle(@Path("channel_id") int channelId,
                                             @Query("title") String title,
                                             @Query("u") int u,
                                             @Query("apptype") String apptype);

    /**
     * 创建频道
     *
     * @param body
     * @return
     */
    @POST("/api/v3/channels/create_channel")
    public Call<VirtualChanneCreateBean> createChannel(@Query("u") int u,
                                          @Query("apptype") String apptype,
                                          @Body okhttp3.RequestBody body);


    /**
     * 搜索老师
     *
     * @param keyword 作为搜索关键字
     * @return
     */
    @GET("/api/v2/users/lecturers")
    public Call<virtualSearchNewBean> searchLecturers(@Query("k") String keyword);

    /**
     * 渠道收益信息
     *
     * @param distributeId
     * @return
     */
    @GET("/api/v3/channels/{channel_id}/distributorIncome")
    public Call<VirtualAgentHeadBean> getDistributorIncome(@Path("channel_id") int channelId, @Query("user_id")int distributeId);

    /**
     * 频道讲师
     *
     * @param channelId
     * @param page
     * @return
     */
    @GET("/api/v3/channels/users2")
    public Call<VirtualLecturerListBean> getChannelUsers(@Query("channel") int channelId, @Query("page") int page,
                                                         @Query("u") int u,
                                                         @Query("apptype") String apptype);


    /**
     * 新增banner
     *
     * @param channelId
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/add_banners")
    public Call<VirtualBannerAlterBean> addChannelBanners(@Path("channel_id") int channelId,
                                                                  @Query("u") int u,
                                                                  @Query("apptype") String apptype,
                                                                  @Body okhttp3.RequestBody body);


    /**
     * 添加代理 (user_ids: ids joined with commas, as for removeDistributors)
     */
    @POST("/api/v3/channels/{channel_id}/addDistributors")
    public Call<ItemBean> addChannelDistributors(@Path("channel_id") int channelId,
                                                 @Query("user_ids") String user_ids,
                                                 @Query("u") int u,
                                                 @Query("apptype") String apptype);

    /**
     * 调走代理
     *
     * @param channelId
     * @param user_ids activity_ids ids是多个id用逗号隔开
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/removeDistributors")
    public Call<ItemBean> removeChannelDistributors(@Path("channel_id") int channelId,
                                                                @Query("user_ids") String user_ids);

    /**
     * 频道移除系列课
     *
     * @param columnIds
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/remove_columns")
    public Call<ItemBean> removeChannelColumns(@Path("channel_id") int channelId,
                                                                @Query("column_ids") String columnIds,
                                                                @Query("u") int u,
                                                                @Query("apptype") String apptype);

    /**
     * 展示讲师
     *
     * @param channelId
     * @param user_ids
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/display_user")
    public Call<ItemBean> displayChannelUser(@Path("channel_id") int channelId,
                                             @Query("user_id") int user_ids,
                                                            @Query("u") int u,
                                                            @Query("apptype") String apptype);


    /**
     * 调走讲师
     *
     * @param channelId
     * @param user_ids activity_ids ids是多个id用逗号隔开
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/remove_user")
    public Call<ItemBean> removeChannelUser(@Path("channel_id") int channelId,
                                                                @Query("user_ids") String user_ids,
                                                                @Query("u") int u,
                                                                @Query("apptype") String apptype);

    /**
     * 频道添加系列课
     *
     * @param columnIds column_ids ids是多个id用逗号隔开
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/add_columns")
    public Call<ItemBean> addChannelColumns(@Path("channel_id") int channelId,
                                            @Query("column_ids") String columnIds,
                                            @Query("u") int u,
                                            @Query("apptype") String apptype);

    /**
     * 频道移除直播
     *
     * @param channelId
     * @param activityIds activity_ids ids是多个id用逗号隔开
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/remove_activities")
    public Call<ItemBean> removeChannelActivities(@Path("channel_id") int channelId,
                                                                @Query("activity_ids") String activityIds,
                                                                @Query("u") int u,
                                                                @Query("apptype") String apptype);

    /**
     * 频道添加直播
     *
     * @param channelId
     * @param activityIds activity_ids ids是多个id用逗号隔开
     * @return
     */
    @POST("/api/v3/channels/{channel_id}/add_activities")
    public Call<ItemBean> addChannelActivities(@Path("channel_id") int channelId,
                                                             @Query("activity_ids") String activityIds,
                                                             @Query("u") int u,
                                                             @Query("apptype") String apptype);


}
