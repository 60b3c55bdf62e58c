/*
 * Applies an audience update from the server: the praise count only ever rises, and the live watch
 * count is taken when it is positive, with each change posting a uihandler message.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.utils.Executable;

class VideoActivity$19 implements Executable<AudienceBean> {
    final VideoActivity activity;

    VideoActivity$19(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(AudienceBean eve) {
        if (eve != null) {
            // A lower or equal praise count is ignored; for example, a stored 10 and a received 8
            // leave 10 in place and send no message 7.
            if (eve.getPraise_count() > this.activity.praiseCount) {
                this.activity.praiseCount = eve.getPraise_count();
                if (this.activity.uihandler != null) {
                    this.activity.uihandler.obtainMessage(7).sendToTarget();
                }
            }
            if (eve.getWatches() > 0) {
                this.activity.liveWatchCount = eve.getWatches();
                if (this.activity.uihandler != null) {
                    this.activity.uihandler.obtainMessage(8, this.activity).sendToTarget();
                }
            }
        }
    }
}
