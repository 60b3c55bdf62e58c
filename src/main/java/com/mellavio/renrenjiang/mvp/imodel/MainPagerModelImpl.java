/*
 * Loads main-page data (channels, banners and paged user lists) off the caller's thread and
 * reports it through listener callbacks. Blocking HttpUtils fetches run as Runnables on a fixed
 * thread pool created in the constructor. As a result, listener methods are invoked on a pool
 * thread, and any UI work inside them must move to the main thread. release() shuts down both
 * pools and nulls the fields. Each executor-based load checks executor for null, so such calls
 * made after release() are dropped and their listeners never hear back.
 */
package com.mellavio.renrenjiang.mvp.imodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.model.bean.ChannelItemBean;
import com.mellavio.renrenjiang.model.bean.MainPagerBannerBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.IMainPagerModel;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MainPagerModelImpl implements IMainPagerModel {

    /**
     * Runs the blocking fetches. It is null after release(), and each load method treats null as a
     * signal to do nothing.
     */
    private ExecutorService executor;
    private ScheduledExecutorService scheduledExecutor;

    /**
     * Defaults to one thread, so loads run one at a time in submission order.
     */
    public MainPagerModelImpl() {
        this(1);
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones; a request already in flight may
     * still finish and call its listener.
     */
    @Override
    public void release() {
        if (executor != null)
            executor.shutdownNow();
        executor = null;
        if (scheduledExecutor != null)
            scheduledExecutor.shutdownNow();
        scheduledExecutor = null;
    }

    /**
     * A null or empty body ends the task with no listener call at all.
     */
    @Override
    public void loadChannels(final OnListLoadFinishedListener listener) {
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String result = HttpUtils.fetchAuthorizedBody(HttpUtils.channelsListUrl());
                    if (result != null && !result.equals(""))
                        listener.onListLoaded(ChannelItemBean.parseChannelFromStr(result));
                }
            });
    }

    /**
     * Each pool gets its own CustomThreadFactory built from this class's simple name.
     */
    public MainPagerModelImpl(int nThreads) {
        executor = Executors.newFixedThreadPool(nThreads,
                new CustomThreadFactory(MainPagerModelImpl.class.getSimpleName()));
        scheduledExecutor = Executors.newScheduledThreadPool(nThreads,
                new CustomThreadFactory(MainPagerModelImpl.class.getSimpleName()));
    }

    /**
     * Uses HttpUtils' asynchronous request instead of the executor, so it does not depend on
     * release(). The body is only logged at debug level, and no listener hears of success or
     * failure.
     */
    @Override
    public void loadPagerInfo() {
        HttpUtils.enqueueStringGet(HttpUtils.feedUrl(), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.logDebugWithPrefix("result =>" + result);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, new String[0]);
    }

    /**
     * TextUtils.isEmpty covers both null and empty bodies. Malformed JSON makes JSON.parseObject
     * throw inside the task, so no callback is made. Otherwise the bean goes out with the fixed
     * value 16 as the first argument.
     */
    @Override
    public void loadBanners(final OnItemLoadFinishedListener listener) {
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String result = HttpUtils.fetchAuthorizedBody(HttpUtils.bannersUrl());
                    if (!TextUtils.isEmpty(result)) {
                        MainPagerBannerBean bean = JSON.parseObject(result, MainPagerBannerBean.class);
                        listener.onItemLoaded(16, bean);
                    }
                }
            });
    }

    /**
     * Requests page 1 with 0 as the first argument and reports through onRefreshFinished. A null
     * parse result goes to onLoadFailed with a fixed message.
     */
    @Override
    public void loadUserItems(final OnListLoadFinishedListener listener) {
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String result = HttpUtils.fetchShowersPage(0, 1);
                    LogUtil.logWarning(result);
                    List<UserItemBean> beans = UserItemBean.getBeansFromJsonString(result);
                    // Only a null parse result counts as failure; an empty list still goes to
                    // onRefreshFinished.
                    if (beans != null)
                        listener.onRefreshFinished(beans);
                    else {
                        listener.onLoadFailed("请求数据出错");
                    }
                }
            });
    }

    /**
     * The page is passed through unchecked, so the caller must track the page number.
     */
    @Override
    public void loadListPage(final int page, final OnListLoadFinishedListener listener) {
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Same flow as loadUserItems, but reports through onLoadMoreFinished.
                    String result = HttpUtils.fetchShowersPage(0, page);
                    LogUtil.logWarning(result);
                    List<UserItemBean> beans = UserItemBean.getBeansFromJsonString(result);
                    if (beans != null)
                        listener.onLoadMoreFinished(beans);
                    else {
                        listener.onLoadFailed("请求数据出错");
                    }
                }
            });
    }

}
