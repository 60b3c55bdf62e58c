/*
 * Shows a paged list of purchased items in a RecyclerView wrapped in a SwipeRefreshLayout, with a
 * loading overlay, an empty view and a bottom footer that slides in and out. onAttach keeps the
 * context, onCreateView inflates and binds the views, and initViews then sets the adapter, layout
 * manager, refresh listener and scroll listener. Pull-to-refresh and the bottom-of-list check both
 * go through loadNextPage, which advances the shared page counter before asking the presenter for
 * that page. loadedCount, page and loadingMore decide whether reaching the bottom fetches more or
 * shows the "no more data" footer.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.PurchasePresenter;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.PurchasedListener;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.utils.SysUtil;

public class PurchaseAllFragment extends BaseMvpFragment<PurchasePresenter> implements PurchasedListener {


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.srl_purchase_all)
    SwipeRefreshLayout scheduleSwiperefresh;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_purchase_all)
    RecyclerView scheduleRecyclear;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_purchase_all_loading)
    LinearLayout llDialogLoading;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchase_all_loading_background)
    ImageView llDialogLoadingBackground;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_purchase_all_empty)
    RelativeLayout none;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_purchase_all_empty)
    TextView none_text;
    /**
     * Set in onAttach; the adapter, layout manager, inflater and presenter all take it from this
     * field.
     */
    private Context context;

    @BindView(R.id.rl_purchase_all_bottom_loading)
    RelativeLayout scheduleLoading;
    @BindView(R.id.ll_purchase_all_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.tv_purchase_all_no_more_data)
    TextView rvFooterNoMoreData;
    private PurchaseAllCourseAdapter adapter;



    /**
     * The counter is incremented before each request, so it always holds the number of the page
     * requested last.
     */
    private int page = 1;
    private int loadedCount = 0;
    private boolean loadingMore;

    @Override
    protected void initViews() {
        super.initViews();
        // Registers this fragment for the presenter's list callbacks before setupRecyclerView
        // attaches the listeners that can start loads.
        presenter.setPurchasedListener(this);
        setupRecyclerView();
    }

    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter(context);
    }

    public void showLoading() {
        // The check skips both views while the fields are unbound, so this is harmless before
        // onCreateView or after unbinding.
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.VISIBLE);
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
        }
        scheduleSwiperefresh.setRefreshing(false);
    }



    /**
     * Casts to LinearLayoutManager, which holds because setupRecyclerView installs one. Example:
     * with 15 items and position 14 visible, this is true once scrolling is idle. An empty list
     * gives no children, so it returns false.
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager
                = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();

        return (visibleItemCount > 0 && lastVisibleItemPosition == (totalItemCount - 1) && state == RecyclerView.SCROLL_STATE_IDLE);
    }

    public void onLoadComplete() {

    }

    /**
     * After a 1000 ms delay, slides the footer down by its own height over 400 ms, then swaps the
     * spinner for the error text and clears loadingMore.
     */
    public void showLoadError() {
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate().translationY(scheduleLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                loadingMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);

    }

    @Override
    public void onPurchaseListLoaded(boolean isClear, PurchaseListBean purchaseListBean) {

    }

    @Override
    public void onScheduleColumnsLoaded(boolean isClear,ScheduleColumnBean scheduleColumnBean) {

    }

    @Override
    public void onCoursesLoaded(boolean isClear,CourseBean courseBean) {

    }

    public void onPageLoaded(int page) {
    }

    // true shows the loading footer, false shows the "no more data" footer
    private void updateFooter(boolean isLoadError) {
        // The 1200 ms delay leaves time for the 300 ms slide-in started in loadMore to finish
        // before the footer slides back down by its height.
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate().translationY(scheduleLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                if (isLoadError) {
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


    public void loadMore() {

        // Ten or more loaded items is taken as a sign that another page may exist; below that,
        // reaching the bottom means the list has ended.
        if (loadedCount >= 10) {
            if (loadingMore) {
                // Clearing the flag before the request means that further scroll events cannot
                // start a second load.
                loadingMore = false;
                scheduleLoading.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        scheduleLoading.setVisibility(View.VISIBLE);
                        llRvFooterLoading.setVisibility(View.VISIBLE);
                        rvFooterNoMoreData.setVisibility(View.GONE);
                        // The network check runs when the slide-in starts; with no network,
                        // showLoadError replaces the spinner about 1 s later, even though the page
                        // request below is still sent.
                        if (!SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
                            showLoadError();
                        }
                    }
                }).start();
                if (presenter != null) {
                    loadNextPage();
                }
            }

        } else {
            // The page != 1 test keeps the "no more data" footer from appearing when the counter
            // is still 1.
            if (loadedCount < 10 && page != 1) {
                scheduleLoading.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        scheduleLoading.setVisibility(View.VISIBLE);
                        llRvFooterLoading.setVisibility(View.GONE);
                        rvFooterNoMoreData.setVisibility(View.VISIBLE);
                    }
                }).start();
                // false selects the "no more data" text and then slides the footer back out.
                updateFooter(false);
            }
        }
    }


    public void loadNextPage() {
        try {
            // Incremented before the call, so the page stays advanced even when the request throws
            // and the exception is swallowed.
            ++page;
            presenter.loadPurchaseList(page);

        } catch (Exception ignored) {
        }
    }


    void setupRecyclerView() {


        adapter = new PurchaseAllCourseAdapter(context);

        // setup adapter
        scheduleRecyclear.setAdapter(adapter);
        // Keeping the list unfocusable stops it from taking focus away from the views around it.
        scheduleRecyclear.setFocusable(false);
        // init swipe to refresh
        scheduleSwiperefresh.setColorSchemeColors(Color.TRANSPARENT);


        this.scheduleSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 0 so that the increment in loadNextPage requests page 1.
                page = 0;
                loadingMore = false;
                loadNextPage();
            }
        });

        // setup scroll listener for recycler view and load next page

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        scheduleRecyclear.setLayoutManager(linearLayoutManager); // use a linear layout manager
        scheduleRecyclear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only when the scroll state changes, so a fling that reaches the bottom
                // triggers loadMore once, after it settles to idle.
                if (isAtBottom(recyclerView)) {
                    loadMore();
                }

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        loadNextPage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the context is already set when inflation and
        // setup read it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_purchase_all, container, false);
        // Fills the @BindView fields through PurchaseAllFragment$$ViewBinder, and it must come
        // before any code that touches those views.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }
}
