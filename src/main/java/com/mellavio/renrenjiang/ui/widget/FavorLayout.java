/*
 * Floats praise items from the bottom-right corner of the layer up toward its top. setFavor adds
 * one to five TextViews per call, and addFloat starts one animation for each that moves it along a
 * quadratic curve while it fades. addFloat adds each view to floating, its end listener removes
 * the view when the animation finishes, and removeAllHeartView clears the list at once.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Layer over the live picture where praises float up: each praise is a heart (or, without a heart,
 * a bubble with the first letter of the viewer's name in the viewer's colour) that rises from the
 * bottom right along a curve and fades out.
 */
public class FavorLayout extends RelativeLayout {

    /**
     * Hearts pick a colour from this palette at random, and bubbles take the entry that BKDRHash
     * gives for the name.
     */
    private static final int[] COLORS = {
            0xFFFA5D5C, 0xFFFF9800, 0xFFFFC107, 0xFF8BC34A, 0xFF4CAF50,
            0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63
    };
    private static final int MAX_FLOATS_PER_CALL = 5;
    /**
     * Length in milliseconds of the rise along the curve, and the optional pop adds 300 ms before
     * it.
     */
    private static final long FLOAT_DURATION = 3000;

    private final Random random = new Random();
    /**
     * Views that are on screen and still animating, so removeAllHeartView can take them all down.
     */
    private final List<View> floating = new ArrayList<>();
    private int defaultPraiseCount;

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A colour for a name, always the same for the same name (BKDR string hash into the palette).
     */
    public static int BKDRHash(String name) {
        if (name == null) {
            return COLORS[0];
        }
        // The long hash may overflow on long names, and masking with 0x7FFFFFFF keeps it
        // non-negative before the modulo. For "A" the hash is 65, and 65 % 10 picks index 5.
        long hash = 0;
        for (int i = 0; i < name.length(); i++) {
            hash = hash * 131 + name.charAt(i);
        }
        return COLORS[(int) ((hash & 0x7FFFFFFF) % COLORS.length)];
    }

    public void setDefaultPraiseCount(int praiseCount) {
        this.defaultPraiseCount = praiseCount;
    }

    public int getDefaultPraiseCount() {
        return defaultPraiseCount;
    }

    /**
     * Floats count praises (at most five at a time) from name. With hasHeart a heart floats,
     * otherwise the name's bubble; with animation each one first pops in.
     */
    public void setFavor(int count, boolean hasHeart, String name, boolean animation) {
        // Clamps count to 1..5, so a count of 0 or less still floats one item and a count of 8
        // floats five.
        int n = Math.max(1, Math.min(count, MAX_FLOATS_PER_CALL));
        for (int i = 0; i < n; i++) {
            addFloat(hasHeart, name, animation);
        }
    }

    public void removeAllHeartView() {
        // Walks a copy, so the loop does not depend on changes to floating while views are
        // removed.
        for (View view : new ArrayList<>(floating)) {
            view.animate().cancel();
            removeView(view);
        }
        floating.clear();
    }

    private void addFloat(boolean hasHeart, String name, boolean animation) {
        final TextView item = new TextView(getContext());
        int size = dp(30);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.WHITE);
        // A null or empty name also gets a heart, which keeps substring(0, 1) below from running
        // on an empty string.
        if (hasHeart || TextUtils.isEmpty(name)) {
            item.setText("\u2764");
            item.setTextColor(COLORS[random.nextInt(COLORS.length)]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            item.setText(name.substring(0, 1));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setShape(GradientDrawable.OVAL);
            bubble.setColor(BKDRHash(name));
            item.setBackground(bubble);
        }
        // Every item starts 20dp in from the bottom-right corner, and all later movement is a
        // translation from that spot.
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.rightMargin = dp(20);
        lp.bottomMargin = dp(20);
        addView(item, lp);
        floating.add(item);

        // Before the first layout the size is 0, so fallback sizes of 120dp by 300dp shape the
        // curve.
        float width = getWidth() > 0 ? getWidth() : dp(120);
        float height = getHeight() > 0 ? getHeight() : dp(300);
        final PointF start = new PointF(0, 0);
        // The control point lies up to half the width to the left and half the height up. The end
        // point lies up to a third of the width left and 40dp short of the top.
        final PointF control = new PointF(-random.nextFloat() * width / 2, -height / 2);
        final PointF end = new PointF(-random.nextFloat() * width / 3, -(height - dp(40)));
        ValueAnimator path = ValueAnimator.ofFloat(0f, 1f);
        path.setDuration(FLOAT_DURATION);
        path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // This is a quadratic Bézier. At t = 0.5 the weights are 0.25, 0.5 and 0.25, so
                // the item sits at half the control point plus a quarter of the end point, with
                // alpha 0.5.
                item.setTranslationX(u * u * start.x + 2 * u * t * control.x + t * t * end.x);
                item.setTranslationY(u * u * start.y + 2 * u * t * control.y + t * t * end.y);
                item.setAlpha(1 - t);
            }
        });
        AnimatorSet set = new AnimatorSet();
        if (animation) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(item, View.SCALE_X, 0.2f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(item, View.SCALE_Y, 0.2f, 1f);
            AnimatorSet pop = new AnimatorSet();
            pop.setDuration(300);
            pop.playTogether(scaleX, scaleY);
            // The item scales from 0.2 to 1 for 300 ms at its start spot and only then begins to
            // rise.
            set.playSequentially(pop, path);
        } else {
            set.play(path);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Drops the finished item from both the layout and the tracking list, so neither
                // keeps growing.
                removeView(item);
                floating.remove(item);
            }
        });
        set.start();
    }

    private int dp(int value) {
        // Converts dp to px, rounded to the nearest pixel, so at density 3 dp(30) gives 90.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
