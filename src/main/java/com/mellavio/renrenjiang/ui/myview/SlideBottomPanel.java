/*
 * Bottom sheet container that keeps a panel child peeking from the bottom edge above a darkening
 * mask layer and moves it between a closed position and an open anchor position. The constructor
 * reads styled attributes and wraps the inflated layout in the mask layer; onLayout places the
 * mask at full size and each other child at measuredHeight - peekHeight, tagging it as the panel.
 * dispatchTouchEvent feeds each event to one shared VelocityTracker and routes down, move and up
 * to onTouchDown, onDragMove and settleOnRelease. Those drag the panel by offsets and hand off to
 * expand or collapse, which animate the panel's Y, fade the mask and report the new state to the
 * listener. The animating and opened flags are shared by all of these paths.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.activity.VideoActivity;
import com.mellavio.renrenjiang.utils.Conditionable;

/**
 * Any child whose tag is not TAG_MASK is treated as the sliding panel, and findViewWithTag returns
 * the first such view it finds.
 */
public class SlideBottomPanel extends FrameLayout {

    /**
     * Called at the start of every expand and collapse without a null check, so it must be set
     * before either runs.
     */
    private onPanelStateChangedListener stateListener;
    private float lastY;
    private float deltaY;
    /**
     * Height in pixels of the strip left visible when closed; the closed top is measuredHeight -
     * peekHeight.
     */
    float peekHeight = 0;
    private float downX;
    private float downY;
    private long downTime;
    /**
     * Pixels per second from the last computeVelocity call; a negative y value means an upward
     * motion.
     */
    private float xVelocity, yVelocity;
    private VelocityTracker velocityTracker;

    /**
     * Height from the last measure spec; the open top, the closed top and the mask range are all
     * measured from it.
     */
    int measuredHeight;
    private static final String TAG = SlideBottomPanel.class.getSimpleName();
    /**
     * Static, so the constructor's assignment from peekHeight changes it for every instance;
     * settleOnRelease uses it as the tap radius.
     */
    private static float tapDistance = 5;


    public interface onPanelStateChangedListener {
        void onPanelStateChanged(boolean isOpened);
    }

    /**
     * Set by the animator listeners; while true, expand and collapse do nothing and
     * settleOnRelease skips its snap.
     */
    boolean animating = false;
    private Context context;
    private float density;
    /**
     * Set true as soon as expand starts its animation, but set false only when the collapse
     * animation ends or is cancelled.
     */
    public boolean opened = false;
    private int savedState = 0;


    private static final int NO_RESOURCE = -1;
    private static final int DEFAULT_OFFSET = 0;
    private static final int DEFAULT_HEIGHT_DP = 380;
    private static final int DEFAULT_PADDING = 0;
    private static final int DEFAULT_DURATION = 250;
    private static final int SHORT_SWIPE_MS = 300;
    private static final boolean DEFAULT_MASK_ENABLED = true;
    private static final boolean DEFAULT_CLAMP_ENABLED = true;
    private static final boolean DEFAULT_CONTENT_TOGGLE = true;

    private int layoutResId;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private float touchSlop;


    boolean maskEnabled = DEFAULT_MASK_ENABLED;
    private boolean clampToDrag = DEFAULT_CLAMP_ENABLED;
    private boolean contentToggleEnabled = false;
    /**
     * Height of the panel above the bottom edge when open, so the open top is measuredHeight -
     * anchorHeight.
     */
    private float anchorHeight;
    /**
     * Minimum vertical travel for a swipe to count, and the margin below the open top within which
     * a release snaps back.
     */
    private float swipeThreshold;
    private int animDuration;
    // Tag of the dark mask layer and of the sliding panel child
    private static final int TAG_MASK = 1;
    private static final int TAG_PANEL = 2;


    /**
     * True once a vertical move passes touch slop; it makes onInterceptTouchEvent take the rest of
     * the gesture.
     */
    private boolean dragging = false;
    /**
     * True only for a gesture that began on an open panel; move and up handling ignore every other
     * gesture.
     */
    private boolean tracking = false;
    /**
     * One-shot flag: the next collapse targets expandedHeight and then clears it.
     */
    private boolean useExpandedTarget = false;
    private boolean immediateOpen = false;
    /**
     * Set when expand ran before any panel existed; onLayout calls expand again once it has tagged
     * a panel.
     */
    private boolean pendingOpen = false;

