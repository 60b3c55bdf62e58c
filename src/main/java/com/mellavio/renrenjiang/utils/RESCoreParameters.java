/*
 * Plain mutable holder for capture, encode, stream and filter settings, with public fields set
 * directly by callers. Many fields start at -1 while others default to 0 or false. The int
 * constants are powers of two in separate groups (mode, type, level and bit flags), so values can
 * be combined with OR and tested with AND. toString uses reflection to list every instance field
 * as name=value; pairs.
 */
package com.mellavio.renrenjiang.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 各种参数，包括分辨率，码率等配置项目
 *
 */
public class RESCoreParameters {
    /**
     * Values repeat across groups (MODE_SINGLE, TYPE_PRIMARY and LEVEL_LOW are all 1), so a value
     * only has meaning alongside the field it is stored in.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DUAL = 1 << 1;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 1 << 1;

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 1 << 1;
    /**
     * Flags start at bit 4, so FLAG_BIT_16 | FLAG_BIT_64 = 16 + 64 = 80 and does not collide with
     * the 1 and 2 values above.
     */
    public static final int FLAG_BIT_16 = 1 << 4;
    public static final int FLAG_BIT_32 = 1 << 5;
    public static final int FLAG_BIT_64 = 1 << 6;
    public static final int FLAG_BIT_128 = 1 << 7;

    public int cameraIndex = -1;
    public int videoWidth, videoHeight;
    public int frameRate, bitrate;
    public int audioBitrate;
    public int audioSampleRate, audioChannels;


    public int keyFrameInterval;
    public int rotation;


    public int previewHeight;
    public String outputPath;
    public boolean enableFilter = false;
    public boolean enableMirror = false;
    public int renderMode = -1;
    public int orientation = -1;
    public int minBitrate = -1;
    public int maxBitrate = -1;
    public int reconnectCount = -1;
    public int profile = -1;
    public int level = -1;
    public int codecType;
    public float zoomLevel;
    public boolean useHardwareEncoder;
    public int colorFormat;
    public int encodeMode;
    public int timeoutSeconds=-1;
    public int filterType=-1;
    public int beautyLevel=-1;
    public int skinSmoothLevel=-1;//磨皮
    public int brightnessLevel=-1;//亮度
    public int contrastLevel=-1;//对比度
    public int saturationLevel=-1;//饱和度
    public int sharpenLevel=-1; //锐度
    public int whitenLevel=-1;//美白
    public int vignetteLevel=-1;//晕影
   public int inputFormat;
   public int outputFormat;
    public int bufferCount;
    @Override
    public String toString() {
        StringBuilder returnString = new StringBuilder();
        returnString.append("ResParameter:");
        // Static constants are skipped. getDeclaredFields has no guaranteed order, so the pairs,
        // such as cameraIndex=-1; or videoWidth=0;, can appear in any sequence.
        for (Field f : RESCoreParameters.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                try {
                    // The name and '=' are appended before the read, so if get throws, the output
                    // keeps a dangling "name=" with no value or ';'.
                    returnString.append(f.getName());
                    returnString.append('=');
                    returnString.append(f.get(this));
                    returnString.append(';');
                } catch (IllegalAccessException e) {
                }
            }
        }

        return returnString.toString();
    }
}
