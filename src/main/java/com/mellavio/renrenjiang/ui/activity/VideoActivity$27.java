/*
 * Keeps the play button icon in step with the media controller, showing the pause image while
 * playing and the start image while stopped.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomMediaController;

class VideoActivity$27 implements CustomMediaController.PlayStateListener {
    final VideoActivity activity;

    VideoActivity$27(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        if (playing) {
            this.activity.playButton.setBackgroundResource(R.drawable.video_pause);
        } else {
            this.activity.playButton.setBackgroundResource(R.drawable.video_start);
        }
    }
}
