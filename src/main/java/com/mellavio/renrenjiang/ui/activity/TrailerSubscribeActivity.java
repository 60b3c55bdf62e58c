/*
 * Shows one scheduled live activity and lets a viewer reserve, pay for, watch or share it, or lets
 * its creator edit, start or replay it. initData reads the activity bean passed in the intent,
 * starts saving a share image and records whether the user owns it. onResume then fetches fresh
 * activity data and the user's membership when the ids are known, and fetchActivityInfo replaces
 * videoBean and calls updateViews to redraw. updateViews picks the action button label from
 * ownership, reservation state, start time and status, and onClick branches on that label or state
 * to open editing, recording, playback, a password dialog, reservation or payment. A successful
 * payment result sets hasReserved so the next onResume skips refetching, and onPause clears it
 * again.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.orhanobut.logger.Logger;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.mellavio.renrenjiang.utils.ToastUtil;
public class TrailerSubscribeActivity extends BaseShareActivity implements View.OnClickListener, IWeiboHandler.Response {
    private NetworkImageView liverTrailerBackground;
    private NetworkImageView liverTrailerProfile;
    private ImageView backButton;
    private ImageView tipTrailerSubscribe;
    private TextView trailerPrice;
    private TextView titleText;
    private TextView liverDescriptionText;
    private TextView subscribeDescriptionText;
    private TextView benefitTipText;
    private RelativeLayout payForTrailerLayout;
    private RelativeLayout subscribeContentLayout;
    private TextView liveBeginText;
    private TextView trailerStartTimeText;
    private TextView trailerStartDateText;
    private TextView applyForButton;
    private TextView preSubscribeCountText;
    private TextView preSubscribeCountDescriptionText;
    private LinearLayout liveBeginTimeLayout;
    private CountdownView countdownView;

    private ImageView wechatShareButton;
    private ImageView wechatGroupShareButton;
    private ImageView weiboShareButton;
    /**
     * True when the activity creator's id matches the logged-in user's id; it switches updateViews
     * and onClick between the host branch and the viewer branch.
     */
    private boolean isOwner = false;
    /**
     * Set only by a successful payment result and cleared in onPause; while true, onResume returns
     * before either fetch, so the locally bumped count and label are not replaced by an immediate
     * reload.
     */
    private boolean hasReserved = false;

    VideoItemBean videoBean;
    MemberBean memberBean;
    /**
     * Filled from each fetched activity; it stays -1 until a fetch completes, and until then a
     * reserved viewer's watch click does nothing.
     */
    int videoId = -1;
    /**
     * Both ids stay -1 until initData copies them from the intent's bean, and onResume fetches
     * only for ids that are set.
     */
    private int activityId = -1;
    private int userId = -1;
    /**
     * Local file of the image passed to every share call; it is written asynchronously once the
     * background bitmap arrives, so it starts as null.
     */
    String shareImagePath;
    /**
     * Status text from the intent, kept because fetchActivityInfo writes it back onto each freshly
     * parsed bean.
     */
    String activityStatus;

    /**
     * Minimal bean built by playActivityLive that carries only a video id to the player.
     */
    private VideoItemBean liveVideoBean;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.trailer_subscribe);
        // Views are looked up and listeners bound only when getShareConfig() returns null;
        // otherwise every view field stays null.
        if(getShareConfig() == null){
            liverTrailerBackground = (NetworkImageView) findViewById(R.id.iv_liver_trailer_background);
            liverTrailerProfile = (NetworkImageView) findViewById(R.id.iv_liver_trailer_profile);
            backButton = (ImageView) findViewById(R.id.iv_back_btn);

            tipTrailerSubscribe = (ImageView) findViewById(R.id.iv_tip_trailer_subscribe);
            trailerPrice = (TextView) findViewById(R.id.trailer_price);
            titleText = (TextView) findViewById(R.id.tv_liver_trailer_item_title_name);
            liverDescriptionText = (TextView) findViewById(R.id.tv_liver_trailer_description);
            benefitTipText = (TextView) findViewById(R.id.tv_benefit_tip);
            subscribeDescriptionText = (TextView) findViewById(R.id.tv_subscribe_description);
            subscribeContentLayout = (RelativeLayout) findViewById(R.id.rl_subscribe_content);
            payForTrailerLayout = (RelativeLayout) findViewById(R.id.rl_pay_for_trailer);
            liveBeginText = (TextView) findViewById(R.id.tv_live_begin);
            trailerStartTimeText = (TextView) findViewById(R.id.tv_trailer_start_time);
            trailerStartDateText = (TextView) findViewById(R.id.tv_trailer_start_date);
            applyForButton = (TextView) findViewById(R.id.tv_apply_for);

            preSubscribeCountText = (TextView) findViewById(R.id.tv_pre_subscribe_count);
            preSubscribeCountDescriptionText = (TextView) findViewById(R.id.tv_pre_subscribe_count_description);

            liveBeginTimeLayout = (LinearLayout) findViewById(R.id.ll_live_begin_time);
            countdownView = (CountdownView) findViewById(R.id.cdv_time);


            wechatShareButton = (ImageView) findViewById(R.id.iv_subscribe_share_wechat);
            wechatGroupShareButton = (ImageView) findViewById(R.id.iv_subscribe_share_group);
            weiboShareButton = (ImageView) findViewById(R.id.iv_subscribe_share_weibo);

            // The subscribe section is shown and the payment section hidden; nothing on this
            // screen switches them back.
            subscribeContentLayout.setVisibility(View.VISIBLE);
            payForTrailerLayout.setVisibility(View.GONE);

            bindClickListeners();
        }
    }

    /**
     * Routes all six clickable views to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        applyForButton.setOnClickListener(this);
        wechatShareButton.setOnClickListener(this);
        wechatGroupShareButton.setOnClickListener(this);
        weiboShareButton.setOnClickListener(this);
        tipTrailerSubscribe.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        TAG = TrailerSubscribeActivity.class.getSimpleName();

        // The bean arrives serialized under "videoBean"; without it activityId and userId stay -1,
        // so onResume fetches nothing.
        videoBean = (VideoItemBean) getIntent().getSerializableExtra("videoBean");
        // Status is captured only when non-empty; otherwise activityStatus stays null and that
        // null is written onto fetched beans.
        if(videoBean != null && ! TextUtils.isEmpty(videoBean.getActivityStatus())) {
            activityStatus = videoBean.getActivityStatus();
        }

        if(videoBean != null){
            if(!TextUtils.isEmpty(videoBean.getActivityBackground())) {
                //背景图片
                if (liverTrailerBackground != null) {
                    liverTrailerBackground.setDefaultImageResId(R.drawable.image_1);
                    liverTrailerBackground.setErrorImageResId(R.drawable.bg_london);
                    liverTrailerBackground.setImageUrl(videoBean.getActivityBackground(), ImageCacheManager.getInstance().getImageLoader());
                }
                // Loads the background a second time at 568x320 only to save it as a file for
                // sharing; the callback runs later, so shareImagePath is set once the bitmap
                // arrives.
                CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {
                    @Override
                    public void execute(Bitmap bitmap) {
                        if(bitmap != null) {
                            // Throws instead of saving when the application context is missing.
                            if(MellavioApplication.getContext() == null) {
                                throw new RuntimeException("TrailerSubscribeActivity, application context is null!!");
                            }
                            shareImagePath = ImageTools.saveBitmap( bitmap );
                        }
                    }
                });
                imageLoader.loadImage(videoBean.getActivityBackground(), 568, 320);
            } else {
                // Without a background URL the bundled fallback drawable is decoded and copied to
                // a mutable ARGB_8888 bitmap before saving, so sharing still has an image.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_london).copy(Bitmap.Config.ARGB_8888, true);
                shareImagePath = ImageTools.saveBitmap( bitmap );
            }

            activityId = videoBean.getActivityId();
            userId = videoBean.getUserId();
            // The share scale arrives as text; empty, the literal "null", "0" and "0.0" hide the
            // tip. Any other value, e.g. "0.15", is multiplied by 100 to 15.0 and appended as a
            // percentage, while the view stays GONE.
            if (videoBean != null && ! TextUtils.isEmpty(videoBean.getShare_scale())
                    && !videoBean.getShare_scale().equals("null")) {
                if(videoBean.getShare_scale().equals("0.0") || videoBean.getShare_scale().equals("0")){
                    benefitTipText.setVisibility(View.GONE);
                } else {
                    benefitTipText.setVisibility(View.GONE);
                    float share_scale = Float.parseFloat(videoBean.getShare_scale()) * 100;
                    benefitTipText.setText(getResources().getText(R.string.benefit_tip) + String.valueOf(share_scale) + "%的收益");
                }
            } else {
                benefitTipText.setVisibility(View.GONE);
            }

            // Ownership compares ids only; the one-time tip image appears for owners when
            // SysUtil.isFirstTime reports the key "trailer_subscribe" as new.
            if (videoBean.getCreator().getUserId() == AppContext.getUserId(MellavioApplication.getContext())) {
                isOwner = true;
                if (SysUtil.isFirstTime("trailer_subscribe")) {
                    tipTrailerSubscribe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    void updateViews(){
        // Reads every field from videoBean, so it runs only after fetchActivityInfo has put a
        // non-null parsed bean there.
        liverTrailerProfile.setDefaultImageResId(R.drawable.ic_network_image_white);
        liverTrailerProfile.setErrorImageResId(R.drawable.profile_icon);
        liverTrailerProfile.setImageUrl(videoBean.getUserAvatarUrl(), ImageCacheManager.getInstance().getImageLoader());

        // An empty price, "0" or "0.0" shows "免费" (free); anything else is shown verbatim after a
        // yuan sign, e.g. "9.9" becomes "￥ 9.9".
        if(!TextUtils.isEmpty(videoBean.getActivityPrice()) &&
                !videoBean.getActivityPrice().equals("0.0") &&
                !videoBean.getActivityPrice().equals("0")) {
            trailerPrice.setText("￥ " + videoBean.getActivityPrice());
        } else {
            trailerPrice.setText("免费");
        }

        titleText.setText(videoBean.getTitle());
        // Start time is in seconds, so the current millis are divided by 1000 before subtracting;
        // the remaining seconds are formatted as countdown text.
        String startTime = SysUtil.formatLiveCountdown( videoBean.getStartTime() - System.currentTimeMillis()/1000 );
        trailerStartTimeText.setText(startTime);

        // "进行中" (in progress) shows the time row without the countdown, "结束" (ended) hides the
        // time row and shows a replay hint, and any other status shows both the row and the begin
        // text.
        if("进行中".equals(videoBean.getActivityStatus())){
            liveBeginTimeLayout.setVisibility(View.VISIBLE);
            trailerStartTimeText.setVisibility(View.VISIBLE);
            liveBeginText.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        } else if ("结束".equals(videoBean.getActivityStatus())) {
            liveBeginTimeLayout.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
            liveBeginText.setVisibility(View.VISIBLE);
            liveBeginText.setText("直播已结束，您可观看录播");
        } else {
            liveBeginTimeLayout.setVisibility(View.VISIBLE);
            liveBeginText.setVisibility(View.VISIBLE);
        }
        // The countdown takes milliseconds and overrides the visibility set above: a start 90 s
        // ahead starts it at 90000 ms, while a start already past hides it whatever the status
        // branch did.
        if ((videoBean.getStartTime() - System.currentTimeMillis()/1000) * 1000 > 0) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.start((videoBean.getStartTime() - System.currentTimeMillis()/1000) * 1000);
        } else {
            countdownView.setVisibility(View.GONE);
        }

        if ("结束".equals(videoBean.getActivityStatus())) {
            preSubscribeCountDescriptionText.setText(getResources().getString(R.string.pre_subscribe_count_watch));
        } else {
            preSubscribeCountDescriptionText.setText(getResources().getString(R.string.pre_subscribe_count_reservation));
        }
        // Seconds are turned into a Date in milliseconds; the long literal makes the product long
        // even if the start time is an int.
        trailerStartDateText.setText(SysUtil.formatDate(new java.util.Date(videoBean.getStartTime() * 1000L)));
        liverDescriptionText.setText(videoBean.getUserNickname());
        preSubscribeCountText.setText(String.valueOf(videoBean.getActivityReservationCount()));

        subscribeDescriptionText.setText(videoBean.getActivityDescription());

        // Hosts see "编辑" (edit) while the start is at least 1800 s away, e.g. 3600 s ahead gives
        // 3600 - 1800 = 1800 >= 0; closer than that they see "回放" (replay) once ended, else "直播"
        // (go live).
        if(isOwner) { //主播
            if (videoBean.getStartTime() - System.currentTimeMillis() / 1000 - 1800 >= 0) {
                applyForButton.setText("编辑");
            } else {
                if (!TextUtils.isEmpty(videoBean.getActivityStatus()) && videoBean.getActivityStatus().equals("结束")) {
                    applyForButton.setText("回放");
                } else {
                    applyForButton.setText("直播");
                }
            }
        } else { //观众
                // Reserved viewers see "已预订" (reserved), switched to "观看" (watch) when the stream
                // is live, the status is in progress, or the video status is anything other than
                // -2.
                if(videoBean.isActivityReservation()) { //已报名
                    applyForButton.setText("已预订");

                    if ((videoBean.getStatus() != null && videoBean.getStatus() == VideoItemBean.VideoStatus.LIVE)
                            || (videoBean.getActivityStatus() != null && videoBean.getActivityStatus().equals("进行中"))
                            || (videoBean.getVideoStatus() != -2 )) {
                        applyForButton.setText("观看");
                    }
                } else { //未报名
                    // Unreserved viewers see "预订" (reserve); when the video is on demand, ended or
                    // has video status 2, free activities offer "回顾" (review) if ended or "观看"
                    // otherwise, while charged ones keep "预订".
                    applyForButton.setText("预订");
                    if ((videoBean.getStatus() != null && videoBean.getStatus() == VideoItemBean.VideoStatus.VOD)
                            || (videoBean.getActivityStatus() != null && videoBean.getActivityStatus().equals("结束"))
                            || (videoBean.getVideoStatus() == 2)) {
                        if(videoBean.isCharge()) {
                            applyForButton.setText("预订");
                        } else if ("结束".equals(videoBean.getActivityStatus())) {
                            applyForButton.setText("回顾");
                        } else {
                            applyForButton.setText("观看");
                        }
                    }
                }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the host branch of the action button reads back the label
        // updateViews wrote, so the label texts and these comparisons must stay identical.
        switch (v.getId()) {
            case R.id.iv_back_btn:
                finish();
                break;
            case R.id.iv_tip_trailer_subscribe:
                tipTrailerSubscribe.setVisibility(View.GONE);
                break;

            case R.id.tv_apply_for:
                // Clicks before a bean exists do nothing.
                if (videoBean != null) {
                    if (isOwner) {
                        if (applyForButton.getText().equals("编辑")) { //跳转到编辑页面
                            Intent intent = new Intent(this, TrailerCreateActivity.class);
                            intent.putExtra("videoBean", videoBean);
                            intent.putExtra("isEdit", true);
                            startActivity(intent);
                        } else if (applyForButton.getText().equals("回放")) { //直播已结束，跳转到录播页
                            playActivityLive(videoBean.getVideoId()); //回放是用videoId
                        } else { //点击进入直播界面
                            // Going live first refetches the activity from the v2 endpoint and
                            // hands the parsed bean to the recording screen; request errors are
                            // ignored, so a failed fetch opens nothing.
                            HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                                @Override
                                public String getQueueTag() {
                                    return null;
                                }

                                @Override
                                public RequestQueue getQueue() {
                                    return VolleyRequestManager.getInstance().getRequestQueue();
                                }
                            }, HttpUtils.activityV2Url(activityId), new Executable<String>() {
                                @Override
                                public void execute(String result) {
                                    videoBean = VideoItemBean.createFromJsonString(result);
                                    Intent intent = new Intent(TrailerSubscribeActivity.this, RecordActivity.class);
                                    intent.putExtra("videoBean", videoBean);
                                    intent.putExtra("isTrailerLive", true);
                                    startActivity(intent);
                                }
                            }, new Executable<VolleyError>() {
                                @Override
                                public void execute(VolleyError error) {
                                }
                            });
                        }
                    } else { //观众
                        // A reserved viewer can play only when live, in progress, or at video
                        // status 0 or 2, and only after a fetch has set videoId; otherwise the
                        // click does nothing.
                        if (videoBean.isActivityReservation()) { //已预订观众
                            if ((videoBean.getStatus() != null && videoBean.getStatus() == VideoItemBean.VideoStatus.LIVE)
                                    || (videoBean.getActivityStatus() != null && videoBean.getActivityStatus().equals("进行中"))
                                    || (videoBean.getVideoStatus() == 0 || videoBean.getVideoStatus() == 2)) {
                                if(videoId != -1) {
                                    playActivityLive(videoId);
                                }
                            }
                        } else { //非预订观众
                            if (!videoBean.isCharge()) { //非收费直播直接预订
                                // Locked free activities go through the password dialog, which
                                // reserves only after the server accepts the password.
                                if(videoBean.isLocked()) {
                                    showPasswordDialog(videoBean.getActivityId());
                                } else {
                                    reserveActivity();
                                }
                            } else {  //跳转到支付界面
                                if(memberBean != null && memberBean.getStatus() == 2) {
                                    //会员状态为2时直接预订
                                    reserveActivity();
                                } else {
                                    // Otherwise the payment screen opens for a result; request
                                    // code 4371 is matched in onActivityResult together with
                                    // result code 8192.
                                    Intent intent = new Intent(this, ConfirmPaymentActivity.class);
                                    intent.putExtra("activityBean", videoBean);
                                    intent.putExtra("intent_type", AppConstants.trailerSubscribeActivityName);
                                    startActivityForResult(intent, 4371);
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.iv_subscribe_share_wechat:
                // Each share button first checks that the target app's package is installed, then
                // shares the activity's web link with the saved image; a missing app gets a toast
                // instead.
                if(SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareWeb(SHARE_MEDIA.WEIXIN, null, shareImagePath , HttpUtils.activityShareUrl(videoBean.getActivityId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_subscribe_share_group:
                if(SysUtil.isAppInstalled("com.tencent.mm")){
                    shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImagePath, HttpUtils.activityShareUrl(videoBean.getActivityId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_subscribe_share_weibo:
                if(SysUtil.isAppInstalled("com.sina.weibo")) {
                    shareWeb(SHARE_MEDIA.SINA, null, shareImagePath, HttpUtils.activityShareUrl(videoBean.getActivityId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
        }
    }

    private void playActivityLive(int playId) {
        // Builds a fresh bean holding only the video id of the current videoBean and opens the
        // player in activity-live mode.
        liveVideoBean = new VideoItemBean();
        liveVideoBean.setVideoId(videoBean.getVideoId());
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("videoBean", liveVideoBean);
        intent.putExtra("isActivityLive", true);
        startActivity(intent);
    }

    private void showPasswordDialog(final int activityId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reuses the card-notice layout, hiding its message text and showing its password field.
        View view = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView notice_message = (TextView) view.findViewById(R.id.tv_notice_message);
        final EditText mEditText = (EditText) view.findViewById(R.id.et_dialog_password);

        TextView negative_button = (TextView) view.findViewById(R.id.tv_card_negative_button);
        TextView positive_button = (TextView) view.findViewById(R.id.tv_card_positive_button);
        dialog_title.setText("提示");
        positive_button.setText("确定");
        notice_message.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);

        // Not cancelable, so it closes only through its own buttons or an accepted password.
        dialog.setCancelable(false);

        negative_button.setVisibility(View.VISIBLE);
        positive_button.setVisibility(View.VISIBLE);

        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = "";
                if(TextUtils.isEmpty(mEditText.getText().toString())) {
                    password = "";
                } else {
                    password = mEditText.getText().toString();
                }

                // Input shorter than four characters is rejected locally with a toast; anything
                // longer is sent to the server with the activity id.
                if(password.length() < 4){
                    Toast.makeText(TrailerSubscribeActivity.this, "密码只能为4位数", Toast.LENGTH_SHORT).show();
                } else {
                    HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                        @Override
                        public String getQueueTag() {
                            return null;
                        }

                        @Override
                        public RequestQueue getQueue() {
                            return VolleyRequestManager.getInstance().getRequestQueue();
                        }
                    }, HttpUtils.validateActivityUrl(activityId, password), new Executable<String>() {
                        @Override
                        public void execute(String result) {
                            // Any response text containing "ok" counts as a correct password: the
                            // dialog closes and the reservation request follows.
                            if (result.contains("ok")) {
                                dialog.dismiss();
                                reserveActivity();
                            } else {
                                Toast.makeText(MellavioApplication.getContext(), "您输入的密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Executable<VolleyError>() {
                        @Override
                        public void execute(VolleyError error) {
                            ToastUtil.showToast("网络出错，请检查你的网络状态！");
                        }
                    });
                }
            }
        });

        dialog.show();
    }

    final void reserveActivity() {
        // Posts a reservation for the current activity; only a response containing both "result"
        // and "ok" triggers fetchActivityInfo, which redraws the button and count from the server,
        // and failures are dropped without feedback.
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public String getQueueTag() {
                return null;
            }

            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }
        }, HttpUtils.activityReservationUrl(videoBean.getActivityId()), new Executable<String>() {
            @Override
            public void execute(String result) {
                if (result.contains("result") && result.contains("ok")) {
                    fetchActivityInfo();
                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //完成了付款操作
        //订阅成功了
        if (requestCode == 4371 && resultCode == 8192) {
            // Marks the reservation so that the onResume following this callback skips refetching;
            // onPause clears the flag again.
            hasReserved = true;

            // Video status 2 or 0 gets "观看", matching the watch condition onClick checks for
            // reserved viewers; any other status gets "已预订".
            if(videoBean.getVideoStatus() == 2 || videoBean.getVideoStatus() == 0){
                applyForButton.setText("观看");
            } else {
                applyForButton.setText("已预订");
            }

            if (videoBean != null) {
                videoBean.setActivityReservation(true);
                // The count is raised by one only in the text, e.g. 12 reservations show as 13;
                // the bean's own count stays unchanged.
                preSubscribeCountText.setText(String.valueOf(videoBean.getActivityReservationCount() + 1));
            }
        }
    }

    final void fetchActivityInfo() {
         // Loads the activity from the base endpoint, replaces videoBean, writes back the intent's
         // status over the server copy's, records videoId and redraws through updateViews; a null
         // result, a bean that fails to parse or a network error leaves the screen unchanged.
         HttpUtils.enqueueGetVolley(new AsyncRequestable() {
             @Override
             public String getQueueTag() {
                 return null;
             }

             @Override
             public RequestQueue getQueue() {
                 return VolleyRequestManager.getInstance().getRequestQueue();
             }
         }, HttpUtils.activityBaseUrl(activityId), new Executable<String>() {
             @Override
             public void execute(String result) {
                 if (result != null) {
                     videoBean = VideoItemBean.createFromJsonString(result);
                     if (videoBean != null) {
                         videoBean.setActivityStatus(activityStatus);
                         videoId = videoBean.getVideoId();
                         updateViews();
                     }
                 }
             }
         }, new Executable<VolleyError>() {
             @Override
             public void execute(VolleyError error) {
             }
         });
    }

    private void fetchMemberInfo(int activityUserId) {
        // Looks up the logged-in user's membership with the activity's owner; only the onFailure
        // path stores its response in memberBean, which onClick checks for status 2 to reserve
        // without payment.
        HttpUtils.fetchMemberStatus(AppContext.getUserId(this), activityUserId, new RequestCallbackable<MemberBean>() {
            @Override
            public void onSuccess(MemberBean response) {
                onMemberError(response);
            }

            @Override
            public void onFailure(MemberBean response) {
                setMemberBean(response);
            }
            public void setMemberBean(MemberBean response) {
                memberBean = response;
            }
            public void onMemberError(MemberBean response) {

            }
        });

    }

    @Override
    protected void onResume() {
        Logger.d("TrailerSubscribeActivity === onResume start!!!!");
        super.onResume();
        // Both fetches run on each resume when their ids are known, except right after a
        // successful payment: hasReserved makes either check return early, which also skips the
        // member fetch.
        if (activityId != -1) {
            if(hasReserved) {
                return;
            }
            fetchActivityInfo();
        }
        if (userId != -1) {
            if(hasReserved) {
                return;
            }
            fetchMemberInfo(userId);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here limits the skip to the single resume that follows the payment result.
        hasReserved = false;
    }

    /** Weibo's answer to a share from this page: only logged. */
    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse response) {
        com.mellavio.renrenjiang.utils.LogUtil.logDebugMessage(TAG + " weibo share errCode=> " + response.errCode + " errMsg=> " + response.errMsg);
    }
}
