/*
 * Success callback that hands the response string to onRequestFinished, with the error flag false.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$17
  implements Executable<String>
{
  final RecordActivity activity;

  RecordActivity$17(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(String response)
  {
    this.activity.onRequestFinished(response, false);
  }
}
