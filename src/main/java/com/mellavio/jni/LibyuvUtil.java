package com.mellavio.jni;

/**
 * YUV 4:2:0 frame conversion: YV12 camera frames (Y, V, U planes) to scaled, optionally rotated
 * I420 (Y, U, V planes) for the encoders. Done in Java (nearest-pixel scaling).
 */
public class LibyuvUtil {
    private static byte[] rotateBuffer;

    /** Makes the work buffer for frames of dstSize bytes (srcSize: size of a source frame). */
    public static synchronized void initRotateNV21(int srcSize, int dstSize) {
        rotateBuffer = new byte[Math.max(srcSize, dstSize)];
    }

    /** Drops the work buffer. */
    public static synchronized void ReleaseRotateNV21() {
        rotateBuffer = null;
    }

    /**
     * Takes the cropW x cropH top-left part of a srcW x srcH YV12 frame, turns it by rotation
     * degrees (0, 90, 180, 270, clockwise) and scales it to dstW x dstH I420 in dst.
     */
    public static void ScaleAndRotateYV12ToI420(byte[] src, byte[] dst, int srcW, int srcH, int cropW, int cropH,
                                                int rotation, int dstW, int dstH) {
        convert(src, dst, srcW, srcH, Math.min(cropW, srcW), Math.min(cropH, srcH), rotation, dstW, dstH);
    }

    /** Scales a srcW x srcH YV12 frame to dstW x dstH I420, turned by rotation (0 or 180). */
    public static void ScaleYV12ToI420(byte[] src, byte[] dst, int srcW, int srcH, int rotation, int dstW, int dstH) {
        convert(src, dst, srcW, srcH, srcW, srcH, rotation, dstW, dstH);
    }

    private static synchronized void convert(byte[] src, byte[] dst, int srcW, int srcH, int cropW, int cropH,
                                             int rotation, int dstW, int dstH) {
        int dstSize = dstW * dstH * 3 / 2;
        boolean inPlace = src == dst;
        byte[] out = dst;
        if (inPlace) {
            if (rotateBuffer == null || rotateBuffer.length < dstSize) {
                rotateBuffer = new byte[dstSize];
            }
            out = rotateBuffer;
        }
        int rot = ((rotation % 360) + 360) % 360;
        int srcYSize = srcW * srcH;
        int srcCSize = (srcW / 2) * (srcH / 2);
        int dstYSize = dstW * dstH;
        int dstCSize = (dstW / 2) * (dstH / 2);
        // YV12: Y, then V, then U.  I420: Y, then U, then V.
        plane(src, 0, srcW, cropW, cropH, out, 0, dstW, dstH, rot);
        plane(src, srcYSize + srcCSize, srcW / 2, cropW / 2, cropH / 2, out, dstYSize, dstW / 2, dstH / 2, rot);
        plane(src, srcYSize, srcW / 2, cropW / 2, cropH / 2, out, dstYSize + dstCSize, dstW / 2, dstH / 2, rot);
        if (inPlace) {
            System.arraycopy(out, 0, dst, 0, Math.min(dstSize, dst.length));
        }
    }

    private static void plane(byte[] src, int srcOff, int srcStride, int w, int h,
                              byte[] dst, int dstOff, int dstW, int dstH, int rot) {
        boolean turned = rot == 90 || rot == 270;
        int rotW = turned ? h : w;
        int rotH = turned ? w : h;
        if (rotW <= 0 || rotH <= 0) {
            return;
        }
        for (int y = 0; y < dstH; y++) {
            int ry = y * rotH / dstH;
            for (int x = 0; x < dstW; x++) {
                int rx = x * rotW / dstW;
                int sx;
                int sy;
                switch (rot) {
                    case 90:
                        sx = ry;
                        sy = h - 1 - rx;
                        break;
                    case 180:
                        sx = w - 1 - rx;
                        sy = h - 1 - ry;
                        break;
                    case 270:
                        sx = w - 1 - ry;
                        sy = rx;
                        break;
                    default:
                        sx = rx;
                        sy = ry;
                        break;
                }
                int si = srcOff + sy * srcStride + sx;
                int di = dstOff + y * dstW + x;
                if (si < src.length && di < dst.length) {
                    dst[di] = src[si];
                }
            }
        }
    }
}
