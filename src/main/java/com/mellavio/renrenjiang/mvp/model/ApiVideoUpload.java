/*
 * Declares the Retrofit endpoints for recorded video: upload signatures, upload completion,
 * publishing, short-video create and update records, and a temporary image upload. The activity
 * calls key everything on the ld path slot, while the short-video calls name the record through
 * form fields. Create and update each come as four methods against one endpoint, differing only in
 * whether exercise_content and column_id are included. Choosing the method therefore decides which
 * form fields the server sees. All calls return unstarted Calls that the caller must execute or
 * enqueue.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.record.VideoUpadataSign;
import com.mellavio.renrenjiang.model.bean.GetImageUrl;
import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In the activity calls, horizontal and autoPublish travel as query parameters when asking for a
 * signature but as form fields on completion, so the two requests carry them differently. In the
 * create and update calls, exercise_exist and column_exist are plain ints. The 0 or 1 flag agrees
 * with whether a column_id field is present only through the variant called: column_exist 1 with
 * column_id "15" goes via the Full or WithColumn method, and column_exist 0 via the shorter ones.
 * Form-encoded methods skip any field whose value is null, so a null title or exercise_content is
 * simply not sent.
 */
public interface ApiVideoUpload {
    /**
     * 获取腾讯云上传签名
     *
     * @return
     */
    @GET("/api/v3/tiny/tencent/upload/signature")
    public Call<VideoUpadataSign> getUploadSignature();

    /**
     * 获取课程上传签名
     *
     * @return
     */
    @GET("/api/v3/activities/{ld}/tencent/upload/signature")
    public Call<VideoUpadataSign> getActivityUploadSignature(@Path("ld") int ld,@Query("horizontal") int horizontal,@Query("autoPublish") int autoPublish);

    /**
     * 发布课程
     *
     * @return
     */
    @POST("/api/v3/activities/{ld}/publish")
    public Call<VideoUpadataSign> publishActivity(@Path("ld") int ld);

    /**
     * 课程上传完成
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/activities/{ld}/tencent/upload/complete")
    public Call<VideoUpadataSign> completeActivityUpload(@Path("ld") int ld,
                                                         @Field("horizontal") int horizontal,
                                                         @Field("autoPublish") int autoPublish,
                                                         @Field("stream_url") String url);

    /**
     * 进行转码
     * @param id tiny_course_id
     * @param title 标题
     * @param fileId 文件Id
     * @param exercise 是否创建作业
     * @param has_column 是否添加系列课 0不是 1 是
     * @return
     */
    @POST("/api/v3/tiny/update")
    @FormUrlEncoded
    public Call<String> updateShortVideo(@Field("id") int id,
                                             @Field("title") String title,
                                             @Field("file_id") String fileId,
                                             @Field("exercise_exist") int exercise,
                                             @Field("column_exist") int has_column);

    /**
     * 进行转码
     * @param id tiny_course_id
     * @param title 标题
     * @param fileId 文件Id
     * @param exercise 是否创建作业
     * @param has_column 是否添加系列课 0不是 1 是
     * @param column_id 所属专辑
     * @return
     */
    @POST("/api/v3/tiny/update")
    @FormUrlEncoded
    public Call<String> updateShortVideoWithColumn(@Field("id") int id,
                                             @Field("title") String title,
                                             @Field("file_id") String fileId,
                                             @Field("exercise_exist") int exercise,
                                             @Field("column_exist") int has_column,
                                             @Field("column_id") String column_id);

    /**
     * 进行转码
     * @param id tiny_course_id
     * @param title 标题
     * @param fileId 文件Id
     * @param exercise 是否创建作业
     * @param exerciseContent 作业内容
     * @param has_column 是否添加系列课 0不是 1 是
     * @return
     */
    @POST("/api/v3/tiny/update")
    @FormUrlEncoded
    public Call<String> updateShortVideoWithExercise(@Field("id") int id,
                                             @Field("title") String title,
                                             @Field("file_id") String fileId,
                                             @Field("exercise_exist") int exercise,
                                             @Field("exercise_content") String exerciseContent,
                                             @Field("column_exist") int has_column);

    /**
     * 进行转码
     * @param id tiny_course_id
     * @param title 标题
     * @param fileId 文件Id
     * @param exercise 是否创建作业
     * @param exerciseContent 作业内容
     * @param has_column 是否添加系列课 0不是 1 是
     * @param column_id 所属专辑
     * @return
     */
    @POST("/api/v3/tiny/update")
    @FormUrlEncoded
    public Call<String> updateShortVideoFull(@Field("id") int id,
                                                   @Field("title") String title,
                                                   @Field("file_id") String fileId,
                                                   @Field("exercise_exist") int exercise,
                                                   @Field("exercise_content") String exerciseContent,
                                                   @Field("column_exist") int has_column,
                                                   @Field("column_id") String column_id);

    /**
     * 上传录制视屏信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/create")
    public Call<ShortVideoInfoBean> createShortVideo(@Field("title") String title,
                                                     @Field("file_id") String fileId,
                                                     @Field("stream_url") String streamUrl,
                                                     @Field("status") int status,
                                                     @Field("exercise_exist") int exercise,
                                                     @Field("column_exist") int columnExist);

    /**
     * 上传录制视屏信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/create")
    public Call<ShortVideoInfoBean> createShortVideoWithColumn(@Field("title") String title,
                                                     @Field("file_id") String fileId,
                                                     @Field("stream_url") String streamUrl,
                                                     @Field("status") int status,
                                                     @Field("exercise_exist") int exercise,
                                                     @Field("column_exist") int columnExist,
                                                     @Field("column_id") String column_id);


    /**
     * 上传录制视屏信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/create")
    public Call<ShortVideoInfoBean> createShortVideoWithExercise(@Field("title") String title,
                                                               @Field("file_id") String fileId,
                                                               @Field("stream_url") String streamUrl,
                                                               @Field("status") int status,
                                                               @Field("exercise_exist") int exercise,
                                                               @Field("exercise_content") String exerciseContent,
                                                               @Field("column_exist") int columnExist);

    /**
     * 上传录制视屏信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/create")
    public Call<ShortVideoInfoBean> createShortVideoFull(@Field("title") String title,
                                                               @Field("file_id") String fileId,
                                                               @Field("stream_url") String streamUrl,
                                                               @Field("status") int status,
                                                               @Field("exercise_exist") int exercise,
                                                               @Field("exercise_content") String exerciseContent,
                                                               @Field("column_exist") int columnExist,
                                                               @Field("column_id") String column_id);

    /**
     * Sends the body as one multipart part named file, using the RequestBody's media type as that
     * part's content type. Because the part is declared by name with a RequestBody, its
     * disposition header carries no filename. The reply is converted to GetImageUrl.
     */
    @Multipart
    @POST("/api/v2/server/upload_temp")
    public Call<GetImageUrl> uploadTempImage(@Part("file") okhttp3.RequestBody file);
}
