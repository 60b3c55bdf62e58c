/*
 * Runs a camera-to-screen GL pipeline on a private HandlerThread, linking caller threads and that
 * thread through one lock, volatile flags and posted Runnables. setSurface starts the thread and
 * posts createGl, which builds the EGL context, the external camera texture, its SurfaceTexture
 * and two offscreen framebuffers, then tells the Renderer the surface exists. Each requestRender
 * posts one drawFrame, which latches the newest camera image, runs it through OesFilter and the
 * added filters, draws it to the window and may hand it to the FrameCallback. release posts the
 * teardown and drops the handler, so a later setSurface starts a new thread and context.
 */
package com.mellavio.renrenjiang.camear;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.mellavio.renrenjiang.camear.filter.AFilter;
import com.mellavio.renrenjiang.camear.filter.OesFilter;
import com.mellavio.renrenjiang.camear.utils.EasyGlUtils;
import com.mellavio.renrenjiang.camear.utils.MatrixUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera pipeline: a GL thread with its own EGL context on the preview surface. The camera
 * (a Renderer) renders into getTexture(); each requestRender draws that frame through the added
 * filters into an offscreen texture of the preview size (getOutputTexture), shows it on the
 * surface and, while recording, hands it to the FrameCallback (with its RGBA pixels while frame
 * capture is on). Everything GL happens on the GL thread; the setters may be called from any
 * thread.
 */
public class TextureController {
    /**
     * Draws the external camera texture into frame texture 0; its coordinate and position matrices
     * are set before every draw.
     */
    private final OesFilter oesFilter;
    /**
     * Anonymous subclass with the base shaders, used only to copy the processed texture onto the
     * window.
     */
    private final AFilter showFilter;
    /**
     * Run in insertion order; guarded by lock and copied per frame so addFilter may run while a
     * frame draws.
     */
    private final List<AFilter> filters = new ArrayList<>();
    /**
     * Guards filters, preview size, callback, both matrices and renderPending, the state shared
     * between caller threads and the GL thread.
     */
    private final Object lock = new Object();

    /**
     * Created by the first setSurface and cleared by release; the EGL objects below are touched
     * only on this thread.
     */
    private HandlerThread glThread;
    private Handler glHandler;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    private Renderer renderer;
    private FrameCallback frameCallback;
    /**
     * Volatile because getTexture and setDataSize read it off the GL thread; null before createGl
     * and after releaseGl.
     */
    private volatile SurfaceTexture surfaceTexture;
    private int oesTexture;
    /**
     * Two framebuffer/texture pairs used alternately as source and target, so each filter reads
     * the previous result while writing the other one.
     */
    private final int[] frameBuffers = new int[2];
    private final int[] frameTextures = new int[2];
    /**
     * Volatile so getOutputTexture sees the texture last chosen by the GL thread; 0 after release.
     */
    private volatile int outputTexture;
    /**
     * Holds previewWidth * previewHeight * 4 bytes for glReadPixels; its capacity also tells
     * drawFrame whether the framebuffers match the current preview size.
     */
    private ByteBuffer pixelBuffer;

    /**
     * Used until setPreviewSize; 720 x 1280 RGBA gives a 3,686,400-byte pixel buffer.
     */
    private int previewWidth = 720;
    private int previewHeight = 1280;
    /**
     * 0 until setDataSize, in which case createGl leaves the SurfaceTexture's default buffer size
     * alone.
     */
    private int dataWidth;
    private int dataHeight;
    /**
     * While 0, the screen viewport falls back to the preview size.
     */
    private int viewWidth;
    private int viewHeight;
    private int cameraId;
    private boolean mirror;
    private float[] matrix = MatrixUtils.createIdentityMatrix();
    /**
     * Staged by setMatrix and moved into matrix only by applyMatrix, so a draw never sees a
     * half-set matrix.
     */
    private float[] pendingMatrix;
    private float[] transformMatrix = MatrixUtils.createIdentityMatrix();
    private volatile boolean renderEnabled = true;
    private volatile boolean recording;
    private volatile boolean capturing;
    /**
     * True while a draw Runnable is posted but not yet started; lets requestRender drop duplicate
     * requests.
     */
    private boolean renderPending;

    public TextureController(Context context) {
        oesFilter = new OesFilter(context.getResources());
        showFilter = new AFilter(context.getResources()) {
        };
    }

    /** Size of the processed frames (and of the captured pixels), and who receives them. */
    public void setPreviewSize(int width, int height, FrameCallback callback) {
        synchronized (lock) {
            previewWidth = width;
            previewHeight = height;
            frameCallback = callback;
        }
    }

