package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * The on-demand player view: unlike VideoView, which keeps the video's aspect, it fills its
 * parent, or the size set with setVideoScale.
 */
public class FullScreenVideoView extends VideoView {

    private int scaleWidth;
    private int scaleHeight;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sizes the view to width x height px (its layout params follow). */
    public void setVideoScale(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = scaleWidth > 0 ? resolveSize(scaleWidth, widthMeasureSpec) : getDefaultSize(0, widthMeasureSpec);
        int height = scaleHeight > 0 ? resolveSize(scaleHeight, heightMeasureSpec) : getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
