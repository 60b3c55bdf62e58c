/*
 * Error callback for a request; its body is empty, so the failure is dropped.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$30
  implements Executable<VolleyError>
{
  final RecordActivity activity;

  RecordActivity$30(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(VolleyError error)
  {
  }
}
