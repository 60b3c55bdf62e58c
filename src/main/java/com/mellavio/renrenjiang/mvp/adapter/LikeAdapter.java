/*
 * Binds liked items. Each row shows a rounded cover, the title, and the creator's avatar, nickname
 * and channel name, plus a tag shown only for one status.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LikeBean;
import com.mellavio.renrenjiang.utils.FrescoUtil;

import org.jetbrains.annotations.NotNull;

public class LikeAdapter extends BaseQuickAdapter<LikeBean.ListBean, BaseViewHolder> {
    public LikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, LikeBean.ListBean listBean) {
        SimpleDraweeView draweeView = baseViewHolder.getView(R.id.coverView);
        draweeView.setImageURI(listBean.getBackground());
        FrescoUtil.setRoundedHierarchy(draweeView);
        baseViewHolder.setText(R.id.titleView,listBean.getTitle());
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.anchorIconView);
        // The creator is read for three fields on every row, so each item needs a creator object.
        simpleDraweeView.setImageURI(listBean.getCreator().getAvatar());
        baseViewHolder.setText(R.id.anchorNameView,listBean.getCreator().getNickname());
        // tagView is visible only when the status string equals the fixed in-progress label. Any
        // other value hides it, which matters because rows are recycled.
        baseViewHolder.setVisible(R.id.tagView,listBean.getStatus().equals("进行中"));
        baseViewHolder.setText(R.id.channelView,listBean.getCreator().getChannel_name());
    }
}
