/*
 * Main pager model that runs blocking HttpUtils requests on a fixed thread pool and calls the
 * caller's listener from a pool thread. Banners and channels come from authorized body fetches,
 * parsed with fastjson or ChannelItemBean. User items come from fetchShowersPage: page 1 goes to
 * onRefreshFinished and later pages go to onLoadMoreFinished. loadPagerInfo instead uses
 * HttpUtils.enqueueStringGet and logs the body. The pool-based loads check executor for null
 * first, so after release they return without doing any work.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.model.bean.ChannelItemBean;
import com.mellavio.renrenjiang.model.bean.MainPagerBannerBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class IMainPagerModelImpl implements IMainPagerModel {
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;

    public IMainPagerModelImpl() {
        // Defaults to one worker, so pool-based loads run one after another in the order they were
        // submitted.
        this(1);
    }

    public IMainPagerModelImpl(int poolSize) {
        // Both pools share the class name for their thread factory; a poolSize below 1 makes
        // newFixedThreadPool throw IllegalArgumentException before the scheduler is created.
        executor = Executors.newFixedThreadPool(poolSize, new CustomThreadFactory(IMainPagerModelImpl.class.getSimpleName()));
        scheduler = Executors.newScheduledThreadPool(poolSize, new CustomThreadFactory(IMainPagerModelImpl.class.getSimpleName()));
    }

    @Override
    public void loadBanners(final OnItemLoadFinishedListener listener) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Blocks the pool thread until the body arrives; TextUtils.isEmpty treats null
                    // and "" alike, so a failed banner fetch produces no listener call at all.
                    String resultStr = HttpUtils.fetchAuthorizedBody(HttpUtils.bannersUrl());
                    if (!TextUtils.isEmpty(resultStr)) {
                        // fastjson maps the whole response body onto a single MainPagerBannerBean.
                        MainPagerBannerBean item = JSON.parseObject(resultStr, MainPagerBannerBean.class);
                        // The listener runs on the pool thread, so a receiver that touches views
                        // must post back to the main thread itself.
                        listener.onItemLoaded(16, item);
                    }
                }
            });
        }
    }

    @Override
    public void loadUserItems(final OnListLoadFinishedListener listener) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Always requests page 1 and reports it through onRefreshFinished. Later pages go
                    // through loadListPage instead.
                    String result = HttpUtils.fetchShowersPage(0, 1);
                    LogUtil.logDebugMessage(result);
                    List<UserItemBean> items = UserItemBean.getBeansFromJsonString(result);

                    // Only a null parse result counts as failure. An empty list is still delivered
                    // through onRefreshFinished.
                    if (items != null) {
                        listener.onRefreshFinished(items);
                    } else {
                        // loadListPage reports failure with the same fixed text, so the message
                        // alone does not show which request failed.
                        listener.onLoadFailed("请求数据出错");
                    }
                }
            });
        }
    }

    @Override
    public void loadListPage(final int page, final OnListLoadFinishedListener listener) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Same request as loadUserItems but for the caller's page. Results go to
                    // onLoadMoreFinished, so listeners can tell them apart from the first page.
                    String result = HttpUtils.fetchShowersPage(0, page);
                    LogUtil.logDebugMessage(result);
                    List<UserItemBean> items = UserItemBean.getBeansFromJsonString(result);

                    // For page 3, for example, a parsed list (even an empty one) goes to
                    // onLoadMoreFinished, and a null parse reports the same failure text as
                    // loadUserItems.
                    if (items != null) {
                        listener.onLoadMoreFinished(items);
                    } else {
                        listener.onLoadFailed("请求数据出错");
                    }
                }
            });
        }
    }

    @Override
    public void loadPagerInfo() {
        // Unlike the other loads this one bypasses executor, so it has no null check and release
        // does not stop it; HttpUtils.enqueueStringGet drives the callback.
        HttpUtils.enqueueStringGet(HttpUtils.feedUrl(), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.info("result =>" + result);
            }

            @Override
            public void onFailure(String strMsg) {

            }
        });
    }

    @Override
    public void loadChannels(final OnListLoadFinishedListener listener) {
        // Without braces the if still covers the whole execute call, so nothing is queued when
        // executor is null.
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String resultStr = HttpUtils.fetchAuthorizedBody(HttpUtils.channelsListUrl());
                    // Null and empty bodies both end here without any callback; they do not reach
                    // onLoadFailed.
                    if (resultStr != null && !resultStr.equals(""))
                        listener.onListLoaded(ChannelItemBean.parseChannelFromStr(resultStr));
                }
            });
    }

    /**
     * Both pools are set to null, so later loads fail the executor null check and do nothing, and
     * a second call does nothing.
     */
    @Override
    public void release() {
        // shutdownNow interrupts a request in progress, but a task that ignores the interrupt may
        // still call its listener afterwards.
        if (executor != null)
            executor.shutdownNow();
        executor = null;
        if (scheduler != null)
            scheduler.shutdownNow();
        scheduler = null;
    }
}
