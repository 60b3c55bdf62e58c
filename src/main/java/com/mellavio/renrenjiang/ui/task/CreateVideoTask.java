/*
 * Creates a video on the server with a POST, then fetches that video's info with a GET and passes
 * the parsed bean to videoInfoCallback. If the create reply asks for forced soft encoding,
 * softEncodeCallback is told before the info request. The listener constructor wraps this flow: a
 * bean goes to the success listener, and null or a failed create goes to the fail listener. When a
 * create fails and forceSoftEncode was passed, the screen shows a retry dialog or finishes;
 * otherwise the toast helper is called.
 */
package com.mellavio.renrenjiang.ui.task;

import android.app.Activity;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

public class CreateVideoTask {

    private Executable<VideoItemBean> videoInfoCallback = null;
    /**
     * Called only with true; a reply without the flag leaves it uncalled.
     */
    private Executable<Boolean> softEncodeCallback = null;

    /** The created or loaded video. */
    public interface OnCreateFinishedListener {
        void onSuccess(VideoItemBean videoItemBean);
    }

    /** Creating the video or loading its info failed. */
    public interface OnCreateFailListener {
        void onError(Exception e);
    }

    /**
     * Only the listener constructor sets this; with the other constructor, create failures only
     * reach the dialog or toast branch.
     */
    private OnCreateFailListener failListener = null;

    /**
     * The recording screen's form: the video goes to finishedListener, a failed request to
     * failListener; the server's soft-encode flag is not used.
     */
    public CreateVideoTask(final OnCreateFinishedListener finishedListener, final OnCreateFailListener failListener) {
        // The soft-encode callback here does nothing, and a null bean, meaning the info request
        // failed, becomes an exception for failListener.
        this(new Executable<Boolean>() {
            @Override
            public void execute(Boolean forceSoftEncode) {
            }
        }, new Executable<VideoItemBean>() {
            @Override
            public void execute(VideoItemBean videoItemBean) {
                if (videoItemBean != null) {
                    finishedListener.onSuccess(videoItemBean);
                } else if (failListener != null) {
                    failListener.onError(new Exception("video info not loaded"));
                }
            }
        });
        this.failListener = failListener;
    }

    public CreateVideoTask( Executable<Boolean> softEncodeCallback, Executable<VideoItemBean> videoInfoCallback){
        this.softEncodeCallback = softEncodeCallback;
        this.videoInfoCallback = videoInfoCallback;
    }

    /**
     * When forceSoftEncode is true and the request fails, activity is cast to RecordActivityV2, so
     * it must be that screen.
     */
    public void createVideo(final boolean forceSoftEncode, final Activity activity){

        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.videosListUrl(), new Executable<String>() {
            @Override
            public void execute(String param) {
                // A reply without the text "video_id" is ignored: no info request is made and no
                // callback runs.
                if (param.contains("video_id")){
                    // The reply is parsed twice, once for the id and once for the soft-encode
                    // flag.
                    int videoId = VideoItemBean.createFromJsonString(param).getVideoId();
                    boolean isAndroidForceSoftEncode = VideoItemBean.createFromJsonString(param).isAndroidForceSoftEncode();
                    if (isAndroidForceSoftEncode){
                        softEncodeCallback.execute(isAndroidForceSoftEncode);
                    }
                    loadVideoInfo(videoId);
                }
            }
        }, new Executable<com.android.volley.VolleyError>() {
            @Override
            public void execute(VolleyError param) {
                if (failListener != null) failListener.onError(param);
                if(forceSoftEncode){
                    // If the screen is still open it shows the retry dialog tagged "retry"; if it
                    // is already finishing, finish is called.
                    if(!activity.isFinishing()){
                        ((RecordActivityV2) activity).showNoticeDialog(activity.getResources().getString(R.string.recording_create_video_failed_notice), "retry");
                    }else{
                        activity.finish();
                    }
                }else{
                    Toastor.doNothing("创建视频失败！");
                }
            }
        });
    }

    public void loadVideoInfo(int videoId){

        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.videoInfoUrl(videoId), new Executable<String>() {
            @Override
            public void execute(String param) {
                Log.d("videoinfo", param);
                // A reply lacking either key is dropped and videoInfoCallback is never called, so
                // the caller gets neither a bean nor a failure.
                if (param.contains("status") && param.contains("video_id")){

                    VideoItemBean videoItem = VideoItemBean.createFromJsonString(param);
                    videoInfoCallback.execute(videoItem);
                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError param) {
                // null stands for failure; the listener constructor turns it into onError.
                videoInfoCallback.execute(null);
                Toastor.doNothing("更新视频信息失败！");
            }
        });
    }
}
