/*
 * Shows a vertical list of popular planets, fetched ten at a time through HomeV2Mode and displayed
 * by an AllCertificationAdapter. initViews must run before initData: it binds the views, creates
 * the adapter and wires the refresh listener, and initData then loads page 1 through loadNextPage.
 * pageIndex, dataList and the adapter are shared state: loadNextPage raises pageIndex, and
 * loadPage's callback replaces or extends dataList and pushes it to the adapter. Pull-to-refresh
 * resets pageIndex to 0, so each refresh loads page 1 again.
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
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeV2Mode;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeV2Presenter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomePopularAdapter;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCertification extends BaseMvpActivity<HomeV2Presenter> {


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.trl_list_refresh)
    TwinklingRefreshLayout swipeRefreshLayout;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_hot_planet)
    RecyclerView recyclerView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_include_title)
    TextView titleView;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_include_back)
    ImageView backImage;

    private AllCertificationAdapter adapter;

    /**
     * Last page requested. 0 means nothing is loaded yet, so the first loadNextPage asks for page
     * 1.
     */
    private int pageIndex = 0;

    /**
     * Handed to the adapter by reference, so clearing or appending here changes what the adapter
     * shows at its next redraw.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> dataList = new ArrayList<>();
    private final HomeV2Mode homeMode = new HomeV2Mode();


    /**
     * Raises pageIndex before requesting, e.g. 0 becomes 1 and page 1 is fetched. The raised
     * number stays even if the request later fails, and an exception thrown while starting the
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
     * Requests one page of 10 entries. Page 1 replaces the list and later pages append to it. A
     * failed request changes nothing in the list, and the refresh indicator is finished.
     */
    public void loadPage(int pageIndex) {
        // Fixed before the request starts, so the callback that runs later knows whether to
        // replace or append, whatever pageIndex is by then.
        final boolean isFirstPage = pageIndex == 1;
        homeMode.loadRecommendPlanets(new Callback<HotAuthPlanetsBean>() {
            @Override
            public void onResponse(Call<HotAuthPlanetsBean> call, Response<HotAuthPlanetsBean> response) {

                HotAuthPlanetsBean hotAuthPlanetsBean = response.body();
                // Both indicators are stopped before the body is checked, so they also stop when
                // the body is null.
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();

                if (hotAuthPlanetsBean == null) {
                    return;
                }

                if (isFirstPage) {
                    dataList.clear();
                }

                // A response with null data throws here. An empty data list
                // leaves the list unchanged.
                dataList.addAll(hotAuthPlanetsBean.getData());

                // Passes the same list instance again, and the adapter then redraws every row.
                adapter.setDataList(dataList);
            }

            @Override
            public void onFailure(Call<HotAuthPlanetsBean> call, Throwable t) {
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
            }
        }, pageIndex, 10);

    }


    @Override
    protected void initData() {
        // pageIndex is still 0 here, so this loads page 1.
        loadNextPage();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_certification);
        // Must follow setContentView because the views are looked up in that layout. Every later
        // use of the bound fields depends on it.
        ButterKnife.bind(this);

        titleView.setText("热门星球");
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        adapter = new AllCertificationAdapter();
        adapter.setItemClickListener(new HomePopularAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData item) {
                  // Open the planet through the mini program when enabled, otherwise in the web page
                  if (AppContext.useMiniProgram) {

                    // The planet's origin id and jump path select what launchMiniProgram opens.
                    HotAuthPlanetsBean.HotAuthPlanetsData.HotAuthPlanetsPlanetJson planetJson =
                            item.getPlanetJson();

                    ShareUtils shareUtils = new ShareUtils();
                    shareUtils.launchMiniProgram(MellavioApplication.getInstance(), AppContext.WX_APP_ID,
                            planetJson.getOrigin_id(),
                            planetJson.getJump_path());

                  } else {
                        // Otherwise opens ActionWebActivity with a page address whose query
                        // carries the planet id and a from=app marker, passed under the extra
                        // "url".
                        Intent intent = new Intent(getApplicationContext(), ActionWebActivity.class);
                        String url = "https://html.lecture.example/agent/#/app/beforeHome?planetId="
                                +item.getId()+"&from=app";
                        intent.putExtra("url", url);
                        startActivity(intent);
                  }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // With load-more disabled, a swipe up does not load further pages, and only
        // pull-to-refresh fetches data after the first load.
        swipeRefreshLayout.setEnableLoadmore(false);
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
