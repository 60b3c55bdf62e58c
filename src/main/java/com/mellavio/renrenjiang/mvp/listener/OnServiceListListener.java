package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ServiceBean;

import java.util.List;

/**
 * Service list results: a refreshed first page and further pages arrive separately, each with its
 * own failure; search and share-content requests report on their own callbacks.
 */
public interface OnServiceListListener {
    void onRefreshFailed(String error);
    void onLoadMoreFailed(String error);
    void onSearchSuccess(List<ServiceBean> serviceBeans);
    void onSearchFailed(String message);
    void onActionSuccess(String message);
    void onActionFailed(String message);
    void onLoadMoreSuccess(List<ServiceBean> serviceBeans);
    void onRefreshSuccess(List<ServiceBean> serviceBeans);
}
