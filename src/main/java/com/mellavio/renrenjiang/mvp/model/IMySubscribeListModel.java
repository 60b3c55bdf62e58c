/*
 * Paged loading of subscribed trailers and subscribed columns; each result goes to a typed
 * Retrofit Callback for the given page index.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

import retrofit2.Callback;

public interface IMySubscribeListModel extends BaseModel {
    void loadSubscribedTrailers(Callback<MyTrailerListBean> callback, int pageIndex);

    void loadSubscribedColumns(Callback<ColumnBean> callback, int pageIndex);
}
