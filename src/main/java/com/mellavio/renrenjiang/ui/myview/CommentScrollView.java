package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view holding the live comments: when comments are added and the reader was at the
 * newest one, it keeps the newest comment in view; a reader who scrolled up stays where he is.
 */
public class CommentScrollView extends ScrollView {

    private boolean atBottom = true;

    public CommentScrollView(Context context) {
        super(context);
    }

    public CommentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        atBottom = isScrolledToBottom();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean follow = atBottom;
        super.onLayout(changed, l, t, r, b);
        if (follow && !isScrolledToBottom()) {
            scrollToBottom();
        }
    }

    /** Scrolls to the newest (last) comment. */
    public void scrollToBottom() {
        View content = getChildAt(0);
        if (content != null) {
            scrollTo(0, Math.max(0, content.getHeight() - getHeight()));
        }
        atBottom = true;
    }

    private boolean isScrolledToBottom() {
        View content = getChildAt(0);
        return content == null || getScrollY() + getHeight() >= content.getHeight();
    }
}
