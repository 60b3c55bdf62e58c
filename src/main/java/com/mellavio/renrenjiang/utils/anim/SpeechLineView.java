/*
 * Custom view that draws one line from (startX, startY) whose length grows under a ValueAnimator,
 * pointing down-left, straight down or down-right depending on the shape. configure sets the start
 * point, length range, duration and shape and then starts the animation. Each animation frame
 * stores the new length and invalidates, and onDraw reads that length. The constructor defaults
 * leave the length at 0 until configure runs.
 */
package com.mellavio.renrenjiang.utils.anim;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mellavio.renrenjiang.R;

public class SpeechLineView extends View {
    private static final String TAG = "SpeechLineView";
    private Paint paint;
    private SpeechLineView.AnimShape shape;
    float startX;
    float startY;
    /**
     * Current animated length. The diagonal shapes use it on both axes, so with 100 the left line
     * ends at (startX - 100, startY + 100), about 141 pixels long.
     */
    float lineLength;
    float startLength;
    float endLength;
    long animDuration;

    private void initPaint(Context context) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // The line color comes from a color resource, resolved once when the view is built.
        this.paint.setColor(context.getResources().getColor(R.color.line_dbd5d5));
    }

    private void drawLeftLine(Canvas canvas) {
        canvas.drawLine(this.startX, this.startY, this.startX - this.lineLength, this.startY + this.lineLength, this.paint);
    }

    private void drawCenterLine(Canvas canvas) {
        canvas.drawLine(this.startX, this.startY, this.startX, this.startY + this.lineLength, this.paint);
    }

    private void drawRightLine(Canvas canvas) {
        canvas.drawLine(this.startX, this.startY, this.startX + this.lineLength, this.startY + this.lineLength, this.paint);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.shape) {
            case LEFT_LINE:
                this.drawLeftLine(canvas);
                break;
            case CENTER_LINE:
                this.drawCenterLine(canvas);
                break;
            case RIGHT_LINE:
                this.drawRightLine(canvas);
        }

    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public SpeechLineView(Context context) {
        // The constructors chain down to the three-argument one, which sets the defaults and the
        // paint.
        this(context, (AttributeSet) null);
    }

    public SpeechLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shape = SpeechLineView.AnimShape.LEFT_LINE;
        this.startX = 300.0F;
        this.startY = 300.0F;
        this.lineLength = 0.0F;
        this.startLength = 0.0F;
        this.endLength = 2000.0F;
        this.animDuration = 2000L;
        this.initPaint(context);
    }

    public void configure(SpeechLineView.AnimShape shape, long animDuration, float startX, float startY, float startLength, float endLength) {
        this.startX = startX;
        this.startY = startY;
        this.startLength = startLength;
        this.endLength = endLength;
        this.shape = shape;
        this.animDuration = animDuration;
        this.runLengthAnimation();
    }

    private void runLengthAnimation() {
        ValueAnimator vlaueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Returns fraction times (end - start), so with the defaults 0 and 2000 halfway
                // gives 1000. The result is a boxed Float, which the update listener unboxes.
                return fraction * (((Number) endValue).floatValue() - ((Number) startValue).floatValue());
            }
        }, new Object[]{this.startLength, this.endLength});
        vlaueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (Float) animator.getAnimatedValue();
                SpeechLineView.this.lineLength = value;
                SpeechLineView.this.invalidate();
            }
        });
        // A linear interpolator makes the length grow at a steady rate over animDuration.
        vlaueAnimator.setInterpolator(new LinearInterpolator() {
            public float getInterpolation(float input) {
                return super.getInterpolation(input);
            }
        });
        vlaueAnimator.setDuration(this.animDuration);
        vlaueAnimator.start();
    }

    public static enum AnimShape {
        LEFT_LINE,
        CENTER_LINE,
        RIGHT_LINE;

        private AnimShape() {
        }
    }
}
