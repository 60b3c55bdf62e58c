/*
 * Builds one shared Retrofit instance on first use, pointed at a base URL read from the
 * app.api.url system property, with a fallback and a trailing slash added. Its OkHttp client adds
 * an Authorization header to each request, and response bodies are converted with FastJson.
 */
package com.mellavio.renrenjiang.utils.net;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitApiServerManager {
    private static final String apiUrl = AppContext.apiUrl + "/";

    private static final String BASE_URL = System.getProperty("app.api.url", "https://api.service.example") + "/";

    private static Retrofit retrofitInstance = null;

    private static OkHttpClient createHttpClient() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The token is read on every request, so a changed token applies to later calls
                // without rebuilding the client; header replaces any Authorization value already
                // set.
                return chain.proceed(request.newBuilder()
                        .header("Authorization", AppContext.getHttpToken())
                        .method(request.method(), request.body())
                        .build());
            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(interceptor);

        // 10 * 1000 ms is a 10-second connect timeout; read and write timeouts keep OkHttp's
        // defaults.
        return httpClient
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    @NonNull
    public static Retrofit getRetrofit() {
        // Checked again inside the class lock so two threads racing on first use build only one
        // instance.
        if (retrofitInstance == null) {
            synchronized (RetrofitApiServerManager.class) {
                if(retrofitInstance == null) {
                    retrofitInstance = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(createHttpClient())
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .build();
                }
            }
        }

        return retrofitInstance;
    }
}
