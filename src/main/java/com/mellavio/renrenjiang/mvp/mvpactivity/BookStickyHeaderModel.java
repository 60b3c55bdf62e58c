/*
 * Supplies the sticky header for course partitions: getStickyView creates a BookView, and
 * onBindView fills it with one PartitionBean.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.umasteeringgroup.course.BaseStickyHeaderModel;

public class BookStickyHeaderModel extends BaseStickyHeaderModel<CourseBean.PartitionBean> {

    @Override
    public void onBindView(View view, CourseBean.PartitionBean data) {
        // The cast relies on the view having come from getStickyView.
        BookView header = (BookView) view;
        header.setData(data);
    }

    @Override
    public View getStickyView(Context context) {
        return new BookView(context);
    }
}
