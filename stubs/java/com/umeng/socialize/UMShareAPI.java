// Stand-in for Umeng share's UMShareAPI (Umeng share is not served): third-party sign-in reports
// no account (cancel) unless a test has set one with setTestAccount.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final Map<SHARE_MEDIA, Map<String, String>> testAccounts = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Test hook: the account that sign-in on this platform reports; null signs it out. */
    public static synchronized void setTestAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            testAccounts.remove(platform);
        } else {
            testAccounts.put(platform, new HashMap<>(account));
        }
    }

    static synchronized Map<String, String> accountOf(SHARE_MEDIA platform) {
        Map<String, String> account = testAccounts.get(platform);
        return account == null ? null : new HashMap<>(account);
    }

    /** Reports the signed-in account's profile, or cancel when there is none. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        report(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** Authorizes this app on the platform: the signed-in account, or cancel when there is none. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        report(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /** Forgets this app's authorization for the platform. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static void report(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> account = accountOf(platform);
                if (account == null) {
                    listener.onCancel(platform, action);
                } else {
                    listener.onComplete(platform, action, account);
                }
            }
        });
    }
}
