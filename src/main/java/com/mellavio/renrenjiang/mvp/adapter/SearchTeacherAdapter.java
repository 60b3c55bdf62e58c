/*
 * Lists every teacher in a search result followed by one footer row. setData stores the result and
 * keyword, getItemCount and getItemViewType derive the rows from the teacher list, and
 * onBindViewHolder hands each teacher to a teacher holder along with its position.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;

/**
 * Description: 搜索讲师
 */
public class SearchTeacherAdapter extends RecyclerView.Adapter {
    private Context context;
    private HomeSearchBean searchBean;
    private String keyword = "";

    public SearchTeacherAdapter(Context context) {
        this.context = context;
    }
    public HomeSearchBean getSearchBean(){
        return  searchBean;
    }

    @Override
    public int getItemCount() {
        // Example: 4 teachers give 5 rows, with positions 0 to 3 of type 0 and position 4 of type
        // 1 for the footer; a null result or a null or empty teacher list gives 0 rows.
        return (searchBean != null && searchBean.getTeachers() != null && !searchBean.getTeachers().isEmpty()) ? searchBean.getTeachers().size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (searchBean != null && searchBean.getTeachers() != null && !searchBean.getTeachers().isEmpty()) {
            if (position < searchBean.getTeachers().size())
                return 0;
            else
                return 1;
        }
        // Reached only when there are no teachers, and then the count is 0, so no position is
        // asked for.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {

            SearchTeacherHolder holder1 = (SearchTeacherHolder) holder;
            holder1.setKeyword(keyword);
            HomeSearchBean.TeachersBean bean = searchBean.getTeachers().get(position);
            holder1.bindData(bean,position);
            holder1.setSearchResult(searchBean);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a footer layout with a holder that binds nothing.
        if (viewType == 0) {
            View view = View.inflate(context, R.layout.item_search_teacher, null);
            return new SearchTeacherHolder(view,context);
        } else if(viewType == 1){
            View view = View.inflate(context, R.layout.item_buttom, null);
            return new ViewHold(view );
        }
        return null;
    }

    /**
     * Does not notify the adapter; callers must trigger the redraw.
     */
    public void setData(HomeSearchBean searchBean,String keyword){
        this.keyword = keyword;
        this.searchBean = searchBean;
    }

    class ViewHold extends RecyclerView.ViewHolder {

        public ViewHold(View itemView) {
            super(itemView);
        }
    }
}
