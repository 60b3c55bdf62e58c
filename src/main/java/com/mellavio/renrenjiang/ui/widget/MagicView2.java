/*
 * A layout that follows one finger. On down it records the raw screen position. On each move it
 * shifts its own X and Y by the change since the last event. On up it counts as a click when the
 * total travel from the down point is under 10 pixels on both axes. onLayout fixes the size bounds
 * once, from the first layout and the parent's width. The click setters store values in fields of
 * this class, so the click is fired only from onTouchEvent.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 单指拖动贴纸，比较适用于聊天界面放表情用的自定义view<br>
 */

public class MagicView2 extends RelativeLayout {

    //宽高比
    private float whRatio;
    private final String TAG = MagicView2.class.getSimpleName();
    private boolean clickable = true;
    private boolean doubleMove = false;
    /**
     * 复制出的贴纸
     */
    View copyView;
    /**
     * Worked example for these bounds, set in onLayout: a 200x100 view in a 1080-wide parent gives
     * minWidth 100, minHeight 50, maxWidth 1080 and maxHeight 540.
     */
    private int maxWidth;
    private int minWidth;
    private int minHeight;
    private int maxHeight;
    /**
     * 手指拖动时上一次的触摸坐标
     */
    private float downX, downY;
    /**
     * 手指按下时的触摸坐标
     */
    private float firstX, firstY;
    /**
     * 按下时view中心点坐标
     */
    private float coreX, coreY;
    private OnClickListener listener;
    /**
     * 双手指距离，初始为0
     */
    private float lastDis = 0;
    /**
     * 双手指角度，初始为0
     */
    float lastRota = 0;

    public MagicView2(Context context) {
        super(context);
    }

    public MagicView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 两指距离
     */
    private float getSlideDistance(MotionEvent event) {
        float offsetX = event.getX(0) - event.getX(1);
        float offsetY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }

    /**
     * 计算两指角度，但固定返回1
     */
    private float getRotation(MotionEvent event){
        double ag = Math.atan2(event.getY(0) - event.getY(1),event.getX(0) - event.getX(1));
        return (float) 1;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A value of 0 means the bounds are not set yet, so later layouts keep the first bounds
        // that were computed.
        if (minWidth == 0) {
            whRatio = getWidth() * 1.f / getHeight();
            //初始最小宽度=自身宽度一半
            minWidth = getWidth() / 2;
            maxWidth = ((ViewGroup) this.getParent()).getWidth();
            minHeight = getHeight() / 2;
            // Dividing by whRatio keeps the aspect ratio at the largest size.
            maxHeight = (int) (maxWidth / whRatio);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            //手指按下
            case MotionEvent.ACTION_DOWN:
                // firstX and firstY stay fixed for the click test, while downX and downY move with
                // each event.
                firstX = event.getRawX();
                firstY = event.getRawY();
                downX = event.getRawX();
                downY = event.getRawY();

                //中心点坐标
                this.coreX = this.getWidth() / 2 + this.getX();
                this.coreY = this.getHeight() / 2 + this.getY();
                break;
            //手指移动
            case MotionEvent.ACTION_MOVE:
                event.getPointerCount();
                //滑动屏幕移动贴纸/表情
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                float offsetX = moveX - this.downX;
                float offsetY = moveY - this.downY;
                // Example: last raw X 100 and current 130 move the view 30 px right. downX is then
                // updated so the next delta is measured from 130.
                this.setX(this.getX() + offsetX);
                this.setY(this.getY() + offsetY);
                this.downX = event.getRawX();
                this.downY = event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                //释放拷贝出来的表情
                if (copyView != null) {
                    setAlpha(1f);
                    setRotation(copyView.getRotation());
                    ((ViewGroup) this.getParent()).removeView(copyView);
                }
                lastRota = 0;
                lastDis = 0;
                copyView = null;
                doubleMove = false;
                //如果没有大的移动，认为是点击，触发点击监听
                int endX = 10;
                int endY = 10;
                // Example: down at (200,300) and up at (205,309) is a click. Up at (212,300) is
                // not, because X moved 12.
                if (Math.abs(event.getRawX() - firstX) < endX
                        && Math.abs(event.getRawY() - firstY) < endY) {
                    if (clickable && listener != null) {
                        listener.onClick(this);
                    }
                }
                break;

        }
        // Every event is consumed, so this view keeps receiving MOVE and UP after DOWN.
        return true;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }
}
