/*
 * Serves as both the pull-down header and the pull-up footer of the tkrefreshlayout library,
 * playing a frame animation while loading. startAnim starts the AnimationDrawable in the inflated
 * ImageView. Each onFinish overload stops it and rewinds it to frame 0. The pull-progress
 * callbacks and reset do nothing. The ImageView's drawable must be an AnimationDrawable, or the
 * casts throw.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.mellavio.renrenjiang.R;

public class TikTokHeaderView extends FrameLayout implements IHeaderView, IBottomView {

    private ImageView loadingImage;

    public TikTokHeaderView(Context context) {
        this(context,null);
    }

    public TikTokHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TikTokHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the XML root's layout params, so addView gives the
        // child FrameLayout default params instead.
        View view=View.inflate(getContext(), R.layout.layout_tik_tok_header_view,null);
        loadingImage=view.findViewById(R.id.iv_loading);
        addView(view);
    }

    @Override
    public void onFinish() {

        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.stop();
        // Rewinding to frame 0 leaves a stopped loader showing its first frame rather than
        // wherever it stopped.
        animationDrawable.selectDrawable(0);
    }

    @Override
    public void reset() {

    }

    /**
     * setVisible with restart set to true resets the frames to the first one before start, so each
     * load begins from the same frame.
     */
    @Override
    public void startAnim(float height, float maxHeight) {
        ((AnimationDrawable)loadingImage.getDrawable()).setVisible(true,true);
        ((AnimationDrawable)loadingImage.getDrawable()).start();

    }

    @Override
    public void onPullingUp(float v, float v1, float v2) {

    }

    @Override
    public void onPullReleasing(float v, float v1, float v2) {

    }


    @Override
    public void onFinish(OnAnimEndListener l) {
        // The listener is told the animation ended before the drawable is stopped, so the library
        // carries on at once without waiting on this view.
        l.onAnimEnd();
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }

    @Override
    public void onPullingDown(float rate, float maxHeadHeight,float headHeight) {

    }

    @Override
    public View getView() {
        // The library places this same view as both header and footer.
        return this;
    }
}
