/*
 * Fetches each section of the recommend home screen and hands the result to an IMainRecommendView,
 * and also routes a tapped home item to the screen that shows it. Each load method makes one
 * asynchronous request through MainRecommendModel, HttpUtils or AppSwitchIml. Several first read a
 * server-side switch for the current user and fetch the content only when that switch is "1" or 1;
 * otherwise they pass null to the view so it can treat the section as empty. All the failure
 * callbacks are empty, so the view hears nothing when a request fails. The fields are set once in
 * the constructor and never reassigned, so the load methods share no changing state and can be
 * called in any order or repeated.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.AppFindShortvideoShow;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.TinyCourseShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.EventCouponActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.HomeDouble12Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainNewRecommendPresenter extends BasePresenter {

    /**
     * Receives every loaded result. Only loadHomeLiving checks it for null before calling; every
     * other callback calls it directly.
     */
    private IMainRecommendView view;
    private MainRecommendModel model;
    /**
     * Used only to look up the current user id through AppContext.getUserId. Some calls read the
     * id from MellavioApplication.getContext() instead, so both contexts must resolve the same
     * user.
     */
    private Context context;
    /**
     * Client for the server-side switches that gate the short video, slide live, coming soon and
     * home living sections.
     */
    private AppSwitchIml appSwitch;

    /**
     * Creates its own model and switch client. No request is sent until a load method is called.
     */
    public MainNewRecommendPresenter(IMainRecommendView view, Context context){
        this.view = view;
        this.model = new MainRecommendModel();
        this.context = context;
        this.appSwitch = new AppSwitchIml();
    }

    /**
     * Runs two requests in a chain. It first reads the home_tiny_course_show setting for the
     * current user, then fetches the short video list only when that setting is enabled. A missing
     * body or a disabled flag both end in appendShortVideos(null).
     */
    public void loadTinyCourseShow(){
        model.getTinyCourseShow(new Callback<TinyCourseShowBean>() {
            @Override
            public void onResponse(Call<TinyCourseShowBean> call, Response<TinyCourseShowBean> response) {
                TinyCourseShowBean result = response.body();
                if (result == null) {
                    view.appendShortVideos(null);
                    return;
                }
                // Persists the raw flag string, which may be null, under home_tiny_course_show in
                // the private "pref" file. Because commit() writes synchronously, the stored value
                // is current before the branch below runs.
                SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("home_tiny_course_show", result.getHome_tiny_course_show());
                edit.commit();

                // Only the exact string "1" enables the list; null, "0" or "true" all take the
                // else branch. Putting the constant first avoids a NullPointerException when the
                // getter returns null.
                if("1".equals(result.getHome_tiny_course_show())) {
                    model.getShortVideoList(new Callback<List<ShortVideoBean>>() {
                        @Override
                        public void onResponse(Call<List<ShortVideoBean>> call, Response<List<ShortVideoBean>> response) {
                            // The body can be null on an unsuccessful reply, and it is passed on
                            // as null, the same value a disabled flag produces.
                            List<ShortVideoBean> shortVideos = response.body();
                            view.appendShortVideos(shortVideos);
                        }

                        @Override
                        public void onFailure(Call<List<ShortVideoBean>> call, Throwable t) {

                        }
                    });
                }else{
                    view.appendShortVideos(null);
                }
            }

            @Override
            public void onFailure(Call<TinyCourseShowBean> call, Throwable t) {

            }
        }, "home_tiny_course_show", AppContext.getUserId(context));
    }

    /**
     * The switch reply arrives as a JSON string and is mapped onto AppFindShortvideoShow. The page
     * request is sent only when its app_find_shortvideo_show field equals "1"; in every other case
     * showShortVideos(null) is called.
     */
    public void loadShortVideos() {
        appSwitch.postSwitchValue(AppContext.getUserId(context) + "",
                "app_find_shortvideo_show", new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Gson returns null for a null or empty string, so a missing body falls
                        // into the else branch through the bean != null check.
                        AppFindShortvideoShow bean = new Gson().fromJson(response.body(), AppFindShortvideoShow.class);
                        if (bean != null && "1".equals(bean.getApp_find_shortvideo_show())) {
                            // 首页微视频
                            model.getShortVideoPage(new Callback<ShortVideoPageBean>() {
                                @Override
                                public void onResponse(Call<ShortVideoPageBean> call,
                                                       Response<ShortVideoPageBean> response) {
                                    // The local list starts as null so that a reply without a body
                                    // reaches the view as null, just as a disabled switch does.
                                    List shortVideos = null;
                                    if (response.body() != null) {
                                        shortVideos = response.body().getList();
                                    }
                                    view.showShortVideos(shortVideos);
                                }

                                @Override
                                public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {

                                }
                            }, AppContext.getUserId(MellavioApplication.getContext()), 10);
                        } else {
                            view.showShortVideos(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }


    /**
     * Fills the same view slot as loadRecommendBanners through showBanners. If both are called,
     * the reply that arrives last decides what is shown.
     */
    public void loadBanner(){
        model.getHomeBanners(new Callback<MainRecommendBannerBean>() {
            @Override
            public void onResponse(Call<MainRecommendBannerBean> call, Response<MainRecommendBannerBean> response) {
                MainRecommendBannerBean result = response.body();
                view.showBanners(result);
            }

            @Override
            public void onFailure(Call<MainRecommendBannerBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the editor picks as a raw string rather than through the model, so the reply has to be
     * parsed here.
     */
    public void loadBoutique(){
        String url = HttpUtils.editorRecommendsUrl();
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    // Wraps the raw reply as the value of a boutique key so that Gson can map it
                    // onto MainBoutiqueBean. For example, a reply of [a,b] becomes
                    // {"boutique":[a,b]}, and getBoutique() then returns those two entries.
                    String json = "{\"boutique\":" + response + "}";
                    MainBoutiqueBean result = new Gson().fromJson(json, MainBoutiqueBean.class);
                    if (result != null) {
                        // A reply of null or an empty string leaves result null, which takes the
                        // else branch and clears the section.
                        view.showBoutiqueList(result.getBoutique());
                    } else {
                        view.showBoutiqueList(null);
                    }
                } else {
                    view.showBoutiqueList(null);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, new String[0]);
    }

    /**
     * Passes the channel list through unchanged; it is null when the reply has no body.
     */
    public void loadChannels(){
        model.getRecommendChannels(new Callback<List<MainRecommndChannelBean>>() {
            @Override
            public void onResponse(Call<List<MainRecommndChannelBean>> call, Response<List<MainRecommndChannelBean>> response) {
                List<MainRecommndChannelBean> result = response.body();
                view.showChannels(result);
            }

            @Override
            public void onFailure(Call<List<MainRecommndChannelBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the app_show_slide_live switch, parsing the reply with org.json rather than Gson. A
     * null body, or a JSONException from a missing or non-numeric key, ends without any call to
     * the view, so the section keeps whatever it showed before.
     */
    public void loadSlideLive() {
        // 是否显示团体直播
        appSwitch.postSwitchValue(AppContext.getUserId(context) + "",
                "app_show_slide_live", new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                boolean app_show_slide_live = false;
                                // Only the value 1 turns on the live activity list. Any other
                                // number, such as 0 or 2, leads to showActivities(null).
                                if (obj.getInt("app_show_slide_live") == 1) {
                                    app_show_slide_live = true;
                                }
                                if (app_show_slide_live) {
                                    // 加载直播滚动
                                    model.getActivities("normal", "living", new Callback<List<ActivitiesBean>>() {
                                        @Override
                                        public void onResponse(Call<List<ActivitiesBean>> call,
                                                               Response<List<ActivitiesBean>> response) {
                                            // The list of currently live activities goes to the
                                            // view as received, including null when the reply has
                                            // no body.
                                            List<ActivitiesBean> activities = response.body();
                                            view.showActivities(activities);
                                        }

                                        @Override
                                        public void onFailure(Call<List<ActivitiesBean>> call, Throwable t) {

                                        }
                                    });
                                } else {
                                    view.showActivities(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Same handling as loadBanner, but fetched from the recommend banner endpoint.
     */
    public void loadRecommendBanners(){
        model.getRecommendBanners(new Callback<MainRecommendBannerBean>() {
            @Override
            public void onResponse(Call<MainRecommendBannerBean> call, Response<MainRecommendBannerBean> response) {
                MainRecommendBannerBean result = response.body();
                view.showBanners(result);
            }

            @Override
            public void onFailure(Call<MainRecommendBannerBean> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the app_home_show_order switch, which is returned as a ResultBean. Coming-soon content
     * is fetched only when that value is exactly "1"; otherwise showComingSoon(null) is called.
     */
    public void loadComingSoon(){
        appSwitch.fetchHomeShowOrder(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null && "1".equals(response.body().getApp_home_show_order())) {
                    model.getComingSoon(new Callback<ComingSoonResult>() {
                        @Override
                        public void onResponse(Call<ComingSoonResult> call, Response<ComingSoonResult> response) {
                            view.showComingSoon(response.body());
                        }

                        @Override
                        public void onFailure(Call<ComingSoonResult> call, Throwable t) {

                        }
                    });
                } else {
                    // The cast fixes which showComingSoon overload receives the null. The same
                    // pattern is used for showPrivateHome and showLiveList.
                    view.showComingSoon((ComingSoonResult)null);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * The three hot loaders pass the same trailing arguments, 1 and 6. They differ only in the
     * model endpoint they call and in the view method that receives the list: showHotRanking,
     * showHotSection or showHotGrid.
     */
    public void loadHotList(){
        model.getHotListByPrice(new Callback<List<MainHotBean.HotBean>>() {
            @Override
            public void onResponse(Call<List<MainHotBean.HotBean>> call, Response<List<MainHotBean.HotBean>> response) {
                List<MainHotBean.HotBean> result = response.body();
                view.showHotRanking(result);
            }

            @Override
            public void onFailure(Call<List<MainHotBean.HotBean>> call, Throwable t) {

            }
        }, 1, 6);
    }

    public void loadHotTabs() {
        model.getHotList(new Callback<List<MainHotBean.HotBean>>() {
            @Override
            public void onResponse(Call<List<MainHotBean.HotBean>> call, Response<List<MainHotBean.HotBean>> response) {
                List<MainHotBean.HotBean> result = response.body();
                view.showHotSection(result);
            }

            @Override
            public void onFailure(Call<List<MainHotBean.HotBean>> call, Throwable t) {

            }
        }, 1, 6);
    }

    public void loadHotRanking() {
        model.getHotRanking(new Callback<List<MainHotBean.HotBean>>() {
            @Override
            public void onResponse(Call<List<MainHotBean.HotBean>> call, Response<List<MainHotBean.HotBean>> response) {
                List<MainHotBean.HotBean> result = response.body();
                view.showHotGrid(result);
            }

            @Override
            public void onFailure(Call<List<MainHotBean.HotBean>> call, Throwable t) {

            }
        }, 1, 6);
    }

    /**
     * The home config reply is a raw string. It is wrapped under the homesmartcouser key so that
     * Gson can map it onto HomePrivateBean, in the same way loadBoutique wraps its reply.
     */
    public void loadHomePrivate(){
        model.getMainPageConfig(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body()!=null){
                    String json = "{\"homesmartcouser\":" + response.body() + "}";
                    HomePrivateBean result = new Gson().fromJson(json, HomePrivateBean.class);
                    view.showPrivateHome(result);
                }else{
                    view.showPrivateHome((HomePrivateBean)null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * Forwards position and position_id unchanged. The view gets the image bean from the reply, or
     * null when there is no body.
     */
    public void loadActivity(String position, int position_id) {
        model.getMainActivity(new Callback<MainActivityBean>() {
            @Override
            public void onResponse(Call<MainActivityBean> call, Response<MainActivityBean> response) {
                view.showActivityImage(response.body() != null ? response.body().getImageBean() : null);
            }

            @Override
            public void onFailure(Call<MainActivityBean> call, Throwable t) {

            }
        }, position, position_id);
    }

    // 推荐直播位置
    public void loadHomeLiving(final boolean refresh) {
        // Reads the app_homeliving switch and, when it equals 1, fetches the live list. The
        // refresh argument is captured and passed unchanged to showLiveList on both the enabled
        // and the disabled paths. A null body or a JSON error ends without a view call.
        appSwitch.postSwitchValue(AppContext.getUserId(context) + "",
                "app_homeliving", new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                boolean app_homeliving = false;
                                if (obj.getInt("app_homeliving") == 1) {
                                    app_homeliving = true;
                                }

                                if (app_homeliving) {
                                    // 首页直播
                                    model.getLiveList(new Callback<LiveListBean>() {
                                        @Override
                                        public void onResponse(Call<LiveListBean> call, Response<LiveListBean> response) {
                                            // Unlike the other loaders, both paths here check that
                                            // the view is set before calling it.
                                            if (view != null) {
                                                view.showLiveList(refresh, response.body());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<LiveListBean> call, Throwable t) {

                                        }
                                    }, 4, "activity618", true);
                                } else {
                                    if (view != null) {
                                        view.showLiveList(refresh, (LiveListBean)null);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * The page number is passed into the URL builder. The reply is parsed directly into
     * HomepageBoutiqueBean without the key wrapping that loadBoutique needs, and a null reply
     * reaches the view as null.
     */
    public void loadHomeBoutique(int page){
        HttpUtils.enqueueStringGet(HttpUtils.recommendColumnsPage(page), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                HomepageBoutiqueBean result = null;
                if(response!=null) {
                    result = new Gson().fromJson(response, HomepageBoutiqueBean.class);
                }
                view.showHomeBoutique(result);
            }

            @Override
            public void onFailure(String error) {

            }
        }, new String[0]);
    }

    public void loadHot(int page){
        // Computed before the request so that the callback can tell the view whether this reply is
        // the first page. For example, loadHot(1) leads to showHotPage(true, ...), while
        // loadHot(3) leads to showHotPage(false, ...).
        final boolean first = page == 1;
        // Builds the URL from the page, the value 18 and the string "all".
        HttpUtils.enqueueStringGet(HttpUtils.hotRecommendsUrl(page, 18, "all"), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    // Wraps the reply under a hot key so that Gson can map it onto MainHotBean,
                    // following the same pattern as loadBoutique.
                    String json = "{\"hot\":" + response + "}";
                    MainHotBean result = new Gson().fromJson(json, MainHotBean.class);
                    view.showHotPage(first, result.getHot());
                } else {
                    view.showHotPage(first, null);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, new String[0]);
    }

    // 首页跳转广告
    public static void openTarget(final Context context, String type, final int id,
                                  String url, String title) {
        // Static, so the router works without a presenter instance. It compares the type string
        // exactly and case-sensitively, and it does nothing for an unknown type. Because
        // type.equals is called directly, type must not be null. The id is used by every branch
        // except Link, Double11 and Holiday.
        if (type.equals("Activity")) {
            // 活动直播广告
            Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
            intent.putExtra("activity_id", id);
            context.startActivity(intent);
        } else if (type.equals("User")) {
            // The user screen receives a bean with only the user id filled in.
            UserItemBean bean = new UserItemBean();
            bean.setUserId(id);
            Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
            intent.putExtra("userBean", bean);
            context.startActivity(intent);
        } else if (type.equals("Column")) {
            // 专栏
            Intent intent = new Intent(context, UserColumnDetailActivity.class);
            // The column screen receives a ColumnsBean that carries only the id and an empty
            // creator object.
            ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
            ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
            columnBean.setId(id);
            columnBean.setCreator(creatorBean);
            intent.putExtra("columnBean", columnBean);
            context.startActivity(intent);
        } else if (type.equals("Service")) {
            // 服务
            Intent intent = new Intent(context, ServiceDetailActivity.class);
            intent.putExtra("serviceID", id);
            context.startActivity(intent);
        } else if (type.equals("Link")) {
            Intent intent = new Intent(context, ActionWebActivity.class);
            // A null or empty title is replaced by a fixed placeholder string. The url is
            // forwarded as given, even when it is null.
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title", title);
            } else {
                intent.putExtra("title", "标题");
            }
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else if (type.equals("Privateteach")) {
            // 1v1
            Intent intent = new Intent(context, PrivetaStuDetailActivity.class);
            intent.putExtra("plid", id);
            context.startActivity(intent);
        } else if (type.equals("Channel")) {
            // 频道
            final MainRecommendModel model = new MainRecommendModel();
            model.getRecommendChannels(new Callback<List<MainRecommndChannelBean>>() {
                @Override
                public void onResponse(Call<List<MainRecommndChannelBean>> call,
                                       Response<List<MainRecommndChannelBean>> response) {
                    List<MainRecommndChannelBean> channels = response.body();
                    if (channels != null) {
                        // 频道对应位置
                        int position = 0;
                        for (MainRecommndChannelBean bean : channels) {
                            if (bean.getId() == id) {
                                Intent intent = new Intent(context, ChildChannelActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                // The child screen gets the whole formatted channel list plus the
                                // index of the chosen channel, both inside one bundle stored under
                                // intent_data.
                                bundle.putSerializable("channel_msg", new ChannelDatasBean().formatting(channels));
                                intent.putExtra("intent_data", bundle);
                                context.startActivity(intent);
                                // Returning on the first match means that if the same id appears
                                // twice, the earliest index is used.
                                return;
                            }
                            position++;
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<MainRecommndChannelBean>> call, Throwable t) {

                }
            });
        } else if (type.equals("Double11")) {
            // Double11 and Holiday each open a fixed screen with no extras.
            Intent intent = new Intent(context, EventCouponActivity.class);
            context.startActivity(intent);
        } else if (type.equals("Holiday")) {
            // 双12节日活动
            Intent intent = new Intent(context, HomeDouble12Activity.class);
            context.startActivity(intent);
        }
    }
}
