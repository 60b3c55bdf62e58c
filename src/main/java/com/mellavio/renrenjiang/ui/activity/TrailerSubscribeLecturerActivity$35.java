/*
 * When run, passes the loaded bean's background to HttpUtils.uploadAvatarImage, then hands the
 * result and the bean to fetchShareLink, whose callback shares the fetched link on the "wechat"
 * channel.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;

import com.mellavio.renrenjiang.utils.HttpUtils;

class TrailerSubscribeLecturerActivity$35 implements Runnable {
    final TrailerSubscribeLecturerActivity this$0;
    final Activity val$ownerActivity;


    TrailerSubscribeLecturerActivity$35(TrailerSubscribeLecturerActivity trailerSubscribeLecturerActivity, Activity activity) {
        this.this$0 = trailerSubscribeLecturerActivity;
        this.val$ownerActivity = activity;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.activityBean != null) {
                // This call finishes before fetchShareLink starts. An Exception from either one is
                // printed and swallowed, and a null activityBean skips both.
                final String urldecoder = HttpUtils.uploadAvatarImage(this.this$0.activityBean.getBackground());
                this.this$0.fetchShareLink(this.this$0.activityBean, new TrailerSubscribeLecturerActivity$35$1(this, urldecoder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
