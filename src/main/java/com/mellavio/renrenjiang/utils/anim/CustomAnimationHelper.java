/*
 * Static helpers that animate views in two styles. Property animators change alpha, scale or
 * translation on the view itself, while view Animations, some loaded from anim resources through
 * the application context, transform only the drawing. Helpers that hide a view set it to GONE
 * from an end listener, and those that show one set it VISIBLE before starting so the entry can be
 * seen. Two helpers only choose the enter and exit animations for the next activity transition.
 */
package com.mellavio.renrenjiang.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

public class CustomAnimationHelper {
    public static void animateProperty(View clickedItem, String propertyName, long duration, int resumeDelay, AnimatorListenerAdapter listener, float... propertyValue) {
        // propertyName must name a float property with a setter on the view, such as "alpha" for
        // setAlpha, and propertyValue lists the values to pass through.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(clickedItem, propertyName, propertyValue);
        objectAnimator.setDuration(duration);
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    public static void fadeOutAndHide(final View rootView, int duration) {
        // Clears any running view Animation first so it does not fight the alpha change. The fade
        // starts from half opacity, not full.
        rootView.clearAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{0.5f, 0.0f});
        animator.setDuration((long) duration);
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                // The view is also hidden on cancel, so an interrupted fade still leaves it gone.
                rootView.setVisibility(View.GONE);
            }

            public void onAnimationCancel(Animator animation) {
                rootView.setVisibility(View.GONE);
            }

            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        animator.start();
    }

    public static void scaleXAnimation(final View rootView, boolean isAnimateIn) {
        // Made visible first so a scale-in from zero is seen; only the scale-out path hides the
        // view at the end, after 400 ms.
        rootView.setVisibility(View.VISIBLE);
        ObjectAnimator animator;
        if (isAnimateIn) {
            animator = ObjectAnimator.ofFloat(rootView, "scaleX", new float[]{0.0f, 1.0f});
        } else {
            animator = ObjectAnimator.ofFloat(rootView, "scaleX", new float[]{1.0f, 0.0f});
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    rootView.setVisibility(View.GONE);
                }
            });
        }
        animator.setDuration(400);
        animator.start();
    }

    public static void fadeIn(View rootView, int duration) {
        // Changes only alpha, so the caller must make the view visible for the fade to show.
        rootView.clearAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration((long) duration);
        animator.start();
    }

    public static void applyActivityIntoTransition(Activity desActivity) {
        // overridePendingTransition only takes effect when called straight after startActivity or
        // finish.
        desActivity.overridePendingTransition(R.anim.activity_into_anim, R.anim.fade_out_rapidly);
    }

    public static void startDanmakuJoinFadeOut(final View rootView, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(MellavioApplication.getContext(), R.anim.anim_danmaku_join_fade_out);
        animation.setAnimationListener(listener);
        // Wrapping the loaded animation in a set with fill-after keeps the view at its final faded
        // state once the animation ends, while the listener still gets the inner animation's
        // callbacks.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.setFillAfter(true);
        rootView.startAnimation(set);
    }

    public static void applyActivityFadeTransition(Activity desActivity) {
        desActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
    }

    public static void startDanmakuCommentFadeOut(final View rootView, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(MellavioApplication.getContext(), R.anim.anim_danmaku_comment_fade_out);
        animation.setAnimationListener(listener);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.setFillAfter(true);
        rootView.startAnimation(set);
    }

    public static void slideHorizontal(final View rootView, boolean isAnimateIn) {
        rootView.setVisibility(View.VISIBLE);
        ObjectAnimator translationAnimation;
        ObjectAnimator alphaAnimation;
        if (isAnimateIn) {
            // The offset is the view's current width, so the view must already be laid out: with
            // width 300 it slides in from -300 to 0, and a width of 0 leaves only the fade.
            translationAnimation = ObjectAnimator.ofFloat(rootView, "translationX", new float[]{(float) (-rootView.getWidth()), 0.0f});
            alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{0.0f, 1.0f});
        } else {
            translationAnimation = ObjectAnimator.ofFloat(rootView, "translationX", new float[]{0.0f, (float) (-rootView.getWidth())});
            alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{1.0f, 0.0f});
            // The GONE listener sits on the translation animator; both animators run together in
            // the set for 400 ms.
            translationAnimation.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    rootView.setVisibility(View.GONE);
                }
            });
        }
        AnimatorSet as = new AnimatorSet();
        as.playTogether(new Animator[]{translationAnimation, alphaAnimation});
        as.setDuration(400);
        as.start();
    }

    public static void animateHeight(View rootView, int height, Animation.AnimationListener listener) {
        // Grows or shrinks from the current height to the target over 200 ms by rewriting the
        // layout height each frame through HeightAnimation.
        Animation aniti = new HeightAnimation(rootView, rootView.getHeight(), height);
        aniti.setDuration(200);
        aniti.setAnimationListener(listener);
        rootView.startAnimation(aniti);
    }

    public static void animateTextViewHeight(final TextView rootView, int duration, final boolean isAnimateIn, int defaultLineCount) {
        rootView.clearAnimation();
        // Collapsed height is defaultLineCount lines; expanded height is the current height plus
        // extraHeight, which is the full text height minus the current height.
        final int endHeight = rootView.getLineHeight() * defaultLineCount;
        final int originalHeight = rootView.getHeight();
        final int extraHeight = (rootView.getLineCount() * rootView.getLineHeight()) - rootView.getHeight();
        Animation animation = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With lineHeight 40 and 6 lines, expanding from 120 gives 120 + 120t up to 240;
                // collapsing from 240 with defaultLineCount 3 gives 240 - 120t down to 120.
                if (isAnimateIn) {
                    rootView.setHeight((int) (((float) originalHeight) + (((float) extraHeight) * interpolatedTime)));
                } else {
                    rootView.setHeight((int) (((float) originalHeight) - (((float) (originalHeight - endHeight)) * interpolatedTime)));
                }
            }
        };
        animation.setDuration((long) duration);
        rootView.startAnimation(animation);
    }

    public static void fadeOutAndHideWithSet(final View rootView) {
        Animation animation = AnimationUtils.loadAnimation(MellavioApplication.getContext(), R.anim.fade_out);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.setFillAfter(true);
        // The listener is on the set, so the view is hidden once the loaded fade finishes;
        // fill-after keeps it faded until then.
        set.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        rootView.startAnimation(set);
    }

    public static void slideVertical(final View rootView, boolean isAnimateIn) {
        rootView.setVisibility(View.VISIBLE);
        ObjectAnimator translationYAnimation;
        ObjectAnimator alphaAnimation;
        if (isAnimateIn) {
            // The vertical offset also uses the view's width: with width 300 the view moves up
            // from 300 below to 0 while fading in, over 200 ms.
            translationYAnimation = ObjectAnimator.ofFloat(rootView, "translationY", new float[]{(float) (rootView.getWidth()), 0.0f});
            alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{0.0f, 1.0f});
        } else {
            translationYAnimation = ObjectAnimator.ofFloat(rootView, "translationY", new float[]{0.0f, (float) (rootView.getWidth())});
            alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{1.0f, 0.0f});
            translationYAnimation.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    rootView.setVisibility(View.GONE);
                }
            });
        }
        AnimatorSet rightOutSet = new AnimatorSet();
        rightOutSet.playTogether(new Animator[]{translationYAnimation, alphaAnimation});
        rightOutSet.setDuration(200);
        rightOutSet.start();
    }
}
