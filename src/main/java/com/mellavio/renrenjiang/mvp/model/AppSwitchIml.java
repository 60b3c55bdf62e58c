/*
 * Wraps the remote switch service defined by the AppSwitch Retrofit interface, with one method per
 * named key such as app_home_show_order or rrj_presale. Every method gets a service proxy from the
 * RetrofitManager singleton and enqueues an asynchronous call, so results arrive later through a
 * Retrofit callback. Most methods take that callback from the caller and keep no state.
 * isWxliteSwitchOn is the exception: it stores its result in an instance field that later calls
 * return. Besides reading switches, the class also fetches share info and posts a switch value.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.util.Log;

import com.mellavio.renrenjiang.model.bean.NewVersionBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSwitchIml {
    /**
     * Cache for isWxliteSwitchOn, written only from that method's callbacks. A new instance starts
     * at false, so its first isWxliteSwitchOn call returns false whatever the server says.
     */
    boolean wxliteSwitchOn = false;

    // Returns the value cached from the previous request; the new request updates it asynchronously.
    public boolean isWxliteSwitchOn(String classname){
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchWxProgram("show_wxlite_switch", classname)
                .enqueue(new Callback<WXprogramResultBean>() {
                    @Override
                    public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {

                        // The switch counts as on only when the body exists and show_wxlite_switch
                        // equals exactly "1". A value such as "true", "01" or an empty string
                        // resets the cache to false.
                        if (response.body()!=null
                                && response.body().getShow_wxlite_switch()!=null
                                && "1".equals(response.body().getShow_wxlite_switch())) {
                            wxliteSwitchOn = true;
                        } else {
                            wxliteSwitchOn = false;
                        }
                        Log.d("appswitch", "请求微信小程序开关----" + wxliteSwitchOn);
                    }

                    @Override
                    public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
                        // A network or parsing failure also resets the cache to false, so later
                        // isWxliteSwitchOn calls report off until a reply with "1" arrives.
                        wxliteSwitchOn = false;
                    }
                });
        return wxliteSwitchOn;
    }

    /**
     * The fetch methods from here on only start the request. The caller's callback gets the raw
     * Retrofit response and must read the value itself. Those typed ResultBean share
     * getSwitchResult and differ only in the key string.
     */
    public void fetchHomeShowOrder(String className, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("app_home_show_order",className).enqueue(callback);
    }

    /**
     * Uses getSwitchNewVersion with the android_applive_new key, so the callback gets a
     * NewVersionBean rather than a ResultBean.
     */
    public void fetchAppLiveVersion(String versionName, Callback<NewVersionBean> newVersionBeanCallback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchNewVersion("android_applive_new", versionName).enqueue(newVersionBeanCallback);
    }

    public void fetchNewFeatureSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("show_app_new_feature",version).enqueue(callback);
    }

    public void fetchNormalLiveTxSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("app_normal_live_use_tx",version).enqueue(callback);
    }

    public void fetchAppShow618Switch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("appshow618",version).enqueue(callback);
    }

    public void fetchMyVideoSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("Show_my_video",version).enqueue(callback);
    }
    public void fetchSpringFestivalSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("app_show_springfestival",version).enqueue(callback);
    }
    public void fetchLivingBindShowSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("app_living_bindshow",version).enqueue(callback);
    }
    public void fetchCampShowSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("camp_show_switch",version).enqueue(callback);
    }

    public void fetchColumnAllowBuySwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("column_allow_buy_activity",version).enqueue(callback);
    }

    public void fetchIndexVideoMoreSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("appindex_videomore",version).enqueue(callback);
    }

    public void fetchTinyCoursePlayVideoSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("home_tiny_course_playvideo",version).enqueue(callback);
    }

    public void fetchTinyCreateShowSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("tiny_create_show_switch",version).enqueue(callback);
    }

    public void fetchNewClassifySwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("show_new_classify",version).enqueue(callback);
    }

    public void fetchLiveFreePreviewMinutes(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("live_free_preview_minutes",version).enqueue(callback);
    }

    public void fetchVideoSeriesBuySwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("videoseries_buyswitch",version).enqueue(callback);
    }

    /**
     * Not a switch lookup: the version argument alone goes to getColumnShareInfo, and the reply is
     * a ShareWxprageemScocholbean.
     */
    public void fetchShareWxprogram(String version, Callback<ShareWxprageemScocholbean> wxprageemScocholbeanCallback){
        RetrofitManager.getInstance().create(AppSwitch.class).getColumnShareInfo(version).enqueue(wxprageemScocholbeanCallback);
    }
    /**
     * Same shape as fetchShareWxprogram, but calls getActivityShareInfo.
     */
    public void fetchShareWxprogramById(String version, Callback<ShareWxprageemScocholbean> wxprageemScocholbeanCallback){
        RetrofitManager.getInstance().create(AppSwitch.class).getActivityShareInfo(version).enqueue(wxprageemScocholbeanCallback);
    }
    public void fetchClipVideoModeSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("app_clipvideo_mode_show",version).enqueue(callback);
    }

    /**
     * Keys read through getSwitchWxProgram come back as WXprogramResultBean, the same type
     * isWxliteSwitchOn reads its flag from.
     */
    public void fetchSmallPusherMode(String version, Callback<WXprogramResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchWxProgram("small_pusher_mode",version).enqueue(callback);
    }
    public void fetchSmallColumnPriceLimit(String version, Callback<WXprogramResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchWxProgram("small_column_price_limit",version).enqueue(callback);
    }
    public void fetchPrivateTeachSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("privateteach_show_switch",version).enqueue(callback);
    }
    /**
     * Requests the same key as isWxliteSwitchOn but hands the response to the caller and leaves
     * the cached wxliteSwitchOn field untouched.
     */
    public void fetchWxliteSwitchResult(String version, Callback<WXprogramResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchWxProgram("show_wxlite_switch",version).enqueue(callback);
    }
    public void fetchGlobalWxlite(String version, Callback<WXprogramResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchWxProgram("global_wxlite",version).enqueue(callback);
    }

    /**
     * Posts a value rather than reading one. getSwitchPlain takes the switch name first and the
     * JSON second, the reverse of this method's parameter order, and the reply arrives as a plain
     * String.
     */
    public void postSwitchValue(String switchJson,String switchName, Callback<String> callback){

        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchPlain(switchName, switchJson).enqueue(callback);
    }
    /** The presale schedule (a JSON string in rrj_presale). */
    public void fetchPresaleSwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("rrj_presale",version).enqueue(callback);
    }
    public void fetchHolidayApplySwitch(String version, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(AppSwitch.class).getSwitchResult("app_holiday_apply",version).enqueue(callback);
    }
}
