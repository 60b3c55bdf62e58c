/*
 * Logging entry points where debug and warning calls do nothing and only info reaches Logger.
 */
package com.mellavio.renrenjiang.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {

    private static final String PREFIX = "xxxxxxxxx, ";
    private static final String TAG = "renrenjiang debug==>";

    public static void logDebugMessage(String message) {
        // no-op
    }

    public static void logWarning(String message) {
        // no-op
    }

    public static void logDebugWithPrefix(final String message) {
        // Since logDebugMessage is empty, prefixed debug messages produce no output either.
        logDebugMessage(PREFIX + message);
    }


    public static void info(String message) {
        Logger.d(message);
    }

}
