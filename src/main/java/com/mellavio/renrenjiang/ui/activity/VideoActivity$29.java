package com.mellavio.renrenjiang.ui.activity;

import android.media.MediaPlayer;

class VideoActivity$29 implements MediaPlayer.OnErrorListener {
    final VideoActivity activity;
    private boolean retried;

    VideoActivity$29(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The first playback error restarts playback and is reported as handled;
     * a later error is left unhandled so that it is surfaced.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (retried) {
            return false;
        }
        retried = true;
        this.activity.startVideoPlayback();
        return true;
    }
}
