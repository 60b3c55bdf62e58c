// Stand-in for Tencent LiteAV's TXCloudVideoView (the served LiteAV is native): a FrameLayout
// holding the TextureView that a player or camera preview would render into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private TextureView videoView;
    private int renderMode;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureView getVideoView() {
        if (videoView == null) {
            videoView = new TextureView(getContext());
            videoView.setOpaque(false);   // no frame yet: the view behind shows through
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return videoView;
    }

    public void removeVideoView() {
        if (videoView != null) {
            removeView(videoView);
            videoView = null;
        }
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void onDestroy() {
        removeVideoView();
    }
}
