// Stand-in for Tencent LiteAV's ContextUtils (the served LiteAV is native): the application
// context that the SDK's latest object was created with (null before any).
package com.tencent.liteav.base;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static synchronized void initApplicationContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
