/*
 * Entry point of the room start chain: it receives the push URL from the server, adjusts it for
 * orientation and starts pushing. Each later callback keeps a reference back to this object to
 * reach liveRoom, the requested roomID, roomInfo and the caller's MainCallback.
 */
package com.mellavio.renrenjiang.liveroom;

import android.util.Log;

import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;
import com.mellavio.renrenjiang.roomutil.http.HttpRequests;
import com.mellavio.renrenjiang.roomutil.http.HttpResponse;
import com.mellavio.renrenjiang.utils.HttpUtils;

class PushUrlCallback implements HttpRequests.OnResponseCallback<HttpResponse.PushUrl> {
    final BaseRoom.MainCallback callback;
    final boolean isCustom;
    final boolean isHorizontal;
    final LiveRoom liveRoom;
    final String roomID;
    final String roomInfo;
    
    PushUrlCallback(LiveRoom liveRoom, boolean isHorizontal, boolean isCustom, BaseRoom.MainCallback roomCallback, String roomID, String roomInfo) {
        super();
        this.liveRoom = liveRoom;
        this.isHorizontal = isHorizontal;
        this.isCustom = isCustom;
        this.callback = roomCallback;
        this.roomID = roomID;
        this.roomInfo = roomInfo;
    }
    
    @Override
    public void onResponse(int code, @Nullable String retMsg, @Nullable HttpResponse.PushUrl data) {
        // A non-OK code, a missing body or a missing pushURL all end the chain here with the
        // caller's onError.
        if (code != HttpResponse.CODE_OK || data == null || data.pushURL == null) {
            callback.onError(code, "获取推流地址失败");
            Log.d("roominfo",code + "---retmsg---"+retMsg);
        } else {
            String pushURL = HttpUtils.portraitUrl(data.pushURL, isHorizontal);
            // The adjusted URL is kept in PusherStreamCallbackImpl so later steps can pass it to
            // addPusher and set it as the mixer's main stream.
            liveRoom.startPushStream(pushURL, isCustom, 1, new PusherStreamCallbackImpl(this, pushURL));
        }
    }
}
