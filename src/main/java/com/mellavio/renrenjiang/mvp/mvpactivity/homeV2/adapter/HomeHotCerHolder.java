/*
 * Home-list holder for hot certification rows; initContent is called from
 * HomeFragmentAdapter.onInitView and has an empty body.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.view.View;

import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

class HomeHotCerHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

    public HomeHotCerHolder(View itemView) {
        super(itemView);
    }

    public void initContent() {

    }
}
