package com.mellavio.record.videoeditor.common.widget.videotimeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeline of a video: its thumbnails side by side in a strip that is dragged under a fixed
 * centre line. The strip is as wide as the view width given by setViewWidth, so the centre line
 * marks 0 at the strip's start and the whole duration at its end. Its VideoProgressController
 * turns drags into times.
 */
public class VideoProgressView extends View {
    private List<Bitmap> thumbnails = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private int viewWidth;
    private float offsetPx;
    private float lastX;
    private VideoProgressController controller;

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Width of the thumbnail strip (the whole duration), in pixels. */
    public void setViewWidth(int width) {
        this.viewWidth = width;
        invalidate();
    }

    public int getViewWidth() {
        return viewWidth > 0 ? viewWidth : getWidth();
    }

    /** The thumbnails, in time order; the list may still grow while they are made. */
    public void setThumbnailData(List<Bitmap> data) {
        thumbnails = data != null ? data : new ArrayList<Bitmap>();
        invalidate();
    }

    void setController(VideoProgressController controller) {
        this.controller = controller;
    }

    /** Scrolls the strip so that offsetPx (from the strip's start) sits under the centre line. */
    void setOffsetPx(float offsetPx) {
        this.offsetPx = offsetPx;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                if (controller != null) {
                    controller.onDrag(-dx, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (controller != null) {
                    controller.onDrag(0, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        float center = getWidth() / 2f;
        int count = thumbnails.size();
        int stripWidth = getViewWidth();
        if (count > 0 && stripWidth > 0) {
            float each = stripWidth / (float) count;
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = thumbnails.get(i);
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }
                float left = center - offsetPx + i * each;
                if (left + each < 0 || left > getWidth()) {
                    continue;
                }
                src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                dst.set((int) left, 0, (int) Math.ceil(left + each), height);
                canvas.drawBitmap(bitmap, src, dst, null);
            }
        }
        canvas.drawLine(center, 0, center, height, linePaint);
    }
}
