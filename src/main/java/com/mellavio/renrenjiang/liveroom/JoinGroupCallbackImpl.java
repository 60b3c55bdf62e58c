/*
 * Final step of the chain that uses the requested room ID: after a successful group join it points
 * the heartbeat at the user and current room, starts it, sets the push URL as the mixer's main
 * stream, and then reports the requested roomID to the caller's MainCallback.
 */
package com.mellavio.renrenjiang.liveroom;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;

class JoinGroupCallbackImpl implements BaseRoom.JoinGroupCallback {
    final AddPusherCallbackImpl addPusherCallback;
    
    JoinGroupCallbackImpl(AddPusherCallbackImpl addPusherCallback) {
        super();
        this.addPusherCallback = addPusherCallback;
    }
    
    public void onError(int i, String s) {
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.callback.onError(i,s);
    }
    
    public void onSuccess() {
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mHeartBeatThread.setUserID(this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mSelfAccountInfo.userID);
        // Reads the room ID stored by AddPusherCallbackImpl.onSuccess, so that step must have run
        // before this one.
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mHeartBeatThread.setRoomID(this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.getmCurrRoomID());
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mHeartBeatThread.startHeartbeat();
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mStreamMixturer.setMainVideoStream(this.addPusherCallback.createRoomCallback.streamCallback.pushURL);
        PushUrlCallback pushUrlCallback = this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback;
        // The caller is notified only after the heartbeat has started and the mixer's main stream
        // is set.
        pushUrlCallback.callback.onSuccess(pushUrlCallback.roomID);
    }
}
