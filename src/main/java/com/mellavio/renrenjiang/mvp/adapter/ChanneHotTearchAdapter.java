/*
 * Lists a channel's hot teachers and opens a teacher's profile on tap. setUsers replaces the list
 * and redraws, and onBindViewHolder shows avatar, nickname and fan count for each user. A tap asks
 * ContentModelimpl.loadUserInfo for the tapped user's id, records a "category_teacher" analytics
 * event, builds a UserItemBean from the response text and starts NewUserInfoMvpActivity with it as
 * the "userBean" extra.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChanneHotTearchAdapter extends RecyclerView.Adapter<ChanneHotTearchAdapter.ViewHolder> {

    private List<LoginfoBean.UserBean> users;
    private Context context;
    /**
     * Shared by all rows for their profile requests.
     */
    private ContentModelimpl contentModel = new ContentModelimpl();

    public ChanneHotTearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the adapter may be attached before setUsers.
        return users == null ? 0 : users.size();
    }

    public void setUsers(List<LoginfoBean.UserBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_hot_tearch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoginfoBean.UserBean usersBean = users.get(position);
        holder.sdChannelHead.setImageURI(usersBean.getAvatar());
        holder.tvChannelName.setText(usersBean.getNickname());
        // The fan count is joined into the label, e.g. 35 fans read "35人次学习".
        holder.tvChannelPopularity.setText(usersBean.getFans_count() + "人次学习");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_channel_head)
        SimpleDraweeView sdChannelHead;
        @BindView(R.id.tv_channel_name)
        TextView tvChannelName;
        @BindView(R.id.tv_channel_popularity)
        TextView tvChannelPopularity;
        @BindView(R.id.ll_channel)
        LinearLayout llChannel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is taken from getLayoutPosition at tap time; the request is
                    // asynchronous, so the profile opens only when the reply arrives.
                    contentModel.loadUserInfo(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Replies outside the 2xx range, and empty bodies, end the tap with no
                            // analytics event and no navigation.
                            if (!response.isSuccessful() || response.body() == null) {
                                return;
                            }
                            // The event is logged before parsing, so it is counted even if
                            // building the UserItemBean then throws.
                            MobclickAgent.onEvent(context, "category_teacher", MellavioApplication.extraParams);//渠道页
                            UserItemBean userItemBean = UserItemBean.createFromJsonString(response.body());
                            Intent intent1 = new Intent(context, NewUserInfoMvpActivity.class);
                            intent1.putExtra("userBean", userItemBean);
                            context.startActivity(intent1);
                        }

                        // A failed request leaves the screen unchanged.
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                        }
                    }, users.get(getLayoutPosition()).getUser_id() + "");

                }
            });
        }
    }

}
