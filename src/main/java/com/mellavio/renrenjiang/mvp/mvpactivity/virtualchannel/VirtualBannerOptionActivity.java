/*
 * Lets the user pick a course, column or service to become the click target of one banner in a
 * virtual channel. initData reads the channel, banner and user ids and one mode flag from the
 * starting Intent, sets the titles, attaches that mode's adapter and asks the presenter for page
 * one. The presenter answers through the onBanner...Loaded callbacks, which fill the adapter and
 * drive a sliding footer. Scrolling to the last item while idle requests the next page, guarded by
 * the shared loading flag and pageNumber counter. Tapping an item sends the new target to the
 * presenter, posts a reload event on EventBus and closes the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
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
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerServiceBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualBannerColumnAdapter;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualBannerServiceAdapter;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualBannerTrailerAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnTritualBannerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualBannerPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择虚拟直播间轮播图点击跳转的信息
 */
public class VirtualBannerOptionActivity extends BaseMvpActivity<VirtualBannerPresenter> implements
       OnTritualBannerListener,VirtualBannerTrailerAdapter.RecyclearViewTrailerClick, VirtualBannerColumnAdapter.RecyclearViewColumnClick, VirtualBannerServiceAdapter.RecyclearViewTrailerClick{

    @BindView(R.id.virtual_banner_back)
    ImageView virtualBannerBack;
    @BindView(R.id.virtual_banner_name)
    TextView virtualBannerName;
    @BindView(R.id.virtual_banner_choose_name)
    TextView virtualBannerChooseName;
    @BindView(R.id.virtual_banner_choose_list)
    RecyclerView virtualBannerChooseList;
    @BindView(R.id.virtual_banner_choose)
    LinearLayout virtualBannerChoose;
    @BindView(R.id.virtual_banner_choose_list_loading)
    RelativeLayout virtualBannerChooseListLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.virtual_banner_none)
    RelativeLayout virtualBannerNone;
    @BindView(R.id.virtual_banner_none_text)
    TextView virtualBannerNoneText;


    /**
     * Ids read from the Intent in initData; each is 0 when its extra is absent, and each is passed
     * unchanged to every presenter call.
     */
    private int channelId;
    private int bannerId;
    private int userId;
    private VirtualBannerTrailerAdapter trailerAdapter;
    private VirtualBannerColumnAdapter columnAdapter;
    private VirtualBannerServiceAdapter serviceAdapter;
    /**
     * initData and loadNextPage test these flags in the order trailer, column, service, so the
     * first true flag wins and the others are ignored.
     */
    private boolean trailerMode;
    private boolean columnMode;
    private boolean serviceMode;


    /**
     * Last page requested. Each load*Page method increments it before the request, so the first
     * request asks for page 1. The three modes share it, which holds because one screen runs in
     * one mode.
     */
    private int pageNumber = 0;
    /**
     * True from the start of loadNextPage until finishFooterLoading or showLoadError clears it
     * after its delay; while it is true, further scroll-end events are ignored.
     */
    private boolean loading;

    @Override
    protected VirtualBannerPresenter createPresenter() {
        return new VirtualBannerPresenter(this,this);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        channelId = intent.getIntExtra("channel_id",0);
        bannerId =intent.getIntExtra("banner_id",0);
        userId = intent.getIntExtra("user_id",0);
        trailerMode = intent.getBooleanExtra("trailer",false);
        columnMode = intent.getBooleanExtra("column",false);
        serviceMode = intent.getBooleanExtra("service",false);

        virtualBannerChoose.setVisibility(View.VISIBLE);
        virtualBannerChooseName.setVisibility(View.VISIBLE);
        // The header asks the user to choose a course, column or service as the banner's jump
        // target, and the title names the same choice.
        if (trailerMode){
            virtualBannerChooseName.setText("选择一节课程作为轮播图的跳转地址");
            virtualBannerName.setText("选择课程");
            trailerAdapter = new VirtualBannerTrailerAdapter(this,this);
        }else if (columnMode){
            virtualBannerChooseName.setText("选择一个专栏作为轮播图的跳转地址");
            virtualBannerName.setText("选择专栏");
            columnAdapter = new VirtualBannerColumnAdapter(this,this);
        }else if (serviceMode){
            virtualBannerChooseName.setText("选择一个服务作为轮播图的跳转地址");
            virtualBannerName.setText("选择服务");
            serviceAdapter = new VirtualBannerServiceAdapter(this,this);
        }

        virtualBannerChooseList.setLayoutManager(new LinearLayoutManager(this));
        // This runs on every scroll state change, but isLastItemVisible passes only once scrolling
        // has stopped at the end, and loading blocks further requests until the reply has been
        // handled.
        virtualBannerChooseList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isLastItemVisible(recyclerView)) {
                    loadNextPage();
                }
            }
        });
        // Page 1 is requested directly here rather than through loadNextPage, so loading stays
        // false and the footer stays hidden for the first load. With no mode flag set, no adapter
        // is attached and nothing is requested.
        if (trailerMode){
            virtualBannerChooseList.setAdapter(trailerAdapter);
            loadTrailerPage();
        }else if (columnMode){
            virtualBannerChooseList.setAdapter(columnAdapter);
            loadColumnPage();
        }else if (serviceMode){
            virtualBannerChooseList.setAdapter(serviceAdapter);
            loadServicePage();
        }

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_banner);
    }

    @OnClick({R.id.virtual_banner_back})
    public void onClick(View v) {
        // Only the back button is routed here, through the bound click listener.
        switch (v.getId()) {
            case R.id.virtual_banner_back:
                finish();
                break;
        }
    }

    /**
     * The banner callbacks of OnTritualBannerListener that this screen does not use are left
     * empty.
     */
    @Override
    public void onBannerLoading() {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailed() {

    }

    @Override
    public void onBannersLoaded(VirtualBannersBean bean) {

    }

    @Override
    public void onBannerLecturersLoaded(boolean initLoading, List<VirtualLecturerListBean.UsersBean> bean) {

    }

    @Override
    public void onItemClick(int postion, VirtualBannerTrailerBean.TrailersBean trailersBean) {
        //设置轮播图跳转地址为课程
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("target_type", "Activity")
                .addFormDataPart("target_id",String.valueOf(trailersBean.getId()))
                .addFormDataPart("title",trailersBean.getTitle())
                .build();
        // The presenter receives a form with target_type Activity, the course id and its title.
        // The reLoading event and result 291 follow at once without waiting for the request's
        // outcome, and the screen closes.
        presenter.updateBannerForColumn(channelId,bannerId,body);
        EventBus.getDefault().post("reLoading");
        setResult(291);
        finish();
    }

    @Override
    public void onBannerTrailerLoaded(boolean initLoading, VirtualBannerTrailerBean teacherBean) {
        // initLoading marks the first page. An empty first page swaps the list for the panel
        // saying the lecturer has no courses, while an empty later page only ends paging.
        if (initLoading){
            if (teacherBean.getTrailers().size()>0){
                virtualBannerNone.setVisibility(View.GONE);
                virtualBannerChooseList.setVisibility(View.VISIBLE);
            }else {
                virtualBannerNone.setVisibility(View.VISIBLE);
                virtualBannerNoneText.setText("该讲师暂无课程！");
                virtualBannerChooseList.setVisibility(View.GONE);
            }
        }
        // A non-empty page is appended and keeps paging open; an empty one makes
        // finishFooterLoading show the no-more-data text. For example, a first page of 10 items
        // shows the list, appends all 10 and allows the next scroll-end request.
        if (teacherBean.getTrailers().size()>0){
            trailerAdapter.addTrailers(teacherBean.getTrailers());
            finishFooterLoading(true);
        }else {
            finishFooterLoading(false);
        }
    }

    @Override
    public void onColumnClick(int postion, VirtualBannerColumnBean.ColumnsBean columnsBean) {
        //设置轮播图跳转地址为专栏
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("target_type", "Column")
                .addFormDataPart("target_id",String.valueOf(columnsBean.getId()))
                .addFormDataPart("title",columnsBean.getTitle())
                .build();
        // Same presenter call as for courses, with target_type Column in the body.
        presenter.updateBannerForColumn(channelId,bannerId,body);
        EventBus.getDefault().post("reLoading");
        setResult(291);
        finish();
    }

    @Override
    public void onBannerColumnLoaded(boolean initLoading, VirtualBannerColumnBean columnBean) {
        // Same first-page and paging rules as for courses, using the no-columns message.
        if (initLoading){
            if (columnBean.getColumns().size()>0){
                virtualBannerNone.setVisibility(View.GONE);
                virtualBannerChooseList.setVisibility(View.VISIBLE);
            }else {
                virtualBannerNone.setVisibility(View.VISIBLE);
                virtualBannerNoneText.setText("该讲师暂无专栏！");
                virtualBannerChooseList.setVisibility(View.GONE);
            }
        }
        if (columnBean.getColumns().size()>0){
            columnAdapter.addColumns(columnBean.getColumns());
            finishFooterLoading(true);
        }else {
            finishFooterLoading(false);
        }
    }

    @Override
    public void onItemClick(int postion, VirtualBannerServiceBean.ServicesBean servicesBean) {
        //设置轮播图跳转地址为服务
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("target_type", "Service")
                .addFormDataPart("target_id",String.valueOf(servicesBean.getId()))
                .addFormDataPart("title",servicesBean.getTitle())
                .build();
        // Services reuse the same presenter call, with target_type Service.
        presenter.updateBannerForColumn(channelId,bannerId,body);
        EventBus.getDefault().post("reLoading");
        setResult(291);
        finish();
    }

    @Override
    public void onBannerServiceLoaded(boolean initLoading, VirtualBannerServiceBean serviceBean) {
        // Same first-page and paging rules as for courses, using the no-services message.
        if (initLoading){
            if (serviceBean.getServices().size()>0){
                virtualBannerNone.setVisibility(View.GONE);
                virtualBannerChooseList.setVisibility(View.VISIBLE);
            }else {
                virtualBannerNone.setVisibility(View.VISIBLE);
                virtualBannerNoneText.setText("该讲师暂无服务！");
                virtualBannerChooseList.setVisibility(View.GONE);
            }
        }
        if (serviceBean.getServices().size()>0){
            serviceAdapter.addServices(serviceBean.getServices());
            finishFooterLoading(true);
        }else {
            finishFooterLoading(false);
        }
    }

    /**
     * True only when the view has children, its last visible position is the final adapter
     * position and scrolling has stopped. For 20 items, position 19 visible while idle gives true;
     * position 18, or a fling still settling, gives false. The cast relies on the
     * LinearLayoutManager that initData installs.
     */
    public static boolean isLastItemVisible(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        return visibleItemCount > 0 && lastVisiblePosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE;
    }

    private void loadTrailerPage() {
        // Incremented before the call so the presenter receives the number of the page being
        // requested.
        pageNumber ++;
        presenter.loadTrailers(channelId,userId,pageNumber);
    }

    private void loadColumnPage() {
        pageNumber ++;
        presenter.loadColumns(channelId,userId,pageNumber);
    }

    private void loadServicePage() {
        pageNumber ++;
        presenter.loadServices(channelId,userId,pageNumber);
    }

    /**
     * The loading guard lets overlapping scroll events start at most one request. The footer
     * slides up to translationY 0 over 300 ms and shows the spinner as it starts.
     */
    public void loadNextPage() {
        if (!loading) {
            loading = true;
            virtualBannerChooseListLoading.animate().translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            virtualBannerChooseListLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            // With no network, the error text is queued, and the page request
                            // below is skipped.
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                                showLoadError();
                            }
                        }
                    }).start();
            // The network is checked again here, separately from the check in onAnimationStart,
            // and the modes are tested in the same order as in initData.
            if (presenter != null && SysUtil.hasNetwork(MellavioApplication.getContext())) {
                if (trailerMode){
                    loadTrailerPage();
                }else if (columnMode){
                    loadColumnPage();
                }else if (serviceMode){
                    loadServicePage();
                }
            }
        }
    }

    /**
     * Called from the data callbacks. After 1200 ms it slides the footer down by its own height to
     * hide it, then sets which footer content shows the next time the footer appears.
     */
    private void finishFooterLoading(boolean keepLoading) {
        virtualBannerChooseListLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualBannerChooseListLoading.animate().translationY(virtualBannerChooseListLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                // keepLoading is false when the page was empty, so the no-more-data text replaces
                // the spinner.
                if (!keepLoading) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
                // Cleared only after the delay, so scrolling during the footer animation cannot
                // start another request. After the last page it stays set.
                loading = !keepLoading;
            }
        }, 1200);
    }

    /**
     * After 1000 ms the footer is hidden the same way and loading is cleared, so scrolling to the
     * end again retries. The footer then shows a message asking the user to check the network.
     */
    public void showLoadError() {
        virtualBannerChooseListLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                virtualBannerChooseListLoading.animate().translationY(virtualBannerChooseListLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                loading = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }
}
