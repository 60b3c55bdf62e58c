/*
 * Handles the confirm button of the dialog from HttpUtils.showPasswordDialog. Each click sends a
 * GET with the typed password and hands the reply to PasswordCheckCallback, which reads this
 * listener's fields.
 */
package com.mellavio.renrenjiang.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.RequestManager;

final class PasswordDialogClickListener implements View.OnClickListener {
    final boolean isActivity;
    final VideoItemBean bean;
    final EditText passwordInput;
    final Intent intent;
    final AlertDialog dialog;
    final Context context;

    PasswordDialogClickListener(boolean isActivity, VideoItemBean bean, EditText passwordInput, Intent intent, AlertDialog dialog, Context context) {
        this.isActivity = isActivity;
        this.bean = bean;
        this.passwordInput = passwordInput;
        this.intent = intent;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, isActivity?HttpUtils.activitiesV3Prefix(bean.getActivityId(), passwordInput.getText().toString()):HttpUtils.validateVideoPasswordUrl(bean.getVideoId(), passwordInput.getText().toString()), new PasswordCheckCallback(this), new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError volleyError) {
                Toastor.showShort("网络错误，请重试");
            }
        });
    }
}
