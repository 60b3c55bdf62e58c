/*
 * Success callback for the delete request. It tells the user the video was deleted and closes the
 * activity.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.ToastUtil;
class RecordActivity$39
  implements Executable<String>
{
  final RecordActivity activity;

  RecordActivity$39(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(String response)
  {
    ToastUtil.showToast("该视频已经删除！");
    this.activity.finish();
  }
}
