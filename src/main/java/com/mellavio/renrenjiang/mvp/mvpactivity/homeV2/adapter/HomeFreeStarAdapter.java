/*
 * Shows free star entries as cards with a cover, title, description and owner nickname, and passes
 * taps to a single listener. The owner replaces the data with setDataList, which redraws every
 * row. The listener may be set at any point, since the tap handler reads it only when tapped.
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

public class HomeFreeStarAdapter extends RecyclerView.Adapter<HomeFreeStarAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty until setDataList is called, so no rows show before data arrives.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList = new ArrayList<>();
    private OnItemClickListener clickListener;

    public HomeFreeStarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Skips the call when no listener is set; the view parameter is not forwarded.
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
        TextView descView;
        TextView nicknameView;
        TextView tagView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_free_star_cover);
            titleView = itemView.findViewById(R.id.tv_free_star_title);
            descView = itemView.findViewById(R.id.tv_free_star_desc);
            nicknameView = itemView.findViewById(R.id.tv_free_star_nickname);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotAuthPlanetsBean.HotAuthPlanetsData data = dataList.get(position);
        // Glide shows bg_cover_placeholder during loading and bg_cover_load_error on failure,
        // replacing any earlier request on this recycled view.
        Glide.with(context)
                .load(data.getBackground())
                .placeholder(R.drawable.bg_cover_placeholder) // 设置占位图
                .error(R.drawable.bg_cover_load_error) // 设置加载失败时的图片
                .into(holder.coverView);

        holder.titleView.setText(data.getTitle());
        // getPlanetJson and getUser must both return non-null, or binding throws.
        holder.descView.setText(data.getPlanetJson().getDesc());
        holder.nicknameView.setText(data.getUser().getNickname());

        // Set again on every bind because holders are recycled; the captured position is the one
        // current at bind time.
        holder.itemView.setOnClickListener(view -> notifyItemClick(position, data, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses item_home_free_star, the same layout HomeFragmentAdapter inflates for its
        // free star section.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_free_star, parent, false);
        return new ViewHolder(view);
    }

    // 设置列表数据
    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList) {
        // Holds the given list itself, so editing it later needs another setDataList or notify
        // call. Null is not allowed, since getItemCount calls size on it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // 设置点击回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
