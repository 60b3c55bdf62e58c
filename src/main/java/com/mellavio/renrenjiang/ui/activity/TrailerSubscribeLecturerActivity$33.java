/*
 * When run, derives a value from the loaded bean's background with encodeUrl and asks
 * fetchShareLink for the bean's share link. It passes a callback that later shares that link using
 * the captured activity, url and useRawUrl flag.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;

class TrailerSubscribeLecturerActivity$33 implements Runnable {
    final TrailerSubscribeLecturerActivity this$0;
    final Activity val$ownerActivity;
    final boolean val$useRawUrl;
    final String val$url;


    TrailerSubscribeLecturerActivity$33(TrailerSubscribeLecturerActivity trailerSubscribeLecturerActivity, Activity activity, boolean useRawUrl, String url) {
        this.this$0 = trailerSubscribeLecturerActivity;
        this.val$ownerActivity = activity;
        this.val$useRawUrl = useRawUrl;
        this.val$url = url;
    }

    @Override
    public void run() {
        // Exceptions are printed and swallowed, and a null activityBean skips both the encodeUrl
        // call and the fetch.
        try {
            if (this.this$0.activityBean != null) {
                final String urldecoder = this.this$0.encodeUrl(this.this$0.activityBean.getBackground());
                this.this$0.fetchShareLink(this.this$0.activityBean, new TrailerSubscribeLecturerActivity$33$1(this, urldecoder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
