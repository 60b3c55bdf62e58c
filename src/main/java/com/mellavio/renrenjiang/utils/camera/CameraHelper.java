/*
 * Finds, opens and orients device cameras through a CameraHelperImpl, which the constructor always
 * sets to a CameraHelperImpler. Each query and open method forwards to that object, and the back
 * or front variants pass the matching Camera.CameraInfo facing constant. getDisplayOrientation
 * converts the screen rotation to degrees and reads the camera's facing and sensor orientation
 * through fillCameraInfo. It then combines them, and setCameraDisplayOrientation applies the
 * result to a Camera the caller has already opened.
 */
package com.mellavio.renrenjiang.utils.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

public class CameraHelper {
	public interface CameraHelperImpl {
		int getNumberOfCameras();
		Camera openFirstCamera();
		Camera openCameraByFacing(int facing);
		Camera openCameraById(int cameraId);
		boolean hasCamera(int facing);
		void fillCameraInfo(int cameraId, CustomCameraInfo info);
	}
	/**
	 * Holds only the facing and sensor orientation copied from Camera.CameraInfo; callers pass an
	 * instance for fillCameraInfo to fill in place.
	 */
	public static class CustomCameraInfo {
		public int facing;
		public int orientation;
	}
	private final CameraHelperImpl	impl;

	public CameraHelper() {
		impl	= new CameraHelperImpler();
	}
	public int getNumberOfCameras() {
		return impl.getNumberOfCameras();
	}
	public boolean	hasBackCamera() {
		return impl.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}
	public boolean hasFrontCamera() {
		return impl.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}
	public Camera openBackCamera() {
		return impl.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
	}
	/**
	 * Does the same lookup as openBackCamera: the lowest camera id reporting back facing.
	 */
	public Camera openDefaultBackCamera() {
		return impl.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
	}
	public Camera openFirstCamera() {
		return impl.openFirstCamera();
	}
	public Camera openFrontCamera() {
		return impl.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}
	public void fillCameraInfo(int cameraId, CustomCameraInfo info) {
		impl.fillCameraInfo(cameraId, info);
	}
	public Camera openCameraById(int cameraId) {
		return impl.openCameraById(cameraId);
	}
	public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
		camera.setDisplayOrientation(getDisplayOrientation(activity, cameraId));
	}
	public int getDisplayOrientation(Activity activity, int cameraId) {
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		// Stays 0 if the rotation matches none of the four Surface constants.
		int degrees = 0;

		switch (rotation) {
		case Surface.ROTATION_0: degrees = 0;
		break;
		case Surface.ROTATION_90: degrees = 90;
		break;
		case Surface.ROTATION_180: degrees = 180;
		break;
		case Surface.ROTATION_270: degrees = 270;
		break;
		}

		CustomCameraInfo info =  new CustomCameraInfo();
		fillCameraInfo(cameraId, info);

		// The front camera adds the rotation, then mirrors the result. Orientation 270 at
		// ROTATION_90 gives (360 - (270 + 90) % 360) % 360 = 0.
		if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
			return (360 - (info.orientation + degrees) % 360) % 360;

		} else {  // back-facing
			// Adding 360 before the modulo keeps the result non-negative. For example, orientation
			// 90 at ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
			return (info.orientation - degrees + 360) % 360;
		}
	}
}
