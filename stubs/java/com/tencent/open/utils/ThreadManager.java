// Stand-in for the QQ open SDK's ThreadManager (the QQ SDK is not served): the main-thread handler.
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
