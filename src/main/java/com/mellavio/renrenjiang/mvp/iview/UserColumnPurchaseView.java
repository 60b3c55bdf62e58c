/*
 * Screen contract for buying a column: text setters for column, owner and price details, a
 * background Uri, pay-button state, and closing with a result code.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.net.Uri;

import com.mellavio.renrenjiang.ui.iview.IView;

public interface UserColumnPurchaseView extends IView {
    void showTitle(String s);
    void showBackground(Uri uri);
    void showItemTitle(String s);
    void showName(String s);
    void showPhone(String s);
    void showPost(String s);
    void showSubscribeCount(String s);
    void showPrice(String s);
    void showPeriod(String s);
    void setPayEnabled(boolean isEnabled);
    void closePage();
    void setResultCode(int d);
    void showPaidNote(String s);
}
