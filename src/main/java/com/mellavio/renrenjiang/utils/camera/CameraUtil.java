/*
 * Writes camera and encoder capabilities to the debug log. logCameraParameters runs five steps in
 * order: frame rates, fps ranges, preview sizes and preview formats from the given parameters,
 * then encoder colour formats, which ignore the parameters and query MediaCodecList.
 * findEncoderColorFormats first logs the size and rate limits of every H.264 encoder. It then
 * returns the colour-format list of the first encoder type containing "avc", or an empty array.
 */
package com.mellavio.renrenjiang.utils.camera;

import android.hardware.Camera;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Range;

import com.mellavio.renrenjiang.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

public class CameraUtil {

    /**
     * The last step walks every codec on the device, so each call does a full MediaCodecList scan
     * besides the parameter reads.
     */
    public static void logCameraParameters(Camera.Parameters parameters) {
        logPreviewFrameRates(parameters);
        logPreviewFpsRanges(parameters);
        logPreviewSizes(parameters);
        logPreviewFormats(parameters);
        logHardwareColorFormats();
    }

    public static void logPreviewFormats(Camera.Parameters parameters) {
        for (Integer i : parameters.getSupportedPreviewFormats()) {
            LogUtil.logDebugMessage("后摄像头支持previewFormat = " + i);
        }
    }

    public static void logPreviewFrameRates(Camera.Parameters parameters) {
        for (Integer sr : parameters.getSupportedPreviewFrameRates()){
            LogUtil.logDebugMessage("SupportedPreviewFrameRate = " + sr);
        }
    }

    public static void logPreviewSizes(Camera.Parameters parameters) {
        for (Camera.Size size : parameters.getSupportedPreviewSizes()){
            LogUtil.logDebugMessage("后摄像头支持previewsize = " + size.width + "," + size.height);
        }
    }

    /**
     * Each array holds a minimum and a maximum preview rate, which the Camera API scales by 1000,
     * so a range prints like [15000, 30000].
     */
    public static void logPreviewFpsRanges(Camera.Parameters parameters) {
        List<int[]> fpsList	= parameters.getSupportedPreviewFpsRange();
        for (int[] sr : fpsList){
            LogUtil.logDebugMessage("supported range:" + Arrays.toString(sr));
        }
    }

    /**
     * 看下自己的硬件编码器支持什么颜色格式
     */
    public static void logHardwareColorFormats() {
        int[] colorFormats = findEncoderColorFormats();
        LogUtil.logDebugMessage("硬编码支持的像素格式 = " + Arrays.toString(colorFormats));
    }

    /**
     * Logs width and height ranges, frame-rate range and width alignment for every encoder that
     * lists video/avc.
     */
    private static void logH264EncoderInfo(){
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo mediaCodecInfo = null;
            try {
                mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);

                if (!mediaCodecInfo.isEncoder()) {
                    continue;
                }
                String[] types = mediaCodecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    // This is an exact, case-insensitive match on the type, whereas
                    // findEncoderColorFormats accepts any type containing "avc".
                    if ("video/avc".equalsIgnoreCase(types[j])) {

                        MediaCodecInfo.CodecCapabilities codecCapabilities =
                                mediaCodecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);

                        // VideoCapabilities and Range need API 21, so on older releases matching
                        // encoders are found but nothing is logged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            MediaCodecInfo.VideoCapabilities videoCapabilities =
                                    codecCapabilities.getVideoCapabilities();
                            Range<Integer> supportedFrameRates = videoCapabilities.getSupportedFrameRates();

                            Range<Integer> widths = videoCapabilities.getSupportedWidths();
                            Range<Integer> height = videoCapabilities.getSupportedHeights();
                            int widthAlignment = videoCapabilities.getWidthAlignment();

                            LogUtil.logDebugMessage("H.264Encoder  Found encoder with\n" + widths.toString() + " x " + height.toString() + " @ " + supportedFrameRates.toString() +
                                    " fps aligned to " + widthAlignment
                                    + "\n , widths.getUpper=> " + widths.getUpper() + " widths.getLower=> " + widths.getLower()
                                    + " , height.getUpper=> " + height.getUpper() + " , height.getLower=> " + height.getLower());
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while querying one codec skips it silently, and the scan goes on
                // with the next index.
                continue;
            }
        }
    }

    /**
     * Checks encoders in MediaCodecList order and returns the first non-null colorFormats array,
     * so a later encoder's formats are never reported even if they differ.
     */
    private static int[] findEncoderColorFormats() {
        /**
         *
         * we search colorformat by mime-type, but still donot know which exact encoder will be
         * used with condition name(such as OMX.google)
         */
        logH264EncoderInfo();
        int numCodecs	= MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = null;
            try {
                codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder()) {
                    continue;
                }

                String [] types = codecInfo.getSupportedTypes();
                //NOTE: maybe there are multi-codecinfo with the same mime-type, we choose the first one, so..
                for (String type : types) {
                    LogUtil.logDebugMessage("codec type = " + type);
                    // Lower-casing before contains lets "video/avc" or any other type with "avc"
                    // in it match. Null type entries are skipped.
                    if (type != null && type.toLowerCase().contains("avc")) {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
                        LogUtil.logDebugMessage("colorFormats = " + Arrays.toString(capabilities.colorFormats));
                        // A null array does not end the search; later types and codecs are still
                        // tried.
                        if(capabilities.colorFormats != null){
                            return  capabilities.colorFormats;
                        }
                    }

                }
            } catch (Exception e) {
                // Unlike logH264EncoderInfo, a failing codec's stack trace is printed before the
                // loop moves on.
                e.printStackTrace();
            }
        }

        // Returns an empty array rather than null, so the caller's Arrays.toString prints "[]".
        return new int[]{};
    }
}
