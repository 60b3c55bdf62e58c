/*
 * Declares native calls that set up a conversion context, convert a frame through it and release
 * it.
 */
package com.mellavio.jni;

public class SWScaleUtil {
	static public native boolean initContext(int inWidth, int inHeight, int inFormat, int outWidth, int outHeight, int outFormat);

	static public native void formatswsscale(byte[] srcData, int srcFormat, byte[] dstData, int dstFormat);
	
	static public native void releaseContext();
}
