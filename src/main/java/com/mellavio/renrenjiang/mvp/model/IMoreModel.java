/*
 * Single-method contract: loadMore reports its result through an item listener.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;

public interface IMoreModel {
    void loadMore(OnItemLoadFinishedListener listener);
}
