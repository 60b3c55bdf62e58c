/*
 * Shows either an empty placeholder view or the RecyclerView, depending on an item count
 * recomputed after each adapter change. Every AdapterDataObserver callback calls updateEmptyView.
 * That method first tells the data adapter to refresh, but only when it is a separate object from
 * the refresh adapter. It then compares getItemCount with zero. The count may add the refresh
 * adapter's header and footer rows and subtract the RecyclerView's refresh views. That step
 * requires the RecyclerView to be a RefreshRecyclerView whenever ignoreRefreshView is false.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RefreshRecyclerViewObserver<T extends RefreshRecyclerViewAdapter> extends RecyclerView.AdapterDataObserver {
    protected RecyclerView recyclerView;
    protected View emptyView;
    protected RecyclerView.Adapter adapter;//数据适配器
    protected T refreshAdapter;//刷新Adapter
    /**
     * When true, getItemCount uses only the data adapter's count. When false, header and footer
     * rows are added and refresh views subtracted.
     */
    protected boolean ignoreRefreshView = false;//判断元素之和只有刷新View使是否忽略刷新View的计入

    public RefreshRecyclerViewObserver(RecyclerView recyclerView, View emptyView, RecyclerView.Adapter adapter, T refreshAdapter, boolean ignoreRefreshView) {
        super();
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.adapter = adapter;
        this.refreshAdapter = refreshAdapter;

        this.ignoreRefreshView = ignoreRefreshView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    protected void updateEmptyView() {
        // While refreshAdapter is null, nothing changes, not even the empty view, until
        // setRefreshAdapter supplies one.
        if (null == refreshAdapter) {
            return;
        }
        // This is a reference comparison, so the same instance in both fields skips the extra
        // notifyDataSetChanged.
        if (adapter != refreshAdapter) {
            adapter.notifyDataSetChanged();
        }

        if (emptyView != null) {
            // With zero items the list becomes INVISIBLE, which keeps its layout space, rather
            // than GONE. Visibility is only written when it actually differs.
            if (getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);

                if (recyclerView.getVisibility() != View.INVISIBLE) {
                    recyclerView.setVisibility(View.INVISIBLE);
                }
            } else {
                emptyView.setVisibility(View.GONE);

                if (recyclerView.getVisibility() != View.VISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onChanged() {
        // Each range callback below also ends here, so the empty check runs whatever kind of
        // change was reported.
        updateEmptyView();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);

        updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);

        updateEmptyView();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);

        updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);

        updateEmptyView();
    }

    public void setIgnoreRefreshView(boolean ignoreRefreshView) {
        this.ignoreRefreshView = ignoreRefreshView;
    }

    public void setRefreshAdapter(T refreshAdapter) {
        this.refreshAdapter = refreshAdapter;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);

        updateEmptyView();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Example with ignoreRefreshView false: 1 header, 1 footer, 2 refresh views and 3 data items
     * give 1+1-2+3 = 3. With no data items the result is 0 and the empty view shows.
     */
    protected int getItemCount() {
        int itemCount = 0;
        if (!ignoreRefreshView) {
            // This check fails only when refreshAdapter is null, and then the count starts from 0.
            if (refreshAdapter instanceof RefreshRecyclerViewAdapter) {
                itemCount=refreshAdapter.getHeaderCount()+refreshAdapter.getFooterCount();
            }
            // The cast throws ClassCastException if the RecyclerView is not a RefreshRecyclerView.
            itemCount = itemCount - (( RefreshRecyclerView ) recyclerView).getRefreshViewCount();
        }
        itemCount = itemCount + adapter.getItemCount() ;

        return itemCount;
    }
}
