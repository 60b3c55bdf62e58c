package com.mellavio.renrenjiang.utils.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * The floating hearts of a live room: every like adds one of the like pictures at the bottom
 * centre, which rises to the top while drifting sideways and fading out.
 */
public class FloatLikeView extends FrameLayout {

    private static final long RISE_MILLIS = 2500;

    private final Random random = new Random();
    private int[] likeDrawables = new int[0];

    public FloatLikeView(Context context) {
        super(context);
    }

    public FloatLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The pictures a like is drawn with, one picked at random per like. */
    public void setLikeDrawables(int... drawableIds) {
        likeDrawables = drawableIds;
    }

    public void addFloatLike() {
        if (likeDrawables.length == 0) {
            return;
        }
        final ImageView like = new ImageView(getContext());
        like.setImageResource(likeDrawables[random.nextInt(likeDrawables.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(like, params);

        float drift = (random.nextFloat() - 0.5f) * getWidth() * 0.6f;
        ObjectAnimator rise = ObjectAnimator.ofFloat(like, "translationY", 0f, -getHeight());
        ObjectAnimator sway = ObjectAnimator.ofFloat(like, "translationX", 0f, drift);
        ObjectAnimator fade = ObjectAnimator.ofFloat(like, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rise, sway, fade);
        set.setDuration(RISE_MILLIS);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(like);
            }
        });
        set.start();
    }
}
