/*
 * List loader that runs requests on a fixed thread pool and parses results according to the bean
 * type fixed at construction. loadList fetches an authorized body and reports an empty response
 * through onLoadFailed. For SERVICE it parses the body into ServiceBean items for onListLoaded.
 * loadListWithHandler submits a task to the same pool, and release shuts the pool down.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.os.Handler;
import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ListModelImpl implements IListModel {

    private ExecutorService executor;
    private AppConstants.CLASS_BEAN_TYPE beanType;

    public ListModelImpl(AppConstants.CLASS_BEAN_TYPE beanType) {
        // Defaults to a single worker, so loads run in the order they were submitted.
        this(beanType, 1);
    }

    public ListModelImpl(AppConstants.CLASS_BEAN_TYPE beanType, int poolSize) {
        this.beanType = beanType;
        // A poolSize below 1 makes newFixedThreadPool throw IllegalArgumentException.
        executor = Executors.newFixedThreadPool(poolSize, new CustomThreadFactory(ListModelImpl.class.getSimpleName()));
    }

    @Override
    public void loadList(final String url, final OnListLoadFinishedListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String str = HttpUtils.fetchAuthorizedBody(url);

                LogUtil.info("ListModelImpl result " + str);

                // Null and empty bodies both count as failure and get the fixed error-code
                // message.
                if (TextUtils.isEmpty(str)) {
                    listener.onLoadFailed("错误代码：3001");
                } else {
                    // Any beanType other than SERVICE reaches default and gets no callback for a
                    // non-empty body; a null beanType makes the switch throw NullPointerException
                    // on the pool thread.
                    switch (beanType) {
                        case SERVICE:
                            listener.onListLoaded(ServiceBean.getListFromString(str));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void loadListWithHandler(final String url, final OnListLoadFinishedListener listener, Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Empty task
            }
        });
    }

    @Override
    public void loadListWithParams(String url, OnListLoadFinishedListener listener, Map<String, String> params) {

    }

    @Override
    public void loadListWithHandlerAndParams(String url, OnListLoadFinishedListener listener, Handler handler, Map<String, String> params) {

    }


    @Override
    public void release() {
        // There is no null check or reset, so loads submitted after release are rejected by the
        // terminated pool.
        executor.shutdownNow();
    }
}
