/*
 * Handles editor actions on the video comment field: action code 4 closes the comment input and,
 * for a live video, first shows the live bar again.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;

class VideoActivity$10 implements TextView.OnEditorActionListener {
    final VideoActivity activity;

    VideoActivity$10(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.et_video_comment:
                if (actionId == 4) {
                    if (this.activity.getVideoItem().getStatus() == VideoItemBean.VideoStatus.LIVE) {
                        this.activity.liveBar.setVisibility(View.VISIBLE);
                    }
                    this.activity.hideCommentInput();
                    break;
                }
                break;
        }
        // Returns true for every action, including other codes and other views, so the default
        // editor handling never runs for this listener.
        return true;
    }
}
