package com.mellavio.renrenjiang.mvp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

/**
 * Binds one ColumnBean.ColumnsBean per row. The layout given as res must contain views I0, M0, K0
 * and L0.
 */
public class ActPopWinAdapter extends BaseQuickAdapter<ColumnBean.ColumnsBean, BaseViewHolder> {
    public ActPopWinAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnBean.ColumnsBean item) {
        SimpleDraweeView sdv = helper.getView(R.id.I0);
        sdv.setImageURI(StringUtils.getStr(item.getBackground()));
        helper.setText(R.id.M0,item.getTitle());
        // These labels are built by plain concatenation, so counts and price print exactly as
        // their getters return them.
        helper.setText(R.id.K0,"订阅人数："+item.getSubscriptions());
        helper.setText(R.id.L0,"¥"+item.getPrice());
    }
}
