// Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener (the SDK is not served).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
