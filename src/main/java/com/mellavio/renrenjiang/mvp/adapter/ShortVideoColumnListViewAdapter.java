/*
 * Shows a list of columns as cards. onBindViewHolder loads each column's background through Glide
 * and fills in the title, update count, subscriber count and price. A tap on the card's inner
 * layout is passed to the registered listener with the row position. The adapter keeps its own
 * list: setColumns and appendColumns change it and refresh the RecyclerView, while addColumns and
 * replaceColumns change it without notifying, leaving the refresh to the caller.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoColumnListViewAdapter extends RecyclerView.Adapter<ShortVideoColumnListViewAdapter.ViewHolder> {

    public static final String TAG = "ShortVideoColumnListViewAdapter";
    private Context context;
    /**
     * Filled by copying the caller's items with addAll, so later changes to the caller's list do
     * not reach the adapter. It is created in the constructor and re-created by the mutators if it
     * is ever null.
     */
    private List<ColumnBean.ColumnsBean> columns;
    private OnSelectColumnItemClickListener itemClickListener;


    public ShortVideoColumnListViewAdapter(Context context) {
        this.context = context;
        columns = new ArrayList<>();
    }


    public void addColumns(List<ColumnBean.ColumnsBean> columns) {
        if (this.columns == null) {
            this.columns = new ArrayList<>();
        }
        this.columns.addAll(columns);
    }

    public void setColumns(List<ColumnBean.ColumnsBean> columns) {
        // An empty list clears the rows and any other list replaces them; either way, the whole
        // list is redrawn.
        if (columns.size() == 0) {
            if (this.columns != null) {
                this.columns.clear();
            }
        } else {
            replaceColumns(columns);
        }
        notifyDataSetChanged();
    }

    public void replaceColumns(List<ColumnBean.ColumnsBean> columns) {
        if (this.columns != null) {
            this.columns.clear();
            this.columns.addAll(columns);
        } else {
            this.columns = new ArrayList<>();
            this.columns.addAll(columns);
        }

    }

    public ColumnBean.ColumnsBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return columns.get(position);

    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    public void setOnItemClickListener(OnSelectColumnItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout_width and layout_height set on the item's
        // root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_select_column, parent, false);
        return new ViewHolder(view);
    }


    public void appendColumns(List<ColumnBean.ColumnsBean> items) {
        // The items are added to the end, then every row is redrawn, not only the new ones.
        addColumns(items);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ColumnBean.ColumnsBean columnsBean = columns.get(position);

        // dontAnimate shows the image without a transition; centerCrop scales it to fill the view
        // and crops whatever overflows.
        Glide.with(context).load(columnsBean.getBackground()).dontAnimate().centerCrop().into(holder.lvColumnPic);
        holder.tvColumnTitle.setText(columnsBean.getTitle());
        // For 12 activities this reads 已更新12节. The price is shown after ¥ exactly as getPrice
        // returns it.
        holder.tvClassNum.setText("已更新" + columnsBean.getActivities_count() + "节");
        holder.tvCloumnSubscription.setText(columnsBean.getSubscriptions() + "人订阅");
        holder.tvCloumnPrice.setText("¥ " + columnsBean.getPrice());
        // A new listener replaces the old one on each bind and reports the position this row was
        // bound at.
        holder.llHangingColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Receives the adapter position of the tapped column; getItem(position) returns that column.
     */
    public interface OnSelectColumnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Binds its fields through Butter Knife as soon as it is created, so they are ready for
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_column_title)
        TextView tvColumnTitle;
        @BindView(R.id.tv_class_num)
        TextView tvClassNum;
        @BindView(R.id.tv_cloumn_subscription)
        TextView tvCloumnSubscription;
        @BindView(R.id.tv_cloumn_price)
        TextView tvCloumnPrice;
        @BindView(R.id.cv_short_videos_card)
        CardView cvShortVideosCard;
        @BindView(R.id.ll_hanging_column)
        LinearLayout llHangingColumn;
        @BindView(R.id.lv_column_pic)
        ImageView lvColumnPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
