/*
 * Lists banner columns for selection, one row per column showing image, title, description, update
 * and subscriber counts, and price. addColumns appends to the list and redraws. A tap on a row's
 * click area passes that row's position and column to the RecyclearViewColumnClick given at
 * construction.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟频道Banner栏目选择器
 */

public class VirtualBannerColumnAdapter extends RecyclerView.Adapter<VirtualBannerColumnAdapter.ViewHolder> {

    private Context context;
    private RecyclearViewColumnClick columnClickListener;
    private List<VirtualBannerColumnBean.ColumnsBean> columns;

    public VirtualBannerColumnAdapter(Context context, RecyclearViewColumnClick columnClickListener) {
        this.context = context;
        this.columnClickListener = columnClickListener;
        columns = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // No header row, so the count equals the list size, or 0 if the list is null.
        if (columns == null) {
            return 0;
        } else {
            return columns.size();
        }
    }

    /**
     * 添加数据到数据源
     * @param newColumns 分页数据
     */
    public void addColumns(List<VirtualBannerColumnBean.ColumnsBean> newColumns) {
        if (newColumns != null) {
            if (columns == null) {
                columns = new ArrayList<>();
            }
           // New columns go after the existing ones, and nothing is replaced or deduplicated.
           columns.addAll(newColumns);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_banner_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.imageView.setImageURI(columns.get(position).getBackground());
        holder.nameView.setText(columns.get(position).getTitle());
        holder.descriptionView.setText(columns.get(position).getDescription());
        // Combines the update count and subscriber count into one line, e.g. 12 and 300 give 已更12节
        // | 300人订阅.
        holder.satView.setText("已更" + columns.get(position).getActivities_count() + "节 | "
                + columns.get(position).getSubscriptions() + "人订阅");
        // Price is compared as text: only the exact string 0.0 is shown as 免费, and any other text,
        // such as 12.5, is shown after a ￥ sign.
        if (columns.get(position).getPrice().equals("0.0")) {
            holder.priceView.setText("免费");
        } else {
            holder.priceView.setText("￥ " + columns.get(position).getPrice());
        }
        // The listener is replaced on each bind and looks up the column at click time, using the
        // position it was bound with.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                columnClickListener.onColumnClick(position, columns.get(position));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout clickArea;
        private SimpleDraweeView imageView;
        private TextView nameView, descriptionView, satView, priceView;

        public ViewHolder(View view) {
            super(view);
            clickArea = (LinearLayout) view.findViewById(R.id.virtual_banner_option_click);
            imageView = (SimpleDraweeView) view.findViewById(R.id.virtual_banner_option_image);
            nameView = (TextView) view.findViewById(R.id.virtual_banner_option_name);
            descriptionView = (TextView) view.findViewById(R.id.virtual_banner_option_description);
            satView = (TextView) view.findViewById(R.id.virtual_banner_option_sat);
            priceView = (TextView) view.findViewById(R.id.virtual_banner_option_price);
        }
    }

    public interface RecyclearViewColumnClick {
        /**
         * Receives the row position and the column bean at that position.
         */
        void onColumnClick(int i, VirtualBannerColumnBean.ColumnsBean columnsBean);
    }
}
