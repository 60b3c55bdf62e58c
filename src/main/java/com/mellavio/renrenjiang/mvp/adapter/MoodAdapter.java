/*
 * Renders one poetry choice per row, coloured by the item's own colour string. A checked item
 * shows its marker view and the checked background, while an unchecked one hides the marker and
 * uses the unchecked background.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AchievementCardBean;

import org.jetbrains.annotations.NotNull;

public class MoodAdapter extends BaseQuickAdapter<AchievementCardBean.PoetrysBean, BaseViewHolder> {
    public MoodAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, AchievementCardBean.PoetrysBean poetrysBean) {
        helper.setVisible(R.id.view_mood_checked,poetrysBean.isCheck());
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        helper.setTextColor(R.id.tv_mood_poetry, Color.parseColor(poetrysBean.getTextColor()));
        helper.setText(R.id.tv_mood_poetry,poetrysBean.getPoetry());
        helper.setBackgroundResource(R.id.layout_body,poetrysBean.isCheck() ? R.drawable.bg_mood_checked : R.drawable.bg_mood_unchecked);
    }
}
