/*
 * Declares the endpoints for comment muting on activities. Two of them add a target to, or remove
 * it from, a shower's comment blacklist for one activity, and two ask whether a shower or a target
 * is forbidden to comment. Every value travels in the query string or the path, and each reply is
 * a ResultBean.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Add and remove take the same three query values in the same order, so passing identical
 * arguments to removeFromCommentBlacklist undoes an earlier add. A null value is left out of the
 * URL, but a null target_id on the path route fails when the call is built.
 */
public interface ApiForbidComment {

    /**
     * 添加禁言
     *
     * @param showerId:    用户id
     * @param targetId:    目标id
     * @param activity_id: 活动id
     */
    @POST("api/v3/activities/comment/blacklist/add")
    Call<ResultBean> addToCommentBlacklist(@Query("activity_id") String activity_id,
                                           @Query("shower_id") String showerId,
                                           @Query("target_id") String targetId
    );


    /**
     * 删除禁言
     *
     * @param showerId:    用户id
     * @param targetId:    目标id
     * @param activity_id: 活动id
     */
    @POST("api/v3/activities/comment/blacklist/remove")
    Call<ResultBean> removeFromCommentBlacklist(@Query("activity_id") String activity_id,
                                                @Query("shower_id") String showerId,
                                                @Query("target_id") String targetId
    );


    /**
     * 是否是禁言
     *
     * @param showerId: 用户id
     */
    @GET("api/v3/activities/comment/is_forbid")
    Call<ResultBean> isCommentForbidden(@Query("shower_id") String showerId);


    /**
     * 目标是否是禁言
     *
     * @param target_id: 目标id
     */
    @GET("api/v3/activities/comment/{target_id}/is_forbid")
    Call<ResultBean> isTargetCommentForbidden(@Path("target_id") String target_id);
}
