/*
 * Lazily created process-wide holder for one LiveRoom; getInstance is synchronized, and destroy
 * drops both the room and the holder so the next getInstance starts fresh.
 */
package com.mellavio.renrenjiang.liveroom;

import android.content.Context;

public class LiveRoomImp {


    private LiveRoom liveRoom;
    private static LiveRoomImp liveRoomImp;
    private LiveRoomImp() {

    }


    public synchronized static LiveRoomImp getInstance() {
        if (liveRoomImp == null) {
            liveRoomImp = new LiveRoomImp();
        }
        return liveRoomImp;

    }

    public void destroy() {
        liveRoom = null;
        liveRoomImp = null;
    }

    public LiveRoom getliveroom(Context context){
        // The context matters only on first creation; later calls return the same LiveRoom
        // whatever context is passed.
        if (liveRoom == null) {
            liveRoom = new LiveRoom(context);
        }
        return liveRoom;
    }

}
