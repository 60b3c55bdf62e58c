/*
 * Rearranges YUV 4:2:0 frames, choosing a layout from MediaCodec colour-format constants. Each
 * helper copies the width*height Y bytes unchanged and moves only the chroma bytes after them, so
 * dst must hold at least width*height*3/2 bytes. Formats not listed are copied whole with
 * src.length, so dst must then be at least as long as src.
 */
package com.mellavio.renrenjiang.utils.camera;

import android.media.MediaCodecInfo;

public class YuvUtil {
    /**
     * Semi-planar and packed-planar input only has adjacent chroma bytes swapped and stays
     * interleaved. Planar input is read as interleaved pairs and split into two planes.
     */
    public static void convertToI420(byte[] src, byte[] dst, int fmt, int width, int height) {
        if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
            swapAdjacentUvPairs(src, dst, width, height);

        } else if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            deinterleaveUv(src, dst, width, height);

        } else if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar) {
            swapAdjacentUvPairs(src, dst, width, height);
        } else  {
            System.arraycopy(src, 0, dst, 0, src.length);
        }
    }

    /**
     * Planar output swaps the two quarter-size chroma planes. Semi-planar and packed-planar output
     * interleaves the planes, V byte first.
     */
    public static void convertFromI420(byte[] src, byte[] dst, int fmt, int width, int height) {
        if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            swapUvPlanar(src, dst, width, height);

        } else if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar) {
            swapUvInterleaved(src, dst, width, height);
        } else if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
            swapUvInterleaved(src, dst, width, height);
        } else {
            System.arraycopy(src, 0, dst, 0, src.length);
        }
    }

    /**
     * For a 4x4 frame (area 16), U sits at 16..19 and V at 20..23. The output from 16 on is V0 U0
     * V1 U1 and so on.
     */
    private static byte[] swapUvInterleaved(byte[] src, byte[] dst, int width, int height) {
        int area = width * height;
        System.arraycopy(src, 0, dst, 0, area);
        for (int i = 0; i < (area / 4); i++) {
            int uIndex = area + i;
            int vIndex = uIndex + (area / 4);
            dst[area + 2 * i] = src[vIndex];
            dst[area + 2 * i +1] = src[uIndex];
        }
        return dst;
    }

    /**
     * For a 4x4 frame, src bytes 16..19 go to 20..23 and src bytes 20..23 go to 16..19.
     */
    public static byte[] swapUvPlanar(byte[] src, byte[] dst, int width, int height) {
        int area = width * height;
        System.arraycopy(src, 0, dst, 0, area);
        System.arraycopy(src, area, dst, area + (area / 4), area / 4);
        System.arraycopy(src, area + (area / 4), dst, area, area / 4);

        return dst;

    }

    /**
     * Returns with dst untouched if either array is null. The two passes step through chroma
     * pairs: the first puts each even source byte at the odd slot, the second puts each odd source
     * byte at the even slot. The pairs end up swapped, as in swapAdjacentUvPairs.
     */
    public static void copyUvInterleaved(byte[] src, byte[] dst, int width, int height){
        if(src == null || dst == null){
            return;
        }

        int area = width * height;
        System.arraycopy(src, 0, dst, 0, area);

        for (int i = 0; i < (area / 2); i = i + 2) {
            int uIndex = area + i;
            dst[area + i + 1] = src[uIndex];
        }

        for (int i = 0; i < (area / 2); i = i + 2) {
            int uIndex = area + i;
            int vIndex = uIndex + 1;
            dst[area + i] = src[vIndex];
        }
    }

    /**
     * For pair i, the second byte goes to the first chroma plane and the first byte to the second
     * plane. For example, i = 0 reads src[area + 1] into dst[area] and src[area] into dst[area +
     * area/4].
     */
    private static void deinterleaveUv(byte[] src, byte[] dst, int width, int height) {
        int area = width * height;
        System.arraycopy(src, 0, dst, 0, area);
        for (int i = 0; i < (area / 4); i++) {
            int uIndex = area + i;
            int vIndex = uIndex + (area / 4);
            int srcIndex = area + 2 * i;
            dst[uIndex] = src[srcIndex + 1];  // Cb
            dst[vIndex] = src[srcIndex];      // Cr
        }
    }

    /**
     * src and dst must be different arrays. If they were the same, the second write would read the
     * byte the first write just replaced.
     */
    private static void swapAdjacentUvPairs(byte[] src, byte[] dst, int width, int height) {
        int area = width * height;
        System.arraycopy(src, 0, dst, 0, area);
        for (int i = 0; i < (area / 4); i++) {
            int uIndex = area + 2 * i;
            int vIndex = uIndex + 1;
            dst[uIndex] = src[vIndex];
            dst[vIndex] = src[uIndex];
        }
    }
}
