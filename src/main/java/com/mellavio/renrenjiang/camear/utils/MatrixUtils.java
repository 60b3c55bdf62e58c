/*
 * Builds 4x4 column-major matrices with android.opengl.Matrix that fit a texture into a layout.
 * Each fitting method compares the texture's width/height ratio with the layout's, picks
 * orthographic bounds that scale or shift one axis, and multiplies that projection by a fixed
 * camera looking from z=1 at the origin. The result is written into the caller's array. The
 * rotate, flip and scale helpers then post-multiply further transforms into that same array in
 * place and return it for chaining.
 */
package com.mellavio.renrenjiang.camear.utils;

import android.opengl.Matrix;

public enum MatrixUtils {
   ;

    public static final int TYPE_RATIO_WRAP_FULL = 0;//居中拉伸
    public static final int TYPE_CENTERCROP = 1;//居中裁剪
    public static final int TYPE_FITXY = 2;//填充
    public static final int TYPE_FITSTART = 3;//靠左上拉伸
    public static final int TYPE_FITEND = 4;//靠右下拉伸

    /**
     * If any size is zero or negative, matrix is left untouched. Example: a 1280x720 texture gives
     * sWhView ≈ 1.778 and a 1080x1920 layout gives sWhImg = 0.5625, so the else branch runs.
     * TYPE_CENTERCROP there sets y bounds of ±0.316, scaling y by about 3.16, while TYPE_FITXY
     * sets x bounds of ±3.16, shrinking x to about 0.316.
     */
    public static void applyScaleType(final float[] matrix,int scaleType, int layoutWidth, int layoutHeight, int textureWidth, int textureHeight) {
        if (layoutHeight > 0 &&  layoutWidth > 0 && textureWidth > 0 && textureHeight > 0) {
            float[] projection = new float[16];
            float[] camera = new float[16];
            // TYPE_RATIO_WRAP_FULL matches no case in the switches below, so the later multiply
            // recomputes the same plain -1..1 result from this projection.
            if (scaleType == TYPE_RATIO_WRAP_FULL) {//居中拉伸
                Matrix.orthoM(projection, 0, -1, 1, -1, 1, 1f, 3f);
                Matrix.setLookAtM(camera, 0, 0, 0, 1f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
                Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
            }

            float sWhView = (float) textureWidth / textureHeight;
            float sWhImg = (float) layoutWidth / layoutHeight;
            // In this branch FITSTART and FITEND keep the width at 2 and make the height
            // 2*sWhImg/sWhView. They pin y=1 (top) or y=-1 (bottom) to the view edge while scaling
            // y by sWhView/sWhImg.
            if (sWhImg > sWhView) {//水平-->正交投影
                switch (scaleType) {
                    case TYPE_CENTERCROP://居中裁剪
                        Matrix.orthoM(projection, 0, -sWhView / sWhImg, sWhView / sWhImg, -1, 1, 1f, 3f);
                        break;
                    case TYPE_FITXY://填充
                        Matrix.orthoM(projection, 0, -1, 1, -sWhImg / sWhView, sWhImg / sWhView, 1f, 3f);
                        break;
                    case TYPE_FITSTART://靠左上方拉伸
                        Matrix.orthoM(projection, 0, -1, 1, 1 - 2 * sWhImg / sWhView, 1, 1f, 3f);
                        break;
                    case TYPE_FITEND:   //靠右下方拉伸
                        Matrix.orthoM(projection, 0, -1, 1, -1, 2 * sWhImg / sWhView - 1, 1f, 3f);
                        break;
                }
            } else {//垂直-->正交投影
                // Here FITSTART and FITEND widen the x range to 2*sWhView/sWhImg and pin x=-1
                // (left) or x=1 (right) to the edge. For example, ratios 1.778 and 0.5625 give
                // right = 5.32, so x shrinks to about 0.316 against the left edge.
                switch (scaleType) {
                    case TYPE_FITSTART://靠左上方拉伸
                        Matrix.orthoM(projection, 0, -1, 2 * sWhView / sWhImg - 1, -1, 1, 1f, 3f);
                        break;
                    case TYPE_FITEND://靠右下方拉伸
                        Matrix.orthoM(projection, 0, 1 - 2 * sWhView / sWhImg, 1, -1, 1, 1f, 3f);
                        break;
                    case TYPE_CENTERCROP://居中裁剪
                        Matrix.orthoM(projection, 0, -1, 1, -sWhImg / sWhView, sWhImg / sWhView, 1f, 3f);
                        break;
                    case TYPE_FITXY://填充
                        Matrix.orthoM(projection, 0, -sWhView / sWhImg, sWhView / sWhImg, -1, 1, 1f, 3f);
                        break;
                }
            }
            //相机视角
            Matrix.setLookAtM(camera, 0, 0, 0, 1f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
            //矩阵相乘
            Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
        }
    }

    /**
     * Gives the same projection as applyScaleType with TYPE_CENTERCROP in both ratio branches;
     * non-positive sizes leave matrix untouched.
     */
    @Deprecated
    public static void getFitMatrix(float[] matrix, int layoutWidth, int layoutHeight, int textureWidth, int textureHeight) {
        if (layoutHeight > 0 &&  layoutWidth > 0 && textureWidth > 0 && textureHeight > 0) {
            float sWhView = (float) textureWidth / textureHeight;
            float sWhImg = (float) layoutWidth / layoutHeight;

            float[] projection = new float[16];
            float[] camera = new float[16];
            if (sWhImg > sWhView) {//满屏显示/裁剪->正交投影
                Matrix.orthoM(projection, 0, -sWhView / sWhImg, sWhView / sWhImg, -1, 1, 1f, 3f);
            } else {//滚屏/扩宽->正交投影
                Matrix.orthoM(projection, 0, -1, 1, -sWhImg / sWhView, sWhImg / sWhView, 1f, 3f);
            }
            //相机视角
            Matrix.setLookAtM(camera, 0, 0, 0, 1f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
            //矩阵相乘
            Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
        }
    }

    /**
     * Gives the same projection as applyScaleType with TYPE_FITXY. When the layout ratio exceeds
     * the texture ratio, y is scaled by sWhView/sWhImg; otherwise x is scaled by sWhImg/sWhView.
     */
    public static void getCropMatrix(float[] matrix, int layoutWidth, int layoutHeight, int textureWidth, int textureHeight) {
        if (layoutHeight > 0 &&  layoutWidth > 0 && textureWidth > 0 && textureHeight > 0) {
            float sWhView = (float) textureWidth / textureHeight;
            float sWhImg = (float) layoutWidth / layoutHeight;

            float[] projection = new float[16];
            float[] camera = new float[16];
            if (sWhImg > sWhView) {//裁剪->正交投影
                Matrix.orthoM(projection, 0, -1, 1, -sWhImg / sWhView, sWhImg / sWhView, 1f, 3f);
            } else {//裁剪->正交投影
                Matrix.orthoM(projection, 0, -sWhView / sWhImg, sWhView / sWhImg, -1, 1, 1f, 3f);
            }
            //相机视角
            Matrix.setLookAtM(camera, 0, 0, 0, 1f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
            //矩阵相乘
            Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
        }
    }

    /**
     * Rotates about the z axis by angle degrees, modifying and returning the same array.
     */
    public static float[] rotateMatrix(float[] matrix, float angle) {
        Matrix.rotateM(matrix, 0, angle, 0, 0, 1);//z轴方向旋转
        return matrix;
    }

    /**
     * A negative scale on an axis mirrors the geometry across it; with both flags false the array
     * comes back unchanged.
     */
    public static float[] flipMatrix(float[] matrix, boolean flipX, boolean flipY) {
        if (flipX || flipY) {
            Matrix.scaleM(matrix, 0, flipX ? -1 : 1, flipY ? -1 : 1, 1);
        }
        return matrix;
    }

    /**
     * Post-multiplies a scale of x and y, leaving z as it is, into the same array.
     */
    public static float[] scaleMatrix(float[] matrix, float x, float y) {
        Matrix.scaleM(matrix, 0, x, y, 1);
        return matrix;
    }

    /**
     * Returns a fresh array on each call, so the in-place helpers above can be applied to it
     * without affecting other callers.
     */
    public static float[] createIdentityMatrix() {
        return new float[]{
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1,
        };
    }
}
