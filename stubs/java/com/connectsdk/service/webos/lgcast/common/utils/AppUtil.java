// Stand-in for Connect SDK's webos.lgcast AppUtil (Connect SDK is not served): toasts.
package com.connectsdk.service.webos.lgcast.common.utils;

import android.content.Context;
import android.widget.Toast;

public class AppUtil {
    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
