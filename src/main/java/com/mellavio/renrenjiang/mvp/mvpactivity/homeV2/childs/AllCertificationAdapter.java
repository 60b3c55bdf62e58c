/*
 * Turns a list of planet entries into rows showing a cover image, a title and the owner's
 * nickname, and reports row taps through a HomePopularAdapter.OnItemClickListener. setDataList
 * swaps in the caller's list and redraws all rows. onBindViewHolder reads from whichever list was
 * set last.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomePopularAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllCertificationAdapter extends RecyclerView.Adapter<AllCertificationAdapter.AllCertificationViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before data arrives. setDataList replaces it with the
     * caller's list instead of copying it.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList = new ArrayList<>();
    private HomePopularAdapter.OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AllCertificationViewHolder holder, int position) {
        int lastPosition = position;

        HotAuthPlanetsBean.HotAuthPlanetsData data = dataList.get(lastPosition);

        holder.coverView.setImageURI(data.getBackground());
        holder.titleView.setText(data.getTitle());
        // Reads the nickname through getUser, so each entry needs a non-null user.
        holder.nameView.setText(data.getUser().getNickname());

        // The lambda captures the position and entry at bind time. If the list changes without a
        // rebind, a tap reports the old values.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(lastPosition, data, v);
        });
    }

    @NonNull
    @Override
    public AllCertificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_certification, parent, false);
        return new AllCertificationViewHolder(rootView);
    }



    public interface OnItemClickListener {
        void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData item);
    }

    private void dispatchItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData item,
                                   View v) {
        // With no listener set, taps do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(HomePopularAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the three row views, looked up once per inflated row so that binding does not search
     * the layout again.
     */
    static class AllCertificationViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView nameView;
        SimpleDraweeView coverView;

        public AllCertificationViewHolder(@NonNull View itemView) {
            super(itemView);

          titleView = itemView.findViewById(R.id.tv_home_card_title);

            nameView = itemView.findViewById(R.id.tv_home_card_nickname);
            coverView = itemView.findViewById(R.id.sdv_home_item_cover);
        }
    }
}
