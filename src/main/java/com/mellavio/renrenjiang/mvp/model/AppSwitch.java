/*
 * Declares the Retrofit calls for system switches, app version checks and share info for
 * activities and columns.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AppUpgradeBean;
import com.mellavio.renrenjiang.model.bean.NewVersionBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * app切换
 */

public interface AppSwitch {

    /**
     * Four methods here request the same switch endpoint with the same include and user_id query
     * keys, differing only in the type the reply is converted to.
     */
    @GET("api/v3/system/switch")
    public Call<NewVersionBean> getSwitchNewVersion(@Query("include") String include, @Query("user_id") String user_id);


    //小程序开关
    @GET("api/v3/system/switch")
    public Call<WXprogramResultBean> getSwitchWxProgram(@Query("include") String include, @Query("user_id") String user_id);

    /**
     * platform fills the path and version goes as a query key, so "android" gives
     * api/v3/system/android/check_app_version.
     */
    @GET("api/v3/system/{platform}/check_app_version")
    public Call<AppUpgradeBean> checkAppVersion(@Path("platform") String platform, @Query("version") String version);


    @GET("api/v3/system/switch")
    public Call<String> getSwitchPlain(@Query("include") String include, @Query("user_id") String user_id);

    @GET("api/v3/system/switch")
    public Call<ResultBean> getSwitchResult(@Query("include") String include, @Query("user_id") String user_id);


    //课程分享信息
    @GET("api/v3/channels/activity/{activity_id}")
    public Call<ShareWxprageemScocholbean> getActivityShareInfo(@Path("activity_id") String activity_id);


    /**
     * The column counterpart of getActivityShareInfo, converting the reply to the same bean type.
     */
    @GET("api/v3/channels/column/{column_id}")
    public Call<ShareWxprageemScocholbean> getColumnShareInfo(@Path("column_id") String column_id);



}
