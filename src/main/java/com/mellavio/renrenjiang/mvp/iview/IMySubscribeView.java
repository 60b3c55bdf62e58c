/*
 * Callbacks for a subscription page: the presenter installs one of two adapters, for subscribed
 * items or for columns, and drives refresh, enabled state, title, tip and empty display through
 * the others.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.content.Context;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.ui.adapter.MySubscribedListAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;

/**
 * One page of the user's subscriptions (courses or columns): its adapters, refresh state and
 * empty-state texts.
 */
public interface IMySubscribeView {
    void finishSubscribeRefresh();

    void onPageReady();

    void setColumnAdapter(UserInfoColumnListViewAdapter adapter);

    void setSubscribeEnabled(boolean enabled);

    void setSubscribeRefreshing(boolean refresh);

    void setSubscribedAdapter(MySubscribedListAdapter adapter);

    void showSubscribeEmpty();

    void showSubscribeItem(ItemBean itemBeanData);

    void showSubscribeTip(String message);

    void showSubscribeTitle(String message);

    /**
     * No default is given, so each implementing screen must supply its own Context.
     */
    Context getContext();
}
