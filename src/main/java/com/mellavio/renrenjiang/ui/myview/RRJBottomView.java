/*
 * Shows an animated loading image at the bottom of a refresh layout while more content loads. The
 * three constructors all chain into initView, which inflates the layout_rrj_header_view layout,
 * puts the bottom frame animation into its iv_loading image and adds the inflated tree as the only
 * child. startAnim makes the animation visible, restarts it and runs it. onFinish stops it and
 * rewinds it to its first frame, so the next load starts from the beginning. The pull and reset
 * callbacks do nothing.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.mellavio.renrenjiang.R;

public class RRJBottomView extends FrameLayout implements IBottomView {
    private ImageView loadingImage;

    public RRJBottomView(Context context) {
        this(context, null);
    }

    public RRJBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRJBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_rrj_header_view, null);

        loadingImage = view.findViewById(R.id.iv_loading);
        // The drawable set here must be an AnimationDrawable, because startAnim and onFinish cast
        // getDrawable() to that type.
        loadingImage.setImageResource(R.drawable.anim_rrj_bottom_loading_gif);

        addView(view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        ((AnimationDrawable)loadingImage.getDrawable()).setVisible(true, true);
        ((AnimationDrawable)loadingImage.getDrawable()).start();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }


    @Override
    public void onFinish() {
        ((AnimationDrawable)loadingImage.getDrawable()).stop();
        ((AnimationDrawable)loadingImage.getDrawable()).selectDrawable(0);
    }

    @Override
    public void reset() {

    }
}
