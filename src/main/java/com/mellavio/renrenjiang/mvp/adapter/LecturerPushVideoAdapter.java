/*
 * Binds a lecturer's push-video entries, showing each title and styling the row by its status.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PushVideoBean;

public class LecturerPushVideoAdapter extends BaseQuickAdapter<PushVideoBean.ListBean, BaseViewHolder> {

    public LecturerPushVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PushVideoBean.ListBean pushVideoBean) {

        ShapeRelativeLayout srl= baseViewHolder.getView(R.id.srl_select);
        baseViewHolder.setText(R.id.tv_title,pushVideoBean.getTitle());
        // Status 0 gets the #FFC6C5 fill with a #E9E9E9 stroke and hides the arrow and play icons.
        // Any other status gets a white fill, a #FFC6C5 stroke and both icons shown.
        boolean isEnable= pushVideoBean.getStatus()==0?true:false;
        srl.getShapeDrawableBuilder()
                .setSolidColor(isEnable ? Color.parseColor("#FFC6C5") : Color.WHITE)
                .setStrokeColor(Color.parseColor(isEnable ? "#E9E9E9" : "#FFC6C5"));
        baseViewHolder.setVisible(R.id.iv_arrow,!isEnable);
        baseViewHolder.setVisible(R.id.iv_play,!isEnable);



    }
}
