/*
 * Forwards live player buffering notices to uihandler: buffering start posts message 17 and
 * buffering end posts message 18, matching the codes used by the other player listeners.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.SysUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$24 implements IMediaPlayer.OnInfoListener {
    final VideoActivity activity;

    VideoActivity$24(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int arg2) {
        LogUtil.logDebugMessage("livemovieplayer onInfo what=> " + what);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (this.activity.uihandler != null) {
                    this.activity.uihandler.obtainMessage(17).sendToTarget();
                    break;
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (this.activity.uihandler != null) {
                    this.activity.uihandler.obtainMessage(18).sendToTarget();
                    break;
                }
                break;
        }
        // Every info code, handled or not, returns true after being logged; nothing is posted when
        // uihandler is null.
        return true;
    }
}
