// Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager (the SDK is not served): no
// carrier number is available, so the listeners hear "not available" unless a test has set a
// login token with setTestToken.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final int CODE_OPEN_OK = 1000;
    private static final int CODE_PHONE_INFO_OK = 1022;
    private static final int CODE_NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE = "{\"innerCode\":-1,\"innerDesc\":\"one-key login not available\"}";

    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private static String testToken;

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    /** Test hook: the token that a one-key login reports; null makes login unavailable again. */
    public static synchronized void setTestToken(String token) {
        testToken = token;
    }

    private static synchronized String token() {
        return testToken;
    }

    /** No login page is shown here, so its look is not kept. */
    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** The login page's user actions: there is no page here, so none are reported. */
    public void setActionListener(ActionListener listener) {
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (token() != null) {
                    listener.getPhoneInfoStatus(CODE_PHONE_INFO_OK, "{}");
                } else {
                    listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
                }
            }
        });
    }

    public void openLoginAuth(boolean finishOnSuccess, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        post(new Runnable() {
            @Override
            public void run() {
                String token = token();
                if (token == null) {
                    if (openListener != null) {
                        openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
                    }
                    return;
                }
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_OPEN_OK, "{}");
                }
                if (loginListener != null) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("token", token);
                    } catch (JSONException ignored) {
                    }
                    loginListener.getOneKeyLoginStatus(CODE_OPEN_OK, result.toString());
                }
            }
        });
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
