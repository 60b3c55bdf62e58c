/*
 * Provides one shared Volley RequestQueue for the app, backed by OKHttpStack. Requests are queued
 * under a string tag, so cancelAllRequests can later drop every request that shares that tag.
 */
package com.mellavio.renrenjiang.utils;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.mellavio.renrenjiang.application.MellavioApplication;

public class VolleyRequestManager {

    public static final String TAG_IMAGE = "TAG_IMAGE";

    private static VolleyRequestManager instance;

    private RequestQueue requestQueue;

    private VolleyRequestManager(){

    }

    /**
     * Lazily creates the single instance, re-checking inside the class lock so that two threads
     * racing past the first null check still create only one.
     */
    public static VolleyRequestManager getInstance(){
        if(instance == null){
            synchronized (VolleyRequestManager.class){
                if(instance == null){
                    instance = new VolleyRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * The queue is built on first use with the application context, so any call here or in the
     * static helpers creates it if needed.
     */
    public  RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MellavioApplication.getContext(),new OKHttpStack());
        }
        return requestQueue;
    }


    private static void addToQueue(@NonNull Request<?> request) {
        getInstance().getRequestQueue().add(request);
    }

    /**
     * Tags the request before queuing it so that cancelAllRequests with the same tag can find it.
     */
    public static void addRequestWithTag(@NonNull Request<?> request, @NonNull String tag){
        request.setTag(tag);
        addToQueue(request);
    }

    public static void cancelAllRequests(@NonNull String tag){
        if(getInstance().getRequestQueue()!=null){
            getInstance().getRequestQueue().cancelAll(tag);
        }
    }

}
