package com.mellavio.renrenjiang.mvp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

/**
 * Same bindings as ActPopWinAdapter plus the E0 icon, so the layout also needs an E0 image view.
 */
public class ActPopWinFullAdapter extends BaseQuickAdapter<ColumnBean.ColumnsBean, BaseViewHolder> {
    public ActPopWinFullAdapter(int res) {
        super(res);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnBean.ColumnsBean item) {
        SimpleDraweeView sdv = helper.getView(R.id.I0);
        sdv.setImageURI(StringUtils.getStr(item.getBackground()));
        helper.setText(R.id.M0,item.getTitle());
        helper.setText(R.id.K0,"订阅人数："+item.getSubscriptions());
        helper.setText(R.id.L0,"¥"+item.getPrice());
        // Set on every bind in both branches, so a recycled row never keeps the previous item's
        // icon.
        helper.setImageResource(R.id.E0,item.isAddActSp()?R.drawable.j6:R.drawable.i6);
    }
}
