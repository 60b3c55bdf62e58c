/*
 * Implements CameraHelperImpl directly on the static android.hardware.Camera API. The facing-based
 * methods go through findCameraId, which scans ids 0 to n-1 and returns the first id whose facing
 * matches, or -1 if none does.
 */
package com.mellavio.renrenjiang.utils.camera;

import android.hardware.Camera;

public class CameraHelperImpler implements CameraHelper.CameraHelperImpl {
	/**
	 * Reuses one CameraInfo for every id and stops at the first match, so with two back cameras
	 * the lower id wins.
	 */
	private int findCameraId(int facing) {
		int	numberOfCameras	= Camera.getNumberOfCameras();
		Camera.CameraInfo info	= new Camera.CameraInfo();
		int	cameraId	= -1;

		for (int i = 0; i < numberOfCameras; i++) {
			
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}
	@Override
	public Camera openFirstCamera() {
		// Opens id 0 whatever its facing.
		return Camera.open(0);
	}
	@Override
	public int getNumberOfCameras() {
		return Camera.getNumberOfCameras();
	}
	@Override
	public Camera openCameraByFacing(int facing) {
		return Camera.open(findCameraId(facing));
	}
	@Override
	public boolean hasCamera(int facing) {
		return findCameraId(facing) == -1 ? false : true;
	}
	@Override
	public Camera openCameraById(int cameraId) {
		return Camera.open(cameraId);
	}
	@Override
	public void fillCameraInfo(int cameraId, CameraHelper.CustomCameraInfo info) {
		Camera.CameraInfo rawInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, rawInfo);
		info.facing	    = rawInfo.facing;
		info.orientation= rawInfo.orientation;
	}
}
