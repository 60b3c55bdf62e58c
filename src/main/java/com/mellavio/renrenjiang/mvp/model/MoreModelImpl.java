/*
 * Fetches the daily data string from HttpUtils.dailyDataUrl, turns a non-empty body into a
 * DailyDataBean and hands it to the listener with a fixed item code. A request failure and an
 * empty body are reported under two different fixed error codes.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.DailyDataBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

public class MoreModelImpl implements IMoreModel{

    @Override
    public void loadMore(final OnItemLoadFinishedListener listener) {
        String url = HttpUtils.dailyDataUrl();
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                // The failure text from HttpUtils is dropped; the listener sees only the code.
                listener.onLoadFailed(String.valueOf(4114));
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DailyDataBean bean = DailyDataBean.createBeanFromJsonString(result);
                    listener.onItemLoaded(20483, bean);
                } else {
                    listener.onLoadFailed(String.valueOf(4115));
                }
            }
        });
    }
}
