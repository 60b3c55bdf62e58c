/*
 * Keeps a list of items of type T for a RecyclerView and offers many ways to change it. Each
 * method changes the list first and then sends the matching notify call so the view refreshes.
 * Some send a full notifyDataSetChanged; others send a targeted insert, remove or change notice
 * that lets RecyclerView animate. onBindViewHolder hands each item and its position to the
 * subclass's onInitView and, when a listener is set, wires a row click to it.
 */
package com.mellavio.renrenjiang.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerViewHolder> {

    protected Context mContext;
    public LayoutInflater mInflater;
    /**
     * The one list behind every count, lookup and edit. setList swaps in the caller's own list and
     * getList hands it out, so edits made through that reference send no notification.
     */
    protected List<T> mList;
    protected OnItemClickListener mOnItemClickListener;


    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mList = new ArrayList();
    }


    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        private View convertView;

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            // Binds this holder's annotated view fields against the row view, so holder subclasses
            // have them filled on construction.
            ButterKnife.bind(this, itemView);
        }

        public View getView() {
            return this.convertView;
        }
    }


    public void add(T model) {
        if (model != null) {
            this.mList.add(model);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> list) {
        if (list != null) {
            // Taken before the append so the notice starts at the old end: five items plus three
            // new ones gives notifyItemRangeInserted(5, 3).
            int startIndex = this.mList.size();
            this.mList.addAll(list);
            notifyItemRangeInserted(startIndex, list.size());
        }
    }

    public void add(int position, T model) {
        if (model != null) {
            this.mList.add(position, model);
            notifyDataSetChanged();
        }
    }

    public void addHead(T model) {
        if (model != null) {
            this.mList.add(0, model);
            notifyDataSetChanged();
        }
    }

    public void addLast(T model) {
        if (model != null) {
            this.mList.add(model);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.mList.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return this.mList.get(position);
    }

    public int getItemCount() {
        // Null-guarded because setList accepts a null list, in which case the adapter shows no
        // rows.
        return this.mList != null ? this.mList.size() : 0;
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<T> getList() {
        return this.mList;
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void changed(int postion) {
        if (postion < this.mList.size()) {
            notifyItemChanged(postion);
        }
    }

    // Removes the item at the position and appends the new one at the end of the list
    public void changed(int postion, T model) {
        if (model != null && postion >= 0 && postion < this.mList.size()) {
            this.mList.remove(postion);
            this.mList.add(model);
            // A remove plus an append leaves the size unchanged, so a change notice is sent; with
            // four items and postion 1 it is notifyItemRangeChanged(1, 4).
            notifyItemRangeChanged(postion, this.mList.size());
        }
    }

    public void inserted(T model) {
        if (model != null) {
            int startIndex = this.mList.size();
            this.mList.add(model);
            notifyItemRangeInserted(startIndex, 1);
        }
    }

    public void remove(int postion) {
        // Checks both bounds and then refreshes everything, unlike removed, which sends an
        // item-removed notice.
        if (postion >= 0 && this.mList.size() > postion) {
            this.mList.remove(postion);
            notifyDataSetChanged();
        }
    }

    public void removed(int postion) {
        if (postion < this.mList.size()) {
            this.mList.remove(postion);
            notifyItemRemoved(postion);
        }
    }

    /**
     * Replaces the list without copying it and reports only itemCount rows inserted at postion, so
     * the caller must make those numbers match what actually changed.
     */
    public void setList(List<T> list, int postion, int itemCount) {
        if (list != null) {
            this.mList = list;
            notifyItemRangeInserted(postion, itemCount);
        }
    }

    public void addAll(int postion, List<T> list) {
        if (list != null) {
            // postion must lie from 0 to the current size, since an ArrayList throws outside that
            // range.
            this.mList.addAll(postion, list);
            notifyItemRangeInserted(postion, list.size());
        }
    }

    public void inserted(T model, int postion) {
        // Only accepts an existing index, so this cannot append at the end; inserted(model) does
        // that.
        if (model != null && postion < this.mList.size() && postion >= 0) {
            this.mList.add(postion, model);
            notifyItemRangeInserted(postion, 1);
        }
    }

    public void removed(int postion, int removedNum) {
        if (postion < this.mList.size()) {
            // Removing at the same index works because later items shift down: postion 2 with
            // removedNum 3 removes the items first at 2, 3 and 4. postion plus removedNum must not
            // exceed the size.
            for (int i = 0; i < removedNum; i++) {
                this.mList.remove(postion);
            }
            notifyItemRangeRemoved(postion, removedNum);
        }
    }

    public void inserted(T model, int postion, int addNum) {
        int i;
        if (model != null && postion >= 0 && addNum > 0) {
            // The same model reference is inserted addNum times. A postion equal to the size
            // appends, and any larger postion changes nothing.
            if (postion < this.mList.size()) {
                for (i = 0; i < addNum; i++) {
                    this.mList.add(postion, model);
                }
                notifyItemRangeInserted(postion, addNum);
            } else if (postion == this.mList.size()) {
                for (i = 0; i < addNum; i++) {
                    this.mList.add(model);
                }
                notifyItemRangeInserted(postion, addNum);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void onBindViewHolder(final BaseRecyclerViewHolder viewHolder, final int position) {
        onInitView(viewHolder, getItem(position), position);
        // The listener is read at bind time, so a listener set afterwards only takes effect on
        // rows bound later.
        if (this.mOnItemClickListener != null) {
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The position is looked up when the click happens, not captured at bind time.
                    int current = viewHolder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        BaseRecyclerAdapter.this.mOnItemClickListener.onItemClick(viewHolder, current);
                    }
                }
            });
        }
    }

    /**
     * Subclasses fill the row's views here with the item at position i.
     */
    public abstract void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, T item, int i);
}
