/*
 * Common contract for the column-detail header variants: each render fills a caller-supplied
 * positional view array from the header, column and promotion data.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import android.content.Context;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ColumnHeaderBean;
import com.mellavio.renrenjiang.model.bean.IsBargain;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;

public abstract class IColumnHeader {
    /**
     * Callers must pass views in the index order each variant casts to.
     */
    public abstract void render(Context context, ColumnHeaderBean headerBean, UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean,
                                IsBargain isBargain,
                                View... views);
}
