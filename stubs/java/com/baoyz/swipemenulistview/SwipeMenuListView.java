// Stand-in for the app's SwipeMenuListView (baoyz swipe menu on top of XListView; neither is served).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import me.maxwin.view.XListView;

/**
 * An XListView whose rows slide sideways to show a menu that the SwipeMenuCreator fills. Tapping a
 * menu button calls OnMenuItemClickListener with the row's adapter position; the menu closes unless
 * the listener returns true.
 */
public class SwipeMenuListView extends XListView {
    /**
     * Rows follow the finger directly and snap open or shut on release. There is no Scroller
     * animation and no fling detection, unlike baoyz's library, which animates both moves and
     * opens a menu on a fast fling. The menu buttons are text only, each as wide as its item's
     * width.
     */
    private static final int DIRECTION_LEFT = 1;

    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private int mDirection = DIRECTION_LEFT;
    private boolean mCanSwipe = true;

    private SwipeMenuLayout mTouchView;
    private SwipeMenuLayout mOpenView;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private int mTouchState; // 0 undecided, 1 swiping sideways, 2 scrolling

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
        closeOpenMenu();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /** 1: swipe left, menu on the right; -1: swipe right, menu on the left. */
    public void setSwipeDirection(int direction) {
        mDirection = direction;
    }

    public void setIsCanSwipe(boolean canSwipe) {
        mCanSwipe = canSwipe;
        if (!canSwipe) {
            closeOpenMenu();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void closeOpenMenu() {
        if (mOpenView != null) {
            mOpenView.setOffset(0);
            mOpenView = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onTouchEvent(ev);
    }

    private boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchState = 0;
                View row = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
                mTouchView = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
                if (mOpenView != null && mOpenView != mTouchView) {
                    closeOpenMenu();
                }
                mStartOffset = mTouchView == null ? 0 : mTouchView.offset;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                if (mTouchState == 0) {
                    if (mCanSwipe && mTouchView != null && mTouchView.menuWidth() > 0
                            && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                        mTouchState = 1;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                        mTouchState = 2;
                    }
                    return false;
                }
                if (mTouchState == 1) {
                    mTouchView.setOffset(mStartOffset + (int) (mDirection == DIRECTION_LEFT ? -dx : dx));
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == 1) {
                    mTouchState = 0;
                    // Only this half-width rule decides whether the menu opens. A quick flick that
                    // travels less than half the menu width closes it, where baoyz's library would
                    // open it as a fling.
                    if (mTouchView.offset > mTouchView.menuWidth() / 2) {
                        mTouchView.setOffset(mTouchView.menuWidth());
                        mOpenView = mTouchView;
                    } else {
                        mTouchView.setOffset(0);
                        mOpenView = null;
                    }
                    return true;
                }
                mTouchState = 0;
                return false;
            default:
                return false;
        }
    }

    private void onMenuButtonClick(SwipeMenuLayout row, int index) {
        boolean keepOpen = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.setOffset(0);
            if (mOpenView == row) {
                mOpenView = null;
            }
        }
    }

    /** Called with the row's adapter position, its menu and the index of the button tapped. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** One row: the adapter's view, with the menu laid out just beyond its edge. */
    private final class SwipeMenuLayout extends ViewGroup {
        final View content;
        final SwipeMenu menu;
        final SwipeMenuCreator creator;
        final LinearLayout menuView;
        int position;
        int offset;

        SwipeMenuLayout(Context context, View content, SwipeMenu menu, SwipeMenuCreator creator) {
            super(context);
            this.content = content;
            this.menu = menu;
            this.creator = creator;
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                menuView.addView(createButton(context, menu.getMenuItems().get(i), i));
            }
            addView(content);
            addView(menuView);
        }

        private View createButton(Context context, SwipeMenuItem item, final int index) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuButtonClick(SwipeMenuLayout.this, index);
                }
            });
            return button;
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void setOffset(int newOffset) {
            offset = Math.max(0, Math.min(newOffset, menuWidth()));
            // The row jumps to the clamped offset in one step, with no smooth scroll as in baoyz's
            // library.
            scrollTo(mDirection == DIRECTION_LEFT ? offset : -offset, 0);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            content.layout(0, 0, width, height);
            if (mDirection == DIRECTION_LEFT) {
                menuView.layout(width, 0, width + menuWidth(), height);
            } else {
                menuView.layout(-menuWidth(), 0, 0, height);
            }
        }
    }

    /** Wraps the app's adapter so that each row carries its swipe menu. */
    private final class MenuAdapter implements ListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
            View content = inner.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content || row.creator != mMenuCreator) {
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                SwipeMenu menu = new SwipeMenu(getContext());
                menu.setViewType(inner.getItemViewType(position));
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new SwipeMenuLayout(getContext(), content, menu, mMenuCreator);
            }
            row.position = position;
            row.setOffset(0);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
