/*
 * Shows recommended short videos in a two-column staggered grid with pull-to-refresh, paging them
 * through the presenter. The first screen comes from a cached load. Later pages are requested by a
 * scroll listener near the end of the list or by the refresh layout, and showVideoPage or onError
 * closes each request. The fields page and isLoading hold the paging state shared by these
 * callbacks: page is the last page asked for, and isLoading keeps the scroll listener from sending
 * a second request while one is open. Like and unlike results update the adapter row that was last
 * clicked.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.adapter.RecommendedShortVideoAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecommendedShortVideoView;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendedShortVideoFragment extends BaseMvpFragment<RecommendedShortVideoPresenter> implements RecommendedShortVideoView {


    /**
     * Kept from the bind in onCreateView so onDestroyView can null the view fields.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach and used for inflation, the adapter, the spacing and the user id, so it is
     * in place before onCreateView runs.
     */
    private Context context;
    @BindView(R.id.recommended_short_video_list)
    RecyclerView recommendedShortVideoList;
    /**
     * Pages start at 1; page 1 replaces the list and the cache, and higher pages append to both.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;

    /**
     * Static, so the flag is shared by every instance of this fragment rather than held per
     * fragment.
     */
    public static boolean isLoading = false;
    /**
     * Set by onScrolled from the last vertical delta and read when the scroll state changes.
     */
    boolean scrollingDown;
    RecommendedShortVideoAdapter adapter;


    StaggeredGridLayoutManager layoutManager;


    @Override
    public void onError() {
        isLoading = false;
        // A failed later page is rolled back so the next request asks for it again; page 1 is
        // never lowered.
        if (page > 1) {
            page = page - 1;
        }
        // The views may already be unbound when the error arrives, so the spinners and toast are
        // skipped then.
        if (rfInfoColumn != null) {
            rfInfoColumn.finishLoadmore();
            rfInfoColumn.finishRefreshing();
            ToastUtil.showToast("网络连接错误，请检查后重试！");
        }
    }

    @Override
    public void cancelLikeSuccess() {
        // Works on the row recorded as clicked, lowering its count by one and clearing its flag
        // before redrawing only that row; the clicked position must still point at the same item.
        adapter.getItem(adapter.getClickedPosition()).setPraise_count(adapter.getItem(adapter.getClickedPosition()).getPraise_count() - 1);
        adapter.getItem(adapter.getClickedPosition()).setIs_praise(false);
        adapter.notifyItemChanged(adapter.getClickedPosition());

    }

    @Override
    public void confirmLikeSuccess() {
        // Mirrors cancelLikeSuccess: adds one to the clicked row's count and marks it liked.
        adapter.getItem(adapter.getClickedPosition()).setPraise_count(adapter.getItem(adapter.getClickedPosition()).getPraise_count() + 1);
        adapter.getItem(adapter.getClickedPosition()).setIs_praise(true);
        adapter.notifyItemChanged(adapter.getClickedPosition());
    }

    @Override
    public void showCachedVideos(List<ShortVideoBean> shortVideoBeanList) {
        // Replaces the shown list with the cached one and ends the initial load.
        isLoading = false;
        adapter.getList().clear();
        adapter.addAll(shortVideoBeanList);
    }

    @Override
    public void onVideoDeleted() {

    }

    @Override
    public void showRecommendedVideos(List<ShortVideoBean> extraVideos) {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initViews() {
        super.initViews();
        // Two columns stacked vertically; findMaxPosition below reads one last position per
        // column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendedShortVideoList.setLayoutManager(layoutManager);
        // The 5 is in dp and is converted to pixels for each item by the decoration.
        recommendedShortVideoList.addItemDecoration(new StaggeredDividerItemDecoration(context, 5));
        adapter = new RecommendedShortVideoAdapter(context, presenter);
        recommendedShortVideoList.setAdapter(adapter);
        recommendedShortVideoList.setHasFixedSize(true);
        recommendedShortVideoList.setFocusable(false);
        recommendedShortVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a gesture whose last delta was downward can trigger paging, so scrolling
                // back up near the end does not.
                if (scrollingDown) {
                    int[] lastItems = new int[layoutManager.getSpanCount()];
                    layoutManager.findLastVisibleItemPositions(lastItems);
                    // Fires when any column shows one of the last five items and no request is
                    // open. Example: with 20 items the limit is 14, so last positions 13 and 15
                    // give 15, which passes and requests the next page.
                    if (findMaxPosition(lastItems) > adapter.getItemCount() - 6 && !isLoading) {
                        isLoading = true;
                        page = page + 1;
                        final int mId = AppContext.getUserId(context);
                        presenter.loadVideoPage(String.valueOf(mId), page, pageSize);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero delta counts as not scrolling down.
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int itemPosition) {
                // The bounds check drops clicks on positions the list no longer holds.
                if (adapter != null && adapter.getList().size() > itemPosition) {
                    //友盟点击量统计短视频
                    MobclickAgent.onEvent(getContext(),"tab_shortvideo_recommend_click", "短视频tab推荐页点击某个短视频");
                    // The player gets a one-item list through a static setter, so position 0 is
                    // the clicked item, while page and pageSize tell it where this feed stands.
                    List<ShortVideoBean> list = new ArrayList<>();
                    list.add(adapter.getItem(itemPosition));
                    ShortVideoPlayActivity.setVideoList(list);
                    Intent intent = new Intent(context, ShortVideoPlayActivity.class);
                    intent.putExtra("page", page);
                    intent.putExtra("type", 1);
                    intent.putExtra("pageSize", pageSize);
                    intent.putExtra("position", 0);
                    // Request code 101; onActivityResult does nothing beyond the base call.
                    startActivityForResult(intent, 101);

                }
            }
        });
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 加载更多
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raises page before the request; a failed answer lowers it again in onError or
                // showVideoPage.
                isLoading = true;
                page = page + 1;
                final int mId = AppContext.getUserId(context);
                presenter.loadVideoPage(String.valueOf(mId), page, pageSize);
            }

            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down always restarts from page 1, so its answer replaces both the list and
                // the cache.
                isLoading = true;
                page = 1;
                final int mId = AppContext.getUserId(context);
                presenter.loadVideoPage(String.valueOf(mId), page, pageSize);
            }

        });
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        // The footer gesture is switched off; the scroll listener requests later pages on its own.
        rfInfoColumn.setEnableLoadmore(false);
        // isLoading is set before the cached request so the scroll listener cannot start a second
        // load until a response clears it.
        isLoading = true;
        page = 1;
        final int mId = AppContext.getUserId(context);
        presenter.loadVideoPageCached(String.valueOf(mId), page, pageSize);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with the context kept from onAttach rather than the given inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_recommended_short_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the two bound fields after the base call has run.
        unbinder.unbind();
    }

    @Override
    protected RecommendedShortVideoPresenter createPresenter() {
        return new RecommendedShortVideoPresenter(RecommendedShortVideoFragment.this);
    }

    /**
     * Spaces the two grid columns: each item gets a top gap of the full spacing and half the
     * spacing on the side facing the other column, so neighbouring columns end up a full gap
     * apart.
     */
    public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private Context context;

        public StaggeredDividerItemDecoration(Context context, int spacing) {
            this.context = context;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();
            int mSpacing = spacing;
            // The dp value is turned into pixels on each call; 5 dp at a density of 2 gives 10 px,
            // so 5 px go on the inner side and 10 px on top.
            mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSpacing, context.getResources().getDisplayMetrics());
            // With two spans an even index is the left column, so it pads its right edge, and an
            // odd index pads its left edge.
            if (spanIndex % 2 == 0) {
                outRect.right = mSpacing / 2;
            } else {
                outRect.left = mSpacing / 2;
            }
            outRect.top = mSpacing;
        }
    }

    /**
     * * 获取指定数组中的最大值
     * *瀑布流中最下层最靠近屏幕的item的位置
     * @return 数组中的最大值
     */
    private int findMaxPosition(int[] array) {
        // Starts from the first entry, so the array must hold at least one value; here it holds
        // one per span.
        int max = array[0];
        for (int value : array) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void showVideoPage(ShortVideoPageBean shortVideoPageBean) {
        // The views are null after onDestroyView, so a late response must not touch them.
        if (rfInfoColumn == null) {
            isLoading = false;
            return;
        }
        // A null page or a null list is handled as a failure below.
        if (shortVideoPageBean != null && shortVideoPageBean.getList() != null) {
            if (page == 1) {
                // Page 1 resets the presenter's cache and the shown list; later pages extend both.
                presenter.setCachedVideos(shortVideoPageBean.getList());
                adapter.getList().clear();
                adapter.getList().addAll(shortVideoPageBean.getList());
                adapter.notifyDataSetChanged();
                rfInfoColumn.finishRefreshing();
            } else {
                presenter.getCachedVideos().addAll(shortVideoPageBean.getList());
                adapter.addAll(shortVideoPageBean.getList());
                rfInfoColumn.finishLoadmore();
            }
        } else {
            ToastUtil.showToast("网络繁忙，请稍后重试");
            // The page number decides which spinner to stop. A later page is rolled back, so the
            // next load-more asks for the same page again.
            if (page == 1) {
                rfInfoColumn.finishRefreshing();
            } else {
                page = page - 1;
                rfInfoColumn.finishLoadmore();
            }
        }
        // Cleared on every path that reaches here, so the scroll listener can page again.
        isLoading = false;
    }
}
