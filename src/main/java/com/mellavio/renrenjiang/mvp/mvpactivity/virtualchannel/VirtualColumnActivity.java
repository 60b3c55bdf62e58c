/*
 * Screen for managing the columns of one channel. It reads the channel id from the launching
 * intent, asks the presenter for pages of columns and shows them in a swipe-to-refresh
 * RecyclerView, with a footer bar that slides up while more is loading. loadPage advances
 * pageIndex before each request, so every path that reloads from the start resets it to 0 first.
 * The presenter answers through onTrailerColumnsLoaded, whose isRefresh flag picks between
 * replacing the list and appending to it. An edit mode, toggled from the title bar, lets the
 * adapter collect selected column ids; the remove bar turns them into a confirmation dialog and a
 * delete request.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualColumnsBean;
import com.mellavio.renrenjiang.model.bean.VirtualTrailersBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualColumnAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVritualTrailerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualTrailerPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Map;

public class VirtualColumnActivity extends BaseMvpActivity<VirtualTrailerPresenter> implements OnVritualTrailerListener, SwipeRefreshLayout.OnRefreshListener, VirtualColumnAdapter.SelectorListener {


    @BindView(R.id.virtual_trailer_title_back)
    ImageView virtualTrailerTitleBack;
    @BindView(R.id.virtual_trailer_title_name)
    TextView virtualTrailerTitleName;
    @BindView(R.id.virtual_trailer_title_edit)
    TextView virtualTrailerTitleEdit;
    @BindView(R.id.virtual_trailer_invite_text)
    TextView virtualTrailerInviteText;
    @BindView(R.id.virtual_trailer_invite_arrows)
    ImageView virtualTrailerInviteArrows;
    @BindView(R.id.virtual_trailer_invite)
    RelativeLayout virtualTrailerInvite;
    @BindView(R.id.virtual_trailer_bar_remove)
    TextView virtualTrailerBarRemove;
    @BindView(R.id.virtual_trailer_recyclerview)
    RecyclerView virtualColumnRecyclerview;
    @BindView(R.id.virtual_trailer_swiperefresh)
    SwipeRefreshLayout virtualColumnSwiperefresh;
    @BindView(R.id.virtual_trailer_bottom_loading)
    RelativeLayout virtualTrailerBottomLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.virtual_trailer_none)
    RelativeLayout virtualTrailerNone;
    @BindView(R.id.virtual_trailer_none_text)
    TextView virtualTrailerNoneText;

    /**
     * Set when a load-more request starts. It is cleared by showLoadMoreResult (unless no more
     * data is left) or showLoadError after their delays, or by a non-empty first page, so scroll
     * events in between do not request another page.
     */
    private boolean loadingMore;

    /**
     * Number of the last page requested; 0 means nothing requested yet, because loadPage
     * increments before calling the presenter, so the first request is page 1.
     */
    private int pageIndex = 0;
    private VirtualColumnAdapter adapter;
    /**
     * Comes from the "channe_id" intent extra, defaulting to 0, and is passed to the adapter and
     * to every load and delete request.
     */
    private int channelId;

    /**
     * From the "isHaveLecturer" extra; when false, tapping the invite row only shows a toast
     * instead of opening the lecturer screen.
     */
    private boolean hasLecturer;
    /**
     * Set only when a first page arrives, true if it has columns; the edit button refuses to enter
     * edit mode while it is false.
     */
    private boolean hasColumns;


    /**
     * Order matters here: the listeners, layout manager and adapter must all be set before
     * loadPage, because the presenter's answer feeds the adapter.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        channelId = intent.getIntExtra("channe_id",0);
        hasLecturer = intent.getBooleanExtra("isHaveLecturer",false);
        virtualTrailerTitleName.setText("专栏管理");
        virtualTrailerInviteText.setText("添加专栏");

        virtualColumnSwiperefresh.setColorSchemeColors(Color.RED);
        virtualColumnSwiperefresh.setOnRefreshListener(this);
        virtualColumnRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        virtualColumnRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The check runs only on scroll-state changes, and isScrolledToBottom requires the
                // idle state, so a page is requested once the user stops at the end of the list,
                // not during the fling.
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        });
        // The activity passes itself as SelectorListener, so the adapter reports selection changes
        // to onSelectionChanged.
        adapter = new VirtualColumnAdapter(VirtualColumnActivity.this,this.channelId, this);
        virtualColumnRecyclerview.setAdapter(adapter);
        loadPage();
    }

    @Override
    protected void initViews() {


        // The layout is set here and the bound fields are used in initData, which needs this to
        // have run first.
        setContentView(R.layout.activity_virtual_trailer);
    }


    @OnClick({R.id.virtual_trailer_title_back, R.id.virtual_trailer_title_edit, R.id.virtual_trailer_invite, R.id.virtual_trailer_bar_remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_trailer_title_back:
                finish();
                break;
            case R.id.virtual_trailer_title_edit:
                // The edit label doubles as the mode flag: "移除" means not editing, so tapping
                // enters edit mode; any other label leaves it.
                if (hasColumns) {
                    if (virtualTrailerTitleEdit.getText().toString().equals("移除")) {

                        virtualTrailerBarRemove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));

                        virtualTrailerBarRemove.setText("移除专栏（0）");
                        virtualTrailerTitleEdit.setText("取消");
                        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.main_global_message));
                        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.adadad_message));
                        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows_false);

                        virtualTrailerBarRemove.setVisibility(View.VISIBLE);
                        // Pull-to-refresh and the invite row are disabled while editing, so the
                        // list cannot be reloaded under the adapter's current selection.
                        virtualColumnSwiperefresh.setEnabled(false);
                        virtualTrailerInvite.setEnabled(false);
                        adapter.setEditMode(true);
                    } else {
                        virtualTrailerBarRemove.setText("移除专栏（0）");
                        virtualTrailerTitleEdit.setText("移除");
                        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.text_535252));

                        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.main_global_message));
                        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows);

                        virtualTrailerBarRemove.setVisibility(View.GONE);
                        virtualColumnSwiperefresh.setEnabled(true);
                        virtualTrailerInvite.setEnabled(true);
                        // The leaving branch restores the same state as onTrailerLoading and the
                        // dialog's cancel button; these three places must be kept in step.
                        adapter.setEditMode(false);
                    }
                } else {
                    Toastor.showShort("请先添加至少一个专栏！");

                }
                break;
            case R.id.virtual_trailer_invite:
                if (hasLecturer) {
                    Intent intent1 = new Intent(this, VirtualBannerLecturerActivity.class);
                    // The lecturer screen gets the id under "channel_id", together with the
                    // addColumn flag that marks this as adding a column.
                    intent1.putExtra("channel_id", this.channelId);
                    //标记当前为专栏章添加讲师
                    intent1.putExtra("addColumn", true);
                    this.startActivity(intent1);
                } else {
                    Toastor.showShort("请先邀请至少一位讲师！");
                }
                break;

            case R.id.virtual_trailer_bar_remove:
                removeSelected();
                break;
        }
    }

    //刷页面
    @Override
    public void onRefresh() {

        // Resetting to 0 makes loadPage request page 1 again.
        pageIndex = 0;
        loadPage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the lecturer screen, reloads from page 1 so
        // newly added columns show up.
        pageIndex = 0;
        loadPage();
    }

    @Override
    protected VirtualTrailerPresenter createPresenter() {
        return new VirtualTrailerPresenter(this,this);
    }

    /**
     * Leaves edit mode, resets the remove label to a count of 0 and reloads from page 1.
     */
    @Override
    public void onTrailerLoading() {

        virtualTrailerBarRemove.setText("移除专栏（0）");
        virtualTrailerTitleEdit.setText("移除");
        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.text_535252));

        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.main_global_message));
        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows);

        virtualTrailerBarRemove.setVisibility(View.GONE);
        virtualColumnSwiperefresh.setEnabled(true);
        virtualTrailerInvite.setEnabled(true);
        adapter.setEditMode(false);
        pageIndex = 0;
        loadPage();
    }

    @Override
    public void onTrailerFailed() {

    }

    @Override
    public void onTrailerRefresh() {

    }

    @Override
    public void onTrailerStart() {

    }

    @Override
    public void onTrailerBannerLoaded(boolean isRefresh, VirtualBannerTrailerBean bannerTrailerBean) {

    }

    @Override
    public void onTrailersLoaded(boolean isRefresh, VirtualTrailersBean trailersBean) {


    }

    @Override
    public void onTrailerColumnsLoaded(boolean isRefresh, VirtualColumnsBean columnsBean) {

        // A first page replaces the adapter's contents; any later page is appended.
        if (isRefresh) {
            // An empty first page hides the list and shows the empty-state view; hasColumns stays
            // false, so edit mode cannot be entered.
            if (columnsBean.getColumns().size() == 0 ) {
                hasColumns = false;
                virtualTrailerNoneText.setText("赶快去添加专栏吧！");
                virtualTrailerNone.setVisibility(View.VISIBLE);
                virtualColumnSwiperefresh.setVisibility(View.GONE);

            } else {
                hasColumns = true;
                loadingMore = false;
                virtualTrailerNone.setVisibility(View.GONE);
                virtualColumnSwiperefresh.setVisibility(View.VISIBLE);

                adapter.setColumns(columnsBean.getColumns());
            }
        } else {

            // For later pages, an empty result means the end was reached:
            // showLoadMoreResult(false) shows the no-more-data footer and leaves loadingMore set,
            // so scrolling stops asking for pages.
            if (columnsBean.getColumns().size() > 0) {
                adapter.addColumns(columnsBean.getColumns());

                //显示加载结果
                showLoadMoreResult(true);

            } else {
                //到最后一页了
                showLoadMoreResult(false);
            }

        }

        // Runs for every result, so the pull-to-refresh spinner stops after both refreshes and
        // appended pages.
        virtualColumnSwiperefresh.setRefreshing(false);

    }


    private void loadPage() {
        pageIndex++;
        presenter.loadColumns(channelId, pageIndex);
    }
    /**
     * ids is the comma-separated list built by removeSelected; the count in the dialog text is
     * read back from the remove bar's label, not from ids.
     */
    private void showRemoveDialog(final String ids) {

        final String removeText = virtualTrailerBarRemove.getText().toString();
        // The label ends in "（n）". For "移除专栏（3）" (length 7) the substring from 4 to 6 is "（3", and
        // the bracket is then cut off, giving "3"; for "移除专栏（12）" (length 8) it is "12" directly.
        String counts = removeText.substring(removeText.length() - 3, removeText.length() - 1);
        if (counts.contains("（")) {
            counts = counts.substring(1,counts.length());
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView removeName = (TextView) dialogView.findViewById(R.id.tv_push_notice_name);
        TextView removeCancel = (TextView) dialogView.findViewById(R.id.btn_ignore_push_notice);
        TextView removeConfirm = (TextView) dialogView.findViewById(R.id.btn_into_push_notice);
        final String NUMBER = counts;
        removeCancel.setText("取消");
        removeConfirm.setText("删除");
        removeName.setVisibility(View.VISIBLE);
        removeName.setText("确定删除这 " + NUMBER + " 个专栏吗？");
        removeConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The list is not reloaded here; onTrailerLoading resets edit mode and reloads
                // page 1.
                presenter.deleteTrailer(channelId, ids);
                dialog.dismiss();
            }
        });

        removeCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancelling gives up the delete and also leaves edit mode entirely, with the same
                // resets as the edit button's leaving branch.
                virtualTrailerBarRemove.setText("移除专栏（0）");
                virtualTrailerTitleEdit.setText("移除");
                virtualTrailerTitleEdit.setTextColor(VirtualColumnActivity.this.getResources().getColor(R.color.text_535252));

                virtualTrailerInviteText.setTextColor(VirtualColumnActivity.this.getResources().getColor(R.color.main_global_message));
                virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows);

                virtualTrailerBarRemove.setVisibility(View.GONE);
                virtualColumnSwiperefresh.setEnabled(true);
                virtualTrailerInvite.setEnabled(true);
                adapter.setEditMode(false);
                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        dialog.show();


    }

    /**
     * Collects the keys whose value is true into "id," pieces in the map's iteration order. For
     * example {5=true, 8=false, 9=true} gives "5,9," and then "5,9" once the trailing comma is
     * cut.
     */
    private void removeSelected() {

        String ids = "";
        Map<Integer, Boolean> selected = adapter.getSelected();
        for (Map.Entry<Integer, Boolean> item : selected.entrySet()) {
            int id = item.getKey();
            boolean value = item.getValue();
            if (value) {
                ids += id + ",";
            }
        }

        // An empty string means nothing is selected, so only a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(ids)) {
            Toastor.showShort("最少选择一个专栏");
            return;
        } else {
            String activityID = ids.substring(0, ids.length() - 1);
            Log.d("myMessage", "activityID -- > " + activityID);
            showRemoveDialog(activityID);
        }


    }

    /**
     * Recounts every true entry on each change instead of tracking deltas, so a column deselected
     * again is no longer counted.
     */
    @Override
    public void onSelectionChanged(Map<Integer, Boolean> selection) {
        int count = 0;
        for (Map.Entry<Integer, Boolean> item : selection.entrySet()) {
            boolean value = item.getValue();
            if (value) {
                count++;
            }
        }
        if (count == 0) {
            virtualTrailerBarRemove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        } else {
            virtualTrailerBarRemove.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        }
        // This label format is what showRemoveDialog parses to get the number shown in the dialog.
        virtualTrailerBarRemove.setText("移除专栏（" + count + "）");
    }

    /**
     * Called from the scroll listener; the loadingMore guard lets only one load-more run at a
     * time.
     */
    public void loadMore() {

        if (!loadingMore) {
            loadingMore = true;

            //往上移动底部进度条
            virtualTrailerBottomLoading.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        // The footer contents are reset when the slide-up starts, so an earlier
                        // no-more-data or error message is replaced by the spinner.
                        @Override
                        public void onAnimationStart(Animator animation) {
                            virtualTrailerBottomLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);

                            //如果没有网络就提示加载错误
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                // The network check shows the error footer. loadPage below is
                                // skipped in that case.
                                showLoadError();
                            }
                        }
                    })
                    .start();

            // presenter is checked for null before use; with no network, no page is requested and
            // pageIndex is not advanced.
            if (presenter != null && SysUtil.hasNetwork(MellavioApplication.getContext())) {
                loadPage();
            }
        }
    }

    //显示加载更多的结果，分有更多和没有更多
    private void showLoadMoreResult(final boolean hasMore) {

        //停留一会儿才消失
        virtualTrailerBottomLoading.postDelayed(new Runnable() {
            // Runs on the main thread once the delay has passed, after the new rows have already
            // been added.
            @Override
            public void run() {
                // The bar stays 1200 ms before a 400 ms slide out. loadingMore is cleared when the
                // slide starts, not after it ends, and stays set after the last page.
                virtualTrailerBottomLoading.animate()
                        .translationY(virtualTrailerBottomLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();

                // With more pages the spinner row is restored, so the next slide-up starts with it
                // in place.
                if (!hasMore) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }

                loadingMore = !hasMore;
            }
        }, 1200);
    }

    //加载错误
    public void showLoadError() {
        // The error footer waits 1000 ms, shorter than the 1200 ms result delay, before sliding
        // out.
        virtualTrailerBottomLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTrailerBottomLoading.animate()
                        .translationY(virtualTrailerBottomLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                // Cleared so the next scroll to the bottom can try again; pageIndex was not
                // advanced, so the retry asks for the same page.
                loadingMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    //判断是否滑到最底端
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {

        // The cast assumes a LinearLayoutManager, which initData installs; any other manager
        // throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        // An empty list has no children, so it never counts as scrolled to the bottom. With 10
        // items, the last visible position must be 9 and the scroll state idle.
        return visibleItemCount > 0 && lastVisiblePosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE;
    }
}
