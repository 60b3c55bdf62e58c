/*
 * Declares the endpoints behind the followed-lecturers feed: followed lecturers, their paged
 * messages, a check for messages newer than last_date, and per-message comments, praises and share
 * counts. Every msgId is an int placed into the path.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CommentInfoList;
import com.mellavio.renrenjiang.model.bean.HomeComment;
import com.mellavio.renrenjiang.model.bean.HomeDynamicBean;
import com.mellavio.renrenjiang.model.bean.HomeFollowTeachers;
import com.mellavio.renrenjiang.model.bean.NewMsgResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * commentMsgWithRefer mixes transports: content goes in the form-encoded body, while refer_id and
 * id go in the query string. Being int, both are always sent, so passing 0 produces
 * refer_id=0&id=0.
 */
public interface ApiHomeFollowService {

    /**
     * 获取关注的讲师列表
     * 地址 /api/v3/followships/teachers
     * 参数
     * pageSize
     * 请求方式  GET
     */
    @GET("/api/v3/followships/teachers")
    Call<HomeFollowTeachers> getFollowedTeachers(@Query("pageSize") int pageSize);

    /**
     * 关注的讲师动态消息
     * 地址 /api/v3/followships/teacher/msg
     * 参数
     * version
     * page
     * pageSize
     * 请求方式  GET
     */
    @GET("/api/v3/followships/teacher/msg")
    Call<HomeDynamicBean> getDynamicMessages(
            @Query("version")int version, @Query("page")int page, @Query("pageSize")int pageSize);

    /**
     * 获取最新的消息
     */
    @GET("/api/v3/followships/teachers/msg/new")
    Call<NewMsgResult> getNewMessages(@Query("last_date") long last_date);

    /**
     * 获取消息的评论列表
     */
    @GET("/api/v3/followships/teacher/msg/{msgId}/comment/list")
    Call<CommentInfoList> getMsgCommentList(
            @Path("msgId") int msgId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 评论消息
     */
    @FormUrlEncoded
    @POST("/api/v3/followships/teacher/msg/{msgId}/comment")
    Call<HomeComment> commentMsgWithRefer(@Path("msgId") int msgId, @Field("content") String content, @Query("refer_id") int refer_id, @Query("id") int id);
    /**
     * Posts to the same route as commentMsgWithRefer without refer_id or id, and hands the reply
     * back as a raw String instead of a HomeComment.
     */
    @FormUrlEncoded
    @POST("/api/v3/followships/teacher/msg/{msgId}/comment")
    Call<String> commentMsg(@Path("msgId") int msgId, @Field("content") String content);

    /**
     * 点赞某条消息
     */
    @POST("/api/v3/followships/teacher/msg/{msgId}/praise")
    Call<BaseResult> praiseMsgWithReferId(@Path("msgId") int msgId, @Query("refer_id") int refer_id);

    /**
     * Adds no query at all, unlike the two refer_id variants on this route. An int parameter
     * cannot be omitted, so this method is the only way to send a praise without refer_id.
     */
    @POST("/api/v3/followships/teacher/msg/{msgId}/praise")
    Call<BaseResult> praiseMsg(@Path("msgId") int msgId);

    /**
     * Has the same route, parameters and return type as praiseMsgWithReferId, so both build the
     * same request. For msgId 5 and refer_id 9 that is
     * /api/v3/followships/teacher/msg/5/praise?refer_id=9.
     */
    @POST("/api/v3/followships/teacher/msg/{msgId}/praise")
    Call<BaseResult> praiseMsgWithRefer(@Path("msgId") int msgId, @Query("refer_id") int refer_id);

    /**
     * 分享某条消息
     */
    @POST("/api/v3/followships/teacher/msg/{msgId}/increase_share_count")
    Call<BaseResult>  increaseMsgShareCount(@Path("msgId") int msgId);
}
