/*
 * Trailer creation through a listener, and publishing by trailer id through a Retrofit string
 * callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnTrailerCreateListener;

import retrofit2.Callback;

public interface ITrailerCreateModel extends BaseModel {

    void createTrailer(OnTrailerCreateListener listener);

    void publishTrailer(Callback<String> callback, String trailerId);
}
