/*
 * Adds two special rows to a recycler adapter: an empty-state row and a no-more-data row, each
 * with its own layout and holder. onCreateViewHolder builds a holder only for those two view types
 * and returns null for every other type. A subclass therefore has to create the holders for its
 * other types itself.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public abstract class BaseRRJRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * View-type codes; in this class only TYPE_EMPTY and TYPE_NO_MORE lead to a holder.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_NO_MORE = 3;

    public BaseRRJRecyclerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        if (viewType == TYPE_EMPTY) {
            // The row is inflated against the parent but not attached, because RecyclerView adds
            // it itself and the parent's layout params still apply.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);

        } else if (viewType == TYPE_NO_MORE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_no_data, parent, false);
            viewHolder = new NotMoreViewHolder(view);

        }
        return viewHolder;
    }

    public class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_empty)
        public ImageView ivEmpty;
        @BindView(R.id.tv_info)
        public TextView tvInfo;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class NotMoreViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_not_more)
        TextView tvNotMore;

        public NotMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
