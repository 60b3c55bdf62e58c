/*
 * Callback that shares a fetched link to the "group" channel with an image, using the host and
 * helper from its enclosing $32 instance and the image URL stored at construction.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class TrailerSubscribeLecturerActivity$32$1 implements Executable<String> {
   final TrailerSubscribeLecturerActivity$32 this$1;
   final String val$encodeUrl;

   TrailerSubscribeLecturerActivity$32$1(TrailerSubscribeLecturerActivity$32 outer, String encodeUrl) {
      this.this$1 = outer;
      this.val$encodeUrl = encodeUrl;
   }

   @Override
   public void execute(String link) {
      // Same call as the "wechat" callback except for the channel key passed to
      // shareLinkWithImage.
      this.this$1.this$0.shareHelper.shareLinkWithImage(this.this$1.val$host, link, "group", this.val$encodeUrl);
   }
}
