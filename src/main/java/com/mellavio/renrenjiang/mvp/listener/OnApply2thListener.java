package com.mellavio.renrenjiang.mvp.listener;

/**
 * Result of submitting the second application step: the first field that failed its check, with
 * its message, or the server's answer.
 */
public interface OnApply2thListener {
    void onNicknameError(String message);
    void onDescriptionError(String message);
    void onChannelError(String message);
    void onBackgroundError(String message);
    void onPhoneError(String message);
    void onRequestFailed(String message);
    void onRequestSuccess(String message);
}
