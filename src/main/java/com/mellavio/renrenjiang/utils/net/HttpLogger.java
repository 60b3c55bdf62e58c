/*
 * Passes each OkHttp logging-interceptor message to Android's debug log under a fixed tag.
 */
package com.mellavio.renrenjiang.utils.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public static String logTag="HttpLogger";

    @Override
    public void log(String message) {
        Log.d("HttpLogInfo",message);
    }
}
