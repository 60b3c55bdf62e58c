/*
 * Runnable that scrolls the comment scroll view vertically to an offset equal to its own bottom
 * coordinate.
 */
package com.mellavio.renrenjiang.ui.activity;

class VideoActivity$20 implements Runnable {
    final VideoActivity activity;

    VideoActivity$20(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.commentScrollView.scrollTo(0, this.activity.commentScrollView.getBottom());
    }
}
