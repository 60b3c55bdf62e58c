/*
 * Shows the lecturers of a channel, optionally below a header row with two counts and two invite
 * buttons. noHeader decides whether row 0 is that header and whether list positions shift by one.
 * Each lecturer row shows its counts and a recommend button that calls
 * VirtualChannelModel.displayChannelUser. On an "ok" result the callback flips the bean's visible
 * flag and updates the button if the button still shows that bean. In edit mode a row's tap
 * toggles a disabled checkbox instead of opening a details screen, and the selection is kept per
 * id in selectedMap and reported through SelectorListener. setLecturers, addLecturers and
 * setEditMode keep selectedMap aligned with the list.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualTrailerDetailsActivity;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualLecturerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<VirtualLecturerListBean.UsersBean> lecturers;

    /**
     * The header counts are floats shown by string concatenation, so a total of 12 displays as
     * 12.0.
     */
    private float totalCount;
    private float todayCount;
    private boolean editMode;
    /**
     * Each lecturer id needs an entry, because binding unboxes the looked-up value directly.
     */
    private Map<Integer, Boolean> selectedMap;// k:id v:isSelected
    private SelectorListener listener;

    /**
     * Sent with each recommend request and passed as the channel_id extra to the details screen.
     */
    private int channelId;
    /**
     * When true there is no header row and adapter positions match list indexes. When false,
     * position 0 is the header and lecturer i sits at position i + 1.
     */
    private boolean noHeader;
    /**
     * Must be set through setInviteListener before the header's buttons are tapped, since their
     * handlers call it without checking.
     */
    private InviteListener inviteListener;

    /**
     * Created once per adapter and shared by every row's recommend request.
     */
    private final VirtualChannelModel channelModel;

    public VirtualLecturerAdapter(Context context, boolean noHeader, int channelId, SelectorListener listener) {
        this.context = context;
        this.noHeader = noHeader;
        this.channelId = channelId;
        this.listener = listener;
        lecturers = new ArrayList<>();
        selectedMap = new HashMap<>();
        channelModel = new VirtualChannelModel();

    }

    @Override
    public int getItemCount() {
        // With a header, the count is the list size plus one even for an empty list, so the header
        // always shows: 3 lecturers give 4 rows and 0 give 1.
        if (noHeader) {
            return lecturers.size() == 0 ? 0 : lecturers.size();
        }
        return lecturers.size() != 0 ? lecturers.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means header and type 2 means lecturer. Without a header every position is type
        // 2; with one, only position 0 is type 1.
        if (noHeader) {
            return 2;
        }
        if (position == 0) {

            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, final int position) {
        // The holder's class, fixed in onCreateViewHolder, decides which binding runs, so no
        // position check is needed here.
        if (h instanceof HeadViewHolder) {
            HeadViewHolder holder = (HeadViewHolder) h;
            // Concatenating with an empty string turns the float into text.
            holder.totalText.setText(totalCount + "");
            holder.todayText.setText(todayCount + "");
            // The handlers forward the clicked view to inviteListener, which the host screen
            // supplies.
            holder.searchInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inviteListener.onSearchInviteClick(view);
                }
            });
            holder.wxInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inviteListener.onWxInviteClick(view);
                }
            });
        } else if (h instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) h;
            // The recommend controls appear only in headerless mode.
            if (noHeader) {
                holder.recommendView.setVisibility(View.VISIBLE);
            } else {
                holder.recommendView.setVisibility(View.GONE);
            }
            // Restores visibility left over from a recycled row. The edit mode block below may
            // hide itemClick again.
            holder.itemClick.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.VISIBLE);
            final VirtualLecturerListBean.UsersBean bean;
            // Removes the header offset: with a header, position 1 reads lecturers index 0.
            if (noHeader) {
                bean = lecturers.get(position);
            } else {
                bean = lecturers.get(position - 1);
            }
            holder.avatar.setImageURI(bean.getAvatar());
            holder.nickname.setText(bean.getNickname());
            holder.description.setText("网校营收 ￥" + bean.getChannel_agent_income());
            holder.trailerCount.setText("课程数 " + bean.getActivities_count());
            holder.columnCount.setText("专栏数 " + bean.getColumn_count());
            holder.serviceCount.setText("服务数 " + bean.getServices_count());

            // The bean's visible flag picks the label and background: already recommended or not
            // yet recommended.
            if (bean.isVisible()) {
                holder.recommendBtn.setText("已推荐");
                holder.recommendBtn.setBackgroundResource(R.drawable.shape_adadad_btn);
            } else {
                holder.recommendBtn.setText("推荐");
                holder.recommendBtn.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
            }
            // The tag records which bean this holder currently shows, so the async callback can
            // tell whether the row was rebound meanwhile.
            holder.recommendBtn.setTag(bean);
            holder.recommendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the channel id, the lecturer id and the current user's id. The bean's
                    // flag is flipped only when the body is non-null and its result is "ok".
                    // onFailure does nothing, so on a failed call the button keeps its state.
                    channelModel.displayChannelUser(new Callback<ItemBean>() {
                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            if (response.body() != null && "ok".equals(response.body().getResult())) {
                                if (bean.isVisible()) {
                                    bean.setVisible(false);
                                    // Compares by identity: if the holder was recycled for another
                                    // bean, only the data flag changes and that row's button stays
                                    // as it is.
                                    if (holder.recommendBtn.getTag() == bean) {
                                        holder.recommendBtn.setText("推荐");
                                        holder.recommendBtn.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
                                    }
                                    Toastor.showShort("讲师暂不推荐\n该讲师已被自动从首页移除");
                                } else {
                                    bean.setVisible(true);
                                    if (holder.recommendBtn.getTag() == bean) {
                                        holder.recommendBtn.setText("已推荐");
                                        holder.recommendBtn.setBackgroundResource(R.drawable.shape_adadad_btn);
                                    }
                                    Toastor.showShort("讲师推荐成功\n该讲师已被自动添加到首页");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {

                        }
                    }, channelId, bean.getId(), AppContext.getUserId(context));
                }
            });

            // Edit mode hides and disables the detail tap and shows the select area. The checkbox
            // is shown but kept disabled, so only the select area can change it.
            if (editMode) {
                holder.itemClick.setVisibility(View.GONE);
                holder.itemClick.setEnabled(false);
                holder.selectArea.setVisibility(View.VISIBLE);
                holder.selectArea.setEnabled(true);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setEnabled(false);
            } else {
                holder.itemClick.setVisibility(View.VISIBLE);
                holder.itemClick.setEnabled(true);
                holder.selectArea.setVisibility(View.GONE);
                holder.selectArea.setEnabled(false);
                holder.checkBox.setVisibility(View.GONE);
                holder.checkBox.setEnabled(false);
            }
            // Both branches set the box so that a recycled holder drops the checked state of
            // another lecturer.
            if (selectedMap.get(bean.getId())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Disabled again in every mode so that taps always go through selectArea and its map
            // update.
            holder.checkBox.setEnabled(false);
            // Flips the box by hand and stores the new value under the lecturer's id before
            // notifying the listener.
            holder.selectArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                        selectedMap.put(bean.getId(), false);
                        listener.onSelectionChanged(selectedMap);
                    } else {
                        holder.checkBox.setChecked(true);
                        selectedMap.put(bean.getId(), true);
                        listener.onSelectionChanged(selectedMap);
                    }
                }
            });

            // Opens VirtualTrailerDetailsActivity with the channel id, classify 1, the lecturer's
            // nickname and the lecturer's id as user_id.
            holder.itemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VirtualTrailerDetailsActivity.class);
                    intent.putExtra("channel_id", channelId);
                    intent.putExtra("classify", 1);
                    intent.putExtra("nickName", bean.getNickname());
                    intent.putExtra("user_id", bean.getId());
                    context.startActivity(intent);
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View root;
        // Without a header every row uses the lecturer layout whatever viewType is, which matches
        // getItemViewType always returning 2 in that mode.
        if (noHeader) {
            root = LayoutInflater.from(context).inflate(R.layout.item_virtual,parent,false);
            viewHolder = new ViewHolder(root);
            return viewHolder;
        }
        if (viewType == 1) {
            root = LayoutInflater.from(context).inflate(R.layout.layout_virtual_tab_head, parent, false);
            viewHolder = new HeadViewHolder(root);
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.item_virtual, parent, false);
            viewHolder = new ViewHolder(root);
        }
        return viewHolder;
    }

    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public interface InviteListener{
        void onWxInviteClick(View v);
        void onSearchInviteClick(View v);
    }

    /**
     * Replaces the list and clears the map first, so earlier selections are dropped and every new
     * id starts false. A null list keeps the data and only refreshes.
     */
    public void setLecturers(List<VirtualLecturerListBean.UsersBean> list){
        if (list != null) {
            if (lecturers == null && lecturers.size() <= 0) {
                lecturers = new ArrayList<>();
                selectedMap = new HashMap<>();
            } else {
                lecturers.clear();
                selectedMap.clear();
            }
            lecturers.addAll(list);
            for (VirtualLecturerListBean.UsersBean bean : lecturers) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the header totals and rebinds all rows so that the header shows them.
     */
    public void setHeadCounts(float totalCount, float todayCount) {
        this.totalCount = totalCount;
        this.todayCount = todayCount;
        notifyDataSetChanged();
    }

    /**
     * Appends lecturers and marks their ids unselected, which resets the selection of a repeated
     * id. A null list only refreshes.
     */
    public void addLecturers(List<VirtualLecturerListBean.UsersBean> list) {
        if (list != null) {
            if (lecturers == null) {
                lecturers = new ArrayList<>();
                selectedMap = new HashMap<>();
            }
            lecturers.addAll(list);
            for (VirtualLecturerListBean.UsersBean bean : list) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reports only real lecturers, so the header row is not counted.
     */
    public boolean hasLecturers() {
        return lecturers.size() != 0;
    }

    /**
     * Turning edit mode on clears all ticks. Turning it off keeps the map. Both cases rebind every
     * row to swap the tap targets.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            selectedMap.clear();
            for (VirtualLecturerListBean.UsersBean bean : lecturers) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gets the live selection map after each toggle in the select area.
     */
    public interface SelectorListener{
        void onSelectionChanged(Map<Integer, Boolean> selectedMap);
    }

    /**
     * Returns the field itself, so edits made by the caller change what later binds show.
     */
    public Map<Integer, Boolean> getSelected() {
        return selectedMap;
    }

    /**
     * Holds the header's two count labels and its two invite buttons.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder{
        private TextView totalText, todayText;
        private RelativeLayout searchInvite, wxInvite;

        public HeadViewHolder(View itemView) {
            super(itemView);
            totalText = itemView.findViewById(R.id.virtual_tab1_total);
            todayText = itemView.findViewById(R.id.virtual_tab1_today);
            searchInvite = itemView.findViewById(R.id.virtual_tab1_invite_search);
            wxInvite = itemView.findViewById(R.id.virtual_tab1_invite_wx);
        }
    }

    /**
     * Holds the lecturer row's views, including both tap targets (selectArea and itemClick) that
     * edit mode switches between.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout selectArea;
        private CheckBox checkBox;
        private SimpleDraweeView avatar;
        private TextView nickname,description;

        private LinearLayout infoLayout;
        private LinearLayout itemClick;

        private RelativeLayout recommendView;
        private TextView recommendBtn, trailerCount, columnCount, serviceCount;

        public ViewHolder(View itemView) {
            super(itemView);
            selectArea = itemView.findViewById(R.id.virtual_item);
            avatar= itemView.findViewById(R.id.virtual_image);
            nickname= itemView.findViewById(R.id.virtual_nickname);
            description= itemView.findViewById(R.id.virtual_dscription);
            checkBox = itemView.findViewById(R.id.virtual_remove_chechbox);

            infoLayout = itemView.findViewById(R.id.virtual_item_layout);
            itemClick = itemView.findViewById(R.id.virtual_item_click);

            recommendView = itemView.findViewById(R.id.virtual_item_recommend_view);
            recommendBtn = itemView.findViewById(R.id.virtual_item_recommend);
            trailerCount = itemView.findViewById(R.id.virtual_item_number_trailer);
            columnCount = itemView.findViewById(R.id.virtual_item_number_column);
            serviceCount = itemView.findViewById(R.id.virtual_item_number_service);
        }
    }
}
