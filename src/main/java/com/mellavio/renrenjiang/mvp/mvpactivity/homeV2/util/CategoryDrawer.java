/*
 * Builds an image-processing URL that stacks category names as text watermarks on a fixed poster
 * background. buildWatermarkUrl fills a nested map with a base URL, an info map of resize pairs
 * and a watermark map holding an empty image list and a list of text entries. It then passes that
 * map to WatermarkUtils.buildWatermarkedUrl, which flattens it into URL segments. Each category is
 * cut into 20-character chunks, and each chunk becomes one text entry placed 50 px below the
 * previous one. uploadPoster stands apart from this path: it waits one second and returns an
 * UploadResult with a timestamped URL.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CategoryDrawer {

    private static final Executor executor = Executors.newSingleThreadExecutor();

    // --- Base64 编码 ---
    private String encodeBase64(String text) {
        // NO_WRAP keeps the output on one line, and the character swaps plus padding removal make
        // it URL-safe for use inside a comma-separated path segment; for example "ab" encodes to
        // "YWI=" and is returned as "YWI".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                .replace('+', '-')
                .replace('/', '_')
                .replaceAll("=", "");
    }

    // --- 切分字符串 ---
    private List<String> splitText(String str, int chunkSize) {
        List<String> chunks = new ArrayList<>();
        // A null or empty category yields no chunks, so it adds no text entry and does not move
        // yOffset.
        if (str == null || str.isEmpty()) {
            return chunks;
        }
        int length = str.length();
        // Each step takes the next chunkSize characters and the last chunk may be shorter; for a
        // 45-character string and chunkSize 20 the ranges are [0,20), [20,40) and [40,45).
        for (int start = 0; start < length; start += chunkSize) {
            int end = Math.min(start + chunkSize, length);
            chunks.add(str.substring(start, end));
        }
        return chunks;
    }

    // --- 模拟上传 ---
    private UploadResult uploadPoster(String posterUrl) {
        try {
            // If the wait is interrupted, the stack trace is printed and a result is still
            // returned.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        UploadResult result = new UploadResult();
        // The current time in milliseconds makes the file name differ between calls made in
        // different milliseconds.
        result.url = "https://uploaded-category-poster.example.com/" + System.currentTimeMillis() + ".jpg";
        return result;
    }

    // --- 构造水印 URL ---
    public String buildWatermarkUrl(List<String> categories) {
        Map<String, Object> properties = new HashMap<>();
        // The base URL ends with a comma, so the info pairs appended by WatermarkUtils continue
        // the same resize step.
        properties.put("url", "https://cdn.app.example/teacher_center/website/icon_teacher_category_poster.jpg?x-oss-process=image/auto-orient,1/resize,m_fill,");

        // Each info entry is written as key_value, and the HashMap decides the order of the pairs.
        Map<String, Object> info = new HashMap<>();
        info.put("m", "lfit");
        info.put("w", 750);
        info.put("limit", 0);
        info.put("P", 100);
        properties.put("info", info);

        Map<String, Object> watermark = new HashMap<>();
        // WatermarkUtils skips an empty image list, so only text segments follow the info pairs.
        watermark.put("image", new ArrayList<>());
        List<Map<String, Object>> textList = new ArrayList<>();
        watermark.put("text", textList);
        properties.put("watermark", watermark);

        // The first line sits 130 px from the top and each chunk adds 50 px, so a 45-character
        // category fills y 130, 180 and 230.
        int yOffset = 130;
        int yOffsetLimit = 3200;

        for (String text : categories) {
            List<String> texts = splitText(text, 20);
            for (String t : texts) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "ZmFuZ3poZW5naGVpdGk");
                map.put("text", encodeBase64(t));
                map.put("size", 28);
                map.put("color", "000000");
                map.put("g", "north");
                map.put("x", 50);
                map.put("y", yOffset);
                textList.add(map);
                yOffset += 50;
                // This break exits only the chunk loop of the current category.
                if (yOffset > 4500) break;
            }
            // The limit is checked only after a whole category is written, so a category that
            // starts below 3200 is still laid out in full, up to the 4500 cap.
            if (yOffset > yOffsetLimit) break;
            System.out.println("texts: " + texts);
        }

        // The result is the base URL, then the info pairs, then one "/watermark," segment per text
        // entry.
        String url = WatermarkUtils.buildWatermarkedUrl(properties, 0, true);
        System.out.println("url: " + url);
        return url;
    }

    // --- UploadResult 类 ---
    public static class UploadResult {
        /**
         * Filled by uploadPoster with the generated poster URL.
         */
        public String url;
    }
}
