/*
 * Contract for a floating record control that is shown or hidden, released, and given pause, mute
 * and recording state.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

public interface IScreenRecordFloatingWIndow {
    void release();

    void setVisibility(boolean visible);

    void setPaused(boolean isPausing);

    void setMuted(boolean isMuted);

    void setRecording(boolean bRecording);
}
