/*
 * Declares the requests for punch-clock submissions of an exercise: two paged lists that take the
 * same parameters but hit different endpoints, comments posted as form fields, deletion by id, and
 * praise toggled by a target id in the query string.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.JoinClockPagerBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiPunchClockDisplayService {
    
    @GET("/api/v3/tiny/submission/list")
    Call<JoinClockPagerBean> listSubmissions(@Query("exercise_id") int exerciseId,
                                             @Query("page") int page,
                                             @Query("pageSize") int pageSize);

    @GET("/api/v3/tiny/submission/user/list")
    Call<JoinClockPagerBean> listUserSubmissions(@Query("exercise_id") int exerciseId,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/api/v3/tiny/submission/comment/self")
    Call<BaseResult> addSelfComment(@Field("submission_id") int submissionId,
                                    @Field("content")String content);

    /**
     * Posts to the same URL as addSelfComment and adds refer_id and refer_commentator_id, the
     * latter filled from referId1.
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/submission/comment/self")
    Call<BaseResult> addReferComment(@Field("submission_id") int submissionId,
                                     @Field("content")String content,
                                     @Field("refer_id") int referId,
                                     @Field("refer_commentator_id") int referId1);

    /**
     * The submission id goes out under the form key id.
     */
    @FormUrlEncoded
    @POST("/api/v3/tiny/submission/delete")
    Call<BaseResult> deleteSubmission(@Field("id") int submissionId);

    /**
     * No form body is declared, so target_id goes in the URL query of the POST; cancelPraise is
     * built the same way.
     */
    @POST("/api/v3/tiny/submission/praise/confirm")
    Call<BaseResult> confirmPraise(@Query("target_id") int targetId);

    @POST("/api/v3/tiny/submission/praise/cancel")
    Call<BaseResult> cancelPraise(@Query("target_id") int targetId);


}
