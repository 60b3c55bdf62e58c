/*
 * Shows the columns part of a search result in a vertical list, with an empty-state layout when
 * there are none. setSearchData stores the bean and keyword, and forwards them to the adapter only
 * once initViews has built it. initViews in turn forwards any bean stored earlier, so results may
 * arrive before or after the views. onCreateView binds the views and must run first, since
 * initViews uses rcList.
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
import com.mellavio.renrenjiang.mvp.adapter.SearchColumnAdapter;
import com.mellavio.renrenjiang.mvp.presenter.SearchComprehensivePresenter;

public class SearchColumnFragemt extends BaseMvpFragment{
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    private SearchColumnAdapter adapter;
    private HomeSearchBean searchBean;

    public SearchColumnFragemt() {
    }
    public void setSearchData(HomeSearchBean bean,String keyword){
        this.keyword = keyword;
        // Reference check: the adapter is refreshed only for a different bean object, not for a
        // new keyword alone.
        if(searchBean != bean){
            searchBean = bean;
            if(searchBean != null && adapter != null){
                adapter.setSearchData(searchBean,keyword);
                adapter.notifyDataSetChanged();
            }
        }
        // rlDataNone stays null until onCreateView binds it, so calls made earlier skip the
        // empty-state update.
        if(rlDataNone!=null){
            // Only the columns list decides emptiness; for example, null columns or an empty list
            // both show rlDataNone.
            if(bean == null || bean.getColumns() == null || bean.getColumns().isEmpty()){
                rlDataNone.setVisibility(View.VISIBLE);
            }else {
                rlDataNone.setVisibility(View.GONE);
            }
        }
    }

    public void refresh() {

    }
    private String keyword = "";
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new SearchColumnAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(manager);
        rcList.setAdapter(adapter);
        if(searchBean != null){
            adapter.setSearchData(searchBean,keyword);
        }
    }

    @Override
    protected SearchComprehensivePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // Inflated against container for its layout params but not attached, because the framework
        // attaches the returned view.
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
