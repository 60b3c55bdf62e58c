/*
 * Displays a user's achievement cards as an image plus text content. The image loads through Glide
 * using the adapter's context, with the URL passed through StringUtils.getStr, and the content
 * text is set directly.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserAchievementCard;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

import org.jetbrains.annotations.NotNull;

public class UserAchievementAdapter extends BaseQuickAdapter<UserAchievementCard, BaseViewHolder> {




    public UserAchievementAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserAchievementCard item) {
        ImageView achievementIv=helper.getView(R.id.iv_user_achievement);
        TextView achievementTextView=helper.getView(R.id.tv_user_achievement_content);


        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext())
                .load(StringUtils.getStr(item.getImgUrl())).into(achievementIv);



        achievementTextView.setText(item.getContent());


    }
}
