/*
 * Sends the column-edit requests through ApiUserInfoService, with each result going straight to
 * the caller's callback. The three methods call addActivitiesToColumn, getColumnActivityList and
 * removeActivityFromColumn.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class CourseInColumnEditModelImpl implements ICourseInColumnEditModel {

    @Override
    public void updateCourseTitle(Callback<String> callback, String courseName, String columnId) {
        // courseName and columnId are passed unchanged to addActivitiesToColumn.
        RetrofitManager.getInstance()
                .create(ApiUserInfoService.class)
                .addActivitiesToColumn(courseName, columnId).enqueue(callback);

    }

    @Override
    public void loadCourseListInColumn(Callback<MyTrailerListBean> callback, String startPage, int columnId) {
        // startPage is already a string; columnId stays an int for this request.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getColumnActivityList(startPage, columnId).enqueue(callback);

    }

    @Override
    public void updateCourseOrder(Callback<String> callback, String activityId, int columnId) {
        // The int columnId is converted with String.valueOf because this request takes it as a
        // string, for example 7 becomes "7".
        RetrofitManager.getInstance().create(ApiUserInfoService.class).removeActivityFromColumn(activityId, String.valueOf(columnId)).enqueue(callback);
    }
}
