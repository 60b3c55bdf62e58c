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

        ShapeRelativeLayout bg=helper.getView(R.id.Cl);
        helper.setText(R.id.Jl, item.getTitle());

        // Only status 0 counts as the error state. Every other value, including unknown ones,
        // renders as normal.
        boolean isError=item.getStatus()==0;
        bg.getShapeDrawableBuilder().setSolidColor(isError? Color.parseColor("#FFF6F6"):Color.WHITE)
        .setStrokeColor(Color.parseColor(isError? "#FFC6C5":"#E9E9E9"))
                .intoBackground();

        // The first three views and the last two are exclusive groups, and exactly one group shows
        // per row. All five are set on every bind because rows are recycled.
        helper.setVisible(R.id.il,!isError);
        helper.setVisible(R.id.hl,!isError);
        helper.setVisible(R.id.kl,!isError);
        helper.setVisible(R.id.Pl,isError);
        helper.setVisible(R.id.jl,isError);

    }

}
