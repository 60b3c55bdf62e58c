/*
 * Runs when the live player is ready: it marks the activity prepared, shows the live bar,
 * refreshes the controls, closes the slide panel and posts handler message 18.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import com.mellavio.renrenjiang.utils.SysUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$23 implements IMediaPlayer.OnPreparedListener {
    final VideoActivity activity;

    VideoActivity$23(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogUtil.logDebugMessage("livemovieplayer onPrepared");
        this.activity.isPrepared = true;
        this.activity.liveBar.setVisibility(View.VISIBLE);
        this.activity.updateControls();
        // opened is forced to true only around the hidePanel call and reset to false right after,
        // whatever its earlier value was.
        this.activity.slidePanel.opened = true;
        if (this.activity.slidePanel.isPanelShowing()) {
            this.activity.slidePanel.hidePanel();
        }
        this.activity.slidePanel.opened = false;
        if (this.activity.handler != null) {
            this.activity.handler.obtainMessage(18).sendToTarget();
        }
    }
}
