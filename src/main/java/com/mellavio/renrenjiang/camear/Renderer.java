package com.mellavio.renrenjiang.camear;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;

/**
 * A camera source of a TextureController: it opens the camera into the controller's
 * SurfaceTexture when the GL surface is created and is told of size changes and frames through
 * the GLSurfaceView.Renderer calls (on the GL thread).
 */
public interface Renderer extends GLSurfaceView.Renderer {

    void openCamera();

    void switchCamera();

    /** The legacy camera in use, or null when the source is not a legacy camera. */
    Camera getCamera();

    void onDestroy();

    /** Switches the legacy camera between no zoom and half of its largest zoom. */
    default void toggleZoom() {
        Camera camera = getCamera();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                parameters.setZoom(parameters.getZoom() == 0 ? parameters.getMaxZoom() / 2 : 0);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
