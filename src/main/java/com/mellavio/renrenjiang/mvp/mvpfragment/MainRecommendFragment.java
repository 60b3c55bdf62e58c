/*
 * Shows a recommendation feed in a pull-to-refresh list and drives its loading as a chain of
 * presenter callbacks. A load starts with banners, and each show callback passes its data to the
 * adapter and asks the presenter for the next section: banners, then channels, then boutique, then
 * pages of hot items. showHotList marks another page as loadable; loadMoreIfPending consumes that
 * mark, slides the bottom loading bar into view and requests the next page, while showFooterState
 * and showLoadError slide the bar back out after a delay. A scroll listener estimates the absolute
 * vertical offset from recorded item heights and reports it to a MainPagerScrollListener.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.mellavio.renrenjiang.mvp.adapter.MainRecommendAdapter;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.listener.MainPagerScrollListener;
import com.mellavio.renrenjiang.mvp.presenter.MainRecommendPresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class MainRecommendFragment extends BaseMvpFragment<MainRecommendPresenter> implements IMainRecommendView {
    private Context context;
    private MainRecommendAdapter adapter;
    @BindView(R.id.main_recommend_recyclerview)
    RecyclerView mainRecommendRecyclerview;
    @BindView(R.id.main_recommend_refresh)
    CustomSwipeRefreshLayout mainRecommendRefresh;
    @BindView(R.id.main_recommend_loading)
    RelativeLayout mainRecommendLoading;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    /**
     * Set true only by showHotList after a page arrives, and cleared by refresh, loadMoreIfPending
     * and showLoadError, so at most one next-page request is made per delivered page.
     */
    private boolean loadPending = false;
    /**
     * Number of the last hot page requested; it is reset to 0 and then incremented by
     * loadNextPage, so the first request after a refresh or boutique load is page 1.
     */
    private int page = 0;
    private MainPagerScrollListener scrollListener;

    /**
     * Compares visible extent plus scrolled offset with the total scroll range; for example range
     * 2000, extent 800 and offset 1200 give 2000 >= 2000, so true. A null view counts as not at
     * the bottom.
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }

        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the adapter and layout manager in initViews.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_recommend, container, false);
        // Fills the bound view fields and refreshRed; they can be used only after this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mainRecommendRefresh.setColorSchemeColors(refreshRed);
        // Pull-to-refresh restarts from page 0 and drops any pending load-more, then replays the
        // whole chain starting from banners.
        mainRecommendRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                loadPending = false;
                if (presenter != null) {
                    requestData();
                }
            }
        });

        adapter = new MainRecommendAdapter(context);
        mainRecommendRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mainRecommendRecyclerview.setAdapter(adapter);
        mainRecommendRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Maps an adapter position to the height and top its item had the last time it was the
            // first visible child; entries are overwritten as the list scrolls.
            private SparseArray itemRecords = new SparseArray(0);
            private int firstVisiblePosition = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set just above.
                firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View v = mainRecommendRecyclerview.getChildAt(0);
                if (v != null) {
                    ItemRecod itemRecod = (ItemRecod) itemRecords.get(firstVisiblePosition);
                    if (itemRecod == null) {
                        itemRecod = new ItemRecod();
                    }
                    itemRecod.height = v.getHeight();
                    itemRecod.top = v.getTop();
                    itemRecords.append(firstVisiblePosition, itemRecod);
                    // scrollListener is called without a check, so setScrollListener must be
                    // called before the list can scroll.
                    int scrollOffset = computeScrollOffset();
                    scrollListener.onScrollStateChanged(scrollOffset);
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Sums the recorded heights of every position above the first visible one, then
            // subtracts that item's top, which is zero or negative once it is partly scrolled off.
            // For example, heights 300 and 200 for positions 0 and 1 and first visible position 2
            // with top -50 give 500 - (-50) = 550. Positions never recorded add nothing, and an
            // unrecorded first item counts as top 0.
            private int computeScrollOffset() {
                int h = 0;
                for (int i = 0; i < firstVisiblePosition; i++) {
                    ItemRecod itemRecod = (ItemRecod) itemRecords.get(i);
                    if (itemRecod != null) {
                        h += itemRecod.height;
                    }
                }
                ItemRecod itemRecod = (ItemRecod) itemRecords.get(firstVisiblePosition);
                if (itemRecod == null) {
                    itemRecod = new ItemRecod();
                }
                return h - itemRecod.top;
            }

            class ItemRecod {
                int height = 0;
                int top = 0;
            }
        });

        // The initial load runs once the views are set up; the scroll hint plays whether or not a
        // presenter exists.
        if (presenter != null) {
            requestData();
        }
        playScrollHint();
    }

    /**
     * Only starts the chain; later sections are requested in turn by showBanners, showChannels and
     * showBoutiqueList.
     */
    private void requestData() {
        presenter.loadBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on adapter having been created in initViews; banner auto-scroll is paused in
        // onPause and resumed here.
        adapter.startBannerScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopBannerScroll();
    }

    @Override
    protected MainRecommendPresenter createPresenter() {
        MainRecommendPresenter mainRecommendPresenter = new MainRecommendPresenter(this);
        return mainRecommendPresenter;
    }

    @Override
    public void showBanners(MainRecommendBannerBean mainRecommendBannerBean) {
        if (adapter != null && mainRecommendBannerBean != null) {
            adapter.setBanners(mainRecommendBannerBean.getBanners());
        }
        // Channels are requested even when the banner bean is null, so the chain goes on past an
        // empty banner result.
        presenter.loadChannels();
    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> channels) {
        if (adapter != null) {
            adapter.updateChannels(channels);
        }
        // Boutique loading continues the chain; its callback then starts hot paging.
        presenter.loadBoutique();
    }

    public void loadMoreIfPending() {
        // Does nothing unless a page has arrived since the last request; clearing the flag first
        // means repeated calls while the bar animates still make only one request.
        if (loadPending) {
            loadPending = false;
            //出现底部加载并开始滚动上移
            mainRecommendLoading.animate().translationY(0).setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {

                    mainRecommendLoading.setVisibility(View.VISIBLE);
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                    // The network check runs as the bar appears; with no network the error state
                    // replaces the loading footer after its own delay, but the next page is still
                    // requested below.
                    if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                        showLoadError();
                    }
                }
            }).start();
            if (presenter != null) {
                loadNextPage();
            }
        }
    }

    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiqueBeans) {
        if (adapter != null) {
            adapter.updateBoutique(boutiqueBeans);
        }
        // A boutique result restarts hot paging, so loadNextPage asks for page 1.
        page = 0;
        loadNextPage();
    }

    // 快速滑动提示
    private void playScrollHint() {
        // A Handler made without a looper binds to the calling thread's looper; this runs at 1000
        // ms and the reverse at 2000 ms, so the list moves 800 px along x and back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainRecommendRecyclerview.smoothScrollBy(800, 0, new Interpolator() {
                    @Override
                    public float getInterpolation(float v) {
                        // With b=0, c=1 and d=1 this is 1 - cos(v·π/2): 0 at v=0, about 0.29 at
                        // v=0.5 and 1 at v=1, so the motion starts slowly and speeds up.
                        return cosineEase(v, 0, 1, 1);
                    }

                    // 缓动函数
                    private float cosineEase(float t, float b, float c, float d) {
                        return -c * (float) Math.cos(t / d * (Math.PI / 2)) + c + b;
                    }
                });
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reverses the first scroll with the same 800 px and easing, returning the list to
                // where it began.
                mainRecommendRecyclerview.smoothScrollBy(-800, 0, new Interpolator() {
                    @Override
                    public float getInterpolation(float v) {
                        return cosineEase(v, 0, 1, 1);
                    }

                    // 缓动函数
                    private float cosineEase(float t, float b, float c, float d) {
                        return -c * (float) Math.cos(t / d * (Math.PI / 2)) + c + b;
                    }
                });
            }
        }, 2000);
    }

    public void showLoadError() {
        // After 1000 ms it slides the bar down by its own height, clears the pending flag so no
        // further page loads until a refresh or a new hot result, and shows the error text instead
        // of the loading footer.
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                //滑动到底部状态
                mainRecommendLoading.animate().translationY(mainRecommendLoading
                        .getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                loadPending = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    @Override
    public void showHotList(boolean isLoadMore, List<MainHotBean.HotBean> hotBeans) {
        // Any hot result ends the pull-to-refresh spinner.
        mainRecommendRefresh.setRefreshing(false);
        // An empty page switches the footer to the no-more-data text; in both cases loadPending is
        // then set, so a later loadMoreIfPending still requests the next page.
        if (hotBeans.size() > 0) {
            if (adapter != null) {
                adapter.updateHot(isLoadMore, hotBeans);
            }
            showFooterState(true);
        } else {
            showFooterState(false);
        }
        loadPending = true;
    }

    public void setScrollListener(MainPagerScrollListener scrollListener) {
        this.scrollListener = scrollListener;

    }

    /**
     * After 1200 ms it slides the loading bar down by its height; isRemind true keeps the loading
     * footer, and false shows the no-more-data text instead.
     */
    private void showFooterState(final boolean isRemind) {
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                //滑动到底部状态
                mainRecommendLoading.animate().translationY(mainRecommendLoading
                        .getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                if (isRemind) {//加载更多
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                } else {//没有更多
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }
        }, 1200);
    }

    /**
     * Increments before requesting, so page holds the number of the page last asked for.
     */
    private void loadNextPage() {//加载下一页
        page++;
        //加载更多热门数据
        presenter.loadHot(page);
    }

    /**
     * The remaining view callbacks have empty bodies here; this screen acts only on banner,
     * channel, boutique and hot-list results.
     */
    @Override
    public void showHotGrid(List<MainHotBean.HotBean> gridList) {
    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> rankList) {
    }

    @Override
    public void showActivities(List<ActivitiesBean> activitiesBeans) {
    }

    @Override
    public void showForeshowList(boolean recycle, List<MainForeshowBean.ForeshowBean> foreshowBeans) {
    }

    @Override
    public void showLiveList(boolean reverse, LiveListBean liveListBean) {
    }

    @Override
    public void showHotPage(boolean recycle, List<MainHotBean.HotBean> hotBeans) {
    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> sectionList) {
    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean homepageBoutiqueBean) {
    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean activityImage) {
    }

    @Override
    public void showPrivateHome(HomePrivateBean homePrivateBean) {
    }

    @Override
    public void showComingSoon(ComingSoonResult comingSoonResult) {
    }

    @Override
    public void showShortVideos(List<ShortVideoBean> videoBeans) {
    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> videoBeans) {
    }
}
