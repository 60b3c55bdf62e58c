/*
 * Lists popular planet entries as cards in a RecyclerView. setItems replaces the backing list and
 * redraws everything. onCreateViewHolder inflates each card from the parent's context rather than
 * the stored one, and PopularViewHolder looks up the card's views once per inflated card.
 * onBindViewHolder copies the cover URL, title, description and creator nickname into those views.
 * A tap goes through handleItemClick to the listener set by setOnItemClickListener, if there is
 * one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;

import java.util.ArrayList;
import java.util.List;

public class HomePopularAdapter extends RecyclerView.Adapter<HomePopularAdapter.PopularViewHolder> {

    /**
     * Empty until setItems runs; the given list is kept by reference, so changing it elsewhere
     * without notifying the adapter leaves the shown cards stale.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData item);
    }

    public HomePopularAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList) {
        this.items = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_popular, parent, false);
        return new PopularViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularViewHolder holder, int position) {
        HotAuthPlanetsBean.HotAuthPlanetsData item = items.get(position);
        // SimpleDraweeView loads the cover straight from the background URL string, so no separate
        // image-loader call is needed.
        holder.cover.setImageURI(item.getBackground());
        holder.title.setText(item.getTitle());
        // Description and nickname are read through nested objects, so each item needs a non-null
        // planet JSON object and a non-null user.
        holder.description.setText(item.getPlanetJson().getDesc());
        holder.nickname.setText(item.getUser().getNickname());
        // Position and item are captured at bind time and handed back unchanged on click.
        holder.itemView.setOnClickListener(view -> {
            handleItemClick(position, item, view);
        });
    }

    private void handleItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData item, View view) {
        if(onItemClickListener != null) {
            onItemClickListener.onItemClick(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PopularViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView cover;

        TextView tag;

        TextView title;

        TextView description;

        TextView nickname;

        public PopularViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_home_card_title);
            description = itemView.findViewById(R.id.tv_popular_description);
            nickname = itemView.findViewById(R.id.tv_home_card_nickname);
            cover = itemView.findViewById(R.id.sdv_home_item_cover);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
