/*
 * A ListView that asks its direct parent to stop intercepting touch events while a gesture is in
 * progress, so an enclosing scrolling container leaves the gesture to this list. Interception is
 * allowed again when the finger lifts or the gesture is cancelled.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomListView extends ListView {

    public CustomListView(Context context) {
        this(context, null);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    /**
     * true lets the parent intercept again and false blocks it, hence the negation.
     */
    private void setParentScrollAble(boolean flag){
        getParent().requestDisallowInterceptTouchEvent(!flag);//这里的parentView是指
        // 你需要设置的ScrollView,HorizontalScrollView or ListView
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The whole action value is compared, so multi-touch pointer actions, which carry index
        // bits, match no case and leave the parent's state unchanged.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setParentScrollAble(false);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentScrollAble(true);
                break;
        }
        // Only the parent is toggled here; whether the list itself intercepts is left to ListView.
        return super.onInterceptTouchEvent(ev);
    }
}
