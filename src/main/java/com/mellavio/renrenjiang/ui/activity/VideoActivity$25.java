/*
 * Handles the end of the live stream: posts handler message 17, sets the status text to 直播已中断,
 * hides the live status, live bar and bottom bar, stops the timer and resets the player.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import com.mellavio.renrenjiang.utils.SysUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$25 implements IMediaPlayer.OnCompletionListener {
    final VideoActivity activity;

    VideoActivity$25(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtil.logDebugMessage("livemovieplayer onCompletion");
        if (this.activity.handler != null) {
            this.activity.handler.obtainMessage(17).sendToTarget();
        }
        this.activity.statusText.setText("直播已中断");
        // INVISIBLE hides these views but keeps their layout space, so the rest of the screen does
        // not shift.
        this.activity.liveStatusView.setVisibility(View.INVISIBLE);
        this.activity.liveBar.setVisibility(View.INVISIBLE);
        this.activity.bottomBar.setVisibility(View.INVISIBLE);
        this.activity.stopTimer();
        this.activity.resetPlayer();
    }
}
