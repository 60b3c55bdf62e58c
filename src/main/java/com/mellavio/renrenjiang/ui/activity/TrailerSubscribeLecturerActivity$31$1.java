/*
 * Callback that shares a fetched link to the "wechat" channel with an image, taking the host and
 * helper from the Runnable that created it and the encoded image URL given at construction.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class TrailerSubscribeLecturerActivity$31$1 implements Executable<String> {
   final TrailerSubscribeLecturerActivity$31 this$1;
   /**
    * The encoded background URL, fixed when the callback is created, so the shared image is the
    * one read before the link fetch started.
    */
   final String val$encodeUrl;

   TrailerSubscribeLecturerActivity$31$1(TrailerSubscribeLecturerActivity$31 outer, String encodeUrl) {
      this.this$1 = outer;
      this.val$encodeUrl = encodeUrl;
   }

   @Override
   public void execute(String link) {
      this.this$1.this$0.shareHelper.shareLinkWithImage(this.this$1.val$host, link, "wechat", this.val$encodeUrl);
   }
}
