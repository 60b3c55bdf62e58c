/*
 * Contract for list loaders that extends BaseModel. Each method takes a URL and an
 * OnListLoadFinishedListener, and the variants add a Handler, a String-to-String parameter map, or
 * both.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.os.Handler;

import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;

import java.util.Map;

public interface IListModel extends BaseModel {
    void loadList(String url, OnListLoadFinishedListener listener);

    void loadListWithHandler(String url, OnListLoadFinishedListener listener,
                             Handler handler);

    void loadListWithHandlerAndParams(String url, OnListLoadFinishedListener listener,
                                      Handler handler, Map<String, String> params);

    void loadListWithParams(String url, OnListLoadFinishedListener listener,
                            Map<String, String> params);
}
