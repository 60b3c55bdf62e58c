package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.JoinClockPagerBean;

/**
 * The punch (check-in) list of a short video: a page of punches, a punch whose state changed,
 * a joined punch, and errors.
 */
public interface PunchClockDisplayView {
    void showClockPage(JoinClockPagerBean pagerBean);

    /**
     * The punch at this position changed its state on the server; the list drops it.
     */
    void setClockState(int position);

    void onAttendSuccess();

    void onError();
}
