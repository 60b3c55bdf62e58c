/*
 * Builds the upload-related requests on ApiVideoUpload through the shared RetrofitManager
 * instance. Each method enqueues exactly one request and returns at once; results arrive only
 * through the given Callback. The class keeps no state. The short-video create and update calls
 * pick one of four endpoints from two flags, where only the value 1 counts as set. Optional
 * arguments (courseId, intro, exericiseId) are sent only on the endpoints whose flag selects them.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.record.VideoUpadataSign;
import com.mellavio.renrenjiang.model.bean.GetImageUrl;
import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class VideoUploadModle {
    //获取签名验证接口
    public void getUploadSignature(Callback<VideoUpadataSign> listener) {
        // Takes no request arguments; the whole result comes back as a VideoUpadataSign.
        RetrofitManager.getInstance().create(ApiVideoUpload.class).getUploadSignature().enqueue(listener);
    }

    //获取上传图片接口
    public void uploadImage(RequestBody image, MultipartBody.Part file, Callback<GetImageUrl> listener) {
        // The request is built from image alone and parsed as GetImageUrl.
        RetrofitManager.getInstance().create(ApiVideoUpload.class).uploadTempImage(image).enqueue(listener);
    }

    //上传短视频
    public void uploadShortVideo(
            String fileId,
            String title,
            String cover,
            int exericiseFlag,
            int courseFlag,
            String courseId,
            int privacyFlag, String intro,
            Callback<ShortVideoInfoBean> listener) {
        ApiVideoUpload service = RetrofitManager.getInstance().create(ApiVideoUpload.class);
        // Only 1 counts as set, so 0, 2 or -1 all take the unset path. The four branches cover
        // every pair, so exactly one request is sent. For example, courseFlag 1 and privacyFlag 0
        // calls createShortVideoWithExercise with courseId and without intro. courseId travels
        // only when courseFlag is 1, and intro only when privacyFlag is 1.
        if (courseFlag != 1 && privacyFlag != 1) {
            service.createShortVideo(
                    fileId,
                    title,
                    cover,
                    exericiseFlag,
                    courseFlag,
                    privacyFlag
            )
                    .enqueue(listener);
        } else if (courseFlag == 1 && privacyFlag != 1) {
            service.createShortVideoWithExercise(
                    fileId,
                    title,
                    cover,
                    exericiseFlag,
                    courseFlag,
                    courseId,
                    privacyFlag
            )
                    .enqueue(listener);
        } else if (courseFlag != 1 && privacyFlag == 1) {
            service.createShortVideoWithColumn(
                    fileId,
                    title,
                    cover,
                    exericiseFlag,
                    courseFlag,
                    privacyFlag,
                    intro
            )
                    .enqueue(listener);
        } else if (courseFlag == 1 && privacyFlag == 1) {
            service.createShortVideoFull(
                    fileId,
                    title,
                    cover,
                    exericiseFlag,
                    courseFlag,
                    courseId,
                    privacyFlag,
                    intro
            )
                    .enqueue(listener);
        }
    }

    //更新发布短视频
    public void updateShortVideo(
            int vid,
            String title,
            String description,
            int exericiseFlag,
            String exericiseId,
            int courseFlag,
            String courseId,
            Callback<String> listener
    ) {
        ApiVideoUpload service = RetrofitManager.getInstance().create(ApiVideoUpload.class);
        // Same four-way choice as uploadShortVideo. exericiseId is sent only when exericiseFlag is
        // 1, and courseId only when courseFlag is 1. For example, exericiseFlag 1 and courseFlag 1
        // calls updateShortVideoFull with both ids, while 0 and 0 sends neither.
        if (exericiseFlag != 1 && courseFlag != 1) {
            service.updateShortVideo(
                    vid,
                    title,
                    description,
                    exericiseFlag,
                    courseFlag
            )
                    .enqueue(listener);
        } else if (exericiseFlag == 1 && courseFlag != 1) {
            service.updateShortVideoWithExercise(
                    vid,
                    title,
                    description,
                    exericiseFlag,
                    exericiseId,
                    courseFlag
            )
                    .enqueue(listener);
        } else if (exericiseFlag != 1 && courseFlag == 1) {
            service.updateShortVideoWithColumn(
                    vid,
                    title,
                    description,
                    exericiseFlag,
                    courseFlag,
                    courseId
            )
                    .enqueue(listener);
        } else if (exericiseFlag == 1 && courseFlag == 1) {
            service.updateShortVideoFull(
                    vid,
                    title,
                    description,
                    exericiseFlag,
                    exericiseId,
                    courseFlag,
                    courseId
            )
                    .enqueue(listener);
        }
    }

    //发布活动
    public void publishActivity(int activityId, Callback<VideoUpadataSign> listener) {
        // Sends only activityId; the response is parsed as VideoUpadataSign, the same type the
        // signature calls use.
        RetrofitManager.getInstance().create(ApiVideoUpload.class).publishActivity(activityId)
                .enqueue(listener);
    }

    //获取活动上传签名接口
    public void getActivityUploadSignature(int activityId, int type, int index, Callback<VideoUpadataSign> listener) {
        // activityId, type and index are passed through unchanged in that order.
        RetrofitManager.getInstance().create(ApiVideoUpload.class).getActivityUploadSignature(activityId, type, index)
                .enqueue(listener);
    }
    //上传活动完成接口

    public void completeActivityUpload(int activityId, int type, int index, String sign, Callback<VideoUpadataSign> listener) {
        // Adds sign after the same three values used by getActivityUploadSignature, passed in the
        // same order.
        RetrofitManager.getInstance().create(ApiVideoUpload.class).completeActivityUpload(activityId, type, index, sign)
                .enqueue(listener);
    }
}
