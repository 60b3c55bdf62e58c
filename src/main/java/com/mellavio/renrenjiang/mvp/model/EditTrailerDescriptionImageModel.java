/*
 * Uploads one image as a multipart request through ApiEditTrailerDescriptionService, sending the
 * name part and file part and reporting a GetImageUrl to the caller's callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.util.Log;

import com.mellavio.renrenjiang.model.bean.GetImageUrl;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class EditTrailerDescriptionImageModel {

    /**
     * Holds the most recent upload Call; each uploadImage overwrites it.
     */
    private Call<GetImageUrl> call;

    public void uploadImage(Callback<GetImageUrl> callback, RequestBody img_name_request, MultipartBody.Part image_file){

        Log.d("myMessage", "Callback-----" );

        final ApiEditTrailerDescriptionService apiService = RetrofitManager.getInstance().create(ApiEditTrailerDescriptionService.class);

        call = apiService.uploadImage(img_name_request, image_file);
        call.enqueue(callback);
    }

}
