/*
 * Samples the camera's external OES texture with the base vertex shader, so the camera image
 * enters the pipeline as an ordinary draw.
 */
package com.mellavio.renrenjiang.camear.filter;

import android.content.res.Resources;
import android.opengl.GLES11Ext;

/**
 * Draws the camera's external (OES) texture, the first step of the pipeline.
 */
public class OesFilter extends AFilter {

    public OesFilter(Resources res) {
        super(res);
    }

    @Override
    protected String fragmentShader() {
        // samplerExternalOES needs this extension directive before it can be used.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vCoord;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vCoord);\n"
                + "}\n";
    }

    @Override
    protected int textureTarget() {
        // Makes AFilter bind and unbind the OES target instead of GL_TEXTURE_2D.
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
