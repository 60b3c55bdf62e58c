/*
 * Shows the user's class list in a RecyclerView with pull-to-refresh and load-more, requesting one
 * page at a time from SmartCouserModelimp. A first load, a refresh or a MessageEvent whose pos is
 * 110 resets to page 1 and marks the load as a refresh, so the response replaces the list.
 * Load-more raises the page number, so its response is appended. Both the response and failure
 * paths end in finishRefreshing, which stops whichever indicator was running. Views must be bound
 * in onCreateView before initViews uses them.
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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.mvp.adapter.MyClassManageAdapter;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassManagerFragment extends BaseMvpFragment{
    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_refreshLayout)
    TwinklingRefreshLayout rfRefreshLayout;
    @BindView(R.id.rl_virtual_none)
    RelativeLayout rlVirtualNone;

    /**
     * Page number sent with each request, starting at 1; a refresh resets it, load-more raises it,
     * and a failed load-more lowers it again.
     */
    int page = 1;
    private MyClassManageAdapter adapter;
    private boolean loadingMore;
    /**
     * True while the pending request should replace the list rather than append; it starts true so
     * the first load clears classes.
     */
    private boolean isRefresh = true;
    /**
     * Rows accumulated across pages; the adapter is handed this same list after each change.
     */
    private List<MyClassManageBean.ClassesBean> classes=new ArrayList<>();
    private SmartCouserModelimp model = new SmartCouserModelimp();

    /**
     * Clears both flags after a response or failure so the next load-more appends, and tells the
     * layout to stop the indicator that matches each flag.
     */
    private void finishRefreshing() {
        if (isRefresh) {
            rfRefreshLayout.finishRefreshing();
            isRefresh = false;
        }
        if (loadingMore) {
            loadingMore = false;
            rfRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        isRefresh = true;
        page = 1;
        loadClasses();
    }

    @Override
    protected void initViews() {
        super.initViews();
        rcRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registering here pairs with the unregister in onDestroyView, so events reach
        // onMessageEvent while the view exists.
        EventBus.getDefault().register(this);
        adapter = new MyClassManageAdapter(getContext());
        rcRecyclerview.setAdapter(adapter);
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getContext());
        RRJBottomView rrjBottomView = new RRJBottomView(getContext());
        rfRefreshLayout.setHeaderView(rrjHeaderView);
        rfRefreshLayout.setBottomView(rrjBottomView);
        rfRefreshLayout.setFloatRefresh(false);
        rfRefreshLayout.setOverScrollRefreshShow(false);
        rfRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                loadClasses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // For example, with page 1 loaded, pulling up requests page 2; if that call fails,
                // onFailure brings page back to 1 so the next pull asks for page 2 again.
                page++;
                loadClasses();
            }

        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.view_refresh, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public void loadClasses() {
        model.loadClassManageByTag("", AppContext.getUserId(MellavioApplication.getInstance()) + "", page, new Callback<MyClassManageBean>() {
            @Override
            public void onResponse(Call<MyClassManageBean> call, Response<MyClassManageBean> response) {
                if (response.body() != null && response.body().getClasses() != null) {
                    // An empty list is turned into null so the test below treats it the same as no
                    // data.
                    List<MyClassManageBean.ClassesBean> classList = response.body().getClasses().size() > 0 ? response.body().getClasses() : null;
                    if (null != classList && classList.size() > 0) {
                        // On a refresh the old rows are dropped first; on load-more the new page
                        // is appended to them.
                        if (isRefresh) {
                            classes.clear();
                        }
                        classes.addAll(classList);
                        adapter.setClasses(classes);
                        adapter.notifyDataSetChanged();
                        rlVirtualNone.setVisibility(View.GONE);
                    } else {
                        // An empty load-more page leaves the current rows and placeholder
                        // untouched; only a refresh with no rows shows the empty placeholder.
                        if (isRefresh) {
                            classes.clear();
                            adapter.setClasses(classes);
                            adapter.notifyDataSetChanged();
                            rlVirtualNone.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A missing body or class list is handled like an empty page.
                    if (isRefresh) {
                        classes.clear();
                        adapter.setClasses(classes);
                        adapter.notifyDataSetChanged();
                        rlVirtualNone.setVisibility(View.VISIBLE);
                    }
                }
                finishRefreshing();
            }

            @Override
            public void onFailure(Call<MyClassManageBean> call, Throwable t) {
                // Only an incremented page is rolled back, and the check keeps it at 1 or above.
                if (loadingMore && page > 1) {
                    page--;
                }
                finishRefreshing();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent pos) {
        // Only pos 110 triggers a reload from page 1; other events are ignored here.
        if (pos.pos == 110) {
            isRefresh = true;
            page = 1;
            loadClasses();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
