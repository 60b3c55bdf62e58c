/*
 * Group names come from the GroupListener and are asked only for positions inside mDatas when that
 * list is non-empty. getItemOffsets leaves a gap of groupHeight above each item that starts a
 * group. onDrawOver walks the visible children from bottom to top, draws bars above group starts
 * below the top child, and remembers the highest bar so the top child's bar can be pinned at the
 * top edge and pushed up by it. Builder edits one instance and build hands back that same
 * instance.
 */
package com.mellavio.renrenjiang.ui.widget.stickydecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.ui.widget.stickydecoration.listener.GroupListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticky group titles drawn as text bars: an item whose group name differs from the previous
 * item's gets a bar with the name above it, and the first visible group's bar stays pinned at the
 * top until the next group pushes it up. Built through Builder.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    /**
     * With a null listener every name is null and no bars or gaps appear.
     */
    private final GroupListener groupListener;
    private final Paint groupPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height in pixels of each bar and of the gap above group starts; text size and left margin
     * are in pixels too.
     */
    private int groupHeight = 80;
    private int textLeftMargin = 30;
    private List<?> mDatas = new ArrayList<>();

    private StickyDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
        groupPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(36);
    }

    /**
     * The list the decorated adapter shows; group names are asked only for its positions.
     */
    public void setmDatas(List<?> datas) {
        // A null list becomes empty, and an empty list lets every position through to the
        // listener.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    private String groupName(int pos) {
        // With mDatas of size 3, position 3 gives null; with an empty mDatas any position from 0
        // up is passed to the listener.
        if (pos < 0 || (mDatas != null && !mDatas.isEmpty() && pos >= mDatas.size())) {
            return null;
        }
        return groupListener == null ? null : groupListener.getGroupName(pos);
    }

    private boolean isFirstInGroup(int pos) {
        String name = groupName(pos);
        // Null or empty names never start a group, so such items get no bar.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return pos == 0 || !name.equals(groupName(pos - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Highest top of the bars drawn so far below the top child.
        int nextTop = Integer.MAX_VALUE;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            // The top child's bar is left to the i == 0 branch, which may pin it.
            if (isFirstInGroup(pos) && i > 0) {
                int top = child.getTop() - groupHeight;
                drawGroup(c, left, right, top, groupName(pos));
                nextTop = Math.min(nextTop, top);
            }
            if (i == 0) {
                // The top child's own name is its group's name, because items of one group share
                // it.
                String name = groupName(pos);
                if (!TextUtils.isEmpty(name)) {
                    // With groupHeight 80 and a group-starting top child at 100, the bar sits at
                    // 20; if the top child is inside a group and the next bar is at 50, it is
                    // drawn at min(0, 50 - 80) = -30.
                    int naturalTop = child.getTop() - groupHeight;
                    // The first visible group's bar sits at its item while that is still below the
                    // top edge, and is otherwise pinned at the top, pushed up by the next bar.
                    int top = isFirstInGroup(pos) && naturalTop > 0 ? naturalTop : Math.min(0, nextTop - groupHeight);
                    drawGroup(c, left, right, top, name);
                }
            }
        }
    }

    private void drawGroup(Canvas c, int left, int right, int top, String name) {
        c.drawRect(left, top, right, top + groupHeight, groupPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text in the bar: FontMetrics top is negative and bottom positive, so with
        // height 80, top -33 and bottom 9 the baseline falls 52 pixels below the bar's top.
        float baseline = top + (groupHeight - fm.bottom - fm.top) / 2f;
        c.drawText(name, left + textLeftMargin, baseline, textPaint);
    }

    /**
     * All setters change the one decoration made in the constructor, and build returns that same
     * object.
     */
    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new StickyDecoration(listener);
        }

        public static Builder init(Context context, GroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupTextSize(int textSize) {
            // Size in pixels, replacing the default of 36.
            decoration.textPaint.setTextSize(textSize);
            return this;
        }

        public Builder setTextLeftMargin(int leftMargin) {
            decoration.textLeftMargin = leftMargin;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
