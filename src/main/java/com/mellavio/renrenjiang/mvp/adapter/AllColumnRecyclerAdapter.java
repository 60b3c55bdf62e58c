/*
 * Shows a list of column entries in a RecyclerView, one card per entry. setColumns stores the list
 * but does not refresh the view, so the caller has to notify the adapter itself.
 * onCreateViewHolder inflates the item layout. The ViewHolder binds its views and installs a click
 * handler that opens the column detail screen for the tapped entry. onBindViewHolder fills in the
 * title, image, price, subscriber count, update count and status flag for each position.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class AllColumnRecyclerAdapter extends RecyclerView.Adapter<AllColumnRecyclerAdapter.ViewHolder> {

    private  Context context;
    /**
     * Overwritten on every bind, so it only refers to the entry being bound while onBindViewHolder
     * runs.
     */
    private ColumnBean.ColumnsBean currentColumn;
    /**
     * Package-private and shared with the ViewHolder click handler; it stays null until setColumns
     * is called.
     */
    List<ColumnBean.ColumnsBean> columns;

    public AllColumnRecyclerAdapter(Context context) {
        this.context=context;
    }

    /**
     * Keeps the caller's list reference as given and does not call any notify method.
     */
    public void setColumns(List<ColumnBean.ColumnsBean> columns) {
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no rows are bound or clicked before setColumns.
        return columns != null ? columns.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (columns != null && columns.size() > 0) {
            currentColumn = columns.get(i);
            Log.d("columnsBean",currentColumn.getTitle());
            viewHolder.tvLiverInfoItemTitleName.setText(currentColumn.getTitle());
            viewHolder.ivLiverInfoItemBackground.setImageURI(currentColumn.getBackground());
            // For example, price 99 with period 12 shows "¥ 99/12个月", while period 0 or below
            // shows only "¥ 99".
            if (currentColumn.getPeriod() > 0) {
                viewHolder.tvLiverInfoPrice.setText("¥ " + currentColumn.getPrice() + "/" + currentColumn.getPeriod() + "个月");
            } else {
                viewHolder.tvLiverInfoPrice.setText("¥ " + currentColumn.getPrice());
            }
            viewHolder.tvLiverInfoSubscribeCount.setText(String.valueOf(currentColumn.getSubscriptions()));
            // For example, an activities_count of 5 shows "已更新5期".
            viewHolder.tvLiverInfoPeriod.setText("已更新" + currentColumn.getActivities_count() + "期");
            viewHolder.llItemMore.setVisibility(View.GONE);
            // Both branches set the visibility because holders are recycled and would otherwise
            // keep the previous row's state; status 0 shows tvStatus.
            if(currentColumn.getStatus()==0){
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.tvStatus.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_user_info_column_listview,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so the click handler can reach the adapter's columns list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.iv_liver_info_item_living_status)
        ImageView ivLiverInfoItemLivingStatus;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_liver_info_subscribe_count)
        TextView tvLiverInfoSubscribeCount;
        @BindView(R.id.tv_liver_info_period)
        TextView tvLiverInfoPeriod;
        @BindView(R.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R.id.tv_liver_info_price)
        TextView tvLiverInfoPrice;
        @BindView(R.id.iv_trailer_lock)
        ImageView ivTrailerLock;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;
        @BindView(R.id.ll_item_more)
        LinearLayout llItemMore;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and must run before rlLiverInfoItem is used on the next
            // line.
            ButterKnife.bind(this, itemView);
            rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public
                void onClick(View v) {
                    // The position is read when the click happens, not when the holder is built,
                    // because a holder is reused across rows. It can be NO_POSITION while a layout
                    // update is pending.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= columns.size()) {
                        return;
                    }
                    ColumnBean.ColumnsBean columnsBean = columns.get(position);
                    if (columnsBean == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    // Passes the tapped entry itself under the key "columnBean", so the detail
                    // screen receives this row's data rather than currentColumn.
                    intent.putExtra("columnBean", columnsBean);
                    SysUtil.startActivityWithIntent(v.getContext(), UserColumnDetailActivity.class, intent);
                }
            });
        }
    }
}
