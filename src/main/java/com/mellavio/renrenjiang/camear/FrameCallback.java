package com.mellavio.renrenjiang.camear;

import javax.microedition.khronos.opengles.GL10;

/**
 * Receives the frames a TextureController renders, on its GL thread: the RGBA pixels of the
 * processed frame while frame capture is on (null while only recording), and the frame's time in
 * nanoseconds.
 */
public interface FrameCallback {
    void onFrameCaptured(byte[] bytes, long time, GL10 gl);
}
