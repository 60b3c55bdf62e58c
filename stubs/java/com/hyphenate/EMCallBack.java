// Stand-in for Easemob's EMCallBack (the fitting Easemob SDK is not served).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
