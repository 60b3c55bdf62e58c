/*
 * Reports whether this call came within 500 ms of the previous call. One static timestamp is
 * shared by all callers in the process.
 */
package com.mellavio.renrenjiang.utils;

public class NoDoubleClickUtils {

    private static final int INTERVAL_MS = 500;

    private static long lastCallTime;

    public synchronized static boolean isRapidCall() {
        long nowTimeMs = System.currentTimeMillis();
        boolean isRapidCall = nowTimeMs - lastCallTime <= INTERVAL_MS;
        // The timestamp is updated even on a rapid call, so taps every 400 ms keep returning true.
        lastCallTime = nowTimeMs;
        return isRapidCall;
    }

}
