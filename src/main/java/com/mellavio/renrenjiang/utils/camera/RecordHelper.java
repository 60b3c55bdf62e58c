/*
 * Static helpers for H.264 recording. They choose an AVC encoder and the YUV420 colour format it
 * supports, and compute the camera display orientation, keeping it in the shared static
 * displayOrientation. They also report the screen rotation in degrees. convertToAvcc packs an SPS
 * and PPS, each preceded by a 00 00 00 01 start code, into an AVC decoder configuration record
 * (avcC).
 */
package com.mellavio.renrenjiang.utils.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.Surface;
import android.view.WindowManager;

import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SamSeek;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class RecordHelper {

    public static final String VCODEC = "video/avc";
    public static final String ACODEC = "audio/mp4a-latm";

    /**
     * Shared by all callers and overwritten on each setCameraDisplayOrientation call. It stays 0
     * until the first call.
     */
    public static int displayOrientation = 0;

    // Returns the first AVC encoder whose name contains the given text (any AVC encoder when name is null), else def.
    private static MediaCodecInfo chooseVideoEncoder(String name, MediaCodecInfo def) {
        int nbCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < nbCodecs; i++) {
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            if (!mci.isEncoder()) {
                continue;
            }

            String[] types = mci.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                // Type names are compared case-insensitively, and each AVC encoder seen is logged
                // before the name test.
                if (types[j].equalsIgnoreCase(VCODEC)) {
                    LogUtil.logDebugMessage(String.format("vencoder %s types: %s",
                            mci.getName(), types[j]));
                    if (name == null) {
                        return mci;
                    }

                    if (mci.getName().contains(name)) {
                        return mci;
                    }
                }
            }
        }

        return def;
    }

    /**
     * Takes the first AVC encoder in MediaCodecList order. Returns 0 if none of its colour formats
     * falls in the YUV420 range.
     */
    public static int selectColorFormat() {
        MediaCodecInfo vmci = chooseVideoEncoder(null, null);

        int matchedColorFormat = 0;
        MediaCodecInfo.CodecCapabilities cc = vmci.getCapabilitiesForType(VCODEC);
        for (int i = 0; i < cc.colorFormats.length; i++) {
            int cf = cc.colorFormats[i];
            LogUtil.logDebugMessage(String.format("vencoder %s supports color fomart 0x%x(%d)", vmci.getName(), cf, cf));

            // choose YUV for h.264, prefer the bigger one.
            if (cf >= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                    && cf <= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                if (cf > matchedColorFormat) {
                    matchedColorFormat = cf;
                }
            }
        }

        for (int i = 0; i < cc.profileLevels.length; i++) {
            MediaCodecInfo.CodecProfileLevel pl = cc.profileLevels[i];
        }

        return matchedColorFormat;
    }

    /**
     * Uses the same formula as CameraHelper.getDisplayOrientation, but reads CameraInfo directly
     * and also stores the result in displayOrientation.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Starts at 90 rather than 0, so a rotation matching no case yields 90 degrees.
        int degrees = 90;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0;
                break;
            case Surface.ROTATION_90: degrees = 90;
                break;
            case Surface.ROTATION_180: degrees = 180;
                break;
            case Surface.ROTATION_270: degrees = 270;
                break;
        }

        int pca_tatoo = info.orientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example for a front camera with orientation 270 at ROTATION_0: (270 + 0) % 360 =
            // 270, then (360 - 270) % 360 = 90.
            displayOrientation = (pca_tatoo + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360; // compensate the mirror
        } else {
            displayOrientation = (pca_tatoo - degrees + 360) % 360;
        }

        // Failures from setDisplayOrientation are swallowed, and displayOrientation keeps the
        // computed value either way.
        try {
            camera.setDisplayOrientation(displayOrientation);
        }catch (Exception e){
        }
    }

    /**
     * 获取当前屏幕的旋转角度
     */
    public static int getDisplayRotationDegrees(Activity activity) {

        // A null activity reports 0, the same as an unrotated screen.
        if (activity == null) {
            return 0;
        }
        int skew = 0;
        WindowManager wm = activity.getWindowManager();
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0: // value = 0 ,portrait
                skew = 0;
                break;
            case Surface.ROTATION_90: // value = 1,landscape
                skew = 90;
                break;
            case Surface.ROTATION_180: // value = 2
                skew = 180;
                break;
            case Surface.ROTATION_270: // value = 3
                skew = 270;
                break;
            default:
                break;
        }
        return skew;
    }

    /**
     * Expects nalu to be a start code, the SPS, a second start code and the PPS, in that order,
     * with the PPS running to the end of the array. Returns null if building the record throws.
     */
    public static byte[] convertToAvcc(byte[] nalu) {
        byte[] avcc = null;

        // The first successful pass sets avcc and ends the loop, and an exception breaks out, so
        // the body runs at most once.
        while (avcc == null) {
            if(nalu != null){
                LogUtil.logDebugMessage("nalu != null");
                SysUtil.logHexDump(nalu, nalu.length);
            }

            if(avcc == null){
                LogUtil.logDebugMessage("to get avcc");
                // Adding 4 moves past the 4-byte start code. The PPS search starts at offset 4 so
                // it skips the first start code. With start codes at 0 and 12, spsStartNalu is 4,
                // ppsStartNalu is 16, and the SPS length is 16 - 4 - 4 = 8.
                int spsStartNalu = SamSeek.indexOfBytes(
                        nalu, new byte[]{0x00, 0x00, 0x00, 0x01},0 ) + 4;
                int ppsStartNalu = SamSeek.indexOfBytes(
                        nalu, new byte[]{0x00, 0x00, 0x00, 0x01},4 ) + 4;
                try {
                    ByteArrayOutputStream bout = new ByteArrayOutputStream();
                    DataOutputStream dout = new DataOutputStream(bout);
                    dout.writeByte(0x01); //Configuration Version needs to be 1
                    // spsStartNalu points at the SPS NAL header byte, so offsets +1 to +3 are the
                    // profile, the constraint flags and the level that avcC copies.
                    dout.writeByte(nalu[spsStartNalu + 1]); //First byte of SPS
                    dout.writeByte(nalu[spsStartNalu + 2]); //Second byte of SPS
                    dout.writeByte(nalu[spsStartNalu + 3]); //Third byte of SPS
                    // 0xff sets the reserved bits and a NAL length field of 4 bytes. 0xe1 sets the
                    // reserved bits and a count of one SPS.
                    dout.writeByte(0xff);
                    dout.writeByte(0xe1);

                    // DataOutputStream writes the length as a big-endian 16-bit value, so only
                    // lengths up to 65535 fit.
                    dout.writeShort(ppsStartNalu -4 - spsStartNalu); //SPS Length

                    dout.write(nalu,spsStartNalu,ppsStartNalu -4 - spsStartNalu); //SPS

                    dout.writeByte(0x01); //Number of PPS

                    dout.writeShort(nalu.length - ppsStartNalu); //PPS Length

                    dout.write(nalu,ppsStartNalu,nalu.length - ppsStartNalu); //PPS

                    dout.flush();

                    avcc = bout.toByteArray();

                    // Close failures are ignored because the bytes have already been copied into
                    // avcc.
                    try {
                        dout.close();
                    }catch (Exception e) {
                    }
                    try {
                        bout.close();
                    }catch (Exception e) {
                    }

                    if(avcc != null){
                        SysUtil.logHexDumpWithPrefix(avcc, avcc.length, "avcc != null");
                    }
                } catch (Exception e) {
                    // A buffer without the expected layout, for example one whose offsets run past
                    // the array end, ends up here and the method returns null.
                    e.printStackTrace();
                    break;
                }
            }
        }

        return avcc;
    }
}
