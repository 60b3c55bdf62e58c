package com.mellavio.renrenjiang.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Property animations of the player and recording screens: the sliding loading strips, fading
 * them out, and showing a control again.
 */
public class CustomAnimationUtils {

    /** Fade-out animators still running, by the view they hide. */
    private static final Map<View, Animator> sFadeOuts = new WeakHashMap<>();

    /**
     * Animates the float property propertyName of view through values over duration ms, played
     * repeatCount more times after the first run.
     */
    public static ObjectAnimator animateProperty(View view, String propertyName, long duration, int repeatCount, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, values);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.start();
        return animator;
    }

    /** The recording screen's name for {@link #animateProperty}. */
    public static ObjectAnimator startAnimator(View view, String propertyName, long duration, int repeatCount, float... values) {
        return animateProperty(view, propertyName, duration, repeatCount, values);
    }

    /** Fades view from its current alpha to 0 over duration ms, then hides it (GONE). */
    public static void fadeOut(final View view, int duration) {
        view.clearAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (sFadeOuts.get(view) == animation) {
                    sFadeOuts.remove(view);
                }
                if (canceled) {
                    return;
                }
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
            }
        });
        sFadeOuts.put(view, animator);
        animator.start();
    }

    /** Makes view visible and fades it in from 0 to full alpha over duration ms. */
    public static void showAnimated(View view, int duration) {
        view.clearAnimation();
        Animator fading = sFadeOuts.remove(view);
        if (fading != null) {
            fading.cancel();
        }
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animator.setDuration(duration);
        animator.start();
    }
}
