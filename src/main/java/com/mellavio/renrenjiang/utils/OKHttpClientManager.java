/*
 * Lazily builds one shared OkHttpClient, using the com.squareup.okhttp API, with a 20-second
 * connect timeout. Its cookie handler keeps cookies in memory and accepts them only from the
 * server that sent them.
 */
package com.mellavio.renrenjiang.utils;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class OKHttpClientManager {
    private static  OKHttpClientManager instance;
    private OkHttpClient client;

    private OKHttpClientManager() {
        client = new OkHttpClient();
        // Passing null as the store makes CookieManager use its default in-memory store, so
        // cookies last only as long as this client.
        client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        // 设置连接超时
        client.setConnectTimeout(20, TimeUnit.SECONDS);
    }

    /**
     * Checks twice, once outside and once inside the class lock, so that a single instance is
     * built when several threads race on first use.
     */
    public static  OKHttpClientManager getInstance() {
        if (instance == null) {
            synchronized (OKHttpClientManager.class) {
                if (instance == null) {
                    instance = new OKHttpClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the same client on every call. OKHttpStack's default constructor relies on this.
     */
    public OkHttpClient getClient() {
        return client;
    }

}
