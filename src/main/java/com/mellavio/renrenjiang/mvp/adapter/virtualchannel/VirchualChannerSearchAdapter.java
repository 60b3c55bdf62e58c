/*
 * Lists the users found by a search within a virtual channel: a header on the first row, then each
 * user's counts and an invite button. setUsers replaces the users shown, clearUsers empties them,
 * and both redraw all rows. An invite tap is passed to the InvitationListener with the user's
 * current invite state and id, and the caller decides what happens next. A row tap opens
 * VirtualTrailerDetailsActivity for that user in the channel given at construction.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualSearchBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualTrailerDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class VirchualChannerSearchAdapter extends RecyclerView.Adapter<VirchualChannerSearchAdapter.ViewHolder> {

    private Context context;
    private int channelId; //从外界获取频道id
    private List<VirtualSearchBean.UsersBean> users;
    private InvitationListener invitationListener;

    public VirchualChannerSearchAdapter(int channelId, Context context, InvitationListener invitationListener) {
        this.channelId = channelId;
        this.context = context;
        this.invitationListener = invitationListener;
        // Starts with an empty list so getItemCount and onBindViewHolder work before any search
        // result arrives.
        users = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void clearUsers(){
        if (users!=null||users.size()!=0){
            //不为空直接删除
            users.clear();
        }
        // Notifies the adapter even when the list was already empty.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setUsers(List<VirtualSearchBean.UsersBean> usersBeans) {
        // In both branches the old entries are gone before the new ones are added, so the list
        // holds just the passed users; addAll copies the elements, so later changes to usersBeans
        // are not reflected.
        if (users==null||users.size()==0){
            //为空 先初始化
            users = new ArrayList<>();
        }else {
            //不为空直接删除
            users.clear();
        }
        users.addAll(usersBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VirchualChannerSearchAdapter.ViewHolder holder, int position) {
        VirtualSearchBean.UsersBean usersBean = users.get(position);
        // Holders are reused, so both branches set the header's visibility; only the row at
        // position 0 shows it.
        if (position==0){
            holder.headView.setVisibility(View.VISIBLE);
        }else {
            holder.headView.setVisibility(View.GONE);
        }
        holder.avatarView.setImageURI(usersBean.getAvatar());
        holder.nicknameView.setText(usersBean.getNickname());
        holder.descriptionView.setText(usersBean.getDescription());
        holder.trailerCountView.setText("课程数 "+usersBean.getActivities_count());
        holder.columnCountView.setText("专栏数 "+usersBean.getColumn_count());
        holder.serviceCountView.setText("服务数 "+usersBean.getServices_count());
        // The label and background follow the bean's state, and the adapter never changes that
        // state itself, so after an invite the caller must update the bean and refresh before the
        // label changes.
        if (usersBean.isIs_invite()){
            //已邀请
            holder.inviteButton.setText("已邀请");
            holder.inviteButton.setBackgroundResource(R.drawable.shape_adadad_btn);
        }else {
            //邀请
            holder.inviteButton.setText("邀请");
            holder.inviteButton.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
        }
        //点击邀请
        holder.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads isIs_invite when the button is clicked, so the listener can tell a new
                // invite from a click on an already invited user.
                invitationListener.onInvitationClick(usersBean.isIs_invite(),usersBean.getId());
            }
        });
        holder.itemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity receives the channel fixed in the constructor plus the user's id
                // and nickname; classify is always 2 and search always true from this list.
                Intent intent = new Intent(context, VirtualTrailerDetailsActivity.class);
                intent.putExtra("classify",2);
                intent.putExtra("channel_id",channelId);
                intent.putExtra("nickName",usersBean.getNickname());
                intent.putExtra("search",true);
                intent.putExtra("user_id",usersBean.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up each view once when the holder is created, so binding does not search the hierarchy
     * again; each cast fails if the layout has a different view type at that id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout itemClick;
        private TextView headView;
        //头像
        private SimpleDraweeView avatarView;
        //昵称
        private TextView nicknameView;
        //简介
        private TextView descriptionView;
        //课程数
        private TextView trailerCountView;
        //专栏
        private TextView columnCountView;
        //服务数
        private TextView serviceCountView;
        //邀请按钮
        private TextView inviteButton;
        public ViewHolder(@NonNull View view) {
            super(view);
            itemClick = (LinearLayout) view.findViewById(R.id.virtual_search_item_click);
            headView = (TextView) view.findViewById(R.id.virtual_search_item_head);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.virtual_search_item_image);
            nicknameView = (TextView) view.findViewById(R.id.virtual_search_item_nickname);
            descriptionView = (TextView) view.findViewById(R.id.virtual_search_item_description);
            trailerCountView = (TextView) view.findViewById(R.id.virtual_search_item_number_trailer);
            columnCountView = (TextView) view.findViewById(R.id.virtual_search_item_number_column);
            serviceCountView = (TextView) view.findViewById(R.id.virtual_search_item_number_service);
            inviteButton = (TextView) view.findViewById(R.id.virtual_search_item_invitation);
        }
    }

    public interface InvitationListener {
        /**
         * Called on every invite button tap; useId is the searched user's id and isInvite whether
         * that user was already invited.
         */
        void onInvitationClick(boolean isInvite,int useId);
    }
}
