package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;

import java.util.List;

/**
 * The channel pager page: its banner tabs, channel items, list pages and their empty and error
 * states.
 */
public interface MainPagerView {
    void appendItems(List<? extends ItemBean> models);

    void finishRefresh();

    void onDataEmpty();

    void showEmpty();

    void showItems(List<? extends ItemBean> models);

    void showPagerError(String error);

    void showPagerItems(List<? extends ItemBean> models);

    void showPagerTabs(List<String> bannerImgUrls);

    void showPagerTip(String description);
}
