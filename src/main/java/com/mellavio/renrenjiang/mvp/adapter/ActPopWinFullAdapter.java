/*
 * Binds a column entry to a row the same way as the plain pop-up adapter and also shows whether
 * the entry is selected, using the item's isAddActSp flag. Selection is read from the item on each
 * bind, so a change to the flag shows only after that row is bound again.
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
 * Same bindings as ActPopWinAdapter plus the iv_column_selected_state icon, so the layout also needs that image view.
 */
public class ActPopWinFullAdapter extends BaseQuickAdapter<ColumnBean.ColumnsBean, BaseViewHolder> {
    public ActPopWinFullAdapter(int res) {
        super(res);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnBean.ColumnsBean item) {
        SimpleDraweeView sdv = helper.getView(R.id.sdv_act_pop_column_cover);
        sdv.setImageURI(StringUtils.getStr(item.getBackground()));
        helper.setText(R.id.tv_act_pop_column_title,item.getTitle());
        helper.setText(R.id.tv_act_pop_column_subscriptions,"订阅人数："+item.getSubscriptions());
        helper.setText(R.id.tv_act_pop_column_price,"¥"+item.getPrice());
        // True picks the selected icon and false the unselected one; the icon is set on every
        // bind, so a recycled row never keeps the previous item's state.
        helper.setImageResource(R.id.iv_column_selected_state,item.isAddActSp()?R.drawable.ic_column_selected:R.drawable.ic_column_unselected);
    }
}
