/*
 * Error callback for the delete request. It shows a "video delete failed" toast and leaves the
 * activity open.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.ToastUtil;
class RecordActivity$40
  implements Executable<VolleyError>
{
  final RecordActivity activity;

  RecordActivity$40(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(VolleyError error)
  {
    ToastUtil.showToast("视频删除失败！");
  }
}
