/*
 * Passes a fetched response to onFetchResult, along with the retry flag captured when this
 * callback was created.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$21
  implements Executable<String>
{
  final RecordActivity activity;
  final boolean retry;

  RecordActivity$21(RecordActivity activity, boolean retry)
  {
    this.activity = activity;
    this.retry = retry;
  }

  @Override
  public void execute(String response)
  {
    this.activity.onFetchResult(response, this.retry);
  }
}
