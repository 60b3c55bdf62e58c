/*
 * Main pager data contract: banners go to an item listener, while user items, numbered list pages
 * and channels go to list listeners, and loadPagerInfo takes no listener at all.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;

public interface IMainPagerModel extends BaseModel {
    void loadBanners(OnItemLoadFinishedListener listener);

    void loadUserItems(OnListLoadFinishedListener listener);

    void loadListPage(int page, OnListLoadFinishedListener listener);

    void loadPagerInfo();

    void loadChannels(OnListLoadFinishedListener listener);
}
