/*
 * Turns HomeV2Mode's asynchronous results into callbacks on a home-screen listener. Each request
 * method enqueues one call with fixed paging (page 1, size 10 or 12), except requestHotCourses,
 * which takes a page. On reply it passes the response body to one specific listener method, and
 * any transport failure goes to onLoadError. requestTabs reports to tabListener and every other
 * request reports to listener, so the matching setter must run before the reply arrives.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import com.mellavio.renrenjiang.model.bean.HomeV2TabBean;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeV2Presenter extends BasePresenter {

    /**
     * Created once per presenter and reused by every request method; it holds no fields.
     */
    private final HomeV2Mode model = new HomeV2Mode();

    /**
     * Receives every result except the tab list; setListener must be called before those requests,
     * because the callbacks call it directly.
     */
    private HomeV2Listener listener;
    /**
     * Receives only requestTabs results; HomeViewFragment registers itself here in initViews.
     */
    private HomeV2Listener1 tabListener;

    public HomeV2Presenter() {
    }

    public void requestBanner(int channel_id) {
        model.loadBanner(new Callback<MainRecommendBannerBean>() {
            @Override
            public void onFailure(Call<MainRecommendBannerBean> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<MainRecommendBannerBean> call, Response<MainRecommendBannerBean> response) {
                // Only this request checks for a null body, as on a non-2xx reply. In that case it
                // shows a network-busy toast, and neither onBannerLoaded nor onLoadError fires.
                if (response.body() != null) {
                    MainRecommendBannerBean recommendBannerBean = response.body();
                    listener.onBannerLoaded(recommendBannerBean);
                } else {
                    ToastUtil.showToast("网络繁忙，请稍后重试");
                }
            }
        }, channel_id);

    }

    /**
     * Model call is findFreePlanets, first page of 10.
     */
    public void requestHotAuthPlanets() {
        model.loadHotAuthPlanets(new Callback<HotAuthPlanetsBean>() {
            @Override
            public void onFailure(Call<HotAuthPlanetsBean> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<HotAuthPlanetsBean> call, Response<HotAuthPlanetsBean> response) {
                // The body is passed on even when null, here and in every request below, so
                // listener methods must handle a null bean.
                HotAuthPlanetsBean hotAuthPlanetsBean = response.body();
                listener.onFreePlanetsLoaded(hotAuthPlanetsBean);
            }
        }, 1, 10);
    }

    /**
     * A success or a failure goes to tabListener, never to listener.
     */
    public void requestTabs() {
        model.loadTabs(new Callback<HomeV2TabBean>() {
            @Override
            public void onFailure(Call<HomeV2TabBean> call, Throwable t) {
                tabListener.onLoadError();
            }

            @Override
            public void onResponse(Call<HomeV2TabBean> call, Response<HomeV2TabBean> response) {
                HomeV2TabBean homeV2TabBean = response.body();
                tabListener.onTabsLoaded(homeV2TabBean);
            }
        });
    }

    /**
     * Calls findHotAuthPlanets for page 1 of 10 and delivers the result to onHotAuthPlanetsLoaded.
     */
    public void requestRecommendPlanets() {
        model.loadRecommendPlanets(new Callback<HotAuthPlanetsBean>() {
            @Override
            public void onFailure(Call<HotAuthPlanetsBean> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<HotAuthPlanetsBean> call, Response<HotAuthPlanetsBean> response) {
                HotAuthPlanetsBean hotAuthPlanetsBean = response.body();
                listener.onHotAuthPlanetsLoaded(hotAuthPlanetsBean);
            }
        }, 1, 10);
    }

    /**
     * The model calls findHotPlanets, yet the result is delivered to onJoinedPlanetsLoaded.
     */
    public void requestPlanetList() {
        model.loadPlanetList(new Callback<HotAuthPlanetsBean>() {
            @Override
            public void onFailure(Call<HotAuthPlanetsBean> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<HotAuthPlanetsBean> call, Response<HotAuthPlanetsBean> response) {
                HotAuthPlanetsBean hotAuthPlanetsBean = response.body();
                listener.onJoinedPlanetsLoaded(hotAuthPlanetsBean);
            }
        }, 1, 10);
    }

    /**
     * Asks for 12 items instead of 10 and reports them through onPremiumCoursesLoaded.
     */
    public void requestLiveRecommends(int type_id) {
        model.loadLiveRecommends(new Callback<List<LiveRecommendsBean>>() {
            @Override
            public void onFailure(Call<List<LiveRecommendsBean>> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<List<LiveRecommendsBean>> call, Response<List<LiveRecommendsBean>> response) {
                List<LiveRecommendsBean> liveRecommendsBean = response.body();
                listener.onPremiumCoursesLoaded(liveRecommendsBean);
            }
        }, type_id, 1, 12);
    }

    public void requestLiveRecommendsWithParams(int type_id) {
        // Sent empty, so the request carries only type_id and paging (page 1, size 10); the result
        // goes to onHotLivesLoaded.
        HashMap<String, Object> optionalParams = new HashMap<>();

        model.loadLiveRecommendsWithParams(new Callback<List<LiveRecommendsBean>>() {
            @Override
            public void onFailure(Call<List<LiveRecommendsBean>> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<List<LiveRecommendsBean>> call, Response<List<LiveRecommendsBean>> response) {
                List<LiveRecommendsBean> liveRecommendsBean = response.body();
                listener.onHotLivesLoaded(liveRecommendsBean);
            }
        }, type_id, 1, 10, optionalParams);
    }

    /**
     * The only request whose page the caller chooses, so the view can load further ranked pages of
     * 10.
     */
    public void requestHotCourses(int type_id, int page) {
        model.loadHotCourses(new Callback<HotCourseBean>() {
            @Override
            public void onFailure(Call<HotCourseBean> call, Throwable t) {
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call<HotCourseBean> call, Response<HotCourseBean> response) {
                HotCourseBean hotCourseBean = response.body();
                listener.onHotCoursesLoaded(hotCourseBean);
            }
        }, type_id, page, 10);
    }

    public void setListener(HomeV2Listener homeV2Listener) {
        this.listener = homeV2Listener;
    }

    /**
     * Needed before requestTabs' reply arrives, or the callback has no receiver.
     */
    public void setTabListener(HomeV2Listener1 tabListener) {
        this.tabListener = tabListener;
    }

}