    /**
     * Never below measuredHeight after a measure pass.
     */
    private int expandedHeight;


    public SlideBottomPanel(Context context) {
        this(context, null);
    }

    /**
     * When set and check(null) returns true, collapse leaves the panel where it is.
     */
    private Conditionable<Void> forceShowCondition = null;

    public void setIsForceShow(Conditionable<Void> forceShowCondition) {
        this.forceShowCondition = forceShowCondition;
    }

    public SlideBottomPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Interpolator openInterpolator = new AccelerateInterpolator();
    private Interpolator closeInterpolator = new AccelerateInterpolator();

    public SlideBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Resources res = getResources();
        density = res.getDisplayMetrics().density;
        ViewConfiguration vc = ViewConfiguration.get(this.context);
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        touchSlop = vc.getScaledTouchSlop();

        // The indices below are positions within the SlideBottomPanel styleable array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideBottomPanel, defStyleAttr, 0);

        layoutResId = a.getResourceId(0, NO_RESOURCE);
        // Default open height is 380 dp, for example 1140 px at density 3.
        anchorHeight = a.getDimension(2, dpToPx(DEFAULT_HEIGHT_DP));
        clampToDrag = a.getBoolean(3, DEFAULT_CLAMP_ENABLED);
        tapDistance = peekHeight = a.getDimension(1, dpToPx(DEFAULT_OFFSET));
        swipeThreshold = a.getDimension(4, dpToPx(DEFAULT_PADDING));
        animDuration = a.getInt(5, DEFAULT_DURATION);
        // The attribute default is true although the field starts out false.
        contentToggleEnabled = a.getBoolean(7, DEFAULT_CONTENT_TOGGLE);
        maskEnabled = a.getBoolean(6, DEFAULT_MASK_ENABLED);

        a.recycle();

