/*
 * Callback for lecturer data through three separate notifications: channel income, a list of
 * lecturer users with a success flag, and a bare success flag after a lecturer state change.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;

import java.util.List;

/**
 * 虚拟老师相关信息 业务接口回调
 */

public interface OnVirtualLecturerListener {
    //收入请求回调
    void onIncomeLoaded(VirtualChannelIncomeBean recordEarningsAvailableBean);
    void onLecturersLoaded(boolean isSuccess, List<VirtualLecturerListBean.UsersBean> usersBeenList);
    void onLecturerStateChanged(boolean isSuccess);
}
