/*
 * Retrofit declarations for the announcement endpoints. Create and update send form-encoded field
 * maps, the per-announcement actions put the id in the path, and the list and active-user lookups
 * use query parameters. Each method returns an unexecuted Call that the caller must enqueue or
 * execute.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AnnouncementBean;
import com.mellavio.renrenjiang.model.bean.AnnouncementContentBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiAnnouncement {

    /**
     * FieldMap needs FormUrlEncoded, and each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("/api/v3/announcement/create")
    Call<AnnouncementBean> createAnnouncement(@FieldMap HashMap<String,String> hashMap);

    @FormUrlEncoded
    @POST("/api/v3/announcement/{id}/update")
    Call<AnnouncementContentBean> updateAnnouncement(@Path("id")int id,@FieldMap HashMap<String,String> hashMap);

    /**
     * 删除公告
     */
    @POST("/api/v3/announcement/{id}/delete")
    Call<AnnouncementContentBean> deleteAnnouncement(@Path("id") int id);

    /**
     * 取消公告
     */
    @POST("/api/v3/announcement/{id}/cancel")
    Call<AnnouncementContentBean> cancelAnnouncement(@Path("id") int id);

    /**
     * Sends only the page number; no page-size parameter is passed.
     */
    @GET("/api/v3/announcement/list")
    Call<AnnouncementBean> getAnnouncementPage(@Query("page") int page);

    /**
     * 确认公告
     */
    @POST("/api/v3/announcement/{id}/confirm")
    Call<AnnouncementContentBean> confirmAnnouncement(@Path("id") int id);


    /**
     * 公告详情
     */
    @GET("/api/v3/announcement/{id}/info")
    Call<AnnouncementContentBean> getAnnouncementInfo(@Path("id") int id);


    /**
     * 获取指定用户正在进行的公告
     */
    @GET("/api/v3/announcement/user/active")
    Call<AnnouncementContentBean> getActiveAnnouncement(@Query("user_id") String user_id);
}
