// Stand-in for AdPlayBanner's util.OsUtil (the ryane AdPlayBanner library is not served).
package com.ryane.banner.util;

import android.content.res.Resources;

public class OsUtil {
    /** Density-independent pixels to pixels on this device's screen, rounded. */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
