// Stand-in for the Shanyan one-key login SDK's GetPhoneInfoListener (the SDK is not served).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
