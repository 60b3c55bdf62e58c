/*
 * Applies audience statistics to the activity and posts handler messages so the counts can be
 * redrawn.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$34
  implements Executable<AudienceBean>
{
  final RecordActivity activity;

  RecordActivity$34(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(AudienceBean audience)
  {
    // The praise count only goes up. With praiseCount 10, a value of 12 stores 12 and posts
    // message 7, while 9 is ignored.
    if ((audience != null) && (audience.getPraise_count() > this.activity.praiseCount))
    {
      this.activity.praiseCount = audience.getPraise_count();
      if (this.activity.handler != null)
        this.activity.handler.obtainMessage(7).sendToTarget();
    }
    // Watch counts of zero or less are ignored, so an earlier count is kept.
    if ((audience != null) && (audience.getWatches() > 0))
    {
      this.activity.watchCount = audience.getWatches();
      if (this.activity.handler != null)
        this.activity.handler.obtainMessage(8, this.activity).sendToTarget();
    }
  }
}
