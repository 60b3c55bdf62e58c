package com.mellavio.renrenjiang.model;

import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Server-side media settings per device model, used before screen recording: which encoding
 * profile (0, 1 or 2) suits the model, and whether the model can record at all. Both answers
 * are plain text.
 */
public class MediaProfile {

    interface ApiMediaProfile {
        @GET("api/v3/media/profile")
        Call<String> getProfile(@Query("device") String device);

        @GET("api/v3/media/support_device")
        Call<String> getSupportDevice(@Query("device") String device);
    }

    private static ApiMediaProfile service() {
        return RetrofitManager.getInstance().create(ApiMediaProfile.class);
    }

    public static void requestProfile(Callback<String> callback, String device) {
        service().getProfile(device).enqueue(callback);
    }

    public static void requestSupportDevice(Callback<String> callback, String device) {
        service().getSupportDevice(device).enqueue(callback);
    }
}
