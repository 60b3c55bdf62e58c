/*
 * Retrofit service for a child channel's detail screen: hot teachers, paged columns, and two
 * activity lists. getChannelActivities and getLiveSeen hit the same
 * channels/{channelId}/activities path with the same parameters and differ only in the bean the
 * response is parsed into, so the type query value is what separates the two requests. Page, page
 * size and type are all passed as strings, and every path is relative to the base URL.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiChildDetail {
    /**
     * 子频道热门老师
     * GET     api/v3/channels/{channelId}/hot_teachers
     */
    @GET("api/v3/channels/{channelId}/hot_teachers")
    Call<ChannelTeachersResult> getHotTeachers(@Path("channelId") String channelId);


    /**
     * 子频道栏目列表
     * GET     api/v3/channels/{channelId}/columns
     */
    @GET("api/v3/channels/{channelId}/columns")
    Call<ChannelColumnsResult> getChannelColumns(@Path("channelId") String channelId, @Query("page") String page, @Query("pageSize") String pageSize);


    /**
     * 子频道直播列表
     * GET     api/v3/channels/{channelId}/activities
     */
    @GET("api/v3/channels/{channelId}/activities")
    Call<ChannelActivitysResult> getChannelActivities(@Path("channelId") String channelId, @Query("page") String page, @Query("pageSize") String pageSize, @Query("type") String type);

    /**
     * 子频道回播列表
     * GET  api/v3/channels/{channelId}/activities
     */
    @GET("api/v3/channels/{channelId}/activities")
    Call<LiveSeenResult> getLiveSeen(@Path("channelId") String channelId, @Query("page") String page, @Query("pageSize") String pageSize, @Query("type") String type);

}
