package com.mellavio.renrenjiang.camear.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.mellavio.renrenjiang.camear.utils.EasyGlUtils;
import com.mellavio.renrenjiang.camear.utils.MatrixUtils;

/**
 * A still picture (a slide, a composed frame) as a GL texture: setBitmap, then loadTexture on the
 * GL thread; getTextureId gives the texture to push or draw.
 */
public class ImageFilter extends AFilter {
    private Bitmap bitmap;
    private int textureId;

    public ImageFilter(Resources res) {
        super(res);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Uploads the picture into the filter's texture (GL thread); the picture's size is kept. */
    public void loadTexture() {
        Bitmap b = bitmap;
        if (b == null || b.isRecycled()) {
            return;
        }
        if (textureId == 0) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        EasyGlUtils.setTextureParameters(GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, b, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        setSize(b.getWidth(), b.getHeight());
    }

    public int getTextureId() {
        return textureId;
    }

    /** Draws the picture upright again (no turn or flip). */
    public void resetRotation() {
        float[] m = MatrixUtils.createIdentityMatrix();
        // bitmap rows are uploaded top-first, so mirror vertically to show them upright
        Matrix.scaleM(m, 0, 1, -1, 1);
        setMatrix(m);
    }

    @Override
    public void release() {
        super.release();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
