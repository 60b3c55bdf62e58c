/*
 * Shows a paged, pull-to-refresh list of planets loaded through HomeV2Mode.loadHotAuthPlanets, ten
 * per request. initViews inflates the layout, binds the views, and wires the adapter and the
 * refresh listener. initData then asks for the first page. pageIndex is shared by every path:
 * loadNextPage pre-increments it and requests that page, refresh resets it to 0 first, and a
 * failed request rolls it back. Responses go into planets, which the adapter holds by reference. A
 * tap on a row opens the planet as a mini program or in ActionWebActivity, depending on
 * AppContext.useMiniProgram.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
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
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.ryane.banner.util.OsUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStarActivity extends BaseMvpActivity<HomeV2Presenter> {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout swipeRefreshLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_title)
    TextView titleView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_back)
    ImageView backImage;
    /**
     * Last page number requested. 0 means nothing has been requested yet, so the first
     * loadNextPage asks for page 1.
     */
    private int pageIndex = 0;
    private AllStarAdapter adapter;
    /**
     * Accumulates rows across pages. After the first setData the adapter reads this same list
     * instance, so clearing or appending here changes what it shows.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> planets = new ArrayList<>();
    private final HomeV2Mode mode = new HomeV2Mode();

    public void loadNextPage() {
        try {
            // The field is advanced before the request, so 2 becomes 3 and page 3 is requested.
            // The failure callback relies on this to undo the step.
            loadPage(++pageIndex);
        } catch (Exception ignored) {
        }
    }

    public void loadPage(final int page) {
        // Captured now because the callback runs later. A page-1 response replaces the list, and
        // any other page appends to it.
        boolean isFirstPage = page == 1;
        mode.loadHotAuthPlanets(new Callback<HotAuthPlanetsBean>() {
            @Override
            public void onResponse(Call<HotAuthPlanetsBean> call, Response<HotAuthPlanetsBean> response) {
                HotAuthPlanetsBean bean = response.body();
                // Both indicators are stopped before the null check, so an empty body still ends a
                // refresh or load-more in progress.
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                if (bean == null) {
                    return;
                }
                // Clearing only here means a refresh keeps the old rows on screen until fresh data
                // arrives.
                if (isFirstPage) {
                    planets.clear();
                }
                planets.addAll(bean.getData());
                // Passes the shared list itself, then the adapter redraws every row.
                adapter.setData(planets);
            }

            @Override
            public void onFailure(Call<HotAuthPlanetsBean> call, Throwable t) {
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                // Undoes the increment so the next load-more retries the same page. For example,
                // page 3 fails with pageIndex 3, it drops to 2, and the next call asks for 3
                // again. If a refresh has reset and advanced pageIndex in the meantime (say to 1),
                // the values differ and pageIndex is left alone.
                if (pageIndex == page) {
                    pageIndex--;
                }
            }
        }, page, 10);
    }

    @Override
    protected HomeV2Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        loadNextPage();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.subcription_my_alls_ui);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates. Every field used below is set here.
        ButterKnife.bind(this);
        titleView.setText("免费星球");

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new AllStarAdapter(this);
        adapter.setOnItemClickListener(new AllStarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData data) {
                if (AppContext.useMiniProgram) {
                    // The mini program target, its origin id and jump path, comes from the row's
                    // planet JSON.
                    HotAuthPlanetsBean.HotAuthPlanetsData.HotAuthPlanetsPlanetJson plantJsonObj = data.getPlanetJson();
                    new ShareUtils().launchMiniProgram(MellavioApplication.getContext(), AppContext.WX_APP_ID, plantJsonObj.getOrigin_id(), plantJsonObj.getJump_path());
                } else {
                    // Otherwise the web screen is opened, and the planet id is passed in the query
                    // of the "url" extra.
                    Intent intent = new Intent(getApplicationContext(), ActionWebActivity.class);
                    intent.putExtra("url", "https://html.appvendor.example/agent/#/app/beforeHome?planetId=" + data.getId() +"&from=app");
                    startActivity(intent);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        int space = OsUtil.dp2px(16);
        // The constructor order is top, left, bottom, right. These arguments leave only a bottom
        // gap of OsUtil.dp2px(16) under each row.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, space, 0));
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
                loadNextPage();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before loadNextPage so the pre-increment lands on 1. The response then
                // counts as the first page and clears the old list.
                pageIndex = 0;
                loadNextPage();
            }
        });

    }

    /**
     * Applies the same fixed offsets to every item, with no special case for the first or last
     * position.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int leftSpace;
        private int rightSpace;
        private int bottomSpace;
        private int topSpace;

        public SpaceItemDecoration(int topSpace, int leftSpace, int bottomSpace, int rightSpace) {
            this.topSpace = topSpace;
            this.leftSpace = leftSpace;
            this.rightSpace = rightSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // All four sides are overwritten, so whatever the super call set has no effect.
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            outRect.top = topSpace;
        }
    }
}
