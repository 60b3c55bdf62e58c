/*
 * Continues the chain after the push stream starts: if liveRoom has no current room ID (null or
 * empty) it clears mBackground and creates the room through CreateRoomCallbackImpl; if one is
 * already set, onSuccess does nothing more. Start errors go to the caller's MainCallback.
 */
package com.mellavio.renrenjiang.liveroom;

import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;

class PusherStreamCallbackImpl implements BaseRoom.PusherStreamCallback {
    final PushUrlCallback pushUrlCallback;
    /**
     * Push URL after the orientation adjustment, later used by addPusher and the stream mixer.
     */
    final String pushURL;
    
    PusherStreamCallbackImpl(PushUrlCallback pushUrlCallback, String s) {
        super();
        this.pushUrlCallback = pushUrlCallback;
        this.pushURL = s;
    }
    
    public void onError(int i, String s) {
        this.pushUrlCallback.callback.onError(i, s);
    }
    
    public void onSuccess() {
        if((this.pushUrlCallback.liveRoom.getmCurrRoomID() == null) || (this.pushUrlCallback.liveRoom.getmCurrRoomID().length() <= 0)) {
            this.pushUrlCallback.liveRoom.mBackground = false;
            this.pushUrlCallback.liveRoom.doCreateRoom(this.pushUrlCallback.roomID, this.pushUrlCallback.roomInfo, new CreateRoomCallbackImpl(this));
        }
    }
}
