package com.mellavio.renrenjiang.mvp.iview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.mellavio.renrenjiang.mvp.listener.OnScrollViewScrollListener;
import com.mellavio.renrenjiang.mvp.listener.OnStickyViewListener;

/**
 * ScrollView with a sticky header: the first descendant tagged "sticky" stays drawn at the top
 * once it has scrolled past it. Scroll changes go to the scroll listener, and the sticky listener
 * hears when the header starts or stops sticking.
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    private OnScrollViewScrollListener scrollListener;
    private OnStickyViewListener stickyListener;
    private boolean stickyEnabled = true;
    private View stickyView;
    private boolean stuck;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollViewScrollListener(OnScrollViewScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * @param stickyEnabled whether the tagged header sticks at all; when false only the scroll
     *                      listener works and the sticky listener is never called
     */
    public void setOnStickyViewListener(OnStickyViewListener listener, boolean stickyEnabled) {
        this.stickyListener = listener;
        this.stickyEnabled = stickyEnabled;
        updateStuck();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyView = getChildCount() > 0 ? findSticky(getChildAt(0)) : null;
        updateStuck();
    }

    private View findSticky(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findSticky(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Top of the view in the coordinates of the scrolled content.
     */
    private int contentTop(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return top;
    }

    /**
     * Left of the view in the coordinates of the scrolled content.
     */
    private int contentLeft(View view) {
        int left = 0;
        View current = view;
        while (current != null && current != this) {
            left += current.getLeft();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return left;
    }

    private void updateStuck() {
        boolean nowStuck = stickyEnabled && stickyView != null && getScrollY() > contentTop(stickyView);
        if (nowStuck != stuck) {
            stuck = nowStuck;
            if (stickyListener != null) {
                stickyListener.onStickyChanged(stuck);
            }
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        updateStuck();
        if (stuck) {
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stuck && stickyView != null) {
            int save = canvas.save();
            canvas.translate(contentLeft(stickyView), getScrollY());
            canvas.clipRect(0, 0, stickyView.getWidth(), stickyView.getHeight());
            stickyView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
