/*
 * Flattens one search result into a single list of rows for the combined search tab. setData turns
 * the teacher, column and activity lists into sections, each with a title row, up to three or five
 * content rows and a "more" row, stored as SearchTypeBean entries of view type plus index.
 * getItemViewType reads the type from that list, onCreateViewHolder inflates a layout for it, and
 * onBindViewHolder either fills the title and "more" labels or hands the indexed entry of the
 * stored result to a content holder. setData must run before any bind, and a "more" click reports
 * its row type to the listener given to setOnclickListener.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.SearchTypeBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索综合的 Adapter
 */
public class SearchComprehensiveAdapter extends RecyclerView.Adapter {
    /**
     * These values serve as RecyclerView view types and, for the three MORE types, also as the
     * value passed to the click listener; activity rows sit under the course title.
     */
    public static final int TYPE_TEACHER_TITLE = 1;
    public static final int TYPE_TEACHER= 2;
    public static final int TYPE_TEACHER_MORE= 3;
    public static final int TYPE_COURSE_TITLE= 4;
    public static final int TYPE_ACTIVITY= 5;
    public static final int TYPE_COURSE_MORE= 6;
    public static final int TYPE_COLUMN_TITLE= 7;
    public static final int TYPE_COLUMN= 8;
    public static final int TYPE_COLUMN_MORE= 9;
    /**
     * Holds one entry per visible row and is rebuilt by setData; its size is the item count.
     */
    private List<SearchTypeBean> items = new ArrayList<>();
    private OnclickListenner onclickListener;

    private Context context;

    /**
     * Only onBindViewHolder writes this, for the row it is binding, so it has no meaning between
     * binds.
     */
    private int currentViewType;
    private HomeSearchBean data;
    private String keyword = "";

    public SearchComprehensiveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getSearchType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentViewType = getItemViewType(position);

