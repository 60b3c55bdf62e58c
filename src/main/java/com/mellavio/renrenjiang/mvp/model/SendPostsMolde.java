/*
 * Wraps the dynamic-post, submission and comment endpoints of ApiSendPosts, each method creating
 * the service from the RetrofitManager singleton and enqueuing one call. Most methods hand the
 * caller's Callback straight to Retrofit. likePost and favoritePost attach their own callbacks, so
 * their caller never learns the outcome. Several method names differ from the endpoint they call,
 * so the endpoint inside each body is what is actually requested. The class keeps no fields, so
 * instances are interchangeable.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.util.Log;

import com.mellavio.renrenjiang.model.bean.DynamicDetailsResults;
import com.mellavio.renrenjiang.model.bean.DynamicListResults;
import com.mellavio.renrenjiang.model.bean.PostCommentResult;
import com.mellavio.renrenjiang.model.bean.PostsDetailsResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendPostsMolde {
    public SendPostsMolde() {
    }

    /**
     * 创建动态
     * @param callback
     * @param title 标题
     * @param start_time 开始时间
     * @param context 描述
     * @param user_content json化的block结构体
     */
    public void createPost(Callback<PostsDetailsResult> callback, String title, String start_time, String context, String user_content) {
        // The four strings go to createDynamicExercise in the same order as the parameters.
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .createDynamicExercise(title, start_time, context, user_content)
                .enqueue(callback);
    }

    /**
     * Enqueues addReferComment with the arguments in the order re_id, parent_id, apptype, content.
     */
    public void editPostDetail(Callback<PostsDetailsResult> callback, int re_id, int parent_id, int apptype, String content) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .addReferComment(re_id, parent_id, apptype, content)
                .enqueue(callback);
    }

    /**
     * Enqueues addDynamicComment with re_id and user_content.
     */
    public void getPostDetailByKey(Callback<PostsDetailsResult> callback, int re_id, String user_content) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .addDynamicComment(re_id, user_content)
                .enqueue(callback);
    }

    /**
     * Sends createDynamicSubmission for re_id.
     */
    public void submitPostDetail(Callback<PostsDetailsResult> callback, int re_id, String user_content) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .createDynamicSubmission(re_id, user_content)
                .enqueue(callback);
    }

    /**
     * Enqueues deleteSubmissionComment for sid and returns the raw String body.
     */
    public void getPostExtra(Callback<String> callback, int sid) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .deleteSubmissionComment(sid)
                .enqueue(callback);
    }

    /**
     * 点赞/取消点赞动态
     * @param sid 动态id
     * @param isLiked 是否点赞
     */
    public void likePost(int sid, boolean isLiked) {
        Call<String> call;
        // The service proxy is created first so the branch below only has to choose which call to
        // build.
        ApiSendPosts request = RetrofitManager.getInstance().create(ApiSendPosts.class);
        // true builds confirmExercisePraise, false builds cancelExercisePraise, and both go to the
        // same sid.
        if (isLiked) {
            call = request.confirmExercisePraise(sid);
        } else {
            call = request.cancelExercisePraise(sid);
        }
        // The call is fire-and-forget: this method returns at once and has no way to report
        // success or failure to its caller.
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // String.valueOf turns a null body into the text "null", so a response without a
                // body still logs a line.
                Log.e("tag", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 点赞/取消点赞作业
     * @param sid
     * @param isLiked
     */
    public void favoritePost(int sid, boolean isLiked) {
        Call<String> call;
        ApiSendPosts request = RetrofitManager.getInstance().create(ApiSendPosts.class);
        // true builds confirmSubmissionPraise and false builds cancelSubmissionPraise.
        if (isLiked) {
            call = request.confirmSubmissionPraise(sid);
        } else {
            call = request.cancelSubmissionPraise(sid);
        }
        // Unlike likePost, neither callback does anything, so the response is discarded
        // completely.
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Enqueues deleteDynamicSubmission for sid.
     */
    public void getPostStatus(Callback<String> callback, int sid) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .deleteDynamicSubmission(sid)
                .enqueue(callback);
    }

    /**
     * Enqueues deleteExercise for sid.
     */
    public void getPostSummary(Callback<String> callback, int sid) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .deleteExercise(sid)
                .enqueue(callback);
    }

    /**
     * Enqueues listUserExercises for user_id and apptype.
     */
    public void getDynamicList(Callback<DynamicListResults> callback, int user_id, int apptype) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .listUserExercises(user_id, apptype)
                .enqueue(callback);

    }

    /**
     * Enqueues getExerciseInfo for re_id and parses the result into DynamicDetailsResults.
     */
    public void getDynamicDetail(Callback<DynamicDetailsResults> callback, int re_id) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .getExerciseInfo(re_id)
                .enqueue(callback);

    }

    /**
     * Enqueues listFlatComments, forwarding all four arguments in their given order.
     */
    public void updateComment(Callback<PostCommentResult> callback, int re_id, int use_refer_review, int apptype, String content) {
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .listFlatComments(re_id, use_refer_review, apptype, content)
                .enqueue(callback);

    }

    /**
     * Enqueues listDynamicSubmissions and forwards toName as the last argument.
     */
    public void replyComment(Callback<PostCommentResult> callback, int cid, int parent_id, int apptype, String toName) {
        // cid is passed as the first argument of listDynamicSubmissions.
        RetrofitManager
                .getInstance()
                .create(ApiSendPosts.class)
                .listDynamicSubmissions(cid, parent_id, apptype, toName)
                .enqueue(callback);

    }
}
