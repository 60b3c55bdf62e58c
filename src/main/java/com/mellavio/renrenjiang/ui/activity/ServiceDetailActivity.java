/*
 * Shows one service's price, title, time, place, description, notice, owner name, avatar and
 * background, and lets the user buy it, share it or leave. initViews sets the layout, binds views
 * and registers for EventBus events. initData then fills the views either from a ServiceBean
 * passed in the intent or, when only a positive service id is given, from an asynchronous GET
 * whose JSON result is parsed into serviceBean and shown by populateViews. serviceBean is the
 * shared state: the buy and share handlers read it and do nothing useful while it is null.
 * initShareJson turns it into the shareJson string used by the share paths. A String event
 * containing "PaySuccess" closes the screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceDetailActivity extends BaseShareActivity {
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_service_detail_background)
    SimpleDraweeView ivServiceDetailBackground;
    @BindView(R.id.iv_service_detail_profile)
    NetworkImageView ivServiceDetailProfile;
    @BindView(R.id.tv_service_detail_price)
    TextView tvServiceDetailPrice;
    @BindView(R.id.tv_service_detail_title)
    TextView tvServiceDetailTitle;
    @BindView(R.id.tv_service_detail_time)
    TextView tvServiceDetailTime;
    @BindView(R.id.tv_service_detail_place)
    TextView tvServiceDetailPlace;
    @BindView(R.id.tv_service_detail_detail)
    TextView tvServiceDetailDetail;
    @BindView(R.id.tv_service_detail_attention)
    TextView tvServiceDetailAttention;
    @BindView(R.id.tv_service_detail_name)
    TextView tvServiceDetailName;
    @BindView(R.id.tv_service_detail_buy)
    TextView tvServiceDetailBuy;
    @BindView(R.id.rl_service_detail_goto)
    RelativeLayout rlServiceDetailGoto;

    /**
     * Either read from the intent or parsed from the network response; stays null until one of
     * those succeeds.
     */
    private ServiceBean serviceBean;
    /**
     * Built by initShareJson from serviceBean and passed to share() in the three threaded share
     * paths.
     */
    private String shareJson;
    private Tencent tencent;
    private TencentUIListener tencentListener;
    private Bundle shareParams;
    @BindView(R.id.tv_service_detail_unit)
    TextView tvUnit;
    /**
     * Read from the intent with a default of 0 and passed unchanged to both purchase paths in
     * onClick.
     */
    private int relatedActivityId = 0;

    @Override
    protected void initData() {
        super.initData();
        // When this extra is present the screen is filled at once and no request is made.
        serviceBean = (ServiceBean) getIntent().getSerializableExtra("intent_2service_detail");
        relatedActivityId = getIntent().getIntExtra("related_activity_id", 0);
        tvTitleName.setText("服务详情");
        ivTitleShare.setVisibility(View.VISIBLE);

        try {
            if (serviceBean != null) {
                initShareJson();
                if(!TextUtils.isEmpty(serviceBean.getUnit())){
                    tvUnit.setVisibility(View.VISIBLE);
                    // append rather than setText keeps any text the layout already gives tvUnit,
                    // and the unit follows it; the view is only made visible when a unit exists.
                    tvUnit.append(serviceBean.getUnit());
                }
                // The price is prefixed with a currency sign, so a price of 99 shows as ￥99.
                tvServiceDetailPrice.setText("￥" + serviceBean.getPrice());
                tvServiceDetailDetail.setText(serviceBean.getDescription());
                tvServiceDetailName.setText(serviceBean.getNickname());
                tvServiceDetailTitle.setText(serviceBean.getTitle());
                // Place and time are appended to the label text already in these views rather than
                // replacing it.
                tvServiceDetailPlace.append(serviceBean.getPlace());
                tvServiceDetailAttention.setText(serviceBean.getNotice());
                tvServiceDetailTime.append(serviceBean.getTime_at());
                if (serviceBean.getBackground() != null) {
                    ivServiceDetailBackground.setImageURI(Uri.parse(serviceBean.getBackground()));
                }

                // The default image shows while the avatar loads, and the error image shows if the
                // load fails.
                ivServiceDetailProfile.setDefaultImageResId(R.drawable.ic_network_image_white);
                ivServiceDetailProfile.setErrorImageResId(R.drawable.profile_for_network_image);
                ivServiceDetailProfile.setImageUrl(serviceBean.getAvatar(), ImageCacheManager.getInstance().getImageLoader());
            } else {
                // Without a bean, a positive serviceID extra triggers a load; a missing or
                // non-positive id (the default is 0) leaves the views as the layout defines them.
                int serviceId = getIntent().getIntExtra("serviceID", 0);
                if (serviceId > 0) {
                    loadService(serviceId);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载服务详情
     *
     * @param id 服务id，即serviceId
     */
    public void loadService(final int id) {
        // Sends an asynchronous GET for the service; the result fills the screen later through
        // populateViews, and a failure leaves the screen unchanged.
        HttpUtils.enqueueStringGet(HttpUtils.servicesByIdUrl(id), new RequestCallbackable<String>() {

            @Override
            public void onSuccess(String result) {
                // A null body is ignored; otherwise Gson maps the JSON fields onto ServiceBean and
                // the bean replaces any earlier value.
                if (result != null) {

                    Gson gson = new Gson();
                    serviceBean = gson.fromJson(result, ServiceBean.class);
                    populateViews();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        }, new String[0]);
    }

    /**
     * Repeats initData's filling logic for a bean that arrived from the network, but checks place
     * and time for null before appending them.
     */
    public void populateViews() {
        if (serviceBean != null) {
            initShareJson();
            if (!TextUtils.isEmpty(serviceBean.getUnit())) {
                tvUnit.setVisibility(View.VISIBLE);
                tvUnit.append(serviceBean.getUnit());
            }
            tvServiceDetailPrice.setText("￥" + serviceBean.getPrice());
            tvServiceDetailDetail.setText(serviceBean.getDescription());
            tvServiceDetailName.setText(serviceBean.getNickname());
            tvServiceDetailTitle.setText(serviceBean.getTitle());
            if (serviceBean.getPlace() != null) {
                tvServiceDetailPlace.append(serviceBean.getPlace());
            }
            tvServiceDetailAttention.setText(serviceBean.getNotice());
            if (serviceBean.getTime_at() != null) {
                tvServiceDetailTime.append(serviceBean.getTime_at());
            }
            if (serviceBean.getBackground() != null) {
                ivServiceDetailBackground.setImageURI(Uri.parse(serviceBean.getBackground()));
            }
            ivServiceDetailProfile.setDefaultImageResId(R.drawable.ic_network_image_white);
            ivServiceDetailProfile.setErrorImageResId(R.drawable.profile_for_network_image);
            ivServiceDetailProfile.setImageUrl(serviceBean.getAvatar(), ImageCacheManager.getInstance().getImageLoader());
        }
    }

    @Override
    protected void initViews() {
        // Set before super.initViews so the base class sees the setting during its own setup.
        setCustomStatusBarEnabled(false);
        super.initViews();
        // The content view must be set before ButterKnife.bind, because bind finds the views
        // inside it; tvTitleName can only be used after bind.
        setContentView(R.layout.activity_service_detail);
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentListener = new TencentUIListener();
        ButterKnife.bind(this);
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
        // Registration here is paired with the unregister call in releaseResources.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus, so finish() is called
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentEvent(String result) {
        // Only a message containing PaySuccess closes the screen; any other String is ignored.
        if (result.contains("PaySuccess")) {
            finish();
        }
    }

    @Override
    protected void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onShareCleanup() {

    }

    /**
     * 生成分享的json字符串，包含三种分享方式的明细
     */
    @Override
    protected void initShareJson() {
        // Writes three entries, keyed wechat, group and weibo, that all hold the same title,
        // description and share URL; title and description go through jsonText so their quotes and
        // backslashes do not break the string.
        if (serviceBean != null) {
            shareJson = "{\"wechat\":{\"title\":\"" + jsonText(serviceBean.getTitle()) + "\",\"description\":\""
                    + jsonText(serviceBean.getDescription()) + "\",\"url\":\"" + serviceBean.getShare_url() + "\"},"
                    + "\"group\":{\"title\":\"" + jsonText(serviceBean.getTitle()) + "\",\"description\":\""
                    + jsonText(serviceBean.getDescription()) + "\",\"url\":\"" + serviceBean.getShare_url() + "\"},"
                    + "\"weibo\":{\"title\":\"" + jsonText(serviceBean.getTitle()) + "\",\"description\":\""
                    + jsonText(serviceBean.getDescription()) + "\",\"url\":\"" + serviceBean.getShare_url() + "\"}}";
        }
    }

    /**
     * Escapes one value for use inside a JSON string literal: Gson writes it as a quoted JSON
     * string and the first and last characters, the quotes, are cut off. For the input a"b, Gson
     * gives "a\"b" and the result is a\"b. A null input becomes the text null through
     * String.valueOf.
     */
    private static String jsonText(String s) {
        String quoted = new Gson().toJson(String.valueOf(s));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with one of the three listed result codes is passed to the
        // Tencent SDK; every other result is left to the superclass call above.
        int tencentId = 10100;
        if (requestCode == tencentId && (resultCode == 10103 ||
                resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, tencentListener);
        }
    }

    @Override
    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.rl_service_detail_goto, R.id.tv_service_detail_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_service_detail_goto:
                finish();
                break;
            // Buying is refused, with a toast, when the service belongs to the logged-in user.
            case R.id.tv_service_detail_buy:

                try {
                    if (serviceBean != null) {
                        if (serviceBean.getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                            Toastor.showShort("不能购买自己的服务哦!");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (serviceBean == null) {
                    break;
                }
                // Services with mode 2 open a purchase options dialog; every other mode goes
                // straight to the payment confirmation screen, with the bean and relatedActivityId
                // in the intent.
                if(serviceBean.getService_mode() == 2){
                    DialogUtil.showCommodityPurchaseOptionsDialog(this, null,
                            0, serviceBean.getId(), false, relatedActivityId);
                } else {
                    Intent confirmIntent = new Intent(this, ConfirmPaymentActivity.class);
                    confirmIntent.putExtra("intent_2payconfirm_paytype", "service");
                    confirmIntent.putExtra("serviceBean", serviceBean);
                    confirmIntent.putExtra("related_activity_id", relatedActivityId);
                    // FLAG_ACTIVITY_SINGLE_TOP reuses an instance of the confirmation screen that
                    // is already on top of the stack instead of stacking a second one.
                    confirmIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(confirmIntent);
                }

                break;
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                showSharePopup(v);
                break;
            // The share cases below are not in the @OnClick list; each one closes the popup even
            // when serviceBean is null or the target app is not installed.
            case R.id.ll_share_weibo:
                if (serviceBean == null) {
                    dismissSharePopup();
                    break;
                }
                // The background image is uploaded on a separate thread, because
                // HttpUtils.uploadAvatarImage runs synchronously and its returned path is then
                // handed to share().
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    CustomThreadFactory factory = new CustomThreadFactory(ServiceDetailActivity.class
                            .getSimpleName());
                    Thread thread = factory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            String imgPath = HttpUtils.uploadAvatarImage(serviceBean.getBackground());
                            share(SHARE_MEDIA.SINA, shareJson, imgPath, null);
                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                // The popup is dismissed at once, while the upload thread is still running.
                dismissSharePopup();
                break;
            case R.id.ll_share_wechat:
                if (serviceBean == null) {
                    dismissSharePopup();
                    break;
                }
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    CustomThreadFactory factory = new CustomThreadFactory(ServiceDetailActivity.class
                            .getSimpleName());
                    Thread thread = factory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            String imgPath = HttpUtils.uploadAvatarImage(serviceBean.getBackground());
                            share(SHARE_MEDIA.WEIXIN, shareJson, imgPath, null);
                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_share_group:
                if (serviceBean == null) {
                    dismissSharePopup();
                    break;
                }
                // Shares to WEIXIN_CIRCLE and is gated on the same installed package as the wechat
                // case.
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    CustomThreadFactory factory = new CustomThreadFactory(ServiceDetailActivity.class
                            .getSimpleName());
                    Thread thread = factory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            String imgPath = HttpUtils.uploadAvatarImage(serviceBean.getBackground());
                            share(SHARE_MEDIA.WEIXIN_CIRCLE, shareJson, imgPath, null);
                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_share_qq:
                if (serviceBean == null) {
                    dismissSharePopup();
                    break;
                }
                if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                    // Nothing is uploaded on this path; the background URL is passed to shareToQq
                    // as it is.
                    shareToQq(serviceBean.getTitle(), serviceBean.getDescription(), serviceBean.getShare_url(),
                            serviceBean.getBackground());
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_copy_address:
                if (serviceBean == null) {
                    dismissSharePopup();
                    break;
                }
                // copyToClipboard returns whether the copy succeeded, and the toast reports that
                // result.
                boolean b = SysUtil.copyToClipboard(serviceBean.getShare_url());
                if (b) {
                    Toastor.showShort("分享链接复制成功");
                } else {
                    Toastor.showShort("分享链接复制失败，请重试！");
                }
                dismissSharePopup();
        }
    }

    /**
     * 第三方应用分享到QQ
     *
     * @param title    分享标题
     * @param summary  分享内容
     * @param url      分享链接
     * @param imageUrl 分享图片链接
     */
    private void shareToQq(String title, String summary, String url, String imageUrl) {
        // 分享的内容
        shareParams = new Bundle();
        // Builds the Tencent share Bundle; the share itself is posted to the SDK's main-thread
        // handler, so this method can be called from any thread.
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", title);
        shareParams.putString("summary", summary);
        // 这条分享消息被好友点击后的跳转URL。
        shareParams.putString("targetUrl", url);
        // 分享的图片URL
        shareParams.putString("imageUrl", imageUrl);
        // The app name is shown in the shared message.
        shareParams.putString("appName", "人人讲");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(ServiceDetailActivity.this, shareParams, tencentListener);
            }
        });
    }

    /**
     * All three callbacks are empty, so the outcome of a share (complete, error or cancel) is not
     * acted on.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

    }
}
