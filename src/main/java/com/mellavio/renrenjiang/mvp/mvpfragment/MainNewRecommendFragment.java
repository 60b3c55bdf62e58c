/*
 * Runs the home recommend screen: it asks a presenter for banner, boutique, channel and paged hot
 * data, and shows the hot results in two list views. Views are bound in onCreateView, and
 * initViews then starts the first loads and wires up pull-to-refresh and a scroll observer on the
 * sticky scroll view. The presenter calls back through the view interface; showBoutiqueList
 * restarts paging and showHotList stops the refresh spinner. A slide-in loading panel and a footer
 * are driven by loadingMore, page and delayed animations, and the scroll observer is removed in
 * onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainForeshowBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;
import com.mellavio.renrenjiang.mvp.adapter.MainHotAdapter;
import com.mellavio.renrenjiang.mvp.adapter.MainHotListViewAdapter;
import com.mellavio.renrenjiang.mvp.adapter.MainRecommendAdapter;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.iview.StickyScrollView;
import com.mellavio.renrenjiang.mvp.listener.MainPagerScrollListener;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HorizontalRecyclerView;
import com.mellavio.renrenjiang.ui.widget.MyListView;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class MainNewRecommendFragment extends BaseMvpFragment<MainNewRecommendPresenter> implements IMainRecommendView {
    @BindView(R.id.main_recommend_refresh)
    CustomSwipeRefreshLayout mainRecommendRefresh;
    @BindView(R.id.main_recommend_loading)
    RelativeLayout mainRecommendLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.recommend_type1_recyclerview)
    HorizontalRecyclerView recommendType1Recyclerview;
    @BindView(R.id.rv_footer_pull_tip)
    TextView rvFooterPullTip;
    @BindView(R.id.recommend_type3_listview)
    MyListView recommendType3Listview;
    @BindView(R.id.recommend_top_quality_listview)
    MyListView recommendTopQualityListview;
    @BindView(R.id.recommend_lecturertype_recyclerview)
    RecyclerView recommendLecturertypeRecyclerview;
    @BindView(R.id.ll_item_main_recommend_lecture)
    LinearLayout llItemMainRecommendLecture;
    @BindView(R.id.sv_item_main_recommend_lecture)
    StickyScrollView svItemMainRecommendLecture;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    ConvenientBanner convenientBanner;
    /**
     * Set in onAttach and passed to the adapters that are built in initViews and showHotList.
     */
    private Context context;
    private MainRecommendAdapter recommendAdapter;
    /**
     * Gate for dismissLoading: it acts only while this is true, and it is cleared by
     * pull-to-refresh, by showLoadError and by dismissLoading itself.
     */
    private boolean loadingMore = false;
    /**
     * Last hot page requested; requestNextPage increments it before loading, so after a reset to 0
     * the first request is for page 1.
     */
    private int page = 0;
    private MainPagerScrollListener scrollListener;
    /**
     * Kept so onDestroyView can unregister the exact instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener lectureScrollListener;

    /**
     * Waits 1200 ms, then slides the loading panel down by its own height and shows either the
     * footer spinner or the end-of-data text, depending on hasMore.
     */
    private void showLoadMoreState(final boolean hasMore) {
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                // setListener(null) is needed because the view's animator keeps its listener, and
                // the listener left by dismissLoading would otherwise make the panel visible again
                // when this animation starts.
                mainRecommendLoading.animate().translationY(mainRecommendLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                if (hasMore) {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                } else {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }
        }, 1200);
    }

    /**
     * Each call advances page and then loads it; for example, page 2 becomes 3 and loadHot(3) is
     * requested.
     */
    private void requestNextPage() {
        page++;
        presenter.loadHot(page);
    }

    /**
     * Full reload: banner, boutique, channels and the next hot page.
     */
    private void refreshData() {
        presenter.loadBanner();
        presenter.loadBoutique();
        presenter.loadChannels();
        requestNextPage();
    }

    private void requestInitialData() {
        presenter.loadBanner();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Loads run only when a presenter exists. With page at 0, the banner is requested twice
        // and hot page 1 once.
        if (presenter != null) {
            requestInitialData();
            refreshData();
        }
        mainRecommendRefresh.setColorSchemeColors(refreshRed);
        mainRecommendRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets paging and the load-more flag, then requests the banner
                // and hot page 1; boutique and channels are not reloaded here.
                page = 0;
                loadingMore = false;
                if (null != presenter) {
                    requestInitialData();
                    requestNextPage();
                }
            }
        });

        recommendAdapter = new MainRecommendAdapter(context);
        lectureScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll observer reports changes for the whole view tree, so the sticky
                // scroll view's own scrollY is read each time.
                int top = svItemMainRecommendLecture.getScrollY();
                //top不为0，则向上滑动，即不处于顶部
                if (top != 0 && scrollListener != null) {
                    scrollListener.onScrollStateChanged(top);
                }
                LogUtil.logDebugWithPrefix("scroll Y => " + top);
            }
        };
        // Registered on the tree observer rather than on the view, so it must be removed
        // explicitly in onDestroyView.
        svItemMainRecommendLecture.getViewTreeObserver().addOnScrollChangedListener(lectureScrollListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main_newrecommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (lectureScrollListener != null) {
            // The listener reads svItemMainRecommendLecture, so it is removed before the view is
            // destroyed so the observer cannot call back into a dead view.
            svItemMainRecommendLecture.getViewTreeObserver().removeOnScrollChangedListener(lectureScrollListener);
            lectureScrollListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * After 1000 ms it hides the panel with the same slide as showLoadMoreState, clears
     * loadingMore so a later dismissLoading is ignored, and shows the error text in the footer.
     */
    public void showLoadError() {
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainRecommendLoading.animate().translationY(mainRecommendLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                loadingMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    /**
     * Starts loading more only while loadingMore is true, and clears it first so that overlapping
     * calls start one load.
     */
    public void dismissLoading() {
        if (loadingMore) {
            loadingMore = false;
            // Slides the panel back to translationY 0 over 300 ms and makes it visible when the
            // animation starts.
            mainRecommendLoading.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mainRecommendLoading.setVisibility(View.VISIBLE);
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                    // With no network, the error path is scheduled from the animation start, and
                    // it hides the panel again one second later.
                    if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                        showLoadError();
                    }
                }
            }).start();
            // The next page is requested right away, without waiting for the animation.
            if (null != presenter) {
                requestNextPage();
            }
        }
    }

    @Override
    protected MainNewRecommendPresenter createPresenter() {
        return new MainNewRecommendPresenter(this, getContext());
    }

    /**
     * The boutique list itself is not shown; its arrival restarts paging, so page goes to 0 and
     * hot page 1 is requested again.
     */
    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiqueList) {
        page = 0;
        requestNextPage();
    }

    @Override
    public void showHotList(boolean hasMore, List<MainHotBean.HotBean> hotList) {

        // The refresh spinner stops on any hot result, whether it came from pull-to-refresh, the
        // first load or a later page.
        mainRecommendRefresh.setRefreshing(false);

        MainHotAdapter hotAdapter = new MainHotAdapter(context);
        // A single adapter instance, built from the given hotList, backs both list views, so they
        // show the same items. Each call replaces the adapter, so an earlier page is not appended.
        MainHotListViewAdapter recommendType3Adapter = new MainHotListViewAdapter(context, hotList);
        recommendTopQualityListview.setAdapter(recommendType3Adapter);
        recommendType3Listview.setAdapter(recommendType3Adapter);
    }

    /**
     * This and the remaining callbacks have empty bodies, so any data the presenter passes to them
     * is dropped.
     */
    @Override
    public void showComingSoon(ComingSoonResult comingSoonResult) {

    }

    @Override
    public void showPrivateHome(HomePrivateBean homePrivate) {

    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean boutiqueBeanHomepageBoutiqueBean) {

    }

    /**
     * The banner data requested in initViews and on refresh has no display here.
     */
    @Override
    public void showBanners(MainRecommendBannerBean mainRecommendBannerBean) {

    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean mainRecommendBannerBean) {

    }

    @Override
    public void showLiveList(boolean hasMore, LiveListBean liveListBean) {

    }

    @Override
    public void showForeshowList(boolean hasMore, List<MainForeshowBean.ForeshowBean> foreshowList) {

    }

    @Override
    public void showHotPage(boolean hasMore, List<MainHotBean.HotBean> foreshowList) {

    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> foreshowList) {

    }

    @Override
    public void showActivities(List<ActivitiesBean> foreshowList) {

    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> foreshowList) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> foreshowList) {

    }

    @Override
    public void showShortVideos(List<ShortVideoBean> videos) {

    }

    /**
     * Channel results are also ignored even though refreshData calls loadChannels.
     */
    @Override
    public void showChannels(List<MainRecommndChannelBean> foreshowList) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> videos) {

    }

}
