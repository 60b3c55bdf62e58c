package com.mellavio.renrenjiang.mvp.iview;

import android.content.Context;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.adapter.MyTrailerListV2Adapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;

/**
 * The lecturer's trailer and column lists (the screen and its pages): adapters, refresh and
 * loading states, menus, the trailer status, the video of a trailer, the QR code and opening pages.
 */
public interface MyTrailerListView {
    void bindColumn(ColumnBean.ColumnsBean column);

    void finishTrailerRefresh();

    void hideTrailerProgress();

    void openPage(Class<?> targetClazz);

    void playVideoItem(VideoItemBean videoItem);

    void setColumnListAdapter(UserInfoColumnListViewAdapter adapter);

    void setTrailerAdapter(MyTrailerListV2Adapter adapter);

    void setTrailerLoading(boolean flag);

    void setTrailerRefreshing(boolean isRefreshing);

    void showColumnMenu(View v, ColumnBean.ColumnsBean columnsBean);

    void showEmptyTrailers();

    void showErrorMessage(String errorMessage);

    void showQrSaved(String path);

    void showTrailerDetail(MyTrailerListBean.ActivitiesBean activityBean);

    void showTrailerEmptyText(String url);

    void showTrailerError(String text);

    void showTrailerMenu(View v, MyTrailerListBean.ActivitiesBean activityBean);

    void showTrailerNotice(String text);

    void showVideoItem(VideoItemBean videoItem);

    void updateTrailerStatus(int status, int trailerId, String trailerName);

    // Only some of the screens implement the following; the others keep these empty defaults.
    default void onDataLoaded() { }

    default void reloadData() { }

    default void loadData() { }

    default void onLoadFinished() { }

    /**
     * The presenter starts screens from here; a screen that is itself a Context serves as one.
     */
    default Context getContext() {
        return this instanceof Context ? (Context) this : null;
    }
}
