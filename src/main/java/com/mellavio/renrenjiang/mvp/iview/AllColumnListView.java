/*
 * View contract for a screen that receives columns, services, short videos and video series, each
 * as a separate list through its own method, plus an error string.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;

import java.util.List;

public interface AllColumnListView {
    void showColumns(List<ColumnBean.ColumnsBean> columnBeans);
    void showServices(List<ServiceBean> serviceBeans);
    void showShortVideos(List<ShortVideoBean> shortVideoBeans);
    void showSeries(List<ShortVideoSeriesBean.ListBean> shortVideoSeriesBeans);
    void showError(String error);
}
