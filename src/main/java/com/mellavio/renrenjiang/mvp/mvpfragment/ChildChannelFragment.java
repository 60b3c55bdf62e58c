/*
 * Shows one channel's feed in a RecyclerView with sticky group headers, pull-to-refresh and a
 * loader at the end of the list. initViews starts loading with a banner request, and
 * onBannersLoaded follows with the latest-items request. onRecommendTrailersLoaded restarts paging
 * at page 1 of the upcoming source. Scrolling to the bottom calls loadNextPage, which picks the
 * next source from three flags: upcoming until type3Exhausted, then last 7 days until
 * type4Exhausted, then last 30 days until type4Pending. The result callbacks set those flags,
 * reset page when they switch source, copy presenter.items into the adapter and release the
 * loading flag through finishLoadMore.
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
import com.mellavio.renrenjiang.model.bean.ChildChannelTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.mvp.adapter.ChildChannelAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnChildChannelListener;
import com.mellavio.renrenjiang.mvp.presenter.ChildChannelPresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.ui.widget.WrapContentLinearLayoutManager;
import com.mellavio.renrenjiang.ui.widget.stickydecoration.StickyDecoration;
import com.mellavio.renrenjiang.ui.widget.stickydecoration.listener.GroupListener;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class ChildChannelFragment extends BaseMvpFragment<ChildChannelPresenter>
    implements OnChildChannelListener {

  private ChildChannelAdapter adapter;
  /**
   * Set while a page request is in flight, and loadNextPage does nothing while it is true. It is
   * cleared in finishLoadMore, showLoadError, onPlansLoaded and the full-page branches of the
   * other callbacks.
   */
  private boolean loading;
  /**
   * loadData increments this before each request, so resetting it to 0 and then calling loadData
   * asks for page 1.
   */
  private int page = 0;
  private Context context;
  private StickyDecoration stickyDecoration;
  /**
   * Set by the result callbacks. type4Pending is set when the 30-day source returns nothing, and
   * it stops further requests.
   */
  private boolean type3Exhausted = false, type4Exhausted = false, type4Pending = false;
  private int channelId;
  /**
   * Passed to adapter.setBanners and cleared on the first pull-to-refresh.
   */
  private boolean isFirstLoad = true;

  public static final int LOAD_BANNERS = 1;
  public static final int LOAD_REFRESH = 2;
  public static final int LOAD_MORE = 3;
  public static final int LOAD_MORE_ALT = 4;

  @BindView(R.id.fragment_child_channel_recyclerview)
  RecyclerView childChannelRecyclerview;
  @BindView(R.id.fragment_child_channel_refresh)
  CustomSwipeRefreshLayout childChannelRefresh;
  @BindView(R.id.fragment_child_channel_loading)
  RelativeLayout childChannelLoading;
  @BindView(R.id.ll_rv_footer_loading)
  LinearLayout llRvFooterLoading;
  @BindView(R.id.rv_footer_no_more_data)
  TextView rvFooterNoMoreData;
  @BindView(R.id.ll_dialog_loading)
  LinearLayout llDialogLoading;
  @BindColor(R.color.swipe_refresh_color)
  int refreshRed;

  @Override
  public void onRecommendTrailersLoaded(List<ChildChannelTrailerBean.TrailersBean> data) {
    // initViews starts the refresh layout as GONE, and it is shown here; the spinner is stopped
    // half a second later.
    childChannelRefresh.setVisibility(View.VISIBLE);
    childChannelRefresh.postDelayed(new Runnable() {
      @Override
      public void run() {
        childChannelRefresh.setRefreshing(false);
      }
    }, 500);
    // Restarts paging from page 1 of the upcoming source.
    page = 0;
    loadData(LOAD_REFRESH);
  }

  @Override
  protected void initViews() {
    super.initViews();
    childChannelRefresh.setVisibility(View.GONE);

    //顶部刷新的样式
    childChannelRefresh.setColorSchemeColors(refreshRed);
    childChannelRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if (presenter != null) {
          // Setting loading blocks loadNextPage while the refresh reloads banners and restarts the
          // load chain.
          loading = true;
          isFirstLoad = false;
          presenter.loadBanners(channelId);
        }
      }
    });

    final WrapContentLinearLayoutManager linearlayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    // isAtBottom casts this manager to LinearLayoutManager, so it has to remain a subclass of it.
    childChannelRecyclerview.setLayoutManager(linearlayoutManager);

    childChannelRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // isAtBottom also requires the idle state, so a page is requested once scrolling stops on
        // the last row, not during a fling.
        if (isAtBottom(recyclerView)) {
          loadNextPage();
        }
      }
    });

    stickyDecoration = StickyDecoration.Builder.init(context, new GroupListener() {
      @Override
      public String getGroupName(int position) {
        //获取组名，用于判断是否是同一组
        if (presenter.items.size() > position) {
          return presenter.items.get(position).getGroup();
        }
        return null;
      }
    })
        .setGroupHeight(DensityUtil.dpToPx(context, 24f))
        .setGroupTextSize((int) DensityUtil.spToPx(context, 12))
        .setTextLeftMargin(DensityUtil.dpToPx(context, 15f))
        .build();
    childChannelRecyclerview.addItemDecoration(stickyDecoration);

    adapter = new ChildChannelAdapter(context);
    // onHotTrailersLoaded, onServiceLibsLoaded and onPlansLoaded stop the refresh spinner only
    // when hasStableIds is true, and this line makes it true.
    adapter.setHasStableIds(true);
    childChannelRecyclerview.setAdapter(adapter);

    presenter.loadBanners(channelId);
  }

  @Override
  public void onHotTrailersLoaded(List<ChildChannelTrailerBean.TrailersBean> data) {
    // Example: 9 items marks the upcoming source as exhausted and asks the 7-day source for page 1
    // without updating the list. 15 or more items are shown and paging stays on the upcoming
    // source. 0 items behaves like 9.
    if (data.size() < 15 && data.size() > 0) {
      type3Exhausted = true;
      page = 0;
      loadData(LOAD_MORE);
    } else if (data.size() > 0) {
      if (adapter != null) {
        llDialogLoading.setVisibility(View.GONE);
        type3Exhausted = false;
        // The adapter receives the presenter's whole item list, not only this page's data.
        adapter.setTrailers(presenter.items);
        adapter.notifyDataSetChanged();
        if (adapter.hasStableIds()) {
          childChannelRefresh.setRefreshing(false);
        }
      }
    } else {
      type3Exhausted = true;
      page = 0;
      loadData(LOAD_MORE);
    }
    // Runs only when no follow-up request was sent, so the footer goes back to "loading" once this
    // page is shown.
    if (data.size() >= 15) {
      finishLoadMore(true);
      loading = false;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initViews builds the layout managers and the decoration from this context, so it relies on
    // onAttach having run first.
    this.context = context;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View mMainView = inflater.inflate(R.layout.fragment_child_channel, container, false);
    ButterKnife.bind(this, mMainView);
    return mMainView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LogUtil.logDebugWithPrefix("ChildChannelFragmentDestroyView");
    // Detaching and dropping the adapter makes later callbacks that check adapter for null skip
    // their UI updates.
    childChannelRecyclerview.setAdapter(null);
    adapter = null;
  }

  @Override
  protected ChildChannelPresenter createPresenter() {
    return new ChildChannelPresenter(this);
  }

  @Override
  public void onPlansLoaded(List<ChildChannelTrailerBean.TrailersBean> data) {
    // When the view is gone, the result is ignored and loading stays set.
    if (adapter != null) {
      // A non-empty page keeps the 30-day source open. An empty page sets type4Pending, which
      // stops loadNextPage from requesting again, and switches the footer to the no-more-data
      // text.
      if (data.size() > 0) {
        llDialogLoading.setVisibility(View.GONE);
        type4Pending = false;
        adapter.setTrailers(presenter.items);
        adapter.notifyDataSetChanged();
        if (adapter.hasStableIds()) {
          childChannelRefresh.setRefreshing(false);
        }
        finishLoadMore(true);
      } else {
        llDialogLoading.setVisibility(View.GONE);
        type4Pending = true;
        adapter.setTrailers(presenter.items);
        adapter.notifyDataSetChanged();
        finishLoadMore(false);
      }
      loading = false;
    }
  }

  @Override
  public void onServiceLibsLoaded(List<ChildChannelTrailerBean.TrailersBean> data) {
    // Same threshold as onHotTrailersLoaded: fewer than 15 items, or none, hands paging over to the
    // 30-day source from page 1.
    if (data.size() < 15 && data.size() > 0) {
      type4Exhausted = true;
      page = 0;
      loadData(LOAD_MORE_ALT);
    } else if (data.size() > 0) {
      if (adapter != null) {
        llDialogLoading.setVisibility(View.GONE);
        // A full page keeps paging on the 7-day source by clearing type4Exhausted.
        type4Exhausted = false;
        adapter.setTrailers(presenter.items);
        adapter.notifyDataSetChanged();
        if (adapter.hasStableIds()) {
          childChannelRefresh.setRefreshing(false);
        }
      }
    } else {
      type4Exhausted = true;
      page = 0;
      loadData(LOAD_MORE_ALT);
    }
    if (data.size() >= 15) {
      finishLoadMore(true);
      loading = false;
    }
  }

  /**
   * After 1.2 s, slides the bottom loading panel down by its own height over 400 ms and clears
   * loading. It then shows either the loading footer (flag true) or the no-more-data footer (flag
   * false); the footer text itself is set at once.
   */
  private void finishLoadMore(final boolean flag) {
    if (!flag) {
      rvFooterNoMoreData.setText("没有更多数据了");
    }
    childChannelLoading.postDelayed(new Runnable() {
      @Override
      public void run() {
        childChannelLoading.animate().translationY(childChannelLoading.getHeight())
            .setDuration(400)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(null)
            .start();
        loading = false;
        if (flag) {
          llRvFooterLoading.setVisibility(View.VISIBLE);
          rvFooterNoMoreData.setVisibility(View.GONE);
        } else {
          llRvFooterLoading.setVisibility(View.GONE);
          rvFooterNoMoreData.setVisibility(View.VISIBLE);
        }
      }
    }, 1200);
  }

  /**
   * Runs the same slide-out as finishLoadMore after one second, but the footer shows a
   * network-error message instead.
   */
  public void showLoadError() {
    childChannelLoading.postDelayed(new Runnable() {
      @Override
      public void run() {
        childChannelLoading.animate().translationY(childChannelLoading.getHeight())
            .setDuration(400)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(null)
            .start();
        loading = false;
        llRvFooterLoading.setVisibility(View.GONE);
        rvFooterNoMoreData.setVisibility(View.VISIBLE);
        rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
      }
    }, 1000);
  }

  public void loadNextPage() {
    if (!loading) {
      loading = true;
      // Slides the loading panel back to its resting position. When the animation starts, the
      // panel is made visible with the loading footer, and a missing network queues showLoadError,
      // which clears loading a second later.
      childChannelLoading.animate().translationY(0)
          .setDuration(300)
          .setInterpolator(new AccelerateDecelerateInterpolator())
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              childChannelLoading.setVisibility(View.VISIBLE);
              llRvFooterLoading.setVisibility(View.VISIBLE);
              rvFooterNoMoreData.setVisibility(View.GONE);
              if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                showLoadError();
              }
            }
          }).start();
      if (presenter != null) {
        if (type3Exhausted) {
          if (type4Exhausted) {
            if (!type4Pending) {
              loadData(LOAD_MORE_ALT);
            }
          } else {
            loadData(LOAD_MORE);
          }
        } else {
          loadData(LOAD_REFRESH);
        }
      }
    }
  }

  /**
   * Increments page first, so callers that reset page to 0 request page 1. LOAD_BANNERS also bumps
   * page, but the latest-items call takes no page.
   */
  private void loadData(int type) {
    page++;
    if (type == LOAD_BANNERS) {
      presenter.loadLatest(channelId);
    } else if (type == LOAD_REFRESH) {
      loading = true;
      presenter.loadUpcoming(page, channelId);
    } else if (type == LOAD_MORE) {
      loading = true;
      presenter.loadLast7Days(page, channelId);
    } else if (type == LOAD_MORE_ALT) {
      loading = true;
      presenter.loadLast30Days(page, channelId);
    }
  }

  @Override
  public void onBannersLoaded(VirtualBannersBean data) {
    if (adapter != null) {
      adapter.setBanners(isFirstLoad, data);
      page = 0;
      stickyDecoration.setmDatas(presenter.items);
      loadData(LOAD_BANNERS);
    }
  }

  /**
   * Example: with 20 items, last visible position 19 and an idle scroll state, this returns true.
   * At position 18, or while the list is settling, it returns false. An empty list returns false
   * because no children are laid out.
   */
  public boolean isAtBottom(RecyclerView recyclerView) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int recyclerScrollState = recyclerView.getScrollState();

    // 判断是否显示了最后一项且没有在滚动
    return visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && recyclerScrollState == RecyclerView.SCROLL_STATE_IDLE;
  }

  /**
   * Must be set before initViews, which requests banners for this id.
   */
  public void setChannelId(int channelId) {
    this.channelId = channelId;
  }
}
