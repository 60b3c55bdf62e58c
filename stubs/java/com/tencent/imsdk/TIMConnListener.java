// Stand-in for Tencent IM's TIMConnListener (the IM SDK that fits is not served).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
