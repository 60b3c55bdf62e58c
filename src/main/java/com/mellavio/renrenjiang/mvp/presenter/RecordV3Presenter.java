/*
 * Backs a live-recording screen. It asks RecordV3Model for the push URL, the record config, the
 * record detail and the broadcast info, and passes raw string bodies to RecordV3View. History
 * bullet comments come through AudioCurriculumModel: the JSON array is parsed into a
 * HistoryBarrageBean and delivered to a BulletView that the caller supplies. Each method issues
 * one independent asynchronous request, and the only shared state is the view and the model built
 * in the constructor.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.VideoPushUrlResult;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.model.AudioCurriculumModel;
import com.mellavio.renrenjiang.mvp.model.RecordV3Model;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordV3Presenter extends BasePresenter {

    /**
     * Listener passed with each loadHistoryBarrage call rather than stored, so separate requests
     * can report to separate receivers.
     */
    public interface BulletView{
        void getCommentFail();
        void getCommentSuccess(HistoryBarrageBean historyBarrageBean);
    }
    private RecordV3View view;
    private RecordV3Model model;

    public RecordV3Presenter(RecordV3View view){
        this.view = view;
        this.model = new RecordV3Model();
    }

    /**
     * 获取推流地址
     */
    public void fetchPushUrl(String channelId){
        model.getPushUrl(channelId, new Callback<VideoPushUrlResult>() {
            @Override
            public void onResponse(Call<VideoPushUrlResult> call, Response<VideoPushUrlResult> response) {
                // Failure covers a null body, a result without "ok" anywhere in it (contains, not
                // equals), or a missing push URL. The server's message is passed when a body
                // exists and null otherwise.
                if (response.body() == null || !response.body().getResult().contains("ok") || response.body().getPushURL() == null)
                    view.onPushUrlFailed(response.body() == null ? null : response.body().getMessage());
                else
                    view.onStartLive(response.body().getPushURL());
            }

            @Override
            public void onFailure(Call<VideoPushUrlResult> call, Throwable t) {
                // A network failure passes null, the same as a null body, so the view cannot tell
                // the two apart.
                view.onPushUrlFailed(null);
            }
        });
    }

    /**
     * Calls model.finishRecord with the id. A non-empty string body is passed unparsed to
     * onVideoInfo; empty bodies and failures are ignored.
     */
    public void loadBroadcastInfo(int id) {
        model.finishRecord(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!TextUtils.isEmpty(response.body()) && view != null) {
                    view.onVideoInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, id);
    }

    public void loadStreamInfo(){
        // A non-empty config string goes unparsed to setVideoInfo, and only while a view is
        // attached. Failures are silent.
        model.getRecordConfig(new Callback<String>() {
                      @Override
                      public void onResponse(Call<String> call, Response<String> response) {
                          if (!TextUtils.isEmpty(response.body()) && view != null) {
                              view.setVideoInfo(response.body());
                          }
                      }

                      @Override
                      public void onFailure(Call<String> call, Throwable t) {

                      }
                  }
        );
    }

    /**
     * 请求直播详情返回状态信息
     */
    public void loadStatus(int id) {
        // A non-empty detail string goes to setRecordParams unparsed. Empty bodies and failures
        // produce no callback.
        model.getRecordDetail(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!TextUtils.isEmpty(response.body()))
                    view.setRecordParams(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, id);
    }

    /**
     * 获取历史弹幕
     */
    public void loadHistoryBarrage(int id, int page, final BulletView bulletView) {
        AudioCurriculumModel audioCurriculumModel = new AudioCurriculumModel();
        audioCurriculumModel.loadAudioCurriculumList(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!TextUtils.isEmpty(response.body())) {
                    String result = response.body();
                    // The body is treated as a comment list only if its first character is '['.
                    // For example, "[{...}]" is parsed, while an object such as "{...}" gives
                    // getCommentFail. An empty body or a network failure gives neither callback.
                    if (("" + result.charAt(0)).equals("[")) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic List<CommentBean>
                        // type so Gson can build typed elements.
                        Type commentBeanType = new TypeToken<List<CommentBean>>() {
                        }.getType();
                        List<CommentBean> commentBeanList = gson.fromJson(result, commentBeanType);
                        HistoryBarrageBean historyBarrageBean = new HistoryBarrageBean();
                        historyBarrageBean.setComment(commentBeanList);
                        bulletView.getCommentSuccess(historyBarrageBean);
                    } else {
                        bulletView.getCommentFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, id, page);
    }
}
