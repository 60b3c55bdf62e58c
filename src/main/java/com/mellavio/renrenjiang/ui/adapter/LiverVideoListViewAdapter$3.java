package com.mellavio.renrenjiang.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.activity.VideoActivity;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.LogUtil;
/**
 * Handles the permission reply. Only a non-empty body containing both "result" and "ok" grants
 * access. Anything else shows the no-permission dialog.
 */
class LiverVideoListViewAdapter$3 implements Executable<String> {
    final LiverVideoListViewAdapter adapter;
    final VideoItemBean bean;

    LiverVideoListViewAdapter$3(LiverVideoListViewAdapter adapter, VideoItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void execute(String resultStr) {
        LogUtil.logDebugMessage("resultStr=> "+resultStr);
        if (!TextUtils.isEmpty(resultStr) && resultStr.contains("result")) {
            if (resultStr.contains("ok")) {

                Intent intent = new Intent(adapter.context, VideoActivity.class);
                // Locked videos are handed to HttpUtils.openLockedVideo with the prepared intent
                // instead of being started here.
                if (bean.isLocked()) {
                    HttpUtils.showPasswordDialog(bean, intent, adapter.context, false);
                } else {
                    intent.putExtra("videoBean", bean);
                    intent.putExtra("userBean", bean.getCreator());
                    adapter.context.startActivity(intent);
                }
                return;
            }
        }
        adapter.showNoPermissionDialog();
    }
}
