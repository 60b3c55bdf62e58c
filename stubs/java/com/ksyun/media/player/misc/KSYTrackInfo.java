// Stand-in for the ksyun player's misc.KSYTrackInfo (the ksyun SDK is not served).
package com.ksyun.media.player.misc;

public class KSYTrackInfo implements ITrackInfo {
    private final int trackType;
    private final int trackIndex;

    public KSYTrackInfo(int trackType, int trackIndex) {
        this.trackType = trackType;
        this.trackIndex = trackIndex;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    @Override
    public int getTrackIndex() {
        return trackIndex;
    }
}
