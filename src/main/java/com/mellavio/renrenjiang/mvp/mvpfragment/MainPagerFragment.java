/*
 * Drives the home pager screen. A swipe-refresh layout wraps an XListView whose header holds an
 * auto-turning image banner, a search bar and a four-column channel grid, and a sticky title
 * slides in once the list has scrolled far enough. onCreateView binds the views, initViews builds
 * the adapters and header and restores presenter state from arguments, and initData asks the
 * presenter for page, banner and channel data. The presenter answers through the MainPagerView
 * methods, which fill the adapters, banner and texts and stop the refresh indicators. Banner
 * turning follows onResume and onPause, and scroll state shared between the list listener and
 * animateStickyTitle decides when the title moves.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.adapter.MainPagerChannelAdapter;
import com.mellavio.renrenjiang.mvp.adapter.MainPagerRVAdapter;
import com.mellavio.renrenjiang.mvp.iview.MainPagerView;
import com.mellavio.renrenjiang.mvp.presenter.MainPagerPresenter;
import com.mellavio.renrenjiang.ui.activity.SearchActivity;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.ui.widget.NetworkImageHolderView;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.List;

import me.maxwin.view.XListView;

public class MainPagerFragment extends BaseMvpFragment<MainPagerPresenter> implements MainPagerView, OnItemClickListener, XListView.IXListViewListener {
    private static final String TAG = MainPagerFragment.class.getSimpleName();

    /**
     * Milliseconds between banner page turns, passed to startTurning on each resume.
     */
    private static final long BANNER_INTERVAL = 5000;

    @BindView(R.id.srl_main_pager)
    CustomSwipeRefreshLayout srlMainPager;

    @BindView(R.id.lv_main_pager)
    XListView lvMainPager;

    @BindView(R.id.rl_sticky_title)
    RelativeLayout rlStickyTitle;

    /**
     * Resolved against the current theme when the fragment's views are bound.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    private MainPagerRVAdapter listAdapter;
    private MainPagerChannelAdapter channelAdapter;


    /**
     * Stays null until initViews builds the list header. The null checks in lifecycle and
     * presenter callbacks cover calls that arrive before that.
     */
    private ViewHolder headerHolder;

    /**
     * Last first-visible position reported by onScroll, read once scrolling goes idle. isScrolling
     * is true during a touch drag and blocks animateStickyTitle.
     */
    private int firstVisibleItem;
    private boolean isScrolling;

    static class ViewHolder {
        @BindView(R.id.cb_main_pager_banner)
        ConvenientBanner cbMainPagerBanner;

        @BindView(R.id.rl_global_search)
        RelativeLayout rlGlobalSearch;

        @BindView(R.id.tv_main_pager_banner_title)
        TextView tvMainPagerBannerTitle;

        @BindView(R.id.tv_main_pager_banner_description)
        TextView tvMainPagerBannerDescription;

        @BindView(R.id.ll_main_pager_banner_header)
        LinearLayout llMainPagerBannerHeader;

        @BindView(R.id.rv_grid_channels)
        RecyclerView rvGridChannels;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private View createHeaderView() {
        // Inflated with no parent because the ListView supplies the layout params when the view is
        // added as a header.
        View headerView = View.inflate(getContext(), R.layout.layout_mainpager_header, null);
        // The ViewHolder constructor binds the header's views immediately, so the calls below can
        // use its fields.
        headerHolder = new ViewHolder(headerView);
        headerHolder.cbMainPagerBanner.setOnItemClickListener(this);
        headerHolder.cbMainPagerBanner.setPointViewVisible(true);
        headerHolder.cbMainPagerBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected banner page index goes to the presenter, which holds the data
                // behind the banner pages.
                presenter.showUserInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Four columns laid out vertically. Nested scrolling is off so the grid inside the list
        // header does not take drags from the outer list.
        headerHolder.rvGridChannels.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        headerHolder.rvGridChannels.setNestedScrollingEnabled(false);
        channelAdapter = new MainPagerChannelAdapter(getActivity());
        headerHolder.rvGridChannels.setAdapter(channelAdapter);

        headerHolder.rlGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        return headerView;
    }

    private void openSearch() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SearchActivity.class);
        // The search_type extra set to "global" tells SearchActivity which kind of search to open.
        intent.putExtra("search_type", "global");
        startActivity(intent);
        // overridePendingTransition is called right after startActivity so the fade animations
        // apply to that transition.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
    }

    @Override
    protected MainPagerPresenter createPresenter() {
        return new MainPagerPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_mainpager, container, false);
        // Binds srlMainPager, lvMainPager, rlStickyTitle and refreshRed. This must happen before
        // initViews, which uses those fields.
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    private void initView() {
        srlMainPager.setColorSchemeColors(refreshRed);
        srlMainPager.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshPage();
            }
        });

        // Posted so the title has been measured first; before layout getHeight is 0. With a height
        // of 48 the title ends at Y -48, fully above the top edge.
        rlStickyTitle.post(new Runnable() {
            @Override
            public void run() {
                rlStickyTitle.setY(-rlStickyTitle.getHeight());
            }
        });

        listAdapter = new MainPagerRVAdapter(getContext());
        lvMainPager.setAdapter(listAdapter);

        // ListView添加Header
        View headerView = createHeaderView();
        lvMainPager.addHeaderView(headerView);

        // The XListView's own pull-to-refresh is off because the outer swipe layout handles
        // refresh. Load-more stays on and calls onLoadMore.
        lvMainPager.setPullRefreshEnable(false);

        lvMainPager.setPullLoadEnable(true);
        lvMainPager.setXListViewListener(this);
        lvMainPager.setAnimationController(lvMainPager);

        lvMainPager.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // On idle, isScrolling is cleared first so animateStickyTitle is not blocked.
                    // A first visible position of 3 slides the title in, while 0 or 1 slides it
                    // out.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        isScrolling = false;
                        if (firstVisibleItem > 1) {
                            animateStickyTitle(rlStickyTitle, true);
                        } else if (firstVisibleItem <= 1) {
                            animateStickyTitle(rlStickyTitle, false);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        isScrolling = true;
                        animateStickyTitle(rlStickyTitle, false);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Kept in a field because onScrollStateChanged does not receive the position.
                MainPagerFragment.this.firstVisibleItem = firstVisibleItem;
            }


            @Override
            public void onXScrolling(View view) {

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        // Runs after initView so the presenter is restored from the arguments only once the list
        // and header exist.
        loadArguments();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            presenter.restoreState(bundle);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Each load is skipped when no presenter exists.
        if (presenter != null) {
            presenter.refreshPage();
            presenter.loadBannerUsers();
            presenter.loadChannelItems();
            presenter.reloadChannel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the page each time the fragment is shown again after being hidden.
        if (!hidden && presenter != null) {
            presenter.refreshPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerHolder != null) {
            // Turning stops while the fragment is paused and restarts in onResume with
            // BANNER_INTERVAL.
            headerHolder.cbMainPagerBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerHolder != null) {
            headerHolder.cbMainPagerBanner.startTurning(BANNER_INTERVAL);
        }
    }

    @Override
    public void showPagerItems(List<? extends ItemBean> models) {
        // Channel items feed the grid adapter inside the list header.
        channelAdapter.setChannelItems((List) models);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }


    @Override
    public void showItems(List<? extends ItemBean> models) {
        listAdapter.appendItems((List) models);
    }


    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void appendItems(List<? extends ItemBean> models) {
        listAdapter.refreshItems((List) models);
    }


    @Override
    public void finishRefresh() {
        // Clears the swipe indicator and both XListView states, so this one call ends a pull
        // refresh or a load-more alike.
        srlMainPager.setRefreshing(false);
        lvMainPager.stopRefresh();
        lvMainPager.stopLoadMore();
    }


    @Override
    public void showPagerTabs(List<String> bannerImgUrls) {
        // 设置图片加载器
        if (null != bannerImgUrls && bannerImgUrls.size() > 0) {
            if (headerHolder != null) {
                headerHolder.cbMainPagerBanner.setVisibility(View.VISIBLE);
            }
            if (headerHolder != null) {
                headerHolder.cbMainPagerBanner
                        .setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, bannerImgUrls)
                        .setPageIndicator(
                                new int[]{R.drawable.ic_page_indicator,
                                        R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicatorPadding(10, 10, 10, 120);
            }
        } else {
            if (headerHolder != null) {
                headerHolder.cbMainPagerBanner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPagerTip(String description) {
        // Exceptions from setting or fading the text are printed and swallowed, so a failure here
        // does not end the presenter callback.
        try {
            if (description != null && headerHolder != null) {
                headerHolder.tvMainPagerBannerDescription.setText(description);
                CustomAnimationHelper.fadeIn(headerHolder.tvMainPagerBannerDescription, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPagerError(String error) {
        try {
            if (error != null && headerHolder != null) {
                // Error text goes into the banner title view, not the description view.
                headerHolder.tvMainPagerBannerTitle.setText(error);
                CustomAnimationHelper.fadeIn(headerHolder.tvMainPagerBannerTitle, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        // A banner click position is forwarded to the presenter to open that user's detail.
        presenter.openUserDetail(position);
    }

    @OnClick(R.id.rl_sticky_title)
    public void onClick() {
        openSearch();
    }


    /**
     * @param view    将动画附加到的视图
     * @param visible 是否可见
     */
    private void animateStickyTitle(View view, boolean visible) {
        // Animation runs only from an exact rest position: Y equal to minus the height to show it,
        // Y 0 to hide it, with no view animation attached and no drag in progress. For a height of
        // 48, showing moves Y from -48 to 0 and hiding moves it from 0 to -48. Repeated idle
        // events therefore do not restart a move that is already done.
        if (visible && view.getY() == -view.getHeight() && view.getAnimation() == null && !isScrolling) {
            view.setY(-view.getHeight());
            CustomAnimationHelper.animateProperty(view, "Y", 200, 0, null, 0);


        } else if (!visible && view.getY() == 0 && view.getAnimation() == null && !isScrolling) {
            CustomAnimationHelper.animateProperty(view, "Y", 200, 0, null, -view.getHeight());

        }
    }
}
