package com.mellavio.renrenjiang.mvp.model;

import android.os.Handler;

import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;

import java.util.Map;

public interface IItemModel extends BaseModel {

    /**
     * get item detail
     * @param courseId courseId
     * @param listener listener
     */
    void loadItemDetail(String courseId, OnItemLoadFinishedListener listener);


    /**
     * get item detail
     * @param courseId courseId
     * @param listener listener
     * @param params params
     */
    void loadItemWithParams(String courseId, OnItemLoadFinishedListener listener, Map<String, String> params);
    /**
     * get item detail
     * @param courseId courseId
     * @param listener listener
     */
    void loadItemWithHandler(String courseId, OnItemLoadFinishedListener listener, Handler handler);
    /**
     * get item detail
     * @param courseId courseId
     * @param listener listener
     */
    void loadItemWithHandlerParams(String courseId, OnItemLoadFinishedListener listener, Handler handler, Map<String, String> params);

}
