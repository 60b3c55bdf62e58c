/*
 * Shows a horizontally scrolling list of users nested inside one row of the outer list. The
 * constructor finds rc_channel_hotteacher, gives it a horizontal LinearLayoutManager and attaches
 * a ChanneHotTearchAdapter created for this holder. bindUsers passes a user list to that adapter.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;

import java.util.List;

public class ChannelHotTearchHolder extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;
    private Context context;
    private ChanneHotTearchAdapter adapter;

    public ChannelHotTearchHolder(View hotTearch, Context context) {
        super(hotTearch);
        recyclerView = (RecyclerView) hotTearch.findViewById(R.id.rc_channel_hotteacher);
        this.context = context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new ChanneHotTearchAdapter(this.context);
        }
        recyclerView.setAdapter(adapter);
    }

    public void bindUsers(List<LoginfoBean.UserBean> users){
        // Each holder creates its own adapter in the constructor, so users bound here go only to
        // this row's nested list.
        adapter.setUsers(users);

    }
}
