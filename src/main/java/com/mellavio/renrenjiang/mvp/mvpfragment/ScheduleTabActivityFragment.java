/*
 * Shows the user's purchased items as a pull-to-refresh list with swipe-to-delete rows, in one of
 * three modes chosen by setType: 1 for courses, 2 for columns, 3 for services. onAttach keeps the
 * context, onCreateView binds the views with Butter Knife, and initView sets up the list and
 * starts the first load for the mode. Each load method advances pageIndex and asks
 * SchedulePresenter for that page. The presenter's callbacks update the empty view, the footer,
 * dataCount and hasMore, which loadMoreIfNeeded reads to decide whether to fetch again. The four
 * filter icons are shown only in course mode, and only onTrailersLoaded puts rows into activities,
 * the list that item clicks and deletion read.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.mvp.adapter.ScheduleAdapter;
import com.mellavio.renrenjiang.mvp.adapter.ScheduleTabActivityAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnScheduleListener;
import com.mellavio.renrenjiang.mvp.presenter.SchedulePresenter;
import com.mellavio.renrenjiang.ui.activity.OrderDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's result listener, the adapter's order-detail click listener, and the
 * XListView refresh and load-more listener.
 */
public class ScheduleTabActivityFragment extends BaseMvpFragment<SchedulePresenter> implements OnScheduleListener, ScheduleAdapter.OnItemListener, XListView.IXListViewListener {
    /**
     * Empty-state panel, shown when a refreshed page has no rows and hidden otherwise.
     */
    @BindView(R.id.schedule_none)
    RelativeLayout none;
    @BindView(R.id.schedule_none_text)
    TextView none_text;
    /**
     * Footer panel that loadMoreIfNeeded slides up to translationY 0, and that showLoadMoreFooter
     * and showLoadError slide back down by its own height.
     */
    @BindView(R.id.schedule_loading)
    RelativeLayout scheduleLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    /**
     * Overlay shown by showDialogLoading while an order detail is fetched and hidden by
     * hideDialogLoading; the background image below is hidden and shown with it.
     */
    @BindView(R.id.schedule_order_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.schedule_order_background)
    ImageView llDialogLoadingBackground;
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
     * Lets loadMoreIfNeeded start only one request at a time. It is cleared when loadMoreIfNeeded
     * starts a request, on refresh and on load error, and the list callbacks set it true again.
     */
    private boolean hasMore;
    private Context context;
    /**
     * Page last requested. The load methods increment it before calling the presenter, so
     * resetting it to 0 makes the next request ask for page 1.
     */
    public int pageIndex = 0;
    /**
     * Mode from setType. Values other than 1, 2 or 3 start no load in initView, onRefresh or
     * onLoadMore.
     */
    private int type;
    /**
     * Row count of the most recent page. loadMoreIfNeeded treats 10 or more as a full page that
     * may have a successor.
     */
    private int dataCount = 0;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    /**
     * Filter codes for the course list. selectedTab holds one of them, is sent with each course
     * request and picks the highlighted icon, and 0 leaves every icon unhighlighted.
     */
    private int tabAll = 0;
    private int tabPrevue = 1;
    private int tabFinished = 2;
    private int tabSevenDay = 3;
    private int tabEarlier = 4;
    private int selectedTab = 0;//当前选中的tab
    @BindView(R.id.lv_schedule_recyclear)
    SwipeMenuListView lvScheduleRecyclear;
    /**
     * Course rows, created on the first course callback and handed to the adapter. Indexes into it
     * come from list positions.
     */
    private List<ScheduleTrailerBean.ActivitiesBean> activities;
    private ScheduleTabActivityAdapter adapter;

