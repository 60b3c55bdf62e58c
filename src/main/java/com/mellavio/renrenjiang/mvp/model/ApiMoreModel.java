/*
 * Declares two GET endpoints: lecturer center daily data and customer service contact info.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LecturerCenterBean;
import com.mellavio.renrenjiang.model.bean.entity.Contacts;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Neither method takes parameters, so each Call always requests one fixed URL.
 */
public interface ApiMoreModel {

    /**
     * 获取讲师中心数据
     *
     * @return 【获取讲师中心数据】
     */
    @GET("/api/v3/users/teacher/daily_data")
    Call<LecturerCenterBean> getLecturerDailyData();

    /**
     * 获取获取客服信息
     *
     * @return 【获取客服信息】
     */
    @GET("api/v3/system/customer/info")
    Call<Contacts> getCustomerServiceInfo();
}
