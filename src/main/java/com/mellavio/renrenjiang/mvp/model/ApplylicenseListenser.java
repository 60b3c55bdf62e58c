/*
 * Callback pair for license uploads; ApplyLicenseMoldel passes the raw reply body to
 * onUploadSuccess.
 */
package com.mellavio.renrenjiang.mvp.model;

public interface ApplylicenseListenser {
    void onUploadSuccess(String str);
    void onUploadError(String error);
}
