/*
 * Requests login info for a user by building a Retrofit client on the room service domain and
 * enqueuing the call, so the caller's callback receives the result asynchronously.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ApiLiveRoomLoginImp {
    public void getLoginInfo(Callback<LoginInfoResponse> callback, String userId) {
        RetrofitManager.withBaseUrl(BaseRoom.ROOM_SERVICE_DOMAIN).create(ApiLiveRoomLogininfo.class).getLoginInfo(userId).enqueue(callback);
    }
}
