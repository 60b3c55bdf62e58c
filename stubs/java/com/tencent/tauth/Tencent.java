// Stand-in for the QQ open SDK's Tencent entry point (the QQ SDK is not served): nothing leaves the machine.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.ThreadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The share request goes no further than this process: the listener hears onComplete with
     * the request it was given (ret 0), on the main thread, as the SDK reports a finished share.
     */
    public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("appid", appId);
                    if (params != null) {
                        for (String key : params.keySet()) {
                            response.put(key, String.valueOf(params.get(key)));
                        }
                    }
                } catch (JSONException ignored) {
                }
                listener.onComplete(response);
            }
        });
    }

    /** The share result was already reported by shareToQQ; no activity result carries one here. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
