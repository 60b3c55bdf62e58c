package com.mellavio.renrenjiang.roomutil.commondef;

import java.util.List;

/**
 * One room of the room service: its id, the creator's description, the creator's user id, the
 * play URL of the mixed stream that the audience watches, and the members pushing.
 */
public class RoomInfo {
    public String roomID;
    public String roomInfo;
    public String roomCreator;
    public String mixedPlayURL;
    public List<PusherInfo> pushers;

    public RoomInfo() {
    }

    public RoomInfo(String roomID, String roomInfo, String roomCreator, String mixedPlayURL, List<PusherInfo> pushers) {
        this.roomID = roomID;
        this.roomInfo = roomInfo;
        this.roomCreator = roomCreator;
        this.mixedPlayURL = mixedPlayURL;
        this.pushers = pushers;
    }
}
