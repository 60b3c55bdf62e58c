/*
 * Shows short videos in a two-column staggered grid, loaded page by page through
 * RecommendedShortVideoPresenter. initData requests page 1 through the cached load, and its result
 * replaces the list in showCachedVideos. A pull-to-refresh resets to page 1. Scrolling down near
 * the end of the list advances currentPage and calls loadVideoPage. Results come back in
 * showVideoPage or onError: both clear isLoading, and on failure currentPage is rolled back.
 * Tapping an item opens ShortVideoPlayActivity with that one video, and the like callbacks update
 * the clicked item's count and flag.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.adapter.RecommendedShortVideoAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecommendedShortVideoView;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SpacialAreaListActivity extends BaseMvpActivity<RecommendedShortVideoPresenter>implements RecommendedShortVideoView {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.recommended_short_video_list)
    RecyclerView recommendedShortVideoList;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    /**
     * Set by onScrolled from the sign of dy. Only a downward scroll lets onScrollStateChanged ask
     * for the next page.
     */
    boolean isScrollingDown;
    RecommendedShortVideoAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Static, so the flag is shared by every instance of this activity. It is set before each page
     * request and cleared in showVideoPage, showCachedVideos or onError, so the scroll listener
     * cannot start a second request meanwhile.
     */
    public static boolean isLoading;
    /**
     * Advanced before each next-page request. showVideoPage and onError undo the step on failure,
     * and it is compared to 1 to choose between replacing and appending.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * Adds gaps between cards in the two-column grid: half the spacing on the inner side of each
     * column, plus the full spacing above each card.
     */
    public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;
        private int spacing;

        public StaggeredDividerItemDecoration(Context context, int spacing) {
            this.context = context;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 计算间距并设置
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // This is the column (span) the card sits in, not its adapter position: 0 for the left
            // column, 1 for the right.
            int position = params.getSpanIndex();

            // 设置左右间距和上下间距
            int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());
            if (position % 2 == 0) {
                // 第一列设置右间距
                outRect.right = spacingInPixels / 2;
            } else {
                // 第二列设置左间距
                outRect.left = spacingInPixels / 2;
            }
            outRect.top = spacingInPixels; // 设置上下间距
        }
    }
    @Override
    protected void initViews() {

        setContentView(R.layout.activity_spacial_area);
        // 设置为瀑布流布局，垂直方向，2列
         layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendedShortVideoList.setLayoutManager(layoutManager);
        // A spacing of 5 dp.
        recommendedShortVideoList.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));

        // The adapter receives the presenter as well as the activity.
        adapter = new RecommendedShortVideoAdapter(this, presenter);
        recommendedShortVideoList.setAdapter(adapter);
        recommendedShortVideoList.setHasFixedSize(true);
        recommendedShortVideoList.setFocusable(false);

        recommendedShortVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load check runs only when the latest scroll moved down.
                if(!isScrollingDown){
                    return;
                }
                // One slot per span, which the layout manager fills with each column's last
                // visible position.
                int[] lastPositions = new int[layoutManager.getSpanCount()];
                layoutManager.findLastVisibleItemPositions(lastPositions);

                // The furthest visible item across both columns.
                int lastVisibleItem = findLastVisiblePosition(lastPositions);
                // With 20 items, this fires once the last visible position exceeds 14 (positions
                // 15 to 19), that is, within the last five items, and only while no request is in
                // flight.
                if(lastVisibleItem > adapter.getItemCount()- 6 && !isLoading){
                    isLoading = true;
                    // Incremented before the request, so showVideoPage appends rather than
                    // replaces.
                    currentPage++;
                    int userId = AppContext.getUserId(SpacialAreaListActivity.this);
                    presenter.loadVideoPage(String.valueOf(userId), currentPage, pageSize);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero or upward dy clears the flag.
                if(dy > 0){
                    isScrollingDown = true;
                }else {
                    isScrollingDown = false;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Guards against a position outside the current list.
                if(adapter != null && adapter.getList().size() > position){
                    // 自定义事件埋点
                    MobclickAgent.onEvent(SpacialAreaListActivity.this,"find_selectclass_shortvideo_click",MellavioApplication.extraParams);

                    // Only the tapped video is passed on, which is why the position extra is 0.
                    List<ShortVideoBean> clickedVideoBeans = new ArrayList<>();
                    clickedVideoBeans.add(adapter.getItem(position));

                    // The list is handed over through a static setter before the activity starts.
                    ShortVideoPlayActivity.setVideoList(clickedVideoBeans);
                    Intent videoIntent = new Intent(SpacialAreaListActivity.this, ShortVideoPlayActivity.class);
                    videoIntent.putExtra("page", currentPage);
                    videoIntent.putExtra("type", 1);
                    videoIntent.putExtra("pageSize", pageSize);
                    videoIntent.putExtra("position", 0);
                    // Started with request code 101.
                    startActivityForResult(videoIntent, 101);

                    new ActivityMoldeImp().logUserBehavior("select_classes_back_list","click_item_list",
                            "选课专区返回列表点击某个短视频上报","","","","");

                }
            }
        });


        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes showVideoPage replace the list and store it as the
                // presenter's cached videos.
                isLoading = true;
                currentPage = 1;
                int userId = AppContext.getUserId(SpacialAreaListActivity.this);
                presenter.loadVideoPage(String.valueOf(userId), currentPage, pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoading = true;
                currentPage++;
                int userId = AppContext.getUserId(SpacialAreaListActivity.this);
                presenter.loadVideoPage(String.valueOf(userId), currentPage, pageSize);
            }
        });
        RRJHeaderView header = new RRJHeaderView(this);
        RRJBottomView footer = new RRJBottomView(this);
        rfInfoColumn.setHeaderView(header);
        rfInfoColumn.setBottomView(footer);
        // The three settings below turn off float refresh, the over-scroll refresh display and the
        // layout's own load-more. Further pages then come from the scroll listener.
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        rfInfoColumn.setEnableLoadmore(false);

        new ActivityMoldeImp().logUserBehavior("select_classes_back_list","select_classes_first_appear",
                "选课专区返回列表出现上报","","","","");
    }

    @Override
    protected void initData() {
        // The first load uses loadVideoPageCached. Its result arrives in showCachedVideos, which
        // replaces the adapter list.
        isLoading = true;
        currentPage = 1;
        int userId = AppContext.getUserId(this);
        presenter.loadVideoPageCached(String.valueOf(userId), currentPage, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_title_back_button)
    public void onViewClicked() {
        // The same sequence as the back key in onKeyDown: preload page 1 with size 10, finish,
        // then log.
        RecommendedShortVideoPresenter.preloadVideoPage(String.valueOf(AppContext.getUserId(this)), 1, 10);
        finish();
        new ActivityMoldeImp().logUserBehavior("select_classes_back_list","list_back",
                "选课专区返回列表关闭上报","","","","");
    }

    @Override
    protected RecommendedShortVideoPresenter createPresenter() {
        return new RecommendedShortVideoPresenter(this);
    }

    @Override
    public void onVideoDeleted() {

    }

    @Override
    public void showVideoPage(ShortVideoPageBean shortVideoPageBean) {
        // A null page or a null list is treated as a failed load.
        if (shortVideoPageBean != null && shortVideoPageBean.getList() != null) {
            if (currentPage == 1) {
                // Page 1 becomes the presenter's cached list and the adapter's list, and the
                // refresh header is closed.
                RecommendedShortVideoPresenter.setCachedVideos(shortVideoPageBean.getList());
                adapter.setList(shortVideoPageBean.getList());
                rfInfoColumn.finishRefreshing();
            } else {
                // Later pages are appended to the presenter's cached list, and only the new range
                // is notified. For example, 10 old items plus 10 new ones gives
                // notifyItemRangeInserted(10, 10).
                int oldSize = presenter.getCachedVideos().size();
                presenter.getCachedVideos().addAll(shortVideoPageBean.getList());
                adapter.notifyItemRangeInserted(oldSize, presenter.getCachedVideos().size() - oldSize);
               rfInfoColumn.finishLoadmore();
            }
        } else {
            ToastUtil.showToast("网络繁忙，请稍后重试");
            if (currentPage == 1) {
                rfInfoColumn.finishRefreshing();
            }else {
                // A failed later page is rolled back, so the next attempt asks for the same page.
                currentPage--;
                rfInfoColumn.finishLoadmore();
            }
        }
        // Cleared on both the success and the failure path, which lets scrolling request again.
        isLoading = false;
    }

    @Override
    public void onError() {
        isLoading = false;
        // Page 1 is never decremented, so currentPage stays at least 1.
        if (currentPage > 1) {
            currentPage--;
        }
        // Both finish calls run because the failed request may have been a refresh or a load-more.
        if (rfInfoColumn != null) {
            rfInfoColumn.finishLoadmore();
            rfInfoColumn.finishRefreshing();
            ToastUtil.showToast("网络连接错误，请检查后重试！");
        }
    }

    @Override
    public void showRecommendedVideos(List<ShortVideoBean> videoList) {
    }

    @Override
    public void showCachedVideos(List<ShortVideoBean> newVideos) {
        // Replaces the whole adapter list and allows later paging.
        isLoading = false;
        adapter.setList(newVideos);

    }

    @Override
    public void confirmLikeSuccess() {
        // The clicked position from the adapter indexes the presenter's cached list. The new count
        // is the adapter item's count plus one, and then only that row is redrawn.
        ShortVideoBean shortVideoBean = presenter.getCachedVideos().get(adapter.getClickedPosition());
        shortVideoBean.setPraise_count(adapter.getItem(adapter.getClickedPosition()).getPraise_count() + 1);
        presenter.getCachedVideos().get(adapter.getClickedPosition()).setIs_praise(true);
        adapter.notifyItemChanged(adapter.getClickedPosition());

    }

    @Override
    public void cancelLikeSuccess() {
        // Mirror of confirmLikeSuccess: the count is decremented by one and the praise flag is
        // cleared.
        ShortVideoBean shortVideoBean = presenter.getCachedVideos().get(adapter.getClickedPosition());
        shortVideoBean.setPraise_count(adapter.getItem(adapter.getClickedPosition()).getPraise_count() - 1);
        presenter.getCachedVideos().get(adapter.getClickedPosition()).setIs_praise(false);
        adapter.notifyItemChanged(adapter.getClickedPosition());
    }

    /**
     * Returns the largest of the per-column last positions, for example 9 for [7, 9]. Reads index
     * 0 first, so the array must not be empty.
     */
    private int findLastVisiblePosition(int[] lastPositions) {
        int maxPosition = lastPositions[0];
        for (int pos : lastPositions) {
            if (pos > maxPosition) {
                maxPosition = pos;
            }
        }
        return maxPosition;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handled here: the method preloads page 1, finishes and logs, and
        // returning true keeps super from handling it. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RecommendedShortVideoPresenter.preloadVideoPage(String.valueOf(AppContext.getUserId(this)), 1, 10);
            finish();
            new ActivityMoldeImp().logUserBehavior("select_classes_back_list","list_back",
                    "选课专区返回列表关闭上报","","","","");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
