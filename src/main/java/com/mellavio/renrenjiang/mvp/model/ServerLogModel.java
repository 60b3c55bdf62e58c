package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 后台日志搜集工具
 */
public interface ServerLogModel {

    /**
     * 用户生成一次搜索后,如果用户有又点击了搜索结果,
     * 则调用搜索点击API
     *
     * @param keyword    查询关键字
     * @param targetname 被点击搜索结果类型
     * @param targetid   被点击搜索结果id
     * @param apptype    客户端类型
     */
    @GET("/api/v3/home/search/click_log")
    Call<ResultBean> reportSearchClick(@Query("k") String keyword, @Query("target_type") String targetname, @Query("target_id") String targetid, @Query("apptype") String apptype);

}
