package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.RequestOverListener;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the app's API where the phone's IP address is (country, region, city), so the live player
 * can tell whether it is abroad.
 */
public class AppApiImp {

    /** Tells the service to locate the address the request comes from. */
    private static final String OWN_IP = "myip";

    /**
     * Hands the raw reply to the listener; a failed request is not reported.
     */
    public void getOverseasInfo(final RequestOverListener listener) {
        RetrofitManager.getInstance().create(AppApi.class)
                .getIpInfoBackup(OWN_IP)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            listener.responseBean(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
    }
}
