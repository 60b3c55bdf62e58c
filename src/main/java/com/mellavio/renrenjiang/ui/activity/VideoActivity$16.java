/*
 * Error callback for sending a comment; the failure is only written to the debug log with the
 * Volley error text, and no retry or user message follows.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$16 implements Executable<VolleyError> {
    final VideoActivity activity;

    VideoActivity$16(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(VolleyError volleyError) {
        LogUtil.logDebugMessage("send comment Error=> " + volleyError.toString());
    }
}
