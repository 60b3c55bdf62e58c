/*
 * Reacts to file player info codes: buffering start and end update the buffering state and post
 * handler messages 17 and 18, and code 3 posts 18, applies a model-specific seek and calls
 * onVideoStart.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.media.MediaPlayer;
import android.os.Build;

class VideoActivity$31 implements MediaPlayer.OnInfoListener {
    final VideoActivity activity;

    VideoActivity$31(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
        switch (arg1) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                this.activity.buffering = false;
                this.activity.setBuffering(true);
                if (this.activity.handler != null) {
                    this.activity.handler.obtainMessage(17).sendToTarget();
                    break;
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                this.activity.buffering = true;
                if (this.activity.handler != null) {
                    this.activity.handler.obtainMessage(18).sendToTarget();
                    break;
                }
                break;
            case 3:
                if (this.activity.handler != null) {
                    this.activity.handler.obtainMessage(18).sendToTarget();
                }
                // Only on devices whose model name contains 4c, the video seeks to seekPosition,
                // or to 1 when seekPosition is 0 or less; for example, seekPosition 0 seeks to 1.
                if (Build.MODEL.toString().contains("4c") && this.activity.videoView != null) {
                    this.activity.videoView.seekTo(this.activity.seekPosition > 0 ? this.activity.seekPosition : 1);
                }
                this.activity.onVideoStart();
                break;
        }
        // All codes return true, including ones no case handles.
        return true;
    }
}
