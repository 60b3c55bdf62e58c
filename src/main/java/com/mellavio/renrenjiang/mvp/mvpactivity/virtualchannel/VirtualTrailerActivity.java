/*
 * Shows one channel's courses in a paged RecyclerView with pull-to-refresh, loading at the bottom
 * on scroll, and an edit mode for selecting and removing courses. The presenter fetches pages and
 * calls back into onTrailersLoaded, which replaces the list on a first page and appends otherwise.
 * loadTrailers, onRefresh, onTrailerStart and onRestart all go through pageIndex, which is reset
 * to 0 before a first-page load. The adapter reports checked rows through onSelectionChanged,
 * which writes the count into the remove bar's label; the confirm dialog later reads that count
 * back. The loadingMore flag keeps scroll events from starting another page request while one is
 * in flight or after the last page.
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
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualTrailerAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVritualTrailerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualTrailerPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Map;

public class VirtualTrailerActivity extends BaseMvpActivity<VirtualTrailerPresenter>
        implements OnVritualTrailerListener , SwipeRefreshLayout.OnRefreshListener,
        VirtualTrailerAdapter.SelectorListener{
    @BindView(R.id.virtual_trailer_bottom_loading)
    RelativeLayout virtualTrailerBottomLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.virtual_trailer_recyclerview)
    RecyclerView virtualTrailerRecyclerview;
    @BindView(R.id.virtual_trailer_swiperefresh)
    SwipeRefreshLayout virtualTrailerSwiperefresh;
    @BindView(R.id.virtual_trailer_bar_remove)
    TextView virtualTrailerBarRemove;
    @BindView(R.id.virtual_trailer_invite)
    RelativeLayout virtualTrailerInvite;
    @BindView(R.id.virtual_trailer_title_edit)
    TextView virtualTrailerTitleEdit;
    @BindView(R.id.virtual_trailer_title_name)
    TextView virtualTrailerTitleName;
    @BindView(R.id.virtual_trailer_title_back)
    ImageView virtualTrailerTitleBack;
    @BindView(R.id.virtual_trailer_none)
    RelativeLayout virtualTrailerNone;
    @BindView(R.id.virtual_trailer_invite_text)
    TextView virtualTrailerInviteText;
    @BindView(R.id.virtual_trailer_invite_arrows)
    ImageView virtualTrailerInviteArrows;

    /**
     * Set when a next-page load starts. It is cleared on refresh, on a non-empty page, or on load
     * failure, and left set after an empty next page. While it is set, loadMore does nothing.
     */
    private boolean loadingMore;
    /**
     * Last page number requested. loadTrailers increments it before asking, so 0 means the next
     * request is page 1.
     */
    private int pageIndex = 0;
    /**
     * Channel whose courses are listed, read from the "channe_id" extra; 0 when the extra is
     * absent.
     */
    private int channelId ;
    /**
     * Whether the last first-page result had any courses; the edit button refuses to enter edit
     * mode while it is false.
     */
    private boolean hasTrailers;
    private VirtualTrailerAdapter adapter;
    /**
     * Read from the "isHaveLecturer" extra; the invite row opens the lecturer screen only when it
     * is true.
     */
    private boolean haveLecturer;


    /**
     * Gets the count shown in the question by reading back the remove bar label written by
     * onSelectionChanged. It takes the two characters before the closing bracket and drops a
     * leading full-width bracket. For "移除课程（3）" that gives "（3", then "3"; for "移除课程（12）" it gives
     * "12". The dialog reuses the push-notice layout with its two buttons relabelled.
     */
    private void showDeleteConfirmDialog(final String trailerIds) {
        String titleText = virtualTrailerBarRemove.getText().toString();
        String substring = titleText.substring(titleText.length() - 3, titleText.length() - 1);
        if (substring.contains("（")){
            substring = substring.substring(1,substring.length());
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View inflate = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        //实例化推送通知对话框控件
        TextView tv_push_notice_name = (TextView) inflate.findViewById(R.id.tv_push_notice_name);
        TextView btn_ignore_push_notice = (TextView) inflate.findViewById(R.id.btn_ignore_push_notice);
        TextView btn_into_push_notice = (TextView) inflate.findViewById(R.id.btn_into_push_notice);
        //初始化控件
        btn_ignore_push_notice.setText("取消");
        btn_into_push_notice.setText("删除");
        tv_push_notice_name.setVisibility(View.VISIBLE);
        tv_push_notice_name.setText("确定删除这 " + substring + " 节课程吗？");
        //设置进入按钮点击监听
        btn_into_push_notice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming passes the comma-separated ids to the presenter and closes
                        // the dialog; the edit-mode UI is left as it is here.
                        presenter.hideTrailer( channelId,trailerIds);
                        dialog.dismiss();
                    }
                });
        //设置取消按钮点击监听
        btn_ignore_push_notice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves edit mode the same way onTrailerStart and the edit toggle
                        // do. The count label goes back to zero, the bar is hidden, refresh and
                        // invite are re-enabled, and the adapter stops editing.
                        virtualTrailerBarRemove.setText("移除课程（0）");
                        virtualTrailerTitleEdit.setText("移除");
                        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.text_535252));
                        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.main_global_message));
                        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows);
                        virtualTrailerBarRemove.setVisibility(View.GONE);
                        virtualTrailerSwiperefresh.setEnabled(true);
                        virtualTrailerInvite.setEnabled(true);
                        adapter.setEditing(false);
                        dialog.dismiss();
                    }
                });

        dialog.setView(inflate);
        dialog.show();
    }
    // 加载课程
    private void loadTrailers() {
        // Incrementing before the request means that after a reset to 0 the first request asks for
        // page 1, and each later call asks for the following page.
        pageIndex++;
        presenter.loadTrailers(channelId, pageIndex);
    }

    /**
     * Builds the id list from the adapter's selection map, keeping only keys mapped to true. For
     * example, {5=true, 8=false, 9=true} gives "5,9,", and the trailing comma is cut to "5,9". The
     * id order follows the map's iteration order. With nothing selected, a toast is shown and no
     * dialog opens.
     */
    private void deleteSelectedTrailers() {

        String trailerIds = "";
        for (Map.Entry<Integer,Boolean> entry : adapter.getSelectedMap().entrySet()) {
            int key = entry.getKey();
            boolean value = entry.getValue();
            if (value) {
                trailerIds +=key + ",";
            }
        }
        if (TextUtils.isEmpty(trailerIds)){
            Toastor.showShort("最少选择一节课程");
            return;
        }else {
            trailerIds = trailerIds.substring(0,trailerIds.length()-1);
            Log.d("myMessage", "activityID -- > " + trailerIds);
        }
        showDeleteConfirmDialog(trailerIds);

    }

    /**
     * After 1.2 s, slides the bottom bar down by its own height. The footer then shows "no more
     * data" when more is false. Clearing loadingMore here lets the next scroll to the bottom load
     * again; after the last page it stays set until a first page arrives.
     */
    private void hideBottomLoading(final boolean more) {
        virtualTrailerBottomLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTrailerBottomLoading.animate()
                        .translationY(virtualTrailerBottomLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                if (!more) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
                loadingMore = !more;
            }
        }, 1200);
    }
    @Override
    public void onTrailerLoading() {

    }

    @Override
    public void onTrailerFailed() {

    }

    @Override
    public void onTrailerBannerLoaded(boolean isRefresh, VirtualBannerTrailerBean trailerBannerBean) {

    }

    @Override
    public void onTrailerColumnsLoaded(boolean isRefresh, VirtualColumnsBean trailerColumnsBean) {

    }

    /**
     * Leaves edit mode and reloads from page 1; the UI reset matches the dialog's cancel handler.
     * loadingMore is not touched here.
     */
    @Override
    public void onTrailerStart() {
        virtualTrailerBarRemove.setText("移除课程（0）");
        virtualTrailerTitleEdit.setText("移除");
        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.text_535252));
        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.main_global_message));
        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows);
        virtualTrailerBarRemove.setVisibility(View.GONE);
        virtualTrailerSwiperefresh.setEnabled(true);
        virtualTrailerInvite.setEnabled(true);
        adapter.setEditing(false);
        pageIndex = 0;
        loadTrailers();
    }

    /**
     * After 1 s, slides the bottom bar down by its height and shows the network error text in the
     * footer. It also clears loadingMore so the next scroll to the bottom can try again.
     */
    public void showLoadFailed() {
        virtualTrailerBottomLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTrailerBottomLoading.animate()
                        .translationY(virtualTrailerBottomLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                loadingMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }
    /**
     * Slides the bottom bar up to translation 0 and requests the next page. The flag is set first,
     * so scroll callbacks that arrive during the animation see it and return. When the network is
     * down no request is sent; showLoadFailed, started from onAnimationStart, then clears the
     * flag.
     */
    public void loadMore() {
        //防止重复加载
        if (!loadingMore) {
            loadingMore = true;
            virtualTrailerBottomLoading
                    .animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            virtualTrailerBottomLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            // The network check runs when the slide-in starts. The request below
                            // is sent only when the network is available.
                            if (!SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {//判断网络是否可用
                                showLoadFailed();
                            }
                        }
                    }).start();
            if (presenter != null && SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
                loadTrailers();

            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Extras are read before the adapter is built, because the adapter takes channelId.
        channelId = intent.getIntExtra("channe_id", 0);
        haveLecturer = intent.getBooleanExtra("isHaveLecturer",false);

        virtualTrailerSwiperefresh.setColorSchemeColors(Color.RED);
        virtualTrailerSwiperefresh.setOnRefreshListener(this);

        virtualTrailerRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // This is checked only when the scroll state changes, and isScrolledToBottom also requires
        // the idle state. Loading therefore starts once the list comes to rest on its last item,
        // not during a fling.
        virtualTrailerRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        });
        adapter = new VirtualTrailerAdapter(this,channelId,this);
        virtualTrailerRecyclerview.setAdapter(adapter);
        // First request, for page 1, made after the adapter is attached so the result has a place
        // to go.
        loadTrailers();
    }

    @Override
    protected void initViews() {
        // Inflates the layout that holds every id the bound fields refer to.
        setContentView(R.layout.activity_virtual_trailer);
    }

    @OnClick({R.id.virtual_trailer_title_edit, R.id.virtual_trailer_invite, R.id.virtual_trailer_bar_remove, R.id.virtual_trailer_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_trailer_title_edit:
                // The edit button's own label decides the direction. "移除" means the list is not
                // being edited, so the tap enters edit mode; any other label leaves it. Entering
                // disables pull-to-refresh and the invite row, so the list is not reloaded or left
                // while rows are selected.
                if (hasTrailers) {
                    if (virtualTrailerTitleEdit.getText().toString().equals("移除")) {
                        virtualTrailerBarRemove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
                        virtualTrailerBarRemove.setText("移除课程（0）");
                        virtualTrailerTitleEdit.setText("取消");
                        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.main_global_message));
                        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.adadad_message));
                        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows_false);
                        virtualTrailerBarRemove.setVisibility(View.VISIBLE);
                        virtualTrailerSwiperefresh.setEnabled(false);
                        virtualTrailerInvite.setEnabled(false);
                        adapter.setEditing(true);
                    } else {
                        virtualTrailerBarRemove.setText("移除课程（0）");
                        virtualTrailerTitleEdit.setText("移除");
                        virtualTrailerTitleEdit.setTextColor(getResources().getColor(R.color.text_535252));
                        virtualTrailerInviteText.setTextColor(getResources().getColor(R.color.main_global_message));
                        virtualTrailerInviteArrows.setImageResource(R.drawable.virtual_title_arrows);
                        virtualTrailerBarRemove.setVisibility(View.GONE);
                        virtualTrailerSwiperefresh.setEnabled(true);
                        virtualTrailerInvite.setEnabled(true);
                        adapter.setEditing(false);
                    }
                } else {
                    Toastor.showShort("请先添加至少一个课程！");
                }
                break;
            case R.id.virtual_trailer_invite:
                // Opens the lecturer screen for this channel with addTrailer set. Coming back
                // restarts this activity, and onRestart reloads page 1.
                if (haveLecturer){
                    Intent intent = new Intent(this, VirtualBannerLecturerActivity.class);
                    intent.putExtra("channel_id", channelId);
                    intent.putExtra("addTrailer", true);
                    startActivity(intent);
                }else{
                    Toastor.showShort("请先邀请至少一位讲师！");
                }

                break;
            case R.id.virtual_trailer_bar_remove:
                deleteSelectedTrailers();
                break;
            case R.id.virtual_trailer_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新数据
        pageIndex = 0;
        loadingMore = false;
        loadTrailers();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever this screen comes back into view, for example after the lecturer
        // screen.
        pageIndex = 0;
        loadTrailers();
    }

    @Override
    protected VirtualTrailerPresenter createPresenter() {
        return new VirtualTrailerPresenter(this,this);
    }

    @Override
    public void onTrailerRefresh() {

    }

    @Override
    public void onTrailersLoaded(boolean isRefresh, VirtualTrailersBean trailersBean) {
        // isRefresh marks a first-page result. An empty first page sets hasTrailers false, shows
        // the placeholder and hides the list without updating the adapter. A non-empty first page
        // replaces the adapter's rows.
        if (isRefresh){
            if (trailersBean.getTrailers().size()==0){
                hasTrailers = false;
                virtualTrailerNone.setVisibility(View.VISIBLE);
                virtualTrailerSwiperefresh.setVisibility(View.GONE);
            }else{
                hasTrailers = true;
                loadingMore = false;
                virtualTrailerNone.setVisibility(View.GONE);
                virtualTrailerSwiperefresh.setVisibility(View.VISIBLE);
                adapter.setTrailers(trailersBean.getTrailers());
            }
        }else{
            // Later pages are appended. An empty page makes hideBottomLoading show the end-of-data
            // footer and leave loadingMore set.
            if (trailersBean.getTrailers().size()>0){
                adapter.addTrailers(trailersBean.getTrailers());
                hideBottomLoading(true);
            }else{
                hideBottomLoading(false);
            }
        }
        // Runs in every branch so the refresh spinner always stops.
        virtualTrailerSwiperefresh.setRefreshing(false);
    }

    @Override
    public void onSelectionChanged(Map<Integer, Boolean> selectedMap) {
        int number =0;
        for (Map.Entry<Integer,Boolean> entry : selectedMap.entrySet()) {
            boolean value = entry.getValue();
            if (value) {
                number++;
            }
        }
        if (number==0){
            virtualTrailerBarRemove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        }else{
            virtualTrailerBarRemove.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        }
        virtualTrailerBarRemove.setText("移除课程（"+number+"）");
    }

    /**
     * True only when the list has child views, the last visible position is the last adapter
     * position, and scrolling has stopped. With 20 items and position 19 visible while idle, it
     * returns true; an empty list returns false because the child count is 0. The cast requires
     * the RecyclerView to use a LinearLayoutManager.
     */
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int itemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        return (itemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && scrollState==RecyclerView.SCROLL_STATE_IDLE);
    }
}
