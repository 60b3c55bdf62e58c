/*
 * Retrofit definition of a multipart image upload to /api/v2/server/upload, answered with a
 * GetImageUrl.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.GetImageUrl;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApplyLicenseRequest {

    @Multipart
    @POST("/api/v2/server/upload")
    Call<GetImageUrl> uploadImage(@Part("image") RequestBody image, @Part MultipartBody.Part file);

}
