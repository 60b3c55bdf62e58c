/*
 * Shows achievement-card template thumbnails with a checked marker. Each row loads the template's
 * first image into a Fresco view and shows the checked overlay when the bean's isCheck flag is
 * true. The selection state lives in the beans, so changing it needs a rebind to show.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AchievementCardBean;

import org.jetbrains.annotations.NotNull;

public class ScheduleAchievementAdapter extends BaseQuickAdapter<AchievementCardBean.TemplatesBean, BaseViewHolder> {



    public ScheduleAchievementAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(@NotNull BaseViewHolder helper, AchievementCardBean.TemplatesBean item) {

        // Set on every bind so recycled rows never keep another item's checked overlay.
        helper.setVisible(R.id.view_achievement_checked, item.isCheck());
        SimpleDraweeView sv=helper.getView(R.id.sdv_achievement_template);
        sv.setImageURI(item.getImage1());
    }
}
