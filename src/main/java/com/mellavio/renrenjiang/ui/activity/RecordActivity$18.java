/*
 * Error callback that reports the failure to onRequestFinished, with no response and the error
 * flag true.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$18
  implements Executable<VolleyError>
{
  final RecordActivity activity;

  RecordActivity$18(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(VolleyError error)
  {
    this.activity.onRequestFinished(null, true);
  }
}
