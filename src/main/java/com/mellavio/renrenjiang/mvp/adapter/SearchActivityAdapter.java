/*
 * Shows search results as one SearchActivityHolder row per activity in the HomeSearchBean,
 * followed by a single footer row. setSearchResult stores the result and keyword without
 * notifying, so the caller must refresh the list. onBindViewHolder hands each row the keyword
 * before bindActivity, which reads it to highlight the title, then passes the whole bean for the
 * row's click handler. setSearchTypes is never called here, so holders keep an empty type list and
 * open activities by direct position.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;

public class SearchActivityAdapter extends RecyclerView.Adapter {

    private HomeSearchBean searchBean;
    /**
     * Starts empty so holders receive a non-null keyword before any search result is set.
     */
    private String keyword="";
    private Context context;

    public HomeSearchBean getSearchBean() {
        return searchBean;
    }

    public SearchActivityAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets an activity row. Type 1, or anything else, gets the footer.
        if (viewType ==0){
            View view = View.inflate(context,R.layout.item_search_activity,null);
            SearchActivityHolder viewHolder = new SearchActivityHolder(view,context);
            return viewHolder;
        }else{
            View view = View.inflate(context,R.layout.item_buttom,null);
            ViewHold viewHold = new ViewHold(view);
            return viewHold;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The keyword is set first because bindActivity reads it. Footer rows bind nothing.
        if (getItemViewType(position) == 0){
            ((SearchActivityHolder)holder).setKeyword(keyword);
            ((SearchActivityHolder)holder).bindActivity(searchBean.getActivities().get(position),position);
            ((SearchActivityHolder)holder).setSearchBean(searchBean);
        }
    }

    @Override
    public int getItemCount() {
        // Three activities give 4 rows, the last being the footer. A null or empty result gives 0
        // rows, so no footer appears either.
        if (searchBean != null && searchBean.getActivities() != null && !searchBean.getActivities().isEmpty()){
            return searchBean.getActivities().size()+1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (searchBean != null && searchBean.getActivities() != null && !searchBean.getActivities().isEmpty()){
            if (position < searchBean.getActivities().size()){
                return 0;
            }else {
                return 1;
            }
        }
        // -1 is returned only when there is no data, which is also when getItemCount is 0, so no
        // row asks for it.
        return -1;
    }


    class ViewHold extends  RecyclerView.ViewHolder{

        public ViewHold(View itemView) {
            super(itemView);
        }
    }

    public void setSearchResult(HomeSearchBean data,String keyword){
        this.keyword = keyword;
        // The holders read this bean at click time, so it must stay valid while the list is shown.
        this.searchBean = data;
    }
}