        //标题处理
        if(currentViewType == TYPE_TEACHER_TITLE || currentViewType == TYPE_COLUMN_TITLE || currentViewType == TYPE_COURSE_TITLE){
            SearchTitleHolder holder1 = (SearchTitleHolder) holder;
            if(currentViewType == TYPE_TEACHER_TITLE)holder1.tvSearchTitle.setText("讲师");
            else if(currentViewType == TYPE_COLUMN_TITLE)holder1.tvSearchTitle.setText("专栏");
            else if(currentViewType == TYPE_COURSE_TITLE)holder1.tvSearchTitle.setText("课程");
        }
        //更多滴处理
        else if(currentViewType == TYPE_TEACHER_MORE || currentViewType == TYPE_COLUMN_MORE || currentViewType == TYPE_COURSE_MORE){
            SeaerchMoreHolder holder1 = (SeaerchMoreHolder) holder;
            if(currentViewType == TYPE_TEACHER_MORE)holder1.tvMore.setText("查看更多讲师");
            else if(currentViewType == TYPE_COLUMN_MORE)holder1.tvMore.setText("查看更多专栏");
            else if(currentViewType == TYPE_COURSE_MORE)holder1.tvMore.setText("查看更多课程");
        }
        //内容赋值
        else if(currentViewType == TYPE_TEACHER){
            SearchTeacherHolder holder1 = (SearchTeacherHolder) holder;

            // The type index is the row's position within its section, so this guard skips filling
            // the holder when the stored list has fewer entries than the row expects; the keyword,
            // the whole result and the row list are handed over before bindData.
            if(data.getTeachers().size() > items.get(position).getTypeIndex()) {
                holder1.setKeyword(keyword);
                holder1.setSearchResult(data);
                holder1.setSearchTypes(items);
                final HomeSearchBean.TeachersBean bean = data.getTeachers().get(items.get(position).getTypeIndex());
                holder1.bindData(bean, 1);
            }
        }
        else if(currentViewType == TYPE_COLUMN){
            SearchColumnHolder holder1 = (SearchColumnHolder) holder;

            if(data.getColumns().size() > items.get(position).getTypeIndex()) {
                holder1.setKeyword(keyword);
                holder1.setSearchBean(data);
                holder1.setSearchTypes(items);
                final HomeSearchBean.ColumnsBean bean = data.getColumns().get(items.get(position).getTypeIndex());
                holder1.bindColumn(bean, 1);
            }
        }
        else if(currentViewType == TYPE_ACTIVITY){
            SearchActivityHolder holder1 = (SearchActivityHolder) holder;

            if(data.getActivities().size() > items.get(position).getTypeIndex()) {
                holder1.setKeyword(keyword);
                holder1.setSearchBean(data);
                holder1.setSearchTypes(items);
                final HomeSearchBean.ActivitiesBean bean = data.getActivities().get(items.get(position).getTypeIndex());
                holder1.bindActivity(bean, 1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title rows share one layout and "more" rows share another; onBindViewHolder chooses the
        // text later from the exact type.
        if(viewType == TYPE_TEACHER_TITLE || viewType == TYPE_COLUMN_TITLE || viewType == TYPE_COURSE_TITLE) {
            View view = View.inflate(context, R.layout.item_search_comprehensive_title, null);
            return new SearchTitleHolder(view);
        }
        else if(viewType == TYPE_TEACHER_MORE || viewType == TYPE_COLUMN_MORE || viewType == TYPE_COURSE_MORE){
            View view = View.inflate(context, R.layout.item_search_comprehensive_more, null);
            return new SeaerchMoreHolder(view);
        }
        else if(viewType == TYPE_TEACHER) {
            View view = View.inflate(context, R.layout.item_search_teacher, null);
            return new SearchTeacherHolder(view, context);
        }
        else if(viewType == TYPE_COLUMN) {
            View view = View.inflate(context, R.layout.item_search_column, null);
            return new SearchColumnHolder(view, context);
        }
        else if(viewType == TYPE_ACTIVITY) {
            View view = View.inflate(context, R.layout.item_search_activity, null);
            return new SearchActivityHolder(view, context);
        }
        // A view type that setData never produces gets no holder.
        return null;
    }

    public HomeSearchBean getSearchBean() {
        return data;
    }

    /**
     * Clears and rebuilds the rows from scratch. It does not notify the adapter, so callers must
     * do that for the list to redraw. Example: 2 teachers, no columns and 7 activities give
     * teacher title, teacher 0, teacher 1, teacher more, course title, activity 0 to 4 and course
     * more, 11 rows in all. A null or empty list drops its whole section, including its title and
     * "more" row.
     */
    public void setData(HomeSearchBean data,String keyword) {
        this.data = data;
        // 老师
        items.clear();
        if(data.getTeachers() != null && !data.getTeachers().isEmpty()){
            // Title and "more" rows carry a fixed section index of 0, 1 or 2 instead of a list
            // index, and onBindViewHolder never reads it for them.
            items.add(new SearchTypeBean(TYPE_TEACHER_TITLE,0));
            for(int i=0;i<3;i++){
                if(i < data.getTeachers().size())
                    items.add(new SearchTypeBean(TYPE_TEACHER,i));
            }
            items.add(new SearchTypeBean(TYPE_TEACHER_MORE,0));
        }
        // 专栏
        if(data.getColumns() != null && !data.getColumns().isEmpty()){
            items.add(new SearchTypeBean(TYPE_COLUMN_TITLE,1));
            for(int i=0;i<3;i++){
                if(i < data.getColumns().size())
                    items.add(new SearchTypeBean(TYPE_COLUMN,i));
            }
            items.add(new SearchTypeBean(TYPE_COLUMN_MORE,1));
        }
        // 课程
        if(data.getActivities() != null && !data.getActivities().isEmpty()){
            items.add(new SearchTypeBean(TYPE_COURSE_TITLE,2));
            // Activities show up to five rows, while teachers and columns show up to three.
            for(int i=0;i<5;i++){
                if(i < data.getActivities().size())
                    items.add(new SearchTypeBean(TYPE_ACTIVITY,i));
            }
            items.add(new SearchTypeBean(TYPE_COURSE_MORE,2));
        }
        // The keyword is stored with the result and handed to each content holder on bind.
        this.keyword = keyword;
    }

    public void setOnclickListener(OnclickListenner onclickListener){
        this.onclickListener = onclickListener;
    }
    class SearchTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;

        public SearchTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class SeaerchMoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rl_more)
        RelativeLayout llMore;

        public SeaerchMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Each MORE type is its own view type, so a holder's type stays fixed and names its
            // section across rebinds. The listener must be set before any "more" row is clicked.
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getItemViewType() == TYPE_TEACHER_MORE)
                    onclickListener.onClickPosition(TYPE_TEACHER_MORE);
                    else if(getItemViewType() == TYPE_COURSE_MORE)
                    onclickListener.onClickPosition(TYPE_COURSE_MORE);
                    else if(getItemViewType() == TYPE_COLUMN_MORE)
                    onclickListener.onClickPosition(TYPE_COLUMN_MORE);

                }
            });
        }
    }
}
