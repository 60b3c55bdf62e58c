/*
 * Shows a paged ranking of courses for one tab, ten per page, fetched through HomeV2Mode and
 * displayed by an AllCourseAdapter. initViews runs first: it binds the views, reads tabId from the
 * launching intent, creates the adapter, and wires pull-to-refresh and load-more. initData then
 * loads page 1. pageIndex and dataList are shared by the load methods and their callbacks:
 * loadNextPage raises pageIndex, a response replaces or extends dataList, and a failure steps
 * pageIndex back. Tapping a row opens either the lecturer page or the course detail page for that
 * activity.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeV2Mode;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeV2Presenter;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCourseRankActivity extends BaseMvpActivity<HomeV2Presenter> {


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.trl_list_refresh)
    TwinklingRefreshLayout swipeRefreshLayout;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_all_course_rank)
    RecyclerView recyclerView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_include_title)
    TextView titleView;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_include_back)
    ImageView backImage;

    private AllCourseAdapter adapter;

    /**
     * Last page requested. 0 means nothing is loaded yet, so the first loadNextPage asks for page
     * 1.
     */
    private int pageIndex = 0;

    private List<LiveRecommendsBean> dataList = new ArrayList<>();
    private final HomeV2Mode homeMode = new HomeV2Mode();
    /**
     * Sent with every page request. It is read from the intent in initViews.
     */
    private int tabId;

    /**
     * Raises pageIndex before requesting, e.g. 2 becomes 3. An exception thrown while starting the
     * request is caught and dropped.
     */
    public void loadNextPage() {
        try {
            pageIndex = pageIndex + 1;
            loadPage(pageIndex);
        } catch (Exception e) {
        }
    }

    /**
     * Requests one page of 10 for tabId. Page 1 replaces the list and later pages append to it.
     * After a failure pageIndex is lowered again, so the next load-more asks for the same page.
     */
    public void loadPage(int pageIndex) {
        // Fixed before the request starts, so the callback knows whether to replace or append,
        // whatever pageIndex is by then.
        final boolean isFirstPage = pageIndex == 1;
        homeMode.loadLiveRecommends(new Callback<List<LiveRecommendsBean>>() {
            @Override
            public void onResponse(Call<List<LiveRecommendsBean>> call, Response<List<LiveRecommendsBean>> response) {

                List<LiveRecommendsBean> hotAuthPlanetsBean = response.body();
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();

                // The list is cleared only on page 1 and only once a response arrives, so a
                // refresh keeps the old rows visible until then.
                if (isFirstPage) {
                    dataList.clear();
                }

                // A null body appends nothing. An empty page appends nothing, and every further
                // load-more still raises the page number.
                if (hotAuthPlanetsBean != null) {
                    dataList.addAll(hotAuthPlanetsBean);
                }

                // Passes the same list instance again, and the adapter then redraws every row.
                adapter.setDataList(dataList);
            }

            @Override
            public void onFailure(Call<List<LiveRecommendsBean>> call, Throwable t) {
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                // Uses the page this request asked for. For example, a failed page 3 sets
                // pageIndex to 2, so the next load-more asks for 3 again. If a refresh reset
                // pageIndex in the meantime, this overwrites it.
                AllCourseRankActivity.this.pageIndex = pageIndex - 1;
            }
        }, tabId, pageIndex, 10);

    }


    @Override
    protected void initData() {
        // pageIndex is still 0 here, so this loads page 1.
        loadNextPage();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_course_rank);
        // Must follow setContentView because the views are looked up in that layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without an intent, the title, listeners, adapter and refresh setup below are all
        // skipped.
        if (intent == null)
            return;

        // Defaults to 1 when the launching intent has no "tabId" extra.
        tabId = intent.getIntExtra("tabId", 1);


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText("精品课排行榜");
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        adapter = new AllCourseAdapter();
        adapter.setItemClickListener(new AllCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LiveRecommendsBean item) {
                // The creator of the course opens the lecturer page, everyone else the detail page
                if (item.getActivity().getCreator().getUid().equals(AppContext.getUserId(MellavioApplication.getContext()) + "")) {
                    // Both targets receive the activity id under the extra "activity_id".
                    Intent intent = new Intent(MellavioApplication.getContext(),
                            TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", item.getActivity().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MellavioApplication.getContext(),
                            CourseDetailActivity.class);
                    intent.putExtra("activity_id", item.getActivity().getId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // With load-more enabled, a swipe up calls onLoadMore below.
        swipeRefreshLayout.setEnableLoadmore(true);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each swipe up fetches the page after pageIndex and appends it to dataList.
                loadNextPage();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 0 makes loadNextPage fetch page 1, and its response clears dataList
                // before adding the fresh results.
                pageIndex = 0;
                loadNextPage();
            }
        });

    }

    @Override
    protected HomeV2Presenter createPresenter() {
        // No presenter is created. Loads go straight through homeMode.
        return null;
    }
}
