/*
 * Runnable whose run starts the activity's camera preview, so that step can be scheduled rather
 * than called directly.
 */
package com.mellavio.renrenjiang.ui.activity;

class RecordActivity$32
  implements Runnable
{
  final RecordActivity activity;

  RecordActivity$32(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.startPreview();
  }
}
