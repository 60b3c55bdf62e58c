/*
 * Wraps ApiForbidComment's comment-ban requests. Each method builds the service, enqueues a single
 * call and reports a ResultBean through the trailing callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ForbidCommentModelImp {
    /**
     * Sends isTargetCommentForbidden for id, while liftCommentBan below uses the sibling
     * isCommentForbidden request.
     */
    public void banComment(String id, Callback<ResultBean> callback){
        final ApiForbidComment apiService = RetrofitManager.getInstance().create(ApiForbidComment.class);
        apiService.isTargetCommentForbidden(id).enqueue(callback);
    }

    public void liftCommentBan(String id, Callback<ResultBean> callback){
        final ApiForbidComment apiService = RetrofitManager.getInstance().create(ApiForbidComment.class);
        apiService.isCommentForbidden(id).enqueue(callback);
    }

    /**
     * duration and allow_comment are passed as strings, unchanged, to addToCommentBlacklist along
     * with id.
     */
    public void banCommentFor(String id, String duration, String allow_comment, Callback<ResultBean> callback){
        final ApiForbidComment apiService = RetrofitManager.getInstance().create(ApiForbidComment.class);
        apiService.addToCommentBlacklist(id, duration, allow_comment).enqueue(callback);
    }

    /**
     * returnId and returnType accompany id to removeFromCommentBlacklist in the same order.
     */
    public void liftCommentBanFor(String id, String returnId, String returnType, Callback<ResultBean> callback){
        final ApiForbidComment apiService = RetrofitManager.getInstance().create(ApiForbidComment.class);
        apiService.removeFromCommentBlacklist(id, returnId, returnType).enqueue(callback);
    }
}
