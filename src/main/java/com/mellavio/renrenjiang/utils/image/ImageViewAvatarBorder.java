/*
 * Draws the normal image, then strokes a white circle over it. The circle is inset so the whole
 * ring stays inside the view.
 */
package com.mellavio.renrenjiang.utils.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar picture with a white ring drawn round its edge, for the ranking podium.
 */
public class ImageViewAvatarBorder extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageViewAvatarBorder(Context context) {
        this(context, null);
    }

    public ImageViewAvatarBorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewAvatarBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The stroke is 2dp converted to pixels with the screen density, for example 6px at
        // density 3.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = borderPaint.getStrokeWidth();
        // A stroke straddles its path, so the radius is pulled in by half the stroke. In a 100x80
        // view with a 6px stroke, the radius is 40 - 3 = 37, which touches the two shorter edges
        // exactly.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
    }
}
