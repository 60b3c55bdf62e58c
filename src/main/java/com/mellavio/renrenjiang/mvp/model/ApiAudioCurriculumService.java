/*
 * Retrofit service for audio lessons: a column's audio playlist, comments on a video, and posting
 * a comment. Playlist results parse into AudioListBean, while both comment calls return raw
 * strings.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AudioListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiAudioCurriculumService {
    // 根据栏目id获取音频列表 /api/v2/columns/{columnId}/audio/playlist
    @GET("/api/v2/columns/{columnId}/audio/playlist")
    Call<AudioListBean> getAudioPlaylist(
            @Path("columnId") int columnId
    );

    /**
     * Pages by a last_id value instead of a page number.
     */
    @GET("/api/v3/activities/comments")
    Call<String> getComments(
            @Query("video_id") int video_id,
            @Query("last_id") int last_id
    );

    /**
     * Form-encoded POST whose bracketed comment[...] field names are sent as literal form keys.
     */
    @FormUrlEncoded
    @POST("/api/v1/videos/comment.json")
    Call<String> postComment(
            @Field("video_id") int video_id,
            @Field("comment[user_id]") int comment_userId,
            @Field("comment[nickname]") String comment_nickname,
            @Field("comment[avatar]") String comment_avatar,
            @Field("comment[comment]") String comment,
            @Field("comment[type]") String comment_type
    );
}
