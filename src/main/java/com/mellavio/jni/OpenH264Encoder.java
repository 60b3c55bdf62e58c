/*
 * Statically bridges to a native H.264 encoder that takes 1280x720 frames and produces 320x568
 * video. encodeRawData clears isEncodingFinished and hands the frame and a one-character mode to
 * native code. onFrameEncoded records the timestamp and sets the flag, after which
 * tryGetEncodedData copies encodedDataSize bytes from the array kept by allocEncodedBuffer.
 * initEncoder must run first, since it creates the SamMediaFrame that gets filled.
 */
package com.mellavio.jni;

import android.graphics.ImageFormat;

import com.mellavio.renrenjiang.model.bean.SamMediaFrame;

public class OpenH264Encoder {
    /**
     * Indexed by IDREncodedDataMode ordinal, so VCL maps to 'V', NON_VCL to 'N' and ALL to 'A';
     * reordering the enum changes this mapping.
     */
    private static final char[] IDR_ENCODED_DATA_MODES = new char[]{'V', 'N', 'A'};
    public static final int PREFERRED_INPUT_IMAGE_WIDTH = 1280;
    public static final int PREFERRED_INPUT_IMAGE_HEIGHT = 720;
    public static final int PREFERRED_OUTPUT_VIDEO_WIDTH = 320;
    public static final int PREFERRED_OUTPUT_VIDEO_HEIGHT = 568;
    public static final int PREFERRED_INPUT_IMAGE_FORMAT = ImageFormat.YV12;
    /**
     * 1280 * 720 * 3 / 2 = 1382400 bytes, one 4:2:0 frame at the preferred input size.
     */
    public static final int INPUT_FRAME_SIZE = PREFERRED_INPUT_IMAGE_WIDTH * PREFERRED_INPUT_IMAGE_HEIGHT * 3 / 2;

    private static int encodedDataSize = 0;
    private static long encodedDataPtsMillis = 0;
    private static byte[] encodedData;
    private static byte[] encodedNonVCLData;
    private static int encodedNonVCLDataSize = 0;
    private static boolean isEncodingFinished = false;
    private static boolean h264EncoderInited = false;
    private static SamMediaFrame samMediaFrame = null;

    /**
     * Records the requested size and grows the shared array only when it is too small, so asking
     * for 5000 and then 3000 bytes keeps the 5000-byte array with encodedDataSize 3000.
     */
    private static byte[] allocEncodedBuffer(int encodedDataSize) {
        OpenH264Encoder.encodedDataSize = encodedDataSize;
        if (encodedData == null || encodedData.length < encodedDataSize) {
            encodedData = new byte[encodedDataSize];
        }
        return encodedData;
    }

    private static native void _encodeRawData(byte[] rawData, long ptsMillis, boolean isMainThread, char idrMode);

    private static native boolean _initEncoder(int inputImageWidth, int inputImageHeight, int outputVideoWidth, int outputVideoHeight);

    private static native void _uninitEncoder();

    public static void encodeRawData(byte[] rawData, long ptsMillis, boolean isMainThread, IDREncodedDataMode idrMode) {
        if (rawData != null) {
            isEncodingFinished = false;
            long startTimeMillis = System.currentTimeMillis();
            int i = idrMode.ordinal();
            _encodeRawData(rawData, ptsMillis, isMainThread, IDR_ENCODED_DATA_MODES[i]);
        }
    }

    public static boolean initEncoder() {
        h264EncoderInited = _initEncoder(PREFERRED_INPUT_IMAGE_WIDTH, PREFERRED_INPUT_IMAGE_HEIGHT, PREFERRED_OUTPUT_VIDEO_WIDTH, PREFERRED_OUTPUT_VIDEO_HEIGHT);
        isEncodingFinished = false;
        encodedDataPtsMillis = 0;
        samMediaFrame = new SamMediaFrame();
        return h264EncoderInited;
    }

    public static boolean isH264EncoderInited() {
        return h264EncoderInited;
    }

    private static void onFrameEncoded(long ptsMillis) {
        encodedDataPtsMillis = ptsMillis;
        isEncodingFinished = true;
    }

    /**
     * Allocates a fresh array on each call and multiplies the stored milliseconds by 1000. The
     * flag stays set, so calls return the same frame until the next encodeRawData.
     */
    public static SamMediaFrame tryGetEncodedData() {
        if (isEncodingFinished) {
            samMediaFrame.data = new byte[encodedDataSize];
            System.arraycopy(encodedData, 0, samMediaFrame.data, 0, samMediaFrame.data.length);
            samMediaFrame.timestamp = (1000 * encodedDataPtsMillis);
            samMediaFrame.type = 1;
            return samMediaFrame;
        }
        return null;
    }

    public static void uninitEncoder() {
        _uninitEncoder();
        h264EncoderInited = false;
        isEncodingFinished = false;
        encodedDataPtsMillis = 0;
    }

    public enum IDREncodedDataMode {
        VCL,
        NON_VCL,
        ALL
    }
}
