/*
 * Shows a paged foreshow list with swipe-to-refresh, load-more when a scroll reaches the bottom,
 * and a loading bar that slides in and out. requestPage increments page and asks the presenter for
 * that page. The reply comes back through showForeshowList, which stops the refresh indicator,
 * updates the adapter, schedules the footer state and turns canLoadMore back on. canLoadMore stays
 * false while a load-more is pending, so scrolling cannot queue a second one. Of the view
 * callbacks, only showForeshowList does anything here.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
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
import com.mellavio.renrenjiang.mvp.adapter.MainForeshowAdapter;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.presenter.MainRecommendPresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class MainForeshowFragment extends BaseMvpFragment<MainRecommendPresenter> implements IMainRecommendView {

    /**
     * Set in onAttach and used by initViews for the layout manager and adapter, so the fragment
     * must be attached before initViews runs.
     */
    private Context context;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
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
    private MainForeshowAdapter adapter;
    /**
     * False until the first reply arrives. It is cleared when a load-more or refresh starts and
     * when a load error is shown.
     */
    private boolean canLoadMore;
    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1; a
     * refresh resets it to 0 so the refresh also asks for page 1.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_foreshow, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //下拉刷新的颜色
        mainRecommendRefresh.setColorSchemeColors(refreshRed);
        mainRecommendRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Blocks load-more until the refresh reply arrives, so a bottom scroll cannot
                // request page 2 while page 1 is still reloading.
                canLoadMore = false;
                if (presenter != null) {
                    requestPage();
                }
            }
        });

        mainRecommendRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MainForeshowAdapter(context);
        mainRecommendRecyclerview.setAdapter(adapter);

        //上拉加载
        mainRecommendRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bottom check runs only when the scroll state changes, such as when dragging
                // starts or settling ends, not on every scrolled pixel.
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        });

        if (presenter != null) {
            requestPage();
        }
    }


    /**
     * After 1200 ms the loading bar slides down by its own height, which hides it. The footer then
     * shows either the loading row or a no-more-data message.
     */
    private void showFooter(final boolean hasMoreData) {
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainRecommendLoading.animate().translationY(mainRecommendLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                if (hasMoreData) {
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
     * Does nothing unless canLoadMore is set, and clears it at once so only one load-more runs at
     * a time. The bar slides up to 0 while the request is sent. If no network is found when the
     * animation starts, the error footer is scheduled, but the request has already gone out.
     */
    public void loadMore() {
        if (canLoadMore) {
            canLoadMore = false;
            //动画上拉
            mainRecommendLoading.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mainRecommendLoading.setVisibility(View.VISIBLE);
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                    if (!SysUtil.isNetworkAvailable(MellavioApplication.getAppContext())) {
                        showLoadError();
                    }
                }
            }).start();
            if (presenter != null) {
                requestPage();
            }
        }
    }


    /**
     * After 1000 ms the bar is hidden and canLoadMore is cleared. Further scrolls then load
     * nothing until a reply or a refresh turns it back on.
     */
    public void showLoadError() {
        mainRecommendLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainRecommendLoading.animate().translationY(mainRecommendLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                canLoadMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    private void requestPage() {
        // Pre-increment: after a refresh resets page to 0, this sends page 1; the next load-more
        // sends page 2.
        page++;
        presenter.loadForeshow(page);
    }

    /**
     * 判断RecyclerView是否已经到了最底部
     */
    public boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // For example, with range 2000, extent 800 and offset 1200, the sum is 2000, which is at
        // least 2000, so the list counts as at the bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    protected MainRecommendPresenter createPresenter() {
        return new MainRecommendPresenter(this);
    }


    @Override
    public void showBanners(MainRecommendBannerBean mainRecommendBanner) {

    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean image) {

    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> channels) {

    }

    @Override
    public void showShortVideos(List<ShortVideoBean> shortVideoBeans) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> shortVideos) {

    }

    @Override
    public void showHotList(boolean isRefresh, List<MainHotBean.HotBean> hotBeanList) {

    }

    @Override
    public void showHotPage(boolean isRefresh, List<MainHotBean.HotBean> hotBeanList) {

    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> hotBeanList) {

    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> hotBeanList) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> hotBeanList) {

    }

    @Override
    public void showActivities(List<ActivitiesBean> activities) {

    }

    /**
     * A non-empty page goes to the adapter, replacing rows on refresh and otherwise appending, and
     * the footer shows loading. An empty page clears the adapter only on refresh and otherwise
     * leaves the rows; the footer then shows no more data. canLoadMore is set to true in both
     * cases, so the next bottom scroll requests the next page even after an empty page.
     */
    @Override
    public void showForeshowList(boolean isRefresh, List<MainForeshowBean.ForeshowBean> foreshows) {
        mainRecommendRefresh.setRefreshing(false);
        if (foreshows.size() > 0) {
            adapter.updateForeshows(isRefresh, foreshows);
            showFooter(true);
        } else {
            if (isRefresh) {
                adapter.updateForeshows(isRefresh, foreshows);
            }
            showFooter(false);
        }
        canLoadMore = true;
    }

    @Override
    public void showLiveList(boolean isRefresh, LiveListBean liveListBean) {

    }

    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiques) {

    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean it) {

    }

    @Override
    public void showComingSoon(ComingSoonResult it) {

    }

    @Override
    public void showPrivateHome(HomePrivateBean it) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
