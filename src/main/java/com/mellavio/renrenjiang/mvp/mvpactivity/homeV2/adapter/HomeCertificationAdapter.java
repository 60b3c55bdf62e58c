/*
 * Shows HotAuthPlanetsData entries as cards with a cover image, a title and a subtitle, and
 * reports taps to a single listener. The owner calls setDataList to swap in a whole list, which
 * redraws every row. setOnItemClickListener can be called at any time, because each tap reads the
 * listener field only when it happens. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the entry at that position.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCertificationAdapter extends RecyclerView.Adapter<HomeCertificationAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first setDataList call.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList = new ArrayList<>();
    private OnItemClickListener clickListener;

    public HomeCertificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when no listener is set; the view argument is accepted but not passed on.
     */
    private void notifyItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData data, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, data);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData data);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView coverView;
        TextView titleView;
        TextView subtitleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_home_card_cover);
            titleView = itemView.findViewById(R.id.tv_home_hot_card_title);
            subtitleView = itemView.findViewById(R.id.tv_home_card_subtitle);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotAuthPlanetsBean.HotAuthPlanetsData data = dataList.get(position);

        // Glide shows bg_cover_placeholder while loading and bg_cover_load_error if loading fails;
        // loading into a recycled holder replaces that view's earlier request.
        Glide.with(context)
                .load(data.getBackground())
                .placeholder(R.drawable.bg_cover_placeholder) // 设置占位图
                .error(R.drawable.bg_cover_load_error) // 设置加载失败时的图片
                .into(holder.coverView);

        holder.titleView.setText(data.getTitle());
        // getPlanetJson must return non-null here, or binding throws a NullPointerException.
        holder.subtitleView.setText(data.getPlanetJson().getFrom());

        // Set again on every bind because holders are reused; the lambda captures the position and
        // entry of this bind.
        holder.itemView.setOnClickListener(view -> notifyItemClick(position, data, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot_certification, parent, false);
        return new ViewHolder(view);
    }

    // 设置列表数据
    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList) {
        // Keeps the caller's list reference and redraws every row with no diffing, so a null list
        // would make getItemCount throw.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // 设置点击回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
