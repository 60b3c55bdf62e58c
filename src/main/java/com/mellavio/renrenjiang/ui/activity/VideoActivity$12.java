/*
 * Panel listener that asks the activity to refresh the slide panel with a true flag each time the
 * panel opens; closing the panel does nothing.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.ui.myview.SlideBottomPanel;

class VideoActivity$12 implements SlideBottomPanel.onPanelStateChangedListener {
    final VideoActivity activity;

    VideoActivity$12(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(boolean isOpened) {
        if (isOpened) {
            VideoActivity.updateSlidePanel(this.activity, true);
        }
    }
}
