/*
 * Draws a circular progress indicator: a full background circle, then an arc from twelve o'clock
 * sweeping clockwise in proportion to progress/max. In STROKE mode the arc is a ring with the
 * percentage centred inside it; in FILL mode it is a filled pie slice with no text. The setters
 * clamp their values and request a redraw through postInvalidate, and onDraw sizes everything from
 * the view's current bounds.
 */
package com.mellavio.record.common.widget.beautysetting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a ring (STROKE) or a growing pie (FILL), with the percentage in the middle of
 * the ring.
 */
public class RoundProgressBar extends View {
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private int max = 100;
    private int progress;
    private int style = STROKE;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float ringWidth;
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        ringWidth = 4 * density;
        ringPaint.setColor(0x55FFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(0xFFFF3D53);
        progressPaint.setStrokeWidth(ringWidth);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public synchronized void setMax(int max) {
        if (max > 0) {
            this.max = max;
            // Clamps current progress to the new max, so progress 80 becomes 50 after setMax(50).
            // A max of 0 or less is ignored, which keeps max positive for the divisions in onDraw.
            this.progress = Math.min(progress, max);
            postInvalidate();
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /** STROKE (0) or FILL (1). */
    public void setStyle(int style) {
        this.style = style;
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        // Clamps into 0..max: with max 100, 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insetting by the full ring width keeps the stroke inside the view: a 100x100 view with
        // an 8 px ring gives radius 42. A view too small for the ring draws nothing.
        float radius = Math.min(cx, cy) - ringWidth;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f * progress / max;
        if (style == FILL) {
            progressPaint.setStyle(Paint.Style.FILL);
            canvas.drawArc(oval, -90, sweep, true, progressPaint);
        } else {
            progressPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
            // Integer division truncates: 30 of 120 gives 25%, and 1 of 3 gives 33%.
            String text = (progress * 100 / max) + "%";
            // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the text box is centred on cy; ascent -11 and descent 3 put the baseline at cy
            // + 4.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
