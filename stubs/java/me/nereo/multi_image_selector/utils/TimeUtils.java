// Stand-in for the app's copy of multi_image_selector's utils.TimeUtils (the library is not served).
package me.nereo.multi_image_selector.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats server timestamps, which count seconds. */
public class TimeUtils {
    /** "yyyy-MM-dd". */
    public static String formatPhotoDate(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTime(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
