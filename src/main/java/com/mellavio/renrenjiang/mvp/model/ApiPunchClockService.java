/*
 * Declares one form-encoded POST that creates a punch-clock submission from an id, an exercise id
 * and text content, all sent in the request body.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiPunchClockService {

    @FormUrlEncoded
    @POST("/api/v3/tiny/submission/create")
    Call<BaseBean> createSubmission(@Field("id") int id,
                                    @Field("exercise_id") int exerciseId,
                                    @Field("content") String content);
}
