/*
 * Enqueues the recording-related calls of ApiRecordV3 through the RetrofitManager singleton. Three
 * of them deliver the raw String body to the caller, and getPushUrl delivers a parsed
 * VideoPushUrlResult.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.VideoPushUrlResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class RecordV3Model {
    public RecordV3Model() {
    }

    /**
     * Enqueues getShootOptions for video_id.
     */
    public void getRecordDetail(Callback<String> callback, int video_id) {
        RetrofitManager
                .getInstance()
                .create(ApiRecordV3.class)
                .getShootOptions(video_id)
                .enqueue(callback);
    }

    /**
     * Enqueues getVideoInfoJson for video_id.
     */
    public void finishRecord(Callback<String> callback, int video_id) {
        RetrofitManager
                .getInstance()
                .create(ApiRecordV3.class)
                .getVideoInfoJson(video_id)
                .enqueue(callback);
    }

    /**
     * Enqueues createVideo, which takes no arguments.
     */
    public void getRecordConfig(Callback<String> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiRecordV3.class)
                .createVideo()
                .enqueue(callback);
    }

    /**
     * appName is the only request argument.
     */
    public void getPushUrl(String appName, Callback<VideoPushUrlResult> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiRecordV3.class)
                .getPushUrl(appName)
                .enqueue(callback);
    }
}
