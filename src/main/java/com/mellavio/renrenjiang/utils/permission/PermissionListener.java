package com.mellavio.renrenjiang.utils.permission;

import androidx.annotation.NonNull;

/**
 * Result of a permission request made through PermissionsUtil.
 */
public interface PermissionListener {

    /**
     * Every requested permission was granted.
     */
    void permissionGranted(@NonNull String[] permission);

    /**
     * At least one requested permission was refused.
     */
    void permissionDenied(@NonNull String[] permission);
}
