package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;

import java.util.List;

/**
 * One page of orders: its list pages, the confirm dialog, page changes, messages and the load
 * states.
 */
public interface OrderView {
    void appendItems(List<? extends ItemBean> items);

    void dismissDialog();

    void notifyPageNum(int pageNum);

    void onDataChanged();

    void onLoadComplete();

    void onLoadStart();

    void setItems(List<? extends ItemBean> items);

    void showDialog(String title, String content);

    void showErrorMessage(String errorMessage);
}
