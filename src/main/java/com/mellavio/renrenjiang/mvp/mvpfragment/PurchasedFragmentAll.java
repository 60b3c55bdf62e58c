/*
 * Shows a paged list of purchased courses with pull-to-refresh and loading of further pages on
 * scroll, plus an empty placeholder that offers an account switch. onCreateView inflates and binds
 * the layout, then initView wires the list, the refresh gesture and the presenter and requests
 * page 1. Later requests come from the refresh gesture, refresh() and the scroll listener through
 * loadMore. Every request goes through loadPage, which advances pageIndex. Results return in
 * onCourseLoaded, which fills or extends the adapter, records the page size and reopens
 * canLoadMore. pageIndex, lastPageSize and canLoadMore are shared by these paths and decide
 * whether another page is fetched or the no-more-data footer is shown.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.mvp.adapter.ScheduleAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnScheduleListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all.LearningAllActivity;
import com.mellavio.renrenjiang.mvp.presenter.SchedulePresenter;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

//已购课程
public class PurchasedFragmentAll extends BaseMvpFragment<SchedulePresenter> implements OnScheduleListener, ScheduleAdapter.OnItemListener {

    /**
     * Host context captured in onAttach and null before it; inflation, the layout manager, the
     * adapter, the presenter and the logout dialog all use it.
     */
    private Context context;
    /**
     * Gate against overlapping page requests: loadMore, the refresh gesture and showNetworkError
     * clear it, and only onCourseLoaded sets it back to true.
     */
    private boolean canLoadMore;
    private ScheduleAdapter adapter;
    private int type;
    /**
     * Number of the last page requested; loadPage pre-increments it, so 0 means the next request
     * is page 1.
     */
    private int pageIndex = 0;
    /**
     * Item count of the last non-null list received; 10 or more is read as a full page, meaning
     * more may follow.
     */
    private int lastPageSize = 0;
    @BindView(R.id.rl_none)
    RelativeLayout none;
    @BindView(R.id.tv_none_text)
    TextView none_text;
    @BindView(R.id.ll_furture_schedule)
    SwipeRefreshLayout scheduleSwiperefresh;
    @BindView(R.id.rv_schedule)
    RecyclerView scheduleRecyclear;
    @BindView(R.id.rv_loading)
    RelativeLayout scheduleLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.ll_dialog_loading_background)
    ImageView llDialogLoadingBackground;
    @BindColor(R.color.refresh_red)
    int refreshRed;

    @BindView(R.id.iv_schedule_line)
    ImageView ivScheduleLine;
    @BindView(R.id.ll_schedule_list)
    LinearLayout llScheduleList;
    @BindView(R.id.iv_prevue)
    ImageView ivPrevue;
    @BindView(R.id.iv_finished)
    ImageView ivFinished;
    @BindView(R.id.iv_servenday)
    ImageView ivServenday;
    @BindView(R.id.iv_earlier)
    ImageView ivEarlier;
    /**
     * Host activity supplied at construction; the close button finishes it.
     */
    LearningAllActivity activity;

    public PurchasedFragmentAll(LearningAllActivity activity) {
        this.activity = activity;
    }
    /**
     * 查询结果的显示
     **/
    private void showFooterState(final boolean hasData) {
        // After a 1.2 s delay, slides the loading bar down by its own height, then shows either
        // the loading row (hasData) or the no-more-data text.
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate().translationY(scheduleLoading.getHeight()).setDuration(400L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                if (hasData) {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                } else {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }
        }, 1200L);

    }
    public void loadMore() {
        // A full last page means another page may exist; canLoadMore also keeps at most one
        // request pending at a time.
        if (lastPageSize >= 10) {
            if (canLoadMore) {
                // Cleared before the request so further scroll events cannot start a second fetch
                // until onCourseLoaded sets it again.
                canLoadMore = false;
                // Slides the loading bar back to its untranslated position and shows the loading
                // row; if the network is down, the error footer is scheduled, but the page is
                // still requested below.
                scheduleLoading.animate().translationY(0).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        scheduleLoading.setVisibility(View.VISIBLE);
                        llRvFooterLoading.setVisibility(View.VISIBLE);
                        rvFooterNoMoreData.setVisibility(View.GONE);
                        if (!SysUtil.isNetworkAvailable(MellavioApplication.getAppContext())) {
                            showNetworkError();
                        }
                    }
                }).start();
                // 加载第几页
                if (presenter != null) {
                    loadPage();
                }
            }
        } else if (lastPageSize < 10 && pageIndex != 1) {
            scheduleLoading.animate().translationY(0).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    scheduleLoading.setVisibility(View.VISIBLE);
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }).start();
            showFooterState(false);
        }
    }

    /**
     * True only when the list has items, its last adapter position is visible and scrolling has
     * stopped; for example, 25 items with last visible position 24 and an idle state. The cast
     * relies on the LinearLayoutManager that initView installs.
     */
    public boolean isScrolledToEnd(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // Counts attached child views, so it is 0 for an empty or not yet laid out list.
        int itemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        return itemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE;

    }
    public void showNetworkError() {
        // After 1 s, hides the loading bar, blocks loading until the next onCourseLoaded and shows
        // the network error text in the footer.
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate().translationY(scheduleLoading.getHeight()).setDuration(400L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                canLoadMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000L);
    }
    /**
     * 加载第几页
     **/
    public void loadPage() {
        // Exceptions from the presenter are swallowed; pageIndex has already advanced, so the next
        // call asks for the page after it.
        try {
            presenter.loadPurchasedCourses(++pageIndex);
        } catch (Exception e) {
        }
    }
    public void refresh() {
        // Resetting to 0 makes loadPage request page 1.
        pageIndex = 0;
        loadPage();
    }

    private void initView() {

        // The empty listener makes the loading overlay clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        llDialogLoadingBackground.setOnClickListener(v -> {

        });
        // 设置下拉进度的主题颜色
        scheduleSwiperefresh.setColorSchemeColors(refreshRed);
        // A pull resets paging and blocks scroll loading until a response arrives.
        scheduleSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                canLoadMore = false;
                loadPage();
            }
        });
        // 设置布局
        scheduleRecyclear.setLayoutManager(new LinearLayoutManager(context));
        // The end check runs only on scroll state changes, and loadMore's canLoadMore test filters
        // out repeats.
        scheduleRecyclear.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isScrolledToEnd(recyclerView)) {
                    loadMore();
                }
            }
        });
        adapter = new ScheduleAdapter(context, 2);
        // Stable ids let the RecyclerView keep item views matched across setData and addData.
        adapter.setHasStableIds(true);
        scheduleRecyclear.setAdapter(adapter);

        // The listener must be set before the first loadPage so onCourseLoaded receives the
        // result; presenter must already exist at this point.
        presenter.setListener(this);
        pageIndex = 0;
        // The section header and divider start hidden, and onCourseLoaded keeps them hidden.
        llScheduleList.setVisibility(View.GONE);
        ivScheduleLine.setVisibility(View.GONE);
        adapter.setOnItemListener(this);
        // 初始加载
        loadPage();
    }

    @OnClick({R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the close button is routed here; it finishes the activity given to the
            // constructor.
            case R.id.tv_close:
                activity.finish();
                break;
        }
    }

    @Override
    protected SchedulePresenter createPresenter() {
        // Uses the context captured in onAttach, which is null if this runs before attach.
        return new SchedulePresenter(context);
    }

    @Override
    public void onTrailersLoaded(boolean isRefresh, ScheduleTrailerBean result) {

    }

    @Override
    public void onCourseLoaded(boolean isRefresh, CourseBean result) {
        // A null result skips every list change, but the lines after this block still stop the
        // spinner and reopen canLoadMore.
        if (result != null) {
            scheduleSwiperefresh.setRefreshing(false);
            if (result.getList() != null) {
                // Updated only when a list is present, so a null list leaves the previous page
                // size in force for loadMore.
                lastPageSize = result.getList().size();
            }
            // A refresh replaces the adapter contents or, when empty, swaps the list for the
            // placeholder; otherwise the page is appended.
            if (isRefresh) {
                if (result.getList() != null && !result.getList().isEmpty()) {
                    none.setVisibility(View.GONE);
                    scheduleRecyclear.setVisibility(View.VISIBLE);
                    llScheduleList.setVisibility(View.GONE);
                    ivScheduleLine.setVisibility(View.GONE);
                    adapter.setData(result.getList());
                } else {
                    none.setVisibility(View.VISIBLE);
                    scheduleRecyclear.setVisibility(View.GONE);
                    llScheduleList.setVisibility(View.GONE);
                    ivScheduleLine.setVisibility(View.GONE);
                    //在TextView中显示可点击的文本
                    SpannableString ss = new SpannableString(" 切换账号>");
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            DialogUtil.showContentDialog(context, "是否要退出当前账号，切换为已购课程账号", "取消", "退出当前账号",
                                    new DialogUtil.ClickListener() {

                                        // Confirming logs out through the host activity, which
                                        // must be a MainActivity for the cast to succeed.
                                        @Override
                                        public void sure() {
                                            ((MainActivity) getActivity()).logout();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link red without the default underline.
                            ds.setColor(Color.RED);
                            ds.setUnderlineText(false);
                        }
                    }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // setText followed by append keeps the message and the link in one TextView.
                    none_text.setText("没有找到购买的课程");
                    none_text.append(ss);
                    none_text.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
                }
            } else {
                // A non-empty appended page keeps the loading row in the footer, and an empty one
                // shows the no-more-data text, both after showFooterState's delay.
                if (result.getList() != null && !result.getList().isEmpty()) {
                    adapter.addData(result.getList());
                    showFooterState(true);
                } else {
                    showFooterState(false);
                }
            }
            // A short page resets paging so the next request asks for page 1 again; for example,
            // page 3 returning 7 items sets pageIndex to 0.
            if (result.getList() != null && result.getList().size() < 10) {
                pageIndex = 0;
            }
        }
        scheduleSwiperefresh.setRefreshing(false);
        // Re-enabled after every callback, including a null result, so the next scroll to the end
        // may fetch again.
        canLoadMore = true;
    }

    @Override
    public void onColumnsLoaded(boolean isRefresh, ScheduleColumnBean result) {

    }

    @Override
    public void onServicesLoaded(boolean isRefresh, ScheduleServiceBean result) {

    }

    @Override
    public void onPurchaseListLoaded(boolean isRefresh, PurchaseListBean result) {

    }

    @Override
    public void onOrderDetailClick(String order_no) {

    }

    @Override
    public void onOrderLoaded(boolean isError, OrderBean result) {

    }

    public void setType(int type) {
        this.type = type;
    }

    public void hideLoading() {
        // Guarded on llDialogLoading, which is null before binding; the background view is
        // expected to be bound along with it.
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
        }
        scheduleSwiperefresh.setRefreshing(false);

    }

    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.VISIBLE);
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which reads the bound views and starts the first
        // load.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_purchased_all, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
