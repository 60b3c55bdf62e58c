/*
 * Fills rows of finished or purchasable paid items from list beans. Each row shows a cover image,
 * a title, the creator's nickname, a sign-up count with a suffix label and a price prefixed with a
 * yen sign. Title and nickname pass through StringUtils.getStr before display; the count and price
 * are concatenated as they are.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PayFinishBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

public class PayFinishAdapter extends BaseQuickAdapter<PayFinishBean.ListBean, BaseViewHolder> {



    public PayFinishAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayFinishBean.ListBean item) {

        SimpleDraweeView svPic=helper.getView(R.id.sdv_item_pic);
        svPic.setImageURI(item.getBackground());

        helper.setText(R.id.tv_pay_finish_title, StringUtils.getStr(item.getTitle()));
        // The creator object is dereferenced directly, so each bean is expected to carry one.
        helper.setText(R.id.tv_entry_name, StringUtils.getStr(item.getCreator().getNickname()));
        // The count is string-concatenated, so 12 becomes "12" followed by the sign-up label.
        helper.setText(R.id.tv_pay_finish_signup_count, item.getSubscriptions()+"人报名");
        helper.setText(R.id.tv_entry_price, "¥"+item.getPrice());

    }
}
