/*
 * Feeds a RecyclerView with live-recommendation beans, one card per bean. setItems swaps in the
 * list wholesale and triggers a full refresh. onCreateViewHolder inflates the card layout, and
 * ViewHolder looks up its four child views once. onBindViewHolder fills those views from the bean
 * and its nested activity object. Taps flow from the card through handleItemClick to the optional
 * listener registered with setOnItemClickListener.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHotLiveAdapter extends RecyclerView.Adapter<HomeHotLiveAdapter.ViewHolder>{

    /**
     * Starts empty so getItemCount returns 0 before setItems runs; setItems keeps the caller's
     * list itself rather than a copy, and it must not be null because getItemCount calls size on
     * it.
     */
    private List<LiveRecommendsBean> items = new ArrayList<>();

    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, LiveRecommendsBean item);
    }

    public HomeHotLiveAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<LiveRecommendsBean> dataList) {
        this.items = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeHotLiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot_live, parent, false);
        return new HomeHotLiveAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveRecommendsBean bean = items.get(position);
        // The nested activity supplies the cover image and the title, so it must be non-null for
        // every bean.
        LiveRecommendsBean.ActivityLiveRecommend activity = bean.getActivity();
        Glide.with(context).load(activity.getBackground())
                .placeholder(R.drawable.bg_cover_placeholder)
                .error(R.drawable.bg_cover_load_error)
                .into(holder.cover);
        // Live beans get the live drawable and every other bean gets the notice drawable.
        if (bean.isLive()) {
            holder.statusIcon.setImageResource(R.drawable.iv_live_status_live);
        } else {
            holder.statusIcon.setImageResource(R.drawable.iv_live_status_notice);
        }
        holder.title.setText(activity.getTitle());
        // The popularity number is placed before a fixed participant suffix, so 128 becomes
        // "128人参与".
        String deliveredText = bean.getPopularity() + "人参与";
        holder.popularity.setText(deliveredText);

        // The lambda captures the position and bean from this bind, so a click reports them as
        // they were when the card was last bound.
        holder.itemView.setOnClickListener(view -> {
            handleItemClick(position, bean, view);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView cover;
        ImageView statusIcon;
        TextView title;
        TextView popularity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_home_card_cover);
            statusIcon = itemView.findViewById(R.id.iv_hot_live_status);
            title = itemView.findViewById(R.id.tv_home_hot_card_title);
            popularity = itemView.findViewById(R.id.tv_home_card_subtitle);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Clicks are dropped when no listener is registered, and the view argument is not passed on.
     */
    private void handleItemClick(int position, LiveRecommendsBean item, View view) {
        if(onItemClickListener != null) {
            onItemClickListener.onItemClick(position, item);
        }
    }

}
