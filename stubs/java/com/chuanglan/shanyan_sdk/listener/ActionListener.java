// Stand-in for the Shanyan one-key login SDK's ActionListener (the SDK is not served).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int code, int subcode, String result);
}
