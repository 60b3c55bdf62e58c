package com.mellavio.renrenjiang.tximcore.model;

/**
 * Where the user is in the live parts of the app: link-mic live enabled for lecturing, inside a
 * live room, watching a class. New IM messages are not announced while in a room or watching.
 */
public class UserInfo {

    private static final UserInfo instance = new UserInfo();

    private volatile boolean liveEnabled;
    private volatile boolean inLiveRoom;
    private volatile boolean watching;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return instance;
    }

    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    public void setLiveEnabled(boolean liveEnabled) {
        this.liveEnabled = liveEnabled;
    }

    public boolean isInLiveRoom() {
        return inLiveRoom;
    }

    public void setInLiveRoom(boolean inLiveRoom) {
        this.inLiveRoom = inLiveRoom;
    }

    public boolean isWatching() {
        return watching;
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
    }

    /**
     * True while the user is in a live room or watches a class.
     */
    public boolean isBusyInLive() {
        return inLiveRoom || watching;
    }
}
