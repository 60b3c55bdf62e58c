/*
 * Declares the main page's data endpoints: system switches, banners, channel and recommendation
 * lists, paged live, hot and record lists, free shows, tiny-course suggestions, paid checks,
 * coming-soon previews, column details, interest-channel lecturers, batch following, and managed
 * item details. Several list endpoints map a bare JSON array straight to List<...> with no wrapper
 * bean. Paths with a leading "/" resolve from the host root, and the rest resolve against the base
 * URL's path.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ActivityIsPayBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.TinyCourseShowBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 功能描述：主界面数据获取接口文件
 */

public interface ApiMainPageService {

    //获取系统开关
    @GET("/api/v3/system/switch")
    Call<MainActivityBean> getSwitchActivity(@Query("include") String statistics, @Query("user_id") int user_id);
    /**
     * Requests the same switch resource as getSwitchActivity, with the same include and user_id
     * queries, but parses the reply into TinyCourseShowBean. Its path has no leading "/", unlike
     * getSwitchActivity's.
     */
    @GET("api/v3/system/switch")
    Call<TinyCourseShowBean> getSwitchTinyCourse(@Query("include") String statistics, @Query("user_id") int user_id);

    //从后台获取首页banner背景图
    @GET("api/v2/banners/home_banner_201904/list")
    Call<MainRecommendBannerBean> getHomeBanners();

    //首页推荐（banner）
    @GET("api/v2/banners/home_recommend_2104/list")
    Call<MainRecommendBannerBean> getRecommendBanners();

    //首页的频道列表
    @GET("/api/v3/channels/list")
    Call<List<MainRecommndChannelBean>> getChannelList();

    //首页正在直播列表
    @GET("/api/v3/home/liveRecommends")
    Call<List<MainHotBean.HotBean>> getLiveRecommends(@Query("page") int page, @Query("pageSize") int pagerSize);

    //首页热门列表
    @GET("/api/v3/home/hotRecommends")
    Call<List<MainHotBean.HotBean>> getHotRecommends(@Query("page") int page, @Query("pageSize") int pagerSize,@Query("filter") String filter);
    //首页录播列表
    @GET("/api/v3/home/recordRecommends")
    Call<List<MainHotBean.HotBean>> getRecordRecommends(@Query("page") int page, @Query("pageSize") int pagerSize);


    //首页免费直播列表
    @GET("api/v3/holiday/activity/free/show")
    Call<LiveListBean> getFreeShowList(@Query("pageSize") int pagerSize, @Query("label") String label, @Query("rand") boolean rand);

    //首页微课列表
    @GET("/api/v3/home/recommend/tiny")
    Call<List<ShortVideoBean>> getTinyRecommends();

    //首页精选课程列表
    @GET("/api/v3/home/recommend/seen")
    Call<List<ActivitiesBean>> getSeenRecommendations(@Query("filter") String filter, @Query("label") String label);

    //首页推荐频道列表
    @GET("/api/v3/home/columnRecommends")
    Call<List<MainRecommndChannelBean>> getColumnRecommends();

    //首页微课猜你喜欢
    @GET("api/v3/tiny/recommend/home/interest")
    Call<ShortVideoPageBean> getInterestTinyVideos(@Query("user_id") int userId, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and returns its answer in a ResultBean.
     */
    @GET("api/v3/activities/exist_living")
    Call<ResultBean> checkLivingExists();

    /**
     * 获取私教课程推荐
     */
    @GET("api/v3/home/ptRecommends")
    Call<String> getPtRecommends(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same route as getPtRecommends but sends no page or pageSize query. Both read the body as a
     * raw String.
     */
    @GET("api/v3/home/ptRecommends")
    Call<String> getPtRecommendList();

    /**
     * activityId is an int path segment, so 7 gives api/v3/activities/7/is_pay.
     */
    @GET("api/v3/activities/{activityId}/is_pay")
    Call<ActivityIsPayBean> checkActivityPaid(@Path("activityId") int activityId);

    /**
     * 获取已订阅的预告列表
     */
    @GET("api/v3/activities/subscribed/preview/list")
    Call<ComingSoonResult> getComingSoonPreview();
    /**
     * column_id is a String path value, so passing null makes Retrofit throw
     * IllegalArgumentException when the call is built.
     */
    @GET("/api/v2/columns/{column_id}")
    Call<ColumnBean> getColumnDetail
    (
            @Path("column_id") String column_id
    );

    /** Lecturers and courses recommended for the interest channels channel_ids ("3,7,9"). */
    @GET("/api/v3/channels/recommend/teachers")
    Call<com.mellavio.renrenjiang.model.bean.ChannelBean> getRecommendChannel(@Query("channel_ids") String channelIds);

    /** The user follows every lecturer of shower_ids ("3,7,9") at once. */
    @retrofit2.http.POST("/api/v3/followships/batch_subscribe")
    Call<com.mellavio.renrenjiang.model.bean.CommitUserIds> commitUserIds(@Query("shower_ids") String showerIds,
                                                                          @Query("user_id") String userId);

    /** The columns ("column") or private lessons ("privateteach") that the user manages, with their review state. */
    @GET("/api/v3/manage/details")
    Call<List<com.mellavio.renrenjiang.model.bean.ManageDetailBean>> getManageDetailList(@Query("type") String type,
                                                                                          @Query("user_id") String userId);
}
