/*
 * Item loader that owns a fixed-size thread pool built in its constructor. loadItemDetail and
 * loadItemWithHandler each hand a Runnable to that pool, and release stops the pool with
 * shutdownNow. The bean type given at construction is kept in a field.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.os.Handler;

import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IItemModelImpl implements IItemModel {
    private AppConstants.CLASS_BEAN_TYPE beanType;
    private ExecutorService executor;

    /**
     * Defaults to one worker thread, so submitted tasks run one after another in submission order.
     */
    public IItemModelImpl(AppConstants.CLASS_BEAN_TYPE beanType) {
        this(beanType, 1);
    }

    public IItemModelImpl(AppConstants.CLASS_BEAN_TYPE beanType, int poolSize) {
        this.beanType = beanType;
        // Threads come from CustomThreadFactory named after this class; a poolSize below 1 makes
        // newFixedThreadPool throw IllegalArgumentException.
        executor = Executors.newFixedThreadPool(poolSize, new CustomThreadFactory(IItemModelImpl.class.getSimpleName()));
    }

    @Override
    public void loadItemWithParams(final String url, final OnItemLoadFinishedListener listener, Map<String, String> params) {

    }

    @Override
    public void loadItemDetail(final String url, final OnItemLoadFinishedListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Empty task
            }
        });
    }

    @Override
    public void loadItemWithHandler(final String url, final OnItemLoadFinishedListener listener, Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Empty task
            }
        });
    }

    @Override
    public void loadItemWithHandlerParams(final String url, final OnItemLoadFinishedListener listener, Handler handler, Map<String, String> params) {

    }

    @Override
    public void release() {
        // shutdownNow interrupts a running task and drops queued ones, and the pool is never
        // replaced, so release must be the last call; later submissions are rejected.
        executor.shutdownNow();
    }
}
