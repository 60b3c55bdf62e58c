/*
 * Binds each member search result into a list row showing avatar, nickname and a title, and wires
 * the row's chat text so a tap opens a one-to-one chat with that member. The title comes from the
 * column when status equals 2 and from the private teaching entry otherwise. Before starting the
 * chat activity, the click handler sends a friend request through the friendship presenter if the
 * local friendship cache does not list the member as a friend. The chat opens either way, without
 * waiting for that request's outcome.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MemberSearchBean;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import org.jetbrains.annotations.NotNull;

public class MemberSearchAdapter extends BaseQuickAdapter<MemberSearchBean, BaseViewHolder> {
    public MemberSearchAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MemberSearchBean memberSearchBean) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_member_search_avatar);
        helper.setText(R.id.tv_member_search_nickname, StringUtils.getStr(memberSearchBean.getNickname()));
        // Status 2 selects the column title; any other status reads the private teaching title, so
        // that object has to be non-null for such rows.
        helper.setText(R.id.tv_member_search_title,StringUtils.getStr(memberSearchBean.getStatus() == 2 ?
                memberSearchBean.getColumn().getTitle():memberSearchBean.getPrivateteach().getTitle()));
        TextView textView = helper.getView(R.id.tv_member_search_chat);
        ImageView image = helper.getView(R.id.iv_member_search_icon);
        simpleDraweeView.setImageURI(StringUtils.getStr(memberSearchBean.getAvatar()));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view callbacks are left empty, so the outcome of the add request is not
                // observed here.
                FriendshipManagerPresenter friendshipManagerPresenter = new FriendshipManagerPresenter(new FriendshipManageView() {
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
                // The user id becomes a string by concatenation with an empty string, e.g. id 42
                // becomes "42", the same form passed to the chat screen as its identifier.
                if (!FriendshipInfo.getInstance().isFriend(""+memberSearchBean.getUser_id())){
                    friendshipManagerPresenter.addFriend(""+memberSearchBean.getUser_id(), memberSearchBean.getNickname(), "", "订单好友");

                }

                // The extras give the chat screen the peer identifier, the one-to-one C2C
                // conversation type, a display title and the avatar URL.
                Intent intent = new Intent(MemberSearchAdapter.this.getContext(), ChatActivity.class);
                intent.putExtra("identify", ""+memberSearchBean.getUser_id());
                intent.putExtra("type", TIMConversationType.C2C);
                intent.putExtra("titlename", ""+memberSearchBean.getNickname());
                intent.putExtra("headimg", memberSearchBean.getAvatar());
                MemberSearchAdapter.this.getContext().startActivity(intent);

            }
        });

    }
}
