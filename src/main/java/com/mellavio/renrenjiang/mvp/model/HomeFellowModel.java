/*
 * Issues home-feed requests through ApiHomeFollowService. Reads load dynamics, followed teachers,
 * comment lists and new messages, and writes post comments, replies, likes and share counts. Every
 * method creates the service from the RetrofitManager singleton and enqueues one call with the
 * caller's callback, so nothing is stored and each result arrives asynchronously.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CommentInfoList;
import com.mellavio.renrenjiang.model.bean.HomeComment;
import com.mellavio.renrenjiang.model.bean.HomeDynamicBean;
import com.mellavio.renrenjiang.model.bean.HomeFollowTeachers;
import com.mellavio.renrenjiang.model.bean.NewMsgResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class HomeFellowModel {
    /**
     * Arguments are reordered for commentMsg, which takes msgId before content, and the callback
     * receives the raw String body rather than a bean.
     */
    public void commentVideo(Callback<String> callback, String content, int msgId) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.commentMsg(msgId, content).enqueue(callback);
    }

    public void loadDynamics(Callback<HomeDynamicBean> callback, int page, int id, int type) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getDynamicMessages(page, id, type).enqueue(callback);
    }

    public void loadFollowTeachers(Callback<HomeFollowTeachers> callback, int page) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getFollowedTeachers(page).enqueue(callback);
    }

    /**
     * returnID and returnType are passed to commentMsgWithRefer after id and content.
     */
    public void sendReply(Callback<HomeComment> callback, String content, int id, int returnID, int returnType) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.commentMsgWithRefer(id, content, returnID, returnType).enqueue(callback);
    }

    /**
     * Sends praiseMsgWithReferId with id and returnID; likeComment below uses praiseMsgWithRefer
     * instead.
     */
    public void cancelLike(Callback<BaseResult> callback, int id, int returnID) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.praiseMsgWithReferId(id, returnID).enqueue(callback);
    }

    /**
     * refer_id goes first, ahead of id, to praiseMsgWithRefer.
     */
    public void likeComment(Callback<BaseResult> callback, int refer_id, int id) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.praiseMsgWithRefer(refer_id, id).enqueue(callback);
    }

    public void likeDynamic(Callback<BaseResult> callback, int id) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.praiseMsg(id).enqueue(callback);
    }

    /**
     * id, page and limit pass unchanged to getMsgCommentList.
     */
    public void loadCommentList(Callback<CommentInfoList> callback, int id, int page, int limit) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getMsgCommentList(id, page, limit).enqueue(callback);
    }

    public void increaseShareCount(Callback<BaseResult> callback, int id) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.increaseMsgShareCount(id).enqueue(callback);
    }

    /**
     * lastLoadedTime is a long passed unchanged to getNewMessages.
     */
    public void loadNewMessages(Callback<NewMsgResult> callback, long lastLoadedTime) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getNewMessages(lastLoadedTime).enqueue(callback);
    }


}
