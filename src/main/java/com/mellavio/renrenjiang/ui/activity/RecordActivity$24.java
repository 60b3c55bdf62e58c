/*
 * Gives a request helper the app-wide Volley request queue from the VolleyRequestManager
 * singleton, and returns null as the queue tag.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

class RecordActivity$24
  implements AsyncRequestable
{
  final RecordActivity activity;

  RecordActivity$24(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public String getQueueTag()
  {
    return null;
  }

  @Override
  public RequestQueue getQueue()
  {
    return VolleyRequestManager.getInstance().getRequestQueue();
  }
}
