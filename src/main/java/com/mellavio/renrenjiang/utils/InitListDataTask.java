/*
 * Fetches the channel list body on a worker pool and then reports through a CheckResultListener.
 * Both entry points build a fresh pool of threadCount threads, submit one task and shut the pool
 * down. That task does the HTTP call, sets loaded and calls the listener from the worker thread. A
 * listener must be set before either method runs, because the task calls it without a check.
 */
package com.mellavio.renrenjiang.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InitListDataTask {

    private boolean loaded;
    private boolean firstFlag;
    private boolean secondFlag;
    private String firstValue;
    private String secondValue;
    /**
     * Size of the fixed pool each call creates; the default is 1.
     */
    private int threadCount = 1;

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getFetchedValue() {
        return fetchedValue;
    }

    private String fetchedValue;


    public void notifyListener() {
        // Sends the current flags on the calling thread.
        listener.onResult(firstFlag, secondFlag, loaded);
    }

    public interface CheckResultListener {
        void onResult(boolean flag1, boolean flag2, boolean loaded);
    }

    public void setListener(CheckResultListener listener) {
        this.listener = listener;
    }

    private CheckResultListener listener;


    public InitListDataTask(int threadCount) {
        super();
        this.threadCount = threadCount;
    }

    public InitListDataTask() {
        super();

    }



    public void executeWithCallbacks(final Executable<String> getlastedAudionce, final Executable<String> getlastedMasterInfo,
                                     final Executable<String> getPopularMaster) {

        // Each call gets its own pool, named through CustomThreadFactory after this class.
        ExecutorService executorService = Executors.newFixedThreadPool(threadCount,
                new CustomThreadFactory(InitListDataTask.class.getSimpleName()));

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The fetched body goes straight to getPopularMaster and is not kept in
                // fetchedValue.
                getPopularMaster.execute(HttpUtils.fetchAuthorizedBody(HttpUtils.channelsListUrl()));
                loaded = true;
                // The listener runs on the worker thread, so anything that touches UI must be
                // posted to the main thread.
                listener.onResult(firstFlag, secondFlag, loaded);
            }
        });
        // shutdown lets the queued task finish and then lets the pool's threads end, so no pool is
        // kept across calls.
        executorService.shutdown();


    }

    public void start() {
        ExecutorService executorService = Executors.newFixedThreadPool(threadCount,
                new CustomThreadFactory(InitListDataTask.class.getSimpleName()));
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Stores the body so that getFetchedValue returns it once the listener has
                // reported loaded as true.
                fetchedValue = HttpUtils.fetchAuthorizedBody(HttpUtils.channelsListUrl());
                loaded = true;
                listener.onResult(firstFlag, secondFlag, loaded);
            }
        });
        executorService.shutdown();

    }


}
