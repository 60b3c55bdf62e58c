/*
 * A RecyclerView that, after each touch event it handles, asks its parent not to intercept
 * touches. This lets it keep scrolling gestures that an enclosing scrolling container would
 * otherwise take over.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SeriesRecyclerView extends RecyclerView {

  public SeriesRecyclerView(Context context) {
    super(context);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {

    boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
    // The parent clears this flag on every ACTION_DOWN, so the request is repeated on every event.
    // Making it after super means the child has already handled the event.
    getParent().requestDisallowInterceptTouchEvent(true);//始终禁止父容器拦截触摸事件
    return dispatchTouchEvent;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    return super.onTouchEvent(event);
  }

  public SeriesRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SeriesRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
