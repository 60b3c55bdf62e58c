package com.mellavio.renrenjiang.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The thread pools of the live-room models, with threads named by the owner's factory.
 */
public class CustomExecutors {

    public static ExecutorService newFixedThreadPool(int threadCount, ThreadFactory threadFactory) {
        return Executors.newFixedThreadPool(threadCount, threadFactory);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        return Executors.newScheduledThreadPool(corePoolSize, threadFactory);
    }
}
