package com.mellavio.renrenjiang.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which maker's system the phone runs, from the ROM's version property or, failing that,
 * from the maker's name.
 */
public class RomUtil {

    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_MIUI_VERSION = "ro.miui.ui.version.name";
    private static final String KEY_OPPO_VERSION = "ro.build.version.opporom";

    public static boolean isEmui() {
        return hasProperty(KEY_EMUI_VERSION) || isManufacturer("huawei") || isManufacturer("honor");
    }

    public static boolean isMiui() {
        return hasProperty(KEY_MIUI_VERSION) || isManufacturer("xiaomi");
    }

    public static boolean isOppo() {
        return hasProperty(KEY_OPPO_VERSION) || isManufacturer("oppo");
    }

    /**
     * Huawei and Xiaomi systems fill the geocoder's address levels one step lower than others
     * (the city as sub-admin area, the district as locality).
     */
    public static boolean isSpecialRom() {
        return isEmui() || isMiui();
    }

    private static boolean isManufacturer(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    private static boolean hasProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, key));
        } catch (Exception e) {
            return false;
        }
    }
}
