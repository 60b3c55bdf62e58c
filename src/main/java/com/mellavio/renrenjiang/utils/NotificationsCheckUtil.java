/*
 * Reports whether the app may post notifications, choosing the check by API level: below 19 it
 * answers true outright, from 19 to 25 it reflects into AppOpsManager, and from 26 up it reflects
 * into the object behind NotificationManager. Both reflective helpers read the app's uid and
 * package name from the Context and catch every exception. They fall back differently on failure:
 * the app-ops path answers false and the notification-service path answers true.
 */
package com.mellavio.renrenjiang.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationsCheckUtil {
    public static boolean isNotificationsEnabled(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        boolean isOpened = notification.areNotificationsEnabled();
        if (Build.VERSION.SDK_INT < 19) {
            // android 4.4以下默认可以推送
            return true;
        } else if (Build.VERSION.SDK_INT < 26) {
            // android 4.4 到 8.0 以下，通过 AppOpsManager 检测通知权限
            return isAllowedByAppOps(context);
        } else {
            // android 8.0及以上，通过反射的方式检测是否有通知权限
            return isAllowedByNotificationService(context);
        }
    }

    /**
     * Android 4.4以上，通过反射获取 OP_POST_NOTIFICATION 常量值（值是Integer类型的常量），
     * 再反射调用 AppOpsManager 中的 checkOpNoThrow() 方法判断当前应用的通知权限
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isAllowedByAppOps(Context context) {
        AppOpsManager oppositeService = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // The op constant and checkOpNoThrow are looked up by name. If either lookup fails on
            // a given build, the catch below turns that into false.
            Class<?> appOpsMgrClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsMgrClass.getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Field opPostNotificationValue = appOpsMgrClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is read as a static field, so the object passed to get is
            // ignored as a receiver.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Permission counts only when the returned mode equals MODE_ALLOWED. Any other mode,
            // such as ignored or default, gives false.
            return ((Integer) checkOpNoThrowMethod.invoke(oppositeService, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isAllowedByNotificationService(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is looked up with getDeclaredMethod and made accessible. The object it
            // returns supplies areNotificationsEnabledForPackage(String, int), which is called
            // with this app's package and uid.
            Method getServiceMethod = mNotificationManager.getClass().getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            Object iNotificationManager = getServiceMethod.invoke(mNotificationManager);
            Method areNotificationEnabledForPkgMethod = iNotificationManager.getClass()
                    .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            areNotificationEnabledForPkgMethod.setAccessible(true);
            return (boolean) areNotificationEnabledForPkgMethod.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            // Any failure in lookup or invocation is read as enabled, so this path leans toward
            // true.
            return true;
        }
    }
}
