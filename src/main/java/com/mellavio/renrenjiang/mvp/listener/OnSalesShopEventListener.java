/*
 * Shop event callback carrying an int i and an int status.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnSalesShopEventListener {
    void onSalesShopEvent(int i, int status);
}
