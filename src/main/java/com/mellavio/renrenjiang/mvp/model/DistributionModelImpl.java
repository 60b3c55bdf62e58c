/*
 * Loads distribution statistics, salesperson lists and promotion records as raw JSON strings
 * through HttpUtils.enqueueStringGet, always with an empty extra-argument array. Every callback
 * follows one pattern: a transport failure or a null or empty body becomes onLoadFailed with an
 * empty message, and any other body is parsed by DistributionBean.createJsonFromString. The bean
 * goes to the listener whole, or as its salers or records list. First-page results go to
 * onListLoaded and later pages to onLoadMoreFinished.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.DistributionBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

public class DistributionModelImpl implements IDistributionModel {

  @Override
  public void loadInfo(final OnItemLoadFinishedListener listener) {
    HttpUtils.enqueueStringGet(HttpUtils.salesStatisticsUrl(), new RequestCallbackable<String>() {
      @Override
      public void onFailure(String msg) {
        // The failure message from HttpUtils is dropped, so the listener receives an empty string
        // and never the cause.
        listener.onLoadFailed("");
      }
      @Override
      public void onSuccess(String data) {
        LogUtil.logDebugWithPrefix(""+data);
        // TextUtils.isEmpty is true for both null and "", so a missing body is reported as a
        // failure instead of reaching the parser.
        if(!TextUtils.isEmpty(data))
          listener.onItemLoaded(0,DistributionBean.createJsonFromString(data));
        else
          listener.onLoadFailed("");
      }
    }, new String[]{});
  }

  @Override
  public void loadSalersPage(int page, final OnListLoadFinishedListener listener) {
    // Same request shape as loadSalers but for any page, and the list goes to onLoadMoreFinished
    // instead of onListLoaded.
    HttpUtils.enqueueStringGet(HttpUtils.salersPage(page), new RequestCallbackable<String>() {
      @Override
      public void onFailure(String msg) {
        listener.onLoadFailed("");
      }
      @Override
      public void onSuccess(String data) {
        LogUtil.logDebugWithPrefix(""+data);
        if(!TextUtils.isEmpty(data))
          listener.onLoadMoreFinished(DistributionBean.createJsonFromString(data).getSalers());
        else
          listener.onLoadFailed("");
      }
    }, new String[]{});
  }

  @Override
  public void loadItem(int type, final OnItemLoadFinishedListener listener) {
    // type is forwarded to salerShowUrl; the IDistributionModel declaration names this parameter
    // id.
    HttpUtils.enqueueStringGet(HttpUtils.salerShowUrl(type), new RequestCallbackable<String>() {
      @Override
      public void onFailure(String msg) {
        listener.onLoadFailed("");
      }
      @Override
      public void onSuccess(String data) {
        LogUtil.logDebugWithPrefix(""+data);
        if(!TextUtils.isEmpty(data))
          listener.onItemLoaded(0,DistributionBean.createJsonFromString(data));
        else
          listener.onLoadFailed("");
      }
    }, new String[]{});
  }

  @Override
  public void loadSalers(final OnListLoadFinishedListener listener) {
    // Hard-codes page 1, making this the first-page counterpart of loadSalersPage.
    HttpUtils.enqueueStringGet(HttpUtils.salersPage(1), new RequestCallbackable<String>() {
      @Override
      public void onFailure(String msg) {
        listener.onLoadFailed("");
      }
      @Override
      public void onSuccess(String data) {
        LogUtil.logDebugWithPrefix(""+data);
        if(!TextUtils.isEmpty(data))
          listener.onListLoaded(DistributionBean.createJsonFromString(data).getSalers());
        else
          listener.onLoadFailed("");
      }
    }, new String[]{});
  }

  @Override
  public void loadRecords(int limit, final OnListLoadFinishedListener listener) {
    // salerRecordsUrl takes page before limit, the reverse of this method's signature; page is
    // fixed at 1, so limit 20 builds salerRecordsUrl(1, 20).
    HttpUtils.enqueueStringGet(HttpUtils.salerRecordsUrl(1, limit), new RequestCallbackable<String>() {
      @Override
      public void onFailure(String msg) {
        listener.onLoadFailed("");
      }
      @Override
      public void onSuccess(String data) {
        LogUtil.logDebugWithPrefix(""+data);
        if(!TextUtils.isEmpty(data))
          listener.onListLoaded(DistributionBean.createJsonFromString(data).getRecords());
        else
          listener.onLoadFailed("");
      }
    }, new String[]{});
  }

  @Override
  public void loadRecordsPage(int limit, int page, final OnListLoadFinishedListener listener) {
    // Same page-then-limit order as loadRecords; for example limit 20 and page 3 build
    // salerRecordsUrl(3, 20).
    HttpUtils.enqueueStringGet(HttpUtils.salerRecordsUrl(page, limit), new RequestCallbackable<String>() {
      @Override
      public void onFailure(String msg) {
        listener.onLoadFailed("");
      }
      @Override
      public void onSuccess(String data) {
        LogUtil.logDebugWithPrefix(""+data);
        if(!TextUtils.isEmpty(data))
          listener.onLoadMoreFinished(DistributionBean.createJsonFromString(data).getRecords());
        else
          listener.onLoadFailed("");
      }
    }, new String[]{});
  }
}
