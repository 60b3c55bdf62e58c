/*
 * Runs when the file video is prepared: it marks the video prepared, fades in the play button over
 * 300, sizes the video according to its orientation and then sets the prepared load state.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationUtils;

class VideoActivity$28 implements MediaPlayer.OnPreparedListener {
    final VideoActivity activity;

    VideoActivity$28(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.activity.isPrepared = true;
        this.activity.playButton.setVisibility(View.VISIBLE);
        CustomAnimationUtils.showAnimated(this.activity.playButton, 300);
        // A missing or non-horizontal item is fitted to the screen width using the stream's height
        // and width, passed in that order; a horizontal item with useDefaultSize only stores 320
        // by 568.
        if (this.activity.videoItem == null || !this.activity.videoItem.isHorizontal()) {
            this.activity.videoView.fitToScreenWidth(MellavioApplication.getScreenWidth(), mp.getVideoHeight(), mp.getVideoWidth());
        } else if (this.activity.useDefaultSize) {
            this.activity.videoWidth = 320;
            this.activity.videoHeight = 568;
        } else {
            this.activity.videoWidth = mp.getVideoWidth();
            this.activity.videoHeight = mp.getVideoHeight();
            // Width over height is compared with 0.5625: 720x1280 gives exactly 0.5625 and keeps
            // the default aspect, while 1080x1080 gives 1.0 and sets the real aspect.
            if ((1.0d * ((double) this.activity.videoWidth)) / ((double) this.activity.videoHeight) - 0.5625d > 0.01d) {
                this.activity.videoView.setVideoAspect(this.activity.videoWidth, this.activity.videoHeight);
            }
        }
        this.activity.setLoadState(VideoActivity.MoviePlayerLoadState.MOVIE_PLAYER_PREPARED_STATE);
    }
}
