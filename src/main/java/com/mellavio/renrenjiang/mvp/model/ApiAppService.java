/*
 * Retrofit service fetching Android theme items for a given theme version string.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ThemeResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiAppService {

    @GET("/api/v3/system/android/theme/items")
    Call<ThemeResult> getTheme(@Query("theme_version") String theme_version);

}
