/*
 * Once the target video item is delivered, it replaces the activity's videoItem and playback is
 * started again through startVideoPlayback.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.utils.Executable;

class VideoActivity$37 implements Executable<VideoItemBean> {
    final VideoActivity activity;

    VideoActivity$37(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(VideoItemBean targetVideoItem) {
        this.activity.videoItem = targetVideoItem;
        this.activity.startVideoPlayback();
    }
}
