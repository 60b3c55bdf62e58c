/*
 * Callback with two outcomes: a loaded VirtualInviteAdvancedBean, or an error message string
 * instead.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualInviteAdvancedBean;

/**
 * 虚拟邀请信息
 */

public interface OnVirtualInviteListener {
    void onInviteLoaded(VirtualInviteAdvancedBean advancedBean);
    void onInviteError(String message);
}
