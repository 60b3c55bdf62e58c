/*
 * Parses a string response into a VideoItemBean and shows it: the video info is set, then its
 * creator, and only then are the views refreshed, so refreshViews sees both.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.utils.Executable;

class VideoActivity$3 implements Executable<String> {
    final VideoActivity activity;

    VideoActivity$3(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(String response) {
        VideoItemBean videoItem = VideoItemBean.createFromJsonString(response);
        UserItemBean creator = videoItem.getCreator();
        this.activity.setVideoInfo(videoItem);
        this.activity.setCreatorInfo(creator);
        this.activity.refreshViews();
    }
}
