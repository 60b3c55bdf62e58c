/*
 * Declares the dynamic-post requests: creating exercises and submissions, commenting and replying,
 * deleting, toggling praise on exercises and submissions, and listing submissions, flat comments,
 * exercise info and a user's exercises. The form-encoded methods split their data, keeping ids and
 * titles in the URL query and only content in the body. Deletions and praise toggles return the
 * raw reply as a String.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.DynamicDetailsResults;
import com.mellavio.renrenjiang.model.bean.DynamicListResults;
import com.mellavio.renrenjiang.model.bean.PostCommentResult;
import com.mellavio.renrenjiang.model.bean.PostsDetailsResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiSendPosts {

    /**
     * exercise_id, filled from titleId, goes in the query string, while content goes in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/api/v3/dynamic/submission/create")
    Call<PostsDetailsResult> createDynamicSubmission(@Query("exercise_id") int titleId,
                                                     @Field("content") String content);

    /**
     * title, target_id and target_type go in the query string and only content goes in the form
     * body. Any null String among the query values is left out.
     */
    @FormUrlEncoded
    @POST("/api/v3/dynamic/exercise/create")
    Call<PostsDetailsResult> createDynamicExercise(@Query("title") String title,
                                                   @Field("content") String content,
                                                   @Query("target_id") String target_id,
                                                   @Query("target_type") String target_type);



    @POST("/api/v3/dynamic/submission/delete")
    Call<String> deleteDynamicSubmission(@Query("id") int id);


    @POST("/api/v3/dynamic/submission/comment/delete")
    Call<String> deleteSubmissionComment(@Query("id") int id);

    /**
     * submission_id stays in the query while content goes in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v3/dynamic/submission/comment/self")
    Call<PostsDetailsResult> addDynamicComment(@Query("submission_id") int submission_id,
                                               @Field("content") String content);

    @POST("/api/v3/dynamic/submission/praise/cancel")
    Call<String> cancelSubmissionPraise(@Query("target_id") int target_id);

    @POST("/api/v3/dynamic/submission/praise/confirm")
    Call<String> confirmSubmissionPraise(@Query("target_id") int target_id);

    @POST("/api/v3/dynamic/exercise/praise/cancel")
    Call<String> cancelExercisePraise(@Query("target_id") int target_id);

    @POST("/api/v3/dynamic/exercise/praise/confirm")
    Call<String> confirmExercisePraise(@Query("target_id") int target_id);

    @POST("/api/v3/dynamic/exercise/delete")
    Call<String> deleteExercise(@Query("id") int id);

    //评论详情：
    @GET("/api/v3/dynamic/submission/comment/flat/list")
    Call<PostCommentResult> listFlatComments(@Query("submission_id")int id,
                                             @Query("page")int page,
                                             @Query("pageSize")int pageSize,
                                             @Query("filter")String hot);

    /**
     * This reply has its own /comment/refer URL. The submission id and the referred comment ids
     * ride in the query, and content goes in the body.
     */
    @FormUrlEncoded
    @POST("/api/v3/dynamic/submission/comment/refer")
    Call<PostsDetailsResult> addReferComment(@Query("submission_id") int id,
                                             @Query("refer_id") int referId,
                                             @Query("refer_commentator_id") int referCommentator,
                                             @Field("content") String content);

    /**
     * Shares PostCommentResult with listFlatComments but pages the submissions of an exercise.
     * filter is sent as given, or dropped when it is null.
     */
    @GET("/api/v3/dynamic/submission/list")
    Call<PostCommentResult> listDynamicSubmissions(@Query("exercise_id") int exerciseId,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("filter") String filter);

    @GET("/api/v3/dynamic/exercise/info")
    Call<DynamicDetailsResults> getExerciseInfo(@Query("exercise_id") int id);

    /**
     * user_id and page are both query values, so user 5 at page 2 gives ?user_id=5&page=2.
     */
    @GET("/api/v3/dynamic/exercise/list")
    Call<DynamicListResults> listUserExercises(@Query("user_id") int user_id,
                                               @Query("page") int page);


}
