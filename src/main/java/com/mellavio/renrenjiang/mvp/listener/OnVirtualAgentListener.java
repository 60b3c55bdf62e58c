/*
 * Delivers a VirtualAgentBean together with a flag saying whether loading it succeeded.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;

/**
 * 获取代理人信息
 */

public interface OnVirtualAgentListener {
    void onAgentLoaded(boolean isSuccess,VirtualAgentBean recordEarningsAvailableBean);
}
