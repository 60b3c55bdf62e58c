/*
 * Shows a paged, pull-to-refresh list of lecturers for one virtual channel and lets the user
 * invite lecturers or cancel their invitations. The host must call setVirtualBean before initData
 * and initViews run, because both read virtualBean; notifyAddingState also needs
 * setAddingListener. Refresh, scrolling to the bottom, income updates and lecturer state changes
 * all reach requestNextPage, which advances page and asks the presenter for lecturers. The
 * presenter answers through onLecturersLoaded, which replaces or appends adapter rows, updates the
 * empty view and the footer, and decides whether canLoadMore opens again. Invites go out as a
 * WeChat share, through a popup, or through a search activity whose result enables or disables a
 * lecturer.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualLecturerAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualLecturerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualChanneSearchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualInviteAdvancedActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;
import com.mellavio.renrenjiang.ui.widget.VirtualInviteWxPopUpWindow;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class VirtualLecturerFragment extends BaseMvpFragment<VirtualChannelPresenter>
        implements OnVirtualLecturerListener, VirtualLecturerAdapter.InviteListener {

    @BindView(R.id.virtual_tab1_recyclerview)
    RecyclerView virtualTab1Recyclerview;
    @BindView(R.id.virtual_tab1_swiperefresh)
    SwipeRefreshLayout virtualTab1Swiperefresh;
    @BindView(R.id.virtual_tab1_loading)
    RelativeLayout virtualTab1Loading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    /**
     * This field is bound to the virtual_agent_none id and is shown only when a pull response has
     * no lecturers.
     */
    @BindView(R.id.virtual_agent_none)
    RelativeLayout virtualTab1None;


    private VirtualLecturerAdapter adapter;

    private Context context;
    private ReturnIsAdding addingListener;
    private VirtualBean virtualBean;
    private WXAndWeiboShare shareHelper;
    /**
     * Path of the temp file holding the channel image; it stays null until the image loader
     * delivers a bitmap, so shares made before that pass null.
     */
    private String shareBackground;

    /**
     * Set only by pull responses: true when the last pull returned at least one lecturer.
     * notifyAddingState reports it.
     */
    private boolean hasData = false;
    /**
     * Guards loadMore so that only one load-more request is in flight; loadMore and showLoadError
     * close it, and onLecturersLoaded reopens it.
     */
    private boolean canLoadMore = false;
    /**
     * Last requested page number; requestNextPage increments it before each request, so resetting
     * it to 0 makes the next request ask for page 1.
     */
    public int page;

    // Fragment周期 - onAttach
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_virtual_channel_tab1, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // The model must exist before the presenter is given the channel and the listener that
        // receives lecturer results.
        presenter.createModel();
        presenter.setVirtualBean(virtualBean);
        presenter.setLecturerListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        shareHelper = new WXAndWeiboShare();
        // Loads the channel image at 400 by 400 and saves it to a temp file, whose path is later
        // passed to WeChat shares and to the advanced invite screen.
        new CustomImageLoader(new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap bitmap) {
                if (bitmap != null) {
                    if (MellavioApplication.getContext() == null) {
                        throw new RuntimeException("VirtualChanneActivity, application context is null!!");
                    }
                    shareBackground = ImageTools.saveBitmapToTempFile(bitmap);
                }
            }
        }).loadImage(virtualBean.getImage(), 400, 400);

        virtualTab1Swiperefresh.setColorSchemeColors(Color.RED);
        virtualTab1Swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 0 makes requestNextPage ask for page 1. Clearing canLoadMore
                // blocks bottom loads until the refresh response arrives.
                page = 0;
                Log.d("RefreshData", "虚拟网校刷新");
                canLoadMore = false;
                requestNextPage();
            }
        });

        virtualTab1Recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The bottom check runs on each scroll state change, so one fling can call loadMore
        // several times; canLoadMore keeps this to one request.
        virtualTab1Recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        });

        // The adapter receives the channel id, and this fragment handles its invite clicks through
        // InviteListener.
        adapter = new VirtualLecturerAdapter(context, false, virtualBean.getId(), null);
        adapter.setInviteListener(this);
        virtualTab1Recyclerview.setAdapter(adapter);
    }

    public void notifyAddingState() {
        // Throws if setAddingListener was never called.
        addingListener.onAddingStateChanged(hasData);
    }

    public boolean hasItems() {
        return adapter.hasLecturers();
    }

    public void showLoadError() {
        // After a 1000 ms delay, slides the loading panel down by its own height and switches the
        // footer to the network error text. canLoadMore stays false until the next response.
        virtualTab1Loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTab1Loading.animate()
                        .translationY(virtualTab1Loading.getHeight())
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
        Log.d("RefreshData","虚拟网校加载底部------" + canLoadMore);
        // Loads more only when the adapter reports more than 5 items and no other load is pending;
        // with 5 items or fewer, reaching the bottom does nothing.
        if (adapter.getItemCount() > 5 && canLoadMore) {
            // Closed before the request is sent, so repeated scroll events cannot request the same
            // next page twice.
            canLoadMore = false;
            virtualTab1Loading.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            virtualTab1Loading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            // The network check runs when the slide-in animation starts. Without a
                            // network the error footer is scheduled, yet the request below is
                            // still made.
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                showLoadError();
                            }
                        }
                    })
                    .start();

            if (presenter != null) {
                requestNextPage();
            }
        }
    }

    public void requestNextPage() {
        // Pre-increments page: after a refresh sets it to 0 this requests page 1, and each later
        // load-more asks for page 2, 3 and so on.
        page++;
        presenter.loadLecturers(page);
    }

    @Override
    public void onWxInviteClick(View v) {
        // Opens the search screen for this channel with request code 17. onActivityResult handles
        // its result when the result code is 34.
        Intent intent = new Intent(context, VirtualChanneSearchActivity.class);
        intent.putExtra("channel_id", virtualBean.getId());
        startActivityForResult(intent, 17);
    }

    @Override
    public void onSearchInviteClick(View v) {
        // Status 2 shares the presenter's invite data to WeChat directly, and status 3 opens the
        // invite popup. Any other status does nothing.
        if (presenter.getVirtualBean().getStatus()==2){
            if (SysUtil.isAppInstalled("com.tencent.mm")) {
                shareToPlatform(SHARE_MEDIA.WEIXIN,
                        presenter.getLecturerInviteJson(),
                        shareBackground);
            } else {
                Toastor.showShort("抱歉，您暂未安装该应用！");
            }
        } else if (presenter.getVirtualBean().getStatus()==3){
            showInviteWindow(v);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored. The user_id extra defaults to 0 when it is
        // absent.
        if (requestCode == 17 && resultCode == 34) {
            if (data != null) {
                if (data.getBooleanExtra("invitation", false)) {
                    // An invitation extra of true makes the presenter disable the lecturer, with
                    // the id passed as a string; false or absent goes to cancelInvitation, which
                    // enables the lecturer.
                    presenter.disableLecturer(data.getIntExtra("user_id", 0) + "");
                } else {
                    cancelInvitation(data.getIntExtra("user_id", 0));
                }

            }
        }
    }

    /**
     * @param user_id 用户ID
     */
    private void cancelInvitation(int user_id) {
        presenter.enableLecturer(virtualBean.getId(), user_id);
    }

    @Override
    public void onIncomeLoaded(VirtualChannelIncomeBean incomeBean) {

    }

    @Override
    public void onLecturersLoaded(boolean isPull, List<VirtualLecturerListBean.UsersBean> lecturers) {
        Log.d("RefreshData","虚拟网校返回数据");
        // A pull response replaces the whole list and toggles the empty view. A load-more response
        // appends rows, and an empty page switches the footer to the no-more-data text.
        if (isPull) {
            if (lecturers.size() == 0) {
                hasData = false;
                virtualTab1None.setVisibility(View.VISIBLE);
            } else {
                hasData = true;
                virtualTab1None.setVisibility(View.GONE);
            }
            adapter.setLecturers(lecturers);
        } else {
            if (lecturers.size() > 0) {
                adapter.addLecturers(lecturers);
                updateFooter(true);
            } else {
                updateFooter(false);
            }
        }
        // Stops the refresh spinner for both pull and load-more responses.
        virtualTab1Swiperefresh.setRefreshing(false);

        // canLoadMore is re-enabled after every response but an empty load-more page. This is the
        // only place it becomes true again.
        canLoadMore = isPull || lecturers.size() > 0;
    }

    @Override
    protected VirtualChannelPresenter createPresenter() {
        return new VirtualChannelPresenter(context);
    }

    /**
     * Passes the two income totals to the adapter header, then reloads from page 1.
     */
    public void onScrollOffsetChanged(float todayIncome, float totalIncome) {
        adapter.setHeadCounts(todayIncome, totalIncome);
        page = 0;
        requestNextPage();
    }

    @Override
    public void onLecturerStateChanged(boolean isAdd) {
        if (isAdd) {
            Toastor.showShort("邀请讲师成功");
            page = 0;
            requestNextPage();
        }  else {
            Toastor.showShort("取消邀请成功");
            page = 0;
            requestNextPage();
        }
    }

    /**
     * 判断列表是否已经滑动至底部
     *
     * @param recyclerView 需要判断的 RecyclerView
     * @return boolean
     */
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Extent plus offset reaching the scroll range means the visible window ends at the
        // content end; for example, extent 800 plus offset 1200 against range 2000 counts as the
        // bottom.
        return recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * Implemented by the host to receive hasData through notifyAddingState.
     */
    public interface ReturnIsAdding {
        void onAddingStateChanged(boolean isAdding);
    }

    /**
     * 展开微信邀请对话框
     */
    private void showInviteWindow(View view) {
        VirtualInviteWxPopUpWindow.Builder builder = new VirtualInviteWxPopUpWindow.Builder();
        // Uses the host activity's window, so the fragment must be attached when the popup is
        // built.
        builder.setWindow(getActivity().getWindow());
        final VirtualInviteWxPopUpWindow inviteWxPopUpWindow = builder.create();
        inviteWxPopUpWindow.setOnItemClickListener(new VirtualInviteWxPopUpWindow.OnOperationItemClickListener() {
            @Override
            public void onItemClick(PopupWindow popupWindow, View v) {
                switch (v.getId()) {
                    case R.id.ll_virtual_invite_advanced:
                        Intent intent = new Intent(context, VirtualInviteAdvancedActivity.class);
                        intent.putExtra("channel_id", presenter.getVirtualBean().getId());
                        intent.putExtra("share_background", shareBackground);
                        intent.putExtra("channel_name", presenter.getVirtualBean().getName());
                        context.startActivity(intent);
                        break;
                    case R.id.ll_virtual_invite_common:
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            shareToPlatform(SHARE_MEDIA.WEIXIN,
                                    presenter.getLecturerInviteJson(),
                                    shareBackground);
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                        break;
                    default:
                        break;
                }
                // The popup is dismissed after any click, including ids that match no case.
                inviteWxPopUpWindow.dismiss();
            }
        });
        inviteWxPopUpWindow.show(view);

    }

    /**
     * 分享至指定平台
     *
     * @param shareMedia 平台
     */
    private void shareToPlatform(SHARE_MEDIA shareMedia, String channelId, String shareBackground) {
        // Only WEIXIN is handled, and any other platform is ignored. The channelId parameter
        // receives the presenter's invite data from both callers.
        switch (shareMedia) {
            case WEIXIN:
                shareHelper.shareWebpage(getActivity(), channelId, "wechat",
                        shareBackground);
                break;
        }

    }


    /**
     * 虚拟频道信息bean
     */
    public void setVirtualBean(VirtualBean virtualBean) {
        this.virtualBean = virtualBean;
    }

    public void setAddingListener(ReturnIsAdding addingListener) {
        this.addingListener = addingListener;
    }

    /**
     * 带动画的底部loading更新，展示数据加载状态
     *
     * @param b 是否加载到了新数据
     */
    private void updateFooter(final boolean b) {
        // After 1200 ms, slides the loading panel down by its own height. If rows arrived, the
        // loading footer stays visible; otherwise the no-more-data text replaces it.
        virtualTab1Loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTab1Loading.animate()
                        .translationY(virtualTab1Loading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                if (b) {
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

}
