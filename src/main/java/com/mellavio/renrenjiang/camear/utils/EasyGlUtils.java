/*
 * Helpers for OpenGL ES 2.0 textures and framebuffers that act on whatever is currently bound. The
 * texture-parameter methods configure the GL_TEXTURE_2D binding of the active unit.
 * generateTextures allocates empty textures and applies the default parameters to each one. The
 * framebuffer pair attaches a texture as colour attachment 0 and later restores the default
 * framebuffer. Every call needs a current GL context on the calling thread.
 */
package com.mellavio.renrenjiang.camear.utils;

import android.opengl.GLES20;

/**
 * An enum with no constants cannot be instantiated, so it only holds the static methods.
 */
public enum EasyGlUtils {
   ;

    /**
     * Bind the target texture before calling; the int arguments are passed to glTexParameterf as
     * floats.
     */
    public static void setTextureParameters(int wrap_s, int wrap_t, int min_filter, int mag_filter) {
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap_s);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap_t);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, min_filter);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, mag_filter);
    }

    /**
     * Clamp-to-edge wrapping with a non-mipmap minification filter is what GLES 2.0 requires for
     * sampling textures whose sizes are not powers of two.
     */
    public static void setDefaultTextureParameters() {
        //缩小时,GL_NEAREST:选择最邻近纹理像素      GL_LINEAR:使用最邻近的4个纹理像素的加权平均值
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        //放大时,GL_NEAREST:选择最邻近纹理像素      GL_LINEAR:使用最邻近的4个纹理像素的加权平均值
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        //S方向上拉伸
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        //T方向上拉伸
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * outBuffers needs at least bufferOffset + count slots. Each texture gets level-0 storage of
     * width by height in format, with unsigned-byte texels and undefined contents, and the binding
     * is reset to 0 afterwards.
     */
    public static void generateTextures(final int count, final int[] outBuffers, final int bufferOffset, final int format, final int width, final int height) {
        //1.创建纹理
        GLES20.glGenTextures(count, outBuffers, bufferOffset);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outBuffers[bufferOffset + i]);

            //预先分配大小（不填充数据）
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, null);

            //设置纹理显示方式
            EasyGlUtils.setDefaultTextureParameters();
        }

        //解绑
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Leaves frameBuffer bound so that later draws render into texture; unbindFramebuffer returns
     * to the default framebuffer.
     */
    public static void bindFramebufferTexture(int frameBuffer, int texture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
    }

    public static void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
