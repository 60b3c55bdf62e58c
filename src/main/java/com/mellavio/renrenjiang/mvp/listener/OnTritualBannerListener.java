package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerServiceBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;

import java.util.List;

/**
 * 虚拟栏目业务中栏目Bannder接口回调
 */

public interface OnTritualBannerListener {
    //请求数据时
    void onBannerLoading();
    //请求结束
    void onBannerLoaded();
    //请求失败
    void onBannerFailed();
    //业务展示 轮播图片
    void onBannersLoaded(VirtualBannersBean bannersBean);
    //业务展示 判断你是否有栏目
    void onBannerColumnLoaded(boolean isSuccess, VirtualBannerColumnBean columnBean);
    //支持申请拒绝或认证状态回调
    void onBannerServiceLoaded(boolean isSuccess, VirtualBannerServiceBean columnBean);
    //预告状态回调
    void onBannerTrailerLoaded(boolean isSuccess, VirtualBannerTrailerBean bannerTrailerBean);
    //获取用户选中的老师
    void onBannerLecturersLoaded(boolean isSuccess, List<VirtualLecturerListBean.UsersBean> usersBeans);
}
