package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most a few lines while collapsed and all of its lines once expanded. The
 * owner decides when to toggle; clicks stay with the owner's listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSED_LINES = 4;

    private int collapsedLines = DEFAULT_COLLAPSED_LINES;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        applyLines();
    }

    public void setCollapsedLines(int lines) {
        this.collapsedLines = lines;
        applyLines();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyLines();
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    private void applyLines() {
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
