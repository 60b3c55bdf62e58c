package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * dp and sp to pixel conversion, and the density that keeps the system "display size" setting
 * from rescaling the app's screens.
 */
public class DensityUtil {

    /**
     * For example 10dp gives 30px at density 3.0. Rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The device's own density from Android 7 on, where the user can zoom the display; the
     * current density otherwise.
     */
    public static int adjustDensityDpi(DisplayMetrics metrics, int densityDpi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DisplayMetrics.DENSITY_DEVICE_STABLE;
        }
        return densityDpi;
    }
}
