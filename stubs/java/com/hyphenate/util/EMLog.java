// Stand-in for Easemob's util.EMLog (the fitting Easemob SDK is not served): logs to logcat.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
