/*
 * Success callback with an empty body, so the response string is not used.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$29
  implements Executable<String>
{
  final RecordActivity activity;

  RecordActivity$29(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(String response)
  {
  }
}
