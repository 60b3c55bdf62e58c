/*
 * Renders one home tab: a horizontal hot-live strip, a paged course carousel with dot indicators,
 * and a two-column hot-course grid, all inside a pull-to-refresh layout. The tab id travels in the
 * fragment arguments and is read in initData, which then asks HomeV2Presenter for the first round
 * of data. Results come back through the HomeV2Listener methods; each fills an adapter, shows a
 * section title when it has items and stops the refresh or load-more spinner. Pull-down restarts
 * paging at page 1, pull-up fetches the next hot-course page, and pageIndex is the shared state
 * that tells onHotCoursesLoaded whether to replace or append.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeCourseAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeCoursePagerAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeHotCourseAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeHotLiveAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs.AllCourseRankActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs.AllLiveList;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class HomeContentType2 extends BaseMvpFragment<HomeV2Presenter> implements HomeV2Listener {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.hotLiveRecyclerView)
    RecyclerView hotRecyclerView;
    private HomeHotLiveAdapter hotLiveAdapter;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.courseViewPager)
    ViewPager2 courseViewPager;
    private HomeCoursePagerAdapter coursePagerAdapter;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;
    /**
     * Number of carousel pages, and therefore the number of dots buildIndicators creates and
     * updateIndicator walks.
     */
    private int indicatorCount;
    private int[] indicatorIndexes;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.hotCourseRecyclerView)
    RecyclerView hotCourseRecyclerView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.moreLive)
    TextView moreLive;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.moreCourse)
    TextView moreCourse;

    /**
     * Set in onAttach and used for inflation, adapters and every Intent, so it is only valid while
     * the fragment is attached.
     */
    private Context context;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_premium_course_title)
    LinearLayout home_premium_course_title;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_hot_live_title)
    LinearLayout home_hot_live_title;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_hot_course_all)
    LinearLayout tv_hot_course_all;


    private HomeHotCourseAdapter hotCourseAdapter;

    /**
     * Last hot-course page requested; loadData increments it before each request, so the first
     * page is 1.
     */
    private int pageIndex = 0;

    /**
     * Accumulates hot-course pages across load-more calls and is handed whole to the adapter each
     * time.
     */
    List<HotCourseBean.HotCourseData> hotCourseList;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout swipeRefreshLayout;

    private int tabId;

    /**
     * Used when the system restores the fragment; the tab id comes back with the arguments.
     */
    public HomeContentType2() {
    }

    /**
     * tabId, kept in the arguments, is sent with every request and passed to the "more" screens.
     */
    public HomeContentType2(int tabId) {
        // tabId is kept in the arguments so it is restored with the fragment; initData reads it
        // back.
        Bundle arguments = new Bundle();
        arguments.putInt("tabId", tabId);
        setArguments(arguments);
    }

    /**
     * Rebuilds the dots from scratch, one View per page, with the first dot selected to match page
     * 0.
     */
    private void buildIndicators() {
        indicatorIndexes = new int[indicatorCount];
        indicatorContainer.removeAllViews(); // 清空旧指示器
        for (int i = 0; i < indicatorCount; i++) {
            // 记录 index 到动态数组
            indicatorIndexes[i] = i;
            View indicator = new View(context);
            // Each dot is 8dp square with 4dp side margins, so dot centres sit 16dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
            params.setMargins(dpToPx(4), 0, dpToPx(4), 0);
            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(i == 0 ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
            indicatorContainer.addView(indicator);
        }
    }

    /**
     * Converts dp to pixels by screen density and truncates; at density 2.75, 8dp gives 22px.
     */
    private int dpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }
    /**
     * isFresh requests the live lists and the current hot-course page; otherwise only the next
     * hot-course page is requested.
     */
    private void loadData(boolean isFresh) {
        // Pre-increment: from 0 this yields page 1, and after a refresh reset it again yields 1.
        int pageIndex = ++this.pageIndex;
        try {
            if (isFresh) {
                presenter.requestLiveRecommendsWithParams(tabId);
                presenter.requestLiveRecommends(tabId);
                presenter.requestHotCourses(tabId, this.pageIndex);
            } else {
                presenter.requestHotCourses(tabId, pageIndex);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Selects the dot at position and deselects the others; it assumes indicatorContainer holds at
     * least indicatorCount children, which buildIndicators guarantees.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorCount; i++) {
            View indicator = indicatorContainer.getChildAt(i);
            indicator.setBackgroundResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }


    @Override
    protected HomeV2Presenter createPresenter() {
        return new HomeV2Presenter();
    }

    @Override
    protected void initData() {
        // tabId must be read before loadData, because every request carries it.
        tabId = requireArguments().getInt("tabId");
        // The list is created before any request is sent, so onHotCoursesLoaded always has a list
        // to clear or append to.
        hotCourseList = new ArrayList<>();
        super.initData();
        loadData(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        hotLiveAdapter = new HomeHotLiveAdapter(context);

        hotLiveAdapter.setOnItemClickListener(new HomeHotLiveAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, LiveRecommendsBean data) {
                // 处理热门直播条目的点击事件
                Log.i("校验uid", "本地" + AppContext.getUserId(context));
                // Matching the creator uid against the local user id, converted to a string, sends
                // the owner to the lecturer screen and everyone else to the course detail screen.
                if (data.getActivity().getCreator().getUid()
                        .equals(AppContext.getUserId(context) + "")) {
                    Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", data.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, TrailerSubscribeLecturerActivity.class, intent);
                } else {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("activity_id", data.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
                }
            }
        });

        moreLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllLiveList.class);
                // The "more" screen gets the same tabId, so it lists this tab's lives.
                intent.putExtra("tabId", tabId);
                SysUtil.startActivityWithIntent(context, AllLiveList.class, intent);
            }
        });

        hotRecyclerView.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        hotRecyclerView.setAdapter(hotLiveAdapter);
        // 添加右侧间距
        hotRecyclerView.addItemDecoration(new HomeContentType2.SpaceItemDecoration(0, 0, 0, 15));


        coursePagerAdapter = new HomeCoursePagerAdapter(context);



        // Same routing as the hot-live strip: the owner goes to the lecturer screen, any other
        // user to course detail.
        coursePagerAdapter.setOnItemClickListener(new HomeCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LiveRecommendsBean data) {
                if (data.getActivity().getCreator().getUid()
                        .equals(AppContext.getUserId(context) + "")) {
                    Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", data.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, TrailerSubscribeLecturerActivity.class, intent);

                } else {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("activity_id", data.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
                }


            }
        });


        courseViewPager.setAdapter(coursePagerAdapter);

        // 监听滑动，更新指示器
        courseViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator(position);
            }
        });

        moreCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllCourseRankActivity.class);
                intent.putExtra("tabId", tabId);
                SysUtil.startActivityWithIntent(context, AllCourseRankActivity.class, intent);
            }
        });

        // Two columns; vertical scrolling is turned off so drags go to the enclosing layout rather
        // than the grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        hotCourseAdapter = new HomeHotCourseAdapter(context);
        hotCourseAdapter.setOnItemClickListener(new HomeHotCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotCourseBean.HotCourseData data) {

                data.getCreator().getUid().equals(AppContext.getUserId(context) + "");
                // Copies the hot-course item into a ColumnsBean, because the column detail screen
                // takes its data as that type under the extra "columnBean".
                ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                columnBean.setId(data.getId());
                columnBean.setBackground(data.getBackground());
                columnBean.setTitle(data.getTitle());
                columnBean.setDescription(data.getDescription());
                columnBean.setCrowd(data.getCrowd());
                columnBean.setSubscriptions(data.getSubscriptions());
                columnBean.setActivities_count(data.getActivities_count());
                // Status is fixed at 0 for every item opened from here.
                columnBean.setStatus(0);
                // 设置 CreatorBean
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(data.getCreator().getUser_id());
                creatorBean.setNickname(data.getCreator().getNickname());
                creatorBean.setAvatar(data.getCreator().getAvatar());
                creatorBean.setDescription(data.getCreator().getDescription());
                columnBean.setCreator(creatorBean);
                // 设置价格、周期等
                columnBean.setPrice(data.getPrice().toString());
                columnBean.setPeriod(data.getPeriod());
                columnBean.setShare_url(data.getShare_url());
                columnBean.setShare_scale(data.getShare_scale().intValue());
                SysUtil.startActivityWithExtra(context, UserColumnDetailActivity.class, "columnBean", columnBean);


            }
        });
        hotCourseRecyclerView.setLayoutManager(layoutManager);
        hotCourseRecyclerView.setAdapter(hotCourseAdapter);
        // Every grid cell gets 20px below and 15px to its right.
        hotCourseRecyclerView.addItemDecoration(new HomeContentType2.SpaceItemDecoration(0, 0, 20, 15));
        // With no animator, replacing the list redraws the cells without change animations.
        hotCourseRecyclerView.setItemAnimator(null);

        presenter.setListener(this);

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
                loadData(false);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 0 makes loadData request page 1, and onHotCoursesLoaded then
                // replaces the list instead of appending.
                pageIndex = 0;
                loadData(true);
            }
        });

        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        swipeRefreshLayout.setHeaderView(headerView);
        swipeRefreshLayout.setBottomView(bottomView);
        swipeRefreshLayout.setFloatRefresh(false); // 关闭悬浮刷新
        swipeRefreshLayout.setOverScrollRefreshShow(false); // 越界回弹时不显示刷新头


    }

    @Override
    public void onPremiumCoursesLoaded(List<LiveRecommendsBean> result) {

        // Only the load-more spinner is stopped here; the refresh spinner is stopped by the other
        // callbacks.
        swipeRefreshLayout.finishLoadmore();
        // The title is shown once there are items, and a later empty result does not hide it.
        if (!result.isEmpty())
            home_premium_course_title.setVisibility(View.VISIBLE);
        coursePagerAdapter.setCourseList(result);

        // 设置指示器数量
        indicatorCount = coursePagerAdapter.getItemCount();
        buildIndicators();

    }

    @Override
    public void onHotCoursesLoaded(HotCourseBean result) {
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
        // Page 1 means a fresh load: after pull-down, pageIndex goes 0 to 1 and the old items are
        // cleared; after two load-mores it is 3 and page 3 is appended.
        boolean isRefresh = pageIndex == 1;
        if (isRefresh) {
            hotCourseList.clear();
        }
        hotCourseList.addAll(result.getData());
        if (!hotCourseList.isEmpty())
            tv_hot_course_all.setVisibility(View.VISIBLE);
        // The adapter receives the whole accumulated list each time, not just the new page.
        hotCourseAdapter.setDataList(hotCourseList);
    }

    /**
     * This tab shows no planets, banner or tab list, so these callbacks have nothing to do.
     */
    @Override
    public void onFreePlanetsLoaded(HotAuthPlanetsBean result) {

    }

    @Override
    public void onJoinedPlanetsLoaded(HotAuthPlanetsBean result) {

    }

    @Override
    public void onHotAuthPlanetsLoaded(HotAuthPlanetsBean result) {

    }
    @Override
    public void onHotLivesLoaded(List<LiveRecommendsBean> result) {


        if (!result.isEmpty())
            home_hot_live_title.setVisibility(View.VISIBLE);
        hotLiveAdapter.setItems(result);
        // Both spinners are stopped, since a refresh or a load-more could have triggered this
        // result.
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onBannerLoaded(MainRecommendBannerBean result) {
    }

    @Override
    public void onLoadError() {
        // Stops whichever spinner is running, so a failed request does not leave the layout stuck.
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the context captured in onAttach; ButterKnife.bind then fills every
        // @BindView field from this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_content_type2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives every item the same fixed offsets in pixels, including the first and last item.
     */
    private class SpaceItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
        private int mLeftSpace;
        private int mRightSpace;
        private int mBottomSpace;
        private int mTopSpace;

        /**
         * Arguments come in the order top, left, bottom, right, which differs from the field
         * order.
         */
        public SpaceItemDecoration(int topSpace, int leftSpace, int bottomSpace, int rightSpace) {
            this.mTopSpace = topSpace;
            this.mLeftSpace = leftSpace;
            this.mRightSpace = rightSpace;
            this.mBottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull androidx.recyclerview.widget.RecyclerView parent,
                                   @NonNull androidx.recyclerview.widget.RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mLeftSpace;
            outRect.right = mRightSpace;
            outRect.bottom = mBottomSpace;
            outRect.top = mTopSpace;
        }

    }
}
