package com.mellavio.renrenjiang.ui.activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.camear.utils.MatrixUtils;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.tencent.liteav.beauty.TXBeautyManager;
import java.io.IOException;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {

    private Configuration configuration;
    private MemoryFileUtils memoryFile;
    private TXBeautyManager beautyManager;
    private TextureController textureController;
    @BindView(R.id.iv_activity_mirror)
    ImageView ivActivityMirror;
    private ImageFilter imageFilter;
    private boolean isPaused = false;
    private boolean flagY = false;
    private int pushState = -1;

    // 横屏
    private boolean isHorizontal = false;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Dialog loadingDialog = null;
    private String bitrateInfo = "";
    private boolean flashOn = false;
    private boolean isMuted2;
    private boolean firstFrameRendered;
    private float[] transformMatrix2 = new float[16];
    private boolean isLinking;
    private DialogLinkViewAdapter linkViewAdapter;
    private int errorCount = 0;

    /**
     * Renderer that feeds the legacy Camera preview into the texture controller's SurfaceTexture
     * and logs open and first-frame events to memoryFile.
     */
    private class Camera1Renderer implements Renderer {
        private Camera camera;

        @Override
        public Camera getCamera() {
            return camera;
        }

        @Override
        public void openCamera() {

            try {
                memoryFile.writeLog("开始打开摄像头");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A camera is only released before reopening once isMuted2 is true, which the frame
            // callback sets on the first preview frame; the flag is then cleared so the next frame
            // of the new camera sets it again.
            if (camera != null && isMuted2) {
                camera.stopPreview();
                camera.release();
                camera = null;
                isMuted2 = false;
            }
            // Camera.open takes the index held in cameraId. setCameraId and setDataSize follow so
            // the texture controller matches the camera just opened.
            camera = Camera.open(cameraId);
            if (memoryFile != null) {
                bitrateInfo = "\n【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 摄像头打开成功！\n\r";
                try {
                    memoryFile.writeLog(bitrateInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitrateInfo = "";
            }
            textureController.setCameraId(cameraId);
            camera.getParameters().getPreviewSize();
            if (isHorizontal) {
                // Landscape passes widthHd by heightHd; portrait below swaps them so the data size
                // follows the screen orientation.
                textureController.setDataSize(AppConstants.widthHd, AppConstants.heightHd);
            } else {
                textureController.setDataSize(AppConstants.heightHd, AppConstants.widthHd);
            }
            try {
                camera.setPreviewTexture(textureController.getTexture());
                textureController.getTexture().setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        //待预览数据更新时回调
                        textureController.requestRender();
                        if (!isMuted2 && !firstFrameRendered) {
                            bitrateInfo = "\n【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 画面渲染成功！";
                            try {
                                if(memoryFile!=null)
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // firstFrameRendered is never cleared here, so the render-success line
                            // is logged once per activity even across camera switches.
                            firstFrameRendered = true;
                            bitrateInfo = "";
                        }

                        // Set on every frame, not only the first, so a later openCamera knows this
                        // camera has delivered at least one frame and may be released.
                        isMuted2 = true;
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }

        @Override
        public void switchCamera() {
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                // flashOn holds the mirror state here. Going back to the rear camera clears the
                // mirror and flips the matrix on the axis that matches the current orientation.
                if (flashOn) {
                    flashOn = false;
                    textureController.setMirror(flashOn);
                    float[] mtx = textureController.getMatrix();
                    if (isHorizontal) {
                        mtx = MatrixUtils.flipMatrix(mtx, false, true);
                        textureController.setMatrix(mtx);
                    } else {
                        mtx = MatrixUtils.flipMatrix(mtx, true, false);
                        textureController.setMatrix(mtx);
                    }
                }
            }
            // Switching always reopens through openCamera, which releases the previous camera only
            // if it has delivered a frame.
            openCamera();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            try {
                memoryFile.writeLog("surface1开始创建");
            } catch (IOException e) {
                e.printStackTrace();
            }
            openCamera();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Skipped until openCamera has produced a camera, because the texture transform is
            // only meaningful once a preview is attached.
            if (camera != null) {
                configuration = getResources().getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    if (!isLinking) {
                        // isLinking guards a one-time computation. The first landscape surface
                        // change rotates the texture transform by 270 degrees and caches it in
                        // transformMatrix2, and later changes reuse that cache instead of rotating
                        // again.
                        isLinking = true;
                        float[] mtx = new float[16];
                        textureController.getTexture().getTransformMatrix(mtx);
                        MatrixUtils.rotateMatrix(mtx, 270.0F);
                        transformMatrix2 = mtx.clone();
                        textureController.setMatrix(mtx);
                        textureController.applyMatrix();
                    } else {
                        textureController.setMatrix(transformMatrix2);
                        textureController.applyMatrix();
                    }
                }
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {

        }

        @Override
        public void onDestroy() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Renderer using the camera2 API: it opens the device asynchronously, renders into the texture
     * controller's SurfaceTexture through one repeating preview request, and runs callbacks on its
     * own handler thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private class Camera2Renderer implements Renderer {

        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        private Size previewSize;
        CameraDevice cameraDevice;
        private HandlerThread backgroundThread = new HandlerThread("camera2 ");
        private Handler handler;

        /**
         * The handler thread starts here, and all camera2 device, session and capture callbacks
         * run on it. This means those callbacks write bitrateInfo and isMuted2 off the UI thread.
         */
        Camera2Renderer() {
            backgroundThread.start();
            handler = new Handler(backgroundThread.getLooper());
        }

        @Override
        public void openCamera() {
            // openCamera needs the GL surface texture. If it does not exist yet, this returns, and
            // onSurfaceCreated calls openCamera again once it does.
            if (textureController.getTexture() == null) {
                return;
            }
            //打开指定摄像头
            try {
                if (cameraDevice != null && isMuted2) {
                    cameraDevice.close();
                    cameraDevice = null;
                    isMuted2 = false;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 0 is CAMERA_FACING_BACK, so the mirror button only shows for the front
                        // camera. The button is changed on the UI thread because openCamera can
                        // run on the GL thread.
                        if (cameraId == 0) {
                            ivActivityMirror.setVisibility(View.GONE);
                        } else {
                            ivActivityMirror.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // cameraId is the Camera1 facing constant used as the camera2 id string. Back is 0
                // and front is 1, so this looks up "0" or "1".
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId + "");
                previewSize = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputSizes(SurfaceHolder.class)[0];
                if (isHorizontal) {
                    textureController.setDataSize(AppConstants.widthHd, AppConstants.heightHd);
                } else {
                    // Integer division runs before the multiply, so the height is truncated to a
                    // multiple of 16. For example, 720 gives 80 * 16 = 1280, but 1000 gives 111 *
                    // 16 = 1776, not 1777.
                    textureController.setDataSize(AppConstants.heightHd, AppConstants.heightHd / 9 * 16);
                }
                cameraManager.openCamera(cameraId + "", new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        if (memoryFile != null) {
                            bitrateInfo = "\n【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 摄像头打开成功！\n\r";
                            try {
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bitrateInfo = "";
                        }
                        cameraDevice = camera;
                        try {
                            Surface surface = new Surface(getActivity().textureController.getTexture());
                            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            builder.addTarget(surface);
                            getWindowManager().getDefaultDisplay().getRotation();
                            ScreenUtil.getScreenHeight(RecordActivityV3.this);
                            ScreenUtil.getScreenWidth(RecordActivityV3.this);
                            // The buffer size is set before createCaptureSession, because the
                            // camera takes its output size from the surface when the session is
                            // configured.
                            textureController.getTexture().setDefaultBufferSize(AppConstants.widthHd, AppConstants.heightHd);
                            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                                @Override
                                public void onConfigured(@NonNull CameraCaptureSession session) {
                                    try {
                                        // The device may have been closed and nulled by onDestroy
                                        // or a reopen between opening and configuring, so no
                                        // request is started on it.
                                        if (cameraDevice == null) {
                                            return;
                                        }
                                        session.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {

                                            @Override
                                            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                                                super.onCaptureCompleted(session, request, result);
                                                // Camera2 asks for a render on each completed
                                                // capture on the background handler, where Camera1
                                                // does it from onFrameAvailable; both paths drive
                                                // the first-frame log and isMuted2 the same way.
                                                textureController.requestRender();
                                                if (!isMuted2 && !firstFrameRendered) {
                                                    bitrateInfo = "\n【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 画面渲染成功！";
                                                    try {
                                                        if(memoryFile!=null)
                                                            memoryFile.writeLog(bitrateInfo);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    firstFrameRendered = true;
                                                    bitrateInfo = "";
                                                }
                                                isMuted2 = true;
                                            }

                                            @Override
                                            public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
                                                super.onCaptureProgressed(session, request, partialResult);
                                            }
                                        }, handler);
                                    } catch (CameraAccessException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                                }
                            }, handler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        cameraDevice = null;
                        if (getActivity().memoryFile != null) {
                            bitrateInfo = "\n【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 摄像头打开成功！\n\r";
                            try {
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bitrateInfo = "";
                        }
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        bitrateInfo = "\n【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 摄像头打开失败！\n\r";
                        bitrateInfo = bitrateInfo + "【 " + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 失败原因："+error;
                        if (memoryFile != null) {
                            try {
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        bitrateInfo = "";
                        // stopLive, exitLiveRoom and the toast touch the UI, so they are posted
                        // from the camera handler thread to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopLive();
                                exitLiveRoom();
                                ToastUtil.showToast("摄像头打开失败code:"+error);
                            }
                        });
                    }
                }, handler);
            } catch (SecurityException | CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void switchCamera() {
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                if (flashOn) {
                    flashOn = false;
                    textureController.setMirror(flashOn);
                    float[] mtx = textureController.getMatrix();
                    // Landscape and portrait flip on opposite axes, because the landscape matrix
                    // was already rotated in onSurfaceChanged.
                    if (isHorizontal) {
                        mtx = MatrixUtils.flipMatrix(mtx, false, true);
                        textureController.setMatrix(mtx);
                    } else {
                        mtx = MatrixUtils.flipMatrix(mtx, true, false);
                        textureController.setMatrix(mtx);
                    }
                }
            }
            openCamera();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            try {
                memoryFile.writeLog("surface2开始创建");
            } catch (IOException e) {
                e.printStackTrace();
            }
            openCamera();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

            configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!isLinking) {
                    // Same one-time landscape rotation as the Camera1 renderer. The cached
                    // transformMatrix2 is shared by both renderers through the outer activity.
                    isLinking = true;
                    float[] mtx = new float[16];
                    textureController.getTexture().getTransformMatrix(mtx);
                    MatrixUtils.rotateMatrix(mtx, 270.0F);
                    transformMatrix2 = mtx.clone();
                    textureController.setMatrix(mtx);
                    textureController.applyMatrix();
                } else {
                    textureController.setMatrix(transformMatrix2);
                    textureController.applyMatrix();
                }
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }

        /**
         * Camera2 has no legacy Camera object, so callers of getCamera get null with this
         * renderer.
         */
        @Override
        public Camera getCamera() {
            return null;
        }


        @Override
        public void onDestroy() {
            // Unlike the Camera1 renderer, this also clears isMuted2, so a later openCamera starts
            // as if no frame has arrived.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
                isMuted2 = false;
            }
        }

        /**
         * Gives the anonymous callbacks inside this renderer access to the outer activity's
         * fields.
         */
        final RecordActivityV3 getActivity() {
            return RecordActivityV3.this;
        }
    }

}
