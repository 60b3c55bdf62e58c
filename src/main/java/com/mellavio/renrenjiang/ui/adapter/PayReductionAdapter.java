/*
 * Binds each column entry to a row: its background image is loaded by URI into a Fresco
 * SimpleDraweeView, and its title and original price are shown as text.
 */
package com.mellavio.renrenjiang.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;

import java.util.List;

public class PayReductionAdapter extends BaseQuickAdapter<ColumnBean.ColumnsBean, BaseViewHolder> {
    public PayReductionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PayReductionAdapter(int layoutResId, @Nullable List<ColumnBean.ColumnsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnBean.ColumnsBean item) {

        // getView is typed to SimpleDraweeView so that setImageURI can take the background string
        // directly.
        helper.<SimpleDraweeView>getView(R.id.sdv_item_pic).setImageURI(item.getBackground());
        helper.setText(R.id.tv_list_item_title, item.getTitle());
        // The price is concatenated after the label and currency sign without any formatting.
        helper.setText(R.id.tv_column_original_price, "原价："+"¥" + item.getPrice());

    }
}
