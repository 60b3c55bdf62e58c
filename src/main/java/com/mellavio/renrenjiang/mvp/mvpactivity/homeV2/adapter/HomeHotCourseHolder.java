/*
 * Home-list holder for hot course rows; initContent is called from HomeFragmentAdapter.onInitView
 * and has an empty body.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.view.View;

import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

class HomeHotCourseHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

    public HomeHotCourseHolder(View itemView) {
        super(itemView);
    }

    public void initContent() {

    }
}
