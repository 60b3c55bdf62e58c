/*
 * Share-text request result: the text on success, a message on error.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnGetShareContentListener {
    void onSuccess(String text);
    void onError(String text);
}
