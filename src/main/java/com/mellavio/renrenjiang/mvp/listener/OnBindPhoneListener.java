package com.mellavio.renrenjiang.mvp.listener;

/**
 * Outcomes of phone binding: the code was sent (onBindStart), the phone is bound (onBindProgress),
 * or a step failed with the server's message (onBindMessage).
 */
public interface OnBindPhoneListener {
    void onBindIdle();
    void onBindFinished(String result);
    void onBindSuccess();
    void onBindStart();
    void onBindMessage(String message);
    void onBindReset();
    void onBindProgress();
}
