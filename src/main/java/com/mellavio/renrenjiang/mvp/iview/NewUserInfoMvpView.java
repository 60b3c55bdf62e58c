package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;

import java.util.List;

/**
 * A lecturer's homepage: the lecturer and the follow state (with the follow red envelope), and its
 * sections: upcoming, recent and live courses, columns, services, short videos and series, posts
 * and private teaching.
 */
public interface NewUserInfoMvpView {
    void showUserInfo(UserItemBean userItemBean);

    void showLecturerInfo(ShowBean show);

    void showFollowState(boolean followed);

    void showFollowRedEnvelope();

    void showFollowRedEnvelopeDialog();

    void onUpcomingActivities(List<MyTrailerListBean.ActivitiesBean> upcomingActivities);

    void onRecentActivities(List<MyTrailerListBean.ActivitiesBean> recentActivities);

    void onLiveActivities(List<MyTrailerListBean.ActivitiesBean> liveActivities);

    void onColumns(List<ColumnBean.ColumnsBean> columns);

    void onServices(List<ServiceBean> services);

    void onShortVideos(List<ShortVideoBean> shortVideos);

    void onShortVideoSeries(List<ShortVideoSeriesBean.ListBean> shortVideoSeries);

    void onDynamics(List<DynamicListBean> dynamics);

    void onPrivateTeachers(List<MyPrivateTeaBean.ListBean> privateTeachers);

    /**
     * The section tabs are rebuilt from the sections loaded so far.
     */
    void refreshTabs();

    void onItemLoaded(ItemBean item);

    void onLoadFinished();

    void onLoadFailed();

    void onNoData();

    void onRefreshDone();
}
