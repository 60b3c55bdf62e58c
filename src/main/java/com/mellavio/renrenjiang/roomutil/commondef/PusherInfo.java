package com.mellavio.renrenjiang.roomutil.commondef;

/**
 * One member pushing a stream in a room, as the room service lists it. accelerateURL is the
 * low-latency play URL of that member's stream.
 */
public class PusherInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    public String accelerateURL;

    public PusherInfo() {
    }

    public PusherInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
