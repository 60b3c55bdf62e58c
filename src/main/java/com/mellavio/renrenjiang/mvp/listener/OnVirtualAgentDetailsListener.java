package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualAgentHeadBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentItemBean;

import java.util.List;

/**
 * 虚拟邀请代理人详情回调
 */

public interface OnVirtualAgentDetailsListener {
    //头部信息
void onAgentHeadLoaded(VirtualAgentHeadBean headBean);
    //item列表数据
    void onAgentItemsLoaded(boolean isSuccess, List<VirtualAgentItemBean> virtualAgentItemBeanList);
}
