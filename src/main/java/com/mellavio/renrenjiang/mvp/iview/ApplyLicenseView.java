/*
 * View contract that shows a license bean or an error with a status, and reports the current
 * status.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ApplylicenseBean;

public interface ApplyLicenseView {
    void showLicense(ApplylicenseBean licenseBean);
    void showLicenseError(String licenseBean,int status);
    int getLicenseStatus();
}
