package com.mellavio.renrenjiang.utils.net;

import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Builds the Retrofit services of the app's API. getInstance() serves AppContext.apiUrl;
 * withBaseUrl() serves another base URL. Every request carries the session token as its
 * Authorization header, read at send time, and bodies are converted with FastJson.
 */
public class RetrofitManager {

    /** Set to 1 by screens whose lists come from the management API, back to 0 when they close. */
    public static int apiMode = 0;

    private static final Map<String, RetrofitManager> managers = new HashMap<>();
    private static OkHttpClient httpClient;

    private final Retrofit retrofit;

    private RetrofitManager(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    /** The manager of the app's API at AppContext.apiUrl. */
    public static RetrofitManager getInstance() {
        return withBaseUrl(AppContext.apiUrl);
    }

    /** The manager of the given base URL; one is built per URL and then reused. */
    public static synchronized RetrofitManager withBaseUrl(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        RetrofitManager manager = managers.get(url);
        if (manager == null) {
            manager = new RetrofitManager(url);
            managers.put(url, manager);
        }
        return manager;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            Interceptor tokenInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder()
                            .header("Authorization", AppContext.getHttpToken())
                            .build());
                }
            };
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(logging)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }
}
