/*
 * Touch handler that, once the player is prepared, resumes the video view, hides the media
 * controller, shows the pause icon and hides the slide panel.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.mellavio.renrenjiang.R;

class VideoActivity$11 implements View.OnTouchListener {
    final VideoActivity activity;

    VideoActivity$11(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.isPrepared) {
            if (this.activity.videoView != null) {
                this.activity.videoView.start();
                this.activity.mediaController.hide();
                this.activity.playButton.setBackgroundResource(R.drawable.video_pause);
            }
            this.activity.slidePanel.hidePanel();
            return true;
        }
        // Before preparation the touch is not consumed, so it passes on to other handlers.
        return false;
    }
}
