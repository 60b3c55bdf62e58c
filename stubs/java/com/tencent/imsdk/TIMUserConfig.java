// Stand-in for Tencent IM's TIMUserConfig (the IM SDK that fits is not served): the user's listeners.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMConnListener getConnectionListener() {
        return connectionListener;
    }
}
