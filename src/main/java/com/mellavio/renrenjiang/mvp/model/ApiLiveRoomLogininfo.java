/*
 * Retrofit endpoint: a GET request sending the user ID as the userID query parameter, returning an
 * unexecuted call.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiLiveRoomLogininfo {

    @GET("utils/get_login_info_debug")
    Call<LoginInfoResponse> getLoginInfo(@Query("userID") String userId);
}
