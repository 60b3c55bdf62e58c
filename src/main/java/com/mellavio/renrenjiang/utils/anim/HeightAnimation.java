/*
 * Animates a view's layout height from a start value to an end value; from 100 to 300 it gives 200
 * halfway through.
 */
package com.mellavio.renrenjiang.utils.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
    private int heightDelta;
    private View target;
    private int startHeight;

    public HeightAnimation(View target, int startHeight, int endHeight) {
        this.target = target;
        this.startHeight = startHeight;
        this.heightDelta = endHeight - startHeight;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        this.target.getLayoutParams().height = (int) (((float) this.startHeight) + (((float) this.heightDelta) * interpolatedTime));
        // Changing the layout params alone does not resize the view; requestLayout makes the new
        // height take effect.
        this.target.requestLayout();
    }
}
