/*
 * Flattens a nested properties map into an image-processing URL string. The map's "url" value is
 * taken as the prefix, and each non-null entry of the "info" map is appended as key_value followed
 * by a comma. Under "watermark", each map in the "image" list and then each map in the "text" list
 * becomes a "/watermark," segment of key_value pairs. The two convenience overloads only fix the
 * type and hasText arguments.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WatermarkUtils {

    /**
     * Builds the URL from the given map without the hasText flag.
     */
    public static String buildUrl(Map<String, Object> properties) {
        return buildWatermarkedUrl(properties, 0, false);
    }

    /**
     * Passes the given type through with hasText false.
     */
    public static String buildUrlOfType(Map<String, Object> properties, int type) {
        return buildWatermarkedUrl(properties, type, false);
    }

    // 构造水印后的 URL
    public static String buildWatermarkedUrl(Map<String, Object> properties, int type, boolean hasText) {
        // type is only printed, and the URL is built the same way for any value.
        System.out.println("type: " + type);

        // A null map is treated as an empty one, so no keys are found.
        Map<String, Object> props = properties != null ? properties : new HashMap<>();
        // A missing url becomes an empty prefix, and a non-String value would throw
        // ClassCastException here.
        String url = (String) props.get("url");
        if (url == null) url = "";

        Map<String, Object> infoMap = (Map<String, Object>) props.get("info");
        if (infoMap != null) {
            for (Map.Entry<String, Object> entry : infoMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value != null) {
                    // Each pair ends with a comma; for example, info {m=lfit, w=750} adds
                    // "m_lfit,w_750," in HashMap order.
                    url += key + "_" + value + ",";
                }
            }
        }

        // Image and text segments are collected separately, so all image watermarks come before
        // all text watermarks in the URL.
        StringBuilder imageUrl = new StringBuilder();
        StringBuilder textUrl = new StringBuilder();

        Map<String, Object> watermarkMap = (Map<String, Object>) props.get("watermark");
        if (watermarkMap != null) {
            // 添加图片水印
            List<Map<String, Object>> imageList = (List<Map<String, Object>>) watermarkMap.get("image");
            if (imageList != null && !imageList.isEmpty()) {
                for (Map<String, Object> map : imageList) {
                    // Each list entry starts a new segment, and null values are skipped; {g=north,
                    // x=182} gives "/watermark,g_north,x_182," with pairs in map iteration order.
                    imageUrl.append("/watermark,");
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value != null) {
                            imageUrl.append(key).append("_").append(value).append(",");
                        }
                    }
                }
            }

            // 添加文字水印
            List<Map<String, Object>> textList = (List<Map<String, Object>>) watermarkMap.get("text");
            if (textList != null && !textList.isEmpty()) {
                for (Map<String, Object> map : textList) {
                    textUrl.append("/watermark,");
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value != null) {
                            textUrl.append(key).append("_").append(value).append(",");
                        }
                    }
                }
            }

            // 合并最终 URL
            url = url + imageUrl.toString() + textUrl.toString();
        }

        return url;
    }
}
