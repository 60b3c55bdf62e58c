/*
 * Shows course partitions as a menu, each row holding a bullet, the partition title and its
 * activities count in brackets, highlighted when isSel is true.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CourseBean;

public class CourseMenuAdapter extends BaseQuickAdapter<CourseBean.PartitionBean, BaseViewHolder> {

    public CourseMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean.PartitionBean item) {
        helper.setText(R.id.tv_list_item_title,"·"+item.getTitle()+"（"+item.getActivities_count()+"课时）");
        // The colour is set on every bind, so a recycled row drops the previous item's highlight.
        helper.setTextColor(R.id.tv_list_item_title,  Color.parseColor(item.isSel()?"#FA5D5C":"#202020"));

    }

}
