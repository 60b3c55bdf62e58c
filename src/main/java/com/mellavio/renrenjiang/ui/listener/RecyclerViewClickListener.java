/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks.
 * onInterceptTouchEvent records where and when a press starts and marks it moved once it passes
 * the touch slop. On release it picks a click or a long click by how long the press was held, then
 * reports the child under the finger. Clicks on the position set through setPressedPosition pass
 * through unconsumed.
 */
package com.mellavio.renrenjiang.ui.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * -1 matches no layout position, so until it is set every click is reported.
     */
    private int pressedPosition = -1;

    private OnItemClickListener listener;

    private boolean clickPending = false;
    private boolean longClickPending = false;

    private int touchSlop;
    private int downX;
    private int downY;
    private long downTime;
    private boolean moved = false;

    public RecyclerViewClickListener(Context context, OnItemClickListener listener) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.listener = listener;
    }

    public void setPressedPosition(int pressedPosition) {
        this.pressedPosition = pressedPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downTime = System.currentTimeMillis();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once movement passes the slop on either axis, the release produces neither a
                // click nor a long click.
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // a press held longer than a second counts as a long click
                if (!moved) {
                    // For example, a release 1200 ms after the down with no movement becomes a
                    // long click, and one after 300 ms becomes a click.
                    if (System.currentTimeMillis() - downTime > 1000) longClickPending = true;
                    else clickPending = true;
                }
                break;
        }

        // Each flag is cleared as soon as it is checked, so a release reports at most once.
        // Returning true intercepts the event from the RecyclerView's children.
        if (clickPending) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            clickPending = false;
            // A release over empty space between items reports nothing.
            if (child != null) {
                // clicks on the already pressed position are not consumed
                if (pressedPosition == rv.getChildLayoutPosition(child)) {
                    return false;
                }
                listener.onItemClick(child, rv.getChildLayoutPosition(child));
                return true;
            }
        } else if (longClickPending) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            longClickPending = false;
            if (child != null) {
                listener.onItemLongClick(child, rv.getChildLayoutPosition(child));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
