/*
 * Fills each list row with one column entry's cover image, title, subscriber count and price, read
 * from the item on every bind. The adapter keeps no state of its own, so all row content comes
 * from the list data the base adapter holds.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

/**
 * Binds one ColumnBean.ColumnsBean per row. The layout given as res must contain views sdv_act_pop_column_cover,
 * tv_act_pop_column_title, tv_act_pop_column_subscriptions and tv_act_pop_column_price.
 */
public class ActPopWinAdapter extends BaseQuickAdapter<ColumnBean.ColumnsBean, BaseViewHolder> {
    public ActPopWinAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnBean.ColumnsBean item) {
        SimpleDraweeView sdv = helper.getView(R.id.sdv_act_pop_column_cover);
        sdv.setImageURI(StringUtils.getStr(item.getBackground()));
        helper.setText(R.id.tv_act_pop_column_title,item.getTitle());
        // Count and price are joined to fixed text prefixes by plain concatenation, so whatever
        // the getters return is shown unformatted.
        helper.setText(R.id.tv_act_pop_column_subscriptions,"订阅人数："+item.getSubscriptions());
        helper.setText(R.id.tv_act_pop_column_price,"¥"+item.getPrice());
    }
}
