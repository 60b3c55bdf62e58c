package com.mellavio.renrenjiang.mvp.listener;

/**
 * Outcomes of phone binding. A code error, a timeout and a network error each get their own
 * callback.
 */
public interface OnBindPhoneListener {
    void onBindSuccess();
    void onBindFailed();
    void onCodeSent(String code);
    void onPhoneBound(String phone);
    void onCodeError();
    void onTimeout();
    void onNetworkError();
}
