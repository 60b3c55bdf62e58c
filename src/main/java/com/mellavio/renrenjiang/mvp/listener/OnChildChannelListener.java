/*
 * Receives the child-channel data in five separate callbacks: the banners bean, then four lists of
 * ChildChannelTrailerBean.TrailersBean for hot, recommended, plans and service libs. No order
 * among them is declared.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ChildChannelTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;

import java.util.List;

public interface OnChildChannelListener {
    void onBannersLoaded(VirtualBannersBean virtualBannersBean);
    void onHotTrailersLoaded(List<ChildChannelTrailerBean.TrailersBean> hotTrailers);
    void onRecommendTrailersLoaded(List<ChildChannelTrailerBean.TrailersBean> recommendTrailers);
    void onPlansLoaded(List<ChildChannelTrailerBean.TrailersBean> plans);
    void onServiceLibsLoaded(List<ChildChannelTrailerBean.TrailersBean> serviceLibs);
}
