/*
 * Error callback that tells the user the mute request failed, with a toast ("禁言失败").
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.ToastUtil;
class RecordActivity$26
  implements Executable<VolleyError>
{
  final RecordActivity activity;

  RecordActivity$26(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(VolleyError error)
  {
    ToastUtil.showToast("禁言失败");
  }
}
