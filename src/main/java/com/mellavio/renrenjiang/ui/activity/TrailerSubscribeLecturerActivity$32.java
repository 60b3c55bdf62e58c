/*
 * Runs one share action for the activity's loaded bean. A group share passes shareUrl straight to
 * shareHelper with the channel "group"; any other share first turns the bean's background into a
 * value through encodeUrl, then asks fetchShareLink for a link and passes it a callback that
 * carries that value.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;

class TrailerSubscribeLecturerActivity$32 implements Runnable {
    final TrailerSubscribeLecturerActivity this$0;
    final Activity val$ownerActivity;
    final String val$shareUrl;
    final boolean val$isGroupShare;


    TrailerSubscribeLecturerActivity$32(TrailerSubscribeLecturerActivity trailerSubscribeLecturerActivity, boolean isGroupShare, String shareUrl, Activity activity) {
        this.this$0 = trailerSubscribeLecturerActivity;
        this.val$isGroupShare = isGroupShare;
        this.val$shareUrl = shareUrl;
        this.val$ownerActivity = activity;
    }

    @Override
    public void run() {
        // Exceptions are printed and swallowed, and a null activityBean means nothing is shared.
        try {
            if (this.this$0.activityBean != null) {
                if (this.val$isGroupShare) {
                    this.this$0.shareHelper.share(this.val$ownerActivity, this.val$shareUrl, "group");
                } else {
                    final String urldecoder = this.this$0.encodeUrl(this.this$0.activityBean.getBackground());
                    this.this$0.fetchShareLink(this.this$0.activityBean, new TrailerSubscribeLecturerActivity$32$1(this, urldecoder));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
