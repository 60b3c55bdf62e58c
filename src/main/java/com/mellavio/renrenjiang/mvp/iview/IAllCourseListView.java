/*
 * View contract for a course list screen showing trailer activities, an empty state and refresh
 * controls.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

public interface IAllCourseListView {

    void setTitle(String title);

    void showTrailer(MyTrailerListBean.ActivitiesBean data);

    void showEmpty();

    void setRefreshEnabled(boolean isEnabled);

    void hideRefresh();

    /**
     * No-op unless overridden, so only screens needing extra empty-data handling beside showEmpty
     * implement it.
     */
    default void onDataEmpty() {
    }
}
