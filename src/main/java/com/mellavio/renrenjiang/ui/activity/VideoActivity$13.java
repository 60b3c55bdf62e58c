/*
 * Condition that is true only while at least one player, videoView or livePlayer, exists and
 * isPrepared is still false; for example, both players null gives false.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Conditionable;

class VideoActivity$13 implements Conditionable<Void> {
    final VideoActivity activity;

    VideoActivity$13(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check(Void eve) {
        if ((this.activity.videoView == null && this.activity.livePlayer == null) || this.activity.isPrepared) {
            return false;
        }
        return true;
    }
}
