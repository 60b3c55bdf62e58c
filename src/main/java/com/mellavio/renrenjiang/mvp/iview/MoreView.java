package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.LecturerCenterBean;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.entity.Contacts;

/**
 * The lecturer centre: its data, the customer contacts, the virtual account, and the daily
 * figures, each shown through one of the message callbacks.
 */
public interface MoreView {
    void showLecturerCenter(LecturerCenterBean bean);

    void showContacts(Contacts contacts);

    /**
     * hasVirtual tells whether the lecturer has a virtual channel account; the bean is null when
     * not.
     */
    void showVirtualAccount(boolean hasVirtual, VirtualBean virtualBean);

    void showErrorMessage(String message);

    void showSuccessMessage(String message);

    void showWarningMessage(String message);

    void showInfoMessage(String message);
}
