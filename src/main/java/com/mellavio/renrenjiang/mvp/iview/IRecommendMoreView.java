package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.MainHotBean;

import java.util.List;

/**
 * The "more" page of a home section: the hot list, the plain list or the ranking, each a page
 * of hot items.
 */
public interface IRecommendMoreView {
    void showMoreHot(List<MainHotBean.HotBean> list);

    void showMoreList(List<MainHotBean.HotBean> list);

    void showMoreRanking(List<MainHotBean.HotBean> dataList);
}
