/*
 * Applies a server audience result to the activity. It updates the watch count labels, fills the
 * shared audience list, creates or refreshes the list adapter, and sizes the list view to show
 * every row with a bottom margin that depends on orientation.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.ViewGroup;

import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

import com.mellavio.renrenjiang.utils.LogUtil;
class RecordActivity$35
  implements Executable<List<Object>>
{
  final RecordActivity activity;
  final boolean retryOnFailure;

  RecordActivity$35(RecordActivity activity, boolean retryOnFailure)
  {
    this.activity = activity;
    this.retryOnFailure = retryOnFailure;
  }

  @Override
  public void execute(List<Object> result)
  {
    // Only a four-element result is accepted. In it, index 1 holds the watch count and index 3
    // holds the audience list.
    if ((result == null) || (result.size() != 4))
    {
      LogUtil.logDebugMessage("getAudienceListFromServer, 请求数据失败...");
      // A failed load starts another load with retry enabled when this callback was created with
      // retryOnFailure.
      if (this.retryOnFailure)
        this.activity.loadAudience(true);
      return;
    }
    this.activity.watchCount = ((Integer)result.get(1)).intValue();
    List audiences = (List)result.get(3);
    // After the first load, the list is refilled in place. This keeps the list object first given
    // to the adapter, so notifyDataSetChanged shows the new rows.
    if (this.activity.audienceList == null)
    {
      this.activity.audienceList = audiences;
    }
    else
    {
      this.activity.audienceList.clear();
      this.activity.audienceList.addAll(audiences);
    }
    // A count of zero shows "无" in the watch label, while the audience count label still shows the
    // number.
    if (this.activity.watchCount == 0)
      this.activity.watchCountText.setText("无");
    else
      this.activity.watchCountText.setText(String.valueOf(this.activity.watchCount));
    this.activity.audienceCountText.setText(String.valueOf(this.activity.watchCount));
    if (this.activity.audienceAdapter == null)
    {
      this.activity.audienceAdapter = new VideoSlideBottomListViewAdapter(this.activity, this.activity.audienceList);
      this.activity.audienceListView.setAdapter(this.activity.audienceAdapter);
    }
    else
    {
      this.activity.audienceAdapter.notifyDataSetChanged();
    }
    // size the list to fit all rows (45dp each) plus dividers
    ViewGroup.LayoutParams layoutParams = this.activity.audienceListView.getLayoutParams();
    // With 3 rows and a 2px divider, the height is 3 + 2×2 plus dpToPx(135), which adds about one
    // pixel per row.
    layoutParams.height = (this.activity.audienceList.size() + (this.activity.audienceList.size() - 1) * this.activity.audienceListView.getDividerHeight() + ScreenUtil.dpToPx(this.activity.audienceList.size() * 45, this.activity.getApplicationContext()));
    // The bottom margin is 120dp in landscape and 300dp in portrait.
    if (this.activity.isLandscape)
      ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(0, 0, 0, ScreenUtil.dpToPx(120, this.activity.getApplicationContext()));
    else
      ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(0, 0, 0, ScreenUtil.dpToPx(300, this.activity.getApplicationContext()));
    this.activity.audienceListView.setLayoutParams(layoutParams);
  }
}
