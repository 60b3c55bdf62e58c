// Stand-in for Connect SDK's MediaControl capability (Connect SDK is not served).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    enum PlayStateStatus {
        Unknown,
        Idle,
        Playing,
        Paused,
        Buffering,
        Finished
    }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    /**
     * This stub returns nothing, while the Connect SDK returns a ServiceSubscription for it.
     */
    void subscribePlayState(PlayStateListener listener);
}
