/*
 * Feeds a ListView-style list of items for coupon creation, showing either live activities or
 * columns. The mode is fixed when the adapter is built, and every count, item and bind call reads
 * only the list for that mode. The set methods replace their list's contents, the add methods
 * append to it, and all of them notify the view. getView reuses rows through the view tag and
 * calls bindHolder to fill in the title, image and price. bindHolder also attaches click listeners
 * that forward to the OnRVItemClickListener: the coupon button calls onItemLongClick and the row
 * calls onItemClick.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponCreateItemAdapter extends BaseAdapter {

    /**
     * The two mode constants are only compared. Any value other than MODE_ACTIVITY is treated as
     * column mode.
     */
    private int mode = MODE_ACTIVITY;

    public static final int MODE_ACTIVITY = 0xA8;
    public static final int MODE_COLUMN = 0x1c2;

    //    数据源列表
    private List<ColumnBean.ColumnsBean> columns;
    private List<MyTrailerListBean.ActivitiesBean> activities;
    private OnRVItemClickListener listener;

    public MyCouponCreateItemAdapter() {
        this(MODE_ACTIVITY);
    }

    /**
     * An existing list is cleared and refilled in place, otherwise a new list is built from the
     * input. Both ways copy the elements rather than keep the caller's list. A null input leaves
     * the current data unchanged but still notifies.
     */
    public void setColumns(List<ColumnBean.ColumnsBean> columns) {//替换数据源
        if (columns != null && this.columns != null) {
            this.columns.clear();
            this.columns.addAll(columns);
        } else {
            if (columns != null) {
                this.columns = new ArrayList<>();
                this.columns.addAll(columns);

            }
        }
        notifyDataSetChanged();
    }

    public MyCouponCreateItemAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Appends to the column list, creating it on first use. A null input adds nothing but still
     * notifies.
     */
    public void addColumns(List<ColumnBean.ColumnsBean> columns) {//添加数据源
        if (columns != null) {
            if (this.columns == null) {
                this.columns = new ArrayList<>();
            }
            this.columns.addAll(columns);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the whole bean and appends its activities, creating the list on first use. The list is
     * left unchanged when the bean or its activity list is null.
     */
    public void addActivities(MyTrailerListBean activities) {//添加数据源
        if (activities != null && activities.getActivities() != null) {
            if (this.activities == null) {
                this.activities = new ArrayList<>();
            }
            this.activities.addAll(activities.getActivities());
        }
        notifyDataSetChanged();
    }

    /**
     * Same replace-or-create rule as setColumns, applied to the activities inside the bean.
     */
    public void setActivities(MyTrailerListBean activities) {//替换数据源
        if (activities != null && activities.getActivities() != null && this.activities != null) {
            this.activities.clear();
            this.activities.addAll(activities.getActivities());
        } else {
            if (activities != null && activities.getActivities() != null) {
                this.activities = new ArrayList<>();
                this.activities.addAll(activities.getActivities());

            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRVItemClickListener listener) {//添加item点击事件
        this.listener = listener;
    }

    @Override
    public int getCount() {//条目数量
        // Counts only the list for the current mode, and a missing list counts as 0.
        return mode == MODE_ACTIVITY ? (activities != null ? activities.size() : 0) : (columns != null ? columns.size() : 0);
    }

    @Override
    public Object getItem(int position) {//获取当前对应的对象
        // Reads the list without a null check, so it relies on being called only for positions
        // below getCount.
        return mode == MODE_ACTIVITY ? activities.get(position) : columns.get(position);
    }

    @Override
    public long getItemId(int position) {//获取当前对应的id
        // The position is used as the id, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {//重写adapter方法

        ViewHolder holder;
        if (convertView == null) {//当这条view为空的时候
            // The row is inflated without a parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon_create_adapter, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so a recycled row can skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();//获取viewholder对象
        }
        // Every row is rebound, because a recycled view still shows its previous item.
        bindHolder(holder, position);//给holder绑定数据并设置点击事件
        return convertView;
    }

    /**
     * 绑定数据，设置监听
     */
    private void bindHolder(ViewHolder holder, int position) {
        if (mode == MODE_ACTIVITY) {//当前为直播
            // A missing or empty list leaves the recycled row unchanged.
            if (activities != null && activities.size() > 0) {
                final MyTrailerListBean.ActivitiesBean activity = activities.get(position);
                final int trailerPosition = position;

                if (activity != null) {
                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());//获取直播名字
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());//获取直播背景图
                    // The price is a string parsed as a double. For example, "0.00" shows "免费",
                    // "9.9" shows "¥ 9.9", and text that is not a number throws
                    // NumberFormatException.
                    if (Double.parseDouble(activity.getPrice()) > 0) {//判断是免费还是收费
                        holder.tvLiverInfoPrice.setText("¥ " + activity.getPrice());
                    } else {
                        holder.tvLiverInfoPrice.setText("免费");
                    }
                    // The listeners are set again on every bind so that they capture this row's
                    // activity and position. setOnItemClickListener must be called before any
                    // click happens.
                    holder.tvGoToCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemLongClick(v, activity, trailerPosition);
                        }
                    });
                    holder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, activity, trailerPosition);
                        }
                    });

                }
            }
        } else {
            if (columns != null && columns.size() > 0) {
                final ColumnBean.ColumnsBean column = columns.get(position);
                final int trailerPosition = position;
                if (column != null) {
                    holder.tvLiverInfoItemTitleName.setText(column.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(column.getBackground());
                    // A period above zero marks a subscription. For example, price 99 with period
                    // 3 shows "¥ 99/3个月", and period 0 shows just "¥ 99".
                    if (column.getPeriod() > 0) {
                        holder.tvLiverInfoPrice.setText("¥ " + column.getPrice() + "/" + column.getPeriod() + "个月");
                    } else {
                        holder.tvLiverInfoPrice.setText("¥ " + column.getPrice());
                    }
                    // The coupon button uses the long-click callback and the row uses the normal
                    // click callback, so the listener can tell the two actions apart.
                    holder.tvGoToCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemLongClick(v, column, trailerPosition);
                        }
                    });
                    holder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, column, trailerPosition);
                        }
                    });
                }
            }

        }

    }

    /**
     * Static, because it only holds views, and it is filled by ButterKnife in its constructor.
     */
    static class ViewHolder {//绑定视图ID
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_go_to_coupon)
        TextView tvGoToCoupon;
        @BindView(R.id.tv_liver_info_price)
        TextView tvLiverInfoPrice;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
