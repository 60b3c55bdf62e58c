/*
 * Builds a share-poster URL by overlaying a product image and a multi-line description on a fixed
 * background image. buildPosterUrl strips known host prefixes from the image URL and adds a
 * pad-resize parameter. It Base64url-encodes that path as the single image watermark at (182,
 * 182). The description is split into lines and then into 20-character chunks, each placed as a
 * text watermark 50 px apart starting at y 650. WatermarkUtils.buildWatermarkedUrl then flattens
 * the map into the final URL.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.util;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterDrawer {

    private static final Gson gson = new Gson();

    // 编码为 Base64（已替换 + / 和 =）
    private String encodeBase64(String text) {
        // The result is Base64 without line breaks, with + and / swapped for - and _ and padding
        // removed, so it can sit inside a comma-separated URL segment.
        String encoded = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return encoded.replace('+', '-').replace('/', '_').replaceAll("=", "");
    }

    // 文本切块函数
    private List<String> splitText(String str, int chunkSize) {
        List<String> chunks = new ArrayList<>();
        // A null or empty line gives no chunks, so a blank description line adds no vertical
        // space.
        if (str == null || str.isEmpty()) return chunks;
        int length = str.length();
        for (int start = 0; start < length; start += chunkSize) {
            int end = Math.min(start + chunkSize, length);
            chunks.add(str.substring(start, end));
        }
        return chunks;
    }

    /**
     * Both arguments must be non-null, because replace and split are called on them directly.
     */
    public String buildPosterUrl(String imgUrl, String posterDesc) {
        // 去掉路径前缀
        String cleanImgUrl = imgUrl.replace("https://cdn.app.example/", "")
                .replace("https://image.app.example/", "")
                .replace("http://image.app.example/", "");

        // Uses the same map layout of url, info and watermark that WatermarkUtils reads.
        Map<String, Object> properties = new HashMap<>();
        properties.put("url", "https://cdn.app.example/teacher_center/website/icon_teacher_share_poster.jpg?x-oss-process=image/auto-orient,1/resize,m_fill,");

        Map<String, Object> info = new HashMap<>();
        info.put("m", "lfit");
        info.put("w", 750);
        info.put("limit", 0);
        info.put("P", 100);
        properties.put("info", info);

        Map<String, Object> watermark = new HashMap<>();
        List<Map<String, Object>> imageList = new ArrayList<>();

        // The overlaid image is padded to 387 by 387 px on a white background, so its size does
        // not depend on the source image.
        String resizeParam = "?x-oss-process=image/resize,m_pad,w_387,h_387,color_FFFFFF";
        Map<String, Object> imageItem = new HashMap<>();
        // The resize query is appended before encoding, so the whole relative path plus parameters
        // becomes one encoded value.
        imageItem.put("image", encodeBase64(cleanImgUrl + resizeParam));
        imageItem.put("g", "north");
        imageItem.put("x", 182);
        imageItem.put("y", 182);
        imageList.add(imageItem);

        watermark.put("image", imageList);

        List<Map<String, Object>> textList = new ArrayList<>();
        watermark.put("text", textList);
        properties.put("watermark", watermark);

        // 650 sits below the image area, which spans y 182 to 569.
        int yOffset = 650;
        // The pattern splits on both LF and CRLF; for "Hi\r\nYou" the parts are "Hi" at y 650 and
        // "You" at y 700, and trailing empty lines are dropped by split.
        for (String line : posterDesc.split("\n|\r\n")) {
            // A 30-character line becomes a 20-character part and a 10-character part on
            // consecutive rows.
            List<String> parts = splitText(line, 20);
            for (String part : parts) {
                Map<String, Object> textItem = new HashMap<>();
                textItem.put("type", "ZmFuZ3poZW5naGVpdGk");
                textItem.put("text", encodeBase64(part));
                textItem.put("size", 28);
                textItem.put("color", "000000");
                textItem.put("g", "north");
                textItem.put("x", 95);
                textItem.put("y", yOffset);
                textList.add(textItem);
                yOffset += 50; // 每一行增加50像素
            }
        }

        // 使用 WatermarkUtils 来生成最终URL
        return WatermarkUtils.buildWatermarkedUrl(properties, 0, true);
    }

}
