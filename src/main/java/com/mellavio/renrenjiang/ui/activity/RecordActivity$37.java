/*
 * Timer task that adds one to elapsedSeconds each time it runs and posts message 215 to uiHandler
 * so the elapsed time can be shown.
 */
package com.mellavio.renrenjiang.ui.activity;

import java.util.TimerTask;

class RecordActivity$37 extends TimerTask
{
  final RecordActivity activity;

  RecordActivity$37(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    RecordActivity recordActivity = this.activity;
    recordActivity.elapsedSeconds = (1 + recordActivity.elapsedSeconds);
    if (this.activity.uiHandler != null)
      this.activity.uiHandler.obtainMessage(215).sendToTarget();
  }
}
