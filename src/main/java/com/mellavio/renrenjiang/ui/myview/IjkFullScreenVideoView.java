package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;

/**
 * The live player view (ijkplayer): fills its parent, or the size set with setVideoScale, and
 * stretches its picture over that area.
 */
public class IjkFullScreenVideoView extends IjkVideoView {

    private int scaleWidth;
    private int scaleHeight;

    public IjkFullScreenVideoView(Context context) {
        super(context);
    }

    public IjkFullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture's layout mode; every mode here fills the view's area. */
    public void setVideoLayout(int layout) {
        requestLayout();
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
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }
}
