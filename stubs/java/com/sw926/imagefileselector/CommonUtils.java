// Stand-in for ImageFileSelector's CommonUtils (the sw926 ImageFileSelector library is not served).
package com.sw926.imagefileselector;

import android.os.Build;

public class CommonUtils {
    /** Android 13 or later, where reading images takes READ_MEDIA_IMAGES instead of storage access. */
    public static final boolean IS_TIRAMISU = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
}
