package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ServiceBean;

import java.util.List;

/**
 * Service list results. setNextUrl passes the url of the next page, and more and refreshed lists
 * arrive separately.
 */
public interface OnServiceListListener {
    void onLoadFailed(String error);
    void onStatusChanged(String status);
    void onServiceListLoaded(List<ServiceBean> serviceList);
    void onServiceCreated(String pid);
    void setNextUrl(String nextUrl);
    void onPriceChanged(String price);
    void onMoreServicesLoaded(List<ServiceBean> services);
    void onServicesRefreshed(List<ServiceBean> serviceBeen);
}
