/*
 * View contract for phone binding: start, progress on and off, success, failure and messages.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface BindPhoneProgressView {
    void showBindProgress();
    void showBindStart();
    void showBindSuccess();
    void showBindFailure();
    void showBindMessage(String msg);
    void hideBindProgress();
}
