/*
 * Declares one multipart upload endpoint that posts an image part and a file part, with the reply
 * parsed into a GetImageUrl bean.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.GetImageUrl;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiEditTrailerDescriptionService {
    @Multipart
    @POST("/api/v2/server/upload")
    Call<GetImageUrl> uploadImage(@Part("image") RequestBody description, @Part MultipartBody.Part file);
}
