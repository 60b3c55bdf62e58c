package com.mellavio.renrenjiang.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley text request of the app's API: sends the session token and reports a failure to its
 * OnRequestFailedListener.
 */
public class GenericStringRequest extends StringRequest {

    public GenericStringRequest(int method, String url, Response.Listener<String> listener,
                                final OnRequestFailedListener failedListener) {
        super(method, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (failedListener != null) {
                    failedListener.onRequestFailed(error);
                }
            }
        });
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", AppContext.getHttpToken());
        return headers;
    }

    public interface OnRequestFailedListener {
        void onRequestFailed(VolleyError error);
    }

    /**
     * Told before sending whether there is a connection at all.
     */
    public interface OnRequestNoNetworkListener {
        void hasNetwork(boolean hasNet);
    }
}
