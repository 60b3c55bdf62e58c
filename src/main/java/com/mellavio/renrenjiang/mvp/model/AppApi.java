/*
 * Looks up information for an IP address through three GET calls.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.OverseasBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ip信息查询
 */

public interface AppApi {

    /**
     * Resolves under the base URL's path, whereas the full http URL on the next method bypasses
     * the base URL entirely.
     */
    @GET("service/getIpInfo.php")
    public Call<OverseasBean> getIpInfo(@Query("ip") String  map);
    //获取ip信息
    @GET("http://ip.taobao.com/service/getIpInfo.php")
    Call<String> getTaobaoIpInfo(@Query("ip") String ip);
    //获取ip信息
    @GET("service/getIpInfo.php")
    Call<String> getIpInfoBackup(@Query("ip") String ip);
}
