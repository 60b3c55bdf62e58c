/*
 * A fragment that shows teacher search results in a vertical list, or an empty-state panel when
 * there are none. The host calls updateData with a result bean and keyword. updateData stores
 * both, passes a new bean to the adapter if one exists, and sets the panel's visibility. initViews
 * creates the adapter and gives it any bean stored earlier, so results can arrive before or after
 * the views are set up.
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
import com.mellavio.renrenjiang.mvp.adapter.SearchTeacherAdapter;
import com.mellavio.renrenjiang.mvp.presenter.SearchComprehensivePresenter;

public class SearchTeacherFragemt extends BaseMvpFragment {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    private SearchTeacherAdapter adapter;
    private HomeSearchBean searchBean;
    /**
     * Stays empty until the first updateData call, which overwrites it.
     */
    private String keyword = "";


      //更新Data
    public void updateData(HomeSearchBean homeSearchBean,String keyword) {
        this.keyword=keyword;//搜索关键词
        // 仅在数据对象变化时刷新列表
        if (this.searchBean != homeSearchBean) {
            this.searchBean = homeSearchBean;
            if (searchBean != null) {
                // Before initViews the adapter is null; the stored bean is handed to it there
                // instead.
                if (adapter != null) {
                    adapter.setData(searchBean,keyword);
                    adapter.notifyDataSetChanged();

                }
            }
        }

        // Visibility follows the current bean even when it did not change; a null bean, a null
        // teacher list and an empty one all count as no results.
        if (searchBean == null || searchBean.getTeachers() == null || searchBean.getTeachers().isEmpty()) {
            // rlDataNone is null before binding and after unbinding, so the visibility change is
            // skipped then.
            if (rlDataNone!=null)
            rlDataNone.setVisibility(View.VISIBLE);
        } else {
            if (rlDataNone!=null)
            rlDataNone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter exists only from here on; a bean passed to updateData earlier is handed to it
        // here.
        adapter = new SearchTeacherAdapter(getContext());
        if (searchBean != null) {
            adapter.setData(searchBean, keyword);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Relies on rcList being bound already; it is null until onCreateView binds it.
        rcList.setLayoutManager(linearLayoutManager);
        rcList.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview_list, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected SearchComprehensivePresenter createPresenter() {
        return null;
    }


    public void lazyLoad() {

    }
}
