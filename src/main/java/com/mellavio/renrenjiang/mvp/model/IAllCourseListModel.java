/*
 * Lists and searches courses. The first two methods deliver raw strings through
 * RequestCallbackable, while the column methods use Retrofit callbacks with parsed
 * MyTrailerListBean results.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import retrofit2.Callback;

public interface IAllCourseListModel {

    void loadAllCourses(RequestCallbackable<String> callback, int page, int courseGroupId);

    void searchAllCourses(RequestCallbackable<String> callback, int courseId, int courseGroupId);

    void searchColumnCourses(Callback<MyTrailerListBean> callback, String columnId, int courseCompositeId);

    void loadColumnCourses(Callback<MyTrailerListBean> callback, String columnId, int courseCompositeId);
}
