/*
 * Lazily creates one shared instance that uploads a local file as a multipart part named
 * background_file. The part is sent with the user id read from AppContext and a caller-given
 * classify string. The call runs asynchronously, and its outcome is only written to the log.
 */
package com.mellavio.renrenjiang.model.bean;

import android.content.Context;
import android.util.Log;

import com.mellavio.renrenjiang.mvp.model.ApiScheduleService;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.squareup.okhttp.ResponseBody;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpLoadFile {

    public static UpLoadFile uploadFile;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static UpLoadFile getInstance() {
        if (uploadFile == null) {
            synchronized (UpLoadFile.class) {
                if (uploadFile == null) {
                    uploadFile = new UpLoadFile();
                }
            }
        }
        return uploadFile;
    }

    public void upLoadCardFile(String path, Context context,String templateClassify) {
        ApiScheduleService apiScheduleService = RetrofitManager.getInstance().create(ApiScheduleService.class);
        // The file is not read here but when the request body is written, so a missing path
        // surfaces through onFailure rather than as an exception from this method.
        RequestBody Body = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        MultipartBody.Part file = MultipartBody.Part.createFormData("background_file", new File(path).getName(), Body);
        Call<ResponseBody> call = apiScheduleService.uploadBackground(file,AppContext.getUserId(context), templateClassify);
        // enqueue returns at once, so this method finishes before the upload does and hands no
        // result back.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Log.e("成就卡", "连续学习7天成就卡服务异常");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful is true only for codes 200 to 299. Any other code, such as 409 or
                // 500, takes the else branch.
                if (response != null && response.isSuccessful()) {
                    Log.e("成就卡", "连续学习7天成就卡成功");
                } else {
                    Log.e("成就卡", "连续学习7天成就卡已存在");
                }
            }
        });
    }
}
