package com.mellavio.renrenjiang.ui.widget.richtext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the rich editor and the lists: counts shown short, null-safe strings, and
 * splitting HTML around its img tags.
 */
public class StringUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    private StringUtils() {
    }

    /**
     * A count as shown under videos: below 10000 as is, otherwise in units of 万 with one
     * decimal (12345 gives "1.2万").
     */
    public static String getLikeCount(int count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return String.format(java.util.Locale.US, "%.1f万", count / 10000f);
    }

    public static String getLikeCount(long count) {
        return count > Integer.MAX_VALUE ? String.format(java.util.Locale.US, "%.1f万", count / 10000f) : getLikeCount((int) count);
    }

    /**
     * A count the server sends as text; text that is not a whole number is shown as it is, and
     * null as "0".
     */
    public static String getLikeCount(String count) {
        if (count == null || count.trim().isEmpty()) {
            return "0";
        }
        try {
            return getLikeCount(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /**
     * A price with two decimals, as the price labels show it: 9.9 gives "9.90", 0 gives "0.00".
     */
    public static String format2(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    /**
     * The string itself, or "" for null.
     */
    public static String getStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Splits HTML into the img tags and the text between them, in order; empty pieces are left
     * out. "a<img src="x"/>b" gives "a", "<img src="x"/>", "b".
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> pieces = new ArrayList<>();
        if (html == null) {
            return pieces;
        }
        Matcher matcher = IMG_TAG.matcher(html);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                pieces.add(html.substring(last, matcher.start()));
            }
            pieces.add(matcher.group());
            last = matcher.end();
        }
        if (last < html.length()) {
            pieces.add(html.substring(last));
        }
        return pieces;
    }

    /**
     * The src of an img tag, or null when it has none.
     */
    public static String getImgSrc(String imgTag) {
        if (imgTag == null) {
            return null;
        }
        Matcher matcher = IMG_SRC.matcher(imgTag);
        return matcher.find() ? matcher.group(1) : null;
    }
}
