/*
 * Wraps MediaController so that callers learn of visibility changes and seek bar drags. show and
 * hide compare isShowing before and after the super call, so the state listener fires only on a
 * real change and not on a repeated show that merely restarts the timeout. dispatchTouchEvent
 * hit-tests each ACTION_DOWN against any SeekBar in the view tree and marks a drag. It ends the
 * drag on up or cancel and can then re-show the controller with a very long timeout.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.SeekBar;

/**
 * The on-demand player's controller: a MediaController that tells its listeners when it is shown
 * or hidden and when the user drags its seek bar, and after a drag can stay shown.
 */
public class CustomMediaController extends MediaController {

    public interface onSeekerBarDraggingListener {
        /** true when a drag of the seek bar starts, false when it ends. */
        void onSeekBarDragging(boolean isWatching);
    }

    public interface OnStateChangeListener {
        void onItemClick(boolean isShowing);
    }

    private onSeekerBarDraggingListener draggingListener;
    private OnStateChangeListener stateChangeListener;
    /**
     * Defaults to true, so after a drag the controller stays up unless a caller turns this off.
     */
    private boolean isNeedStayShowAfterDrag = true;
    /**
     * Set by a down on the seek bar and cleared at up or cancel, so each true callback is followed
     * by exactly one false.
     */
    private boolean dragging;

    public CustomMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public CustomMediaController(Context context) {
        super(context);
    }

    public void setDraggingListener(onSeekerBarDraggingListener listener) {
        this.draggingListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setIsNeedStayShowAfterDrag(boolean isNeedStayShowAfterDrag) {
        this.isNeedStayShowAfterDrag = isNeedStayShowAfterDrag;
    }

    @Override
    public void show(int timeout) {
        // Read before super.show, since afterwards isShowing is true either way.
        boolean wasShowing = isShowing();
        super.show(timeout);
        if (!wasShowing && stateChangeListener != null) {
            stateChangeListener.onItemClick(true);
        }
    }

    @Override
    public void hide() {
        boolean wasShowing = isShowing();
        super.hide();
        if (wasShowing && stateChangeListener != null) {
            stateChangeListener.onItemClick(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Compares raw screen coordinates with global rects, so a seek bar nested anywhere in the
        // controller's layout is found.
        if (action == MotionEvent.ACTION_DOWN && isOnSeekBar(this, event)) {
            dragging = true;
            if (draggingListener != null) {
                draggingListener.onSeekBarDragging(true);
            }
        }
        // The event reaches the seek bar first, so the drag ends only after the bar has handled
        // the final up or cancel.
        boolean handled = super.dispatchTouchEvent(event);
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            if (draggingListener != null) {
                draggingListener.onSeekBarDragging(false);
            }
            if (isNeedStayShowAfterDrag) {
                // Integer.MAX_VALUE milliseconds pushes the auto-hide so far away that the
                // controller in effect stays up. show still reports to the state listener only if
                // the controller was hidden.
                show(Integer.MAX_VALUE);
            }
        }
        return handled;
    }

    private static boolean isOnSeekBar(View view, MotionEvent event) {
        if (view instanceof SeekBar) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the bar is visible, so a hidden
            // seek bar never matches.
            return view.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (isOnSeekBar(group.getChildAt(i), event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
