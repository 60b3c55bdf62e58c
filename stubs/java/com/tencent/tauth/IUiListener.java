// Stand-in for the QQ open SDK's IUiListener (the QQ SDK is not served): result callback of share/sign-in.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
