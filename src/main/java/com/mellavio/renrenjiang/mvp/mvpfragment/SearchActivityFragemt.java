/*
 * Shows the activities part of a search result in a vertical list, with an empty-state layout when
 * there are none. Results arrive through setSearchData, which may run before or after the views
 * exist. The bean and keyword are always stored, but they reach the adapter only if it has been
 * built; initViews then pushes any bean stored earlier. onCreateView binds the views and must come
 * before initViews, because initViews uses rcList.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.mvp.adapter.SearchActivityAdapter;
import com.mellavio.renrenjiang.mvp.presenter.SearchComprehensivePresenter;

public class SearchActivityFragemt extends BaseMvpFragment{
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    private SearchActivityAdapter adapter;
    private HomeSearchBean searchBean;
    /**
     * Starts empty so initViews has a non-null keyword when setSearchData has not run yet.
     */
    private String keyword = "";

    public SearchActivityFragemt() {
    }
    public void setSearchData(HomeSearchBean bean,String keyword){
        this.keyword = keyword;
        // Compared by reference: handing in the same bean again with a new keyword stores the
        // keyword but does not pass it to the adapter.
        if(this.searchBean != bean){
            this.searchBean = bean;
            if(adapter!=null && searchBean!=null){
                adapter.setSearchResult(bean,keyword);
                adapter.notifyDataSetChanged();
            }else {
                if(rlDataNone!=null){
                    rlDataNone.setVisibility(View.VISIBLE);
                }
            }
        }
        // The empty state looks only at the activities list; for example, a bean with columns but
        // zero activities still shows rlDataNone.
        if(bean == null || bean.getActivities() == null || bean.getActivities().isEmpty()){
            if(rlDataNone!=null){
                rlDataNone.setVisibility(View.VISIBLE);
            }
        }else {
            if(rlDataNone!=null){
                rlDataNone.setVisibility(View.GONE);
            }
        }
    }

    public void refresh() {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new SearchActivityAdapter(getContext());
        if(searchBean!=null){
            adapter.setSearchResult(searchBean,keyword);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(manager);
        rcList.setAdapter(adapter);
    }

    @Override
    protected SearchComprehensivePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // The container supplies layout params, and attachToRoot is false because the framework
        // attaches the fragment's view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview_list, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
