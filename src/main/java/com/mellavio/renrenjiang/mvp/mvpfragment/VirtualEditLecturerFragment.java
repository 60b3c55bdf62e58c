/*
 * Lets the user check lecturers of one virtual channel and remove them in bulk, over a paged list
 * with pull-to-refresh and load-on-scroll. The presenter loads pages and reports back through
 * onLecturersLoaded, while the adapter reports checkbox changes through onSelectionChanged, which
 * updates the remove button's count and colour. Pressing remove gathers the checked ids, asks for
 * confirmation in a dialog and then hands them to the presenter. The pageIndex counter and the
 * canLoadMore flag, shared by the load and response methods, keep scroll-triggered loads from
 * overlapping, and a sliding loading bar plus footer views show progress, end of data or a network
 * error.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualLecturerAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualLecturerListener;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.List;
import java.util.Map;

public class VirtualEditLecturerFragment extends BaseMvpFragment<VirtualChannelPresenter> implements SwipeRefreshLayout.OnRefreshListener, VirtualLecturerAdapter.SelectorListener, OnVirtualLecturerListener{
    @BindView(R.id.virtual_editor_remove)
    TextView remove;
    @BindView(R.id.virtual_editor_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.virtual_editor_swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.virtual_editor_loading)
    RelativeLayout loading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    private VirtualLecturerAdapter adapter;
    private Context context;
    private boolean canLoadMore;
    /**
     * Last page requested; loadNextPage increments before requesting, so after a reset to 0 the
     * first request is for page 1.
     */
    private int pageIndex;
    private int channelId;
    private Unbinder unbinder;

    /**
     * Waits 1200 ms, then slides the loading bar down by its own height out of view and shows
     * either the spinner footer or the no-more-data text.
     */
    private void showFooterStatus(final boolean hasMore) {
        if (loading == null) {
            return;
        }
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because onDestroyView may unbind and null the
                // views during the delay.
                if (loading == null) {
                    return;
                }
                loading.animate().translationY(loading.getHeight()).setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                if (hasMore) {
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
     * Joins the ids whose value is true, for example entries 3→true, 7→false, 9→true give "3,9,",
     * and the trailing comma is cut to "3,9" before the dialog opens.
     */
    private void removeSelected() {
        String ids = "";
        for (Map.Entry<Integer,Boolean> mapping : adapter.getSelected().entrySet()){
            int lecturerId = mapping.getKey();
            boolean selected = mapping.getValue();
            if (selected)
                ids += lecturerId+",";
        }
        // With nothing checked, only a toast appears and no dialog is shown.
        if (TextUtils.isEmpty(ids)){
            Toastor.showShort("最少选择一位讲师");
        }else {
            showDeleteDialog(ids.substring(0,ids.length()-1));
        }
    }

    private void loadNextPage() {
        pageIndex++;
        presenter.loadLecturers(pageIndex);
    }

    @Override
    public void onLecturersLoaded(boolean refresh,List<VirtualLecturerListBean.UsersBean> usersBeans) {
        // A refresh replaces the whole list; a later page is appended and leaves the footer
        // spinner visible.
        if (refresh)
            adapter.setLecturers(usersBeans);
        else if (usersBeans.size()>0){
            adapter.addLecturers(usersBeans);
            showFooterStatus(true);
        }else {
            showFooterStatus(false);
        }
        if (swiperefresh != null) {
            swiperefresh.setRefreshing(false);
        }
        // Loading more is re-enabled after every response but an empty later page. Until the first
        // one arrives, canLoadMore keeps its default of false, so scrolling cannot start a load.
        canLoadMore = refresh || usersBeans.size() > 0;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is given the channel, its model and this listener before the first page is
        // requested; channelId must already be set through setChannelId or it stays 0.
        presenter.initVirtualBeanWithId(channelId);
        presenter.createModel();
        presenter.setLecturerListener(this);
        pageIndex = 0;
        loadNextPage();
    }

    @Override
    protected void initViews() {
        super.initViews();
        swiperefresh.setColorSchemeColors(Color.RED);
        swiperefresh.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The check runs on scroll-state changes, and isAtBottom also requires the idle state, so
        // a load starts only once scrolling stops at the last item.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAtBottom(recyclerView))
                    loadMore();
            }
        });
        // Edit mode lets rows be checked, and selection changes come back through this fragment as
        // SelectorListener.
        adapter = new VirtualLecturerAdapter(context,true,channelId,this);
        adapter.setEditMode(true);
        recyclerview.setAdapter(adapter);
        // The spinner stays on until the first onLecturersLoaded turns it off.
        swiperefresh.setRefreshing(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, initViews, createPresenter and the delete dialog, all of which
        // build views or objects from it.
        this.context  = context;
    }

    @OnClick(R.id.virtual_editor_remove)
    public void onClick(View view){
        if (view.getId()== R.id.virtual_editor_remove)
            removeSelected();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_virtual_channel_editor,container,false);
        unbinder = ButterKnife.bind(this,view);
        // The button starts at a count of zero with the grey background that marks nothing as
        // selected.
        remove.setText("移除讲师 (0)");
        remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the view fields, which is why the delayed runnables check loading
            // for null.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        // canLoadMore is not touched here; the refresh response sets it back to true.
        pageIndex = 0;
        loadNextPage();
    }

    /**
     * After 1000 ms hides the loading bar, shows the network error text and turns off load-more
     * until the next page response arrives.
     */
    public void showLoadError() {
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading == null) {
                    return;
                }
                loading.animate().translationY(loading.getHeight()).setDuration(400)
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

    public void loadMore() {
        if (canLoadMore) {
            // Cleared before the request, so further scroll events while waiting cannot ask for
            // the same page twice.
            canLoadMore = false;
            loading.animate().translationY(0).setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            loading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            // The network is checked when the bar starts sliding in; without it
                            // the error is shown after its delay, while the page request below is
                            // still made.
                            boolean hadNetwork = SysUtil.isNetworkAvailable(MellavioApplication.getAppContext());
                            if (!hadNetwork) {
                                showLoadError();
                            }
                        }
                    })
                    .start();
            if (presenter != null) {
                loadNextPage();
            }
        }
    }


    /**
     * True when the last visible position is the last item and the list is idle, for example 20
     * items with position 19 visible; the cast relies on the LinearLayoutManager set in initViews.
     */
    public static boolean isAtBottom(RecyclerView rv) {
        final LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
        final int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
        final int numVisibleChildren = llm.getChildCount();
        final int totalItemCount = llm.getItemCount();
        final int scrollState = rv.getScrollState();
        return (numVisibleChildren > 0 && lastVisibleItemPosition == totalItemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Works only while views are bound: it sets the button back to zero and reloads from page 1,
     * ignoring any exception from the load.
     */
    public void resetState(){
        if (remove!=null) {
            remove.setText("移除讲师 (0)");
            remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
            try {
                pageIndex = 0;
                loadNextPage();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onSelectionChanged(Map<Integer, Boolean> selected) {
        // Counts only true values, so {4→true, 8→false} gives 1 and a red button; zero turns it
        // grey again.
        int count = 0;
        for (Map.Entry<Integer,Boolean> bool : selected.entrySet()){
            if (bool.getValue()) {
                count++;
            }
        }
        if (count==0)
            remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        else
            remove.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        remove.setText("移除讲师（"+count+"）");
    }

    @Override
    public void onLecturerStateChanged(boolean isSuccess) {

    }

    @Override
    protected VirtualChannelPresenter createPresenter() {
        return new VirtualChannelPresenter(context);
    }

    private void showDeleteDialog(final String lecturerIds) {
        // number of selected lecturers, taken from the comma-separated id list
        final String substring = String.valueOf(lecturerIds.split(",").length);
        // Reuses a generic notice layout, replacing its button labels with delete and cancel and
        // its message with the count.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.push_notice_dialog_activity, null);
        TextView mTvPushNoticeName = (TextView) dialogView.findViewById(R.id.tv_push_notice_name);
        TextView mBtnIgnorePushNotice = (TextView) dialogView.findViewById(R.id.btn_ignore_push_notice);
        TextView mBtnIntoPushNotice = (TextView) dialogView.findViewById(R.id.btn_into_push_notice);
        mBtnIntoPushNotice.setText("删除");
        mBtnIgnorePushNotice.setText("取消");
        mTvPushNoticeName.setVisibility(View.VISIBLE);
        mTvPushNoticeName.setText("确定删除这 "+substring+" 位讲师吗？");
        // Confirming resets the button to zero and shows the refresh spinner before passing the
        // comma-separated ids to the presenter.
        mBtnIntoPushNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                remove.setText("移除讲师 (0)");
                remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
                swiperefresh.setRefreshing(true);
                presenter.removeLecturer(lecturerIds);
            }
        });
        // Cancelling only closes the dialog and leaves the current selection and button count as
        // they were.
        mBtnIgnorePushNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
    }

    @Override
    public void onIncomeLoaded(VirtualChannelIncomeBean virtualChannelIncomeBean) {

    }
}
