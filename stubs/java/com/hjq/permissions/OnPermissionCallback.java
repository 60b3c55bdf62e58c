// Stand-in for XXPermissions' OnPermissionCallback (the hjq XXPermissions library is not served).
package com.hjq.permissions;

import java.util.List;

/** Told which of the requested permissions were granted and which were denied. */
public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
