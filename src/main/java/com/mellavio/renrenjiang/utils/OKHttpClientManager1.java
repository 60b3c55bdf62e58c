/*
 * Holds a second lazily built OkHttpClient, separate from OKHttpClientManager's, with the same
 * cookie policy and a caller-chosen connect timeout in seconds.
 */
package com.mellavio.renrenjiang.utils;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class OKHttpClientManager1 {
    private static OKHttpClientManager1 instance;
    private OkHttpClient client;

    /**
     * outTime is in seconds.
     */
    private OKHttpClientManager1(int outTime) {
        client = new OkHttpClient();
        client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        // 设置连接超时
        client.setConnectTimeout(outTime, TimeUnit.SECONDS);
    }

    /**
     * outTime only matters on the call that creates the instance. For example, getInstance(10)
     * followed by getInstance(30) returns the client with a 10-second timeout.
     */
    public static OKHttpClientManager1 getInstance(int outTime) {
        if (instance == null) {
            synchronized (OKHttpClientManager1.class) {
                if (instance == null) {
                    instance = new OKHttpClientManager1(outTime);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

}
