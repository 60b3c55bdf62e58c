/*
 * Recolours each pixel through a lookup image and blends the result with the original by
 * intensity. setMaskImage only records the path; the next draw, on the GL thread, decodes the
 * asset and uploads it to texture unit 1 beside the picture on unit 0. release frees that texture
 * and flags a reload, so a draw in a new context uploads it again.
 */
package com.mellavio.renrenjiang.camear.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.mellavio.renrenjiang.camear.utils.EasyGlUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Colour filter by a 512 x 512 lookup image (an 8 x 8 grid of 64 x 64 colour tiles) from the
 * assets, mixed with the picture by the intensity (0: no change, 1: full filter).
 */
public class LookupFilter extends AFilter {
    private String maskPath;
    /**
     * Set by setMaskImage and release; consumed on the GL thread, where loading happens.
     */
    private boolean maskChanged;
    private int maskTexture;
    private float intensity;
    private int uMask;
    private int uIntensity;

    public LookupFilter(Resources res) {
        super(res);
    }

    /** Asset path of the lookup image, e.g. "lookup/purity.png". */
    public void setMaskImage(String assetPath) {
        this.maskPath = assetPath;
        this.maskChanged = true;
    }

    public void setIntensity(float intensity) {
        // Clamped to 0..1, so 1.4 becomes 1.
        this.intensity = Math.max(0f, Math.min(1f, intensity));
    }

    public float getIntensity() {
        return intensity;
    }

    @Override
    protected String fragmentShader() {
        // Blue picks tiles: blue 0.5 gives 31.5, so tile 31 (row 3, column 7) and tile 32 (row 4,
        // column 0), blended by 0.5. Red and green pick the texel inside a 64-texel tile; the
        // half-texel start keeps samples on texel centres, so red 1 gives 63.5/512.
        return "precision mediump float;\n"
                + "varying vec2 vCoord;\n"
                + "uniform sampler2D uTexture;\n"
                + "uniform sampler2D uMask;\n"
                + "uniform float uIntensity;\n"
                + "void main() {\n"
                + "  vec4 c = texture2D(uTexture, vCoord);\n"
                + "  float blue = c.b * 63.0;\n"
                + "  vec2 q1; q1.y = floor(floor(blue) / 8.0); q1.x = floor(blue) - q1.y * 8.0;\n"
                + "  vec2 q2; q2.y = floor(ceil(blue) / 8.0); q2.x = ceil(blue) - q2.y * 8.0;\n"
                + "  vec2 off = vec2(0.5 / 512.0 + (63.0 / 512.0) * c.r, 0.5 / 512.0 + (63.0 / 512.0) * c.g);\n"
                + "  vec4 n1 = texture2D(uMask, q1 * 0.125 + off);\n"
                + "  vec4 n2 = texture2D(uMask, q2 * 0.125 + off);\n"
                + "  vec4 n = mix(n1, n2, fract(blue));\n"
                + "  gl_FragColor = mix(c, vec4(n.rgb, c.a), uIntensity);\n"
                + "}\n";
    }

    @Override
    protected void onProgramCreated(int program) {
        uMask = GLES20.glGetUniformLocation(program, "uMask");
        uIntensity = GLES20.glGetUniformLocation(program, "uIntensity");
    }

    @Override
    protected void onSetExpandData() {
        if (maskChanged) {
            maskChanged = false;
            loadMask();
        }
        // Unit 1 because unit 0 holds the picture; unit 0 is made active again so AFilter's unbind
        // after drawing applies to the picture's unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture);
        GLES20.glUniform1i(uMask, 1);
        // Without a lookup image the picture passes unchanged.
        GLES20.glUniform1f(uIntensity, maskTexture == 0 ? 0f : intensity);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    private void loadMask() {
        // The old texture is freed first, so a failed load leaves no lookup image rather than the
        // previous one.
        if (maskTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{maskTexture}, 0);
            maskTexture = 0;
        }
        if (maskPath == null) {
            return;
        }
        Bitmap bitmap = null;
        // A missing asset or undecodable image leaves maskTexture at 0, and the draw then passes
        // the picture through unchanged.
        try (InputStream in = res.getAssets().open(maskPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            return;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        EasyGlUtils.setTextureParameters(GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // texImage2D copies the pixels into GL, so the bitmap can be recycled.
        bitmap.recycle();
        maskTexture = textures[0];
    }

    @Override
    public void release() {
        super.release();
        if (maskTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{maskTexture}, 0);
            maskTexture = 0;
            // Reloads only when a path is set.
            maskChanged = maskPath != null;
        }
    }
}
