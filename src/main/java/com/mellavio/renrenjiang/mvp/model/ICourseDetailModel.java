/*
 * Loads detail for trailersId and delivers the raw String body.
 */
package com.mellavio.renrenjiang.mvp.model;

import retrofit2.Callback;

public interface ICourseDetailModel {

  void loadCourseDetail(Callback<String> callback, String trailersId);
}
