/*
 * Shows invited members in a RecyclerView, where each member's item_type chooses the row type.
 * Only type 0 gets the avatar-and-name layout here, and every other type is created by the base
 * adapter. onCreateViewHolder and onInitView must agree on that type for the cast to
 * InvitationViewHolder to hold.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class InvitationListAdapter extends BaseRRJRecyclerAdapter<InviteMembersBean.MembersBean> {

    public InvitationListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, InviteMembersBean.MembersBean member, int position) {
        // Rows of any other type are not filled here, so they show whatever the base class's
        // holder shows.
        if (getItemViewType(position) == 0) {
            final InvitationViewHolder invitationViewHolder = (InvitationViewHolder) holder;
            invitationViewHolder.sdvInvitationAvatar.setImageURI(member.getAvatar());
            invitationViewHolder.tvInvitationName.setText(member.getNickname());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the data. For example, a member with item_type 0 gets
        // an InvitationViewHolder from onCreateViewHolder.
        return getItem(position).getItem_type();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation, parent, false);
            return new InvitationViewHolder(view);
        }
        // Any non-zero type is left to the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The fields are package-visible so that the binder class in this package can assign them and
     * null them again.
     */
    class InvitationViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sdv_invitation_avatar)
        SimpleDraweeView sdvInvitationAvatar;
        @BindView(R.id.tv_invitation_name)
        TextView tvInvitationName;

        public InvitationViewHolder(View view) {
            super(view);
        }
    }
}
