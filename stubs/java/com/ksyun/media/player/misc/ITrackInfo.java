// Stand-in for the ksyun player's misc.ITrackInfo (the ksyun SDK is not served): one media track.
package com.ksyun.media.player.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;

    int getTrackType();

    int getTrackIndex();
}
