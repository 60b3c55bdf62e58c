/*
 * Binds each paid-column entry into one list row: the background image goes into a Fresco image
 * view, and the title and message go into two text views. The adapter keeps no state of its own,
 * and the base quick adapter calls convert once per visible row.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PayColumn;

import java.util.List;

public class PayColumnAdapter extends BaseQuickAdapter<PayColumn.CheckedlistBean, BaseViewHolder> {


    public PayColumnAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PayColumnAdapter(int layoutResId, @Nullable List<PayColumn.CheckedlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayColumn.CheckedlistBean item) {

        SimpleDraweeView imageView=helper.getView(R.id.sdv_pay_column_bg);
        // The background string is handed straight to Fresco, which loads the image asynchronously
        // into this row's view.
        imageView.setImageURI(item.getBackground());

        helper.setText(R.id.tv_pay_column_title, item.getTitle());

        helper.setText(R.id.tv_pay_column_message, item.getMessage());

    }


}
