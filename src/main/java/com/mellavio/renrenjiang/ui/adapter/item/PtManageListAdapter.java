/*
 * Backs a ListView of users for private-teaching user management. Each row shows the nickname, the
 * avatar, and the title of the linked column or private-teaching course, plus a send-message
 * button. Rows reuse their inflated view and ButterKnife holder through the view tag. Tapping send
 * first requests the IM friendship if the user is not already a friend. It then opens a C2C chat
 * activity with the user's id, nickname and avatar.
 */
package com.mellavio.renrenjiang.ui.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.List;

/**
 * 私教用户管理 用户列表
 */
public class PtManageListAdapter extends BaseAdapter {

    private List<UserItemBean> items;
    private Context context;

    public PtManageListAdapter(Context context, List<UserItemBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index into items directly and expect a
        // non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UserItemBean item = items.get(position);
        ViewHolder holder = null;
        // Only a fresh view is inflated and bound; a recycled view brings its holder back through
        // the tag. Every field below must therefore be set on each call, to overwrite what the
        // previous row left.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pt_manage_user, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMemberNickname.setText(item.getNickname());

        if (item.getAvatarUrl() != null) {
            holder.ivMemberProfile.setImageURI(item.getAvatarUrl());
        } else {
            // A null avatar clears the image explicitly, so a recycled row does not keep the
            // previous user's picture.
            holder.ivMemberProfile.setImageURI((Uri) null);
        }

        // The column title takes precedence over the private-teaching title; with neither, the
        // text is emptied so the recycled row shows no stale title.
        if (item.getColumnsBean()!=null){
            holder.tvColumnTitle.setText(StringUtils.getStr(item.getColumnsBean().getTitle()));
        }else{
            if (item.getPrivateteach()!=null){
                holder.tvColumnTitle.setText(StringUtils.getStr(item.getPrivateteach().getTitle()));
            }else {
                holder.tvColumnTitle.setText("");
            }
        }

        // Each bind replaces the click listener with one that captures this row's item.
        holder.tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChat(context, item);
            }
        });
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_pt_member_avatar)
        SimpleDraweeView ivMemberProfile;
        @BindView(R.id.tv_pt_member_nickname)
        TextView tvMemberNickname;
        @BindView(R.id.tv_item_column_title)
        TextView tvColumnTitle;
        @BindView(R.id.tv_pt_member_send_msg)
        TextView tvSendMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 发起聊天
     */
    private void startChat(Context context, UserItemBean bean) {

        // All three view callbacks are empty, so the outcome of the add-friend request is ignored
        // and the chat opens without waiting for it.
        FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(new FriendshipManageView() {

            @Override
            public void onAddFriend(TIMFriendStatus status) {

            }

            @Override
            public void onDelFriend(TIMFriendStatus status) {

            }

            @Override
            public void onChangeGroup(TIMFriendStatus status, String group) {

            }
        });

        //判断是否已经添加成功,如果不是好友则添加
        if (!FriendshipInfo.getInstance().isFriend(bean.getUserId() + "")) {
            presenter.addFriend(bean.getUserId() + "", bean.getNickname(), "", "订单好友");
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", bean.getUserId() + "");
        // The conversation type is passed as an enum extra, while the user id and nickname are
        // turned into strings with string concatenation.
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("titlename", bean.getNickname() + "");
        intent.putExtra("headimg", bean.getAvatarUrl());
        context.startActivity(intent);
    }


}
