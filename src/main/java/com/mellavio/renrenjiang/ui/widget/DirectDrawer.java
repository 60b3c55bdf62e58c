/*
 * The constructor builds the quad, texture-coordinate and index buffers and compiles and links the
 * shader program, so it must run on a thread with a current GL context, as draw must too. Each
 * draw binds the OES texture, works out the texture coordinates again from isHorizontal,
 * isReverease and the camera index, passes the SurfaceTexture matrix to the vertex shader and
 * draws the quad as two triangles. Changes to the public flags and to updateCameraIndex take
 * effect on the next draw.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the camera's external (OES) texture onto the whole GL surface of the floating camera
 * window. The picture is turned to match the screen: sideways in portrait, the other way round
 * when the display is reversed, and mirrored for the front camera (index 1).
 */
public class DirectDrawer {

    /**
     * Each texture coordinate is passed through the SurfaceTexture matrix before sampling.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 vPosition;\n"
                    + "attribute vec2 inputTextureCoordinate;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "  gl_Position = vPosition;\n"
                    + "  textureCoordinate = (uTexMatrix * vec4(inputTextureCoordinate, 0.0, 1.0)).xy;\n"
                    + "}";
    /**
     * Camera frames arrive as an external texture, which needs this extension and the
     * samplerExternalOES type.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform samplerExternalOES s_texture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n"
                    + "}";

    /**
     * Clip-space corners in the order top-left, bottom-left, bottom-right, top-right, covering the
     * whole surface.
     */
    private static final float[] SQUARE = {-1f, 1f, -1f, -1f, 1f, -1f, 1f, 1f};
    /**
     * Two triangles, 0-1-2 and 0-2-3, make up the quad.
     */
    private static final short[] DRAW_ORDER = {0, 1, 2, 0, 2, 3};

    /**
     * Whether the screen is in landscape.
     */
    public boolean isHorizontal;
    /**
     * Whether the display is turned by 180 or 270 degrees.
     */
    public boolean isReverease;

    private final int texture;
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;
    private final java.nio.ShortBuffer drawListBuffer;
    private final int program;
    private int cameraIndex;

    public DirectDrawer(int texture) {
        this.texture = texture;
        vertexBuffer = floatBuffer(SQUARE);
        // Filled with the default orientation here, and draw refills it every frame.
        textureBuffer = floatBuffer(textureCoords());
        // Two bytes per short index.
        ByteBuffer dlb = ByteBuffer.allocateDirect(DRAW_ORDER.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(DRAW_ORDER);
        drawListBuffer.position(0);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
    }

    /**
     * The camera now in use: 0 back, 1 front (mirrored).
     */
    public void updateCameraIndex(int cameraIndex) {
        this.cameraIndex = cameraIndex;
    }

    /**
     * Texture coordinates for the current orientation; the camera delivers a landscape picture.
     */
    private float[] textureCoords() {
        float[] coords;
        if (isHorizontal) {
            coords = new float[]{0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f};
        } else {
            // In portrait the texture axes are swapped against the screen, which turns the
            // landscape camera picture by 90 degrees: the screen's top-left corner samples (0,0)
            // and its top-right samples (0,1).
            coords = new float[]{0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f};
        }
        if (isReverease) {
            for (int i = 0; i < coords.length; i++) {
                // Flipping both axes turns the picture by 180 degrees, so (0,0) becomes (1,1).
                coords[i] = 1f - coords[i];
            }
        }
        if (cameraIndex == 1) {
            for (int i = 0; i < coords.length; i += 2) {
                // The mirror flips whichever texture axis runs across the screen: x in landscape,
                // and y in portrait, where the axes are swapped.
                if (isHorizontal) {
                    coords[i] = 1f - coords[i];
                } else {
                    coords[i + 1] = 1f - coords[i + 1];
                }
            }
        }
        return coords;
    }

    /**
     * Draws the current camera frame with the SurfaceTexture's transform matrix.
     */
    public void draw(float[] mtx) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);

        int positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        // A stride of 8 bytes is two floats of 4 bytes for each vertex.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);

        // clear resets position and limit, so the fresh coordinates overwrite the old ones from
        // index 0.
        textureBuffer.clear();
        textureBuffer.put(textureCoords());
        textureBuffer.position(0);
        int coordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        int matrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");
        // mtx must hold a 4x4 matrix of 16 floats.
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mtx, 0);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, DRAW_ORDER.length, GLES20.GL_UNSIGNED_SHORT, drawListBuffer);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // GL reads these buffers directly, so they are allocated direct and in native byte order,
        // and position 0 makes GL read from the start.
        ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = bb.asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    private static int loadShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
