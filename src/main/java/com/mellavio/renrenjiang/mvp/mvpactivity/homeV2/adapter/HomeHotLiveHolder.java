/*
 * View holder on the shared BaseRecyclerAdapter holder type, built from an already inflated item
 * view; its bind method takes no arguments.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.view.View;

import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

class HomeHotLiveHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
    public HomeHotLiveHolder(View itemView) {
        super(itemView);
    }

    public void bind() {

    }
}
