/*
 * Lets a user pick columns from a paged list and add them to a channel through the presenter.
 * initData reads the channel and user ids from the intent, sets up the list and its adapter, and
 * requests the first page. Scrolling to the bottom triggers onLoadMore, which slides in a loading
 * bar and requests the next page. onTrailerColumnsLoaded appends the results and updates the
 * footer. Selection changes reported by the adapter update the add bar's label and colour; tapping
 * the bar gathers the selected ids, confirms with a dialog, and sends them to the presenter.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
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
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualColumnAddAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVritualTrailerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualTrailerPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Map;

public class VirtualColumnAddActivity extends BaseMvpActivity<VirtualTrailerPresenter> implements OnVritualTrailerListener, VirtualColumnAddAdapter.SelectorListener {
    @BindView(R.id.virtual_trailer_add_back)
    ImageView virtualTrailerAddBack;
    @BindView(R.id.virtual_trailer_add_name)
    TextView virtualTrailerAddName;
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

    private VirtualColumnAddAdapter columnAdapter;
    /**
     * Holds the last requested page; it starts at 0 so the first loadColumns call asks for page 1.
     */
    private int pageIndex = 0;
    private int channelId;
    private int userId;

    @Override
    protected VirtualTrailerPresenter createPresenter() {
        // The activity is passed twice because it acts both as the context and as the listener
        // that receives trailer and column callbacks.
        return new VirtualTrailerPresenter(this, this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_trailer_add);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra becomes 0, and that 0 is passed unchanged to the presenter's requests.
        channelId = intent.getIntExtra("channel_id", 0);
        userId = intent.getIntExtra("user_id", 0);
        virtualTrailerAddName.setText("添加专栏");
        virtualTrailerAddRecyclearview.setLayoutManager(new LinearLayoutManager(this));
        virtualTrailerAddRecyclearview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This check runs on every scroll state change, so reaching the end and stopping
                // triggers another page request.
                if (isScrolledToBottom(recyclerView)) {
                    onLoadMore();
                }
            }
        });
        columnAdapter = new VirtualColumnAddAdapter(this, this);
        virtualTrailerAddRecyclearview.setAdapter(columnAdapter);
        loadColumns();
    }

    @OnClick({R.id.virtual_trailer_add_back, R.id.virtual_trailer_add_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_trailer_add_back:
                finish();
                break;
            case R.id.virtual_trailer_add_bar:
                onAddButtonClick();
                break;
        }
    }


    /**
     * Reads the selected count back from the add bar's label, which onSelectionChanged sets in the
     * form "添加专栏（n）".
     */
    private void showAddConfirmDialog(final String columnIds) {
        String barNum = virtualTrailerAddBar.getText().toString();
        // Takes the two characters before the closing bracket: "添加专栏（12）" gives "12", while
        // "添加专栏（3）" gives "（3", which the next check trims to "3".
        String num = barNum.substring(barNum.length() - 3, barNum.length() - 1);
        if (num.contains("（")) {
            num = num.substring(1, num.length());
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // 使用自定义的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView title = (TextView) inflate.findViewById(R.id.tv_push_notice_name);
        TextView leftText = (TextView) inflate.findViewById(R.id.btn_ignore_push_notice);
        TextView rightText = (TextView) inflate.findViewById(R.id.btn_into_push_notice);
        leftText.setText("取消");
        rightText.setText("添加");
        title.setVisibility(View.VISIBLE);
        title.setText("确定添加这 " + num + " 个专栏吗？");
        // 确定，添加所选专栏
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids go to the presenter as one comma-separated string built by
                // onAddButtonClick.
                presenter.addTrailerToColumn(channelId, columnIds);
                alertDialog.dismiss();
            }
        });
        // 取消 ，关闭dialog
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(inflate);
        alertDialog.show();
    }

    /**
     * Builds the id string from the adapter's selection map, keeping only the keys whose value is
     * true.
     */
    private void onAddButtonClick() {
        Map<Integer, Boolean> selected = columnAdapter.getSelected();
        String columnID = "";
        for (Map.Entry<Integer, Boolean> entry : selected.entrySet()) {
            int key = entry.getKey();
            boolean value = entry.getValue();
            if (value) {
                // For example, the map {5=true, 7=false, 9=true} yields "5,9," here; the order
                // follows the map's own iteration order.
                columnID += key + ",";
            }
        }
        // An empty string means no entry was true, so a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(columnID)) {
            Toastor.showShort("最少选择一个专栏");
            return;
        }
        // Drops the trailing comma, so "5,9," becomes "5,9".
        columnID = columnID.substring(0, columnID.length() - 1);
        Log.d("myMessage", "columnID -- > " + columnID);
        showAddConfirmDialog(columnID);
    }

    private void loadColumns() {
        // The page number is incremented before the request is sent, so each call asks for the
        // page after the last one requested.
        pageIndex += 1;
        presenter.loadBannerColumns(channelId, userId, pageIndex);
    }

    @Override
    public void onTrailerStart() {

    }

    @Override
    public void onTrailerLoading() {

    }

    @Override
    public void onTrailerFailed() {
        // Any failure reported by the presenter closes the screen.
        finish();
    }

    @Override
    public void onTrailerBannerLoaded(boolean success, VirtualBannerTrailerBean virtualBannerData) {

    }

    @Override
    public void onTrailersLoaded(boolean success, VirtualTrailersBean trailersBean) {

    }

    @Override
    public void onTrailerColumnsLoaded(boolean success, VirtualColumnsBean columnsBean) {
        // The empty-state panel is chosen by the size of this response alone, so a later page with
        // no items also hides the list and shows the panel.
        if (success) {
            if (columnsBean.getColumns().size() > 0) {
                virtualTrailerAddNone.setVisibility(View.GONE);
                virtualTrailerAddRecyclearview.setVisibility(View.VISIBLE);
            } else {
                virtualTrailerAddNone.setVisibility(View.VISIBLE);
                virtualTrailerAddNoneText.setText("该讲师暂无专栏！");
                virtualTrailerAddRecyclearview.setVisibility(View.GONE);
            }
        }
        // A non-empty page is appended and keeps the loading footer; an empty page switches the
        // footer to the no-more-data text.
        if (columnsBean.getColumns().size() > 0) {
            columnAdapter.addColumns(columnsBean.getColumns());
            showFooterState(true);
        } else {
            showFooterState(false);
        }
    }

    @Override
    public void onTrailerRefresh() {

    }


    public void onLoadMore() {
        // Sliding the bar to translationY 0 brings it into view; showFooterState and showLoadError
        // later slide it back out by its own height.
        virtualTrailerAddBarLoading.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                virtualTrailerAddBarLoading.setVisibility(View.VISIBLE);
                llRvFooterLoading.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setVisibility(View.GONE);
                // The network check runs when the animation starts; without network the error
                // footer is shown, and the request is not sent.
                boolean hasNetwork = SysUtil.hasNetwork(MellavioApplication.getContext());
                if (!hasNetwork) {
                    showLoadError();
                }
            }
        }).start();
        // The network is checked again here, and the request is sent only if a presenter exists
        // and the device is online.
        if (presenter != null && SysUtil.hasNetwork(MellavioApplication.getContext())) {
            loadColumns();
        }

    }

    /**
     * The 1200 ms delay keeps the loading bar on screen for a moment before it slides away, even
     * when the response arrives quickly.
     */
    private void showFooterState(final boolean hasMore) {
        virtualTrailerAddBarLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting the listener to null removes the one installed by onLoadMore, so this
                // hide animation does not rerun its network check.
                virtualTrailerAddBarLoading.animate().translationY(virtualTrailerAddBarLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                if (!hasMore) {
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
     * Uses a shorter 1000 ms delay than showFooterState, then hides the bar and replaces the
     * loading footer with the error text.
     */
    public void showLoadError() {
        virtualTrailerAddBarLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTrailerAddBarLoading.animate().translationY(virtualTrailerAddBarLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }


    @Override
    public void onSelectionChanged(Map<Integer, Boolean> selectedGoodsMap) {
        // Counts only the entries marked true; entries that were deselected stay in the map with
        // the value false.
        int num = 0;
        for (Map.Entry<Integer, Boolean> entry : selectedGoodsMap.entrySet()) {
            boolean value = entry.getValue();
            if (value) {
                num++;
            }
        }
        // A count of 0 turns the bar grey, and any selection turns it red; the bar still receives
        // clicks either way, and onAddButtonClick handles the empty case.
        if (num == 0) {
            virtualTrailerAddBar.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        } else {
            virtualTrailerAddBar.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        }
        // showAddConfirmDialog later parses the count back out of this exact text format.
        virtualTrailerAddBar.setText("添加专栏（" + num + "）");
    }

    /**
     * Expects a LinearLayoutManager, which initData installs; any other manager would fail the
     * cast.
     */
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // 最后一项可见且列表已停止滚动
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        return false;
    }
}
