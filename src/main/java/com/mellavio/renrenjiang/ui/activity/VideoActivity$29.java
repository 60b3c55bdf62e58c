package com.mellavio.renrenjiang.ui.activity;

import android.media.MediaPlayer;

class VideoActivity$29 implements MediaPlayer.OnErrorListener {
    final VideoActivity activity;

    VideoActivity$29(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Every playback error restarts playback and is reported as handled.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.activity.startVideoPlayback();
        return true;
    }
}
