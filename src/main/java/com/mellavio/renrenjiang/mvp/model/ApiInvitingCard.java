/*
 * Declares the invitation card template endpoints: listing templates with or without a version,
 * fetching one template's info, and recording the template the user selected.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AllInvitingCardBean;
import com.mellavio.renrenjiang.model.bean.InvitingCardBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInvitingCard {
    /**
     * 获取所有的邀请卡片
     */
    @GET("api/v3/ict/templates")
    Call<AllInvitingCardBean> getInvitingCardTemplates();

    /**
     * Same route as getInvitingCardTemplates plus a version query. A null version is omitted,
     * which makes the request identical to the unversioned one.
     */
    @GET("api/v3/ict/templates")
    Call<AllInvitingCardBean> getInvitingCardTemplatesByVersion(@Query("version") String version);

    /**
     * 获取邀请卡片模板信息
     *
     * @param cardId  频道ID
     * @param manager 类型
     */
    @GET("api/v3/ict/{id}/templates_info")
    Call<InvitingCardBean> getInvitingCardTemplateInfo(@Path("id") String cardId, @Query("type") String manager, @Query("apptype") String apptype);

    /**
     * 被选中的卡片模板
     *
     * @param cardId 模板ID
     */
    @POST("api/v3/ict/user_select")
    Call<ResultBean> selectInvitingCardTemplate(@Query("template_id") String cardId);
}
