/*
 * Declares the home-page live endpoints: prevue and living activity pages filtered by a grades
 * string, popular lecturer subclasses, recommended channels for a time_at value, channel
 * subscription, and the user's subscribed schedule.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.FeaturedCurriculumResult;
import com.mellavio.renrenjiang.model.bean.HomepageLivingBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SubscriptionScheduleChannelResult;
import com.mellavio.renrenjiang.model.bean.TeacherSubclassBeawn;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Prevue and living share their parameters and HomepageLivingBean reply and differ only in route.
 * Their Java parameter grades is sent under the query name filter. subscribeChannels posts every
 * id in one channel_ids query string.
 */
public interface ApiHomepageLiving {
    /**
     *直播预告
     * @param page 页数
     */
    @GET("/api/v3/activities/home/prevue")
    Call<HomepageLivingBean> getPrevueActivities(@Query("filter") String grades, @Query("page") int page);

    /**
     *热门讲师课节
     */
    @GET("/api/v3/system/teacher/subclass")
    Call<TeacherSubclassBeawn> getTeacherSubclasses();

    /**
     *正在直播
     * @param page 页数
     */
    @GET("/api/v3/activities/home/living")
    Call<HomepageLivingBean> getLivingActivities(@Query("filter") String grades, @Query("page") int page);

    /**
     *精选推荐
     */
    @GET("/api/v3/channels/user/recommend")
    Call<FeaturedCurriculumResult> getRecommendedChannels(@Query("time_at") long time_at);

    /**
     *订阅频道
     * @param channel_ids 频道id
     */
    @POST("/api/v3/channels/subscribe")
    Call<ResultBean> subscribeChannels(@Query("channel_ids") String channel_ids);

    /**
     *用户订阅的课程表
     */
    @GET("/api/v3/channels/subscribed")
    Call<SubscriptionScheduleChannelResult> getSubscribedChannels();

}
