/*
 * Callback that receives the link fetched for the bean and shares it on the "weibo" channel,
 * through the shareHelper of the activity that the enclosing Runnable holds.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class TrailerSubscribeLecturerActivity$33$1 implements Executable<String> {
    final TrailerSubscribeLecturerActivity$33 this$1;
    final String val$urldecoder;


    TrailerSubscribeLecturerActivity$33$1(TrailerSubscribeLecturerActivity$33 trailerSubscribeLecturerActivity$33, String urldecoder) {
        this.this$1 = trailerSubscribeLecturerActivity$33;
        this.val$urldecoder = urldecoder;
    }

    @Override
    public void execute(final String topic_url) {
        // When val$useRawUrl is true, the url given to the Runnable is passed; otherwise the value
        // derived from the background is passed.
        final boolean shareRaw = this.this$1.val$useRawUrl;
        this.this$1.this$0.shareHelper.share(this.this$1.val$ownerActivity, topic_url, "weibo", shareRaw ? this.this$1.val$url : this.val$urldecoder);
    }
}
