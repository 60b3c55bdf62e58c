/*
 * Shows mixed search results for one keyword as a single vertical list: a column section of up to
 * three rows and an activity section of up to five rows, each framed by a title row and a "more"
 * row. loadData sends the page and keyword through HomeSearchMolde.searchHome, and its callback
 * drops replies for older keywords. It hands the reply to SearchAdapter.setData, which flattens
 * the bean into SearchTypeBean entries (a view type plus an index), then toggles the empty view. A
 * tap on a "more" row sends a code to the host through selectPageByType, and both callbacks hide
 * the host's loading indicator, so the host has to be a SearchUserInfoActivity. loadData only
 * records the keyword until initViews has created the model.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.SearchTypeBean;
import com.mellavio.renrenjiang.mvp.adapter.SearchActivityHolder;
import com.mellavio.renrenjiang.mvp.adapter.SearchColumnHolder;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchUserInfoActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchUserComprehensiveFragemt extends BaseMvpFragment {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private SearchAdapter adapter;
    /**
     * Holds the most recent reply that passed the keyword check; it is the same object the adapter
     * reads its rows from.
     */
    private HomeSearchBean searchBean;

    /**
     * Stays null until initViews runs, and while it is null loadData stores the keyword but sends
     * no request.
     */
    private HomeSearchMolde model;
    /**
     * The keyword of the latest loadData call. A response or failure for an older call is
     * dropped, so the adapter only gets the latest results.
     */
    private String keyword = "";

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        model = new HomeSearchMolde();
        adapter = new SearchAdapter(getContext());
        // The adapter's "more" rows report 3, 6 or 9 depending on their type, and that code goes
        // straight to the host to pick a page; the cast assumes the host activity is a
        // SearchUserInfoActivity.
        adapter.setOnItemClickListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int postion) {
                SearchUserInfoActivity activity = (SearchUserInfoActivity) getActivity();
                activity.selectPageByType(postion);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager has to be set along with the adapter for RecyclerView to lay out any
        // rows.
        rcList.setLayoutManager(linearLayoutManager);
        rcList.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false, so the fragment framework
        // attaches the returned view; ButterKnife.bind then fills rcList, rlDataNone and rlNoData,
        // and initViews needs rcList to be set.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview_list, container, false);
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadData(int page, String keyword) {
        // The field is updated before the request goes out, so a reply still in flight for an
        // earlier call sees a mismatch and quits. For example, after loadData(1, "a") and then
        // loadData(1, "ab"), the reply for "a" compares "a" with "ab" and is dropped.
        this.keyword = keyword;
        if(model != null) {
            model.searchHome(new Callback<HomeSearchBean>() {

                @Override
                public void onResponse(Call<HomeSearchBean> call, Response<HomeSearchBean> response) {
                    // The bare keyword here is the parameter captured for this request, while the
                    // qualified one is the latest keyword; TextUtils.equals also treats two nulls
                    // as equal.
                    if(!TextUtils.equals(keyword, SearchUserComprehensiveFragemt.this.keyword)) {
                        return;
                    }
                    // A reply with no body is handled like an empty result: the empty view is
                    // shown and the list keeps its old rows.
                    if(response.body() != null &&  adapter != null) {
                        searchBean = response.body();
                        adapter.setData(searchBean,SearchUserComprehensiveFragemt.this.keyword);
                        // setData only rebuilds the row list, so this full refresh is needed for
                        // the RecyclerView to show it.
                        adapter.notifyDataSetChanged();
                        // The empty view appears only when both the activity and column lists are
                        // empty; if either has entries it is hidden.
                        if(searchBean.getActivities().isEmpty() && searchBean.getColumns().isEmpty()) {
                            if(rlNoData != null) {
                                rlNoData.setVisibility(View.VISIBLE);
                            }else {
                                rlNoData.setVisibility(View.GONE);
                            }
                        }else {
                            rlNoData.setVisibility(View.GONE);
                        }
                    }else {
                        if(rlNoData != null) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // The loading indicator is hidden whatever the outcome, but only while the
                    // fragment is still attached, since getActivity is null after detaching.
                    if(getActivity() != null) {
                        ((SearchUserInfoActivity) getActivity()).hideLoading();
                    }
                }

                // On failure the empty view covers the current rows, and the loading indicator
                // is hidden.
                @Override
                public void onFailure(Call<HomeSearchBean> call, Throwable t) {
                    if(!TextUtils.equals(keyword, SearchUserComprehensiveFragemt.this.keyword)) {
                        return;
                    }
                    if(rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                    if(getActivity() != null) {
                        ((SearchUserInfoActivity) getActivity()).hideLoading();
                    }
                }
            }, page, keyword);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the fragment calls HomeSearchMolde directly.
        return null;
    }

    /**
     * Row kinds are the type constants 1 to 9. setData produces only types 4 to 9 (column title,
     * column, column more, activity title, activity, activity more), so the other branches get no
     * rows from it.
     */
    public class SearchAdapter extends RecyclerView.Adapter {
        public final int teacherTitleType = 1;
        public final int secondaryType = 2;
        public final int teacherMoreType = 3;
        public final int courseTitleType = 4;
        public final int activityType = 5;
        public final int courseMoreType = 6;
        public final int specialTitleType = 7;
        public final int columnType = 8;
        public final int specialMoreType = 9;
        private String keyword = "";
        /**
         * One entry per row in display order: its view type, and for column and activity rows the
         * index into the bean's list; title and more rows carry 1 or 2.
         */
        private List<SearchTypeBean> items = new ArrayList<>();

        private HomeSearchBean searchBean;
        private Context context;
        private OnclickListenner listener;

        public SearchAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is read straight from the entry, so RecyclerView groups holders by
            // these constants when recycling.
            return items.get(position).getSearchType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The three title types share one layout and the three more types share another; only
            // the bound text tells them apart.
            if (viewType == teacherTitleType || viewType == specialTitleType || viewType == courseTitleType) {//title
                View view = View.inflate(context, R.layout.item_search_comprehensive_title, null);
                return new SearchTitleHolder(view);
            } else if (viewType == teacherMoreType || viewType == courseMoreType || viewType == specialMoreType) {//更多
                View view = View.inflate(context, R.layout.item_search_comprehensive_more, null);
                return new SeaerchMoreHolder(view);
            } else if(viewType == columnType) {
                View view = View.inflate(context, R.layout.item_search_column, null);
                return new SearchColumnHolder(view, context);
            }else if(viewType == activityType) {
                View view = View.inflate(context, R.layout.item_search_activity, null);
                return new SearchActivityHolder(view, context);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is read again from items instead of from the holder class, so each cast
            // below matches the holder made for that same type.
            int type = getItemViewType(position);
            if (type == teacherTitleType || type == specialTitleType || type == courseTitleType) {
                SearchTitleHolder searchTitleHolder = (SearchTitleHolder) holder;
                if (type == teacherTitleType) {
                    searchTitleHolder.tvSearchTitle.setText("讲师");
                } else if (type == specialTitleType) {
                    searchTitleHolder.tvSearchTitle.setText("专栏");
                } else if (type == courseTitleType) {
                    searchTitleHolder.tvSearchTitle.setText("课程");
                }
            } else if (type == teacherMoreType || type == courseMoreType || type == specialMoreType) {
                SeaerchMoreHolder seaerchMoreHolder = (SeaerchMoreHolder) holder;
                if (type == teacherMoreType) {
                    seaerchMoreHolder.tvMore.setText("查看更多讲师");
                } else if (type == courseMoreType) {
                    seaerchMoreHolder.tvMore.setText("查看更多课程");
                } else if (type == specialMoreType) {
                    seaerchMoreHolder.tvMore.setText("查看更多专栏");
                }
            }else if(type == columnType) {
                SearchColumnHolder columnHolder = (SearchColumnHolder)holder;
                // The keyword, the bean and the full row list go to the holder only when this
                // row's index lies inside the bean's column list.
                if(searchBean.getColumns().size() > items.get(position).getTypeIndex()) {
                    columnHolder.setKeyword(keyword);
                    columnHolder.setSearchBean(searchBean);
                    columnHolder.setSearchTypes(items);
                }

                // setData only creates column indexes below the list size (at most 0 to 2), so
                // with the bean given to setData this lookup stays in range.
                columnHolder.bindColumn(searchBean.getColumns().get(items.get(position).getTypeIndex()), 1);

            }else if(type == activityType) {
                SearchActivityHolder activityHolder = (SearchActivityHolder)holder;
                // Unlike the column branch, binding also sits inside the bounds check, so the
                // activity is looked up only for an index below the list size.
                if(searchBean.getActivities().size() > items.get(position).getTypeIndex()) {
                    activityHolder.setKeyword(keyword);
                    activityHolder.setSearchBean(searchBean);
                    activityHolder.setSearchTypes(items);
                    activityHolder.bindActivity(searchBean.getActivities().get(items.get(position).getTypeIndex()), 1);
                }

            }
        }

        public void setOnItemClickListener(OnclickListenner listener) {
            this.listener = listener;
        }

        /**
         * Rebuilds the rows from scratch, columns first and then activities, and the caller must
         * notify the adapter afterwards. For example, 5 columns and 2 activities give 9 rows:
         * column title, columns 0 to 2, column more, activity title, activities 0 and 1, activity
         * more. A section whose list is null or empty adds no rows at all, not even its title.
         */
        public void setData(HomeSearchBean searchBean, String keyword) {
            this.searchBean = searchBean;
            // Clearing first makes a repeat call replace the rows rather than add to them.
            items.clear();
            /**先加专栏的标题**/
            if (searchBean.getColumns() != null && !searchBean.getColumns().isEmpty()) {
                items.add(new SearchTypeBean(specialTitleType, 1));
                // The loop bound caps the column section at three rows, and the size check skips
                // indexes past the end when there are fewer than three.
                for (int i = 0; i < 3; i++) {
                    if (i < searchBean.getColumns().size()) {
                        items.add(new SearchTypeBean(columnType, i));
                    }
                }
                items.add(new SearchTypeBean(specialMoreType, 1));
            }
            /**课程的判断**/
            if (searchBean.getActivities() != null && !searchBean.getActivities().isEmpty()) {
                items.add(new SearchTypeBean(courseTitleType, 2));
                // The same pattern caps the activity section at five rows.
                for (int i = 0; i < 5; i++) {
                    if (i < searchBean.getActivities().size()) {
                        items.add(new SearchTypeBean(activityType, i));
                    }

                }
                items.add(new SearchTypeBean(courseMoreType, 2));
            }
            // The keyword is stored after the rows, and onBindViewHolder passes it to each column
            // and activity holder.
            this.keyword = keyword;
        }

        /**
         * Returns the bean from the last setData call, or null before the first one.
         */
        public HomeSearchBean getSearchBean() {
            return searchBean;
        }

        class SearchTitleHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_search_title)
            TextView tvSearchTitle;

            public SearchTitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class SeaerchMoreHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_more)
            TextView tvMore;
            @BindView(R.id.rl_more)
            RelativeLayout llMore;

            public SeaerchMoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The listener is attached once when the holder is created, and it reads
                // getItemViewType at click time, so a recycled holder reports the type of the row
                // it shows now. The codes 3, 6 and 9 match teacherMoreType, courseMoreType and
                // specialMoreType; for example, tapping the activity section's more row sends 6.
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getItemViewType() == teacherMoreType) {
                            listener.onClickPosition(3);
                        } else if (getItemViewType() == courseMoreType) {
                            listener.onClickPosition(6);
                        } else if (getItemViewType() == specialMoreType) {
                            listener.onClickPosition(9);
                        }
                    }
                });
            }
        }

        public class ViewHold extends RecyclerView.ViewHolder {
            public ViewHold(View itemView) {
                super(itemView);
            }
        }

    }
}
