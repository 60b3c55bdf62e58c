/*
 * Continues the room start chain when room creation reports an error: it adds the pusher to the
 * originally requested roomID, then on success records that ID as the current room and joins its
 * group through JoinGroupCallbackImpl. Errors go straight to the caller's MainCallback.
 */
package com.mellavio.renrenjiang.liveroom;

import android.util.Log;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;

class AddPusherCallbackImpl implements BaseRoom.AddPusherCallback {
    final CreateRoomCallbackImpl createRoomCallback;
    
    AddPusherCallbackImpl(CreateRoomCallbackImpl createRoomCallback) {
        super();
        this.createRoomCallback = createRoomCallback;
    }
    
    public void onError(int i, String s) {
        this.createRoomCallback.streamCallback.pushUrlCallback.callback.onError(i,s);
    }
    
    public void onSuccess() {
        PushUrlCallback currentCallback = this.createRoomCallback.streamCallback.pushUrlCallback;
        // The current room must be set before jionGroup, because JoinGroupCallbackImpl reads it
        // back from liveRoom for the heartbeat.
        currentCallback.liveRoom.setmCurrRoomID(currentCallback.roomID);
        Log.d("liveroom", new StringBuilder().append("newrooomId").append(this.createRoomCallback.streamCallback.pushUrlCallback.roomID).append("oldRoomId").append(this.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.getmCurrRoomID()).toString());
        PushUrlCallback pushUrlCallback = this.createRoomCallback.streamCallback.pushUrlCallback;
        pushUrlCallback.liveRoom.jionGroup(pushUrlCallback.roomID, new JoinGroupCallbackImpl(this));
    }
}
