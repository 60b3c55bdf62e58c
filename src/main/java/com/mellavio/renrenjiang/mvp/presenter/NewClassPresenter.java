/*
 * Loads the sections of a channel's class page and sends like and unlike requests, handing each
 * result to a listener through Retrofit callbacks. Each load method passes an anonymous Callback
 * and its parameters to NewClassModel. When the response carries a body, the callback forwards it
 * to the matching OnNewClassListener method; otherwise it shows a toast. Like requests go through
 * ShortVideoMode and report back only when the body's result is "ok". The presenter keeps no state
 * beyond its two model objects, and listeners are passed per call, so the methods do not depend on
 * each other's call order.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.model.NewClassModel;
import com.mellavio.renrenjiang.mvp.model.ShortVideoMode;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no listener; every method receives its listener as an argument, and the anonymous
 * callbacks capture it.
 */
public class NewClassPresenter {
    /**
     * Both models are created once in the constructor and reused by every request this presenter
     * makes.
     */
    private NewClassModel newClassModel;
    private ShortVideoMode shortVideoModel;


    public NewClassPresenter() {
        newClassModel = new NewClassModel();
        shortVideoModel = new ShortVideoMode();
    }

    /**
     * For each load response with a body, exactly one of these is called; a network failure or a
     * missing body calls none.
     */
    public interface OnNewClassListener {
        void onMainBannerLoaded(MainRecommendBannerBean mainBanner);

        void onLiveSeenLoaded(LiveSeenResult liveSeenResult);

        void onChannelActivitysLoaded(ChannelActivitysResult channelActivitysResult);

        void onChannelActivitysBatchLoaded(ChannelActivitysResult channelActivitysResult);

        void onEditorLoaded(EditorBean editorBean);

        void onChannelShortVideosLoaded(ChannelShortVideoResult channelShortVideoResult);

        void onChannelTeachersLoaded(ChannelTeachersResult channelTeachersResult);

        void onChannelColumnsLoaded(ChannelColumnsResult channelColumnsResult);

    }



    /**
     * Only success callbacks exist, so a failed like or unlike request produces no callback at
     * all.
     */
    public interface OnLikeClassListener {
        void cancelLikeSuccess();

        void confirmLikeSuccess();
    }

    public void loadMainBanner(int channelId, OnNewClassListener onNewClassListener) {
        newClassModel.loadChannelBanners(new Callback<MainRecommendBannerBean>() {
            @Override
            public void onResponse(Call<MainRecommendBannerBean> call, Response<MainRecommendBannerBean> response) {
                // Retrofit's body() is null for non-2xx responses, so this branch covers both HTTP
                // errors and empty bodies.
                if (response.body() != null) {//相应成功
                    onNewClassListener.onMainBannerLoaded(response.body());
                } else {
                    ToastUtil.showToast("");
                }
            }

            // A network failure is ignored here, and the view gets no callback for the banner.
            @Override
            public void onFailure(Call<MainRecommendBannerBean> call, Throwable t) {

            }
        }, channelId);
    }
    //课程目录
    public void loadChannelColumns(int channelId ,int pageSize, OnNewClassListener onNewClassListener){
        // The channel id and page size are forwarded to the model after the callback.
        newClassModel.loadChannelColumns(new Callback<ChannelColumnsResult>() {
            @Override
            public void onResponse(Call<ChannelColumnsResult> call, Response<ChannelColumnsResult> response) {
                if(response.body() != null){
                    onNewClassListener.onChannelColumnsLoaded(response.body());
                }else {
                    ToastUtil.showToast("");
                }
            }

            // As with the banner, a network failure produces neither a toast nor a callback.
            @Override
            public void onFailure(Call<ChannelColumnsResult> call, Throwable t) {

            }
        },channelId, pageSize);
    }
    //教师列表
    public void loadChannelTeachers(int channelId, int pageSize, OnNewClassListener onNewClassListener){
        // Same flow as the column list: a body goes to onChannelTeachersLoaded, and a missing body
        // shows a toast.
        newClassModel.loadChannelTeachers(new Callback<ChannelTeachersResult>() {
            @Override
            public void onResponse(Call<ChannelTeachersResult> call, Response<ChannelTeachersResult> response) {
                if(response.body() != null){ //相应成功
                    onNewClassListener.onChannelTeachersLoaded(response.body());
                }else {
                    ToastUtil.showToast("");
                }
            }

            @Override
            public void onFailure(Call<ChannelTeachersResult> call, Throwable t) {

            }
        },channelId,pageSize);
    }

