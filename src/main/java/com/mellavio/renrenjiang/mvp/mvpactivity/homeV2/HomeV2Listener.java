/*
 * Declares the callbacks that deliver home-screen results: one per kind of content, plus
 * onLoadError for a failed request. An implementer gets whichever callbacks its requests trigger
 * and can leave the rest empty.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;

import java.util.List;

public interface HomeV2Listener {
    void onHotLivesLoaded(List<LiveRecommendsBean> result);

    void onPremiumCoursesLoaded(List<LiveRecommendsBean> result);

    void onJoinedPlanetsLoaded(HotAuthPlanetsBean result);

    void onHotAuthPlanetsLoaded(HotAuthPlanetsBean result);
    void onHotCoursesLoaded(HotCourseBean result);
    void onFreePlanetsLoaded(HotAuthPlanetsBean result);
    void onBannerLoaded(MainRecommendBannerBean result);
    void onLoadError();

}
