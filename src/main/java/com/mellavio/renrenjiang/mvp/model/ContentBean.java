/*
 * Retrofit interface whose two GET requests return raw string bodies for a user id or a column id.
 */
package com.mellavio.renrenjiang.mvp.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ContentBean {

    /**
     * With its leading slash, Retrofit resolves this path from the host root and not from the base
     * URL's path.
     */
    @GET("/api/v3/users/{user_id}/show")
    Call<String> getUserInfo(@Path("user_id") String user_id);

    @GET("api/v2/columns/{column_id}")
    Call<String> getColumn(@Path("column_id") String column_id);
}
