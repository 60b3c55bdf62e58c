/*
 * Fetches the switch settings, with include and user_id sent as query parameters; a null for
 * either leaves that key out.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AppStatuSwichBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 切换控制数据获取
 */

public interface ApiStatusSwich {

    @GET("api/v3/system/switch")
    public Call<AppStatuSwichBean> getAppSwitch(@Query("include") String include, @Query("user_id") String user_id);
}
