/*
 * Each public method starts one asynchronous request through the course model and returns at once;
 * results reach the listener later from the Retrofit callbacks, and the only state kept is the
 * listener and the models made in the constructor.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.AudioListBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.mvp.model.AudioCurriculumModel;
import com.mellavio.renrenjiang.mvp.model.VideoFavorModelImpl;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for an audio course: it loads comments, submits a comment and loads course details.
 * Results go to the listener; a failed comment submission shows a toast, and other network
 * failures are ignored without notice.
 */
public class AudioCurriculumPresenter extends BasePresenter {
    private AudioCurriculumModel model;
    private AudioCurriculumListener listener;
    private VideoFavorModelImpl favorModel;

    /**
     * The listener may be null; every callback checks it before use.
     */
    public AudioCurriculumPresenter(AudioCurriculumListener listener) {
        this.listener = listener;
        model = new AudioCurriculumModel();
        favorModel = new VideoFavorModelImpl();
    }


    /**
     * 声明一个回调接口
     */
    public interface AudioCurriculumListener {
        void getCommentSuccess(HistoryBarrageBean historyBarrageBean);

        void onCommentSubmitted();

        void onAudioListLoaded(AudioListBean audioListBean);
    }

    public void loadComments(int activityId, int pageNum) {
        model.loadAudioCurriculumList(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Wraps the body as the value of a "comment" key so fastjson can map it onto
                // HistoryBarrageBean; a body of [a,b] is parsed as {"comment":[a,b]}, and a null
                // body becomes the text "null" there.
                HistoryBarrageBean historyBean  = JSON.parseObject("{\"comment\":"+response.body()+"}",HistoryBarrageBean.class);

                    if(listener != null){
                        listener.getCommentSuccess(historyBean);
                    }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, activityId, pageNum);
    }

    /**
     * 评论接口最终操作
     */
    public void submitComment(int activityId, int pageNum, String content, String userName, String userId, String face){
        model.loadFilteredAudioCurriculumList(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                    Gson gson = new Gson();
                    // Gson turns the body into a BaseResult; only a result equal to "fail" shows
                    // the error toast, and any other value counts as success and notifies the
                    // listener.
                    BaseResult baseResult = gson.fromJson(response.body(), BaseResult.class);
                    if (baseResult.getResult().equals("fail")) {
                        ToastUtil.showToast("评论失败！");
                    } else {
                        if(listener != null){
                            listener.onCommentSubmitted();
                        }
                    }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure shows the same toast as a rejected comment.
                ToastUtil.showToast("评论失败！");
            }
        },activityId,pageNum, content, userName, userId, face );
    }


    /**
     * 获取课程详情
     */
    public void loadAudioCurriculum(int activityId) {
        model.loadAudioCurriculum(new Callback<AudioListBean>() {

            @Override
            public void onResponse(Call<AudioListBean> call, Response<AudioListBean> response) {
                if (listener != null) {
                    // On a non-success status Retrofit's body() is null, and that null is passed
                    // to the listener as is.
                    listener.onAudioListLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<AudioListBean> call, Throwable t) {

            }
        }, activityId);
    }

}
