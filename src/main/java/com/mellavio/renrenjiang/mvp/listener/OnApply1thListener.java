package com.mellavio.renrenjiang.mvp.listener;

/**
 * Result of submitting the first application step: the first field that failed its check (each
 * with a message, possibly empty), or the server's answer.
 */
public interface OnApply1thListener {
    void onRealnameError(String message);
    void onIdcardError(String message);
    void onIdcardFrontError(String message);
    void onIdcardBackError(String message);
    void onBusinessLicenseNoError(String message);
    void onBusinessLicenseImageError(String message);
    void onWechatError(String message);
    void onPhoneError(String message);
    void onRequestFailed(String message);
    void onRequestSuccess(String message);
}
