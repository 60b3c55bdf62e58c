package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;

import java.util.List;

/**
 * Short-video screens fed by RecommendedShortVideoPresenter: pages of videos, the recommended
 * (series) list, the shared cached list, the results of likes and comments, and load errors.
 */
public interface RecommendedShortVideoView {
    /**
     * A page of videos; null when the request brought no body.
     */
    void showVideoPage(ShortVideoPageBean shortVideoPageBean);

    void showRecommendedVideos(List<ShortVideoBean> videos);

    /**
     * The presenters' shared cache, shown without a request.
     */
    void showCachedVideos(List<ShortVideoBean> videos);

    /**
     * A comment on the video was accepted.
     */
    void onVideoDeleted();

    void onError();

    void confirmLikeSuccess();

    void cancelLikeSuccess();
}
