/*
 * Backs a RecyclerView with a list of TCVideoFileInfo, binding each position to a new ItemView
 * row. Each row gets the entry, its position and the shared delete listener. The list is the
 * caller's own object (a null list is replaced by an empty one), so removeIndex and the caller see
 * the same order.
 */
package com.mellavio.record.videojoiner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.record.videochoose.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * The videos to join, in joining order, each shown as an ItemView; the list itself is the
 * order (getAll), so moving or removing rows changes it.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<TCVideoFileInfo> videos;
    private ItemView.OnDeleteListener deleteListener;

    public MenuAdapter(Context context, ArrayList<TCVideoFileInfo> videos) {
        this.context = context;
        this.videos = videos == null ? new ArrayList<TCVideoFileInfo>() : videos;
    }

    public void setOnItemDeleteListener(ItemView.OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public ArrayList<TCVideoFileInfo> getAll() {
        return videos;
    }

    public TCVideoFileInfo getItem(int position) {
        return videos.get(position);
    }

    public void removeIndex(int index) {
        // Out-of-range indices are ignored.
        if (index >= 0 && index < videos.size()) {
            videos.remove(index);
            notifyItemRemoved(index);
            // Rows after the removed one are rebound so that each ItemView's stored index shifts
            // down; removing index 1 from four rows rebinds positions 1 and 2.
            notifyItemRangeChanged(index, videos.size() - index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemView view = new ItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.row.setData(videos.get(position), position);
        // Set on every bind because holders are reused between positions.
        holder.row.setOnDeleteListener(deleteListener);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemView row;

        ViewHolder(ItemView itemView) {
            super(itemView);
            this.row = itemView;
        }
    }
}
