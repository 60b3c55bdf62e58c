/*
 * Callback that receives the fetched link and shares it on the "wechat" channel. It adds the value
 * derived from the background and the activity's wxProgramPath, read at the moment execute runs.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class TrailerSubscribeLecturerActivity$35$1 implements Executable<String> {
    final TrailerSubscribeLecturerActivity$35 this$1;
    final String val$urldecoder;


    TrailerSubscribeLecturerActivity$35$1(TrailerSubscribeLecturerActivity$35 trailerSubscribeLecturerActivity$35, String urldecoder) {
        this.this$1 = trailerSubscribeLecturerActivity$35;
        this.val$urldecoder = urldecoder;
    }

    @Override
    public void execute(final String topic_url) {
        this.this$1.this$0.shareHelper.share(this.this$1.val$ownerActivity, topic_url, "wechat", this.val$urldecoder, this.this$1.this$0.wxProgramPath);
    }
}
