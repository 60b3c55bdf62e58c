// Stand-in for the IM demo's tlslibrary TlsBusiness (not served): starts the account service.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

public class TlsBusiness {
    public static void init(Context context) {
        TLSService.getInstance().init(context);
    }
}
