package com.mellavio.renrenjiang.mvp.iview;

import android.net.Uri;

import com.mellavio.renrenjiang.ui.iview.IView;

/**
 * Purchase screen for a column. Every field arrives as display-ready text except the cover, which
 * is a Uri.
 */
public interface UserColumnPurchaseView extends IView {
    void showTitle(String s);
    void showCover(Uri uri);
    void showSubtitle(String s);
    void showName(String s);
    void showDescription(String s);
    void showAdviser(String s);
    void showSales(String s);
    void showPrice(String s);
    void showTag(String s);
    void setLoading(boolean isLoading);
    void onPurchaseSuccess();
    void setPurchaseState(int d);
    void showMessage(String s);
}
