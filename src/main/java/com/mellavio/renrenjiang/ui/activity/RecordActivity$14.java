/*
 * Click handler that only dismisses the notice dialog for "delete" and "stop". For "retry" it also
 * closes the activity, and it ignores any other action.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class RecordActivity$14
  implements View.OnClickListener
{
  final RecordActivity activity;
  final String action;
  final AlertDialog dialog;

  RecordActivity$14(RecordActivity activity, String action, AlertDialog dialog)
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
    case "stop":
      this.dialog.dismiss();
      break;
    case "retry":
      this.dialog.dismiss();
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
