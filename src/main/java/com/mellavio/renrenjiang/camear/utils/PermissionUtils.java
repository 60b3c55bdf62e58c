/*
 * Runs an action once a runtime permission is held, or else asks for permissions and leaves the
 * outcome to the permission-result callback. In that callback, handlePermissionResult chooses
 * between the success and failure actions.
 */
package com.mellavio.renrenjiang.camear.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限处理工具类
 */
public class PermissionUtils {
    /**
     * permission must hold at least one entry, and only permission[0] is checked. Below API 23
     * permissions are granted at install, so runnable runs at once. When the check fails, runnable
     * does not run here: the camera and storage permissions are requested under requestCode
     * instead.
     */
    public static void requestPermissionThen(Activity activity, String[] permission, int requestCode, Runnable runnable) {
        //运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, permission[0]) == PackageManager.PERMISSION_GRANTED) {
                runnable.run();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, requestCode);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * contains tells whether the result belongs to this request; when it is false, neither action
     * runs. Only the first grant result decides, and an empty array counts as a failure.
     */
    public static void handlePermissionResult(boolean contains, int[] grantResults, Runnable success, Runnable fail) {
        if (contains) {
            //判断授权结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                success.run();
            } else {
                fail.run();
            }
        }
    }
}
