// Stand-in for Tencent IM's TIMUserStatusListener (the IM SDK that fits is not served).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
