/*
 * Shows a list of members as rows with avatar, nickname and column title, recycling row views
 * through a ButterKnife-bound ViewHolder. Tapping a row's send-message text opens a one-to-one
 * chat with that member through startChat.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.List;

public class MemberManageListAdapter extends BaseAdapter {
    private Context context;
    private List<UserItemBean> items;

    public MemberManageListAdapter(Context context, List<UserItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The member is read before the row is recycled, so the click listener below captures this
        // row's member.
        final UserItemBean user = items.get(position);
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view. Its holder is stored as
            // the tag so later calls reuse the looked-up views.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_manage_member, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMemberNickname.setText(user.getNickname());
        // The placeholder and error images are set on every bind, because a recycled view may come
        // from any earlier row.
        holder.ivMemberProfile.setDefaultImageResId(R.drawable.ic_network_image_white);
        holder.ivMemberProfile.setErrorImageResId(R.drawable.profile_for_network_image);
        // A null URL is still passed to setImageUrl, so a recycled row does not keep the previous
        // member's avatar.
        if (user.getAvatarUrl() != null)
            holder.ivMemberProfile.setImageUrl(user.getAvatarUrl(),
                    ImageCacheManager.getInstance().getImageLoader());
        else
            holder.ivMemberProfile.setImageUrl(null,
                    ImageCacheManager.getInstance().getImageLoader());

        // The title is blanked when the column or its title is missing. Without this, a recycled
        // row would keep stale text.
        if (user.getColumnsBean() != null && !TextUtils.isEmpty(user.getColumnsBean().getTitle())) {
            holder.tvColumnTitle.setText(user.getColumnsBean().getTitle());
        } else {
            holder.tvColumnTitle.setText("");
        }
        // The listener is replaced on each bind so that a tap always acts on the member now shown
        // in this row.
        holder.tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChat(context, user);

            }
        });
        return convertView;
    }

    // Adds the user as a friend if needed, then opens a C2C chat with them
    private void startChat(Context context, UserItemBean bean) {
        // All three callbacks are empty, so the outcome of the add-friend request is ignored.
        FriendshipManagerPresenter friendshipManagerPresenter = new FriendshipManagerPresenter(new FriendshipManageView() {
            @Override
            public void onAddFriend(TIMFriendStatus status) {

            }

            @Override
            public void onDelFriend(TIMFriendStatus status) {

            }

            @Override
            public void onChangeGroup(TIMFriendStatus status, String msg) {

            }
        });
        // The numeric user id is turned into a String with + "" for the friendship check and
        // request.
        if (!FriendshipInfo.getInstance().isFriend(bean.getUserId() + ""))
            friendshipManagerPresenter.addFriend(bean.getUserId() + "", bean.getNickname(), "", "订单好友");
        // The chat opens right away, without waiting for the add-friend request to finish.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", bean.getUserId() + "");
        intent.putExtra("type", TIMConversationType.C2C);
        // Concatenating with "" turns a null nickname into the text "null".
        intent.putExtra("titlename", bean.getNickname() + "");
        intent.putExtra("headimg", bean.getAvatarUrl());
        context.startActivity(intent);
    }

    static class ViewHolder {
        @BindView(R.id.iv_member_profile)
        NetworkImageView ivMemberProfile;
        @BindView(R.id.tv_member_nickname)
        TextView tvMemberNickname;
        @BindView(R.id.tv_column_title)
        TextView tvColumnTitle;
        @BindView(R.id.tv_send_msg)
        TextView tvSendMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
