/*
 * Handles the result of doCreateRoom by adding the pusher with the push URL held by
 * PusherStreamCallbackImpl. A created room's ID continues through
 * AddPusherWithNewRoomCallbackImpl; on error the caller is notified and the pusher is still added
 * to the requested roomID through AddPusherCallbackImpl.
 */
package com.mellavio.renrenjiang.liveroom;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;

class CreateRoomCallbackImpl implements BaseRoom.CreateRoomCallback {
    final PusherStreamCallbackImpl streamCallback;
    
    CreateRoomCallbackImpl(PusherStreamCallbackImpl streamCallback) {
        super();
        this.streamCallback = streamCallback;
    }
    
    public void onError(int i, String s) {
        this.streamCallback.pushUrlCallback.callback.onError(i,s);
        PushUrlCallback pushUrlCallback = this.streamCallback.pushUrlCallback;
        pushUrlCallback.liveRoom.addPusher(pushUrlCallback.roomID, this.streamCallback.pushURL, new AddPusherCallbackImpl(this));
    }
    
    public void onSuccess(String s) {
        this.streamCallback.pushUrlCallback.liveRoom.addPusher(s, this.streamCallback.pushURL, new AddPusherWithNewRoomCallbackImpl(this, s));
    }
}
