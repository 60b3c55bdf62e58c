/*
 * Header views come from the OnDecorationHeadDraw source, are measured once at the list's width,
 * and are cached by the position of their section's first item. getItemOffsets reserves each
 * header's height above such items. onDrawOver walks the visible children from bottom to top,
 * draws in-place headers, and then draws the top child's section header pinned under the highest
 * of them. Every drawn header's rectangle is recorded so that a gesture detector, added to the
 * list on the first draw, can map taps to sections.
 */
package com.mellavio.renrenjiang.ui.widget.stickydecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sticky section headers for a list: an item whose header name differs from the one before it
 * gets a header drawn above it, and the header of the first visible section stays pinned at the
 * top, pushed up by the next one. The header view comes from OnDecorationHeadDraw; a tap on a
 * header is reported with the position of its section's first item.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gets the position of the first item of the tapped header's section.
     */
    public interface OnHeaderClickListener {
        void headerClick(int position);
    }

    /**
     * Asked with a section's first item position; a null result means no header and no gap for
     * that section.
     */
    public interface OnDecorationHeadDraw {
        View getHeaderView(int position);
    }

    private OnHeaderClickListener headerClickListener;
    private OnDecorationHeadDraw headDraw;
    /**
     * Entries are dropped only when a new header source is set, so a cached view is not measured
     * again.
     */
    private final SparseArray<View> headerViews = new SparseArray<>();
    /**
     * Where each header was drawn last, by the position of its section's first item.
     */
    private final SparseArray<Rect> headerBounds = new SparseArray<>();
    /**
     * The list the touch listener was added to, so the listener is added only once per list.
     */
    private RecyclerView attached;

    /**
     * Name of the section the item at pos belongs to; null means no section.
     */
    public abstract String getHeaderName(int pos);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDraw) {
        this.headDraw = headDraw;
        // Clears the cache so views from the old source are not drawn again.
        headerViews.clear();
    }

    /**
     * A null name never starts a section; with names A, A, B, positions 0 and 2 start sections.
     */
    private boolean isFirstInGroup(int pos) {
        String name = getHeaderName(pos);
        if (name == null) {
            return false;
        }
        return pos == 0 || !name.equals(getHeaderName(pos - 1));
    }

    private View headerView(int pos, RecyclerView parent) {
        View view = headerViews.get(pos);
        if (view == null && headDraw != null) {
            view = headDraw.getHeaderView(pos);
            if (view != null) {
                // Exact list width and unspecified height give the header its own height; it is
                // laid out at the origin because drawing translates the canvas.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                headerViews.put(pos, view);
            }
        }
        return view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views without an adapter position get no gap.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            View header = headerView(pos, parent);
            if (header != null) {
                outRect.top = header.getMeasuredHeight();
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attachClickListener(parent);
        headerBounds.clear();
        int pinnedBottomLimit = Integer.MAX_VALUE;
        // Walking from the bottom means every lower header is known by the time the top child is
        // reached, so the pinned header can be pushed up by them.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (isFirstInGroup(pos)) {
                View header = headerView(pos, parent);
                if (header != null) {
                    int top = child.getTop() - header.getMeasuredHeight();
                    // For the top child the header is drawn in place only if it is fully visible;
                    // otherwise the pinned pass below draws it.
                    if (i > 0 || top >= 0) {
                        drawHeader(c, header, top, pos);
                        pinnedBottomLimit = Math.min(pinnedBottomLimit, top);
                    }
                }
            }
            // If the top child's header was drawn in place and pos is above 0, the search starts
            // one item earlier, so the previous section's header is pinned and slides out above
            // it. Example: top child 5 starts section B with its header top at 10, and A starts at
            // 2; with height 40 A's header is drawn at min(0, 10 - 40) = -30.
            if (i == 0 && (headerBounds.get(pos) == null || pos > 0)) {
                int groupStart = headerBounds.get(pos) == null ? pos : pos - 1;
                // Walks back to the section start, stopping at position 0.
                while (groupStart > 0 && !isFirstInGroup(groupStart)) {
                    groupStart--;
                }
                // Nothing is pinned if position 0 has no name.
                if (getHeaderName(groupStart) != null) {
                    View header = headerView(groupStart, parent);
                    if (header != null) {
                        // Stays at the top edge unless a lower header is closer than one header
                        // height, which pushes it up.
                        int top = Math.min(0, pinnedBottomLimit - header.getMeasuredHeight());
                        drawHeader(c, header, top, groupStart);
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas c, View header, int top, int pos) {
        c.save();
        c.translate(0, top);
        header.draw(c);
        c.restore();
        // Stored in the decoration's drawing coordinates, keyed by section start, for the tap
        // test.
        headerBounds.put(pos, new Rect(0, top, header.getMeasuredWidth(), top + header.getMeasuredHeight()));
    }

    private void attachClickListener(final RecyclerView parent) {
        if (attached == parent) {
            return;
        }
        attached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < headerBounds.size(); i++) {
                    // Taps are tested against the rectangles of the last draw; where two overlap,
                    // the lower position wins because SparseArray keeps its keys in ascending
                    // order.
                    if (headerBounds.valueAt(i).contains((int) e.getX(), (int) e.getY())) {
                        if (headerClickListener != null) {
                            headerClickListener.headerClick(headerBounds.keyAt(i));
                        }
                        // Consuming the tap makes the list intercept it, so the item under the
                        // header does not get the click.
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }
}
