/*
 * Wraps another RecyclerView adapter and lays its items out as headers first, then the wrapped
 * items, then footers, and last an optional load-more view. Each header or footer view is stored
 * under its own view type key, taken from static counters that count up from separate bases.
 * Because the counters are static, keys are never reused within the process, even across
 * instances. Position helpers turn wrapper positions into wrapped ones. Binding goes to the
 * wrapped adapter only for its own items and adds click handlers that report the wrapped position.
 * Add and remove calls send matching insert and remove notifications.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mellavio.renrenjiang.ui.iview.OnItemClickListener;
import com.mellavio.renrenjiang.ui.iview.OnItemLongClickListener;

/**
 * a class that wrap a certain Adapter and provide some useful feature eg: header(s),footer(es)
 *
 * @param <T>
 */
public class RefreshRecyclerViewAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter {
    /**
     * Static and incremented on each add, so each header gets a new type key. Wrapped view types
     * must stay clear of these key ranges.
     */
    private static int HEADER_TYPE_BASE = 10000000;
    private static int FOOTER_TYPE_BASE = 20000000;
    private static int LOAD_MORE_TYPE = 30000000;
    protected SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    protected SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected Context context;
    protected T wrappedAdapter;
    private View loadMoreView;

    public RefreshRecyclerViewAdapter(Context context, T adapter) {
        this.context = context;
        this.wrappedAdapter = adapter;

    }

    private RecyclerView.ViewHolder createSimpleViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
            // just for stub
        };
    }

    public void addFooterView(View view) {
        footerViews.put(FOOTER_TYPE_BASE++, view);
        // The footer's index is offset by all headers and wrapped items to get its adapter
        // position.
        notifyItemInserted(footerViews.indexOfValue(view) + getHeaderCount() + getWrappedItemCount());
    }

    public void addHeaderView(View view) {
        headerViews.put(HEADER_TYPE_BASE++, view);
        // Header keys only grow, so a new header goes last among the headers and its index is its
        // position.
        notifyItemInserted(headerViews.indexOfValue(view));
    }

    public int getFooterPosition(View footerView) {
        return footerViews.indexOfValue(footerView) + getHeaderCount() + getWrappedItemCount();
    }

    public int getHeaderIndex(View headerView) {
        return headerViews.indexOfValue(headerView);
    }

    public View getLoadMoreView() {
        return loadMoreView;
    }

    public T getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOfValue(view);

        if (index < 0) {
            return;
        }

        footerViews.removeAt(index);

        // The index is converted to an adapter position in the same way as in addFooterView.
        notifyItemRemoved(index + getHeaderCount() + getWrappedItemCount());
    }

    public void removeHeaderView(View view) {
        int index = headerViews.indexOfValue(view);

        if (index < 0) {
            return;
        }

        headerViews.removeAt(index);

        notifyItemRemoved(index);
    }

    public void setLoadMoreView(View loadMoreView) {
        boolean replaced = this.loadMoreView != null;
        this.loadMoreView = loadMoreView;
        // The load-more view always takes the last position. The first one set is inserted there;
        // a later one replaces it, so the count stays and that position changes.
        if (replaced) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Example: 2 headers, 5 wrapped items, no footers and a load-more view give a count of 8.
     */
    @Override
    public int getItemCount() {
        // The extra 1 is the load-more slot. It is counted only once a load-more view has been
        // set.
        return getWrappedItemCount() + getHeaderCount() + getFooterCount() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header positions and header indexes match because headers come first.
            return headerViews.keyAt(position);
        }

        // The load-more slot also meets isFooterPosition, so it is checked before footers.
        if (isLoadMorePosition(position)) {
            return LOAD_MORE_TYPE;
        }

        if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getWrappedItemCount());
        }

        // With 2 headers, positions 2 to 6 map to wrapped positions 0 to 4.
        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) lm;

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers take the full row. The load-more slot counts as a footer
                    // position here, so it does too.
                    if (isHeaderPosition(position) || isFooterPosition(position)) {
                        return gridManager.getSpanCount();
                    }

                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header, footer and load-more holders are not bound, because their views are already
        // built.
        if (isHeaderPosition(position) || isFooterPosition(position) || isLoadMorePosition(position)) {
            return;
        }

        final int wrappedPosition = position - getHeaderCount();

        wrappedAdapter.onBindViewHolder(holder, wrappedPosition);

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so a click reports the position the
                    // item had when it was last bound.
                    onItemClickListener.onItemClick(wrappedPosition);
                }
            });
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onItemLongClick(wrappedPosition);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            int index = headerViews.indexOfKey(viewType);
            View view = headerViews.valueAt(index);

            return createSimpleViewHolder(view);
        }

        if (isFooterViewType(viewType)) {
            int index = footerViews.indexOfKey(viewType);
            View view = footerViews.valueAt(index);

            return createSimpleViewHolder(view);
        }

        // LOAD_MORE_TYPE is larger than any header or footer key used so far, so this check comes
        // after the header and footer lookups.
        if (viewType >= LOAD_MORE_TYPE) {
            return new RecyclerView.ViewHolder(loadMoreView) {

            };
        }

        RecyclerView.ViewHolder holder = wrappedAdapter.onCreateViewHolder(parent, viewType);

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();

        // In a staggered grid, headers and footers span all columns. Other items are set back to a
        // single span, because holders are reused.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
            }
        }
    }

    protected boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    protected boolean isHeaderViewType(int viewType) {
        return headerViews.indexOfKey(viewType) >= 0;
    }

    protected boolean isFooterPosition(int position) {
        // True for every position after the wrapped items, including the load-more slot.
        return position >= getHeaderCount() + getWrappedItemCount();
    }

    protected boolean isFooterViewType(int viewType) {
        return footerViews.indexOfKey(viewType) >= 0;
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    private boolean isLoadMorePosition(int position) {
        if (loadMoreView == null) {
            return false;
        }

        // The load-more view is always the last position.
        return getItemCount() - 1 == position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

}
