// Stand-in for Tencent IM's TIMValueCallBack (the IM SDK that fits is not served).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
