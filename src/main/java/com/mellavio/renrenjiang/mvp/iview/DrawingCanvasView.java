/*
 * Records finger strokes as paths and redraws them over whatever lies beneath the view. Touch
 * events build the shared list of strokes, and onDraw replays that list in order on each redraw. A
 * down event starts a stroke with the colour and width in effect at that moment and adds it to the
 * list at once, so it shows while the finger moves. Move events extend only the stroke held in
 * current, and up or cancel let go of it. undo, clear and release edit the list and ask for a
 * redraw.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent canvas the lecturer draws on over the live picture: each finger stroke becomes a
 * path in the current colour and width. Strokes can be undone one by one or cleared; drawing only
 * happens while the painter is enabled.
 */
public class DrawingCanvasView extends View {

    /**
     * Each stroke keeps the Paint it started with, so changing the colour or width later leaves
     * strokes already drawn as they were.
     */
    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Kept in insertion order, so later strokes paint over earlier ones and undo takes the newest
     * first.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke under the finger, or null between gestures; it is also in strokes, so setting it
     * to null keeps what was drawn.
     */
    private Stroke current;
    private int paintColor = Color.BLACK;
    private float strokeWidth = 5;
    private boolean enablePainter = true;

    public DrawingCanvasView(Context context) {
        super(context);
    }

    public DrawingCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public void setEnablePainter(boolean enablePainter) {
        this.enablePainter = enablePainter;
        // With current null, a move that arrives after painting is turned back on, without a new
        // down, adds nothing to the old stroke.
        if (!enablePainter) {
            current = null;
        }
    }

    /**
     * Redraws the canvas when refresh is true.
     */
    public void setRefersh(boolean refresh) {
        if (refresh) {
            invalidate();
        }
    }

    public void undo() {
        // Without this guard, remove(size() - 1) on an empty list would be remove(-1) and throw.
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        current = null;
        invalidate();
    }

    /**
     * Drops every stroke; the view can be drawn on again afterwards.
     */
    public void release() {
        clear();
    }

    /**
     * Makes a new Paint for each stroke from the colour and width at call time. Round caps and
     * joins give wide lines rounded ends and corners.
     */
    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this view gets no more events of that gesture,
        // so touches pass to views beneath while painting is off.
        if (!enablePainter) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                current = new Stroke(path, newPaint());
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        // Redraws after every handled event, so each new segment shows at once.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }
}
