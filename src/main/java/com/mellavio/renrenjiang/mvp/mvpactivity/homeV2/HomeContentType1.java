/*
 * Shows one home tab made of an ad banner, a horizontal certification list, a horizontal live
 * list, a paged course carousel with dot indicators, a popular list that does not scroll
 * vertically, a horizontal free list and a pull-to-refresh layout. onAttach keeps the context and
 * onCreateView inflates the layout and binds the views. initViews builds the adapters and click
 * handlers and registers the fragment as the presenter's listener, and initData reads the tab id
 * and calls loadData. loadData sends every request through the presenter. Results come back
 * through the HomeV2Listener callbacks, which fill the adapters and reveal section titles.
 * Pull-to-refresh repeats loadData, and the refresh animation ends when the banner arrives or an
 * error is reported.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.HotAuthPlanetsBean;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.adapter.NewTypeClassAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeCertificationAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeCourseAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeCoursePagerAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeFreeStarAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomeHotLiveAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter.HomePopularAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs.AllCertification;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs.AllCourseRankActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs.AllLiveList;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs.AllStarActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.ryane.banner.AdPageInfo;
import com.ryane.banner.AdPlayBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeContentType1 extends BaseMvpFragment<HomeV2Presenter> implements HomeV2Listener {

    /**
     * Set only in initData from the arguments; until then it is 0, so anything that reads it
     * earlier would send 0.
     */
    private int tabId;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mAdPlayBanner)
    AdPlayBanner mAdPlayBanner;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.cerRecyclerView)
    RecyclerView cerRecyclerView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.courseViewPager)
    ViewPager2 courseViewPager;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.popularRecyclerView)
    RecyclerView popularRecyclerView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.freeStarRecyclerView)
    RecyclerView freeStarRecyclerView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.moreCert)
    TextView moreCert;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.moreLive)
    TextView moreLive;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.moreCourse)
    TextView moreCourse;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.moreFreeStar)
    TextView moreFreeStar;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_hot_cer_title)
    LinearLayout home_hot_cer_title;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_premium_course_title)
    LinearLayout home_premium_course_title;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_hot_live_title)
    LinearLayout home_hot_live_title;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_free_star_title)
    LinearLayout home_free_star_title;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_popular_title_tool)
    LinearLayout tv_popular_title_tool;

    private HomeCertificationAdapter certificationAdapter;
    private HomeHotLiveAdapter hotLiveAdapter;
    private HomeCoursePagerAdapter coursePagerAdapter;
    private HomePopularAdapter popularAdapter;
    private HomeFreeStarAdapter freeStarAdapter;
    private NewTypeClassAdapter newTypeClassAdapter;

    /**
     * Number of course pages. It is set just before initIndicators, which keeps it equal to the
     * child count of indicatorContainer; selectIndicator relies on that.
     */
    private int itemCount;
    /**
     * Rebuilt with the sequence 0, 1, 2 and so on each time the indicators are recreated.
     */
    private int[] indicatorIndexes;
    /**
     * Set in onAttach and read by onCreateView, every adapter and every click handler instead of
     * calling getContext.
     */
    private Context context;
    /**
     * Kept from the last banner result so that a page click can be mapped back to its bean by
     * position.
     */
    List<MainRecommendBannerBean.BannersBean> banners;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout swipeRefreshLayout;

    /**
     * Used when the system restores the fragment; the tab id comes back with the arguments.
     */
    public HomeContentType1() {
    }

    /**
     * The tab id is fixed for the life of this fragment, kept in the arguments; every request and
     * every "more" intent that takes a tab reads this value.
     */
    public HomeContentType1(int tabId) {
        // The key "tabId" must match the one initData reads back.
        Bundle arguments = new Bundle();
        arguments.putInt("tabId", tabId);
        setArguments(arguments);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // 1. 初始化并设置资格认证列表
        certificationAdapter = new HomeCertificationAdapter(context);
        // When useMiniProgram is off, a planet click opens a web page for the planet id; otherwise
        // it launches the mini program named by the planet's origin id and jump path. The popular
        // and free lists below follow the same rule.
        certificationAdapter.setOnItemClickListener(new HomeCertificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData hotAuthPlanetData) {
                if ( AppContext.useMiniProgram == false ){
                    Intent intent = new Intent(context, ActionWebActivity.class);
                    intent.putExtra("url", "https://html.lecture.example/agent/#/app/beforeHome?planetId="+
                            hotAuthPlanetData.getId()+ "&from=app");
                    startActivity(intent);
                }else {
                    HotAuthPlanetsBean.HotAuthPlanetsData.HotAuthPlanetsPlanetJson hotAuthPlanetsPlanetJson = hotAuthPlanetData.getPlanetJson();
                    ShareUtils shareUtils = new ShareUtils();
                    shareUtils.launchMiniProgram(MellavioApplication.getAppContext(),
                            AppContext.miniProgramAppId, hotAuthPlanetsPlanetJson.getOrigin_id(),
                            hotAuthPlanetsPlanetJson.getJump_path());
                }
            }
        });
        // Horizontal and not reversed, so items run from left to right.
        cerRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        cerRecyclerView.setAdapter(certificationAdapter);
        // The arguments are top, left, bottom, right in pixels, so each card gets 15 px on its
        // right and nothing on the other sides.
        cerRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0,0, 15));

        // Opens the full certification list without a tab id, unlike the live and course "more"
        // links.
        moreCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllCertification.class);
                SysUtil.startActivityWithIntent(context, AllCertification.class, intent);
            }
        });




        // 2. 初始化并设置直播推荐列表
        hotLiveAdapter = new HomeHotLiveAdapter(context);
        hotLiveAdapter.setOnItemClickListener(new HomeHotLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LiveRecommendsBean liveData) {
                // 1. 获取当前用户的用户id
                Log.i("校验uid", "本地" + AppContext.getUserId(context));
                // The creator uid is a string, so the local user id is turned into one by
                // appending ""; for user id 42 the comparison is against "42". A match means the
                // current user created this live and goes to the lecturer trailer screen; anything
                // else goes to course detail. The activity, creator and uid must all be non-null
                // or the click throws.
                if (liveData.getActivity().getCreator().getUid().equals(AppContext.getUserId(context) + "")) {
                    Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", liveData.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, TrailerSubscribeLecturerActivity.class, intent);
                } else {
                    // 不相同，则进入 课程详情页面
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("activity_id", liveData.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
                }
            }
        });
        moreLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllLiveList.class);
                // The tab id goes with the intent so the full list covers the same tab.
                intent.putExtra("tabId", tabId);
                SysUtil.startActivityWithIntent(context, AllLiveList.class, intent);
            }
        });
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        hotRecyclerView.setAdapter(hotLiveAdapter);
        hotRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 15));





        // 3. 初始化并设置热门课程轮播
        coursePagerAdapter = new HomeCoursePagerAdapter(context);
        coursePagerAdapter.setOnItemClickListener(new HomeCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LiveRecommendsBean liveData) {
                // Same owner check as the live list, applied to carousel courses.
                if (liveData.getActivity().getCreator().getUid().equals(AppContext.getUserId(context) + "")) {
                    Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", liveData.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, TrailerSubscribeLecturerActivity.class, intent);
                } else {
                    // 不相同，则进入 课程详情页面
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("activity_id", liveData.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
                }

            }
        });
        courseViewPager.setAdapter(coursePagerAdapter);
        // Each page change moves the highlighted dot. Before any courses arrive itemCount is 0, so
        // the loop in selectIndicator does nothing.
        courseViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectIndicator(position);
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


        // 4. 初始化并设置热门星球列表
        LinearLayoutManager popularLayoutManager = new LinearLayoutManager(context) {
            // Vertical scrolling is turned off, so this list never scrolls vertically by itself
            // and vertical drags are left to the views around it.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        popularAdapter = new HomePopularAdapter(context);
        popularAdapter.setOnItemClickListener(new HomePopularAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData hotAuthPlanetData) {
                if ( AppContext.useMiniProgram == false ){
                    Intent intent = new Intent(context, ActionWebActivity.class);
                    intent.putExtra("url", "https://html.lecture.example/agent/#/app/beforeHome?planetId="+
                            hotAuthPlanetData.getId()+ "&from=app");
                    startActivity(intent);
                }else {
                    HotAuthPlanetsBean.HotAuthPlanetsData.HotAuthPlanetsPlanetJson hotAuthPlanetsPlanetJson = hotAuthPlanetData.getPlanetJson();
                    ShareUtils shareUtils = new ShareUtils();
                    shareUtils.launchMiniProgram(MellavioApplication.getAppContext(),
                            AppContext.miniProgramAppId, hotAuthPlanetsPlanetJson.getOrigin_id(),
                            hotAuthPlanetsPlanetJson.getJump_path());
                }
            }
        });
        popularRecyclerView.setLayoutManager(popularLayoutManager);
        popularRecyclerView.setAdapter(popularAdapter);
        // Each row gets 20 px below it and nothing at the sides.
        popularRecyclerView.addItemDecoration(new SpaceItemDecoration( 0, 0, 20, 0));





        // 5. 初始化并设置免费明星列表
        freeStarAdapter = new HomeFreeStarAdapter(context);
        freeStarAdapter.setOnItemClickListener(new HomeFreeStarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HotAuthPlanetsBean.HotAuthPlanetsData hotAuthPlanetData) {
                if ( AppContext.useMiniProgram == false ){
                    Intent intent = new Intent(context, ActionWebActivity.class);
                    intent.putExtra("url", "https://html.lecture.example/agent/#/app/beforeHome?planetId="+
                            hotAuthPlanetData.getId()+ "&from=app");
                    startActivity(intent);
                }else {
                    HotAuthPlanetsBean.HotAuthPlanetsData.HotAuthPlanetsPlanetJson hotAuthPlanetsPlanetJson = hotAuthPlanetData.getPlanetJson();
                    ShareUtils shareUtils = new ShareUtils();
                    shareUtils.launchMiniProgram(MellavioApplication.getAppContext(),
                            AppContext.miniProgramAppId, hotAuthPlanetsPlanetJson.getOrigin_id(),
                            hotAuthPlanetsPlanetJson.getJump_path());
                }
            }
        });
        freeStarRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        freeStarRecyclerView.setAdapter(freeStarAdapter);
        freeStarRecyclerView.addItemDecoration(new SpaceItemDecoration( 0, 0,0, 15));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        moreFreeStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllStarActivity.class);
                SysUtil.startActivityWithIntent(context, AllStarActivity.class, intent);
            }
        });


        // Used only by onBannerClick, to open users, columns and services named by banner targets.
        newTypeClassAdapter = new NewTypeClassAdapter(context);
        // Results of the requests sent by loadData are delivered to this fragment through this
        // listener.
        presenter.setListener(this);



        // 设置刷新LoadingView
        swipeRefreshLayout.setEnableLoadmore(false);
        // Load-more is switched off just above, so onRefresh is the one override here that does
        // work: it resends every request. The animation is ended by onBannerLoaded or onLoadError,
        // not by the other results.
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

                loadData();

            }
        });
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        swipeRefreshLayout.setHeaderView(headerView);
        swipeRefreshLayout.setBottomView(bottomView);
        swipeRefreshLayout.setFloatRefresh(false);
        swipeRefreshLayout.setOverScrollRefreshShow(false);
    }

    /**
     * Recreates one dot per course page: each dot is an 8 dp square with 4 dp side margins, and
     * the first dot is selected. Removing the old children first keeps the child count equal to
     * itemCount across reloads.
     */
    private void initIndicators() {
        indicatorIndexes = new int[itemCount];
        indicatorContainer.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            indicatorIndexes[i] = i;
            View indicator = new View(context);
            indicator.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8)));
            ((LinearLayout.LayoutParams) indicator.getLayoutParams()).setMargins(dpToPx(4), 0, dpToPx(4), 0);
            indicator.setBackgroundResource(i == 0 ? R.drawable.indicator_selected
                    : R.drawable.indicator_unselected);
            indicatorContainer.addView(indicator);
        }
    }

    /**
     * Scales by screen density and truncates toward zero. At density 2.75 an 8 dp dot is 22 px and
     * a 4 dp margin is 11 px; at 1.5 a 4 dp margin is 6 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }


    /**
     * Resets every dot and highlights the one at position. getChildAt returns a view for each i
     * because initIndicators created exactly itemCount children.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < itemCount; i++) {
            indicatorContainer.getChildAt(i).setBackgroundResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }

    @Override
    protected HomeV2Presenter createPresenter() {
        return new HomeV2Presenter();
    }

    @Override
    protected void initData() {
        // Read before super.initData and loadData so the requests carry this tab. requireArguments
        // throws if the fragment was built with the no-argument constructor and never given
        // arguments.
        tabId = requireArguments().getInt("tabId");
        super.initData();
        loadData();
    }

    /**
     * Sends six requests one after another with no ordering between their results; two of them are
     * scoped to tabId. Runs on first load and on every pull-to-refresh.
     */
    private void loadData() {

        // Note: BannerId 为 6314
        presenter.requestBanner(6314);
        presenter.requestPlanetList();
        presenter.requestHotAuthPlanets();

        presenter.requestRecommendPlanets();
        presenter.requestLiveRecommendsWithParams(tabId);
        presenter.requestLiveRecommends(tabId);
    }


    @Override
    public void onHotAuthPlanetsLoaded(HotAuthPlanetsBean result) {

        // The title is only ever made visible here, never hidden, so a later empty result keeps a
        // title that an earlier result showed; the adapter still receives the empty list.
        if (!result.getData().isEmpty()) {
            home_hot_cer_title.setVisibility(View.VISIBLE);
        }
        certificationAdapter.setDataList(result.getData ());
    }

    @Override
    public void onHotLivesLoaded(List<LiveRecommendsBean> result) {

        // Same visibility rule as the certification section.
        if (!result.isEmpty()) {
            home_hot_live_title.setVisibility(View.VISIBLE);
        }
        hotLiveAdapter.setItems(result);
    }

    @Override
    public void onHotCoursesLoaded(HotCourseBean result) {

    }

    @Override
    public void onLoadError() {
        // Ends both animations so a failed request does not leave the pull-down spinner running.
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored because onCreateView and initViews read this field rather than calling
        // getContext.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_content_type1, container, false);
        // Fills every @BindView field from the newly inflated view; initViews needs these views to
        // be non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Null if the view was never created, for example when the fragment is destroyed before
        // onCreateView runs.
        if (mAdPlayBanner != null) {
            mAdPlayBanner.stop();
        }
        super.onDestroy();
    }



    /**
     * Dispatches on the banner's target type string, compared case-sensitively. The type must be
     * non-null, and any value other than the six handled makes the click do nothing. For "Link",
     * an empty title falls back to a default title text.
     */
    void onBannerClick(MainRecommendBannerBean.BannersBean model) {
        if (model.getTarget_type().equals("Activity")) {
            MobclickAgent.onEvent(context, "classdes_from_new_circle", MellavioApplication.extraParams);
            Log.e("cycrescol", "" + model.getTarget_id());
            //进入课程详情
            Intent intent = new Intent(context, CourseDetailActivity.class);
            intent.putExtra("activity_id", model.getTarget_id());
            SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
        } else if (model.getTarget_type().equals("User")) {
            newTypeClassAdapter.loadUser(model.getTarget_id());
        } else if (model.getTarget_type().equals("Column")) {
            //专栏
            MobclickAgent.onEvent(context, "find_banner_column", MellavioApplication.extraParams);

            newTypeClassAdapter.loadColumn(model.getTarget_id());
        } else if (model.getTarget_type().equals("Service")) {
            //1对1
            newTypeClassAdapter.loadService(model.getTarget_id());
        } else if (model.getTarget_type().equals("Channel")) {
            //频道
            com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter.openTarget(context, "Channel", model.getTarget_id(), null, null);
        } else if (model.getTarget_type().equals("Link")) {
            //链接.
            Intent intent = new Intent(context, ActionWebActivity.class);
            if (!TextUtils.isEmpty(model.getTitle())) {
                intent.putExtra("title", model.getTitle());
            } else {
                intent.putExtra("title", "标题");
            }
            intent.putExtra("url", model.getLink());
            context.startActivity(intent);
        }
    }

    @Override
    public void onBannerLoaded(MainRecommendBannerBean result) {
        // Replaces the stored list, so clicks after a refresh index into the newest banners.
        banners = result.getBanners();
        List<AdPageInfo> pageInfos = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            MainRecommendBannerBean.BannersBean bannersBean = banners.get(i);
            // Only the background image is passed; the last argument is a 1-based order, so the
            // third banner gets 3.
            AdPageInfo pageInfo = new AdPageInfo("", bannersBean.getBackground(), "", i + 1);
            pageInfos.add(pageInfo);
        }

        //轮播动画
        mAdPlayBanner.setInfoList(pageInfos)
                .setIndicatorType(AdPlayBanner.IndicatorType.POINT_INDICATOR)
                .setOnPageClickListener(new AdPlayBanner.OnPageClickListener() {

                    @Override
                    public void onPageClick(AdPageInfo pageInfo, int postion) {
                        //根据业务需求跳转页面
                        MainRecommendBannerBean.BannersBean byPostion = banners.get(postion);
                        HomeContentType1.this.onBannerClick(byPostion);
                    }
                }).setUp();
        // Of the success callbacks, only the banner result ends the refresh animation.
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onFreePlanetsLoaded(HotAuthPlanetsBean result) {
        if (!result.getData().isEmpty()) {
            home_free_star_title.setVisibility(View.VISIBLE);
        }
        freeStarAdapter.setDataList(result.getData ());
    }

    @Override
    public void onPremiumCoursesLoaded(List<LiveRecommendsBean> result) {
        // The title appears only for a non-empty list, but the indicators are rebuilt on every
        // result.
        if (!result.isEmpty()) { // 精品课
            home_premium_course_title.setVisibility(View.VISIBLE);
        }
        coursePagerAdapter.setCourseList(result);
        // Read from the adapter after setCourseList so the dot count matches the pages the
        // ViewPager2 shows; if the adapter reports 5 pages, initIndicators draws 5 dots with the
        // first one highlighted.
        itemCount = coursePagerAdapter.getItemCount();
        initIndicators();
    }

    @Override
    public void onJoinedPlanetsLoaded(HotAuthPlanetsBean result) {

        if (!result.getData().isEmpty()) {
            tv_popular_title_tool.setVisibility(View.VISIBLE);
        }

        popularAdapter.setItems(result.getData ());

    }

    /**
     * Gives every item the same fixed pixel offsets. The constructor takes top, left, bottom,
     * right, which is not the left, top, right, bottom order that Rect uses.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int topSpace;
        private int leftSpace;
        private int rightSpace;
        private int bottomSpace;

        public SpaceItemDecoration(int topSpace, int leftSpace, int bottomSpace, int rightSpace) {
            this.topSpace = topSpace;
            this.leftSpace = leftSpace;
            this.rightSpace = rightSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The super call zeroes outRect, and all four sides are then overwritten, so the
            // offsets do not depend on position and the first and last items get the same spacing.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            outRect.top = topSpace;
        }
    }

}
