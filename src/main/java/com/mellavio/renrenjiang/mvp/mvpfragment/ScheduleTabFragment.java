/*
 * Shows one list of bought items per fragment instance: courses, columns or services, chosen by
 * setType before the view is created. It adds pull-to-refresh, loading of the next page at the
 * bottom of the scroll, four course filter toggles, and an order-detail shortcut for services.
 * Requests go to the presenter with a 1-based page number kept in pageIndex. Results come back
 * through the OnScheduleListener callbacks, which replace the adapter data or append to it
 * according to the refresh flag. pageIndex, lastLoadCount and canLoadMore are shared by the scroll
 * listener, the load methods and the callbacks. The scheduleLoading panel slides in when a page is
 * asked for and slides out after a delay once the result or an error is known.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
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
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.mvp.adapter.ScheduleAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnScheduleListener;
import com.mellavio.renrenjiang.mvp.presenter.SchedulePresenter;
import com.mellavio.renrenjiang.ui.activity.OrderDetailActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

public class ScheduleTabFragment extends BaseMvpFragment<SchedulePresenter> implements OnScheduleListener, ScheduleAdapter.OnItemListener {


    /**
     * Captured in onAttach; it is used for the layout inflation, the layout manager, the adapter,
     * the presenter and the launch of the order screen.
     */
    private Context context;
    @BindView(R.id.schedule_none)
    RelativeLayout none;//没有数据显示View
    @BindView(R.id.schedule_none_text)
    TextView none_text;//没有数据是的提示消息

    /**
     * Page number of the latest request. It is reset to 0, and each load method adds one before
     * calling the presenter, so a fresh load asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Stops overlapping page requests. loadMore clears it before it asks for a page, every loaded
     * callback sets it back to true, and showLoadError clears it.
     */
    private boolean canLoadMore;
    /**
     * Size of the last page received; loadMore treats 10 or more as a sign that another page may
     * exist. Example: 10 items means the next bottom hit asks for the next page, while 7 items
     * leads to the end-of-list footer.
     */
    private int lastLoadCount = 0;
    @BindView(R.id.schedule_swiperefresh)
    SwipeRefreshLayout scheduleSwiperefresh;
    @BindView(R.id.schedule_recyclear)
    RecyclerView scheduleRecyclear;
    @BindView(R.id.schedule_loading)
    RelativeLayout scheduleLoading;//加载中。。。
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    /**
     * Colour of the pull-to-refresh spinner, applied in initView.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.schedule_order_loading)
    LinearLayout llDialogLoading;//订单详情加载框
    @BindView(R.id.schedule_order_background)
    ImageView llDialogLoadingBackground;//订单详情加载框后背景，屏蔽点击效果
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
    private ScheduleAdapter adapter;
    /**
     * A value outside 1 to 3 falls through every switch on type, so no list is ever loaded.
     */
    private int type;//列表类型：1 课程，2 专栏，3 服务
    /**
     * Filter codes for the course list, where tabNone means no filter. updateTabIcons switches on
     * the literals 0 to 4, so these values and those cases must stay in step.
     */
    private int tabNone = 0,tabPrevue = 1,tabFinished = 2,tabSevenDay = 3,tabEarlier = 4;
    /**
     * The current filter code, sent with every course page request.
     */
    private int filterMode = 0;

    /**
     * 加载更多结束时，footer布局显示
     *
     * @param more 是否显示加载动画，true：显示
     */
    private void showFooterState(final boolean more) {
        // After a 1200 ms delay the panel slides down by its own height. setListener(null) removes
        // the listener that loadMore attached, so its onAnimationStart does not run again on this
        // slide-out.
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate().
                        translationY(scheduleLoading.getHeight()).setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                // more is true when the page appended items, and then the footer spinner stays;
                // false shows the end-of-data text instead.
                if (more) {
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
     * Runs on each view creation after binding, since it uses the bound fields; it sets up
     * refresh, scrolling, the adapter and the presenter listener, then requests the first page for
     * the current type.
     */
    private void initView() {

        // A view with a click listener consumes taps, so while the order overlay shows, the list
        // behind it cannot be touched.
        llDialogLoadingBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //屏蔽点击效果
            }
        });

        scheduleSwiperefresh.setColorSchemeColors(refreshRed);
        scheduleSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and blocks loadMore until the result callback sets
                // canLoadMore again.
                pageIndex = 0;
                canLoadMore = false;
                switch (type) {
                    case 1:
                        loadTrailerPage();
                        break;
                    case 2:
                        loadColumnPage();
                        break;
                    case 3:
                        loadServicePage();
                        break;
                }
            }
        });

        scheduleRecyclear.setLayoutManager(new LinearLayoutManager(context));
        // The check runs on every scroll state change, but isAtBottom also requires the idle
        // state, so a page is asked for only once scrolling stops.
        scheduleRecyclear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAtBottom(recyclerView)) {
                    loadMore();
                }
            }
        });

        // The adapter gets type; only courses (type 1) show the filter row and divider, and only
        // services (type 3) get the order-detail item listener.
        adapter = new ScheduleAdapter(context,type);
        adapter.setHasStableIds(true);
        scheduleRecyclear.setAdapter(adapter);
        presenter.setListener(this);
        // The fragment can outlive its view, so pageIndex is reset here so that a recreated view
        // starts again from page 1.
        pageIndex = 0;
        switch (type) {
            case 1:
                llScheduleList.setVisibility(View.VISIBLE);
                ivScheduleLine.setVisibility(View.VISIBLE);
                none_text.setText("您还没有购买过课程哦～");
                loadTrailerPage();
                break;
            case 2:
                llScheduleList.setVisibility(View.GONE);
                ivScheduleLine.setVisibility(View.GONE);
                none_text.setText("您还没有购买过专栏哦～");
                loadColumnPage();
                break;
            case 3:
                llScheduleList.setVisibility(View.GONE);
                ivScheduleLine.setVisibility(View.GONE);
                adapter.setOnItemListener(this);
                none_text.setText("您还没有购买过服务哦～");
                loadServicePage();
                break;
        }
    }

    @Override
    public void onOrderDetailClick(String orderNo) {
        // A null or empty order number is ignored; otherwise the overlay stays up until
        // onOrderLoaded hides it.
        if (!TextUtils.isEmpty(orderNo)) {
            showLoading();
            presenter.loadOrderDetail(orderNo);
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
        // The layout is inflated with the context saved in onAttach, and binding must come before
        // initView because initView uses the bound fields.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_schedule_tab, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The null check covers calls made before binding; the method also ends any pull-to-refresh
     * spinner.
     */
    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
        }
        scheduleSwiperefresh.setRefreshing(false);
    }

    /**
     * 显示加载失败
     */
    public void showLoadError() {
        // After 1 s the panel slides out and canLoadMore is cleared, so bottom hits request
        // nothing until a later load callback sets it true. The footer then shows the network
        // error text.
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate().
                        translationY(scheduleLoading.getHeight()).setDuration(400)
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

    /**
     * 加载更多，上拉触发，开始加载
     */
    public void loadMore() {
        //立即显示加载中。。。
        if(lastLoadCount >= 10){
            // Reached only when the last page had at least 10 items. Clearing canLoadMore first
            // means repeated bottom hits while this page loads do nothing.
            if (canLoadMore) {
                canLoadMore = false;
                // The panel slides up and shows the footer spinner when it starts; with no network
                // it also schedules showLoadError, while the request below is still sent.
                scheduleLoading.animate().translationY(0).setDuration(300)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                scheduleLoading.setVisibility(View.VISIBLE);
                                llRvFooterLoading.setVisibility(View.VISIBLE);
                                rvFooterNoMoreData.setVisibility(View.GONE);
                                if (!SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
                                    showLoadError();
                                }
                            }
                        }).start();
                // Each load method adds one to pageIndex first, so after a full page 1 this asks
                // for page 2.
                if (presenter != null) {
                    switch (type) {
                        case 1:
                            loadTrailerPage();
                            break;
                        case 2:
                            loadColumnPage();
                            break;
                        case 3:
                            loadServicePage();
                            break;
                    }
                }
            }
        }else if(pageIndex != 1 && lastLoadCount < 10){
            scheduleLoading.animate().translationY(0).setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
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
     * Must be called before onCreateView, because initView reads type to build the adapter and
     * pick the first load.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 加载专栏列表
     */
    public void loadColumnPage() {
        // pageIndex is advanced before the presenter call, and any exception here is swallowed
        // with the index already advanced.
        try {
            //开始加载第几页数据
            ++pageIndex;
            presenter.loadColumnSchedule(pageIndex);
        }catch (Exception e){}
    }

    /**
     * Restarts from page 1 but, unlike the refresh listener, leaves canLoadMore and the spinner
     * alone.
     */
    public void reload() {
        pageIndex = 0;
        switch (type) {
            case 1:
                loadTrailerPage();
                break;
            case 2:
                loadColumnPage();
                break;
            case 3:
                loadServicePage();
                break;
        }
    }

    /**
     * 加载服务列表
     */
    public void loadServicePage() {
        try {
            //开始加载第几页数据
            ++pageIndex;
            // pageIndex is advanced before the request, so the presenter receives the page number
            // itself.
            presenter.loadServices(pageIndex);
        }catch (Exception e){}
    }

    /**
     * 加载课程列表
     */
    public void loadTrailerPage() {
        try {
            //开始加载第几页数据
            ++pageIndex;
            // Course pages also carry filterMode, so every page follows the current filter.
            presenter.loadTrailerSchedule(pageIndex,filterMode);
        }catch (Exception e){}
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // The background is shown together with the overlay so that its empty listener absorbs
        // taps; before binding, the call does nothing.
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.VISIBLE);
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected SchedulePresenter createPresenter() {
        // The presenter is built with the context captured in onAttach.
        return new SchedulePresenter(context);
    }

    @OnClick({R.id.iv_prevue, R.id.iv_finished, R.id.iv_servenday, R.id.iv_earlier})
    public void onViewClicked(View view) {
        // Each icon toggles: tapping the active filter goes back to tabNone, and tapping another
        // icon selects it. Example: filterMode 1, tap iv_finished gives 2, tap it again gives 0;
        // every tap reloads through updateTabIcons.
        switch (view.getId()) {
            case R.id.iv_prevue:{
                if(filterMode == tabPrevue){
                    filterMode = tabNone;
                }else {
                    filterMode = tabPrevue;
                }
                updateTabIcons(filterMode);
                break;
            }
            case R.id.iv_finished:{
                if(filterMode == tabFinished){
                    filterMode = tabNone;
                }else {
                    filterMode = tabFinished;
                }
                updateTabIcons(filterMode);
                break;
            }
            case R.id.iv_servenday:{
                if(filterMode == tabSevenDay){
                    filterMode = tabNone;
                }else {
                    filterMode = tabSevenDay;
                }
                updateTabIcons(filterMode);
                break;
            }
            case R.id.iv_earlier:{
                if(filterMode == tabEarlier){
                    filterMode = tabNone;
                }else {
                    filterMode = tabEarlier;
                }
                updateTabIcons(filterMode);
                break;
            }
        }
    }
    /**
     * Highlights only the icon that matches mode and sets the rest to the normal image, then
     * restarts course loading from page 1 with the new filter. Any other mode leaves the icons as
     * they are but still reloads.
     */
    private void updateTabIcons(int mode) {
        switch(mode){
            case 0:
                ivPrevue.setImageResource(R.drawable.ic_purchase_trailer_nomal);
                ivFinished.setImageResource(R.drawable.ic_purchase_end_nomal);
                ivServenday.setImageResource(R.drawable.ic_purchase_sevenday_nomal);
                ivEarlier.setImageResource(R.drawable.ic_purchase_earlier_nomal);
                break;
            case 1:
                ivPrevue.setImageResource(R.drawable.ic_purchase_trailer);
                ivFinished.setImageResource(R.drawable.ic_purchase_end_nomal);
                ivServenday.setImageResource(R.drawable.ic_purchase_sevenday_nomal);
                ivEarlier.setImageResource(R.drawable.ic_purchase_earlier_nomal);
                break;
            case 2:
                ivPrevue.setImageResource(R.drawable.ic_purchase_trailer_nomal);
                ivFinished.setImageResource(R.drawable.ic_purchase_end);
                ivServenday.setImageResource(R.drawable.ic_purchase_sevenday_nomal);
                ivEarlier.setImageResource(R.drawable.ic_purchase_earlier_nomal);
                break;
            case 3:
                ivPrevue.setImageResource(R.drawable.ic_purchase_trailer_nomal);
                ivFinished.setImageResource(R.drawable.ic_purchase_end_nomal);
                ivServenday.setImageResource(R.drawable.ic_purchase_sevenday);
                ivEarlier.setImageResource(R.drawable.ic_purchase_earlier_nomal);
                break;
            case 4:
                ivPrevue.setImageResource(R.drawable.ic_purchase_trailer_nomal);
                ivFinished.setImageResource(R.drawable.ic_purchase_end_nomal);
                ivServenday.setImageResource(R.drawable.ic_purchase_sevenday_nomal);
                ivEarlier.setImageResource(R.drawable.ic_purchase_earlier);
                break;
        }
        pageIndex = 0;
        loadTrailerPage();
    }

    /**
     * 加载已购买课程完毕,刷新列表
     *
     * @param refresh  true:首次加载或刷新，false:加载更多
     * @param schedule 已购课程
     */
    @Override
    public void onTrailersLoaded(boolean refresh, ScheduleTrailerBean schedule) {
        // If schedule or its activity list is null, lastLoadCount keeps its previous value.
        try {
            lastLoadCount = schedule.getActivities().size();
        } catch (Exception e) {

        }
        scheduleSwiperefresh.setRefreshing(false);


        // refresh false appends the page and sets the footer state; refresh true replaces the
        // list, or shows the empty view when the page is empty.
        if (!refresh) {  //加载更多时
            if (schedule.getActivities().size() > 0) {
                adapter.appendActivities(schedule.getActivities());
                showFooterState(true);
            } else {
                showFooterState(false);
            }
        } else {
            if (schedule.getActivities().size() > 0) {
                none.setVisibility(View.GONE);
                scheduleRecyclear.setVisibility(View.VISIBLE);
                adapter.setActivities(schedule.getActivities());
            } else {
                none.setVisibility(View.VISIBLE);
                scheduleRecyclear.setVisibility(View.GONE);
            }
        }
        // Set in every path, even for an empty page; the lastLoadCount check in loadMore is what
        // then stops further requests.
        canLoadMore = true;
    }

    /**
     * 加载已购买专栏完毕,刷新列表
     *
     * @param refresh true:首次加载或刷新，false:加载更多
     * @param columns 已购专栏
     */
    @Override
    public void onColumnsLoaded(boolean refresh, ScheduleColumnBean columns) {
        // A null bean skips every list update, including stopping the spinner, yet canLoadMore
        // still becomes true below.
        if (columns != null) {
            if (columns.getColumns() != null) {
                lastLoadCount = columns.getColumns().size();
            }
            scheduleSwiperefresh.setRefreshing(false);

            if (!refresh) {        //加载更多时
                if (columns.getColumns() != null && columns.getColumns().size() > 0) {
                    adapter.appendColumns(columns.getColumns());
                    showFooterState(true);
                } else {
                    showFooterState(false);
                }
            } else {
                if (columns.getColumns() != null && columns.getColumns().size() > 0) {
                    none.setVisibility(View.GONE);
                    scheduleRecyclear.setVisibility(View.VISIBLE);
                    adapter.setColumns(columns.getColumns());
                } else {
                    none.setVisibility(View.VISIBLE);
                    scheduleRecyclear.setVisibility(View.GONE);
                }
            }
            // After a short page pageIndex goes back to 0. Example: 6 columns on page 1 leaves
            // pageIndex 0 and lastLoadCount 6, so the next bottom hit takes the end-of-list branch
            // of loadMore.
            if (columns.getColumns() != null && columns.getColumns().size() < 10) {
                pageIndex = 0;
            }
        }
        canLoadMore = true;
    }

    @Override
    public void onServicesLoaded(boolean refresh, ScheduleServiceBean services) {
        // As with columns, a page of fewer than 10 services resets pageIndex to 0 below.
        lastLoadCount = services.getServices().size();
        scheduleSwiperefresh.setRefreshing(false);


        if (!refresh) {  //加载更多时
            if (services.getServices().size() > 0) {
                adapter.appendServices(services.getServices());
                showFooterState(true);
            } else {
                showFooterState(false);
            }
        } else {
            if (services.getServices().size() > 0) {
                none.setVisibility(View.GONE);
                scheduleRecyclear.setVisibility(View.VISIBLE);
                adapter.setServices(services.getServices());
            } else {
                none.setVisibility(View.VISIBLE);
                scheduleRecyclear.setVisibility(View.GONE);
            }
        }
        canLoadMore = true;
        if (services.getServices().size() < 10) {
            pageIndex = 0;
        }
    }

    @Override
    public void onOrderLoaded(boolean failed, OrderBean order) {
        // The overlay is hidden whether or not the load failed. On success the order detail screen
        // opens with the order and a true flag under fixed extra keys.
        hideLoading();

        if (!failed) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("intent_2order_detail", order);
            intent.putExtra("intent_2order_buyerorvender", true);
            context.startActivity(intent);
        } else {
            Toastor.showShort("网络错误，请重新尝试！");
        }

    }

    /**
     * 返回列表是否在最底部
     *
     * @param recyclerView View
     * @return 是否在底部
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        // The cast relies on the LinearLayoutManager set in initView.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = linearLayoutManager.getChildCount();
        int allItemCount = linearLayoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // True when at least one child is laid out, the last visible position is the adapter's
        // last item, and scrolling has stopped. Example: 20 items with position 19 visible gives
        // 19 == 20 - 1, which is true when idle; an empty list gives false.
        return (totalItemCount > 0) && (lastVisibleItem == allItemCount - 1)
                && (scrollState == RecyclerView.SCROLL_STATE_IDLE);
    }

}
