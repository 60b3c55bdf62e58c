/*
 * Shows the paged list of agents for one virtual channel, with pull-to-refresh, load-on-scroll and
 * a WeChat invite share. setChannel must run first, since initData and initViews both read the
 * channel. Refresh and scrolling both go through loadNextPage, which asks the presenter for a page
 * number. The presenter answers through onAgentLoaded, which replaces or appends the adapter's
 * users and reopens canLoadMore. While a page loads, a bottom loading bar slides into view, and it
 * slides out again after a delay.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualAgentAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualAgentListener;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VirtualAgentFragment extends BaseMvpFragment<VirtualChannelPresenter> implements OnVirtualAgentListener, VirtualAgentAdapter.InviteListener {
    @BindView(R.id.virtual_tab1_swiperefresh)
    SwipeRefreshLayout virtualTab1Swiperefresh;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.virtual_agent_none)
    RelativeLayout virtualAgentNone;
    @BindView(R.id.virtual_tab1_loading)
    RelativeLayout virtualTab1Loading;
    @BindView(R.id.virtual_tab1_recyclerview)
    RecyclerView virtualTab1Recyclerview;
    @BindView(R.id.virtual_agent_none_text)
    TextView noneText;

    /**
     * Captured in onAttach and used for inflation, the layout manager, the adapter and the
     * presenter, so all of these depend on the fragment being attached.
     */
    private Context context;
    private VirtualBean channel;
    private VirtualAgentAdapter adapter;
    /**
     * Gate for scroll-triggered loading: false while a request is pending or after paging ends,
     * true again once onAgentLoaded sees data.
     */
    private boolean canLoadMore;
    /**
     * Last page number requested; loadNextPage increments it before use, so resetting it to 0
     * makes the next request page 1.
     */
    public int page;
    private WXAndWeiboShare share;
    /**
     * Holds the string returned by ImageTools.saveBitmapToTempFile for the channel image; it stays
     * null until that load succeeds, and onInviteClick passes whatever it holds at that moment.
     */
    private String shareImageData;

    // Hides the loading bar and shows either the loading footer or the "no more data" text.
    private void finishLoadMore(boolean hasMore) {
        // After 1200 ms the bar slides down by its own height, out of view, and the footer is
        // updated in the same step.
        virtualTab1Loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTab1Loading.animate()
                        .translationY(virtualTab1Loading.getHeight())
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

    @Override
    protected void initData() {
        super.initData();
        // Reads the channel passed to setChannel, so a null channel here means setChannel was not
        // called first.
        presenter.setVirtualBean(channel);
        presenter.createModel();
        presenter.setAgentListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        share = new WXAndWeiboShare();
        noneText.setText("千里之行，始于足下\r\n快来邀请你的第一位代理吧");
        // The image loads at 400 by 400 and the callback fills shareImageData later, so an early
        // invite tap can share without the image.
        new CustomImageLoader(new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap data) {
                if (data != null) {
                    if (MellavioApplication.getContext() == null)
                        throw new RuntimeException("VirtualAgentFragment, application context is null!!");
                    shareImageData = ImageTools.saveBitmapToTempFile(data);
                }
            }
        }).loadImage(channel.getImage(), 400, 400);

        virtualTab1Swiperefresh.setColorSchemeColors(Color.RED);
        virtualTab1Swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page 0 makes loadNextPage request page 1, and closing canLoadMore stops a scroll
                // from starting a second request before the refresh answer arrives.
                page = 0;
                canLoadMore = false;
                Log.d("RefreshData", "虚拟网校刷新");
                loadNextPage();
            }
        });

        virtualTab1Recyclerview.setLayoutManager(new LinearLayoutManager(context));
        virtualTab1Recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on each scroll-state change, including when a fling stops at the end, so
                // one gesture can call loadMore more than once; canLoadMore filters the repeats.
                if (isScrolledToBottom(recyclerView)) {
                    loadMore();
                }
            }
        });

        adapter = new VirtualAgentAdapter(context, channel.getId(), false, null);
        adapter.setInviteListener(this);
        virtualTab1Recyclerview.setAdapter(adapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_virtual_channel_tab1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public boolean isAdapterEmpty() {
        return adapter.hasUsers();
    }

    public void showLoadError() {
        virtualTab1Loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualTab1Loading.animate()
                        .translationY(virtualTab1Loading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();

                // Closes paging until onAgentLoaded reopens it, so further scrolling does not
                // retry by itself; a pull-to-refresh does.
                canLoadMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    public void loadMore() {
        if (canLoadMore) {
            // Cleared before the animation starts, so scroll events that arrive during it cannot
            // start a second request.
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

                            // With no network, the error footer appears after its delay, but the
                            // request below is still sent.
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                showLoadError();
                            }
                        }
                    })
                    .start();

            // If there is no presenter, page is not advanced and canLoadMore stays closed.
            if (presenter != null) {
                loadNextPage();
            }
        }
    }

    public void loadNextPage() {
        // Pre-increment: after page 3 has loaded, the next call requests page 4.
        page++;
        presenter.loadAgents(page);
    }

    @Override
    protected VirtualChannelPresenter createPresenter() {
        return new VirtualChannelPresenter(context);
    }

    @Override
    public void onAgentLoaded(boolean clearOldData, VirtualAgentBean agentBean) {
        // A replacing result such as a refresh shows the empty placeholder when it has zero users;
        // appended pages never touch the placeholder.
        if (clearOldData) {
            if (agentBean.getUsers().size() == 0)
                virtualAgentNone.setVisibility(View.VISIBLE);
            else
                virtualAgentNone.setVisibility(View.GONE);

            adapter.replaceUsers(agentBean.getUsers());
        } else {

            if (agentBean.getUsers().size() > 0) {
                adapter.addUsers(agentBean.getUsers());
                finishLoadMore(true);
            } else {
                finishLoadMore(false);
            }
        }

        virtualTab1Swiperefresh.setRefreshing(false);
        // Reopened after every response but an empty later page, which ends the paging.
        canLoadMore = clearOldData || agentBean.getUsers().size() > 0;
    }

    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Bottom when visible extent plus offset reaches the range: extent 800, offset 1200,
            // range 2000 gives 2000 >= 2000, so true; a list shorter than the view has offset 0
            // and extent equal to range, so it also counts as bottom.
            return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
        } else {
            return false;
        }
    }

    public void setChannel(VirtualBean channel) {
        this.channel = channel;
    }

    @Override
    public void onInviteClick(View view) {
        // Checks for the WeChat package before sharing; otherwise a short toast is shown.
        if (SysUtil.isAppInstalled("com.tencent.mm")) {
            shareToPlatform(SHARE_MEDIA.WEIXIN, presenter.getAgentInviteJson(), shareImageData);
        } else {
            Toastor.showShort("抱歉，您暂未安装该应用！");
        }
    }

    /**
     * Stores the two amounts in the adapter and then reloads from page 1.
     */
    public void updateAdapterSize(float totalIncome, float yesterdayIncome) {
        adapter.setAmounts(totalIncome, yesterdayIncome);
        page = 0;
        loadNextPage();
    }

    private void shareToPlatform(SHARE_MEDIA shareMidea, String content, String url) {
        // Only WEIXIN is handled; any other platform value does nothing. The url argument carries
        // shareImageData.
        switch (shareMidea) {
            case WEIXIN:
                share.shareWebpage(getActivity(), content, "wechat", url);
                break;
        }
    }
}
