/*
 * Keeps one static Volley RequestQueue. initialize must run before getRequestQueue, which throws
 * IllegalStateException until then, and calling initialize again replaces the queue.
 */
package com.mellavio.renrenjiang.model.images;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private RequestManager(){}
    private static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            throw new IllegalStateException("renrenjiang Error: RequestQueue Not initialized");
        }
    }

    public static void initialize(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }
}
