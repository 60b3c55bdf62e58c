/*
 * Shows an animated loading image as the pull-to-refresh header and keeps that animation on screen
 * for at least one second per refresh. startAnim starts the frame animation and records the start
 * time. onFinish uses that time to tell the refresh layout it is done either at once or after the
 * rest of the second has passed on a Handler. The animating flag links startAnim to the next
 * onPullingDown, which rewinds to the first frame when a new pull begins after an animated
 * refresh.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.mellavio.renrenjiang.R;

public class RRJHeaderView extends FrameLayout implements IHeaderView {
    private ImageView loadingImage;
    /**
     * Created in initView on the constructing thread, so the delayed end callback posted in
     * onFinish runs on that thread's looper.
     */
    private Handler handler;
    /**
     * Set by startAnim and cleared by the next onPullingDown, so the rewind to frame 0 happens
     * once per refresh and not on every pull update.
     */
    private boolean animating = false;

    /**
     * Time that startAnim ran. onFinish measures the minimum display time from it.
     */
    private long startTimeMillis;

    public RRJHeaderView(Context context) {
        this(context, null);
    }

    public RRJHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRJHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_rrj_header_view, null);

        loadingImage = view.findViewById(R.id.iv_loading);
        loadingImage.setImageResource(R.drawable.anim_rrj_header_loading_gif);

        addView(view);

        handler = new Handler();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A new pull after a refresh shows the first frame again instead of the frame the last
        // animation stopped on.
        if (animating) {
            ((AnimationDrawable)loadingImage.getDrawable()).selectDrawable(0);

            animating = false;
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        ((AnimationDrawable)loadingImage.getDrawable()).setVisible(true, true);

        ((AnimationDrawable)loadingImage.getDrawable()).start();

        // Recorded after start() so that onFinish measures from the moment the animation began to
        // run.
        startTimeMillis = System.currentTimeMillis();

        animating = true;
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }


    @Override
    public void onFinish(final OnAnimEndListener animEndListener) {
        // The delay is what remains of one second. If the refresh started 400 ms ago, the callback
        // is posted 600 ms later. If it started 1500 ms ago, both steps run at once.
        long endTimeMillis = System.currentTimeMillis();

        // keep the animation running for at least one second
        if (endTimeMillis - startTimeMillis < 1000) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The listener is told the header animation has ended before the frame
                    // animation stops. That order holds on both paths.
                    animEndListener.onAnimEnd();
                    ((AnimationDrawable)loadingImage.getDrawable()).stop();
                }
            }, 1000 - (endTimeMillis - startTimeMillis));
        } else {
            animEndListener.onAnimEnd();
            ((AnimationDrawable)loadingImage.getDrawable()).stop();
        }
    }

    @Override
    public void reset() {

    }
}
