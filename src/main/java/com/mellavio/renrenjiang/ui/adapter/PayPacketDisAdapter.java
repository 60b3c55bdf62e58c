/*
 * Fills each row of a discount packet list with the item's title and its promotion price.
 */
package com.mellavio.renrenjiang.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PacketDis;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

import java.util.List;

public class PayPacketDisAdapter extends BaseQuickAdapter<PacketDis.ListBean, BaseViewHolder> {


    public PayPacketDisAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PayPacketDisAdapter(int layoutResId, @Nullable List<PacketDis.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PacketDis.ListBean item) {
        helper.setText(R.id.tv_packet_dis_title, StringUtils.getStr(item.getTitle()));
        // The promotion price is appended as is after a fixed label and currency sign, with no
        // rounding or number formatting applied here.
        helper.setText(R.id.tv_packet_dis_price,"折扣：¥"+item.getPromotion_price());
    }
}
