/*
 * Timer task that posts message 9 with the activity to uihandler on each run, leaving UI work to
 * that handler instead of the timer thread.
 */
package com.mellavio.renrenjiang.ui.activity;

import java.util.TimerTask;

class VideoActivity$35 extends TimerTask {
    final VideoActivity activity;

    VideoActivity$35(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.uihandler != null) {
            this.activity.uihandler.obtainMessage(9, this.activity).sendToTarget();
        }
    }
}
