/*
 * Fetches a channel's item pages through a channel model and passes each result to a ChannelView.
 * It keeps the current page number: the first-page load resets it to 1, and the next-page load
 * advances it. Every finished or failed load ends with finishRefresh so the view closes its
 * indicators.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.ChannelView;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.ChannelModelImpl;
import com.mellavio.renrenjiang.mvp.model.IChannelModel;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import java.util.List;

public class OldChannelPresent extends BasePresenter implements OnListLoadFinishedListener{
    private IChannelModel model;
    private ChannelView view;
    /**
     * Page 1 after a first-page load; a failed next-page load steps it back, so a failed request
     * for page 3 leaves 2 and the next call asks for 3 again.
     */
    private int page;


    public OldChannelPresent(ChannelView view) {
        attachView(view);
        this.view= (ChannelView) getView();
        model = new ChannelModelImpl();
    }

    @Override
    public void onRefreshFinished(List<? extends ItemBean> items) {
        view.appendItems(items);
        view.finishRefresh();
    }

    @Override
    public void onLoadMoreFinished(List<? extends ItemBean> items) {
        view.showItems(items);
        view.finishRefresh();

    }

    @Override
    public void onLoadFailed(String msg) {
        // A failed loadNextPage gives back its page so the next one asks for it again.
        if (page > 1) page--;
        view.showErrorMessage(msg);
        view.finishRefresh();
    }

    @Override
    public void onListLoaded(List<? extends ItemBean> items) {

    }

    public void loadNextPage(int channelId){
        // For a non-positive channel id nothing is requested and the page does not move, because
        // the increment sits inside the call.
        if (channelId>0)
        model.loadChannels(channelId, ++page,this);
    }

    public void loadFirstPage(int channelId){
        // The page is reset even when no request is sent, and the first-page request itself
        // carries no page number.
        page=1;
        if (channelId>0)
        model.loadChannelPage(channelId,this);
    }
}
