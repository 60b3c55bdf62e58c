package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

/**
 * The lecturer's own trailer page: errors, loading, subscribing and refreshing its trailers.
 */
public interface ITrailerSubscribeView {
    void hideTrailerLoading();

    void refreshTrailers();

    void showTrailerError(String urlPath);

    void subscribeTrailer(MyTrailerListBean.ActivitiesBean activityBean);
}
