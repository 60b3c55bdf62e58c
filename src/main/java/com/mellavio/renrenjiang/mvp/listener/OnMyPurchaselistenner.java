/*
 * Argument-less notice that a purchase changed.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnMyPurchaselistenner {
    void onPurchaseChanged();
}
