/*
 * Renders pushed-video rows as either normal or error cards, based on each item's status. A status
 * of 0 turns the card background pink with a pink stroke and shows the two error views. Any other
 * status gives a white card with a grey stroke and shows the three normal views. The title is
 * always shown.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PushVideoBean;

public class PushVideoAdapter extends BaseQuickAdapter<PushVideoBean.ListBean, BaseViewHolder> {



    public PushVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PushVideoBean.ListBean item) {

        ShapeRelativeLayout bg=helper.getView(R.id.rl_push_video_item_bg);
        helper.setText(R.id.tv_entry_name, item.getTitle());

        // Only status 0 counts as an error; every other value, including unknown ones, renders as
        // normal.
        boolean isError=item.getStatus()==0;
        // The shape builder is rebuilt and applied on every bind, so a recycled row that was an
        // error card returns to white when it is reused.
        bg.getShapeDrawableBuilder().setSolidColor(isError? Color.parseColor("#FFF6F6"):Color.WHITE)
        .setStrokeColor(Color.parseColor(isError? "#FFC6C5":"#E9E9E9"))
                .intoBackground();

        // Both sets of views are toggled on every bind, so exactly one set is visible whatever
        // state the recycled row was in before.
        helper.setVisible(R.id.view_push_video_normal_1,!isError);
        helper.setVisible(R.id.view_push_video_normal_2,!isError);
        helper.setVisible(R.id.view_push_video_normal_3,!isError);
        helper.setVisible(R.id.view_push_video_error_1,isError);
        helper.setVisible(R.id.view_push_video_error_2,isError);

    }

}
