// Stand-in for the IM demo's tlslibrary TLSService (not served): the last IM login, as the IM
// stand-in (TIMManager) keeps it in the "imsdk_last_login" preferences.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;
import android.content.SharedPreferences;

public class TLSService {
    private static final TLSService instance = new TLSService();
    private SharedPreferences lastLogin;

    public static TLSService getInstance() {
        return instance;
    }

    synchronized void init(Context context) {
        lastLogin = context.getSharedPreferences("imsdk_last_login", Context.MODE_PRIVATE);
    }

    public synchronized String getLastUserIdentifier() {
        return lastLogin == null ? null : lastLogin.getString("identifier", null);
    }

    public synchronized String getUserSig(String identifier) {
        return lastLogin == null || identifier == null ? null : lastLogin.getString("sig:" + identifier, null);
    }
}
