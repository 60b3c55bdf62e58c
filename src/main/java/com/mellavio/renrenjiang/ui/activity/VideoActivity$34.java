/*
 * Error callback that writes the Volley error text to the debug log under the enter notice prefix;
 * no retry or user-facing message follows.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$34 implements Executable<VolleyError> {
    final VideoActivity activity;

    VideoActivity$34(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(VolleyError e) {
        LogUtil.logDebugMessage("enter notice Error=> " + e.toString());
    }
}
