/*
 * Lists purchased private-coaching classes in a RecyclerView inside a pull-to-refresh layout,
 * paging through the model with a page counter. initViews sets up the list, adapter and refresh
 * listeners; initData creates the model and requests the current page. Each reply either replaces
 * or extends the shared classes list depending on which flag is set, passes it to the adapter and
 * clears the flags. The reply handler uses the adapter and views from initViews, so those must
 * exist before the first reply arrives.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.mvp.adapter.PrivateClassBoughtAdapter;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchedulePtTabFragment extends BaseMvpFragment {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    @BindView(R.id.schedule_none_ic)
    ImageView scheduleNoneIc;
    @BindView(R.id.schedule_none_text)
    TextView scheduleNoneText;
    @BindView(R.id.schedule_none)
    RelativeLayout scheduleNone;
    private PrivateClassBoughtAdapter adapter;
    /**
     * Starts true so the first request from initData clears the list and can show the empty view,
     * as a pull-down refresh does.
     */
    private boolean isRefreshing = true;
    private boolean isLoadingMore;
    /**
     * Pages are numbered from 1: onRefresh resets to 1 and onLoadMore increments before
     * requesting.
     */
    private int page = 1;
    private SmartCouserModelimp model;

    /**
     * Accumulates across pages and is handed to the adapter as the same list after each reply.
     */
    private List<MyClassManageBean.ClassesBean> classes = new ArrayList<>();

    private void requestClasses() {
        // The request is asynchronous; the callback decides what to do with the reply from the
        // flags as they are when it arrives.
        model.loadClassManageById(page, new Callback<MyClassManageBean>() {
            @Override
            public void onResponse(Call<MyClassManageBean> call, Response<MyClassManageBean> response) {
                // With a non-empty result, a refresh replaces the list and a load-more appends to
                // it, and hides the empty view. An empty or missing body shows the empty view on
                // refresh and hides it on load-more.
                if (response.body() != null && response.body().getClasses() != null && response.body().getClasses().size() > 0) {
                    if (isRefreshing)
                        classes.clear();
                    classes.addAll(response.body().getClasses());
                    scheduleNone.setVisibility(View.GONE);
                } else {
                    if (isRefreshing) {
                        scheduleNone.setVisibility(View.VISIBLE);
                        scheduleNoneText.setText("您还没有购买私教哦");
                    } else {
                        scheduleNone.setVisibility(View.GONE);
                    }
                }
                onDataUpdated();
                // The adapter is given the list and fully redrawn after every reply, including an
                // empty one.
                adapter.setClasses(classes);
                adapter.notifyDataSetChanged();
                finishRefreshing();
            }

            @Override
            public void onFailure(Call<MyClassManageBean> call, Throwable t) {
                finishRefreshing();
            }
        });
    }

    /**
     * Success and failure replies both end here, so whichever indicator was started is stopped and
     * its flag cleared.
     */
    private void finishRefreshing() {
        if (isRefreshing) {
            rfInfoColumn.finishRefreshing();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            rfInfoColumn.finishLoadmore();
        }
    }

    public void onDataUpdated() {
    }

    @Override
    protected void initData() {
        super.initData();
        model = new SmartCouserModelimp();
        requestClasses();
    }

    @Override
    protected void initViews() {
        super.initViews();
        rcList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PrivateClassBoughtAdapter(getContext());
        rcList.setAdapter(adapter);
        // Custom header and footer views replace the refresh layout's default pull and load-more
        // indicators.
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getContext());
        RRJBottomView rrjBottomView = new RRJBottomView(getContext());
        rfInfoColumn.setHeaderView(rrjHeaderView);
        rfInfoColumn.setBottomView(rrjBottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // After two load-mores page is 3; a pull-down sets it back to 1 and the reply
                // replaces the list.
                isRefreshing = true;
                page = 1;
                requestClasses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadingMore = true;
                ++page;
                requestClasses();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; data is fetched through the model directly.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the XML are not resolved
        // against a container.
        View v = View.inflate(getContext(), R.layout.fragment_schedule_pt_tab, null);
        ButterKnife.bind(this, v);
        return v;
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