    /** Size of the camera's buffers. */
    public void setDataSize(int width, int height) {
        dataWidth = width;
        dataHeight = height;
        // Read once into a local because the GL thread may null the field between check and call;
        // if no texture exists yet, createGl applies the stored size.
        final SurfaceTexture texture = surfaceTexture;
        if (texture != null) {
            texture.setDefaultBufferSize(width, height);
        }
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** Mirrors the shown preview (not the frames handed on). */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** Texture-coordinate matrix of the camera picture; setMatrix then applyMatrix changes it. */
    public float[] getMatrix() {
        // A copy, so callers cannot alter the array a draw is using.
        return matrix.clone();
    }

    public void setMatrix(float[] matrix) {
        synchronized (lock) {
            pendingMatrix = matrix.clone();
        }
    }

    public void applyMatrix() {
        synchronized (lock) {
            if (pendingMatrix != null) {
                // The pending array is swapped in, not copied; clearing it means a second
                // applyMatrix without setMatrix only re-renders.
                matrix = pendingMatrix;
                pendingMatrix = null;
            }
        }
        requestRender();
    }

    /** Position matrix of the camera picture in the processed frames. */
    public float[] getTransformMatrix() {
        return transformMatrix.clone();
    }

    public void setTransformMatrix(float[] transformMatrix) {
        synchronized (lock) {
            this.transformMatrix = transformMatrix.clone();
        }
    }

    /** Adds a filter after the ones added before. */
    public void addFilter(AFilter filter) {
        synchronized (lock) {
            filters.add(filter);
        }
    }

    /** While false, camera frames are consumed but not drawn or handed on. */
    public void setRenderEnabled(boolean enabled) {
        renderEnabled = enabled;
    }

    /** The camera's SurfaceTexture; null until the GL surface exists. */
    public SurfaceTexture getTexture() {
        return surfaceTexture;
    }

    /** Texture (of the GL thread's context) holding the last processed frame. */
    public int getOutputTexture() {
        return outputTexture;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    /** Starts handing each processed frame to the FrameCallback (without pixels). */
    public void startRecord() {
        recording = true;
    }

    /** Starts handing each processed frame to the FrameCallback with its RGBA pixels. */
    public void startFrameCapture() {
        recording = true;
        capturing = true;
    }

    /** Stops handing frames on. */
    public void stopPreview() {
        recording = false;
        capturing = false;
    }

    /** Starts the GL thread on the preview surface; the camera is opened there. */
    public void setSurface(SurfaceHolder holder) {
        setSurface(holder.getSurface());
    }

    public void setSurface(final Surface surface) {
        // Reuses a running thread; only the first call after construction or release creates one.
        startThread();
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the GL thread, so the context becomes current there and stays current
                // for every later posted task.
                createGl(surface);
            }
        });
    }

    /** The preview surface's size changed. */
    public void setViewSize(final int width, final int height) {
        viewWidth = width;
        viewHeight = height;
        // Before setSurface there is no thread; the size is still stored and used by the next
        // drawFrame.
        if (glHandler != null) {
            glHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (renderer != null) {
                        // No GL10 object exists since the context comes from EGL14 directly, so
                        // null is passed.
                        renderer.onSurfaceChanged(null, width, height);
                    }
                }
            });
        }
    }

    /** Draws the latest camera frame (coalesced: one draw per pending frame). */
    public void requestRender() {
        // Copied to a local because release may null the field concurrently.
        Handler handler = glHandler;
        if (handler == null) {
            return;
        }
        synchronized (lock) {
            // A queued draw will latch the newest camera image anyway, so a second one is skipped.
            if (renderPending) {
                return;
            }
            renderPending = true;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // Cleared before drawing, not after, so a request arriving while this frame
                    // draws queues a fresh draw instead of being dropped.
                    renderPending = false;
                }
                drawFrame();
            }
        });
    }

    /** The preview surface is gone: frees the GL objects and stops the GL thread. */
    public void release() {
        final Handler handler = glHandler;
        final HandlerThread thread = glThread;
        if (handler == null) {
            return;
        }
        // Cleared first so requestRender and setViewSize stop posting; the Runnable keeps local
        // references to finish the teardown.
        glHandler = null;
        glThread = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                releaseGl();
                // Runs after any draws already queued; quitSafely then ends the thread once
                // messages already due are handled.
                thread.quitSafely();
            }
        });
    }

    /** Ends the pipeline for good. */
    public void destroy() {
        stopPreview();
        release();
        renderer = null;
    }

    private void startThread() {
        if (glThread == null) {
            glThread = new HandlerThread("TextureController");
            glThread.start();
            glHandler = new Handler(glThread.getLooper());
        }
    }

    private void createGl(Surface surface) {
        // Default display, an RGBA 8888 config that supports ES 2.0, and an ES 2.0 context with no
        // shared context; eglInitialize writes major and minor version into version[0] and
        // version[1].
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0);
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        oesTexture = textures[0];
        // External OES textures allow only nearest or linear filtering and clamp-to-edge wrapping,
        // so these settings match what the camera texture accepts.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        // updateTexImage on this thread later latches each camera image into oesTexture.
        surfaceTexture = new SurfaceTexture(oesTexture);
        if (dataWidth > 0 && dataHeight > 0) {
            surfaceTexture.setDefaultBufferSize(dataWidth, dataHeight);
        }
        createFrameBuffers();
        if (renderer != null) {
            // Told last, once getTexture is non-null, so the renderer can open the camera into it.
            renderer.onSurfaceCreated(null, null);
        }
    }

    private void createFrameBuffers() {
        // A non-zero first name means an earlier pair exists (a size change); it is deleted before
        // the new size is allocated.
        if (frameBuffers[0] != 0) {
            GLES20.glDeleteFramebuffers(2, frameBuffers, 0);
            GLES20.glDeleteTextures(2, frameTextures, 0);
        }
        GLES20.glGenFramebuffers(2, frameBuffers, 0);
        EasyGlUtils.generateTextures(2, frameTextures, 0, GLES20.GL_RGBA, previewWidth, previewHeight);
        pixelBuffer = ByteBuffer.allocateDirect(previewWidth * previewHeight * 4);
    }

    private void drawFrame() {
        SurfaceTexture texture = surfaceTexture;
        if (texture == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        // Latched before the renderEnabled check so the camera's queue keeps draining while
        // drawing is paused.
        texture.updateTexImage();
        if (!renderEnabled) {
            return;
        }
        List<AFilter> chain;
        float[] coords;
        float[] position;
        FrameCallback callback;
        int width;
        int height;
        // One snapshot under lock, so every value this frame uses comes from the same set of
        // setter calls.
        synchronized (lock) {
            chain = new ArrayList<>(filters);
            coords = matrix;
            position = transformMatrix;
            callback = frameCallback;
            width = previewWidth;
            height = previewHeight;
        }
        // A preview size change shows up as a capacity mismatch: 720x1280 to 1080x1920 needs
        // 8,294,400 bytes, so framebuffers and buffer are rebuilt.
        if (pixelBuffer == null || pixelBuffer.capacity() != width * height * 4) {
            createFrameBuffers();
        }
        // camera -> frame texture 0
        GLES20.glViewport(0, 0, width, height);
        EasyGlUtils.bindFramebufferTexture(frameBuffers[0], frameTextures[0]);
        oesFilter.setCoordMatrix(coords);
        oesFilter.setMatrix(position);
        oesFilter.draw(oesTexture);
        // current names the pair holding the latest result. With two filters: camera to 0, first 0
        // to 1, second 1 to 0, so output is texture 0; with none it stays 0.
        int current = 0;
        for (AFilter filter : chain) {
            int next = 1 - current;
            EasyGlUtils.bindFramebufferTexture(frameBuffers[next], frameTextures[next]);
            filter.setSize(width, height);
            filter.draw(frameTextures[current]);
            current = next;
        }
        outputTexture = frameTextures[current];
        byte[] pixels = null;
        if (recording && capturing) {
            // Rebinds the pair holding the final result so glReadPixels reads that image, bottom
            // row first.
            EasyGlUtils.bindFramebufferTexture(frameBuffers[current], frameTextures[current]);
            pixelBuffer.clear();
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
            // A fresh array per frame, so the callback's bytes are not overwritten by the next
            // read into the reused direct buffer.
            pixels = new byte[width * height * 4];
            pixelBuffer.get(pixels);
        }
        EasyGlUtils.unbindFramebuffer();

        // processed frame -> screen
        GLES20.glViewport(0, 0, viewWidth > 0 ? viewWidth : width, viewHeight > 0 ? viewHeight : height);
        // Built fresh each frame so switching mirror off takes effect on the next draw.
        float[] show = MatrixUtils.createIdentityMatrix();
        if (mirror) {
            MatrixUtils.flipMatrix(show, true, false);
        }
        showFilter.setMatrix(show);
        showFilter.draw(outputTexture);
        if (renderer != null) {
            // After the screen draw and before the swap, so anything the renderer draws lands in
            // the same shown frame.
            renderer.onDrawFrame(null);
        }
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);

        // After the swap; pixels stays null unless capturing, and the timestamp is that of the
        // image just latched.
        if (recording && callback != null) {
            callback.onFrameCaptured(pixels, texture.getTimestamp(), null);
        }
    }

    private void releaseGl() {
        // Nothing to free if createGl never ran or teardown already happened.
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        // The context must be current again, because programs and textures can be deleted only in
        // their own context.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        synchronized (lock) {
            for (AFilter filter : filters) {
                // Each filter's program goes back to 0, so it is rebuilt on its next draw in a new
                // context.
                filter.release();
            }
        }
        oesFilter.release();
        showFilter.release();
        if (frameBuffers[0] != 0) {
            GLES20.glDeleteFramebuffers(2, frameBuffers, 0);
            GLES20.glDeleteTextures(2, frameTextures, 0);
            // Reset so createFrameBuffers in a later context does not delete names from this one.
            frameBuffers[0] = 0;
            frameBuffers[1] = 0;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (oesTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{oesTexture}, 0);
            oesTexture = 0;
        }
        outputTexture = 0;
        // Unbound before surface and context are destroyed; every handle then returns to its none
        // value, so a repeat call returns early.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
