package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;

import java.util.List;

/**
 * A course (trailer) page fed by TrailerSubscribeWatchPresenter: its lessons, the trial-watch
 * state, the gift list of a paid course and the present entry.
 */
public interface TrailerSubscribeWatchView {
    void hideGiveList();

    void onTryItFailed();

    void showActivities(List<ActivitiesBean> activities);

    void showGiveList();

    void showPresentEntry();

    void showTryIt(TryItBean tryItBean);
}
