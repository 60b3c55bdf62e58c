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
    public void loadFollowFeed(Callback<String> callback, String userId, int MomentIdquery) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.commentMsg(MomentIdquery, userId).enqueue(callback);
    }

    public void loadDynamics(Callback<HomeDynamicBean> callback, int page, int id, int type) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getDynamicMessages(page, id, type).enqueue(callback);
    }

    public void loadFollowTeachers(Callback<HomeFollowTeachers> callback, int page) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getFollowedTeachers(page).enqueue(callback);
    }

    public void loadComments(Callback<HomeComment> callback, String content, int id, int returnID, int returnType) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.commentMsgWithRefer(id, content, returnID, returnType).enqueue(callback);
    }

    public void cancelLike(Callback<BaseResult> callback, int id, int returnID) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.praiseMsgWithReferId(id, returnID).enqueue(callback);
    }

    public void likeDynamic(Callback<BaseResult> callback, int refer_id, int id) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.praiseMsgWithRefer(refer_id, id).enqueue(callback);
    }

    public void removeDynamic(Callback<BaseResult> callback, int id) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.praiseMsg(id).enqueue(callback);
    }

    public void loadCommentList(Callback<CommentInfoList> callback, int id, int page, int limit) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getMsgCommentList(id, page, limit).enqueue(callback);
    }

    public void hideDynamic(Callback<BaseResult> callback, int id) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.increaseMsgShareCount(id).enqueue(callback);
    }

    public void loadNewMessages(Callback<NewMsgResult> callback, long lastLoadedTime) {
        final ApiHomeFollowService apiService = RetrofitManager.getInstance().create(ApiHomeFollowService.class);
        apiService.getNewMessages(lastLoadedTime).enqueue(callback);
    }


}
