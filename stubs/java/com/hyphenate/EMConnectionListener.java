// Stand-in for Easemob's EMConnectionListener (the fitting Easemob SDK is not served).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
