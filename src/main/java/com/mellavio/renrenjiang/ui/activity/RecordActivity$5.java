/*
 * Double-tap listener that switches between the cameras and consumes the tap. It leaves double-tap
 * motion events and confirmed single taps unhandled by returning false.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RecordActivity$5
  implements GestureDetector.OnDoubleTapListener
{
  final RecordActivity activity;

  RecordActivity$5(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onDoubleTap(MotionEvent event)
  {
    this.activity.switchCamera();
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent event)
  {
    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event)
  {
    return false;
  }
}
