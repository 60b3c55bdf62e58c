// Stand-in for JPush's JPushInterface (JPush is not served): page statistics calls are accepted.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
