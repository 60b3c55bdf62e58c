/*
 * Shows a combined search result in one vertical list and forwards item clicks to the hosting
 * SearchPlatformShowActivity. setSearchData stores the bean and keyword, and passes them to the
 * adapter only once initViews has created it. initViews applies any bean stored earlier. It keeps
 * the Unbinder from onCreateView and releases the bound views in onDestroyView, so rcList and
 * rlDataNone are null before the view is created and after it is destroyed.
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
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.mvp.adapter.SearchComprehensiveAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchPlatformShowActivity;
import com.mellavio.renrenjiang.mvp.presenter.SearchComprehensivePresenter;

public class SearchComprehensiveFragemt extends BaseMvpFragment {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    private SearchComprehensiveAdapter adapter;
    private HomeSearchBean searchBean;
    private Unbinder unbinder;

    public SearchComprehensiveFragemt() {

    }
    public void setSearchData(HomeSearchBean bean,String keyword){
        this.keyword = keyword;
        // Reference comparison: the same bean handed in again with a new keyword updates only the
        // keyword field, not the adapter.
        if(searchBean != bean){
            searchBean = bean;
            if(searchBean != null && adapter != null){
                adapter.setData(searchBean,keyword);
                adapter.notifyDataSetChanged();
            }
        }
        // The empty state shows only when all three lists are empty; for example, no teachers, two
        // activities and no columns hides rlDataNone.
        if(bean == null || (bean.getTeachers().isEmpty() &&
                bean.getActivities().isEmpty() && bean.getColumns().isEmpty())){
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
    private String keyword = "";
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initViews() {
        super.initViews();

        adapter = new SearchComprehensiveAdapter(getContext());
        // A bean that arrived before the views existed is applied here, before setAdapter, so the
        // list starts with it.
        if(searchBean != null){
            adapter.setData(searchBean,keyword);
        }
        // The click position is passed on unchanged, and the cast requires the host to be a
        // SearchPlatformShowActivity, otherwise it throws ClassCastException.
        adapter.setOnclickListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                ((SearchPlatformShowActivity)getActivity()).jumpToFragment(position);
            }
        });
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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview_list, container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after use keeps a repeated onDestroyView from calling unbind twice,
        // which would throw.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
