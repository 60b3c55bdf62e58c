/*
 * Shows a paged, selectable list of one channel's agents and removes the checked ones after
 * confirmation. setChannelId must run before initViews and initData, which pass the id to the
 * adapter and presenter; initData then requests page 1. Each response arrives in onAgentLoaded,
 * which replaces or appends adapter rows, updates the footer and re-enables paging. Scrolling to
 * an idle last item calls loadMore, while swipe refresh and resetState restart at page 1;
 * pageIndex and canLoadMore form the shared paging state.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualAgentAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualAgentListener;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Map;

public class VirtualEditAgentFragment extends BaseMvpFragment<VirtualChannelPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        OnVirtualAgentListener, VirtualAgentAdapter.SelectorListener {
    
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
    
    /**
     * Created in initViews, and its checked-state keys are used directly as the agent ids sent for
     * removal.
     */
    private VirtualAgentAdapter adapter;
    /**
     * The last page number requested; requestPage increments it first, so 0 means the next request
     * asks for page 1.
     */
    public int pageIndex;
    /**
     * Gates loadMore: it is cleared when a load starts or fails and set again by onAgentLoaded, so
     * repeated scroll callbacks start one request at a time.
     */
    private boolean canLoadMore;
    /**
     * Set in onAttach and used for inflation, the layout manager, the adapter, the presenter and
     * the dialog, so all of these need the fragment attached.
     */
    private Context context;
    private int channelId;
    private Unbinder unbinder;
    
    /**
     * After 1200 ms this slides the loading panel down by its own height to hide it, then shows
     * the loading row or the end-of-data text; the second null check covers views unbound during
     * the delay.
     */
    private void showFooterState(final boolean hasMore) {
        if (loading == null) {
            return;
        }
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading == null) {
                    return;
                }
                loading.animate()
                        .translationY(loading.getHeight())
                        .setDuration(400)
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
     * Joins checked keys with commas and trims the trailing one; for example, {3:true, 5:false,
     * 8:true} becomes "3,8," and then "3,8". With nothing checked it shows a toast and opens no
     * dialog.
     */
    private void removeSelected() {
        Map<Integer, Boolean> checkedStates = adapter.getCheckedStates();
        String agentIds = "";
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            int key = entry.getKey();
            boolean checked = entry.getValue();
            if (checked) {
                agentIds += (key + ",");
            }
        }
        if (TextUtils.isEmpty(agentIds)) {
            Toastor.showShort("最少选择一位代理人");
            return;
        }
        agentIds = agentIds.substring(0, agentIds.length() - 1);
        confirmRemove(agentIds);
    }
    
    public void setChannelId(int id) {
        channelId = id;
    }
    
    @Override
    protected void initData() {
        // Hands the channel to the presenter and registers this fragment for load callbacks, then
        // resets pageIndex so the first request asks for page 1.
        super.initData();
        presenter.initVirtualBeanWithId(channelId);
        presenter.createModel();
        presenter.setAgentListener(this);
        pageIndex = 0;
        requestPage();
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        swiperefresh.setColorSchemeColors(Color.RED);
        swiperefresh.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Checks only on scroll-state changes, and isLastItemVisible also requires idle, so
        // loading is tried once the list settles at its end rather than mid-fling.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isLastItemVisible(recyclerView)) {
                    loadMore();
                }
            }
        });
        adapter = new VirtualAgentAdapter(context, channelId, true, this);
        recyclerview.setAdapter(adapter);
        // The spinner keeps running until onAgentLoaded turns it off.
        swiperefresh.setRefreshing(true);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    
    @OnClick({R.id.virtual_editor_remove})
    public void onClick(View v) {
        if (v.getId() == R.id.virtual_editor_remove) {
            removeSelected();
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.fragment_virtual_channel_editor, container, false);
        // Binding must come before the next lines touch remove, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mainView);
        remove.setText("移除代理 (0)");
        remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        return mainView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null; pending delayed runnables check loading for
        // that case.
        unbinder.unbind();
    }
    
    @Override
    public void onRefresh() {
        // Resetting to 0 makes requestPage ask for page 1 again.
        pageIndex = 0;
        requestPage();
    }
    
    /**
     * After 1000 ms this hides the loading panel, shows the network error text in the footer and
     * turns paging off until a later response sets canLoadMore again.
     */
    public void showLoadError() {
        if (loading == null) {
            return;
        }
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading == null) {
                    return;
                }
                loading.animate()
                        .translationY(loading.getHeight())
                        .setDuration(400)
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
            // Cleared before anything else so another scroll callback cannot start a second
            // request before this one answers.
            canLoadMore = false;
            // Slides the panel up to translationY 0 over 300 ms; when the animation starts with no
            // network, showLoadError schedules hiding it again, but the request below is still
            // sent.
            loading.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            loading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                showLoadError();
                            }
                        }
                    })
                    .start();
            
            if (presenter != null) {
                requestPage();
            }
        }
    }
    
    public void requestPage() {
        // Increments first, then loads; for example, a pageIndex of 2 requests page 3.
        pageIndex += 1;
        presenter.loadAgents(pageIndex);
    }
    
    /**
     * Does nothing once the views are unbound (remove is null); otherwise it resets the counter
     * label and grey background and reloads from page 1, swallowing any exception from the
     * request.
     */
    public void resetState() {
        if (remove != null) {
            remove.setText("移除代理 (0)");
            remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
            
            try {
                pageIndex = 0;
                requestPage();
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public void onAgentLoaded(boolean isDataFromSearch, VirtualAgentBean bean) {
        // Search results replace the whole list. Paged results are appended when the page is
        // non-empty, and an empty page shows the end-of-data footer instead.
        if (isDataFromSearch) {
            adapter.replaceUsers(bean.getUsers());
        } else {
            if (bean.getUsers().size() > 0) {
                adapter.addUsers(bean.getUsers());
                showFooterState(true);
            } else {
                showFooterState(false);
            }
        }
        // swiperefresh is null after unbind, because a response can arrive after the view is gone.
        if (swiperefresh != null) {
            swiperefresh.setRefreshing(false);
        }
        // Re-arms paging after every response except an empty page.
        canLoadMore = isDataFromSearch || bean.getUsers().size() > 0;
    }
    
    @Override
    protected VirtualChannelPresenter createPresenter() {
        return new VirtualChannelPresenter(context);
    }
    
    /**
     * The delete button resets the counter label, starts the refresh spinner and passes the comma
     * list to presenter.removeAgent; the cancel button only dismisses. For example, "3,8" makes
     * the prompt show 2.
     */
    private void confirmRemove(final String agentID) {
        Log.d("myMessage", "agentID -- > " + agentID);
        // number of selected agents, one per comma-separated id
        final String thisNum = String.valueOf(agentID.split(",").length);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Reuses a notice dialog layout and overrides its button texts and message for this
        // prompt.
        View view = LayoutInflater.from(context).inflate(R.layout.push_notice_dialog_activity, null);
        final TextView dialogTextView = view.findViewById(R.id.tv_push_notice_name);
        final TextView ignorePush = view.findViewById(R.id.btn_ignore_push_notice);
        final TextView intoPush = view.findViewById(R.id.btn_into_push_notice);
        intoPush.setText("删除");
        ignorePush.setText("取消");
        String startText = "确定删除这 ";
        String endText = " 位代理人吗？";
        dialogTextView.setVisibility(View.VISIBLE);
        dialogTextView.setText(startText + thisNum + endText);
        intoPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                remove.setText("移除代理人 (0)");
                remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
                swiperefresh.setRefreshing(true);
                presenter.removeAgent(agentID);
            }
        });
        ignorePush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }
    
    @Override
    public void onSelectionChanged(Map<Integer, Boolean> checkedStates) {
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            boolean checked = entry.getValue();
            if (checked) {
                count += 1;
            }
        }
        if (count == 0) {
            remove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        } else {
            remove.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        }
        remove.setText("移除代理" + "（" + count + "）");
    }


   // true when the list is idle and its last item is visible
   public static boolean isLastItemVisible(RecyclerView recyclerView) {
        // The cast relies on the LinearLayoutManager set in initViews.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPos = lm.findLastVisibleItemPosition();
        int count = lm.getChildCount();
        int totalCount = lm.getItemCount();
        int state = recyclerView.getScrollState();

        // count > 0 rules out an empty list, so loadMore never fires with no rows. For example,
        // with 20 items, last visible position 19 and an idle state, the result is true.
        if (count > 0 && lastPos == totalCount - 1) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                return true;
            }
        }
        return false;
    }


}
