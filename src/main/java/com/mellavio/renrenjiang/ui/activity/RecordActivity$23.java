/*
 * Click handler that opens the delete notice dialog with the "delete" action, which the dialog's
 * button listeners then act on.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import com.mellavio.renrenjiang.R;

class RecordActivity$23
  implements View.OnClickListener
{
  final RecordActivity activity;

  RecordActivity$23(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showNoticeDialog(this.activity.getResources().getString(R.string.recording_notice_delete), "delete");
  }
}
