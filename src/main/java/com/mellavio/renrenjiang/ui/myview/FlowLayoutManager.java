/*
 * Every adapter item is laid out on each layout pass, row by row, and the pass records the content
 * height that scrolling is limited by. onLayoutChildren and scrollVerticallyBy share
 * verticalOffset and totalHeight. Layout shifts the rows up by the current offset, and scrolling
 * moves that offset within 0 to totalHeight minus the view height, shifting the attached children
 * by the amount used. With autoMeasure the manager reports that it cannot scroll vertically.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LayoutManager that places items left to right and wraps to a new row when the next item does
 * not fit, like words (the purchase options). With autoMeasure the RecyclerView wraps its height
 * to the rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean autoMeasure;
    private int totalHeight;
    private int verticalOffset;

    public FlowLayoutManager(boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views go to scrap first so the loop can re-add each position fresh from the
        // recycler.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            // With no items totalHeight falls to 0, so a later scroll gets maxOffset 0 and moves
            // nothing.
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        // Rows start above the top padding by the scroll offset, so a relayout keeps the current
        // scroll position.
        int y = getPaddingTop() - verticalOffset;
        int lineHeight = 0;
        int contentBottom = getPaddingTop();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row wraps only when it already holds an item. A first item wider than the row
            // stays on it. Example: left 0, right 300, items 120 wide: the first goes at 0, the
            // second at 120, and the third would end at 360, so it wraps to x 0.
            if (x > left && x + w > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // Adding verticalOffset back keeps contentBottom in unscrolled coordinates, so
            // totalHeight does not depend on the scroll.
            contentBottom = y + verticalOffset + lineHeight;
        }
        totalHeight = contentBottom + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return !autoMeasure;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: totalHeight 900 and height 600 give maxOffset 300. Offset 250 with dy 100
        // targets 300 and consumes only 50.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, verticalOffset + dy));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-consumed);
        // Returning less than dy at either end tells RecyclerView that the rest of the scroll was
        // not used.
        return consumed;
    }
}
