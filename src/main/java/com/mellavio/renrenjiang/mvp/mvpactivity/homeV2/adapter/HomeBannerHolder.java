/*
 * Home-list holder for banner rows; initContent is called from HomeFragmentAdapter.onInitView and
 * has an empty body.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.view.View;

import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

class HomeBannerHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
    public HomeBannerHolder(View itemView) {
        super(itemView);
    }

    public void initContent() {
    }
}
