/*
 * Shows a paged list of a lecturer's trailers that the user can select and add to a channel.
 * initData reads the channel and user ids from the intent, sets up the list and its adapter, and
 * requests page 1. Each page arrives in onTrailerBannerLoaded, which appends it and, after a
 * delay, hides the loading bar and sets the footer. Scrolling to the bottom while idle calls
 * loadMore, which slides the loading bar in and asks for the next page. The adapter reports
 * selection changes back to update the add bar, and tapping the bar builds a comma-separated id
 * list and asks for confirmation before sending it to the presenter.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualColumnsBean;
import com.mellavio.renrenjiang.model.bean.VirtualTrailersBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualTrailerAddAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVritualTrailerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualTrailerPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Map;

public class VirtualTrailerAddActivity extends BaseMvpActivity<VirtualTrailerPresenter>
        implements OnVritualTrailerListener, VirtualTrailerAddAdapter.SelectorListener {

    @BindView(R.id.virtual_trailer_add_back)
    ImageView virtualTrailerAddBack;
    @BindView(R.id.virtual_trailer_add_recyclearview)
    RecyclerView virtualTrailerAddRecyclearview;
    @BindView(R.id.virtual_trailer_add_bar)
    TextView virtualTrailerAddBar;
    @BindView(R.id.virtual_trailer_add_bar_loading)
    RelativeLayout virtualTrailerAddBarLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.virtual_trailer_add_none)
    RelativeLayout virtualTrailerAddNone;
    @BindView(R.id.virtual_trailer_add_none_text)
    TextView virtualTrailerAddNoneText;

    /**
     * Read once in initData from the "channel_id" and "user_id" extras, defaulting to 0, and sent
     * with every page request; channelId is also sent with the add request.
     */
    private int channelId;
    private int userId;
    private VirtualTrailerAddAdapter adapter;

    /**
     * Last page requested; it starts at 0 and loadNextPage increments it before each request, so
     * the first request asks for page 1.
     */
    private int page = 0;

    @Override
    public void onTrailerColumnsLoaded(boolean state, VirtualColumnsBean bean) {

    }

    @Override
    public void onTrailersLoaded(boolean state, VirtualTrailersBean bean) {

    }

    /**
     * Closes the screen when the presenter calls back with a refresh.
     */
    @Override
    public void onTrailerRefresh() {
        finish();
    }

    @Override
    public void onTrailerBannerLoaded(boolean state, VirtualBannerTrailerBean bean) {
        // When state is true, an empty page hides the list and shows the no-courses message, and a
        // non-empty page shows the list.
        if (state) {
            if (bean.getTrailers().size() > 0) {
                virtualTrailerAddNone.setVisibility(View.GONE);
                virtualTrailerAddRecyclearview.setVisibility(View.VISIBLE);
            } else {
                virtualTrailerAddNone.setVisibility(View.VISIBLE);
                virtualTrailerAddNoneText.setText("该讲师暂无课程！");
                virtualTrailerAddRecyclearview.setVisibility(View.GONE);
            }
        }
        // Appending runs whatever state says; a non-empty page keeps the loading footer showing
        // for more, while an empty page marks the end with the no-more-data footer.
        if (bean.getTrailers().size() > 0) {
            adapter.addTrailers(bean.getTrailers());
            updateFooter(true);
        } else {
            updateFooter(false);
        }
    }

    @Override
    public void onTrailerStart() {

    }

    @Override
    public void onTrailerLoading() {

    }

    @Override
    public void onTrailerFailed() {

    }

    @Override
    protected VirtualTrailerPresenter createPresenter() {
        return new VirtualTrailerPresenter(this, this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_trailer_add);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        channelId = intent.getIntExtra("channel_id", 0);
        userId = intent.getIntExtra("user_id", 0);

        virtualTrailerAddRecyclearview.setLayoutManager(new LinearLayoutManager(this));
        // Checked on each scroll-state change rather than per scrolled pixel, so loadMore fires
        // once the list settles at the last item.
        virtualTrailerAddRecyclearview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        });

        adapter = new VirtualTrailerAddAdapter(this, this);
        virtualTrailerAddRecyclearview.setAdapter(adapter);

        loadNextPage();
    }

    private void loadNextPage() {
        page++;
        presenter.loadBannerTrailers(channelId, userId, page);
    }

    /**
     * Runs after 1.2 s so the loading bar stays on screen briefly, then slides it down by its own
     * height out of view over 400 ms; isNotEnd true keeps the footer spinner, false swaps it for
     * the no-more-data text.
     */
    private void updateFooter(boolean isNotEnd) {
        virtualTrailerAddBarLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTrailerAddBarLoading.animate()
                        .translationY(virtualTrailerAddBarLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();

                if (!isNotEnd) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
            }
        }, 1200);
    }

    /**
     * 根据选中状态更新添加按钮
     *
     * @param isSelectedMap 各课程的选中状态
     */
    @Override
    public void onSelectionChanged(Map<Integer, Boolean> isSelectedMap) {
        // Counts only entries whose value is true, since a map entry can hold false; e.g. {3=true,
        // 7=false, 9=true} gives 2 and the label 添加课程（2）.
        int selectedCount = 0;
        for (Map.Entry<Integer, Boolean> entry : isSelectedMap.entrySet()) {
            if (entry.getValue()) {
                selectedCount++;
            }
        }

        // Zero selections use the gray colour and any other count the second colour;
        // showAddConfirmDialog later reads the count back from this label.
        if (selectedCount == 0) {
            virtualTrailerAddBar.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        } else {
            virtualTrailerAddBar.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        }
        virtualTrailerAddBar.setText("添加课程（" + selectedCount + "）");
    }

    /**
     * True only when the layout has attached children, the last visible position is the adapter's
     * last index, and scrolling has stopped; e.g. with 20 items and position 19 visible at rest it
     * returns true, while 18 returns false. The layout manager must be a LinearLayoutManager or
     * the cast fails.
     */
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int recyclerViewScrollState = recyclerView.getScrollState();
        return totalItemCount > 0 &&
                !(lastVisibleItemPosition != itemCount - 1) &&
                recyclerViewScrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    @OnClick({R.id.virtual_trailer_add_back, R.id.virtual_trailer_add_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_trailer_add_back:
                finish();
                break;
            case R.id.virtual_trailer_add_bar:
                // 添加课程
                submitSelectedTrailers();
                break;
        }
    }

    /**
     * 进行选中课程的添加
     */
    private void submitSelectedTrailers() {
        // Keys of the adapter's selection map with a true value are joined as "k," and the
        // trailing comma is removed, so true keys 4 and 9 can give "4,9"; an empty string means
        // nothing was selected.
        String activityID = "";
        Map<Integer, Boolean> isSelectedMap = adapter.getSelectedMap();
        for (Map.Entry<Integer, Boolean> entry : isSelectedMap.entrySet()) {
            int position = entry.getKey();
            boolean isSelected = entry.getValue();

            if (isSelected) {
                activityID += position + ",";
            }
        }

        if (TextUtils.isEmpty(activityID)) {
            Toastor.showShort("最少选择一节课程");
        } else {
            activityID = activityID.substring(0, activityID.length() - 1);
            Log.d("myMessage", "activityID -- > " + activityID);
            showAddConfirmDialog(activityID);
        }
    }

    /*
        添加课程弹出提示框
     */
    private void showAddConfirmDialog(final String activityID) {
        // Recovers the count from the add-bar label set in onSelectionChanged by taking the two
        // characters before the closing bracket: 添加课程（3） yields "（3", whose bracket is then
        // dropped to leave "3", while 添加课程（12） yields "12" directly.
        String s = virtualTrailerAddBar.getText().toString();
        String courseNum = s.substring(s.length() - 3, s.length() - 1);
        if (courseNum.contains("（")) {
            courseNum = courseNum.substring(1, courseNum.length());
        }
        // Reuses the push-notice layout with new button labels; confirm sends the channel id and
        // the joined ids to the presenter, then dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_push_notice_name);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.btn_ignore_push_notice);
        TextView tvConfirm = (TextView) inflate.findViewById(R.id.btn_into_push_notice);
        tvCancel.setText("取消");
        tvConfirm.setText("添加");
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText("确定添加这 " + courseNum + " 节课程吗？");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeTrailerFromColumn(channelId, activityID);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(inflate);
        dialog.show();
    }

    /**
     * 展示加载错误提示
     */
    public void showLoadError() {
        // Waits 1 s, then slides the loading bar out of view and replaces the footer spinner with
        // the network error text.
        virtualTrailerAddBarLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTrailerAddBarLoading.animate()
                        .translationY(virtualTrailerAddBarLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();

                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    /**
     * 底部刷新
     */
    public void loadMore() {

        // Sliding the bar back to 0 brings it into view; the network check runs when the animation
        // starts, and the page request below is issued either way when a presenter exists.
        virtualTrailerAddBarLoading.animate().translationY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        virtualTrailerAddBarLoading.setVisibility(View.VISIBLE);
                        llRvFooterLoading.setVisibility(View.VISIBLE);
                        rvFooterNoMoreData.setVisibility(View.GONE);

                        Context context = MellavioApplication.getContext();
                        if (!SysUtil.hasNetwork(context)) {
                            showLoadError();
                        }
                    }
                }).start();
        if (presenter != null)
            loadNextPage();
    }
}
