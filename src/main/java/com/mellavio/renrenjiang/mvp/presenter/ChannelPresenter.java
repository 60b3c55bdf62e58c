/*
 * Shows one channel's items page by page, using IChannelModel for data and receiving its results
 * through the OnListLoadFinishedListener callbacks. initChannel reads the channel id from the
 * intent and triggers the first refresh. After that, refresh reloads the first page and loadMore
 * fetches the next one. Results replace or extend the ChannelView list, and every outcome,
 * including failure, ends the view's refresh indicator.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.ChannelView;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.ChannelModelImpl;
import com.mellavio.renrenjiang.mvp.model.IChannelModel;

import java.util.List;

public class ChannelPresenter extends BasePresenter implements OnListLoadFinishedListener {

    private ChannelView view;
    private int channelId;
    private int page;
    private IChannelModel model;

    public ChannelPresenter(ChannelView view) {
        attachView(view);
        this.view = (ChannelView) getView();
        model = new ChannelModelImpl();
    }

    @Override
    public void onListLoaded(List<? extends ItemBean> list) {}

    @Override
    public void onLoadMoreFinished(List<? extends ItemBean> list) {
        view.appendItems(list);
        view.finishRefresh();
    }

    @Override
    public void onRefreshFinished(List<? extends ItemBean> list) {
        view.showItems(list);
        view.finishRefresh();
    }

    @Override
    public void onLoadFailed(String error) {
        // A failed loadMore gives back its page so the next loadMore asks for it again.
        if (page > 1) page--;
        view.showErrorMessage(error);
        view.finishRefresh();
    }

    public void initChannel(Intent intent) {
        Bundle bundle = intent.getBundleExtra("channelData");
        // A missing id becomes -1, and every id of 0 or less makes refresh and loadMore return
        // without loading.
        channelId = bundle.getInt("channelID", -1);
        String channelName = bundle.getString("channelName", "channel");

        view.showChannelPage(channelId);
        view.setTitle(channelName);
        //加载第一页
        refresh();
    }

    public void loadMore() {
        if (channelId <= 0) return;
        // page is incremented before the request, so after a refresh (page 1) the first loadMore
        // asks for page 2.
        model.loadChannels(channelId, ++page, this);
    }

    public void refresh() {
        // page is reset before the id check, so it returns to 1 even when no load follows.
        page = 1;
        if (channelId <= 0) return;
        model.loadChannelPage(channelId, this);
    }

}
