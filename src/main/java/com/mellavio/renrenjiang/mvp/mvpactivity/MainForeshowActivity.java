/*
 * Shows a paged list of foreshow items with a title bar, pull-to-refresh and loading when the list
 * is scrolled to the bottom. initViews binds the views, wires the back button, the refresh
 * listener and the scroll listener, and asks for the first page. Every request goes through
 * loadNextPage, which raises currentPage before calling the presenter. The presenter answers
 * through showForeshowList, which fills the adapter, sets the footer, hides the loading bar after
 * a delay and sets canLoadMore again. canLoadMore gates loadMore so that one scroll request runs
 * at a time; the other IMainRecommendView callbacks here have empty bodies.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mellavio.renrenjiang.mvp.adapter.MainForeshowAdapter;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.presenter.MainRecommendPresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class MainForeshowActivity extends BaseMvpActivity<MainRecommendPresenter> implements IMainRecommendView {

    /**
     * Created in initViews; showForeshowList relies on it being set.
     */
    private MainForeshowAdapter adapter;

    @BindView(R.id.main_foreshow_recyclerview)
    RecyclerView mainRecommendRecyclerview;

    @BindView(R.id.main_foreshow_refresh)
    CustomSwipeRefreshLayout mainRecommendRefresh;

    @BindView(R.id.main_foreshow_loading)
    RelativeLayout mainRecommendLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;

    //请求时使用的颜色
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvtitlefinish;

    /**
     * Holds the page last requested. It starts at 0, so the first loadNextPage asks for page 1.
     */
    private int currentPage;
    /**
     * False until a page arrives. It is cleared on refresh, when loadMore starts a request, and on
     * a request error.
     */
    private boolean canLoadMore;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because bind looks up the bound views in
        // that content.
        setContentView(R.layout.fragment_main_foreshow);
        ButterKnife.bind(this);

        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvtitlefinish.setVisibility(View.INVISIBLE);
        tvTitleName.setText("直播中");

        //设置 SwipeRefreshLayout 顶部刷新动画颜色
        mainRecommendRefresh.setColorSchemeColors(refreshRed);
        //设置 SwipeRefreshLayout 的监听事件
        mainRecommendRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the increment in loadNextPage request page 1. Clearing
                // canLoadMore stops scroll loading while the refresh is in flight.
                currentPage = 0;
                canLoadMore = false;

                if (presenter != null) {
                    loadNextPage();
                }
            }
        });

        //设置RecyclerView的layoutmanager
        mainRecommendRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        //设置adapter
        adapter = new MainForeshowAdapter(this);
        mainRecommendRecyclerview.setAdapter(adapter);

        //监听RecyclerView的scroll 事件
        mainRecommendRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Runs on every scroll state change, including idle, so it fires repeatedly at the
                // end of the list. loadMore drops the repeats through canLoadMore.
                if (isRecyclerAtBottom(recyclerView)) {
                    loadMore();
                }
            }
        });
            // Initial request: currentPage goes from 0 to 1. canLoadMore is still false, so
            // scrolling cannot start a second request before this page arrives.
            if (presenter != null) {
                loadNextPage();
            }
    }

    @Override
    protected MainRecommendPresenter createPresenter() {
        return new MainRecommendPresenter(this);
    }

    private void loadNextPage() {
        // Incremented before the call, so currentPage always holds the page just requested.
        currentPage += 1;
        presenter.loadForeshow(currentPage);
    }



    @Override
    protected void initData() {

    }
    /**
     * Treats the list as at the bottom when the visible window reaches the end of the scrollable
     * content. With range 2000, extent 800 and offset 1200, the sum 2000 is >= 2000, so it returns
     * true. Content shorter than the view also returns true.
     */
    public boolean isRecyclerAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        int totalHeight = recyclerView.computeVerticalScrollRange();
        int viewDrawHeight = recyclerView.computeVerticalScrollExtent();
        int viewStartY = recyclerView.computeVerticalScrollOffset();

        return (viewStartY + viewDrawHeight) >= totalHeight;
    }

    @Override
    public void showBanners(MainRecommendBannerBean banners) {

    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> channels) {

    }

    @Override
    public void showActivities(List<ActivitiesBean> activities) {

    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean result) {
    }

    @Override
    public void showShortVideos(List<ShortVideoBean> videos) {

    }

    @Override
    public void showComingSoon(ComingSoonResult result) {

    }

    @Override
    public void showForeshowList(boolean tvtitl, List<MainForeshowBean.ForeshowBean> foreshowBeanList) {
        // The refresh spinner is stopped whether or not the page has items.
        mainRecommendRefresh.setRefreshing(false);
        // The list must not be null. An empty page shows the no-more-data footer; an empty first
        // page also clears the adapter.
        if (foreshowBeanList.size() > 0) {
            // For a non-empty page the footer later shows the loading row, which signals that more
            // pages may follow.
            adapter.updateForeshows(tvtitl, foreshowBeanList);
            updateFooterState(true);
        } else {
            if (tvtitl) {
                adapter.updateForeshows(tvtitl, foreshowBeanList);
            }
            updateFooterState(false);
        }

        // Set to true even after an empty page, so a later scroll to the bottom requests the next
        // page number again.
        canLoadMore = true;
    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> grid) {

    }

    @Override
    public void showHotPage(boolean tvtitl, List<MainHotBean.HotBean> dataList) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> ranking) {

    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> sections) {

    }

    @Override
    public void showPrivateHome(HomePrivateBean result) {

    }
    @Override
    public void showLiveList(boolean tvtitl, LiveListBean live) {

    }
    @Override
    public void showHotList(boolean tvtitl, List<MainHotBean.HotBean> globalList) {

    }

    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiqueList) {

    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean imageBean) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> more) {

    }

    public void loadMore() {

        // The flag is cleared at once so that repeated scroll events cannot send duplicate
        // requests. It is set again only by showForeshowList.
        if (canLoadMore) {
            canLoadMore = false;
            // Slides the loading bar up to its resting position over 300 ms, and makes it visible
            // when the animation starts.
            mainRecommendLoading.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mainRecommendLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);

                            // When there is no network, showRequestError schedules the error
                            // footer. The page request below is still sent.
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                showRequestError();
                            }
                        }
                    })
                    .start();

            if (presenter != null) {
                loadNextPage();
            }
        }
    }

    private void updateFooterState(final boolean hasMore) {
        // Waits 1200 ms, then slides the bar down by its own height over 400 ms. For a bar 120 px
        // tall, translationY goes to 120, which moves it off its resting position.
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainRecommendLoading.animate()
                        .translationY(mainRecommendLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                if (hasMore) {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                } else {
                    llRvFooterLoading.setVisibility(View.GONE);
                    // Empty page: the loading row is swapped for the no-more-data text.
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }
        }, 1200);
    }

    public void showRequestError() {
        // Uses a shorter 1000 ms delay than updateFooterState. It hides the bar the same way and
        // replaces the footer with the error text.
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainRecommendLoading.animate()
                        .translationY(mainRecommendLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                // Blocks scroll loading after the error. A refresh that gets a page back through
                // showForeshowList sets it to true again.
                canLoadMore = false;

                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

}
