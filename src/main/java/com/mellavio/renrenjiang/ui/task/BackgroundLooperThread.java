/*
 * Gives the whole process one Looper, run on a background thread that is started lazily. getLooper
 * starts that thread at most once, under the class lock, then sleeps in 1 ms steps until run has
 * published the looper through the volatile field. Handlers built on it all run on that one
 * thread.
 */
package com.mellavio.renrenjiang.ui.task;

import android.os.Looper;

/**
 * 背景Thread。<br>
 * 多数task，要执行一些后台的工作。
 */
public class BackgroundLooperThread extends Thread {
    private static volatile Looper looper;
    private static boolean started;

    private BackgroundLooperThread() {
        super();
    }

    /**
     * 使用单例的looper。
     */
    public static Looper getLooper() {
        if (null == looper){
            synchronized (BackgroundLooperThread.class) {
                if (null == looper && !started){
                    started = true;
                    BackgroundLooperThread thread = new BackgroundLooperThread();
                    thread.start();
                }
            }
        }

        // Callers that arrive before run has called Looper.prepare wait here too, not only the
        // caller that started the thread.
        while (null == looper){
            try {
                Thread.currentThread().sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return looper;
    }

    @Override
    public void run() {
        Looper.prepare();
        looper = Looper.myLooper();

        Looper.loop();
    }
}
