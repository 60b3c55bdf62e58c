package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;

import java.util.List;

/**
 * A paged list screen: the first page, following pages, the end of a refresh, the empty state
 * and errors.
 */
public interface IListView extends ErrorView {
    void showItems(List<? extends ItemBean> items);

    void appendItems(List<? extends ItemBean> items);

    void finishRefresh();

    void showEmpty();

    /** The list has no rows at all; screens that show the empty state in showEmpty leave it so. */
    default void onDataEmpty() {
    }
}
