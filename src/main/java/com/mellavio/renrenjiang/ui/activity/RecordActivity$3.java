/*
 * Stores the loaded video item on the activity, then swaps the loading view for the content view.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$3
  implements Executable<VideoItemBean>
{
  final RecordActivity activity;

  RecordActivity$3(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(VideoItemBean videoItem)
  {
    this.activity.videoItem = videoItem;
    // finish() does not return early, so when the item is null the visibility changes below still
    // run.
    if (this.activity.videoItem == null)
      this.activity.finish();
    this.activity.loadingView.setVisibility(View.GONE);
    this.activity.contentView.setVisibility(View.VISIBLE);
  }
}
