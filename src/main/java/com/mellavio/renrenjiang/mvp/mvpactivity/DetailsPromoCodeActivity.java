/*
 * Shows a paged list of promo codes for one coupon and lets the user share the whole coupon or a
 * single code through a bottom popup. initData reads ids and texts from the Intent and asks the
 * presenter for page 1 tagged requestInit. It also starts a thread that fills imageUrl and
 * shareUrl. Scrolling to the end, swiping to refresh and onResume each call loadCoupons with a
 * request tag; showPromoCodeDetailsAt uses that tag to create the adapter, replace its rows or
 * append to them. The share buttons request a share signature, and showItemMenu opens the popup.
 * Each share choice then calls changeCouponStatus, and an "ok" reply in showStatusUpdate reloads
 * page 1. pageIndex, refreshing and loadingMore are shared by all these paths.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CouponBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeSetStatusBean;
import com.mellavio.renrenjiang.mvp.adapter.DetailsPromoCodeAdaptere;
import com.mellavio.renrenjiang.mvp.interfaces.IDetailsPromoCode;
import com.mellavio.renrenjiang.mvp.presenter.DetailsPromoCodePresenter;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DetailsPromoCodeActivity extends BaseMvpActivity<DetailsPromoCodePresenter> implements IDetailsPromoCode, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DetailsPromoCodeAdaptere.DetailsPromoCodeAdapterItemClickLisatener {

    @BindView(R.id.include_promo_code_back)
    ImageView includePromoCodeBack;
    @BindView(R.id.details_promo_code_send)
    Button detailsPromoCodeSend;
    @BindView(R.id.details_promo_code_listview)
    RecyclerView detailsPromoCodeListview;
    @BindView(R.id.details_promo_code_swiperefresh)
    SwipeRefreshLayout detailsPromoCodeSwiperefresh;
    @BindView(R.id.include_create_promo_code_name)
    TextView includeCreatePromoCodeName;
    @BindView(R.id.details_promo_code_loading)
    RelativeLayout detailsPromoCodeLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;

    /**
     * 请求优惠码列表
     */
    private final int requestInit = 1001;
    /**
     * The adapter is created by the first page response of any request kind and reused after that.
     * showPromoCodeDetails dereferences it without a check, so it must exist before that call.
     */
    private DetailsPromoCodeAdaptere adapter;
    /**
     * requestInit, requestRefresh and requestLoadMore tag each loadCoupons call and serve as case
     * labels in showPromoCodeDetailsAt. They must stay final with literal initializers, and their
     * values must differ.
     */
    private final int requestRefresh = 1002;
    private final int requestLoadMore = 1003;
    /**
     * couponId, activityId and columnId come from Intent extras and default to 0 when an extra is
     * absent.
     */
    private int couponId;
    private int activityId;
    private int columnId;

    /**
     * Pages are numbered from 1. Refresh, onResume and a successful status update reset this to 1.
     * loadNextPage pre-increments it, so after page 1 the first scroll to the end requests page 2.
     */
    private int pageIndex = 1;
    /**
     * This flag keeps repeated swipes from sending overlapping refreshes. It is cleared only when
     * a requestRefresh response arrives while the adapter already exists.
     */
    private boolean refreshing = false;
    /**
     * loadNextPage sets this flag. It is cleared only inside the delayed runnables of setLoading
     * and showLoadError, so no further page can load until one of them runs.
     */
    private boolean loadingMore;

    /**
     * onNewIntent adds a category only when this is non-empty, and it starts empty.
     */
    private String category = "";

    private String shareDescription;//分享到微信朋友圈的分享内容
    /**
     * This field is volatile because the background thread in initData writes it and the UI thread
     * reads it when sharing. A share made before that thread finishes passes null.
     */
    private volatile String shareUrl;//分享链接

    private Tencent tencent;
    private Bundle shareParams;
    private TencentUIListener tencentListener;

    /**
     * This is written by the same background thread as shareUrl and is read by the share handlers.
     * Until the thread finishes it is null.
     */
    private volatile String imageUrl;//分享的图片
    /**
     * The list view is stored here before every signature request. showItemMenu then uses it as
     * the anchor for the popup.
     */
    private View shareView;//分享弹窗需要的View
    private String sourceType;//来源
    private String couponTitle;
    /**
     * The share text reads this bean's exemption scale and amount, so it must be non-null whenever
     * a share option is chosen.
     */
    private CouponBean.CouponBean1 couponBean;
    private boolean sharing = false;
    private String background;
    private WXAndWeiboShare wxAndWeiboShare;

    @Override
    protected void initData() {
        wxAndWeiboShare = new WXAndWeiboShare();
        Intent intent = getIntent();
        // Missing integer extras fall back to 0, which is then sent as the coupon id in every
        // loadCoupons call.
        couponId = intent.getIntExtra("coupon_id", 0);
        couponBean = (CouponBean.CouponBean1) intent.getSerializableExtra("couponBean");
        activityId = intent.getIntExtra("activity_id",0);

        // The extra is read under the key "backgroud", so callers must put it under that exact
        // spelling.
        background = intent.getStringExtra("backgroud");
        columnId = intent.getIntExtra("column_id", 0);
        sourceType = intent.getStringExtra("fromType");
        couponTitle = intent.getStringExtra("title");
        shareDescription = intent.getStringExtra("description");
        presenter.loadCoupons(couponId, pageIndex, requestInit);
        presenter.setSource(sourceType);
        // The two URLs are computed off the main thread. Nothing waits for this thread, so every
        // share path must accept null values until it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                imageUrl = HttpUtils.uploadAvatarImage(background);
                shareUrl = HttpUtils.activityShareUrl(activityId);

            }
        }).start();


        // On each scroll-state change, the next page loads once the last row is visible and the
        // list is idle. The loadingMore flag in loadNextPage drops repeat triggers while a page is
        // still loading.
        detailsPromoCodeListview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isLastItemVisible(recyclerView)) {
                    loadNextPage();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_details_promo_code);
        // tencentListener is created once here, so onActivityResult and shareToQq hand the same
        // listener to the Tencent SDK.
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentListener = new TencentUIListener();
        detailsPromoCodeSend.setOnClickListener(this);
        includePromoCodeBack.setOnClickListener(this);
        includeCreatePromoCodeName.setText("优惠码详情");
        detailsPromoCodeSwiperefresh.setColorSchemeColors(Color.RED);
        detailsPromoCodeSwiperefresh.setOnRefreshListener(this);
        // isLastItemVisible casts the layout manager to LinearLayoutManager, so the list must keep
        // a linear one.
        detailsPromoCodeListview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享的回调
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, tencentListener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button shares the whole coupon. It uses share type 2 and a "coupon_id=" query,
            // while onSendClick shares a single code with type 1.
            case R.id.details_promo_code_send://分享给朋友
                shareView = detailsPromoCodeListview;
                // A sourceType of "activity" selects activityId, and any other value selects
                // columnId. A null sourceType makes equals throw here.
                if (sourceType.equals("activity")) {
                    presenter.loadShareSignature(activityId, "activity", "coupon_id=" + couponId, couponId, v, 2);
                } else {
                    presenter.loadShareSignature(columnId, "column", "coupon_id=" + couponId, couponId, v, 2);
                }
                break;
            case R.id.include_promo_code_back://返回
                this.finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(category)) {
            intent.addCategory("com.mellavio.renrenjiang." + category);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe made while a refresh is still pending is ignored, and the spinner stays on until
        // the refresh response resets it.
        if (!refreshing) {
            refreshing = true;
            pageIndex = 1;
            presenter.loadCoupons(couponId, pageIndex, requestRefresh);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1 tagged as a refresh. The response replaces the adapter's
        // rows, or creates the adapter if none exists yet.
        pageIndex = 1;
        presenter.loadCoupons(couponId, pageIndex, requestRefresh);
    }

    @Override
    protected DetailsPromoCodePresenter createPresenter() {
        return new DetailsPromoCodePresenter(this);
    }

    @Override
    public void showItemMenu(View v, int couponId, int couponCodeId, String status) {
        // The arguments map by position: couponId becomes itemType, couponCodeId becomes itemId,
        // and status becomes couponCode, which is the text shared and copied.
        showSharePopup(shareView,couponId, couponCodeId, status);
    }

    /**
     * 分享弹框
     */
    private void showSharePopup(View v, final int itemType,  final int itemId, final String couponCode) {
        // Each option first checks that a package is installed and, if not, dismisses the popup
        // and stops. It then shares and calls changeCouponStatus. When itemType is 1 the status
        // call uses status 1 with itemId; for any other itemType it uses status 2 with this
        // screen's couponId.
        ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(getWindow());
        final ShareBottomPopUpWindow popup = builder.create();
        popup.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View item) {
                switch (item.getId()) {
                    case R.id.ll_share_qq:
                        if (!SysUtil.isAppInstalled("com.tencent.mm")) {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                            popup.dismiss();
                            return;
                        }

                        String shareSource;
                        if (sourceType.equals("activity")) {
                            shareSource = "课程";
                        } else {
                            shareSource = "专栏";
                        }
                        // Text choice: a percentage when exemption_scale parses above 0, else an
                        // amount in yuan, else generic text. Example: scale "0.15" gives 15%,
                        // rounded to the nearest whole percent after multiplying by 100. Amount "20"
                        // prints as "20.0元" because a double is concatenated. couponBean must be
                        // non-null. A non-numeric scale or amount throws NumberFormatException.
                        String des = "";
                        if (!TextUtils.isEmpty(couponBean.getExemption_scale())) {
                            if(Double.parseDouble(couponBean.getExemption_scale())>0){
                                double preferentialDegree = Float.parseFloat(couponBean.getExemption_scale());
                                int preferentialdegreeInt = (int) Math.round(preferentialDegree * 100.0);
                                des = "您有一张优惠"+preferentialdegreeInt+"%的"+ shareSource + "优惠券尚未领取,点击领取...";
                            }else if (!TextUtils.isEmpty(couponBean.getAmount())) {
                                double preferentialMoney = Double.parseDouble(couponBean.getAmount());
                                des = "您有一张优惠" + preferentialMoney + "元的" + shareSource + "优惠券尚未领取,点击领取...";
                            } else {
                                des = "您有一张优惠" + "券尚未领取,点击领取...";
                            }
                        }else if (!TextUtils.isEmpty(couponBean.getAmount())) {
                            double preferentialMoney = Double.parseDouble(couponBean.getAmount());
                            des = "您有一张优惠" + preferentialMoney + "元的" + shareSource + "优惠券尚未领取,点击领取...";
                        } else {
                            des = "您有一张优惠" + "券尚未领取,点击领取...";
                        }
                        String shareTitle = "人人讲优惠券-" + couponTitle;
                        // For QQ the couponCode argument is used as the target URL, and imageUrl
                        // may still be null if the background thread has not finished.
                        shareToQq(shareTitle, des, couponCode, imageUrl);
                        if(itemType==1){
                            presenter.changeCouponStatus(1, itemId);
                        }else{
                            presenter.changeCouponStatus(2, couponId);
                        }
                        popup.dismiss();

                        break;

                    case R.id.ll_share_weibo:
                        if (!SysUtil.isAppInstalled("com.sina.weibo")) {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                            popup.dismiss();
                            return;
                        }

                        // When itemType is 1, the course variant of the presenter's share builder
                        // is used. The result overwrites shareDescription, replacing the text read
                        // from the Intent.
                        if(itemType==1){
                            shareDescription = presenter.buildCouponShareJsonFromCourse(couponBean.getExemption_scale(), couponBean.getAmount(), couponTitle, couponCode);
                        }else{
                            shareDescription = presenter.buildCouponShareJson(couponBean.getExemption_scale(), couponBean.getAmount(), couponTitle, couponCode);
                        }

                        // If the built description is empty, shareByMedia fetches the content from
                        // shareUrl before sharing.
                        shareByMedia(SHARE_MEDIA.SINA, shareDescription, imageUrl, shareUrl);

                        if(itemType==1){
                            presenter.changeCouponStatus(1, itemId);
                        }else{
                            presenter.changeCouponStatus(2, couponId);
                        }
                        popup.dismiss();


                        break;
                    case R.id.ll_share_wechat:
                        if (!SysUtil.isAppInstalled("com.tencent.mm")) {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                            popup.dismiss();
                            return;
                        }
                        if(itemType==1){
                            shareDescription = presenter.buildCouponShareJsonFromCourse(couponBean.getExemption_scale(), couponBean.getAmount(), couponTitle, couponCode);
                        }else{
                            shareDescription = presenter.buildCouponShareJson(couponBean.getExemption_scale(), couponBean.getAmount(), couponTitle, couponCode);
                        }
                        shareByMedia(SHARE_MEDIA.WEIXIN, shareDescription, imageUrl, shareUrl);

                        if(itemType==1){
                            presenter.changeCouponStatus(1, itemId);
                        }else{
                            presenter.changeCouponStatus(2, couponId);
                        }

                        popup.dismiss();

                        break;

                    case R.id.ll_share_group:
                        if (!SysUtil.isAppInstalled("com.tencent.mm")) {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                            popup.dismiss();
                            return;
                        }
                        if(itemType==1){
                            shareDescription = presenter.buildCouponShareJsonFromCourse(couponBean.getExemption_scale(), couponBean.getAmount(), couponTitle, couponCode);
                        }else{
                            shareDescription = presenter.buildCouponShareJson(couponBean.getExemption_scale(), couponBean.getAmount(), couponTitle, couponCode);
                        }

                        shareByMedia(SHARE_MEDIA.WEIXIN_CIRCLE, shareDescription, imageUrl, shareUrl);

                        if(itemType==1){
                            presenter.changeCouponStatus(1, itemId);
                        }else{
                            presenter.changeCouponStatus(2, couponId);
                        }
                        popup.dismiss();

                        break;
                    case R.id.ll_copy_address:
                        // The coupon status changes only when the copy succeeds, but the popup is
                        // dismissed in both cases.
                        if (SysUtil.copyToClipboard(couponCode)) {
                            Toastor.showShort("链接复制成功");
                            if(itemType==1){
                                presenter.changeCouponStatus(1, itemId);
                            }else{
                                presenter.changeCouponStatus(2, couponId);
                            }


                        } else {
                            Toastor.showShort("链接复制失败，请重试！");
                        }
                        popup.dismiss();
                        break;
                }

            }
        });
        // The popup opens anchored to the view passed in, which is the list when called from
        // showItemMenu.
        popup.show(v);
    }



    /**
     * 判断列表是否已滑动到最后一项并停止滚动
     */
    public static boolean isLastItemVisible(RecyclerView recyclerView) {
        // The result is true only when at least one child is laid out, the last adapter position
        // is visible and the list is idle. For example, with 20 items, a last visible position of
        // 19 and an idle state it returns true. An empty list has no children, so it returns
        // false.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int scollState = recyclerView.getScrollState();
        if (childCount > 0 && lastVisiblePosition == itemCount - 1 && scollState == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // The loading bar slides in to translationY 0. If there is no network when the animation
        // starts, showLoadError schedules the bar to slide out again. The request is sent either
        // way, and pageIndex has already advanced even if that page fails.
        if (!loadingMore) {
            loadingMore = true;
            detailsPromoCodeLoading.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    detailsPromoCodeLoading.setVisibility(View.VISIBLE);
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                    if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                        showLoadError();
                    }
                }
            }).start();
            if (presenter != null) {
                presenter.loadCoupons(couponId, ++pageIndex, requestLoadMore);
            }
        }
    }

    @Override
    public void showPromoCodeDetailsAt(DetailsPromoCodeBean bean, int request) {
        // requestInit always builds a fresh adapter. For a refresh or load-more response that
        // arrives while no adapter exists, the method builds one from that page and returns before
        // the refreshing flag and spinner are reset.
        switch (request) {
            case requestInit:
                adapter = new DetailsPromoCodeAdaptere(DetailsPromoCodeActivity.this, bean.getCoupon_codes(), this);
                detailsPromoCodeListview.setAdapter(adapter);
                break;
            case requestRefresh:
                if (adapter == null) {
                    adapter = new DetailsPromoCodeAdaptere(DetailsPromoCodeActivity.this, bean.getCoupon_codes(), this);
                    detailsPromoCodeListview.setAdapter(adapter);
                    return;
                }
                refreshing = false;
                detailsPromoCodeSwiperefresh.setRefreshing(refreshing);
                // A refresh that returns no codes, or a null list, keeps the old rows on screen
                // instead of clearing them.
                if (bean.getCoupon_codes() == null || bean.getCoupon_codes().size() <= 0) {
                    return;
                }
                adapter.setPromoCodes(bean.getCoupon_codes());
                break;
            case requestLoadMore:
                if (adapter == null) {
                    adapter = new DetailsPromoCodeAdaptere(DetailsPromoCodeActivity.this, bean.getCoupon_codes(), this);
                    detailsPromoCodeListview.setAdapter(adapter);
                    return;
                }
                // An empty or null next page appends nothing. The footer state is set separately
                // by setLoading.
                if (bean.getCoupon_codes() == null || bean.getCoupon_codes().size() <= 0) {
                    return;
                }
                adapter.addPromoCodes(bean.getCoupon_codes());
                break;
        }
    }

    /**
     * 加载数据的动画
     */
    @Override
    public void setLoading(final boolean noMoreData) {
        // After a 1200 ms delay the bar slides down by its own height and loadingMore is cleared,
        // so the next scroll to the end can load again. The footer then shows either the "no more
        // data" text or the loading row, depending on noMoreData.
        detailsPromoCodeLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                detailsPromoCodeLoading.animate().translationY(detailsPromoCodeLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                loadingMore = false;
                if (noMoreData) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
            }
        }, 1200L);
    }

    /**
     * 请求出错提示动画
     */
    public void showLoadError() {
        // After a 1000 ms delay the bar slides out the same way as in setLoading, loadingMore is
        // cleared and the footer shows the network error text.
        detailsPromoCodeLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                detailsPromoCodeLoading.animate().translationY(detailsPromoCodeLoading.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
                loadingMore = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000L);
    }

    @Override
    public void showPromoCodeDetails(DetailsPromoCodeBean bean) {
        // This appends to an existing adapter and throws if no page response has created one yet.
        adapter.addPromoCodes(bean.getCoupon_codes());
    }

    @Override
    public void showStatusUpdate(DetailsPromoCodeSetStatusBean bean) {
        // getResult must be non-null. An "ok" reply reloads page 1 as a refresh, so the list shows
        // the updated statuses; any other value shows the failure toast.
        if (bean.getResult().equals("ok")) {
            pageIndex = 1;
            presenter.loadCoupons(couponId, pageIndex, requestRefresh);
        } else {
            Toastor.showShort("分享失败");
        }
    }

    /**
     * 分享到qq
     *
     * @param title      分享标题
     * @param summary    分享内容
     * @param targetUrl  点击跳转的地址
     * @param imageUrl   分享图片
     */
    private void shareToQq(String title, String summary, String targetUrl, String imageUrl) {
        //分享到QQ
        shareParams = new Bundle();
        // shareParams is a field rebuilt on each call, and the posted runnable reads it only when
        // it runs. A second call made before then replaces the params for both shares.
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", title);//标题
        shareParams.putString("summary", summary);//摘要
        shareParams.putString("targetUrl", targetUrl); //内容地址
        shareParams.putString("imageUrl", imageUrl);//网络缩略图
        shareParams.putString("appName", "人人讲");
        //QQ分享要在主线程做
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Results come back to tencentListener, directly or through onActivityResult, and
                // all of its callbacks are empty.
                tencent.shareToQQ(DetailsPromoCodeActivity.this, shareParams, tencentListener);
            }
        });
    }


    /**
     * 分享到微信和新浪，分享内容为空时先获取分享内容
     */
    protected void shareByMedia(final SHARE_MEDIA media, final String content, final String imageUrl, final String shareUrl) {
        // A non-empty content string is shared through WXAndWeiboShare with a channel name for the
        // chosen media. An empty one is fetched from shareUrl and passed back into this method.
        // The retry cannot repeat, because fetchShareContent only calls back with a non-empty
        // body. Any other media value does nothing.
        if (!TextUtils.isEmpty(content)) {
            switch (media) {
                case WEIXIN://微信好友
                    wxAndWeiboShare.shareWebpage(this, content, "wechat", imageUrl);
                    break;
                case WEIXIN_CIRCLE://微信朋友圈
                    wxAndWeiboShare.shareWebpage(this, content, "group", imageUrl);
                    break;
                case SINA:
                    wxAndWeiboShare.shareWebpage(this, content, "weibo", imageUrl);
                    break;
            }
        } else {
            fetchShareContent(new Executable<String>() {
                @Override
                public void execute(String content) {
                    shareByMedia(media, content, imageUrl, shareUrl);
                }
            }, shareUrl);
        }
    }

    /**
     * 获取分享内容
     */
    protected void fetchShareContent(final Executable<String> callback, String url) {
        // An empty url sends no request and never calls the callback, so a share with empty
        // content and no shareUrl does nothing. A failed request or empty body is only logged.
        if (!TextUtils.isEmpty(url)) {
            HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
                @Override
                public void onFailure(String result) {
                    LogUtil.logDebugMessage("获取分享内容失败...");
                }

                @Override
                public void onSuccess(String resultJson) {
                    LogUtil.logDebugWithPrefix("share resultJson" + resultJson);

                    if (!TextUtils.isEmpty(resultJson)) {
                        if (callback != null) {
                            callback.execute(resultJson);
                        }
                    } else {
                        LogUtil.logDebugMessage("获取分享内容失败...");
                    }


                }
            });
        }

    }

    @Override
    public void onSendClick(int couponCodeId,View view) {
        // This shares one code with type 1 and a "coupon_code_id=" query. The activity-or-column
        // choice follows the same sourceType rule as onClick.
        shareView = detailsPromoCodeListview;

        if (sourceType.equals("activity")) {
            presenter.loadShareSignature(activityId, "activity", "coupon_code_id=" + couponCodeId, couponCodeId, view, 1);
        } else {
            presenter.loadShareSignature(columnId, "column", "coupon_code_id=" + couponCodeId, couponCodeId, view, 1);
        }
    }

    /**
     * 实现IUiListener接口
     */
    private class TencentUIListener implements IUiListener {

        /**
         * All three callbacks are empty, so a QQ share that completes, fails or is cancelled
         * changes nothing on this screen.
         */
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

}
