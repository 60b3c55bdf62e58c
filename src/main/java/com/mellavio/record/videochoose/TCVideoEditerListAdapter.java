/*
 * Backs the video grid of the choose screen. It holds the scanned TCVideoFileInfo list, binds a
 * thumbnail, a duration and a selection icon for each cell, and keeps selection state on the items
 * themselves through setSelected. A tap on a thumbnail toggles selection in single or multiple
 * mode, chosen by setMultiplePick, then calls the OnAddListener so the screen can refresh its Next
 * button. getSingleSelected, getMultiSelected and getSelectCount read the selection back by
 * scanning the items.
 */
package com.mellavio.record.videochoose;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.videojoiner.ItemView;
import com.mellavio.renrenjiang.R;

import java.io.File;
import java.util.ArrayList;

public class TCVideoEditerListAdapter extends RecyclerView.Adapter<TCVideoEditerListAdapter
        .ViewHolder> {
    private ArrayList<TCVideoFileInfo> data      = new ArrayList<>(); //更新数据
    private Context                    mContext; //VideoList列表的Context
    private boolean                    mMultiplePick;
    /**
     * Together with mLastHolder, this tracks the current single-mode pick; -1 means none, so the
     * next tap has nothing to clear.
     */
    private ViewHolder                 mLastHolder;
    private int                        mLastSelected = -1;
    private ItemView.OnAddListener     mOnAddListener;

    public TCVideoEditerListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemAddListener(ItemView.OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    /**
     * 用来填充更新后的视频数据
     * @param dataList Video数据
     */
    public void addAll(ArrayList<TCVideoFileInfo> dataList) {
        try {
            data.clear();
            data.addAll(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the previous pick first, then selects pos unless it was the previous pick. For
     * example, with 2 selected, tapping 5 clears 2 and selects 5. Tapping 5 again clears 5 and,
     * since mLastSelected equals pos, resets it to -1, leaving nothing selected.
     */
    public void changeSingleSelection(final ViewHolder holder, int pos) {
        if (mLastSelected != -1) {
            data.get(mLastSelected).setSelected(false);
            mLastHolder.videostatus.setImageResource(R.drawable.ic_reward_pay_unselected);
        }
        if (mLastSelected != pos) {
            data.get(pos).setSelected(true);
            holder.videostatus.setImageResource(R.drawable.ic_upload_suss);
            mLastSelected = pos;
            mLastHolder = holder;
        } else {
            mLastSelected = -1;
        }
    }


    /**
     * Toggles the item and its icon without touching the others, so any number of items can be
     * selected.
     */
    public void changeMultiSelection(final ViewHolder holder, int pos) {
        if (data.get(pos).isSelected()) {
            data.get(pos).setSelected(false);
            holder.videostatus.setImageResource(R.drawable.ic_reward_pay_unselected);
        } else {
            data.get(pos).setSelected(true);
            holder.videostatus.setImageResource(R.drawable.ic_upload_suss);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public ArrayList<TCVideoFileInfo> getMultiSelected() {
        ArrayList<TCVideoFileInfo> multipleSelecteds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                multipleSelecteds.add(data.get(i));
            }
        }
        return multipleSelecteds;
    }

    /**
     * In single mode this reports 0 or 1, based on the first selected item found.
     */
    public int getSelectCount() {
        if (mMultiplePick) {
            return getMultiSelected().size();
        } else {
            return getSingleSelected() != null ? 1 : 0;
        }
    }


    public TCVideoFileInfo getSingleSelected() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                return data.get(i);
            }
        }
        return null;
    }

    public void setMultiplePick(boolean multiplePick) {
        mMultiplePick = multiplePick;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TCVideoFileInfo fileInfo = data.get(position);
        // The duration is shown only for file type 0 and is divided by 1000 before formatting, so
        // 65000 is passed as 65.
        if (fileInfo.getFileType() == 0) {
            holder.duration.setText(TCUtils.formattedTime(fileInfo.getDuration() / 1000));
        } else {
            holder.duration.setText("");
        }

        Glide
                .with(mContext)
                .load(Uri.fromFile(new File(fileInfo.getFilePath())))
                .asBitmap()
                .into(holder.thumb);
        // The icon is set on every bind because holders are reused and may still show another
        // item's state.
        if (fileInfo.isSelected()) {
            holder.videostatus.setImageResource(R.drawable.ic_upload_suss);
        } else {
            holder.videostatus.setImageResource(R.drawable.ic_reward_pay_unselected);
        }
        // The listener captures position and fileInfo from this bind. The selection change runs
        // before onAdd, so the listener sees the new count.
        holder.thumb.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMultiplePick) {
                            changeMultiSelection(holder, position);
                        } else {
                            changeSingleSelection(holder, position);
                        }
                        if (mOnAddListener != null) {
                            mOnAddListener.onAdd(fileInfo);
                        }
                    }
                });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_ugc_video, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView                 thumb;
        private final TextView                  duration;
        private final ImageView videostatus;


        public ViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
            videostatus = (ImageView) itemView.findViewById(R.id.iv_video_status);
        }
    }


}
