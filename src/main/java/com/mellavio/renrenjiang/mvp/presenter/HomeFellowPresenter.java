/*
 * Presenter that links a home feed screen to HomeFellowModel. Each public method passes the model
 * a Retrofit callback plus request arguments, and the callback checks the response body's result
 * before forwarding data to one of three view interfaces. HomeFellowView, given in the
 * constructor, receives followed teachers, dynamics, dynamic likes and errors.
 * HomeFellowCommentView receives comment lists, comment like and cancel results, and posted
 * comments or replies, but only after setCommentView has been called. MainHomeView is passed into
 * each loadNewMessages call and is not stored, and loadFollowTeachers also records the time of its
 * last successful load in shared preferences.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.CommentInfoList;
import com.mellavio.renrenjiang.model.bean.HomeComment;
import com.mellavio.renrenjiang.model.bean.HomeDynamicBean;
import com.mellavio.renrenjiang.model.bean.HomeFollowTeachers;
import com.mellavio.renrenjiang.model.bean.NewMsgResult;
import com.mellavio.renrenjiang.mvp.model.HomeFellowModel;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFellowPresenter extends BasePresenter {


    /**
     * Created once in the constructor and used by every request method.
     */
    private HomeFellowModel model;
    private HomeFellowView view;
    /**
     * Stays null until setCommentView is called; the comment callbacks test it before use.
     */
    private HomeFellowCommentView commentView;
    private int position;

    /**
     * Only the main view is bound here, so comment results have nowhere to go until setCommentView
     * is called.
     */
    public HomeFellowPresenter(HomeFellowView view) {
        this.model = new HomeFellowModel();
        this.view = view;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void loadFollowTeachers() {
        model.loadFollowTeachers(new Callback<HomeFollowTeachers>() {
            @Override
            public void onResponse(Call<HomeFollowTeachers> call, Response<HomeFollowTeachers> response) {
                // Success needs a body, a non-null result and a non-null list; the result is not
                // compared with "ok" here, unlike the other methods. Any other response falls
                // through to onError.
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.body().getList() != null) {
                        view.showFollowTeachers(response.body().getList());
                        // The success time is stored under "homeLastDate" in the private "pref"
                        // file and is written only when the list is shown; commit() writes
                        // synchronously and its boolean return is ignored.
                        SharedPreferences sp = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putLong("homeLastDate", DateUtil.currentTimeMillis());
                        editor.commit();
                        // Returning here keeps a successful load from also reaching the onError
                        // call below.
                        return;
                    }
                }
                view.onError();
            }

            @Override
            public void onFailure(Call<HomeFollowTeachers> call, Throwable t) {
                view.onError();
            }
        }, 4);
    }

    public void setCommentView(HomeFellowCommentView commentView) {
        this.commentView = commentView;
    }

    public void loadDynamics(int loginId, int pageIndex, int pageSize) {
        model.loadDynamics(new Callback<HomeDynamicBean>() {
            @Override
            public void onFailure(Call<HomeDynamicBean> call, Throwable t) {
                view.onError();
            }

            @Override
            public void onResponse(Call<HomeDynamicBean> call, Response<HomeDynamicBean> response) {
                // Only a body with a non-null result and list reaches showDynamics; any other
                // response makes no view call, while a transport failure calls onError.
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.body().getList() != null) {
                        view.showDynamics(response.body().getList());
                        return;
                    }
                }
            }
        }, loginId, pageIndex, pageSize);
    }

    public void likeDynamic(int dynamicId) {
        model.likeDynamic(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // The result must equal "ok" exactly, and view is null-checked; onFailure below is
                // empty, so a network error gives the view no signal.
                if (response.body() != null && response.body().getResult() != null
                        && response.body().getResult().equals("ok") && view != null) {
                    view.confirmLikeSuccess();

                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        }, dynamicId);
    }

    /**
     * The id is sent through model.increaseShareCount; an "ok" reply updates no view, and only a
     * transport failure reaches onError.
     */
    public void deleteDynamic(int dynamicId) {
        model.increaseShareCount(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.body().getResult().equals("ok")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                view.onError();
            }
        }, dynamicId);
    }

    public void loadComments(int loginId, int pageIndex, int pageSize) {
        model.loadCommentList(new Callback<CommentInfoList>() {
            @Override
            public void onResponse(Call<CommentInfoList> call, Response<CommentInfoList> response) {
                // Any reply other than "ok" is reported through the main view's onError, not the
                // comment view, and the list given to getCommentListSuccess may itself be null.
                if (response.body() != null && response.body().getResult() != null
                        && response.body().getResult().equals("ok")) {
                    if (commentView != null) {
                        commentView.getCommentListSuccess(response.body().getList());
                    }
                } else {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<CommentInfoList> call, Throwable t) {

            }
        }, loginId, pageIndex, pageSize);
    }

    public void likeComment(int commentId, int memberId) {
        model.likeComment(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Only an "ok" result confirms the like; other replies and transport failures make
                // no call.
                if (response.body() != null && response.body().getResult() != null
                        && response.body().getResult().equals("ok")) {
                    if (commentView != null) {
                        commentView.confirmLikeSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        }, commentId, memberId);
    }

    public void loadNewMessages(final MainHomeView mainHomeView, long date) {
        model.loadNewMessages(new Callback<NewMsgResult>() {
            @Override
            public void onResponse(Call<NewMsgResult> call, Response<NewMsgResult> response) {
                // The view is supplied per call, so each caller decides where new-message results
                // appear; anything but an "ok" result is dropped.
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("ok")) {
                        if (mainHomeView != null)
                            mainHomeView.showNewMessages(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMsgResult> call, Throwable t) {

            }
        }, date);
    }

    public interface HomeFellowView {
        public void showFollowTeachers(List<HomeFollowTeachers.ListBean> list);

        public void showDynamics(List<HomeDynamicBean.ListBean> dynamics);

        public void onError();

        public void confirmLikeSuccess();

    }

    /**
     * commentVideoSuccess and commentVideoFailure are shared by sendVideoComment and sendReply,
     * and the failure string can be a result code, a server message, an exception message or null.
     */
    public interface HomeFellowCommentView {

        public void onFailure();

        public void getCommentListSuccess(List<CommentInfo> list);

        public void confirmLikeSuccess();

        public void cancelLikeSuccess();

        public void commentVideoSuccess(CommentInfo commentInfo);

        public void commentVideoFailure(String result);
    }

    public interface MainHomeView {
        public void showNewMessages(NewMsgResult result);
    }

    public void cancelLike(int commentId, int memberId) {
        model.cancelLike(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A non-"ok" reply is silent, while a transport failure calls
                // commentView.onFailure.
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.body().getResult().equals("ok")) {
                        if (commentView != null)
                            commentView.cancelLikeSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, commentId, memberId);
    }

    public void sendVideoComment(String videoCommentContent, int id) {
        model.commentVideo(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The model returns raw text, which is parsed here with Gson into HomeComment; a
                // null body makes no view call.
                if (response.body() != null) {
                    Gson gson = new Gson();
                    try {
                        // Gson returns null for empty input, which is why commentInfo is
                        // null-checked before its result is read.
                        HomeComment commentInfo = gson.fromJson(response.body(), HomeComment.class);
                        if (commentInfo != null && !TextUtils.isEmpty(commentInfo.getResult()) && commentInfo.getResult().equals("ok")) {
                            if (commentView != null) {
                                commentView.commentVideoSuccess(commentInfo.getComment());
                            }
                        } else {
                            // Failure passes the server's result string, for example anything
                            // other than "ok", or null when parsing gave no object.
                            if (commentView != null)
                                commentView.commentVideoFailure(commentInfo != null ? commentInfo.getResult() : null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse error such as malformed JSON lands here and forwards the
                        // exception message as the failure text.
                        commentView.commentVideoFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, videoCommentContent, id);

    }

    public void sendReply(String replyContent, int commentType, int id1, int cid) {

        model.sendReply(new Callback<HomeComment>() {
            @Override
            public void onResponse(Call<HomeComment> call, Response<HomeComment> response) {
                // A reply is reported through the same commentVideoSuccess call as a video
                // comment, but its failure text is the body's message rather than its result.
                if (response.body() != null && response.body().getResult() != null
                        && response.body().getResult().equals("ok")) {
                    if (commentView != null)
                        commentView.commentVideoSuccess(response.body().getComment());
                } else {
                    if (commentView != null)
                        commentView.commentVideoFailure(response.body() != null ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<HomeComment> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, replyContent, commentType, id1, cid);

    }
}
