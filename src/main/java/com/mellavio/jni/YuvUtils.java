package com.mellavio.jni;

/**
 * The live screen's frame-rotation helper; its rotation work buffer is LibyuvUtil's.
 */
public class YuvUtils {

    /** Releases the rotation work buffer. */
    public static void ReleaseRotateNV21() {
        LibyuvUtil.ReleaseRotateNV21();
    }
}
