// Stand-in for librestreaming's RESVideoChangeListener (librestreaming is not served).
package me.lake.librestreaming.core.listener;

public interface RESVideoChangeListener {
    void onVideoSizeChanged(int width, int height);
}
