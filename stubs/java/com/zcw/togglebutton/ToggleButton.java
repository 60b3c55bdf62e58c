// Stand-in for com.zcw.togglebutton.ToggleButton (the toggle button library is not served).
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn as a rounded track with a round spot. A tap flips it and tells OnToggleChanged;
 * setToggleOn()/setToggleOff() change it without telling the listener.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_BORDER_COLOR = Color.parseColor("#dadbda");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to View here; the library reads its on, off, spot and border colors,
     * border width and animate flag from them, while this stub always draws the fixed colors
     * above.
     */
    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    /** Flips the state and tells the listener. */
    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        setToggleOn();
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    public void toggleOff() {
        setToggleOff();
        if (listener != null) {
            listener.onToggle(false);
        }
    }

    /**
     * Redraws at once; the library can slide the spot across with a spring animation.
     */
    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        float border = Math.max(1f, height / 15f);
        rect.set(0, 0, width, height);
        paint.setColor(toggleOn ? ON_COLOR : OFF_BORDER_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (!toggleOn) {
            rect.set(border, border, width - border, height - border);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }
        float spotX = toggleOn ? width - radius : radius;
        paint.setColor(OFF_BORDER_COLOR);
        canvas.drawCircle(spotX, radius, radius - border / 2f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(spotX, radius, radius - border, paint);
    }

    /** Told the new state after a tap, toggle(), toggleOn() or toggleOff(). */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