        // The mask is added in the constructor, before any children from XML, so it sits at index
        // 0 and is drawn beneath them.
        inflateContent();
    }

    int startX = 0;
    int startY = 0;
    int endX = 0;
    int endY = 0;

    int deltaX = startX - endX;
    int deltaYRange = startY - endY;
    /**
     * Null when no layout attribute was given; every mask update checks for that.
     */
    DarkFrameLayout maskLayer;
    private int childCount;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        childCount = getChildCount();
        int childHeight = 0;
        int childWidth = 0;
        // Closed position, where only peekHeight of the panel shows, e.g. 1920 - 120 = 1800.
        int top = (int) (measuredHeight - peekHeight);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getTag() != null && ((Integer) child.getTag()).intValue() == TAG_MASK) {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
                child.layout(0, 0, childWidth, childHeight);
                // The bottom padding keeps the mask's content clear of the peeking strip.
                child.setPadding(0, 0, 0, (int) (peekHeight));

            } else {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getHeight();
                child.layout(0, top, childWidth, top + childHeight);
                // This tag is what findViewWithTag(TAG_PANEL) finds in the other methods.
                child.setTag(TAG_PANEL);

                // Completes an expand that was requested before the panel existed.
                if (pendingOpen) {
                    expand();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag has started, the remaining events of the gesture come to this view and the
        // children receive a cancel.
        if (dragging) return true;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this view so later events of the same gesture keep
        // arriving.
        return true;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec size, not the measured size, as the reference height.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Raises the expanded target to at least the view height, e.g. 500 with a measured height
        // of 800 becomes 800.
        if (expandedHeight - measuredHeight < 0) {
            expandedHeight = measuredHeight;
        }
    }


    /**
     * Stores the collapse target that configure can enable; the next measure pass raises it to at
     * least the view height.
     */
    public void setExpandedHeight(int orientation, int height) {
        this.expandedHeight = height;
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event, the down included, is added before routing so velocities cover the whole
        // gesture.
        trackVelocity(ev);
        final int action = ev.getAction();
        boolean handled = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handled = onTouchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                onDragMove(ev);
                break;
            case MotionEvent.ACTION_UP:
                settleOnRelease(ev);
                // The tracker is recycled after each up or cancel, and trackVelocity obtains a new
                // one on the next event.
                resetVelocity();
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                dragging = false;
                deltaY = 0;
                resetVelocity();
                break;
            default:
                break;
        }
        // onTouchDown returns false, so the event still goes through the normal dispatch to
        // children.
        return handled || super.dispatchTouchEvent(ev);
    }

    private void inflateContent() {
        if (layoutResId != NO_RESOURCE) {
            maskLayer = new DarkFrameLayout(context);
            View child = LayoutInflater.from(context).inflate(layoutResId, null);
            maskLayer.addView(child);
            maskLayer.setTag(TAG_MASK);
            maskLayer.setSlideBottomPanel(this);
            addView(maskLayer);
        }
    }

    /**
     * Decides the outcome of a tracked gesture on release: expand, collapse, or snap an open panel
     * back to its anchor, then clear the gesture state.
     */
    private void settleOnRelease(MotionEvent event) {
        if (tracking) {
            // Time since the down, used for tap detection.
            long timeElapsed = System.currentTimeMillis() - downTime;
            computeVelocity();
            // Expands on an upward swipe longer than swipeThreshold from a closed panel, or on a
            // mostly vertical upward fling faster than the system minimum; both require
            // VideoActivity.panelDraggable to be false.
            if ((!opened && event.getY() - downY < 0 && Math.abs(event.getY() - downY) > swipeThreshold && !VideoActivity.panelDraggable) ||
                    (yVelocity < 0 && (Math.abs(yVelocity) > Math.abs(xVelocity)) && (Math.abs(yVelocity) > minFlingVelocity && !VideoActivity.panelDraggable))) {
                expand();
            } else if (!opened && timeElapsed < SHORT_SWIPE_MS
                    && distance(downX, downY, event.getX(), event.getY()) < tapDistance && (!VideoActivity.panelDraggable)) {
                expand();
            } else if (!opened && dragging && (event.getY() - downY > 0 || VideoActivity.panelDraggable) || Math.abs(event.getY() - downY) < swipeThreshold) {
                collapse();
            }
            // An open, idle panel snaps: a top above anchorTop + swipeThreshold animates back to
            // the anchor, a top below it collapses; e.g. height 1920, anchor 1000 and threshold 60
            // give an anchor top of 920, so 950 returns to 920 and 1000 collapses.
            if (opened && !animating) {
                View opendPanel = findViewWithTag(TAG_PANEL);
                float startY = ViewHelper.getY(opendPanel);
                if (startY < measuredHeight - anchorHeight || startY < measuredHeight - anchorHeight + swipeThreshold) {
                    ObjectAnimator.ofFloat(opendPanel, "y", startY, measuredHeight - anchorHeight).setDuration(animDuration).start();
                } else if (startY > measuredHeight - anchorHeight + swipeThreshold) {
                    collapse();
                }
            }
            // Clears the gesture state so the next down starts fresh.
            tracking = false;
            dragging = false;

            deltaY = 0;
        }
    }


    /**
     * Moves the panel with the finger during a tracked gesture, unless an inner scrollable view or
     * a horizontal motion should get the move instead.
     */
    private void onDragMove(MotionEvent event) {
        if (!tracking) return;
        if (opened) {

            // Positive when the finger moved up, which asks whether the inner content can scroll
            // further down.
            int direction = (int) (downY - event.getY());
            // While a list or scroll view under the down point can still scroll that way, the move
            // belongs to it and the panel stays put.
            if(canChildScroll(direction)){
                return;
            }

        }
        computeVelocity();
        // Mostly horizontal motion is left to the children.
        if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
            return;
        }
        if (!VideoActivity.panelDraggable) {
            return;
        }
        // Dragging starts only when vertical travel from the down point exceeds touch slop while
        // horizontal travel stays under it; lastY is reset so the first delta is measured from
        // here.
        if (!dragging && (Math.abs(event.getY() - downY)) > touchSlop
                && Math.abs(event.getX() - downX) < touchSlop) {
            dragging = true;
            lastY = event.getY();
        }
        if (dragging) {

            // Change since the previous move; positive means downward.
            deltaY = event.getY() - lastY;
            lastY = event.getY();

            View panel = findViewWithTag(TAG_PANEL);
            if (contentToggleEnabled && opened) {
            }
            if (maskLayer != null && maskEnabled) {
                float top = ViewHelper.getY(panel);
                // Darkens with height between the open top and 90% of the view height, e.g. height
                // 2000 gives a limit of 1800, and a top of 900 gives (1 - 0.5) * 159 = 79.
                if (top > measuredHeight - anchorHeight && top < measuredHeight - (measuredHeight / 10)) {
                    int alpha = (int) ((1 - (top / (measuredHeight - (measuredHeight / 10)))) * 159.0F);
                    maskLayer.setDarkAlpha(alpha);
                }
            }

            // Without clamping, the panel follows the finger with no limits.
            if (!clampToDrag) {

                panel.offsetTopAndBottom((int) deltaY);
            } else {

                float curTop = ViewHelper.getY(panel);

                // Clamped mode: a move that would pass the open top snaps the panel to it, one
                // that would reach 90% of the height is dropped, and any other follows the finger;
                // the int cast drops sub-pixel movement.
                if (deltaY + curTop <= measuredHeight - anchorHeight) {
                    panel.offsetTopAndBottom((int) (measuredHeight - anchorHeight - curTop));
                } else if (curTop + deltaY >= measuredHeight - (measuredHeight / 10)) {
                } else {
                    panel.offsetTopAndBottom((int) deltaY);
                }
            }
        }
    }


    /**
     * Records the down point and decides whether the gesture is tracked: on an open panel, a touch
     * below the open top starts tracking and a touch above it, on the mask, collapses the panel.
     */
    private boolean onTouchDown(MotionEvent event) {
        downTime = System.currentTimeMillis();
        downX = event.getX();
        downY = event.getY();
        lastY = downY;
        if (opened && lastY > measuredHeight - anchorHeight) {
            tracking = true;
        } else if (opened && lastY < measuredHeight - anchorHeight) {

            collapse();
            tracking = false;
        }
        // Returns false so the down still reaches the children.
        return false;
    }

    /**
     * Animates the panel down to its closed or expanded target and fades the mask, unless an
     * animation is running, no panel exists or the force-show condition holds.
     */
    private void collapse() {
        View opendPanel = findViewWithTag(TAG_PANEL);
        // Cleared first, even when the collapse is refused below.
        pendingOpen = false;
        if (animating) return;
        if (opendPanel == null) return;

        if (forceShowCondition != null && forceShowCondition.check(null)) {

            return;
        }
        // end is the mask reference; end2 is the animation target, which is expandedHeight when
        // the one-shot flag is set and otherwise the closed top.
        int end = (int) ((useExpandedTarget && expandedHeight > 0 ? expandedHeight : measuredHeight) - peekHeight);
        final float start = ViewHelper.getY(opendPanel);
        final float end2 = useExpandedTarget && expandedHeight > 0 ? expandedHeight : measuredHeight - peekHeight;
        // Cleared here so only this collapse uses the expanded target.
        useExpandedTarget = false;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end2);
        animator.setInterpolator(closeInterpolator);
        animator.setTarget(opendPanel);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cur = (Float) animation.getAnimatedValue();
                ViewHelper.setY(opendPanel, cur);
                // Mask darkness falls with position, e.g. end 1800 and cur 900 give (1 - 0.5) *
                // 159 = 79; at or past end the mask is left unchanged.
                if (maskLayer != null && maskEnabled && cur < end) {
                    int alpha = (int) ((1 - cur / end) * 159.0F);
                    maskLayer.setDarkAlpha(alpha);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // isOpened keeps returning true until the animation finishes or is cancelled.
                opened = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
                opened = false;

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        // Listeners hear false as the animation starts, not when it ends.
        stateListener.onPanelStateChanged(false);

    }

    /**
     * Animates the panel from its current Y to the open top while darkening the mask, then marks
     * it opened and notifies the listener.
     */
    public void expand() {
        View opendPanel = findViewWithTag(TAG_PANEL);
        // Remembers a request made before layout created the panel so onLayout can retry it.
        pendingOpen = opendPanel == null;
        // On an open or moving panel, expand closes it when VideoActivity.panelDraggable is true
        // and otherwise does nothing.
        if (opened || animating || opendPanel == null) {
            if (VideoActivity.panelDraggable){
                collapse();
            }
            return;
        }

        if (maskEnabled && maskLayer != null)
            maskLayer.setDark(true);

        ValueAnimator anim;
        if (immediateOpen) {

            anim = ValueAnimator.ofFloat(ViewHelper
                    .getY(opendPanel), measuredHeight - anchorHeight)
                    .setDuration(animDuration);
        } else
            anim = ValueAnimator.ofFloat(ViewHelper
                    .getY(opendPanel), measuredHeight - anchorHeight)
                    .setDuration(animDuration);

        anim.setTarget(opendPanel);
        anim.setInterpolator(openInterpolator);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                ViewHelper.setY(opendPanel, val);

                // Once the mask reaches full darkness (159) it is no longer updated; e.g. height
                // 1920, peek 120 and val 900 give (1 - 0.5) * 159 = 79.
                if (maskLayer != null && maskEnabled && maskLayer.getCurrentAlpha() != 159) {
                    int alpha = (int) ((1 - (val/(measuredHeight-peekHeight))) * 159.0F);
                    maskLayer.setDarkAlpha(alpha);
                }

            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
        // Unlike collapse, opened is set at once, before the animation runs.
        opened = true;
        stateListener.onPanelStateChanged(true);
    }

    /**
     * Shows the panel's second child, first laying it out at its measured size at the top left;
     * with fewer than two children getChildAt returns null and the exception is caught.
     */
    private void showContent(View opendPanel) {
        if (opendPanel instanceof ViewGroup && contentToggleEnabled) {
            try {
                View contentView = ((ViewGroup) opendPanel).getChildAt(1);
                if (contentView.getVisibility() != View.VISIBLE) {
                    contentView.layout(0, 0,
                            contentView.getMeasuredWidth(),
                            contentView.getMeasuredHeight());
                    contentView.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the second child with INVISIBLE, so it keeps its space in the layout.
     */
    private void hideContent(View opendPanel) {
        if (opendPanel instanceof ViewGroup && contentToggleEnabled) {
            try {
                View contentView = ((ViewGroup) opendPanel).getChildAt(1);
                contentView.setVisibility(View.INVISIBLE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes only when open; collapse's own checks still apply.
     */
    public void collapseIfOpen() {
        if (opened)
            collapse();
    }


    /**
     * Units of 1000 give pixels per second, capped at the system maximum fling velocity; this
     * relies on the tracker that dispatchTouchEvent creates.
     */
    private void computeVelocity() {
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        xVelocity = velocityTracker.getXVelocity();
        yVelocity = velocityTracker.getYVelocity();
    }


    /**
     * Looks for a list or scroll view under the down point among the panel's children and then one
     * level of their children, and asks whether it can scroll in orientation (negative up,
     * positive down); any other view gives false.
     */
    private boolean canChildScroll(int orientation) {
        View opendPanel = findViewWithTag(TAG_PANEL);

        if (opendPanel instanceof ViewGroup) {
            View scrollChild = findChildAt((ViewGroup) opendPanel, downX, downY);

            if (scrollChild == null)
                return false;

            if (scrollChild instanceof AbsListView) {
                AbsListView absListView = (AbsListView) scrollChild;
                // canScrollList needs API 19 and canScrollVertically needs API 14; older devices
                // use the manual checks below.
                return Build.VERSION.SDK_INT >= 19 ? absListView.canScrollList(orientation) : canScrollAbsListView(absListView, orientation);
            } else if (scrollChild instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) scrollChild;
                return Build.VERSION.SDK_INT >= 14 ? scrollView.canScrollVertically(orientation) : canScrollScrollView(scrollView, orientation);
            } else if (scrollChild instanceof ViewGroup) {

                scrollChild = findChildAt((ViewGroup) scrollChild, downX, downY);
                if (scrollChild == null)
                    return false;

                if (scrollChild instanceof ViewGroup) {
                    if (scrollChild instanceof AbsListView) {
                        AbsListView absListView = (AbsListView) scrollChild;
                        return Build.VERSION.SDK_INT >= 19 ? absListView.canScrollList(orientation) : canScrollAbsListView(absListView, orientation);
                    } else if (scrollChild instanceof ScrollView) {
                        ScrollView scrollView = (ScrollView) scrollChild;
                        return Build.VERSION.SDK_INT >= 14 ? scrollView.canScrollVertically(orientation) : canScrollScrollView(scrollView, orientation);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks children from last to first, so the one drawn on top wins; child bounds are relative
     * to the panel, so the open top is added to compare them with the down point, which assumes
     * the panel sits at its open position.
     */
    private View findChildAt(ViewGroup panelContent, float x, float y) {

        for (int i = panelContent.getChildCount() - 1; i >= 0; i--) {
            View child = panelContent.getChildAt(i);

            if (x >= child.getLeft() && x < child.getRight() &&
                    y >= child.getTop() + measuredHeight - anchorHeight &&
                    y < child.getBottom() + measuredHeight - anchorHeight) {
                return child;
            }
        }
        return null;
    }

    /**
     * E.g. a content height of 1500 and a view height of 1000 give a range of 500; at scrollY 0
     * only down is possible, and at 499 the down test fails because it needs offset < 499.
     */
    private boolean canScrollScrollView(ScrollView v, int direction) {
        int offset = Math.max(0, v.getScrollY());
        int range = getScrollViewContentHeight(v) - v.getHeight();
        // Content that fits exactly cannot scroll either way.
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    /**
     * Returns the first child's bottom extended by any overscroll: a negative scrollY adds its
     * size, and scrolling past the normal maximum adds the excess; with no children it returns the
     * inner height between the paddings.
     */
    private int getScrollViewContentHeight(ScrollView v) {

        final int count = v.getChildCount();
        final int contentHeight = v.getHeight() - v.getPaddingBottom() - v.getPaddingTop();
        if (count == 0) {
            return contentHeight;
        }
        int bottom = v.getChildAt(0).getBottom();
        final int scrollY = v.getScrollY();
        final int overscrollBottom = Math.max(0, bottom - contentHeight);
        if (scrollY < 0) {
            bottom -= scrollY;
        } else if (scrollY > overscrollBottom) {
            bottom += scrollY - overscrollBottom;
        }
        return bottom;
    }

    /**
     * Down is possible when items exist past the visible ones or the last child ends below the
     * height minus the top padding; up is possible when the first visible item is not item 0 or
     * its top is above the top padding. An empty list never scrolls.
     */
    private boolean canScrollAbsListView(AbsListView v, int direction) {
        boolean canScroll = false;
        int count = v.getChildCount();
        if (count != 0) {
            int firstPosition = v.getFirstVisiblePosition();
            if (direction > 0) {
                int lastBottom = v.getChildAt(count - 1).getBottom();
                if (firstPosition + count < v.getCount() || lastBottom > v.getHeight() - v.getPaddingTop()) {
                    canScroll = true;
                }
            } else {
                int firstTop = v.getChildAt(0).getTop();
                if (firstPosition > 0 || firstTop < v.getPaddingTop()) {
                    canScroll = true;
                }
            }
        }
        return canScroll;
    }

    /**
     * Obtains a tracker lazily on the first event of a gesture.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void resetVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Euclidean distance between two points, compared with tapDistance.
     */
    private double distance(float startX, float startY, float endX, float endY) {
        float offsetX = startX - endX;
        float offsetY = startY - endY;
        return Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }

    private int pxToDp(int px) {
        return (int) ((px / density) + 0.5f);
    }

    /**
     * Converts dp to px, rounding to the nearest value, e.g. 380 at density 2.5 gives 950.5, which
     * truncates to 950.
     */
    private int dpToPx(int px) {
        return (int) (px * density + 0.5f);
    }


    public boolean isOpened() {
        return this.opened;
    }

    public void setOnPanelStateChangedListener(onPanelStateChangedListener listener) {
        this.stateListener = listener;
    }

    /**
     * anchorHeightPx replaces the open height for later drags and animations; useExpanded applies
     * to the next collapse only; instantAnchor sets the flag that expand checks.
     */
    public void configure(float anchorHeightPx, boolean useExpanded, boolean instantAnchor) {
        this.anchorHeight = anchorHeightPx;
        this.useExpandedTarget = useExpanded;
        this.immediateOpen = instantAnchor;
    }
}
