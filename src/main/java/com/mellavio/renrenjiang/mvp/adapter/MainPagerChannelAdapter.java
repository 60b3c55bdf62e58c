/*
 * Shows up to eight channel shortcuts in a RecyclerView. The first seven come from the
 * ChannelItemBean list, and the eighth is a fixed "全部" entry. setChannelItems stores or copies the
 * list and triggers a full rebind, and getItemCount caps the rows. onCreateViewHolder inflates
 * juchang_channel_item with its views bound through ButterKnife, and onBindViewHolder fills in the
 * title and icon and sets a click listener. Clicking one of the first seven rows starts
 * ChannelActivity with that channel's id and name, while clicking the eighth asks MainActivity to
 * select tab 2.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChannelItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChannelActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import java.util.List;

public class MainPagerChannelAdapter extends RecyclerView.Adapter{

    private static final String TAG = "MainPagerChannelAdapter";
    /**
     * Used to start ChannelActivity and, for the position-7 click, cast to MainActivity.
     */
    private Context context;
    /**
     * Null until setChannelItems is first called; after that the adapter keeps the first list it
     * was given and copies later lists into it.
     */
    private List<ChannelItemBean> channelItems;

    public MainPagerChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // At most eight rows once a list is set, never more than the list holds, because
        // onBindViewHolder reads the entry at each position outside the try block.
        return channelItems != null ? Math.min(8, channelItems.size()) : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        final ViewHolder rvHolder = (ViewHolder)holder;
        if (channelItems != null) {
            final ChannelItemBean channelItem = channelItems.get(position);
            try {
                // Positions 0 to 6 show the channel's own short name and icon. The icon is cleared
                // when the bean has no ic_c URL.
                if (position < 7) {
                    rvHolder.tvChannelTitle.setText(channelItem.getShortname());
                    if (channelItem.getImages().getIc_c() != null) {
                        Uri uri = Uri.parse(channelItem.getImages().getIc_c());
                        rvHolder.ivChannelIcon.setImageURI(uri);
                    } else {
                        rvHolder.ivChannelIcon.setImageURI((Uri) null);
                    }
                } else if (position == 7){
                    rvHolder.tvChannelTitle.setText("全部");
                    rvHolder.ivChannelIcon.setImageURI("res://com.mellavio.renrenjiang/2131231408");
                }
                // Every bind replaces the listener, which captures this position, so a recycled
                // row opens the entry for the position it was last bound to. It reads channelItems
                // again at click time, so it sees the list's contents as they are then.
                rvHolder.llChannelItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainPagerChannelAdapter.this.context != null) {
                            if (position < 7) {
                                int channelID = channelItems.get(position).getId();
                                String channelName = channelItems.get(position).getName();
                                Intent intent = new Intent();
                                intent.setClass(context, ChannelActivity.class);
                                // The id and name travel inside a Bundle stored under the extra
                                // "channelData", so the receiving activity must read that bundle
                                // and not top-level extras.
                                Bundle bundle = new Bundle();
                                bundle.putInt("channelID", channelID);
                                bundle.putString("channelName", channelName);
                                intent.putExtra("channelData", bundle);
                                context.startActivity(intent);
                            } else if (position == 7) {
                                ((MainActivity) context).selectTab(2);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception while filling the row, such as getImages() returning null, is only
                // printed, so the row can stay partly filled and without a new click listener.
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.juchang_channel_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_channel_item)
        LinearLayout llChannelItem;

        @BindView(R.id.iv_channel_icon)
        SimpleDraweeView ivChannelIcon;


        @BindView(R.id.tv_channel_title)
        TextView tvChannelTitle;


        public ViewHolder(View view) {
            super(view);
            // Assigns the three @BindView fields from this item view; a missing id fails here,
            // when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The first call keeps the caller's list itself. Later calls with a different list clear the
     * held list and copy the new entries into it, so the first caller's list changes, and passing
     * the held list again only rebinds. For example, setChannelItems(a) then setChannelItems(b)
     * leaves the adapter reading a, which now holds b's entries.
     */
    public void setChannelItems(List<ChannelItemBean> channelItems) {
        if (this.channelItems == null) {
            this.channelItems = channelItems;
        } else if (this.channelItems != channelItems) {
            this.channelItems.clear();
            this.channelItems.addAll(channelItems);
        }
        // A full rebind runs in every case, since both the row count and whether row 7 exists
        // depend on the list size.
        notifyDataSetChanged();
    }

}
