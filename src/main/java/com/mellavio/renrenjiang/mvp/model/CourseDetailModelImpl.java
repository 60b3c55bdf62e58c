/*
 * Sends a course id to the service's checkActivityAccessibleByName request and hands the raw
 * string response to the callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class CourseDetailModelImpl implements ICourseDetailModel {

    @Override
    public void loadCourseDetail(Callback<String> callback, String courseId) {
        RetrofitManager.getInstance()
                .create(ApiUserInfoService.class)
                .checkActivityAccessibleByName(courseId).enqueue(callback);

    }


}
