package com.mellavio.renrenjiang.mvp.iview;

/**
 * Click on a row of a RecyclerView, by position.
 */
public interface RecycleOnItemclickListener {
    void onItemClick(int position);
}
