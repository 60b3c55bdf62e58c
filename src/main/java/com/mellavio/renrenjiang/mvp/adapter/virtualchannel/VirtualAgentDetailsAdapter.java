/*
 * Shows one agent's sales details as a summary header followed by one row per sale record.
 * Position 0 always holds the header, even when items is empty, and position p shows items[p-1].
 * setHead sets the header bean, replaceItems swaps the records, addItems appends them, and each of
 * these redraws the whole list.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualAgentHeadBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 虚拟频道代理详情页的适配器
 */

public class VirtualAgentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setHead is called, and while null the header binds nothing and keeps its layout's
     * default text.
     */
    private VirtualAgentHeadBean headBean;
    private List<VirtualAgentItemBean> items;

    /**
     * Hold the most recently bound holder of each kind, and are written only in onBindViewHolder.
     */
    private HeadViewHolder headHolder;
    private ItemViewHolder itemHolder;

    public VirtualAgentDetailsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * 设置标头数据
     * @param headBean 数据类对象
     */
    public void setHead(VirtualAgentHeadBean headBean) {
        this.headBean = headBean;
        notifyDataSetChanged();
    }

    /**
     * 替换普通数据源
     * @param newItems 数据列表
     */
    public void replaceItems(List<VirtualAgentItemBean> newItems) {
        if (newItems != null) {
            if (items == null && items.size() <= 0) {
                items = new ArrayList<>();
            } else {
                // Clears and refills, so the same list instance is kept.
                items.clear();
            }
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header at position 0, and type 2 is every record row.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus the records: 0 records give 1 row, 5 give 6.
        if (items.size() == 0) {
            return 1;
        } else {
            return 1 + items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            headHolder = (HeadViewHolder) holder;
            if (headBean != null) {
                headHolder.avatarView.setImageURI(headBean.getDistributor().getAvatar());
                headHolder.nameView.setText(headBean.getDistributor().getNickname());
                // Numbers become text by concatenation with an empty string.
                headHolder.saleView.setText(headBean.getTotal_sales() + "");
                headHolder.extraView.setText(headBean.getDistributor_income() + "");
                headHolder.todayView.setText(headBean.getToday_income() + "");
                headHolder.orderView.setText(headBean.getTotal_orders() + "");
            }
        } else {
            // Any holder that is not the header is treated as a record row, so position 1 reads
            // items.get(0).
            itemHolder = (ItemViewHolder) holder;
            VirtualAgentItemBean bean = items.get(position - 1);
            itemHolder.nameView.setText(bean.getTitle());
            itemHolder.timeView.setText("购买时间：" + formatDate(bean.getCreated_at()));
            itemHolder.priceView.setText("总金额 ￥" + bean.getPrice());
            // The multiplication runs before concatenation, so a share scale of 0.5 shows as 分成比例
            // 50.0%.
            itemHolder.scaleView.setText("分成比例 " + bean.getShare_scale() * 100.0 + "%");
            itemHolder.extraView.setText("提成 ￥" + bean.getShare_amount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType 1 picks the header layout and any other value the record layout, matching
        // getItemViewType.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_virtual_agent_head,parent,false);
            return new HeadViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_virtual_agent_item,parent,false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * 添加数据到数据源
     * @param newItems 数据列表
     */
    public void addItems(List<VirtualAgentItemBean> newItems) {
        if (newItems != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            // Appends after the existing records without clearing them.
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatarView;
        private TextView nameView, saleView, extraView, todayView, orderView;

        public HeadViewHolder(View view) {
            super(view);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.virtual_agent_head_image);
            nameView = (TextView) view.findViewById(R.id.virtual_agent_head_name);
            saleView = (TextView) view.findViewById(R.id.virtual_agent_head_sale);
            extraView = (TextView) view.findViewById(R.id.virtual_agent_head_extra);
            todayView = (TextView) view.findViewById(R.id.virtual_agent_head_today);
            orderView = (TextView) view.findViewById(R.id.virtual_agent_head_order);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, timeView, priceView, scaleView, extraView;

        public ItemViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.virtual_agent_item_name);
            timeView = (TextView) view.findViewById(R.id.virtual_agent_item_time);
            priceView = (TextView) view.findViewById(R.id.virtual_agent_item_price);
            scaleView = (TextView) view.findViewById(R.id.virtual_agent_item_scale);
            extraView = (TextView) view.findViewById(R.id.virtual_agent_item_extra);
        }
    }

    /**
     * 格式化时间戳到XX月XX日 时:分
     * @param timeStamp 时间戳(秒)
     * @return 格式化后的时间
     */
    private String formatDate(long timeStamp) {
        // The timestamp is in seconds and is scaled to milliseconds in long arithmetic. The
        // 24-hour month-day pattern drops the year and uses the default time zone: 3600 gives
        // 01月01日 01:00 where that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        String s = sdf.format(new Date(1000 * timeStamp));
        return s;
    }
}
