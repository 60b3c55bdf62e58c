/*
 * Handles a row that only forwards taps. The constructor finds rl_channel_liveactivity in the item
 * view and, on each click, passes the holder's current layout position to the listener.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

public class ChannelActivityMoreHolder extends RecyclerView.ViewHolder {

    public ChannelActivityMoreHolder(View itemView, Context context, final OnclickListenner onclickListenner) {
        super(itemView);
        RelativeLayout rlChannelLiveactivity = (RelativeLayout) itemView.findViewById(R.id.rl_channel_liveactivity);

        rlChannelLiveactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListenner.onClickPosition(getLayoutPosition());
            }
        });
    }
}
