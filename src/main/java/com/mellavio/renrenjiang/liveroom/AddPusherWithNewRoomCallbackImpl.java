/*
 * Counterpart of AddPusherCallbackImpl for the path where room creation succeeded: once the pusher
 * is added it makes the ID returned by creation the current room and joins that room's group
 * through JoinGroupWithNewRoomCallbackImpl. Failures pass to the caller's MainCallback.
 */
package com.mellavio.renrenjiang.liveroom;

import android.util.Log;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;

class AddPusherWithNewRoomCallbackImpl implements BaseRoom.AddPusherCallback {
    final CreateRoomCallbackImpl createRoomCallback;
    /**
     * ID handed to CreateRoomCallbackImpl.onSuccess, used in place of the requested roomID for the
     * rest of this path.
     */
    final String newRoomID;
    
    AddPusherWithNewRoomCallbackImpl(CreateRoomCallbackImpl createRoomCallback, String s) {
        super();
        this.createRoomCallback = createRoomCallback;
        this.newRoomID = s;
    }
    
    public void onError(int i, String s) {
        this.createRoomCallback.streamCallback.pushUrlCallback.callback.onError(i,s);
    }
    
    public void onSuccess() {
        this.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.setmCurrRoomID(this.newRoomID);
        Log.d("liveroom", new StringBuilder().append("newrooomId").append(this.newRoomID).append("oldRoomId").append(this.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.getmCurrRoomID()).toString());
        this.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.jionGroup(this.newRoomID, new JoinGroupWithNewRoomCallbackImpl(this));
    }
}
