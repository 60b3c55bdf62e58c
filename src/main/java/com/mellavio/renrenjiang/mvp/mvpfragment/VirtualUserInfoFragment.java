/*
 * Shows a paged list of trailers (type 1) or columns (type 2) for one item and owner, under a
 * header fetched first. setParams supplies the ids, and initViews builds the adapter and wires
 * pull-to-refresh and end-of-list scrolling. loadHeadInfo fetches the header, resets pageIndex and
 * requests page 1 through the presenter. The presenter answers through onUserTrailerLoaded or
 * onUserColumnLoaded. These fill the adapter and set canLoadMore, the flag that gates every
 * next-page request from tryLoadNextPage. A bottom loading panel slides up when a page starts and
 * slides down on a delay once it ends or fails.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualUserInfoHeadBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualUserInfoAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualUserInfoListener;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannePresenter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VirtualUserInfoFragment extends BaseMvpFragment<VirtualChannePresenter> implements OnVirtualUserInfoListener {
    @BindView(R.id.virtual_userinfo_swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.virtual_userinfo_recyclear)
    RecyclerView recyclear;
    @BindView(R.id.virtual_userinfo_none)
    RelativeLayout none;
    @BindView(R.id.virtual_userinfo_none_text)
    TextView noneText;
    @BindView(R.id.virtual_userinfo_loading)
    RelativeLayout loading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindColor(R.color.swipe_refresh_color) int refreshRed;

    /**
     * Selects the list: 1 loads trailers and 2 loads columns. Any other value shows no empty text
     * and requests nothing.
     */
    private int type;
    private int mode;
    private int itemId;
    private int ownerId;
    private boolean isOwner;
    private Context context;
    private VirtualUserInfoAdapter adapter;
    /**
     * Holds the last page requested. requestPage increments it before asking, so after a reset to
     * 0 the first request is for page 1.
     */
    private int pageIndex = 0;
    /**
     * Gate for next-page loads. It is cleared when a load starts, on refresh and on error, and set
     * again by the page callbacks, so only one next-page request is in flight at a time.
     */
    private boolean canLoadMore;
    private ControlAdvancedListener advancedListener;
    /**
     * Stays null until the first successful head response. showAdvancedDialog reads its
     * invitation.
     */
    private VirtualUserInfoHeadBean headBean;
    /**
     * pageIndex is incremented even when type matches neither branch. For example, with type 3 it
     * rises to 1 but no request is sent.
     */
    private void requestPage(){
        pageIndex++;
        if(type==1){
            presenter.loadTrailers(itemId,ownerId,pageIndex);
        }else if(type==2){
            presenter.loadColumns(itemId,ownerId,pageIndex);
        }
    }
    /**
     * Head info always loads before the list. Each success resets paging and requests page 1, so a
     * refresh reloads the list from the start. advancedListener and adapter must both be set
     * before a response arrives. A null body changes nothing; a failure stops the spinner and
     * shows the load error.
     */
    private void loadHeadInfo(){
        HttpUtils.enqueueStringGet(HttpUtils.teacherIncomeUrl(itemId,ownerId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String s) {
                if(s!=null){
                    Gson gson = new Gson();
                    headBean = gson.fromJson(s, VirtualUserInfoHeadBean.class);
                    advancedListener.onInvitationChanged(headBean.isIsInvitation());
                    adapter.setHeadInfo(headBean);
                    //执行页面请求
                    pageIndex = 0;
                    requestPage();
                }
            }

            @Override
            public void onFailure(String s) {
                swiperefresh.setRefreshing(false);
                showLoadError();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadHeadInfo();
    }

    @Override
    protected void initViews() {
        super.initViews();
        if(type ==1){
            noneText.setText("该讲师没有课程！");
        }else if(type==2){
            noneText.setText("该讲师没有专栏！");
        }
        // Registers this fragment as the receiver of the presenter's onUserTrailerLoaded and
        // onUserColumnLoaded callbacks.
        presenter.setUserInfoListener(this);
        adapter = new VirtualUserInfoAdapter(context,type,mode,itemId,ownerId,isOwner);
        swiperefresh.setColorSchemeColors(refreshRed);
        // The spinner starts on. It is stopped by the first-page callback or by a head-request
        // failure.
        swiperefresh.setRefreshing(true);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks bottom-scroll loads while the refresh runs. The first-page callback sets
                // the flag to true again.
                canLoadMore = false;
                loadHeadInfo();
            }
        });
        // This runs only on scroll-state changes, and isAtBottom also requires the idle state. So
        // the next page is asked for when a scroll ends with the last item visible.
        recyclear.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAtBottom(recyclerView)){
                    tryLoadNextPage();
                }
            }
        });
        recyclear.setLayoutManager(new LinearLayoutManager(context));
        recyclear.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflation, the adapter, the presenter and the dialog. onCreateView and
        // createPresenter read it, so they depend on attachment having happened first.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // system adds the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_virtual_userinfo, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * 显示加载错误状态
     */
    public void showLoadError() {
        // After 1 s, slides the loading panel down by its own height over 400 ms and puts the
        // error text in the footer. canLoadMore becomes false, so scrolling does not retry until a
        // page callback sets it again.
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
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
    /**
     * 加载下一页
     */
    public void tryLoadNextPage() {
        if (!canLoadMore) {
            return;
        }
        // Cleared before the request, so further scroll events do nothing until a page callback
        // arrives.
        canLoadMore = false;

        // Slides the panel back to translationY 0 over 300 ms, making it and the footer spinner
        // visible as the animation starts. With no network at that moment, the error state is
        // scheduled, but the page request below is still sent.
        loading.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        //显示加载框，并动画移上来
                        loading.setVisibility(View.VISIBLE);
                        llRvFooterLoading.setVisibility(View.VISIBLE);
                        rvFooterNoMoreData.setVisibility(View.GONE);
                        if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                            showLoadError();
                        }
                    }
                })
                .start();

        if (presenter != null){
            requestPage();
        }
    }

    public void showAdvancedDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_virtual_advanced,null);
        ViewHolder viewHolder = new ViewHolder(view);
        // invite_type 1 selects the first label, and any other value selects the second.
        String invite_type = headBean.getInvitation().getInvite_type()==1?"高级代理模式(额外佣金)":"合伙人模式(固定分成)";
        viewHolder.type.setText(invite_type);
        // expires_at is passed to formatDate, which treats it as seconds.
        viewHolder.time.setText(formatDate(headBean.getInvitation().getExpires_at()));
        // Each scale is multiplied by 100.0 and concatenated as a double, so the text keeps a
        // decimal part. For example, 0.5 shows as "50.0%".
        viewHolder.course.setText(headBean.getInvitation().getActivity_scale()*100.0+"%");
        viewHolder.column.setText(headBean.getInvitation().getColumn_scale()*100.0+"%");
        viewHolder.service.setText(headBean.getInvitation().getService_scale()*100.0+"%");
        // The dialog has no buttons. It closes with the back key or a touch outside it.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
    /**
     * 显示尾部的加载框
     */
    private void showFooter(final boolean isLoading){
        // After 1.2 s, hides the panel. isLoading true keeps the footer spinner visible because
        // more pages may follow. false shows the no-more-data text instead.
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏加载框，并动画移下去
                loading.animate()
                        .translationY(loading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();

                if (isLoading){
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }else{
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }
            }
        },1200);

    }
    @Override
    protected VirtualChannePresenter createPresenter() {
        // Built with the context saved in onAttach.
        return new VirtualChannePresenter(context);
    }
    /**
     * Receives the invitation flag each time a head response is parsed.
     */
    public void setAdvancedListener(ControlAdvancedListener listener){
        advancedListener = listener;
    }

    /**
     * initViews reads these values for the adapter and the empty text, and every request reads
     * them too. If they are set after initViews, the adapter keeps the earlier values.
     */
    public void setParams(int type,int mode,int itemId,int ownerId,boolean isOwner){
        this.type = type;
        this.mode = mode;
        this.itemId = itemId;
        this.ownerId = ownerId;
        this.isOwner = isOwner;
    }

    @Override
    public void onUserTrailerLoaded(boolean isRefresh, VirtualBannerTrailerBean bean) {
        // A refresh page replaces the list, stops the spinner and swaps the list for the empty
        // view when it has no items. A later page is appended and drives the footer instead.
        if(isRefresh){
            swiperefresh.setRefreshing(false);
            if(bean.getTrailers().size()==0){
                recyclear.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
            }else{
                recyclear.setVisibility(View.VISIBLE);
                none.setVisibility(View.GONE);
            }
            adapter.setTrailers(bean.getTrailers());
        }else{
            if(bean.getTrailers().size()==0){
                showFooter(false);
            }else{
                showFooter(true);
            }
            adapter.addTrailers(bean.getTrailers());
        }
        // Set after every page but an empty later one, which ends the paging.
        canLoadMore = isRefresh || bean.getTrailers().size() > 0;
    }

    @Override
    public void onUserColumnLoaded(boolean isRefresh, VirtualBannerColumnBean bean) {
        if(isRefresh){
            swiperefresh.setRefreshing(false);
            if(bean.getColumns().size()==0){
                recyclear.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
            }else{
                recyclear.setVisibility(View.VISIBLE);
                none.setVisibility(View.GONE);
            }
            adapter.setColumns(bean.getColumns());
        }else{
            if(bean.getColumns().size()==0){
                showFooter(false);
            }else{
                showFooter(true);
            }
            adapter.addColumns(bean.getColumns());
        }
        // Same rule as for trailers. For example, an empty first page leaves the flag true, so a
        // bottom scroll asks for page 2. An empty page 3, though, sets it false and ends paging
        // until a refresh.
        canLoadMore = isRefresh || bean.getColumns().size() > 0;
    }
    private String formatDate(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // The timestamp is in seconds and is converted to milliseconds in long arithmetic. The
        // date is formatted in the device's default locale and time zone.
        return format.format(new Date(timestamp*1000));
    }
    /**
     * 判断列表是否拖到最底部
     */
    public static boolean isAtBottom(RecyclerView recyclerView) {

        // The cast relies on the LinearLayoutManager set in initViews. Example: with 20 items,
        // last visible position 19 and an idle state, it returns true. An empty list has no
        // children, so it returns false.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItem == totalItemCount - 1 &&
                state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Told after each head response whether an invitation exists.
     */
    public interface ControlAdvancedListener{
        public void onInvitationChanged(boolean isInviation);
    }
    /**
     * Holds the advanced dialog's TextViews. The constructor binds them through the holder binder,
     * and showAdvancedDialog creates one per dialog.
     */
    static class ViewHolder{
        @BindView(R.id.dialog_virtual_advanced_type)
        TextView type;
        @BindView(R.id.dialog_virtual_advanced_time)
        TextView time;
        @BindView(R.id.dialog_virtual_advanced_course)
        TextView course;
        @BindView(R.id.dialog_virtual_advanced_column)
        TextView column;
        @BindView(R.id.dialog_virtual_advanced_service)
        TextView service;
        @BindView(R.id.dialog_virtual_advanced_update)
        TextView update;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
