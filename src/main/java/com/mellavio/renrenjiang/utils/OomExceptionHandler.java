/*
 * Records a heap dump when the app dies from running out of memory. install makes this the
 * process-wide default uncaught-exception handler and wraps whatever handler was there before.
 * When an uncaught throwable, or anything in its cause chain, is an OutOfMemoryError,
 * uncaughtException writes the dump to out-of-memory.hprof in the app's files directory. It then
 * always passes the throwable on to the wrapped handler, so the normal crash path still runs.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.os.Debug;

import java.io.File;

public class OomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String HPROF_FILE_NAME = "out-of-memory.hprof";

    private final Thread.UncaughtExceptionHandler defaultHandler
            ;
    private final Context appContext;

    public OomExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, Context context) {
        this.defaultHandler = defaultHandler;
        // Only the application context is kept, so the handler does not hold on to the Context
        // passed in, which may be an activity.
        appContext = context.getApplicationContext();
    }

    public static void install(Context context) {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The instanceof check makes install idempotent: a second call does not wrap an
        // OomExceptionHandler inside another one, so the dump is not written twice.
        if (currentHandler instanceof OomExceptionHandler) {
            return;  // already done
        }
        Thread.setDefaultUncaughtExceptionHandler(new OomExceptionHandler(currentHandler, context));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (isOutOfMemory(throwable)) {
            File hprofFile = new File(appContext.getFilesDir(), HPROF_FILE_NAME);
            // Any failure while dumping is swallowed, so the delegation below still happens even
            // if the heap cannot be written.
            try {
                // 遇到OOM时dump当前堆内存
                Debug.dumpHprofData(hprofFile.getAbsolutePath());
            } catch (Throwable ignored) {
                // ignored
            }
        }
        defaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * Walks getCause() until it reaches null, so a RuntimeException wrapping an
     * IllegalStateException wrapping an OutOfMemoryError returns true.
     */
    private boolean isOutOfMemory(Throwable throwable) {
        if (throwable instanceof OutOfMemoryError) {
            return true;
        }
        while (true) {
            throwable = throwable.getCause();
            if (throwable == null) {
                return false;
            }
            if (throwable instanceof OutOfMemoryError) {
                return true;
            }
        }
    }
}
