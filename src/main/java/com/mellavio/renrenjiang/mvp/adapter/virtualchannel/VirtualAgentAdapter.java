/*
 * Feeds a RecyclerView with agent rows for one channel, optionally preceded by a summary header.
 * In normal mode, position 0 is a header with the total and today amounts and a WeChat invite
 * button, and position p shows users[p-1] with an arrow that opens VirtualAgentDetailsActivity. In
 * headless mode there is no header, position p shows users[p], and tapping a row toggles a
 * checkbox whose state lives in checkedStates, keyed by distributor id. Loading resets new entries
 * to unchecked, and each toggle reports the whole map to the SelectorListener.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualAgentDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理分成对象的适配器
 */

public class VirtualAgentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Passed as channel_id to the details screen, together with the tapped distributor id.
     */
    private int channelId;
    private float totalAmount, todayAmount;
    /**
     * Fixed at construction. It removes the header and switches rows from detail navigation to
     * selection.
     */
    private boolean headless;

    private List<VirtualAgentBean.UsersBean> users;
    /**
     * Selection per distributor id: replaceUsers and addUsers put false for each loaded user, and
     * row taps flip the value. Users sharing an id share one entry.
     */
    private Map<Integer, Boolean> checkedStates;

    /**
     * Set through setInviteListener and called only by the header's invite button.
     */
    private InviteListener inviteListener;
    private SelectorListener selectorListener;


    /**
     * Both collections start empty, so a new adapter in normal mode already shows the header row.
     */
    public VirtualAgentAdapter(Context context, int channelId, boolean headless,
                               SelectorListener selectorListener) {
        this.context = context;
        this.channelId = channelId;
        this.headless = headless;
        this.selectorListener = selectorListener;
        users = new ArrayList<>();
        checkedStates = new HashMap<>();
    }

    /**
     * Type 1 is the header and type 2 a user row. Headless mode never yields type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (headless) {
            return 2;
        }
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Normal mode adds one header row, so 3 users give 4 rows and an empty list still gives 1.
     * Headless mode gives exactly users.size(), since both inner branches return the same value.
     */
    @Override
    public int getItemCount() {
        if (headless) {
            if (users.size() == 0) {
                return 0;
            } else {
                return users.size();
            }
        } else {
            if (users.size() == 0) {
                return 1;
            } else {
                return 1 + users.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            // The float amounts become text through concatenation, e.g. 12.5f shows as 12.5.
            headHolder.totalView.setText("" + totalAmount);
            headHolder.todayView.setText("" + todayAmount);
            // This adapter hides the header layout's search button on every bind.
            headHolder.searchButton.setVisibility(View.GONE);
            headHolder.wxInviteText.setText("微信邀请代理");
            // A new listener is set on every bind and reads inviteListener at click time, so
            // setInviteListener may be called after the header is bound.
            headHolder.wxInviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteListener.onInviteClick(v);
                }
            });
        } else if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            final ViewHolder finalItemHolder = itemHolder;
            // Headless rows show the selectable item area and hide the detail arrow, and normal
            // rows do the opposite.
            if (headless) {
                finalItemHolder.virtualAgentItem.setVisibility(View.VISIBLE);
                finalItemHolder.virtualAgentItemClick.setVisibility(View.VISIBLE);
                finalItemHolder.click.setVisibility(View.GONE);
            } else {
                finalItemHolder.virtualAgentItem.setVisibility(View.GONE);
                finalItemHolder.virtualAgentItemClick.setVisibility(View.GONE);
                finalItemHolder.click.setVisibility(View.VISIBLE);
            }
            VirtualAgentBean.UsersBean bean;
            // Only normal mode puts the header at position 0, hence the offset: position 2 there
            // reads users.get(1).
            if (headless) {
                bean = users.get(position);
            } else {
                bean = users.get(position - 1);
            }
            finalItemHolder.virtualAgentImage.setImageURI(bean.getDistributor().getAvatar());
            finalItemHolder.virtualAgentTitle.setText(bean.getDistributor().getNickname());
            finalItemHolder.virtualAgentDesc.setText("最后成交时间 " + formatDate(bean.getUpdated_at()));
            finalItemHolder.virtualAgentSale.setText("销售额 ￥ " + bean.getTotal_sales());
            finalItemHolder.virtualAgentExtra.setText("代理提成 ￥ " + bean.getDistributor_income());

            // Final copy so the anonymous click handlers below can capture this row's bean.
            final VirtualAgentBean.UsersBean user = bean;
            finalItemHolder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VirtualAgentDetailsActivity.class);
                    // The details screen receives the distributor id and this adapter's channel id
                    // as extras.
                    intent.putExtra("user_id", user.getDistributor_id());
                    intent.putExtra("channel_id", channelId);
                    context.startActivity(intent);
                }
            });
            // The stored selection, not the recycled checkbox state, decides the tick, so a reused
            // holder does not carry over another row's state.
            if (checkedStates.get(bean.getDistributor_id())) {
                finalItemHolder.virtualAgentRemoveChechbox.setChecked(true);
            } else {
                finalItemHolder.virtualAgentRemoveChechbox.setChecked(false);
            }
            // Disabled so the box cannot be toggled by touch. Only the click area below changes
            // it, which keeps the map and the box in step.
            finalItemHolder.virtualAgentRemoveChechbox.setEnabled(false);
            finalItemHolder.virtualAgentItemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the box's current state, flips the box and the map entry together,
                    // then passes the full map, unchecked entries included, to the listener.
                    if (finalItemHolder.virtualAgentRemoveChechbox.isChecked()) {
                        finalItemHolder.virtualAgentRemoveChechbox.setChecked(false);
                        checkedStates.put(user.getDistributor_id(), false);
                        selectorListener.onSelectionChanged(checkedStates);
                    } else {
                        finalItemHolder.virtualAgentRemoveChechbox.setChecked(true);
                        checkedStates.put(user.getDistributor_id(), true);
                        selectorListener.onSelectionChanged(checkedStates);
                    }
                }
            });
        }
    }

    /**
     * Uses the header layout only for type 1 outside headless mode. Every other case inflates a
     * user row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!headless) {
            if (viewType == 1) {
                View headView = LayoutInflater.from(context).inflate(R.layout.layout_virtual_tab_head,parent,false);
                return new HeadViewHolder(headView);
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_agent,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Finds its views directly by id, whereas ViewHolder has its fields filled by ButterKnife.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView totalView, todayView, wxInviteText;
        private RelativeLayout searchButton, wxInviteButton;

        public HeadViewHolder(View view) {
            super(view);
            totalView = (TextView) view.findViewById(R.id.virtual_tab1_total);
            todayView = (TextView) view.findViewById(R.id.virtual_tab1_today);
            searchButton = (RelativeLayout) view.findViewById(R.id.virtual_tab1_invite_search);
            wxInviteButton = (RelativeLayout) view.findViewById(R.id.virtual_tab1_invite_wx);
            wxInviteText = (TextView) view.findViewById(R.id.virtual_invite_wx_text);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.virtual_agent_image)
        SimpleDraweeView virtualAgentImage;
        @BindView(R.id.virtual_agent_title)
        TextView virtualAgentTitle;
        @BindView(R.id.virtual_agent_desc)
        TextView virtualAgentDesc;
        @BindView(R.id.virtual_agent_sale)
        TextView virtualAgentSale;
        @BindView(R.id.virtual_agent_extra)
        TextView virtualAgentExtra;
        @BindView(R.id.virtual_agent_remove_chechbox)
        CheckBox virtualAgentRemoveChechbox;
        @BindView(R.id.virtual_agent_item)
        RelativeLayout virtualAgentItem;
        @BindView(R.id.virtual_agent_item_click)
        RelativeLayout virtualAgentItemClick;
        @BindView(R.id.virtual_agent_click)
        ImageView click;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this,view);
        }
    }

    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    /**
     * 替换数据源
     * @param newUsers 用户列表
     */
    public void replaceUsers(List<VirtualAgentBean.UsersBean> newUsers) {
        if (newUsers != null) {
            if (users == null && users.size() <= 0) {
                users = new ArrayList<>();
                checkedStates = new HashMap<>();
            } else {
                // Clearing drops the previous list's selections, and the loop below then marks
                // every new user unchecked.
                users.clear();
                checkedStates.clear();
            }
            users.addAll(newUsers);
            for (VirtualAgentBean.UsersBean user : users) {
                checkedStates.put(user.getDistributor_id(), false);
            }
        }
        // Runs even when newUsers is null, which leaves the data as it was and only redraws.
        notifyDataSetChanged();
    }

    /**
     * 设置头部金额
     * @param total 总金额
     * @param today 今日金额
     */
    public void setAmounts(float total, float today) {
        // Only the header shows these values, but the whole list is redrawn.
        this.totalAmount = total;
        this.todayAmount = today;
        notifyDataSetChanged();
    }

    /**
     * 添加数据到数据源
     * @param newUsers 用户列表
     */
    public void addUsers(List<VirtualAgentBean.UsersBean> newUsers) {
        // The loop walks only the new users, so earlier selections are kept and the new rows
        // start as false.
        if (newUsers != null) {
            if (users == null) {
                users = new ArrayList<>();
                checkedStates = new HashMap<>();
            }
            users.addAll(newUsers);
            for (VirtualAgentBean.UsersBean user : newUsers) {
                checkedStates.put(user.getDistributor_id(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 判断数据源中是否有数据
     * @return 结果
     */
    public boolean hasUsers() {
        // Counts users only, so the header row never makes this true.
        return users.size() != 0;
    }

    /**
     * 获取选中效果数组
     * @return map
     */
    public Map<Integer, Boolean> getCheckedStates() {
        // Returns the live map, not a copy, so the caller sees later toggles and resets, and
        // changes made through it show on the next bind.
        return checkedStates;
    }

    /**
     * 格式化时间戳到X年X月XX日
     *
     * @param timeStamp 时间戳(秒)
     * @return 格式化后的时间
     */
    private String formatDate(long timeStamp) {
        // The timestamp is in seconds. Multiplying by 1000 in long arithmetic gives milliseconds,
        // rendered in the default time zone: 86400 gives 1970-01-02 where that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(new Date(1000 * timeStamp));
        return s;
    }

    /**
     * 内部监听器
     */
    public interface SelectorListener {
        /**
         * Called after each row toggle with the whole shared map.
         */
        void onSelectionChanged(Map<Integer, Boolean> selected);
    }

    public interface InviteListener {
        /**
         * Receives the tapped invite button view.
         */
        void onInviteClick(View view);
    }
}
