/*
 * Lists, with paging and pull-to-refresh, the planets returned by HomeV2Mode.loadAuthPlanets, ten
 * per request, using AllStarAdapter for rows. initViews sets up the layout, bindings, adapter and
 * refresh listener, and initData requests the first page. pageIndex ties the paths together:
 * loadNextPage bumps it and requests that page, refresh zeroes it beforehand, and a failure steps
 * it back. Results collect in planets, a list the adapter holds by reference. Tapping a row opens
 * the planet as a mini program page or in ActionWebActivity, depending on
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

/**
 * 已购星球
 * */
public class PurchaseStar extends BaseMvpActivity<HomeV2Presenter> {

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
     * Highest page asked for so far. Starting at 0 makes the first request page 1.
     */
    private int pageIndex = 0;
    private AllStarAdapter adapter;
    /**
     * Rows from all loaded pages. The adapter keeps this exact instance after setData, so changes
     * here are what it renders.
     */
    private List<HotAuthPlanetsBean.HotAuthPlanetsData> planets = new ArrayList<>();
    private final HomeV2Mode mode = new HomeV2Mode();

    public void loadNextPage() {
        try {
            // Pre-increment, so pageIndex already equals the page in flight. For example, 1
            // becomes 2 and page 2 is requested.
            loadPage(++pageIndex);
        } catch (Exception ignored) {
        }
    }

    public void loadPage(final int page) {
        // Fixed when the request is made. Page 1 replaces the accumulated rows, and later pages
        // append.
        boolean isFirstPage = page == 1;
        mode.loadAuthPlanets(new Callback<HotAuthPlanetsBean>() {
            @Override
            public void onResponse(Call<HotAuthPlanetsBean> call, Response<HotAuthPlanetsBean> response) {
                HotAuthPlanetsBean bean = response.body();
                // Stops both indicators even when the body is null, so neither stays spinning.
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                if (bean == null) {
                    return;
                }
                // Clearing only on a page-1 result leaves the current rows visible during a
                // refresh.
                if (isFirstPage) {
                    planets.clear();
                }
                planets.addAll(bean.getData());
                // Hands over the same list and redraws all rows.
                adapter.setData(planets);
            }

            @Override
            public void onFailure(Call<HotAuthPlanetsBean> call, Throwable t) {
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                // Steps back so the next load-more asks for the failed page again: page 2 fails
                // with pageIndex 2, it becomes 1, and the next call requests 2. If a refresh moved
                // pageIndex elsewhere before this failure arrived, the check fails and nothing
                // changes.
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
        // Runs after setContentView so the lookups find views in the inflated layout. All bound
        // fields used below are assigned here.
        ButterKnife.bind(this);

        titleView.setText("已购星球");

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
                    //页面路径
                    String path = "pages/star/home?planetId=" + data.getId();
                    new ShareUtils().launchMiniProgram(MellavioApplication.getContext(), AppContext.WX_APP_ID, "YOUR_MINI_PROGRAM_ORIGINAL_ID", path);
                } else {
                    // Otherwise the web screen is opened, with the planet id in the query of the
                    // "url" extra.
                    Intent intent = new Intent(getApplicationContext(), ActionWebActivity.class);
                    intent.putExtra("url", "https://html.appvendor.example/agent/#/app/beforeHome?planetId=" + data.getId() +"&from=app");
                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        int space = OsUtil.dp2px(16);
        // Arguments are in top, left, bottom, right order. Only a bottom gap of OsUtil.dp2px(16)
        // separates the rows.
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
                // Zeroed first so loadNextPage requests page 1, whose response replaces the list.
                pageIndex = 0;
                loadNextPage();
            }
        });


    }

    /**
     * Gives every item the same four offsets, regardless of its position.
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
            // Each side is assigned after the super call, so the super result is fully replaced.
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            outRect.top = topSpace;
        }
    }
}
