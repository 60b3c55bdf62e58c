/*
 * Feeds a RecyclerView of live-session cards. onCreateViewHolder inflates one row layout, the
 * holder looks up its five views once, and onBindViewHolder copies the activity's cover, title,
 * creator nickname, formatted start time and channel name into them. The list is replaced as a
 * whole through setItems, which redraws every row. Each row's tap goes through notifyItemClicked
 * to the single optional listener set by setOnItemClickListener, which receives the bound position
 * and bean.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class AllLiveAdapter extends RecyclerView.Adapter<AllLiveAdapter.AllLiveViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setItems call; after that it is the
     * caller's own list object, held by reference.
     */
    private List<LiveRecommendsBean> items = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May stay null; notifyItemClicked then drops taps without error.
     */
    private OnItemClickListener onItemClickListener;

    static class AllLiveViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView creatorView;
        SimpleDraweeView coverView;
        TextView startTimeView;
        TextView channelView;

        public AllLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_recylerview_living_item_title);
            this.creatorView = itemView.findViewById(R.id.tv_recylerview_living_item_creator);
            this.coverView = itemView.findViewById(R.id.sdv_recylerview_living_item_cover);
            this.startTimeView = itemView.findViewById(R.id.alllive_start_time);
            this.channelView = itemView.findViewById(R.id.livecoucourse_channel);

            //给标签添加圆角
            channelView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dpToPx(view.getContext(), 8));
                }
            });
            // Without clipping to the outline the rounded shape would only affect shadows;
            // clipping makes the label's drawn content follow the rounded corners.
            channelView.setClipToOutline(true);

        }
    }

    /**
     * Converts density-independent pixels to whole pixels, rounding to the nearest value. At
     * density 2.0, 8dp gives 8*2+0.5=16.5, truncated to 16; at 2.75 it gives 22.5, truncated to
     * 22.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @NonNull
    @Override
    public AllLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // still uses the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y_recylerview_living_item, parent, false);
        return new AllLiveViewHolder(view);
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull AllLiveViewHolder holder, int position) {
        LiveRecommendsBean it = items.get(position);
        holder.coverView.setImageURI(it.getActivity().getBackground());
        holder.titleView.setText(it.getActivity().getTitle());
        holder.creatorView.setText(it.getActivity().getCreator().getNickname());
        // A null start time falls back to 0 before formatting, so the row shows whatever DateUtil
        // makes of 0 instead of failing when the value is unboxed.
        int startAt = Optional.ofNullable(it.getActivity().getStarted_at()).orElse(0);
        String start_at = DateUtil.formatDateTimeLocale(startAt);
        String reservation = String.valueOf(it.getActivity().getReservation_count());
        holder.startTimeView.setText(start_at);
        holder.channelView.setText(it.getActivity().getCreator().getChannel_name());
        // The listener captures the position and bean at bind time and reports those values when
        // tapped.
        holder.itemView.setOnClickListener(view -> notifyItemClicked(position, it,view));
    }

    private void notifyItemClicked(int position, LiveRecommendsBean it,View v) {
        // Notify the listener.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, it);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, LiveRecommendsBean it);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<LiveRecommendsBean> dataList) {
        // Keeps the passed list by reference, so later changes to that list show on the next
        // redraw; notifyDataSetChanged rebinds every visible row because no diff is computed.
        this.items = dataList;
        notifyDataSetChanged();  // 通知适配器数据已经更改
    }
}
