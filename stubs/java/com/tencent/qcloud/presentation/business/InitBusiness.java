// Stand-in for the IM demo's presentation module InitBusiness (not served): starts the IM SDK.
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class InitBusiness {
    public static void start(Context context, int logLevel) {
        TIMManager.getInstance().init(context);
    }
}