    /**
     * Waits 1200 ms, then slides the footer panel down by its own height and leaves it showing
     * either the loading row (more data) or the no-more-data text.
     */
    private void showLoadMoreFooter(final boolean hasMoreData) {
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate()
                        .translationY(scheduleLoading.getHeight())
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
     * 设置icon并刷新
     */
    private void updateTabIcons(int anInt) {
        // Highlights the icon that matches anInt, 1 to 4, and shows the normal icon for the rest;
        // 0 or any other value shows all four normal. Afterwards it restarts the course list from
        // page 1 with the new filter.
        switch (anInt) {
            case 1://预告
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
            default:
                ivPrevue.setImageResource(R.drawable.ic_purchase_trailer_nomal);
                ivFinished.setImageResource(R.drawable.ic_purchase_end_nomal);
                ivServenday.setImageResource(R.drawable.ic_purchase_sevenday_nomal);
                ivEarlier.setImageResource(R.drawable.ic_purchase_earlier_nomal);
                break;
        }
        // Reset so loadSchedule's increment requests page 1.
        pageIndex = 0;
        loadSchedule();//更改状态重新刷新数据
    }

    private void initView() {
        // An empty listener makes the overlay background clickable, so taps on it are consumed
        // instead of reaching the list beneath.
        llDialogLoadingBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Registers this fragment for presenter callbacks ahead of the first load request below.
        presenter.setListener(this);
        // Only course mode shows the filter row and divider. Each mode sets its own empty-state
        // text and requests its first page.
        switch (type) {
            case 1:
                llScheduleList.setVisibility(View.VISIBLE);
                ivScheduleLine.setVisibility(View.VISIBLE);
                none_text.setText("您还没有购买过课程哦～");
                loadSchedule();
                break;
            case 2:
                llScheduleList.setVisibility(View.GONE);
                ivScheduleLine.setVisibility(View.GONE);
                none_text.setText("您还没有购买过专栏哦～");
                loadColumns();
                break;
            case 3:
                llScheduleList.setVisibility(View.GONE);
                ivScheduleLine.setVisibility(View.GONE);
                none_text.setText("您还没有购买过服务哦～");
                loadServices();
                break;
        }

        // Every row gets one red delete item, 90 dp wide, titled in white.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(ScreenUtil.dpToPx(90, MellavioApplication.getContext()));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lvScheduleRecyclear.setMenuCreator(creator);
        // This fragment receives onRefresh and onLoadMore from the list's pull gestures.
        lvScheduleRecyclear.setXListViewListener(this);
        lvScheduleRecyclear.setPullLoadEnable(true);
        lvScheduleRecyclear.setPullRefreshEnable(true);
        // The adapter is given rows later, in onTrailersLoaded.
        adapter = new ScheduleTabActivityAdapter();
        lvScheduleRecyclear.setAdapter(adapter);
        lvScheduleRecyclear.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position is handed unchanged to showDeleteDialog, which reads activities at
                // that index.
                showDeleteDialog(position);
                return false;
            }
        });

        lvScheduleRecyclear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one from activities, so position 1 is activities index
                // 0. The bounds check drops taps at position 0, taps past the data, and any tap
                // before the first course page arrives.
                int pos = position - 1;
                if (activities != null && pos >= 0 && pos < activities.size()) {
                    ScheduleTrailerBean.ActivitiesBean activitiesBean = activities.get(pos);
                    //判断是讲师还是观众来跳转到不同的页面
                    if (activitiesBean.getCreator().getUser_id() == AppContext.getUserId(context)) {
                        //讲师
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        // The creator's user id is compared with the stored user id to choose the
                        // lecturer or the viewer screen. Both get the id parsed as an int, which
                        // throws NumberFormatException if it is not numeric.
                        intent.putExtra("activity_id", Integer.parseInt(activitiesBean.getId()));
                        context.startActivity(intent);
                    } else {
                        //观众
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", Integer.parseInt(activitiesBean.getId()));
                        context.startActivity(intent);
                    }

                }
            }
        });

        // 设置滑动方向
        lvScheduleRecyclear.setSwipeDirection(1);

    }

    @Override
    public void onOrderDetailClick(String orderNo) {
        // Null or empty order numbers are ignored. Otherwise the overlay goes up, and
        // onOrderLoaded hides it again.
        if (!TextUtils.isEmpty(orderNo)) {
            showDialogLoading();
            presenter.loadOrderDetail(orderNo);
        }
    }


    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and blocks loadMoreIfNeeded until the next callback sets
        // hasMore.
        pageIndex = 0;
        hasMore = false;
        switch (type) {
            case 1:
                loadSchedule();
                break;
            case 2:
                loadColumns();
                break;
            case 3:
                loadServices();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Continues from the current pageIndex with the current filter. It loads the list that
        // matches the type.
        switch (type) {
            case 1:
                loadSchedule();
                break;
            case 2:
                loadColumns();
                break;
            case 3:
                loadServices();
                break;
        }
    }

    /**
     * True only when at least one child is laid out, the last visible position is the adapter's
     * last item, and scrolling has stopped. For example, 25 items with position 24 visible in an
     * idle state gives true, and the same view mid-fling gives false. The layout manager must be a
     * LinearLayoutManager or the cast fails.
     */
    public boolean isScrolledToBottom(final RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastToShowPosition = layoutManager.findLastVisibleItemPosition();
        int currentVisibleCount = layoutManager.getChildCount();
        int totalElementCount = layoutManager.getItemCount();
        int currentScrollState = recyclerView.getScrollState();

        return (currentVisibleCount > 0
                && lastToShowPosition == totalElementCount - 1
                && currentScrollState == RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflation, intents and the presenter; onCreateView and createPresenter read it.
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View fragmentView = LayoutInflater.from(context).inflate(R.layout.fragment_activityschedule_tab, container, false);
        // Binding comes before initView, which uses the bound fields at once.
        ButterKnife.bind(this, fragmentView);
        initView();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_prevue, R.id.iv_finished, R.id.iv_servenday, R.id.iv_earlier})
    public void onViewClicked(View view) {
        // Tapping the active icon clears the filter, and tapping another selects it. For example,
        // with selectedTab 1, tapping iv_prevue sets 0, all icons go normal and page 1 reloads
        // unfiltered; tapping iv_finished instead sets 2.
        switch (view.getId()) {
            case R.id.iv_prevue:
                if (selectedTab == tabPrevue) {
                    selectedTab = tabAll;
                } else {
                    selectedTab = tabPrevue;
                }
                updateTabIcons(selectedTab);
                break;
            case R.id.iv_finished:
                if (selectedTab == tabFinished) {
                    selectedTab = tabAll;
                } else {
                    selectedTab = tabFinished;
                }
                updateTabIcons(selectedTab);
                break;
            case R.id.iv_servenday:
                if (selectedTab == tabSevenDay) {
                    selectedTab = tabAll;
                } else {
                    selectedTab = tabSevenDay;
                }
                updateTabIcons(selectedTab);
                break;
            case R.id.iv_earlier:
                if (selectedTab == tabEarlier) {
                    selectedTab = tabAll;
                } else {
                    selectedTab = tabEarlier;
                }
                updateTabIcons(selectedTab);
                break;
        }
    }

    /**
     * Hides the overlay and turns both pull gestures on again.
     */
    public void hideDialogLoading() {
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
        }
        lvScheduleRecyclear.setPullLoadEnable(true);
        lvScheduleRecyclear.setPullRefreshEnable(true);
    }

    /**
     * Waits 1000 ms, slides the footer down, clears hasMore and shows the network error text. A
     * later list callback sets hasMore again.
     */
    public void showLoadError() {
        scheduleLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleLoading.animate()
                        .translationY(scheduleLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                hasMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");

            }
        }, 1000);
    }


    /**
     * Must be called before onCreateView, since initView reads type to pick the mode.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two cases. A full last page (dataCount of 10 or more) with hasMore set starts the next
     * request for the mode and slides the footer in with its spinner. A short page with pageIndex
     * other than 1 slides the footer in with the no-more-data row, and showLoadMoreFooter hides it
     * 1.2 s later. For example, when page 3 of courses returns 4 rows, the second case applies,
     * while a short first course page does nothing. Columns and services reset pageIndex to 0 on a
     * short page, so even their short first page reaches the second case.
     */
    public void loadMoreIfNeeded() {
        if (dataCount >= 10) {
            if (hasMore) {
                // Cleared before the request so repeated calls during scrolling send only one
                // request until a callback sets it again.
                hasMore = false;
                scheduleLoading.animate()
                        .translationY(0)
                        .setDuration(300L)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                scheduleLoading.setVisibility(View.VISIBLE);
                                llRvFooterLoading.setVisibility(View.VISIBLE);
                                rvFooterNoMoreData.setVisibility(View.GONE);
                                // Without a network the error footer is scheduled, but the request
                                // below is still sent.
                                if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                    showLoadError();
                                }
                            }
                        })
                        .start();
                if (null != presenter) {
                    switch (type) {
                        case 1:
                            loadSchedule();
                            break;
                        case 2:
                            loadColumns();
                            break;
                        case 3:
                            loadServices();
                            break;
                    }
                }
            }
        } else if (dataCount < 10 && pageIndex != 1) {
            // Reached when the last page had fewer than 10 rows and pageIndex is not 1.
            scheduleLoading.animate()
                    .translationY(0)
                    .setDuration(300L)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            scheduleLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.GONE);
                            rvFooterNoMoreData.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
            // Passing false hides the spinner row and slides the footer out after the delay.
            showLoadMoreFooter(false);
        }
    }

    /**
     * Advances pageIndex before asking for that page of columns. An exception from the call is
     * swallowed, and pageIndex stays advanced.
     */
    public void loadColumns() {
        try {
            pageIndex++;
            presenter.loadColumnSchedule(pageIndex);
        } catch (Exception e) {
        }
    }

    /**
     * Same paging as loadColumns, for services.
     */
    public void loadServices() {
        try {
            pageIndex++;
            presenter.loadServices(pageIndex);
        } catch (Exception e) {

        }
    }

    /**
     * Same paging, for courses, with selectedTab sent as the filter.
     */
    public void loadSchedule() {
        try {
            pageIndex++;
            presenter.loadTrailerSchedule(pageIndex, selectedTab);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike hideDialogLoading, this leaves the pull gestures as they are.
     */
    public void showDialogLoading() {
        if (llDialogLoading != null) {
            llDialogLoadingBackground.setVisibility(View.VISIBLE);
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected SchedulePresenter createPresenter() {
        // Uses the context stored in onAttach.
        return new SchedulePresenter(context);
    }

    /**
     * 删除订阅课程的确认对话框
     */
    private void showDeleteDialog(final int position) {
        //初始化AlertDialog
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        // The dialog reuses the push-notice layout: its name field carries the confirmation text,
        // and its two buttons are relabelled.
        View inflate = View.inflate(getContext(), R.layout.push_notice_dialog_activity, null);
        TextView tvSubscribeReason = (TextView) inflate.findViewById(R.id.tv_push_notice_name);
        TextView btnIgnore = (TextView) inflate.findViewById(R.id.btn_ignore_push_notice);
        TextView btnOk = (TextView) inflate.findViewById(R.id.btn_into_push_notice);
        tvSubscribeReason.setVisibility(View.VISIBLE);
        // Reads activities at the swiped position, so the list must hold that row.
        tvSubscribeReason.setText("确认删除订阅课程『" + activities.get(position).getTitle() + "』\n删除课程后如需观看需要重新订阅");
        btnIgnore.setText("取消");
        btnOk.setText("删除");
        //为按钮设置点击事件
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the activity id as a string. On "ok" the row is removed
                // locally and the adapter refreshed. Otherwise the server message is shown, and a
                // failed call or an empty body shows nothing.
                presenter.enqueueRequest(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // The constant comes first, so a null result falls through to the message
                        // branch.
                        if ("ok".equals(response.body().getResult())) {
                            ToastUtil.showToast("删除成功");
                            // position was captured when the dialog opened, and the row is removed
                            // only after the server answers ok.
                            activities.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {

                    }
                }, activities.get(position).getId()+"");
                // The dialog closes as soon as the request is queued, before any answer.
                dialog.dismiss();
            }
        });

        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //把自定义的View设置到AlertDialog上显示
        dialog.setView(inflate);
        dialog.show();
    }

    @Override
    public void onTrailersLoaded(boolean refresh, ScheduleTrailerBean bean) {

        // A null page returns before hasMore is set, leaving it as it was.
        if (null == bean) return;
        if (null == activities) {
            activities = new ArrayList<>();
        }
        // A missing list skips all UI changes but still sets hasMore below.
        if (null != bean.getActivities()) {
            dataCount = bean.getActivities().size();
            // A refresh replaces the rows and toggles the empty panel. A load-more page appends
            // its rows and sets the footer by whether it had any.
            if (refresh) {
                if (bean.getActivities().size() > 0) {
                    none.setVisibility(View.GONE);
                } else {
                    none.setVisibility(View.VISIBLE);
                }
                activities.clear();
                lvScheduleRecyclear.stopRefresh();
            } else {
                if (bean.getActivities().size() > 0) {
                    showLoadMoreFooter(true);
                } else {
                    showLoadMoreFooter(false);
                }
                lvScheduleRecyclear.stopLoadMore();
            }
            // The adapter receives the same list object each time, so removals in the delete
            // callback show after notifyDataSetChanged.
            activities.addAll(bean.getActivities());
            adapter.setActivities(activities);
            adapter.notifyDataSetChanged();
        }
        hasMore = true;
    }

    @Override
    public void onColumnsLoaded(boolean refresh, ScheduleColumnBean bean) {
        Log.d("myMessage", " ColumnBean -- > " + bean.getColumns().toString());
        // Column pages only update the counter, the pull gestures, the empty panel and the footer.
        dataCount = bean.getColumns().size();
        lvScheduleRecyclear.setPullLoadEnable(true);
        lvScheduleRecyclear.setPullRefreshEnable(true);
        if (refresh) {
            if (bean.getColumns().size() > 0) {
                none.setVisibility(View.GONE);
            } else {
                none.setVisibility(View.VISIBLE);
            }
        } else {
            if (bean.getColumns().size() > 0) {
                showLoadMoreFooter(true);
            } else {
                showLoadMoreFooter(false);
            }
        }
        hasMore = true;
        // A page of fewer than 10 columns resets pageIndex to 0, so the next load asks for page 1
        // again. A page of 6 does this; a page of 10 does not.
        if (bean.getColumns().size() < 10) {
            pageIndex = 0;
        }
    }

    @Override
    public void onServicesLoaded(boolean refresh, ScheduleServiceBean bean) {
        // Handled like onColumnsLoaded, using the services list.
        dataCount = bean.getServices().size();
        lvScheduleRecyclear.setPullLoadEnable(true);
        lvScheduleRecyclear.setPullRefreshEnable(true);
        if (refresh) {
            if (bean.getServices().size() > 0) {
                none.setVisibility(View.GONE);
            } else {
                none.setVisibility(View.VISIBLE);
            }
        } else {
            if (bean.getServices().size() > 0) {
                showLoadMoreFooter(true);
            } else {
                showLoadMoreFooter(false);
            }
        }
        hasMore = true;
        if (bean.getServices().size() < 10) {
            pageIndex = 0;
        }
    }

    @Override
    public void onOrderLoaded(boolean isError, OrderBean order) {
        // The overlay is removed whether or not the order loaded.
        hideDialogLoading();
        if (!isError) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            // Passes the order and a boolean true flag to the order detail screen.
            intent.putExtra("intent_2order_detail", order);
            intent.putExtra("intent_2order_buyerorvender", true);
            context.startActivity(intent);
        } else {
            Toastor.showShort("网络错误，请重新尝试！");
        }
    }
}
