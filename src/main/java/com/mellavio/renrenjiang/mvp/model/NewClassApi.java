/*
 * Declares the Retrofit endpoints behind a channel page, all keyed by a channel id: editor picks,
 * activities, columns, best teachers, banners, short videos and already seen lives. It also
 * declares the mini program payment check. Each method returns a Call that does nothing until
 * enqueued or executed.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewClassApi {
    /**
     * This path and the activities path have no leading slash, so Retrofit resolves them against
     * the base URL's path, whereas the others start at the host root. The two kinds agree only
     * when the base URL has no path of its own.
     */
    @GET("api/v3/channels/{channel_id}/editor")
    Call<EditorBean> getChannelEditorPicks(@Path("channel_id") int channelId,
                                           @Query("type") String type,
                                           @Query("page") int page,
                                           @Query("pageSize") int pageSize);

    @GET("api/v3/channels/{channel_id}/activities")
    Call<ChannelActivitysResult> getChannelActivities(@Path("channel_id") int channelId,
                                                      @Query("type") String type,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize);
    @GET("/api/v3/channels/{channel_id}/columns")
    Call<ChannelColumnsResult> getChannelColumns(@Path("channel_id") int channelId, @Query("page") int page);

    @GET("/api/v3/channels/{channel_id}/best_teachers")
    Call<ChannelTeachersResult> getChannelBestTeachers(@Path("channel_id") int channelId, @Query("page") int page);

    /**
     * The id is written straight after "channel" in one path segment, so channelId 7 requests
     * /api/v2/banners/channel7/list.
     */
    @GET("/api/v2/banners/channel{channelId}/list")
    Call<MainRecommendBannerBean> getChannelBanners(@Path("channelId") int channelId);

    // 短视频接口
    @GET("/api/v3/tiny/tags/recommends")
    Call<ChannelShortVideoResult> getChannelShortVideos(@Query("channel_id") int channelId, @Query("page") int pageNumber);

    /**
     * The channel id sits in the path while filter and page are query parameters, unlike the short
     * video call above, which sends the channel as a query parameter.
     */
    @GET("/api/v3/channels/{channel_id}/activity/seen")
    Call<LiveSeenResult> getChannelSeenLives(@Path("channel_id") int channelId,
                                             @Query("filter") String filter,
                                             @Query("page") int page);

    /** Whether the mini program payment of the target with this relay id went through (JSON "success"). */
    @GET("/api/v3/pay/wxlite/result")
    Call<String> checkPayResult(@Query("target_id") int targetId,
                                @Query("target_type") String targetType,
                                @Query("relay_id") long relayId);
}