    //正在观看
    public void loadLiveSeen(int channelId, String before,int applicationId,OnNewClassListener onNewClassListener){
        // The before value and the application id go to the model unchanged, along with the
        // channel id.
        newClassModel.getSeenLives(new Callback<LiveSeenResult>() {
            @Override
            public void onResponse(Call<LiveSeenResult> call, Response<LiveSeenResult> response) {
                // Unlike the other loads, this also requires the body's result to equal "ok". For
                // example, result "ok" goes to onLiveSeenLoaded, while result "error" shows a
                // toast with the text "error".
                if(response.body()!=null &&  response.body().getResult().equals("ok")){//相应成功
                    onNewClassListener.onLiveSeenLoaded(response.body());
                }else {
                    // The toast shows the server's result text when a body exists, and an empty
                    // message when it does not.
                    ToastUtil.showToast(response.body() != null ? response.body().getResult() : "");
                }
            }

            @Override
            public void onFailure(Call<LiveSeenResult> call, Throwable t) {
            }
        },channelId,before,applicationId);
    }
    //教程
    public void loadChannelActivitys( int channelId, int limit,  final int size, OnNewClassListener onNewClassListener){
        // The model receives the channel id, the fixed filter "all", and then limit and size.
        newClassModel.loadChannelActivities(new Callback<ChannelActivitysResult>() {
            @Override
            public void onResponse(Call<ChannelActivitysResult> call, Response<ChannelActivitysResult> response) {
                if(response.body() != null){//相应成功
                    // The size captured from the call chooses the listener method. For example,
                    // size 5 goes to onChannelActivitysBatchLoaded, while size 10 or more goes to
                    // onChannelActivitysLoaded.
                    if(size<10){
                        onNewClassListener.onChannelActivitysBatchLoaded(response.body());
                    }else{
                        onNewClassListener.onChannelActivitysLoaded(response.body());
                    }
                }else {
                    ToastUtil.showToast("");
                }
            }

            @Override
            public void onFailure(Call<ChannelActivitysResult> call, Throwable t) {

            }
        },channelId ,"all" ,limit,size);
    }

    //短视频
    public void loadChannelShortVideos(int channelId,int pageSize, OnNewClassListener onNewClassListener){

        // Same null-body check as the other loads, with the result sent to
        // onChannelShortVideosLoaded.
        newClassModel.loadChannelShortVideos(new Callback<ChannelShortVideoResult>() {
            @Override
            public void onResponse(Call<ChannelShortVideoResult> call, Response<ChannelShortVideoResult> response) {
                if(response.body() != null){//相应成功
                    onNewClassListener.onChannelShortVideosLoaded(response.body());
                }else {
                    ToastUtil.showToast("");
                }
            }

            @Override
            public void onFailure(Call<ChannelShortVideoResult> call, Throwable t) {

            }
        },channelId,pageSize);
    }
    //小编推荐
    public void loadEditor(int channelId ,int limit, int size,OnNewClassListener onNewClassListener){

        // The model receives the channel id, an empty string, and then limit and size.
        newClassModel.loadChannelEditorPicks(new Callback<EditorBean>() {
            // This is the only load method whose network failure shows a toast instead of doing
            // nothing.
            @Override
            public void onFailure(Call<EditorBean> call, Throwable t) {
                ToastUtil.showToast("");
            }

            @Override
            public void onResponse(Call<EditorBean> call, Response<EditorBean> response) {
                if (response.body() != null) {//相应成功
                    onNewClassListener.onEditorLoaded(response.body());
                } else {
                    ToastUtil.showToast("");
                }
            }


        },  channelId,""  ,limit, size);
    }


    //点赞
    public void likeClass(String ClassId,final OnLikeClassListener likeListener){
        // Sends the request through ShortVideoMode.deleteBaseResult and calls confirmLikeSuccess
        // on an "ok" result. The listener is used without a null check, so it must be non-null
        // when the result is "ok".
        shortVideoModel.deleteBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A body whose result is anything other than "ok" is dropped without a toast or a
                // callback.
                if(response.body()!=null&&response.body().getResult().equals("ok")){

                    likeListener.confirmLikeSuccess();

                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        }, ClassId);
    }
    //取消点赞
    public void unlikeClass(String ClassId,final OnLikeClassListener likeListener){
        // Sends the request through ShortVideoMode.loadBaseResult and calls cancelLikeSuccess on
        // an "ok" result.
        shortVideoModel.loadBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if(response.body()!=null&&response.body().getResult().equals("ok")){

                    // A null listener is allowed here; the request is still sent, and its outcome
                    // is simply not reported.
                    if(likeListener!=null){
                        likeListener.cancelLikeSuccess();
                    }

                }
            }

            // Network failures are ignored, so the caller cannot tell a failed request from one
            // still in flight.
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        }, ClassId);
    }

}
