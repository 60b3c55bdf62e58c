/*
 * Binds managed order members, showing each member's avatar, nickname and the title of the column
 * or private-teaching item they belong to, with a chat button per row. The chat tap adds the
 * member as a friend when they are not already one. It then opens a one-to-one ChatActivity for
 * that user.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ManageDetailBean;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import org.jetbrains.annotations.NotNull;

public class ManageDetailAdapter extends BaseQuickAdapter<ManageDetailBean, BaseViewHolder> {

    public ManageDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ManageDetailBean item) {
        SimpleDraweeView avatarView = helper.getView(R.id.iv_avatar);
        final ManageDetailBean bean = item;
        avatarView.setImageURI(StringUtils.getStr(item.getAvatar()));
        helper.setText(R.id.tv_nick_name, StringUtils.getStr(item.getNickname()));
        String column ;
        // The column title wins over the private-teaching title. With neither, the label is set to
        // an empty string, so a recycled row shows no stale text.
        if (item.getColumn()!=null){
            column = item.getColumn().getTitle();
        }else if (item.getPrivateteach()!=null){
            column = item.getPrivateteach().getTitle();
        }else {
            column = "";
        }
        helper.setText(R.id.tv_column,column);
        TextView chatView = helper.getView(R.id.tv_chat);
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three callbacks are empty, so the result of addFriend does not affect
                // whether the chat opens.
                FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(new FriendshipManageView() {
                    @Override
                    public void onAddFriend(TIMFriendStatus status) {

                    }

                    @Override
                    public void onDelFriend(TIMFriendStatus status) {

                    }

                    @Override
                    public void onChangeGroup(TIMFriendStatus status, String groupName) {

                    }
                });
                // User ids are turned into strings by joining them with an empty string. The
                // friend check, the add call and the chat extras all use this same form.
                if (!FriendshipInfo.getInstance().isFriend(""+bean.getUser_id())){
                    presenter.addFriend(""+bean.getUser_id(),bean.getNickname(),"","订单好友");
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("identify", ""+bean.getUser_id());
                intent.putExtra("type", TIMConversationType.C2C);
                intent.putExtra("titlename", ""+ bean.getNickname());
                // The chat header image comes from getAvatar_url, while the row image comes from
                // getAvatar.
                intent.putExtra("headimg", bean.getAvatar_url());
                getContext().startActivity(intent);
            }
        });

    }
}
