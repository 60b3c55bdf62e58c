package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;

/**
 * Column picker screen: shows the column list and its loading, empty and error states, and hands back the picked column.
 */
public interface IColumnSelectView {
    void hideProgress();

    void onNoMoreData();

    void selectColumn(ColumnBean.ColumnsBean columnsBean, int position);

    void setColumnAdapter(UserInfoColumnListViewAdapter columnAdapter);

    void setRefreshing(boolean refreshing);

    void showError(String error);

    void showNotice(String notice);

    void showProgress();

    void showToast(String toast);
}
