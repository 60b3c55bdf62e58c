package com.mellavio.renrenjiang.ui.adapter;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.Executable;

/**
 * Any network failure of the permission request is treated as no permission.
 */
class LiverVideoListViewAdapter$4 implements Executable<VolleyError> {
    final LiverVideoListViewAdapter adapter;

    LiverVideoListViewAdapter$4(LiverVideoListViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void execute(VolleyError volleyError) {
        adapter.showNoPermissionDialog();
    }
}
