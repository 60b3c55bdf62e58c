/*
 * Feeds planet rows to a RecyclerView and reports taps on them. It starts with an empty list, so
 * it shows nothing until setData is called. setData stores the caller's list instance rather than
 * a copy, and redraws everything. Each bind fills the row's image, title, optional description and
 * nickname. It also attaches a click listener that forwards the bound position and item to the
 * single OnItemClickListener, if one was set.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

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

public class AllStarAdapter extends RecyclerView.Adapter<AllStarAdapter.AllStarViewHolder> {
    /**
     * Replaced by reference in setData, so later changes the caller makes to that list appear
     * after the next notify.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public AllStarAdapter(Context context) {
        this.context = context;
    }

    /**
     * The view argument is not forwarded. When no listener has been set, taps do nothing.
     */
    private void dispatchItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData data, View view) {
        if (listener != null) {
            listener.onItemClick(position, data);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AllStarViewHolder holder, int position) {
        HotAuthPlanetsBean.HotAuthPlanetsData data = this.data.get(position);
        holder.imageView.setImageURI(data.getBackground());
        holder.titleView.setText(data.getTitle());
        // The description is shown only when planet JSON exists, and hidden with GONE otherwise.
        // Both branches are needed because a recycled holder keeps the previous row's visibility.
        if (data.getPlanetJson() != null) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(data.getPlanetJson().getDesc());
        } else {
            holder.descView.setVisibility(View.GONE);
        }

        holder.nicknameView.setText(data.getUser().getNickname());
        // Position and item are captured at bind time, so the listener gets the values from the
        // most recent bind of this holder.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, data, v));
    }

    @NonNull
    @Override
    public AllStarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcription_my_all_item, parent, false);
        AllStarViewHolder viewHolder = new AllStarViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<HotAuthPlanetsBean.HotAuthPlanetsData> data) {
        this.data = data;
        // A full redraw, because the whole list, possibly a new instance, may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData data);
    }

    static class AllStarViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;
        TextView descView;
        TextView nicknameView;
        TextView subtitleView;

        /**
         * Looks up the row's views once per holder, so each bind reuses them instead of searching
         * again.
         */
        public AllStarViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_planet_title);
            this.descView = itemView.findViewById(R.id.tv_planet_desc);
            this.nicknameView = itemView.findViewById(R.id.tv_nickname);
            this.imageView = itemView.findViewById(R.id.sdv_background);
        }
    }
}
