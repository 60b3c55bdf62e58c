/*
 * Contract for listing the items in a column and for changing one item's order or title; both
 * updates return raw String responses.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

import retrofit2.Callback;

public interface ICourseInColumnEditModel {

    void loadCourseListInColumn(Callback<MyTrailerListBean> callback, String columnId, int contentId);

    void updateCourseOrder(Callback<String> callback, String itemId, int order);

    void updateCourseTitle(Callback<String> callback, String itemId, String title);
}
