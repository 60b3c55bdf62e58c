/*
 * Draws labelled white section headers over a RecyclerView whose rows are grouped by an integer
 * type read from typelist at each adapter position. getItemOffsets reserves header-height space
 * above the first row of each group and divider-height space elsewhere, and onDrawOver paints into
 * that space, keeping the header of the topmost visible group pinned to the top until the next
 * group's header pushes it up. Type 5 rows never get a header, and only types 2, 3 and 4 get a
 * text label. Rows at positions beyond the size of typelist count as type 0.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;

import java.util.List;

public class StickySectionDecoration extends RecyclerView.ItemDecoration {

    private static final int CHANNEL_ONLIVE_ACTIVITY = 2;
    private static final int CHANNEL_NEW_ACTIVITY = 3;
    private static final int CHANNEL_COLUMN = 4;
    private static final int CHANNEL_HOTTEARCH = 5;

    private int mDividerHeight;
    private int mHeaderHeight;
    private float mTextSize;
    private float mTextOffsetX;
    private List<Integer> typelist;
    private TextPaint mTextPaint;
    private Paint mPaint;
    private Paint.FontMetrics mFontMetrics;
    private GroupInfoCallback mCallback;

    public interface GroupInfoCallback {

        int getGroupInfo(int position);

    }

    public StickySectionDecoration(Context context) {
        mDividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.header_divider_height);
        mHeaderHeight = context.getResources().getDimensionPixelOffset(R.dimen.header_height);
        mTextSize = context.getResources().getDimensionPixelOffset(R.dimen.header_textsize);
        // The header is made at least as tall as the text size so the label fits.
        mHeaderHeight = (int) Math.max(mHeaderHeight, mTextSize);


        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.parseColor("#4A4A4A"));
        mTextPaint.setTextSize(mTextSize);
        mFontMetrics = mTextPaint.getFontMetrics();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Rows without a current adapter position are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int groupId = 0;
            if (typelist != null && typelist.size() > position) {
                groupId = typelist.get(position);
            }
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Child 0 is the topmost visible row, so its group's header is drawn pinned at the top
            // padding rather than above the row; no pinned header is drawn when that row is the
            // last entry in typelist.
            if (i == 0) {
                if (groupId != CHANNEL_HOTTEARCH) {
                    int top = parent.getPaddingTop();
                    if (typelist != null && typelist.size() > position + 1) {
                        boolean isFirstInGroup = groupId != typelist.get(position + 1);
                        // the sticky header is pushed up when the next item starts another group
                        int headerTop = top;
                        // With top padding 0, header height 40 and the row's bottom at 30, the
                        // header is drawn from -10 to 30, sliding out as the row scrolls away.
                        if (isFirstInGroup && view.getBottom() - mHeaderHeight < top) {
                            headerTop = view.getBottom() - mHeaderHeight;
                        }
                        drawHeaderRect(c, position, left, headerTop, right, headerTop + mHeaderHeight);
                    }
                }
            } else {
                if (typelist != null && typelist.size() > position) {
                    if (position > 0) {
                        boolean isFirstInGroup = groupId != typelist.get(position - 1);
                        if (isFirstInGroup && groupId!=CHANNEL_HOTTEARCH) {//当前的headerView
                            // Other rows draw a header only when they start a new group, into the
                            // space getItemOffsets reserved above them.
                            drawHeaderRect(c, position, left, view.getTop() - mHeaderHeight, right, view.getTop());
                        }
                    }
                }
            }
        }
    }

    private void drawHeaderRect(Canvas c, int position, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, mPaint);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Sets the baseline so the text's full height is centred in the header: with header 40,
        // text height 20, bottom 100 and metrics bottom 5, textY is 100 - 10 - 5 = 85.
        final float textY = bottom - (mHeaderHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;

        // The label is picked by the row's type and drawn at x = mDividerHeight * 15; any other
        // type leaves the white bar blank.
        if (typelist.get(position) == CHANNEL_ONLIVE_ACTIVITY) {
            c.drawText("正在直播", mDividerHeight*15, textY, mTextPaint);
        } else if (typelist.get(position) == CHANNEL_NEW_ACTIVITY) {
            c.drawText("新课预告", mDividerHeight*15, textY, mTextPaint);
        } else if (typelist.get(position) == CHANNEL_COLUMN) {
            c.drawText("推荐专栏", mDividerHeight*15, textY, mTextPaint);

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int groupId = 0;

        if (typelist != null && typelist.size() > position) {
            groupId = typelist.get(position);
        }
        // The first row always gets space on top: divider height for type 5, header height
        // otherwise.
        if (position == 0) {
            if (groupId == CHANNEL_HOTTEARCH) {
                outRect.top = mDividerHeight;
            } else {
                outRect.top = mHeaderHeight;
            }
        } else {
            // If typelist is missing or too short, the row keeps the zero offsets set by the
            // superclass.
            if (typelist != null && typelist.size() >= position) {
                boolean isFirstInGroup = groupId != typelist.get(position - 1);
                if (isFirstInGroup && groupId != CHANNEL_HOTTEARCH) {
                    outRect.top = mHeaderHeight;
                } else {
                    outRect.top = mDividerHeight;
                }
            }
        }
    }

    public void setCallback(GroupInfoCallback callback) {
        mCallback = callback;
    }

    public GroupInfoCallback getCallback() {
        return mCallback;
    }


    public void setTypelist(List<Integer> list) {
        this.typelist = list;
    }

    public List<Integer> getTypelist() {
        return typelist;
    }
}
