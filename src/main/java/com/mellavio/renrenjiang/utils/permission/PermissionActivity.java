/*
 * Reads the permission list, listener key and tip options from the launching intent and asks the
 * system for the permissions. If all are granted, the answer goes to the listener's
 * permissionGranted. If any is refused, it goes to permissionDenied, either directly or after the
 * tip dialog. Each path fetches the listener through PermissionsUtil.takePendingListener(key) and
 * then finishes the activity.
 */
package com.mellavio.renrenjiang.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.utils.PermissionsUtil;

/**
 * Window-less screen that PermissionsUtil opens to ask for permissions. It asks the system, hands
 * the result to the listener registered under the intent's "key" and closes. When something is
 * refused and "showTip" is set, the "tip" text is shown first; its positive button, if any, opens
 * this app's settings page.
 */
public class PermissionActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 64;

    private String[] permissions;
    private String key;
    private boolean showTip;
    private PermissionsUtil.TipInfo tipInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a permission list there is nothing to ask, so the screen closes at once and no
        // listener is called.
        if (getIntent() == null || !getIntent().hasExtra("permission")) {
            finish();
            return;
        }
        permissions = getIntent().getStringArrayExtra("permission");
        key = getIntent().getStringExtra("key");
        // showTip defaults to true when the intent doesn't set it.
        showTip = getIntent().getBooleanExtra("showTip", true);
        tipInfo = (PermissionsUtil.TipInfo) getIntent().getSerializableExtra("tip");
        // Asks only on first creation, so a recreated screen doesn't ask a second time. Runtime
        // requests exist only from Android 6 on.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (isGranted(permissions, grantResults)) {
            PermissionListener listener = PermissionsUtil.takePendingListener(key);
            if (listener != null) {
                // Reports the permissions this screen was started with, held in the field, not the
                // array the system passed back.
                listener.permissionGranted(this.permissions);
            }
            finish();
        } else if (showTip) {
            showTipDialog();
        } else {
            reportDenied();
        }
    }

    /**
     * All-files access can't be granted from the request dialog, so it counts as granted only when
     * the app already has it.
     */
    private boolean isGranted(String[] permissions, int[] grantResults) {
        // An empty result comes back when the request is interrupted. That case and a size
        // mismatch both count as refused.
        if (grantResults.length == 0 || grantResults.length != permissions.length) {
            return false;
        }
        for (int i = 0; i < permissions.length; i++) {
            // From Android 11 the all-files permission is judged by
            // Environment.isExternalStorageManager() rather than by its grant result. Requesting
            // it together with the camera passes only if the app already holds all-files access
            // and the camera was granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permissions[i])) {
                if (!Environment.isExternalStorageManager()) {
                    return false;
                }
            } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showTipDialog() {
        // Falls back to built-in default texts when the intent carried no tip.
        PermissionsUtil.TipInfo tip = tipInfo != null ? tipInfo
                : new PermissionsUtil.TipInfo("帮助", "当前应用缺少必要权限，请点击\"设置\"-\"权限\"打开所需权限。", "取消", "设置");
        // The dialog can't be cancelled, so it can only be left through a button, and each button
        // reports the refusal.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(tip.title)
                .setMessage(tip.message)
                .setCancelable(false)
                .setNegativeButton(tip.negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportDenied();
                    }
                });
        // Without positive text the dialog offers only the negative button.
        if (!TextUtils.isEmpty(tip.positiveText)) {
            builder.setPositiveButton(tip.positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionsUtil.openAppDetailsSettings(PermissionActivity.this);
                    // The settings page opens, but this request still ends as denied; any change
                    // the user makes there isn't reported by this screen.
                    reportDenied();
                }
            });
        }
        builder.show();
    }

    private void reportDenied() {
        // Used by both the no-tip path and the dialog buttons, so every refusal reaches the
        // listener the same way.
        PermissionListener listener = PermissionsUtil.takePendingListener(key);
        if (listener != null) {
            listener.permissionDenied(permissions);
        }
        finish();
    }
}
