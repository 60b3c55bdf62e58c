/*
 * hasOverlayPermission answers through the public API from Android 6 on, and through a reflected
 * AppOpsManager.checkOp call before that. The four goto methods each build an intent for one
 * maker's permission screen and pass it to start. When no activity can handle that intent, start
 * opens the app's system details page instead.
 */
package com.mellavio.renrenjiang.utils.permission;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Checks the "draw over other apps" permission and opens the settings page where each phone
 * maker lets the user grant it.
 */
public class PermissionUtils {

    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden in the SDK. */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean hasOverlayPermission(Context context) {
        // From Android 6 on, the overlay grant can be read as a public setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Before Android 6 the makers' ROMs keep the switch in the app ops.
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp(int, int, String) isn't public API, so it is looked up by reflection.
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                    context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // If the lookup or the call fails, the permission is taken as granted, so callers go
            // ahead rather than send the user to settings.
            return true;
        }
    }

    public static void gotoXiaomiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        start(context, intent);
    }

    public static void gotoMeizuPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        start(context, intent);
    }

    public static void gotoHuaweiPermission(Context context) {
        Intent intent = new Intent();
        // The explicit component resolves only on phones where that system app is installed.
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        start(context, intent);
    }

    public static void gotoSonyPermission(Context context) {
        Intent intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
        start(context, intent);
    }

    /**
     * Opens the maker's page, or this app's details page when the phone has no such page.
     */
    private static void start(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On phones without the maker's page the intent resolves to nothing, so the app's details
        // page opens instead. The flag is added again because the replacement is a new intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
