/*
 * Sends the home screen's network requests asynchronously through Retrofit. Each method builds a
 * service proxy from the shared RetrofitManager instance and enqueues one call, and the caller's
 * callback gets the result or the failure. No state is kept between calls, so the methods can run
 * in any order and more than once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import com.mellavio.renrenjiang.model.bean.HomeV2TabBean;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.model.NewClassApi;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.List;
import java.util.Map;

import retrofit2.Callback;

public class HomeV2Mode {

    /**
     * Goes through NewClassApi, while every other method here uses ApiHomeV2Service; channel_id is
     * passed on unchanged.
     */
    public void loadBanner(Callback<MainRecommendBannerBean> callback, int channel_id) {
        RetrofitManager.getInstance().create(NewClassApi.class)
                .getChannelBanners(channel_id).enqueue(callback);
    }

    /**
     * Despite its name, this calls findFreePlanets; the presenter sends the result to
     * onFreePlanetsLoaded.
     */
    public void loadHotAuthPlanets(Callback<HotAuthPlanetsBean> callback, int page, int pageSize) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .findFreePlanets(page, pageSize).enqueue(callback);
    }

    public void loadAuthPlanets(Callback<HotAuthPlanetsBean> callback, int page, int pageSize) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .findJoinedPlanets(page, pageSize).enqueue(callback);
    }

    public void loadTabs(Callback<HomeV2TabBean> callback) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class).getHomeTab().enqueue(callback);
    }

    /**
     * Calls findHotAuthPlanets, and loadPlanetList below calls findHotPlanets, so trace data by
     * the service method rather than the method name.
     */
    public void loadRecommendPlanets(Callback<HotAuthPlanetsBean> callback, int page, int pageSize) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .findHotAuthPlanets(page, pageSize).enqueue(callback);
    }

    public void loadPlanetList(Callback<HotAuthPlanetsBean> callback, int page, int pageSize) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .findHotPlanets(page, pageSize).enqueue(callback);
    }

    public void loadLiveRecommends(Callback<List<LiveRecommendsBean>> callback, int type_id, int page, int pageSize) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .getHotRecommends(type_id, page, pageSize).enqueue(callback);
    }

    /**
     * Like loadLiveRecommends, but it calls getLiveRecommends, a different service method, and
     * passes the extra params map through.
     */
    public void loadLiveRecommendsWithParams(Callback<List<LiveRecommendsBean>> callback, int type_id, int page, int pageSize, Map<String, Object> params) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .getLiveRecommends(type_id, page, pageSize, params).enqueue(callback);
    }

    /**
     * Fetches ranked courses with getRankColumn; page and pageSize go through untouched, so the
     * caller decides paging.
     */
    public void loadHotCourses(Callback<HotCourseBean> callback, int type_id, int page, int pageSize) {
        RetrofitManager.getInstance().create(ApiHomeV2Service.class)
                .getRankColumn(type_id, page, pageSize).enqueue(callback);
    }

}
