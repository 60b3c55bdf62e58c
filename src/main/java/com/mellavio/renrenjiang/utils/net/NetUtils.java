package com.mellavio.renrenjiang.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * The kind of connection the phone has.
 */
public class NetUtils {

    private static final String TAG = "NetUtils";

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * NETWORK_NONE, NETWORK_WIFI or NETWORK_MOBILE (any other connected network counts as mobile).
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * Logs the current connection (for the live screens' diagnostics) and tells whether there is
     * one.
     */
    public static boolean checkNetwork(Context context) {
        int type = getNetWorkType(context);
        Log.i(TAG, "network: " + (type == NETWORK_WIFI ? "wifi" : type == NETWORK_MOBILE ? "mobile" : "none"));
        return type != NETWORK_NONE;
    }
}
