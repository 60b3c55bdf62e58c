/*
 * Lets a caller pause or start playback and ask whether it is playing.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnPlayerStatusListener {
    void pause();
    void start();
    boolean isPlaying();
}
