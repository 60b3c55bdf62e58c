/*
 * Declares the Retrofit GET endpoints behind the home screen: paged planet lists, per-tab live and
 * hot recommendations, the per-tab rank column and the tab list. Each method only builds a Call,
 * and nothing is sent until the caller executes or enqueues it. Every int argument is sent as a
 * query parameter of the same name, so page and pageSize are passed through to the server
 * unchanged.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import com.mellavio.renrenjiang.model.bean.HomeV2TabBean;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiHomeV2Service {
    @GET("/api/v4/planet/findHotPlanets")
    Call<HotAuthPlanetsBean> findHotPlanets(@Query("page") int page,
                                       @Query("pageSize") int pageSize);

    /**
     * Each entry in the map is added as one more query parameter after tabId, page and pageSize,
     * so callers can attach filters without a new method.
     */
    @GET("/api/v3/home/liveRecommends2")
    Call<List<LiveRecommendsBean>> getLiveRecommends(@Query("tabId") int tabId, @Query("page") int page, @Query("pageSize") int pageSize, @QueryMap Map<String,Object> map);

    @GET("/api/v3/home/hotRecommends2")
    Call<List<LiveRecommendsBean>> getHotRecommends(@Query("tabId") int tabId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/api/v4/planet/findJoineds")
    Call<HotAuthPlanetsBean> findJoinedPlanets(@Query("page") int page,
                                          @Query("pageSize") int pageSize);

    @GET("/api/v4/planet/findHotAuthPlanets")
    Call<HotAuthPlanetsBean> findHotAuthPlanets(@Query("page") int page,
                                          @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and returns the tab set that the per-tab calls below expect as tabId.
     */
    @GET("/api/v3/home/tab")
    Call<HomeV2TabBean> getHomeTab();

    /**
     * Unlike the recommendation calls, this returns a single HotCourseBean wrapper rather than a
     * list.
     */
    @GET("/api/v3/home/rankColumn")
    Call<HotCourseBean> getRankColumn(@Query("tabId") int tabId,
                                      @Query("page") int page,
                                      @Query("pageSize") int pageSize);

    @GET("/api/v4/planet/findFreePlanets")
    Call<HotAuthPlanetsBean> findFreePlanets(@Query("page") int page,
                                             @Query("pageSize") int pageSize);
}
