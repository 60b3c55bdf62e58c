/*
 * Row actions of a trailer list, each handing over that row's ActivitiesBean: edit, delete, share
 * and a plain item click.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

public interface OnMyTrailerListItemOnClickListener {
    void onEditClick(MyTrailerListBean.ActivitiesBean bean);

    void onDeleteClick(MyTrailerListBean.ActivitiesBean bean);

    void onShareClick(MyTrailerListBean.ActivitiesBean bean);

    void onItemClick(MyTrailerListBean.ActivitiesBean bean);
}
