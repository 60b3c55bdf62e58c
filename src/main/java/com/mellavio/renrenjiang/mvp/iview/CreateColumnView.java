/*
 * View contract for a form that creates or edits a column. It offers one error method per field,
 * submit and update calls carrying the entered values, a course-list adapter, visibility and
 * enable toggles, and toasts. getListView exposes the screen's ListView itself, so the presenter
 * can work on it directly.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.widget.ListView;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;

public interface CreateColumnView {

    void showNameError(String error);

    void showDescError(String error);

    void showCoverError(String error);

    void showPriceError(String error);

    void showTagError(String error);

    void submitColumn(String name, String desc, boolean isEnabled);

    void updateColumn(String name, String desc, boolean isEnabled, ColumnBean.ColumnsBean item);

    void showColumnDetail(boolean isEnabled, ColumnBean.ColumnsBean item);

    void setListVisible(boolean isVisible);

    void setAddVisible(boolean isVisible);

    void setCourseAdapter(AddCourseListAdapter adapter);

    void setSubmitEnabled(boolean isEnabled);

    void showSubmitError(String error);

    void showCourseTip(String tip);

    void showLoadError(String error);

    void showTitleError(String error);

    void showImageError(String error);

    void selectColumnIndex(int index);

    void setTitle(String title);

    ListView getListView();

    void showToast(String message);

    /** Screens with a teaching-channel row show it; the others leave these empty. */
    default void showTeachChannel(String teachChannel) { }

    /**
     * Also a no-op by default, so only screens with a back button to hide need to override it.
     */
    default void hideGoBackButton() { }
}
