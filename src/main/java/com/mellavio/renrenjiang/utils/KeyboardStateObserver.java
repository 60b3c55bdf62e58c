/*
 * Watches global layout passes of the activity's content view. On each pass it measures the
 * visible window height and compares it with the root view's height. Only a change between shown
 * and hidden is passed to the listener, so repeated layouts don't cause repeated calls.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard opens or closes, by watching how much of the activity's content
 * stays visible: when more than a quarter of it is covered, the keyboard is up.
 */
public class KeyboardStateObserver {

    private final View contentView;
    /**
     * Zero until the first layout pass; zero is treated as keyboard hidden.
     */
    private int lastVisibleHeight;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Uses the content frame itself when the activity has no content child yet.
        contentView = content.getChildAt(0) != null ? content.getChildAt(0) : content;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkVisibleHeight();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void checkVisibleHeight() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        // Layout passes are frequent, so an unchanged height ends the check early.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int fullHeight = contentView.getRootView().getHeight();
        // Example: a root of 2000 px with 1200 px visible leaves 800 px covered, more than 500 px,
        // so the keyboard counts as shown.
        boolean keyboardShown = fullHeight - visibleHeight > fullHeight / 4;
        boolean wasShown = lastVisibleHeight != 0 && fullHeight - lastVisibleHeight > fullHeight / 4;
        // Stored before the listener check, so the state stays current even while no listener is
        // set.
        lastVisibleHeight = visibleHeight;
        if (listener == null || keyboardShown == wasShown) {
            return;
        }
        if (keyboardShown) {
            listener.onKeyboardShow();
        } else {
            listener.onKeyboardHide();
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
