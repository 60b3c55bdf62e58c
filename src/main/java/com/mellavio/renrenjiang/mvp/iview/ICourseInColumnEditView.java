package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;

/**
 * Editing the courses of a column or training camp: the course list, its loading and error
 * states, the save button and the renamed course rows.
 */
public interface ICourseInColumnEditView {
    void clearCourseSelection();

    void hideLoading();

    void setCourseAdapter(UserInfoCourseListViewAdapter courseListAdapter);

    void setSaveEnabled(boolean show);

    void setTitle(String title);

    void showCourseError(String text);

    void showLoading();

    void showWarning(String text);

    void updateCourseItem(int position, String name);

    // Only some of the screens implement the following; the others keep these empty defaults.
    default void onRequestDone() { }

    default void onRetry() { }

    default void showItem2(ItemBean itemBean) { }

    default void onDataEmpty() { }

    default void showItem(ItemBean item) { }
}
