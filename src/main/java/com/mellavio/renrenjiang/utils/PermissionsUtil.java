/*
 * Android runtime-permission helper. It checks permissions, and when they are missing on API 23 or
 * later it parks the caller's PermissionListener in a static map under a unique key. It then
 * launches PermissionActivity with that key, the permission array and an optional TipInfo as
 * intent extras; takePendingListener(key) later removes and returns the parked listener. On
 * Android R and later, the storage permissions are judged only by all-files access. The other
 * methods open various settings screens, and allGranted checks a grant-result array.
 */
package com.mellavio.renrenjiang.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.permission.PermissionActivity;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 安卓M以上权限管理类，每次申请权限需要在回调的PermissionListener中处理被拒绝或被通过的权限集合。
 */
public class PermissionsUtil {
    public static final String TAG = "PermissionGrantor";

    /**
     * Ready-made permission groups for the permissions argument. Any storage entry in them is
     * checked through Environment.isExternalStorageManager on Android R and later instead of by a
     * normal permission check.
     */
    public static final String[] PERMISSIONS_CAMERA_MIC_STORAGE = {Manifest.permission.CAMERA, Manifest.permission
            .RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_CAMERA_MIC = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSIONS_CAMERA_STORAGE = {Manifest.permission.CAMERA, Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_CAMERA_MANAGE_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_MIC_STORAGE = {Manifest.permission.RECORD_AUDIO, Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_STORAGE =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_MANAGE_STORAGE =
            {Manifest.permission.MANAGE_EXTERNAL_STORAGE};//Android R 存储读写权限

    public static final String[] PERMISSIONS_STORAGE_PHONE_STATE =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission
                    .READ_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Static and shared by every request: each entry lives from requestPermissionsWithTip until
     * takePendingListener removes it by key.
     */
    private static HashMap<String, PermissionListener> pendingListeners = new HashMap<>();

    /**
     * 请求带有帮助的权限
     *
     * @param context     上下文对象
     * @param resId       权限名称资源id
     * @param permissions 权限数组
     * @param listener    授权结果回调
     */
    public static void requestPermissionsWithHelp(final Context context, int resId, String[] permissions,
                                                  final PermissionListener listener) {

        // The wrapping listener forwards both results unchanged. The tip's message is built as
        // content1 + name + content2 + name + content3, with the resId string inserted twice, and
        // its positive text is left empty.
        requestPermissionsWithTip(context, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                listener.permissionGranted(permission);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                listener.permissionDenied(permission);
            }
        }, permissions, true, PermissionsUtil.createTipInfo(context.getResources().getString(R.string.help),
                context.getResources().getString(R.string.permission_help_content1) + context.getResources()
                        .getString(resId) + context.getResources().getString(R.string.permission_help_content2) +
                        context.getResources().getString(resId) + context.getResources().getString(R
                        .string.permission_help_content3), context.getResources().getString(R.string.cancel), ""));
    }

    /**
     * Returns true as soon as one permission reports PERMISSION_DENIED, so it answers whether at
     * least one permission is denied. An empty array returns false.
     */
    public static boolean hasAnyPermission(Context context, String[] permissions) {
        boolean noPermission = false;
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission)) {
                noPermission = true;
                break;
            }
        }
        return noPermission;
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this. The package: URI picks this
     * app's details page.
     */
    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    public static TipInfo createTipInfo(String title, String content, String cancel, String ensure) {
        return new TipInfo(title, content, cancel, ensure);
    }

    /**
     * Same request path with showTip true and a null TipInfo.
     */
    private static void requestPermissionsWithoutTip(Context context, PermissionListener permissionListener,
                                                     String... permissions) {
        requestPermissionsWithTip(context, permissionListener, permissions, true, null);
    }

    /**
     * 请求权限，未授权时打开PermissionActivity申请
     *
     * @param context            上下文对象
     * @param permissionListener 注册授权结果回调
     * @param permissions        要授权的权限
     * @param showTip            是否显示提示
     * @param tip                提示内容，可为null
     */
    private static void requestPermissionsWithTip(@NonNull Context context, @NonNull PermissionListener
            permissionListener, @NonNull String[] permissions, boolean showTip, @Nullable TipInfo tip) {

        // Logs and returns instead of throwing, so no callback fires at all.
        if (permissionListener == null) {
            Log.e(TAG, "listener is null");
            return;
        }

        // Already granted means permissionGranted is called synchronously and no activity is
        // started.
        boolean hasPermission = hasPermissions(context, permissions);
        if (hasPermission) {
            permissionListener.permissionGranted(permissions);
        } else if (Build.VERSION.SDK_INT < 23) {
            permissionListener.permissionDenied(permissions);
        } else {

            // The key is the current time in milliseconds; if that key is already pending,
            // underscores are added ("T", then "T_", then "T__") until it is unused, so two
            // requests in the same millisecond keep separate listeners.
            String key = String.valueOf(System.currentTimeMillis());
            while (PermissionsUtil.pendingListeners.containsKey(key)) {
                key = key + "_";
            }
            PermissionsUtil.pendingListeners.put(key, permissionListener);//注册到map，key唯一

            // The extra names "permission", "key", "showTip" and "tip" are what the receiving
            // activity reads. TipInfo travels as a Serializable extra and may be null.
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("permission", permissions);
            intent.putExtra("key", key);
            intent.putExtra("showTip", showTip);
            intent.putExtra("tip", tip);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true only if every permission passes. For example, on Android R or later, {CAMERA,
     * READ_EXTERNAL_STORAGE} needs the camera grant plus all-files access.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {

        // An empty request counts as not granted, so callers passing no permissions go down the
        // request path.
        if (permissions.length == 0) {
            return false;
        }

        for (String permission : permissions) {

            // On R and later, MANAGE, WRITE and READ external storage ignore the normal grant
            // state; only isExternalStorageManager decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isStoragePermission(permission)) {
                if (!Environment.isExternalStorageManager()) {
                    return false;
                }
                continue;
            }
            if (PermissionChecker.checkSelfPermission(context, permission) !=
                    PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }else {
                continue;
            }
        }
        return true;
    }



    private static boolean isStoragePermission(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission);
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED, so any other code fails the check. An empty result
     * array, as arrives when a request is interrupted, returns false.
     */
    public static boolean allGranted(@NonNull int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != 0) {
                return false;
            }
        }
        return true;
    }

    // 直接跳转到存储权限设置页面
    public static void openStoragePermissionSettings(@NonNull Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 跳转到具体的"所有文件访问权限"设置页面
            intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        } else {
            // 对于低版本使用应用详细信息设置
            intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        // The package: URI targets this app on both the all-files-access page and the app details
        // page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
    ////////////////////////权限请求回调处理分割线////////////////////////////

    /**
     * 取出并移除key对应的listener
     */
    public static PermissionListener takePendingListener(String key) {
        // Returns null when the key was never registered or was already taken, because the entry
        // is removed on the first call.
        return pendingListeners.remove(key);
    }

    /**
     * Text for the tip dialog. It is Serializable so it can be put in an Intent extra, and any of
     * the four strings may be null.
     */
    public static class TipInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String title;
        public String message;
        public String negativeText;
        public String positiveText;

        public TipInfo(@Nullable String title, @Nullable String message, @Nullable String negativeText, @Nullable
                String positiveText) {
            this.title = title;
            this.message = message;
            this.negativeText = negativeText;
            this.positiveText = positiveText;
        }
    }


    public static final String[] PERMISSIONS_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    public static final String[] PERMISSIONS_OVERLAY = {Manifest.permission.SYSTEM_ALERT_WINDOW};


    /**
     * Uses ContextCompat, which gives DENIED or GRANTED.
     */
    private static boolean isPermissionDenied(Context activity, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        return permissionCheck == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Builds the same app-details intent as openAppDetailsSettings.
     */
    public static void openAppSettingsLegacy(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }
}
