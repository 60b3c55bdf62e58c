/*
 * Live player error listener that logs the error and delegates all recovery to onLiveError,
 * returning true so the error counts as handled whatever what and arg2 are.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.SysUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$26 implements IMediaPlayer.OnErrorListener {
    final VideoActivity activity;

    VideoActivity$26(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int arg2) {
        LogUtil.logDebugMessage("livemovieplayer onError");
        this.activity.onLiveError();
        return true;
    }
}
