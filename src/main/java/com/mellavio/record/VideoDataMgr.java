package com.mellavio.record;

import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;
import com.mellavio.renrenjiang.mvp.model.ApiVideoUpload;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

/**
 * The publish screens' calls to the backend around a video upload: the upload signature before
 * the file goes out, and the record of the uploaded file afterwards (a short video, or the video
 * of a course). Each call is asynchronous and answers through its callback.
 */
public class VideoDataMgr {
    private static VideoDataMgr instance;

    public static synchronized VideoDataMgr getInstance() {
        if (instance == null) {
            instance = new VideoDataMgr();
        }
        return instance;
    }

    private ApiVideoUpload api() {
        return RetrofitManager.getInstance().create(ApiVideoUpload.class);
    }

    /** Signature for uploading a short video. */
    public void RequestShortVideoUploadSigne(Callback<VideoUpadataSign> callback) {
        api().getUploadSignature().enqueue(callback);
    }

    /** Signature for uploading the video of course activityId. */
    public void RequestUploadSigne(int activityId, int horizontal, int autoPublish, Callback<VideoUpadataSign> callback) {
        api().getActivityUploadSignature(activityId, horizontal, autoPublish).enqueue(callback);
    }

    /** Tells the backend that the video of course activityId is uploaded at videoUrl. */
    public void RequestUploadVideoComplete(int activityId, int horizontal, int autoPublish, String videoUrl,
                                           Callback<VideoUpadataSign> callback) {
        api().completeActivityUpload(activityId, horizontal, autoPublish, videoUrl).enqueue(callback);
    }

    /**
     * Creates the short video for an uploaded file. The exercise content and the column id are
     * sent only when their flag is 1.
     */
    public void RequestUploadShortVideoComplete(String title, String fileId, String videoUrl, int status,
                                                int exercise, String exerciseContent, int columnExist,
                                                String columnId, Callback<ShortVideoInfoBean> callback) {
        ApiVideoUpload api = api();
        boolean withExercise = exercise == 1 && exerciseContent != null;
        boolean withColumn = columnExist == 1 && columnId != null;
        if (withExercise && withColumn) {
            api.createShortVideoFull(title, fileId, videoUrl, status, exercise, exerciseContent, columnExist, columnId).enqueue(callback);
        } else if (withExercise) {
            api.createShortVideoWithExercise(title, fileId, videoUrl, status, exercise, exerciseContent, columnExist).enqueue(callback);
        } else if (withColumn) {
            api.createShortVideoWithColumn(title, fileId, videoUrl, status, exercise, columnExist, columnId).enqueue(callback);
        } else {
            api.createShortVideo(title, fileId, videoUrl, status, exercise, columnExist).enqueue(callback);
        }
    }

    /** Updates short video id (title, file, exercise, column) the same way. */
    public void RequestShortVideoUpdate(int id, String title, String fileId, int exercise, String exerciseContent,
                                        int columnExist, String columnId, Callback<String> callback) {
        ApiVideoUpload api = api();
        boolean withExercise = exercise == 1 && exerciseContent != null;
        boolean withColumn = columnExist == 1 && columnId != null;
        if (withExercise && withColumn) {
            api.updateShortVideoFull(id, title, fileId, exercise, exerciseContent, columnExist, columnId).enqueue(callback);
        } else if (withExercise) {
            api.updateShortVideoWithExercise(id, title, fileId, exercise, exerciseContent, columnExist).enqueue(callback);
        } else if (withColumn) {
            api.updateShortVideoWithColumn(id, title, fileId, exercise, columnExist, columnId).enqueue(callback);
        } else {
            api.updateShortVideo(id, title, fileId, exercise, columnExist).enqueue(callback);
        }
    }
}
