/*
 * Runnable that shares the activity's current item to the "wechat" channel. With directShare set,
 * it shares the link given at construction straight through shareHelper.shareLink; otherwise it
 * encodes the item's background URL and calls fetchShareLink with a callback that shares the
 * resulting link together with that image. Nothing happens when activityBean is null.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;

class TrailerSubscribeLecturerActivity$31 implements Runnable {
   final TrailerSubscribeLecturerActivity this$0;
   final boolean val$directShare;
   final Activity val$host;
   final String val$link;

   /**
    * Parameter order differs from field order: directShare comes before link, and host is last.
    */
   TrailerSubscribeLecturerActivity$31(TrailerSubscribeLecturerActivity activity, boolean directShare, String link, Activity host) {
      this.this$0 = activity;
      this.val$directShare = directShare;
      this.val$link = link;
      this.val$host = host;
   }

   @Override
   public void run() {
      try {
         // Read when run executes, not at construction, so a null activityBean at that moment
         // silently skips sharing.
         if (this.this$0.activityBean != null) {
            if (this.val$directShare) {
               String link = this.val$link;
               this.this$0.shareHelper.shareLink(this.val$host, link, "wechat");
            } else {
               // Only this path uses the background image; the direct path shares the link alone.
               String encodedBackground = this.this$0.encodeUrl(this.this$0.activityBean.getBackground());
               this.this$0.fetchShareLink(this.this$0.activityBean, new TrailerSubscribeLecturerActivity$31$1(this, encodedBackground));
            }
         }
      } catch (Exception e) {
         // Any exception thrown while run executes, including from encodeUrl or fetchShareLink, is
         // printed and swallowed, so a failed share does not propagate to whoever runs this.
         e.printStackTrace();
      }

   }
}
