/*
 * Gesture listener that leaves taps alone. onDown returns false, so the detector reports the down
 * event as not handled, and a long press only runs the default behaviour.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RecordActivity$4 extends GestureDetector.SimpleOnGestureListener
{
  final RecordActivity activity;

  RecordActivity$4(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onDown(MotionEvent event)
  {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent event)
  {
    super.onLongPress(event);
  }
}
