package com.mellavio.renrenjiang.camear.filter;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.Log;

import com.mellavio.renrenjiang.camear.utils.MatrixUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A GL drawing step of the camera pipeline: draws a texture over the whole current target with
 * its own shader. Its GL program is built on the first draw, on the GL thread, so filters can be
 * made and set up on any thread.
 */
public abstract class AFilter {
    private static final String TAG = "AFilter";

    protected static final String BASE_VERTEX =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aCoord;\n"
                    + "uniform mat4 uMatrix;\n"
                    + "uniform mat4 uCoordMatrix;\n"
                    + "varying vec2 vCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMatrix * aPosition;\n"
                    + "  vCoord = (uCoordMatrix * vec4(aCoord, 0.0, 1.0)).xy;\n"
                    + "}\n";
    protected static final String BASE_FRAGMENT =
            "precision mediump float;\n"
                    + "varying vec2 vCoord;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vCoord);\n"
                    + "}\n";

    private static final float[] POSITIONS = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
    private static final float[] COORDS = {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    protected final Resources res;
    private final FloatBuffer positionBuffer = floats(POSITIONS);
    private final FloatBuffer coordBuffer = floats(COORDS);
    private float[] matrix = MatrixUtils.createIdentityMatrix();
    private float[] coordMatrix = MatrixUtils.createIdentityMatrix();
    private int program;
    private int aPosition;
    private int aCoord;
    private int uMatrix;
    private int uCoordMatrix;
    private int uTexture;
    protected int width;
    protected int height;

    protected AFilter(Resources res) {
        this.res = res;
    }

    /** Readies the filter; the GL program itself is built on the first draw. */
    public void create() {
        program = 0;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Vertex matrix (position of the picture in the target). */
    public float[] getMatrix() {
        return matrix;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    /** Texture-coordinate matrix (which part of the texture is drawn, and how it is turned). */
    public void setCoordMatrix(float[] coordMatrix) {
        this.coordMatrix = coordMatrix;
    }

    protected String vertexShader() {
        return BASE_VERTEX;
    }

    protected String fragmentShader() {
        return BASE_FRAGMENT;
    }

    protected int textureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    /** Called once the program is linked: look up the filter's own uniforms. */
    protected void onProgramCreated(int program) {
    }

    /** Called before each draw with the program in use: set the filter's own uniforms. */
    protected void onSetExpandData() {
    }

    /** Draws textureId over the current target (GL thread). */
    public void draw(int textureId) {
        if (program == 0 && !buildProgram()) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(uMatrix, 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(uCoordMatrix, 1, false, coordMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget(), textureId);
        GLES20.glUniform1i(uTexture, 0);
        onSetExpandData();
        GLES20.glEnableVertexAttribArray(aPosition);
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(aCoord);
        GLES20.glVertexAttribPointer(aCoord, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aCoord);
        GLES20.glBindTexture(textureTarget(), 0);
    }

    /** Frees the GL program (GL thread). */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    private boolean buildProgram() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexShader());
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader());
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return false;
        }
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vertex);
        GLES20.glAttachShader(p, fragment);
        GLES20.glLinkProgram(p);
        int[] status = new int[1];
        GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(p));
            GLES20.glDeleteProgram(p);
            return false;
        }
        program = p;
        aPosition = GLES20.glGetAttribLocation(p, "aPosition");
        aCoord = GLES20.glGetAttribLocation(p, "aCoord");
        uMatrix = GLES20.glGetUniformLocation(p, "uMatrix");
        uCoordMatrix = GLES20.glGetUniformLocation(p, "uCoordMatrix");
        uTexture = GLES20.glGetUniformLocation(p, "uTexture");
        onProgramCreated(p);
        return true;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
