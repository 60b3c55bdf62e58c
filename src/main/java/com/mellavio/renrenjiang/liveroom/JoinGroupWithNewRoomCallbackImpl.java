/*
 * Same finishing steps as JoinGroupCallbackImpl for the path where a new room was created: after a
 * successful join it sets the heartbeat's user and current room, starts it, makes the push URL the
 * mixer's main stream, and reports newRoomID rather than the requested ID. Join failures go to the
 * caller's MainCallback unchanged.
 */
package com.mellavio.renrenjiang.liveroom;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;

class JoinGroupWithNewRoomCallbackImpl implements BaseRoom.JoinGroupCallback {
    final AddPusherWithNewRoomCallbackImpl addPusherCallback;
    
    JoinGroupWithNewRoomCallbackImpl(AddPusherWithNewRoomCallbackImpl addPusherCallback) {
        super();
        this.addPusherCallback = addPusherCallback;
    }
    
    public void onError(int i, String s) {
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.callback.onError(i,s);
    }
    
    public void onSuccess() {
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mHeartBeatThread.setUserID(this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mSelfAccountInfo.userID);
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mHeartBeatThread.setRoomID(this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.getmCurrRoomID());
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mHeartBeatThread.startHeartbeat();
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.liveRoom.mStreamMixturer.setMainVideoStream(this.addPusherCallback.createRoomCallback.streamCallback.pushURL);
        // The caller receives the ID from room creation, which AddPusherWithNewRoomCallbackImpl
        // already stored as the current room.
        this.addPusherCallback.createRoomCallback.streamCallback.pushUrlCallback.callback.onSuccess(this.addPusherCallback.newRoomID);
    }
}
