package com.mellavio.renrenjiang.utils.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.Surface;

/**
 * Camera and encoder set-up for the old live recorder: the preview orientation that matches the
 * screen, the screen's rotation and the YUV layout the H.264 encoder takes.
 */
public class RecordUtils {

    /** The camera's display orientation last set, in degrees. */
    public static int cameraRotation = 0;

    /** The screen's rotation: 0, 90, 180 or 270 degrees. */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Turns the preview so it shows upright on the current screen rotation (mirrored for the
     * front camera), as the Camera documentation describes.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation(activity);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        cameraRotation = result;
        camera.setDisplayOrientation(result);
    }

    /**
     * The first semi-planar or planar YUV 4:2:0 format that the device's H.264 encoder takes;
     * semi-planar when none is found.
     */
    public static int getEncoderColorFormat() {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (!type.equalsIgnoreCase("video/avc")) {
                    continue;
                }
                for (int format : codecInfo.getCapabilitiesForType(type).colorFormats) {
                    if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                            || format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                        return format;
                    }
                }
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }
}
