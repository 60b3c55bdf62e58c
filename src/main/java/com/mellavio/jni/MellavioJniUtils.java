/*
 * Declares one native method that returns an int for a pixel format, width and height.
 */
package com.mellavio.jni;

public class MellavioJniUtils {
	public static native  int  getAVPictureSize(int pix_fmt,int width ,int height);
}
