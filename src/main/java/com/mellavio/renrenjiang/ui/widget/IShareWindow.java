/*
 * Contract for a share panel: show it over a view, dismiss it, share a link with text to three
 * targets, and provide a copyable link.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Activity;
import android.view.View;

public interface IShareWindow {

    void show(View targetView);

    void dismiss();

    void shareToWechat(Activity activity,String description,String share_url);
    void shareToCircle(Activity activity,String description,String share_url);
    void shareToWeibo(Activity activity,String description,String share_url);
    String copyLink();
}
