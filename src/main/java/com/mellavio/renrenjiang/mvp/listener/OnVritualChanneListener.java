/*
 * Callback for channel requests: creation returns a flag with a VirtualChanneCreateBean, update
 * and state change return only a flag, and lecturer loading returns a flag with the users.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualChanneCreateBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;

import java.util.List;

/**
 * 申请频道业务
 */

public interface  OnVritualChanneListener {
    void onChannelCreated(boolean isSuccess, VirtualChanneCreateBean result);

    void onChannelUpdated(boolean isSuccess);

    void onChannelStateChanged(boolean isSuccess);

    void onChannelLecturersLoaded(boolean isSuccess, List<VirtualLecturerListBean.UsersBean> usersBeans);
}
