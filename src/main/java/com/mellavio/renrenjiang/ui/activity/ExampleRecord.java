/*
 * Shows the back camera's preview on a SurfaceView and writes a preview frame to a JPEG at most
 * once every two seconds. onResume opens the camera, and surfaceCreated picks a preview size and
 * starts the preview. surfaceChanged then applies that size, rotates the display and registers
 * this activity for frame callbacks. onPreviewFrame converts each accepted frame with YuvImage and
 * saves it in a MyTestImage folder under the public Pictures directory. onPause clears the
 * callback, stops the preview and releases the camera, so each resume must reopen it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mellavio.renrenjiang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExampleRecord extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = MainActivity.class.getName();
    private SurfaceView previewView = null;
    private SurfaceHolder surfaceHolder = null;
    private Camera camera = null; // 进行定义（后面进行打开）
    private List<Camera.Size> previewSizes = null; // 一个变量将支持的尺寸都存在里面
    /**
     * Chosen in surfaceCreated and applied in surfaceChanged, which the SurfaceHolder calls after
     * surfaceCreated.
     */
    private Camera.Size previewSize = null; // 选用某个尺寸来设置相机

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record); // 一个包含surfaceView的布局

        previewView = (SurfaceView) findViewById(R.id.sv_recording);
        surfaceHolder = previewView.getHolder(); // 获得句柄
        surfaceHolder.addCallback(this); // 添加回调
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // surfaceView不维护自己的缓冲区，等待屏幕渲染引擎将内容推送到用户面前
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Skipped while the camera is released, for example between onPause and the next onResume.
        if (null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters); // 为camera设置参数

            // Rotates only the on-screen preview; the frame bytes passed to onPreviewFrame keep
            // the sensor orientation, so the saved JPEGs are not rotated.
            camera.setDisplayOrientation(90); // 控制图像的正确显示方向
            // The preview is restarted so the new size and the frame callback take effect.
            camera.stopPreview(); // 停止预览
            camera.setPreviewCallback(this);
            camera.startPreview(); // 开启预览

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进行摄像头的打开
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);// 默认打开后置
        // onPause removes this callback, so it is added again here to let surface events reach
        // this activity after a resume.
        surfaceHolder.addCallback(this); // 重新添加回调
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != camera) {
            // The frame callback is cleared before release so onPreviewFrame is not called with a
            // released camera.
            camera.setPreviewCallback(null); // 对摄像头进行释放
            surfaceHolder.removeCallback(this); // 对回调进行移除
            camera.stopPreview(); // 相机关闭 缓存 预览
            camera.release(); // 释放摄像头
            camera = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (null != camera) {
                Camera.Parameters parameters = camera.getParameters();
                previewSizes = parameters.getSupportedPreviewSizes();
                for (Camera.Size size : previewSizes) {
                    Log.i("xxxx", "width = " + size.width + ", height = "
                            + size.height);
                }
                // Takes the fifth size from the end, or the first size when the device reports
                // fewer than five sizes.
                previewSize = previewSizes.get(Math.max(0, previewSizes.size() - 5));

                // If setPreviewDisplay throws IOException, the catch only prints the trace and the
                // preview stays off.
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Starts at 0, so the first frame delivered after launch is saved.
     */
    private long lastSaveTime = 0;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // 把预览帧保存到外部存储

        long currentTime = System.currentTimeMillis();
        // Example: after a save at t=10000 ms, a frame at t=11500 ms gives 1500 < 2000 and is
        // dropped, while a frame at t=12000 ms is saved.
        if (currentTime - lastSaveTime < 2 * 1000) {
            return; // 间隔2秒自动截一次屏
        }
        lastSaveTime = System.currentTimeMillis();

        // The timestamp has one-second resolution, so two saves within the same second would
        // produce the same name.
        String fileName = "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                .toString() + ".jpg";

        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyTestImage");
        // The folder is created on first use; if it is missing and cannot be created, the frame is
        // dropped after the error is logged.
        if (!picture.exists() && !picture.mkdirs()) {
            Log.e(TAG, "can't makedir for imagefile");
        } else {
            picture = new File(picture, fileName); // 重新定制文件名
            // An existing file with the same second-stamped name is never overwritten; the frame
            // is skipped instead.
            if (picture.exists()) {
                return;
            }

            try {
                picture.createNewFile(); // 建立该文件
                Camera.Parameters parameters = camera.getParameters(); // 先获取该相机的参数
                Camera.Size size1 = parameters.getPreviewSize(); // 获取该相机的预览尺寸
                // The raw bytes are in the camera's preview format at the current preview size;
                // null strides let YuvImage compute them from the width.
                YuvImage image = new YuvImage(data, parameters.getPreviewFormat(), size1.width, size1.height, null);
                FileOutputStream fos = new FileOutputStream(picture); // 准备写入文件流

                // 输出文件
                image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, fos); // 直接压缩成jpeg写入文件流
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
