/*
 * Shows search-result columns in a RecyclerView, one row per column plus a trailing footer row.
 * setSearchData stores the result bean and keyword. getItemCount and getItemViewType derive the
 * rows from the bean's column list, onCreateViewHolder inflates either a column row or the footer,
 * and onBindViewHolder pushes the keyword, bean and matching column into each column holder.
 * Nothing is shown until a non-empty column list has been set.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;

public class SearchColumnAdapter extends RecyclerView.Adapter {
    private HomeSearchBean searchBean;
    private Context context;
    private String keyword = "";

    public SearchColumnAdapter(Context context) {
        this.context = context;
    }

    public HomeSearchBean getSearchBean() {
        return searchBean;
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer
        if (searchBean != null && searchBean.getColumns() != null && !searchBean.getColumns().isEmpty()) {
            // With three columns this gives four rows: positions 0 to 2 are columns and position 3
            // is the footer.
            return searchBean.getColumns().size() + 1;
        }
        // A null bean or an empty column list shows no rows at all, not even the footer.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (searchBean != null && searchBean.getColumns() != null && !searchBean.getColumns().isEmpty()) {
            if (position < searchBean.getColumns().size()) {
                return 0;
            }
            // Any position at or past the list size is the footer, type 1; the -1 below is reached
            // only without columns, when the count is already zero.
            return 1;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            SearchColumnHolder columnHolder = (SearchColumnHolder) holder;
            // Keyword and bean are set again on every bind because a recycled holder may still
            // carry values from an earlier setSearchData call.
            columnHolder.setKeyword(keyword);
            columnHolder.setSearchBean(searchBean);
            columnHolder.bindColumn(searchBean.getColumns().get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = View.inflate(context, R.layout.item_search_column, null);
            SearchColumnHolder holder = new SearchColumnHolder(view, context);
            holder.setSearchBean(searchBean);
            return holder;
        } else if (viewType == 1) {
            View view = View.inflate(context, R.layout.item_buttom, null);
            ViewHold viewHold = new ViewHold(view);
            return viewHold;
        }
        return null;
    }

    /**
     * Only stores the values; the caller must notify the adapter before the rows are redrawn.
     */
    public void setSearchData(HomeSearchBean searchBean, String keyword) {
        this.keyword = keyword;
        this.searchBean = searchBean;
    }

    class ViewHold extends RecyclerView.ViewHolder {

        public ViewHold(View itemView) {
            super(itemView);
        }
    }
}
