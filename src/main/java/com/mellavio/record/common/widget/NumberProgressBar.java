package com.mellavio.record.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with its percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFFFF3D53;
    private static final int UNREACHED_COLOR = 0x66FFFFFF;

    private long max = 100;
    private long progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textGap = 3 * density;
        reachedPaint.setColor(REACHED_COLOR);
        unreachedPaint.setColor(UNREACHED_COLOR);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(long max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public long getMax() {
        return max;
    }

    public void setProgress(long progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float usable = Math.max(0, right - left - textWidth - 2 * textGap);
        float reachedEnd = left + usable * progress / max;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textGap;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textGap;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
