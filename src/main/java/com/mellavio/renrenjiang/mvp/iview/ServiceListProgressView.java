package com.mellavio.renrenjiang.mvp.iview;

import android.content.Intent;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.adapter.CenterServiceListAdapter;

import java.util.List;

/**
 * The lecturer's service list: its adapter and pages, loading states, sharing and
 * opening a service.
 */
public interface ServiceListProgressView {
    void appendData(List listItems);

    void hideLoading();

    void onItemSelected(ItemBean itemBean);

    void onNoAction();

    void onRequestFinished();

    void refreshData(List listItems);

    void setListAdapter(CenterServiceListAdapter adapter);

    void setTitle(String title);

    void setWindowAlpha(float alpha);


    void showLoading();

    void showSharePanel(ItemBean itemBean);

    void startIntent(Intent intent);
}
