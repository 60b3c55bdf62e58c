/*
 * Click handler for the notice dialog that carries out the chosen action: delete the video, stop
 * recording or retry the connection. It then dismisses the dialog in every case.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class RecordActivity$15
  implements View.OnClickListener
{
  final RecordActivity activity;
  final String action;
  final AlertDialog dialog;

  RecordActivity$15(RecordActivity activity, String action, AlertDialog dialog)
  {
    this.activity = activity;
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    switch (this.action)
    {
    case "delete":
      this.activity.deleteVideo();
      break;
    case "stop":
      this.activity.stopRecording();
      break;
    case "retry":
      this.activity.retryConnect(true);
      break;
    default:
      break;
    }
    // Dismissal sits outside the switch, so an unknown action still closes the dialog.
    this.dialog.dismiss();
  }
}
