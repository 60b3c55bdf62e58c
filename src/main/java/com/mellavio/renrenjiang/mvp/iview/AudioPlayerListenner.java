/*
 * Receives playback progress as an int; the interface fixes no unit or range.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface AudioPlayerListenner {
    void onPlayProgress(int progress);
}
