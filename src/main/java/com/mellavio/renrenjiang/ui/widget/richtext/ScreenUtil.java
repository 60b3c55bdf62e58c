/*
 * Reads the display metrics of the context's resources to give screen size in pixels and to
 * convert dp to pixels.
 */
package com.mellavio.renrenjiang.ui.widget.richtext;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion for the rich editor.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Adds 0.5 before truncating, so it rounds to the nearest pixel: 15dp at density 2.75 is
     * 41.25, plus 0.5 is 41.75, giving 41.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
