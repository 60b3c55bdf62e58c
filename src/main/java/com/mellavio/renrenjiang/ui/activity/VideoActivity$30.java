/*
 * When file playback finishes, the play position resets to 0, the start icon returns, the slide
 * panel is displayed, the timer stops and onPlaybackComplete runs last.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.media.MediaPlayer;

import com.mellavio.renrenjiang.R;

class VideoActivity$30 implements MediaPlayer.OnCompletionListener {
    final VideoActivity activity;

    VideoActivity$30(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.playPosition = 0;
        this.activity.playButton.setBackgroundResource(R.drawable.video_start);
        this.activity.slidePanel.displayPanel();
        this.activity.stopTimer();
        this.activity.onPlaybackComplete();
    }
}
