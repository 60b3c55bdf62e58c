/*
 * A ListView whose touch handling can be switched off entirely and which also passes sideways
 * swipes to an attached pager. dispatchTouchEvent checks isTouch first, so when it is false
 * nothing below runs. onTouchEvent records the ACTION_DOWN point and compares each move against
 * it. A move with more horizontal than vertical travel stops the parent from intercepting, and the
 * event goes to the pager as well as to the list's own scrolling.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class TouchListView extends ListView {
    /**
     * Position of the last ACTION_DOWN, the origin every later ACTION_MOVE is measured from.
     */
    private int x;
    private int y;
    /**
     * Only ACTION_MOVE updates this, and it keeps its value through DOWN and UP. After a sideways
     * gesture, the next gesture's DOWN is therefore also forwarded until a move reclassifies it.
     */
    private boolean isHorizontalScroll;
    private DecoratorViewPager viewpage;

    private int downX;
    private int downY;

    public TouchListView(Context context) {
        super(context);
    }

    public TouchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("scrolll", "listview------dispatchTouchEvent");
        // Returning false rejects the whole event, so neither children nor onTouchEvent see it.
        if (isTouch) {
            return super.dispatchTouchEvent(ev);
        } else {
            return isTouch;
        }

    }

    private boolean isTouch = true;

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("scrolll", "listview------onInterceptTouchEvent");

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Log.e("scrolll", "listview------onTouchEvent");
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e("sss", "按下监听");
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("sss", "滑动监听");
                // Example: down at (100,100), move to (130,110). dx 30 > dy 10 counts as
                // horizontal, and the parent stops intercepting for the rest of this gesture.
                if (Math.abs(event.getX() - x) > Math.abs(event.getY() - y)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e("sss", "横向滑动");
                    isHorizontalScroll = true;
                } else {
                    isHorizontalScroll = false;
                    Log.e("sss", "上下滑动");
                }
                break;

            case MotionEvent.ACTION_UP:
                Log.e("sss", "抬起监听");
                break;
        }

        // The pager gets the event in addition to the list; super.onTouchEvent still runs below.
        if (isHorizontalScroll) {
            Log.e("sss", "横向滑动监听结果");
            if (viewpage != null) viewpage.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Passing null turns off forwarding.
     */
    public void setviewpage(DecoratorViewPager viewpage) {
        this.viewpage = viewpage;
    }
}
