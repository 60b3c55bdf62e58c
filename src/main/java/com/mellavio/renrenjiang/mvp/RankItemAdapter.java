/*
 * Binds live-ranking entries into list rows, showing a one-based rank, avatar, nickname and a
 * follow icon. convert fills each recycled row and tags the follow icon with the item bound to it.
 * Tapping the icon calls toggleFollow, which sends a follow request and, on success, flips the
 * item's followed flag. It redraws the icon only if that view still carries the same item.
 */
package com.mellavio.renrenjiang.mvp;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRankBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

public class RankItemAdapter extends BaseQuickAdapter<LiveRankBean.RankItemBean, BaseViewHolder> {

    public RankItemAdapter() {
        super(R.layout.item_live_rank);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveRankBean.RankItemBean item) {
        // The rank is the adapter position plus one, so position 0 shows "1" and position 3 shows
        // "4".
        helper.setText(R.id.tv_rank_number, (helper.getAdapterPosition() + 1) + "");
        // The first three places are highlighted
        if (helper.getAdapterPosition() <= 2) {
            helper.setTextColor(R.id.tv_rank_number, Color.parseColor("#FFA46A"));

        } else {
            helper.setTextColor(R.id.tv_rank_number, Color.parseColor("#AAAAAA"));

        }
        SimpleDraweeView sdv = helper.getView(R.id.sdv_rank_avatar);
        Uri url = Uri.parse(item.getCreator().getAvatar());
        sdv.setImageURI(url);
        helper.setText(R.id.tv_rank_nickname, item.getCreator().getNickname());


        ImageView imageView = helper.getView(R.id.iv_rank_follow);
        if (item.getCreator().isIs_followed()) {
            imageView.setImageResource(R.drawable.ic_rank_followed);

        } else {
            imageView.setImageResource(R.drawable.ic_rank_follow);
        }
        // The tag records which item this icon currently shows, so the request callback can tell
        // whether the row was rebound meanwhile.
        imageView.setTag(item);
        imageView.setOnClickListener(v -> toggleFollow(item, imageView, v));
    }

    private void toggleFollow(LiveRankBean.RankItemBean item, ImageView imageView, View v) {

        RequestCallbackable<String> callback = new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String successCallback) {
                // The flag is flipped before the tag check, so the model stays current even when
                // the row now shows someone else.
                item.getCreator().setIs_followed(!item.getCreator().isIs_followed());

                // The row may have been recycled for another user while the request was pending.
                if (imageView.getTag() != item) {
                    return;
                }
                if (item.getCreator().isIs_followed()) {
                    imageView.setImageResource(R.drawable.ic_rank_followed);
                } else {
                    imageView.setImageResource(R.drawable.ic_rank_follow);
                }
            }

            @Override
            public void onFailure(String failureCallback) {

            }
        };
        // The id goes through its string form and is parsed to an int for followUser.
        String toUserId = String.valueOf(item.getUser_id());
        HttpUtils.followUser(callback, Integer.parseInt(toUserId));


    }

}
