// Stand-in for Tencent IM's TIMCallBack (the IM SDK that fits is not served).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
