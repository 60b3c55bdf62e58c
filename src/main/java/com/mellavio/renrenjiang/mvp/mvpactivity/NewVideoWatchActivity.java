/*
 * Plays one live or recorded course session and acts as the view its VideoWatchPresenter reports
 * to. Four controllers created in initData split the work: media playback, the more menu and share
 * results, the live room with camera and link-mic, and the fayeController connection. The launch
 * intent goes to presenter.handleIntent, and the presenter answers through the VideoWatchView
 * callbacks below; onVideoInfoLoaded then starts playback, sets the layout, connects
 * fayeController and reports the watch. Touches on the video container drive seeking through a
 * GestureDetector and VideoGestureUtil, while a sensor listener or the window buttons switch
 * orientation through setTranslucentStatus. screenSize and isTallScreen, written in
 * applyStatusBarTint and read by the layout code, are shared state, and releaseResources or
 * onNewIntent release the controllers so initData can rebuild them for another video.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.dialog.HotGiftBottomDialog;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.mvp.adapter.AudioLinkAdapter;
import com.mellavio.renrenjiang.mvp.controller.VIdeoWatchTxLiveController;
import com.mellavio.renrenjiang.mvp.controller.VideoWatchFayeController;
import com.mellavio.renrenjiang.mvp.controller.VideoWatchMediaController;
import com.mellavio.renrenjiang.mvp.controller.VideoWatchMoreController;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.dialog.PackageDetailsItemsDialog;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog;
import com.mellavio.renrenjiang.mvp.iview.VideoWatchView;
import com.mellavio.renrenjiang.mvp.mvpfragment.RankingFragment;
import com.mellavio.renrenjiang.mvp.presenter.VideoWatchPresenter;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.tximcore.model.UserInfo;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.InputActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.ViewPagerSlide;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.VideoGestureUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.gift.FloatLikeView;
import com.mellavio.renrenjiang.utils.gift.LiveClickLikeView;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements VideoWatchView so the presenter can drive the screen, and OnTouchListener so one
 * onTouch method routes drags of the link-mic cards and seek gestures on the video container and
 * bullet chat.
 */
public class NewVideoWatchActivity extends BaseMvpFragmentActivity<VideoWatchPresenter> implements VideoWatchView, View.OnTouchListener {
    /**
     * Receives playback from mediaController and is also the second preview view handed to
     * txLiveController; releaseResources calls its onDestroy.
     */
    @BindView(R.id.tx_watch_video_view)
    TXCloudVideoView txWatchVideoView;
    /**
     * Card around the player; setTranslucentStatus resizes it for each orientation and video
     * shape, and in recorded mode it is the touch target for seek gestures.
     */
    @BindView(R.id.cv_container_watch_view)
    CardView cvContainerWatchView;
    /**
     * Pages through presenter.getAudioLivingData(); every page change rewrites tvAudioPPTIndex as
     * a one-based position and stores it in the presenter.
     */
    @BindView(R.id.vp_ppt_audio_view)
    ViewPagerSlide vpPptAudioView;
    @BindView(R.id.tv_audio_ppt_index)
    TextView tvAudioPPTIndex;
    @BindView(R.id.rl_container_ppt_audio)
    RelativeLayout rlContainerPptAudio;
    /**
     * Target for floating like animations; initData gives it five star drawables and hands it to
     * liveClickLikeView.
     */
    @BindView(R.id.live_fl_barrage)
    FloatLikeView floatLikeView;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    /**
     * First preview view passed to txLiveController; layoutLinkViews stretches it to fill its
     * FrameLayout parent.
     */
    @BindView(R.id.tx_live_video_view)
    TXCloudVideoView txLiveVideoView;
    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    /**
     * Shows the free-gift star count, capped at 999 by updateGiftCount.
     */
    @BindView(R.id.group_tv_count)
    TextView groupTvCount;
    @BindView(R.id.main_img_gift)
    ImageView giftImg;
    @BindView(R.id.group_ll_gift)
    LinearLayout groupLlGift;
    @BindView(R.id.group_tv_hit)
    TextView groupTvHit;
    @BindView(R.id.live_rl_gift_out)
    RelativeLayout rlOut;
    /**
     * Like button logic; its callback set in initListeners turns taps into presenter.giveStartGift
     * calls, and onDestroy cancels its auto-like.
     */
    @BindView(R.id.live_time)
    LiveClickLikeView liveClickLikeView;
    /**
     * Top member strip; hideAllControls hides it and the clear-screen button brings it back.
     */
    @BindView(R.id.ll_member_controller)
    LinearLayout llMemberController;
    @BindView(R.id.group_tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_fellow)
    RelativeLayout rlFellow;
    /**
     * Playback controls row, made visible only for recorded sessions.
     */
    @BindView(R.id.ll_media_controller)
    LinearLayout llMediaController;


    //ppt
    @BindView(R.id.iv_ppt_audio_switch_left)
    ImageView ivPptAudioSwitchLeft;
    @BindView(R.id.iv_ppt_audio_switch_right)
    ImageView ivPptAudioSwitchRight;

    @BindView(R.id.ib_media_pause)
    ImageButton ibMediaPause;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_double_speed)
    TextView tvDoubleSpeed;
    /**
     * Counted in seconds: gesture seeks multiply its value by 1000 before mediaController.seekTo,
     * and the same duration formatter prints the trial countdown's seconds.
     */
    @BindView(R.id.sb_media_progress)
    SeekBar sbMediaProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    /**
     * Shown only in landscape; both this and the big-window button call forceOrientationCheck.
     */
    @BindView(R.id.iv_watch_video_switch_small_window)
    ImageView ivWatchVideoSwitchSmallWindow;
    /**
     * Shown in portrait, and made visible by onVideoInfoLoaded only when the sensor can rotate the
     * screen.
     */
    @BindView(R.id.iv_watch_video_switch_big_window)
    ImageView ivWatchVideoSwitchBigWindow;


    /**
     * Bottom tool row; hidden during a trial preview and in clear-screen mode.
     */
    @BindView(R.id.ll_tool_controller)
    LinearLayout llToolController;
    @BindView(R.id.iv_switch_video_camera)
    ImageView ivSwitchVideoCamera;
    @BindView(R.id.iv_tool_more)
    ImageView ivToolMore;
    @BindView(R.id.iv_tool_reward)
    ImageView ivToolReward;
    @BindView(R.id.iv_tool_cancel_clear_screen)
    ImageView ivToolCancelClearScreen;

    /**
     * Link-mic call button; shown for live link-mic sessions and hidden again when live-room info
     * fails or another video is loaded.
     */
    @BindView(R.id.rl_tool_call)
    RelativeLayout rlToolCall;
    @BindView(R.id.iv_tool_call)
    ImageView ivToolCall;

    /**
     * Waiting panel that replaces ivToolCall while queued for link-mic, with tvToolLive showing
     * the queue position.
     */
    @BindView(R.id.ll_wait_link_mic)
    LinearLayout llWaitLinkMic;
    @BindView(R.id.tv_tool_live)
    TextView tvToolLive;

    //购物
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;

    /**
     * Anchor view for showShoppingPopup and the button that opens the cart dialog.
     */
    @BindView(R.id.iv_tool_shopping)
    ImageView ivToolShopping;


    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;

    //排行榜
    @BindView(R.id.sdv_no1)
    SimpleDraweeView sdvNo1;

    @BindView(R.id.sdv_no2)
    SimpleDraweeView sdvNo2;

    @BindView(R.id.sdv_no3)
    SimpleDraweeView sdvNo3;
    /**
     * Holds the three top avatars; hidden when ranking or watcher data is missing.
     */
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;

    /**
     * Scrolling comment list; its height is kept at a third of the screen height, and its
     * visibility doubles as the bullet-chat-hidden flag passed to the more menu.
     */
    @BindView(R.id.bc_bullet_chat)
    BulletChatView bcBulletChat;

    /**
     * Root layout; popups use it as parent for showAtLocation and setTranslucentStatus swaps its
     * background.
     */
    @BindView(R.id.cl_new_video_watch_activity)
    ConstraintLayout clNewVideoWatchActivity;

    //音频直播
    @BindView(R.id.cv_container_audio_link_view)
    CardView cvContainerAudioLinkView;

    @BindView(R.id.tv_audio_live_name)
    TextView tvAudioLiveName;
    @BindView(R.id.sdv_audio_live_avatar)
    SimpleDraweeView sdvAudioLiveAvatar;

    //连麦
    @BindView(R.id.cv_container_link_view)
    CardView cvContainerVideoLinkView;
    /**
     * Reused between cart clicks, but dropped whenever the layout changes so the next click
     * rebuilds it for the new orientation.
     */
    private ShoppingCartDialog shoppingCartDialog;
    /**
     * New instance for each ranking click; kept so layout changes can refresh its height.
     */
    private RankingListDialog rankingListDialog;

    @BindView(R.id.ll_curriculum_info)
    LinearLayout llCurriculumInfo;
    @BindView(R.id.rl_fillet_occlude_window)
    RelativeLayout rlFilletOccludeWindow;
    /**
     * Animated GIF shown during the trial preview.
     */
    @BindView(R.id.iv_try_live_preview)
    ImageView ivTryLivePreview;
    @BindView(R.id.tv_try_preview_time)
    TextView tvTryPreviewTime;
    @BindView(R.id.tv_try_sign_up)
    TextView tvTrySignUp;
    /**
     * Trial preview controls; shown by showTryPreview and hidden after purchase or when another
     * video loads.
     */
    @BindView(R.id.ll_try_controller)
    LinearLayout llTryController;

    /**
     * Built in initData and released in releaseResources or onNewIntent; each new video replaces
     * all four controllers.
     */
    private VideoWatchMediaController mediaController;
    private VideoWatchMoreController moreController;
    private VIdeoWatchTxLiveController txLiveController;
    private VideoWatchFayeController fayeController;
    /**
     * Created on the first showPptAudio call and reused afterwards.
     */
    private AudioLinkAdapter audioLinkAdapter;

    /**
     * Not typed into directly: a click opens InputActivity with request code 101, and the returned
     * text is sent from onActivityResult.
     */
    @BindView(R.id.et_say_something)
    EditText etSaySomething;
    /**
     * Shows target/total while a horizontal seek gesture is in progress.
     */
    @BindView(R.id.tv_gesture_time)
    TextView tvGestureTime;

    /**
     * Built in initViews; onTouch feeds it events from the video container and other routed views.
     */
    private GestureDetector gestureDetector;
    private VideoGestureUtil gestureUtil;
    /**
     * Created disabled; enabled only for horizontal videos on devices that can detect orientation.
     */
    private PlayOrientationEventListener orientationListener;
    /**
     * Throttle for the shopping safety tip row in the bullet chat: cleared after one tip and set
     * again 120000 ms later.
     */
    private boolean canShowShoppingTip = true;

    /**
     * Dispatches results by request code. Codes 101 and 4373 are started on this screen
     * (InputActivity and a private-teach purchase); unmatched request or result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 10103, 10104 and 11103 are passed to moreController.handleShareResult; any
        // other result under 10100 does nothing.
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                moreController.handleShareResult(data);
            }
        } else if (requestCode == 4373) {
            // On 8192 the returned order is shown in a PackageDetailsItemsDialog marked as bought,
            // with empty title and summary. The result intent must carry a parseable price string,
            // since Double.parseDouble throws on null or malformed text.
            if (resultCode == 8192) {
                PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
                packageDetailsItemsDialog.setOrderId(data.getIntExtra("orderId", 0));
                packageDetailsItemsDialog.setShoppingDone(true);
                packageDetailsItemsDialog.setRelatedActivityId(presenter.getActivityId());
                packageDetailsItemsDialog.setPackageInfo("", "", Double.parseDouble(data.getStringExtra("price")));
                packageDetailsItemsDialog.show(getSupportFragmentManager());
            }

        } else if (requestCode == 4371) {
            if (resultCode == 8192) {
                // purchase done: leave trial mode
                presenter.setTryItBean(null);
                // Reloading the activity detail refreshes the session once the trial bean is
                // cleared; the trial panel is swapped for the normal tool row by hand.
                presenter.reloadActivityDetail();
                llTryController.setVisibility(View.GONE);
                llToolController.setVisibility(View.VISIBLE);
            } else if (data != null && "success".equals(data.getStringExtra("pay_result"))) {
                // a gift from HotGiftBottomDialog, paid on this screen under the same request code
                ToastUtil.showToast("打赏成功，感谢您的支持！");
            }
        } else if (requestCode == 20488) {
            // Request 20488 only resumes playback, whatever its result code.
            mediaController.moveToForeground();
        } else if (requestCode == 101) {
            // data can be null when the input screen finishes without a result intent, so the
            // check comes before reading the edit extra.
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("edit");
            if (!TextUtils.isEmpty(result)) {
                // The text goes to the presenter, and a locally built row with the user's stored
                // nickname, avatar and id (type 0, act COMMENT) is appended to the bullet chat;
                // empty text sends nothing.
                presenter.sendComment(result);
                etSaySomething.setText("");
                CommentBean commentBean = new CommentBean();
                commentBean.setComment(result);
                commentBean.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
                commentBean.setAct("COMMENT");
                commentBean.setAvatar(AppContext.getAvatar(MellavioApplication.getContext()));
                commentBean.setCommentType(0);
                commentBean.setUser_id(AppContext.getUserId(MellavioApplication.getContext()));
                commentBean.setComment(result);
                bcBulletChat.appendCommentRow(commentBean);
            }
        }
    }

    /**
     * Decides whether the screen is taller than 16:9. Example: 1080x2340 gives 1080/9*16 = 1920,
     * below 2320, so the screen counts as tall and keeps a black status bar; 1080x1920 gives 1920,
     * not below 1900, so the base tint runs and the window goes fullscreen. The 20-pixel slack
     * keeps exact 16:9 screens on the fullscreen path, and integer division happens before the
     * multiply.
     */
    @Override
    protected void applyStatusBarTint() {
        //竖排全屏幕黑色
        screenSize = new Point();
        getWindowManager()
                .getDefaultDisplay()
                .getSize(screenSize);
        if (screenSize.x / 9 * 16 < screenSize.y - 20) {
            isTallScreen = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Setting the status bar colour needs API 21; the window flags above apply on any
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            }
        } else {
            super.applyStatusBarTint();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Runs at start and again from onNewIntent for a new video, so it builds fresh controllers
     * each time. All four controllers exist before presenter.handleIntent reads the intent; then
     * the watching flag is set, the like views are wired, and the presenter starts loading
     * playback settings, start gifts and the shop count before listeners are attached.
     */
    @Override
    protected void initData() {
        mediaController = new VideoWatchMediaController(this, presenter);
        mediaController.bindViews(
                txWatchVideoView, ibMediaPause, tvCurrentTime, tvDoubleSpeed, sbMediaProgress,
                tvTotalTime);
        moreController = new VideoWatchMoreController(this, presenter);
        txLiveController = new VIdeoWatchTxLiveController(this, presenter);
        // txLiveVideoView is passed as the live preview and txWatchVideoView as the playback view,
        // in that order.
        txLiveController.setPreviewViews(txLiveVideoView, txWatchVideoView);
        fayeController = new VideoWatchFayeController(this, presenter);
        presenter.handleIntent(getIntent());
        UserInfo.getInstance()
                .setWatching(true);

        floatLikeView.setLikeDrawables(R.drawable.bg_send_start_1, R.drawable.bg_send_start_2, R.drawable.bg_send_start_3, R.drawable.bg_send_start_4, R.drawable.bg_send_start_5);
        liveClickLikeView.bindViews(floatLikeView, groupTvHit, giftImg, groupTvCount,
                groupLlGift, 1);
        liveClickLikeView.setVideoWatchPresenter(presenter);
        presenter.loadPlaybackSettings();
        presenter.loadStartGift();
        presenter.loadSalesShopCount();
        // setOnClickListener replaces the previous tip listener, so repeated initData runs do not
        // stack listeners on tvTip.
        initListeners();
    }

    /**
     * Wires the like button callback and the tip popup that explains the free gift.
     */
    private void initListeners() {
        // Each like callback reports the liked count as a start gift for the current activity id
        // and logs an analytics event.
        liveClickLikeView.setLikeClickCallback(
                likeCount -> {
                    presenter.giveStartGift(presenter.getActivityId(), likeCount);
                    MobclickAgent.onEvent(NewVideoWatchActivity.this,"free_gift_click", MellavioApplication.extraParams);
                });

        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An open tip popup is closed before a new one is built, so at most one exists and
                // tipPopup always points at it.
                if (tipPopup!=null&&tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
                tipPopup = new PopupWindow(NewVideoWatchActivity.this);
                // Not focusable, no background and not outside-touchable, so touches outside pass
                // through and only the close image dismisses it.
                tipPopup.setFocusable(false);
                tipPopup.setBackgroundDrawable(null);
                tipPopup.setOutsideTouchable(false);
                View view1 = LayoutInflater.from(NewVideoWatchActivity.this).inflate(R.layout.layout_gift_tip, null);
                ImageView tip_img_dismiss = view1.findViewById(R.id.tip_img_dismiss);
                ImageView tip_img = view1.findViewById(R.id.tip_img);
                Glide.with(NewVideoWatchActivity.this).load("https://images.example/images/202101/rule_app_bg.png?t=1618972425820").into(tip_img);
                tipPopup.setContentView(view1);


                tip_img_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipPopup.dismiss();
                        tipPopup = null;
                    }
                });

                // Centred on the root layout; the analytics event is logged after the popup shows.
                tipPopup.showAtLocation(clNewVideoWatchActivity, Gravity.CENTER, 0, 0);
                MobclickAgent.onEvent(NewVideoWatchActivity.this,"free_gift_tip_click", MellavioApplication.extraParams);
            }
        });
    }

    /**
     * Nulled by its close image; releaseResources dismisses it if still showing.
     */
    PopupWindow tipPopup;

    @Override
    protected VideoWatchPresenter createPresenter() {
        return VideoWatchPresenter.create(this);
    }

    @Override
    protected void initStatusBarColor() {
        setStatusBarColor3(R.color.transparent);
    }

    /**
     * Inflates the layout, keeps the screen on and builds the touch and orientation helpers. The
     * PPT pager, input box, gesture detector and seek preview are all wired here, before any video
     * info arrives.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    protected void initViews() {
        setContentView(R.layout.activity_new_video_watch);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vpPptAudioView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Labels are one-based: position 0 of a 12-page list reads 1/12 and stores page
                // index 1 in the presenter. Nothing changes while the audio data list is null.
                if (presenter.getAudioLivingData() != null) {
                    tvAudioPPTIndex.setText((position + 1) + "/" + presenter.getAudioLivingData()
                            .size());
                    presenter.setPageIndex(position + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        etSaySomething.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(NewVideoWatchActivity.this, InputActivity.class);
                startActivityForResult(intent1, 101);

            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }

            // Returning true from onDown is what lets GestureDetector deliver the later scroll
            // events; the gesture starts from the container width and the seek bar's current
            // progress.
            @Override
            public boolean onDown(MotionEvent e) {
                if (gestureUtil != null) {
                    gestureUtil.beginGesture(
                            cvContainerWatchView.getWidth(), sbMediaProgress.getProgress());
                }
                return true;
            }

            // Double tap toggles the shared player between playing and paused; the pause button
            // icon shows the action the next tap would take.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (TxMediaPlayerImp.getInstance()
                        .getTxMediaPlayer(NewVideoWatchActivity.this)
                        .isVodPlaying()) {
                    TxMediaPlayerImp.getInstance()
                            .getTxMediaPlayer(NewVideoWatchActivity.this)
                            .switchToBackground();
                    ibMediaPause.setImageResource(R.drawable.iv_player_play_white);
                } else {
                    TxMediaPlayerImp.getInstance()
                            .getTxMediaPlayer(NewVideoWatchActivity.this)
                            .switchToForeground();
                    ibMediaPause.setImageResource(R.drawable.iv_player_pause_white);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                    float distanceY) {
                // e1 can be null when the detector missed the down event; the scroll is then left
                // unhandled.
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Scrolls are measured against the container height, and VideoGestureUtil works
                // out the seek target from them.
                if (gestureUtil != null) {
                    gestureUtil.handleScroll(cvContainerWatchView.getHeight(), e1, e2, distanceX,
                            distanceY);
                }
                return true;
            }
        });
        // After onLongPress GestureDetector stops reporting scrolls, so long press is turned off
        // to keep a slow seek from being cut short.
        gestureDetector.setIsLongpressEnabled(false);
        //初始化手势控制
        gestureUtil = new VideoGestureUtil(this);
        gestureUtil.setListener(new VideoGestureUtil.VideoGestureListener() {
            @Override
            public void onBrightnessChanged(float percent) {

            }

            @Override
            public void onVolumeChanged(float percent) {

            }

            // Only previews the seek: the value is clamped to 0..max and shown as new/total, while
            // the real seek waits for ACTION_UP in onTouch. With max 3600, a gesture reaching 3700
            // shows 3600.
            @Override
            public void onSeekChanged(int newProgress) {
                if (newProgress > sbMediaProgress.getMax()) {
                    newProgress = sbMediaProgress.getMax();
                }
                if (newProgress < 0) {
                    newProgress = 0;
                }
                tvGestureTime.setVisibility(View.VISIBLE);
                tvGestureTime.setText(DateUtil.formatSignedDuration(newProgress) +
                        "/" + DateUtil.formatSignedDuration(sbMediaProgress.getMax()));
            }
        });
        // Vertical gestures are disabled here; only horizontal seeking is used on this screen.
        gestureUtil.setVerticalGestureEnabled(false);
        //初始化方向监听器
        orientationListener = new PlayOrientationEventListener(this,
                SensorManager.SENSOR_DELAY_UI);
        // Starts disabled; onVideoInfoLoaded and onResume enable it for horizontal videos.
        orientationListener.disable();
        // A third of the screen height, reapplied after each layout change in
        // setTranslucentStatus.
        bcBulletChat.setHeight(ScreenUtil.getScreenHeight(this) / 3);
    }

    /**
     * Drags a link-mic card inside its parent by the finger movement. Example: parent 1080 wide,
     * card from left 700 to right 1000, finger moves +150: leftBound is 850, but 1000+150 = 1150
     * exceeds 1080, so leftBound becomes 1080-300 = 780 and the card meets the right edge. The top
     * edge is clamped the same way.
     */
    private boolean dragLinkView(View view, int action, MotionEvent event) {
        // DOWN records the raw start point and time and returns false, so the card's own touch
        // handling still runs and a short tap can become a click.
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchX = (int) event.getRawX();
            lastTouchY = (int) event.getRawY();
            touchDownTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_MOVE) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int containerWidth = parent.getWidth();
            int containerHeight = parent.getHeight();
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            int movedX = rawX - lastTouchX;
            // Moves are relative to the previous event, since the last point is updated after
            // every move.
            int movedY = rawY - lastTouchY;
            int left = view.getLeft();
            int right = view.getRight();
            int top = view.getTop();
            int bottom = view.getBottom();
            int leftBound = left + movedX;
            if (leftBound < 0) {
                leftBound = 0;
            } else if (right + movedX > containerWidth) {
                leftBound = containerWidth - view.getWidth();
            }
            int topBound = top + movedY;
            if (topBound < 0) {
                topBound = 0;
            } else if (bottom + movedY > containerHeight) {
                topBound = containerHeight - view.getHeight();
            }
            // Constraints are re-anchored to the parent's top-left with margins as the position;
            // layoutLinkViews later restores right-bottom anchoring.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            lp.setMargins(leftBound, topBound, 0, 0);
            view.setLayoutParams(lp);
            lastTouchX = (int) event.getRawX();
            lastTouchY = (int) event.getRawY();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // An UP more than 500 ms after DOWN is consumed so a drag does not also count as a
            // click; quicker releases fall through to return false.
            if (System.currentTimeMillis() - touchDownTime > 500) {
                //长按拖动，不响应 onClick
                return true;
            }
        }
        return false;
    }

    /**
     * Handles error and end codes from the player, the barrage connection and the link-mic room.
     */
    @Override
    public void onPlayError(int errorCode) {
        // Codes -101 and -400 only hide the call button and -300 only toasts; every other code
        // closes the screen. Code 0 is the silent exit used by the close button and the trial end,
        // and moves playback to the background before finishing. Unlisted codes show their number
        // in the toast.
        if (errorCode == -101) {
            ToastUtil.showToast("连麦课程直播间信息请求失败");
            rlToolCall.setVisibility(View.GONE);
        } else if (errorCode == -100) {
            ToastUtil.showToast("网络出错,课程信息请求失败");
            finish();
        } else if (errorCode == -102) {
            ToastUtil.showToast("网络连接中断");
            finish();
        } else if (errorCode == -200) {
            ToastUtil.showToast("播放器出错");
            finish();
        } else if (errorCode == 0) {
            mediaController.moveToBackground();
            finish();
        } else if (errorCode == 1) {
            ToastUtil.showToast("直播已结束");
            finish();
        } else if (errorCode == -400) {
            ToastUtil.showToast("连麦课程直播间信息请求失败");
            rlToolCall.setVisibility(View.GONE);
        } else if (errorCode == -300) {
            ToastUtil.showToast("弹幕断开连接");
        } else {
            ToastUtil.showToast("播放出错 错误代码: " + errorCode);
            finish();
        }
    }

    /**
     * Updates the window buttons, layout and bullet chat direction when the system reports a new
     * orientation, then asks txLiveController to refresh its rotation; the orientation listener
     * makes the same view changes when it requests an orientation itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            ivWatchVideoSwitchSmallWindow.setVisibility(View.VISIBLE);
            ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the close button's space in the layout while in
            // landscape.
            ivCloseVideo.setVisibility(View.INVISIBLE);
            setTranslucentStatus(true);
            bcBulletChat.setHorizontal(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
            ivWatchVideoSwitchBigWindow.setVisibility(View.VISIBLE);
            ivCloseVideo.setVisibility(View.VISIBLE);
            setTranslucentStatus(false);
            bcBulletChat.setHorizontal(false);
        }
        txLiveController.refreshRotation();
    }

    /**
     * Runs after the base onDestroy; the null check covers views that were never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveClickLikeView != null) {
            liveClickLikeView.cancelAutoLike();
        }
    }

    /**
     * Sizes the video card for full screen or portrait, using getAspectRatio as height over width.
     * With screenSize.x 1080 and ratio 0.5625, portrait height is 607 and full-screen width is
     * 1080/0.5625 = 1920. Tall screens also toggle FLAG_FULLSCREEN and round the card; other
     * screens are already fullscreen from applyStatusBarTint.
     */
    public void setTranslucentStatus(boolean isFullScreen) {
        if (isTallScreen) {
            // Full screen: the card spans the parent's height with the derived width, and the root
            // background becomes plain black.
            if (isFullScreen) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvContainerWatchView.getLayoutParams();
                layoutParams.width = (int) (screenSize.x / mediaController.getAspectRatio());
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;

                layoutParams.topMargin = 0;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomMargin = 0;
                cvContainerWatchView.setLayoutParams(layoutParams);
                cvContainerWatchView.setRadius(30);
                clNewVideoWatchActivity.setBackgroundResource(0);
                clNewVideoWatchActivity.setBackgroundColor(Color.BLACK);

            } else {
                // A horizontal video in portrait sits 100dp from the top at its derived height
                // with square corners.
                if (presenter.isHorizontal()) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvContainerWatchView.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) (screenSize.x * mediaController.getAspectRatio());
                    layoutParams.topMargin = ScreenUtil.dpToPx(100, getActivityContext());
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.bottomMargin = 0;
                    cvContainerWatchView.setLayoutParams(layoutParams);
                    cvContainerWatchView.setRadius(0);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvContainerWatchView.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;

                    layoutParams.topMargin = 0;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomMargin = ScreenUtil.dpToPx(63, getActivityContext());

                    // A portrait video with ratio above 1.59 fills the card: a 9:16 video (1.78)
                    // fills it, while a 3:4 video (1.33) gets 1080*1.33 = 1440 px of height. Tall
                    // screens keep 63dp free at the bottom.
                    if (mediaController.getAspectRatio() > 1.59f) {
                        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.height = (int) (screenSize.x * mediaController.getAspectRatio());
                    }
                    cvContainerWatchView.setLayoutParams(layoutParams);
                    cvContainerWatchView.setRadius(30);
                }
                clNewVideoWatchActivity.setBackgroundResource(R.drawable.bg_new_video_watch_activity);
            }
        } else {
            // Shorter screens use the same sizes without toggling the fullscreen flag, corner
            // radius or bottom margin.
            if (isFullScreen) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvContainerWatchView.getLayoutParams();
                layoutParams.width = (int) (screenSize.x / mediaController.getAspectRatio());
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                cvContainerWatchView.setLayoutParams(layoutParams);
                clNewVideoWatchActivity.setBackgroundResource(0);
                clNewVideoWatchActivity.setBackgroundColor(Color.BLACK);
            } else {
                if (presenter.isHorizontal()) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvContainerWatchView.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) (screenSize.x * mediaController.getAspectRatio());
                    layoutParams.topMargin = ScreenUtil.dpToPx(100, getActivityContext());
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.bottomMargin = 0;
                    cvContainerWatchView.setLayoutParams(layoutParams);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvContainerWatchView.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    if (mediaController.getAspectRatio() > 1.59f) {
                        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.height = (int) (screenSize.x * mediaController.getAspectRatio());
                    }
                    layoutParams.topMargin = 0;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    cvContainerWatchView.setLayoutParams(layoutParams);
                }
                clNewVideoWatchActivity.setBackgroundResource(R.drawable.bg_new_video_watch_activity);
            }
        }
        // After any resize, the bullet chat height is reset, an open shopping popup closed, the
        // ranking dialog told to refresh its height and the cart dialog dropped so the next click
        // rebuilds it.
        bcBulletChat.setHeight(ScreenUtil.getScreenHeight(this) / 3);
        // dismissShoppingPopupTask may still run later; it handles the field being null.
        if (shoppingPopup != null && shoppingPopup.isShowing()) {
            shoppingPopup.dismiss();
            shoppingPopup = null;
        }
        if (rankingListDialog != null && rankingListDialog.isVisible()) {
            rankingListDialog.refreshHeight();
        }
        if (shoppingCartDialog != null && shoppingCartDialog.isVisible()) {
            shoppingCartDialog.dismiss();
            shoppingCartDialog = null;
        }
    }

    /**
     * One ButterKnife handler for every control listed in the annotation, dispatched by view id.
     */
    @OnClick({R.id.cv_container_link_view, R.id.iv_tool_cancel_clear_screen,
            R.id.iv_tool_reward, R.id.rl_ranking, R.id.ll_curriculum_info,
            R.id.iv_watch_video_switch_small_window, R.id.iv_watch_video_switch_big_window, R.id.iv_tool_more, R.id.rl_tool_call,
            R.id.iv_switch_video_camera, R.id.iv_ppt_audio_switch_left, R.id.iv_ppt_audio_switch_right,
            R.id.cv_container_audio_link_view, R.id.rl_fellow, R.id.iv_close_video, R.id.tv_try_sign_up, R.id.iv_tool_shopping, R.id.rl_gift})

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Follows the anchor through the presenter.
            case R.id.rl_fellow:
                presenter.subscribeTeacher();
                break;
            case R.id.tv_try_sign_up:
                presenter.handleBuyClick();
                break;
            case R.id.iv_switch_video_camera:
                txLiveController.switchCamera();
                break;
            // Taps on the link cards reach here only when dragLinkView let the click through, that
            // is a release within 500 ms.
            case R.id.cv_container_link_view:
            case R.id.cv_container_audio_link_view:
                if (!txLiveController.isLinkActive()) {
                    break;
                }
                // an active link falls through to the link-mic request
            case R.id.rl_tool_call:
                // Camera and microphone are requested with a help prompt; only a grant opens the
                // live mode dialog, and a denial does nothing.
                PermissionsUtil.requestPermissionsWithHelp(NewVideoWatchActivity.this, R.string.camera_audio,
                        PermissionsUtil.PERMISSIONS_CAMERA_MIC, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                txLiveController.showLiveModeDialog();
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {

                            }
                        });
                break;
            case R.id.iv_ppt_audio_switch_left:

                // Recorded playback moves the PPT index back one and seeks to that catalog entry's
                // pass: index 3 becomes 2 and playback jumps to catalog[2].getPass(). Live mode
                // steps the pager back instead, and neither runs while the index is 0.
                if (presenter.getPageIndex() > 0) {
                    if (!presenter.isLive()) {
                        presenter.setPageIndex(presenter.getPageIndex() - 1);
                        mediaController.seekTo(presenter.getPptOrder().getCatalog().get(presenter.getPageIndex()).getPass());
                    } else {
                        if (vpPptAudioView.getCurrentItem() > 0) {
                            vpPptAudioView.setCurrentItem(vpPptAudioView.getCurrentItem() - 1);
                        }
                    }
                }

                break;
            case R.id.iv_ppt_audio_switch_right:
                if (!presenter.isLive()) {
                    // The index stops at the last catalog entry but the seek still runs: with 5
                    // entries and index 4, playback seeks to entry 4's pass again.
                    if (presenter.getPageIndex() < presenter.getPptOrder().getCatalog().size() - 1) {
                        presenter.setPageIndex(presenter.getPageIndex() + 1);
                    }
                    mediaController.seekTo(presenter.getPptOrder().getCatalog().get(presenter.getPageIndex()).getPass());
                } else {
                    // Live mode advances only when another page exists in the audio data.
                    if (presenter.getAudioLivingData() != null && (vpPptAudioView.getCurrentItem() + 1) < presenter.getAudioLivingData().size()) {
                        vpPptAudioView.setCurrentItem(vpPptAudioView.getCurrentItem() + 1);
                    }
                }
                break;
            // Closing goes through onPlayError(0), which moves playback to the background and
            // finishes.
            case R.id.iv_close_video:
                onPlayError(0);
                break;
            case R.id.iv_watch_video_switch_small_window:
            case R.id.iv_watch_video_switch_big_window:
                // Both window buttons flip orientation through the listener, which works even with
                // auto-rotate off.
                orientationListener.forceOrientationCheck();
                break;
            case R.id.iv_tool_more:
                // The first flag is true when dialogs should be fullscreen (short screen or
                // landscape) and the second when the bullet chat is hidden; the same fullscreen
                // test recurs for the other dialogs below.
                moreController.showWatchMenu(this,!isTallScreen || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE,bcBulletChat.getVisibility() == View.GONE);
                break;
            case R.id.iv_tool_cancel_clear_screen:
                // Leaves clear-screen mode; the media row returns only for recorded playback.
                llMemberController.setVisibility(View.VISIBLE);
                llToolController.setVisibility(View.VISIBLE);
                bcBulletChat.setVisibility(View.VISIBLE);
                if (!presenter.isLive()) {
                    llMediaController.setVisibility(View.VISIBLE);
                }
                ivToolCancelClearScreen.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
                rlOut.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tool_reward:
                MobclickAgent.onEvent(NewVideoWatchActivity.this,"watch_reward_click", MellavioApplication.extraParams);
                // SINGLE_TOP keeps a second RewardActivity from stacking on top of an existing
                // one; the activity id travels as an extra.
                Intent intent = new Intent(this, RewardActivity.class);
                intent.putExtra("activityId", presenter.getActivityId());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.iv_tool_shopping:
                MobclickAgent.onEvent(NewVideoWatchActivity.this,"watch_shopping_click", MellavioApplication.extraParams);
                // The cart dialog is reused, but its activity, video and teacher ids and
                // fullscreen flag are refreshed on every open.
                if (shoppingCartDialog == null) {
                    shoppingCartDialog = new ShoppingCartDialog();
                }
                shoppingCartDialog.setRelatedActivityId(presenter.getActivityId());
                shoppingCartDialog.setVideoId(presenter.getVideoId());
                shoppingCartDialog.setUserId(presenter.getTeacherId());
                shoppingCartDialog.setFullscreen(!isTallScreen || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                shoppingCartDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_ranking:
                // The watcher list load starts before a new ranking dialog is built; the dialog's
                // invite action opens the same more menu as iv_tool_more.
                presenter.loadWatcherList();
                rankingListDialog = new RankingListDialog();
                rankingListDialog.setRankingFlag(false);
                rankingListDialog.setOnlineFirst(presenter.isLive());
                rankingListDialog.setInviteListener(new RankingFragment.OnInviteListener() {
                    @Override
                    public void onInvite() {
                        moreController.showWatchMenu(NewVideoWatchActivity.this,!isTallScreen || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE,bcBulletChat.getVisibility() == View.GONE);
                    }
                });
                rankingListDialog.setRoomId(presenter.getActivityId());
                rankingListDialog.setFullscreen(!isTallScreen || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                rankingListDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_curriculum_info:
                DialogUtil.showTeacherInfoDialog(this, presenter.getShowBean(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The follow request is sent and the local is_followed flag flipped right
                        // away, then the follow button is shown or hidden to match.
                        HttpUtils.followUserLogged(presenter.getShowBean()
                                .getUser_id());
                        presenter.getShowBean()
                                .setIs_followed(!presenter.getShowBean()
                                        .isIs_followed());
                        if (presenter.getShowBean()
                                .isIs_followed()) {
                            rlFellow.setVisibility(View.GONE);
                        } else {
                            rlFellow.setVisibility(View.VISIBLE);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second dialog button only moves playback to the background.
                        mediaController.moveToBackground();

                    }
                });
                break;
            case R.id.rl_gift:
                MobclickAgent.onEvent(NewVideoWatchActivity.this,"watch_reward_click", MellavioApplication.extraParams);
                // Gifts come from a bottom dialog whose view model gets the activity id and this
                // activity.
                HotGiftBottomDialog hotGiftBottomDialog = new HotGiftBottomDialog();
                hotGiftBottomDialog.getViewModel().setActivityId(presenter.getActivityId());
                hotGiftBottomDialog.getViewModel().getActivity().setValue(this);
                hotGiftBottomDialog.show(getSupportFragmentManager(), "");
                break;
        }

    }

    /**
     * Tears down in order: a running trial timer is stopped and its unreported seconds sent,
     * sensor updates and the watch report stop, the global watching flag clears, all controllers
     * release and the player view is destroyed. Open popups close last, with the pending shopping
     * dismiss removed first.
     */
    @Override
    protected void releaseResources() {
        if (tryCountDown != null) {
            tryCountDown.cancel();
            tryCountDown = null;
            presenter.reportWatchDuration(tryElapsedSeconds);
        }
        orientationListener.disable();
        presenter.reportLiveWatch(false);
        UserInfo.getInstance()
                .setWatching(false);
        mediaController.release();
        moreController.release();
        txLiveController.exitLiveRoom();
        fayeController.destroy();
        txWatchVideoView.onDestroy();
        if (shoppingPopup != null && shoppingPopup.isShowing()) {
            handler.removeCallbacks(dismissShoppingPopupTask);
            shoppingPopup.dismiss();

        }
        if (lotteryPopup != null && lotteryPopup.isShowing()) {
            lotteryPopup.dismiss();
        }
        if (redEnvelopePopup != null && redEnvelopePopup.isShowing()) {
            redEnvelopePopup.dismiss();
        }
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    /**
     * Each pause logs a close event and stops sensor updates; onResume may turn them back on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onEvent(NewVideoWatchActivity.this,"watch_video_close", MellavioApplication.extraParams);
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Every resume reloads anchor info and start gifts and re-enables the orientation listener,
     * but only for horizontal videos on devices that can detect orientation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(NewVideoWatchActivity.this,"watch_video", MellavioApplication.extraParams);
        presenter.loadShowInfo();
        if (orientationListener != null && presenter.isHorizontal() && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        presenter.loadStartGift();
    }

    /**
     * Routes touches by view id: link cards are dragged, while the video container and other
     * routed views such as the bullet chat drive seek gestures.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.cv_container_link_view:
                return dragLinkView(cvContainerVideoLinkView, event.getAction(), event);
            case R.id.cv_container_audio_link_view:
                return dragLinkView(cvContainerAudioLinkView, event.getAction(), event);
            default:
                // Other views handle the event themselves first; in portrait with a horizontal
                // video only that result counts.
                boolean handled = v.onTouchEvent(event);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && presenter.isHorizontal()) {
                    return handled;
                }
                // otherwise the touch drives the seek gestures like the video container
            case R.id.cv_container_watch_view:
                // Every event feeds the gesture detector; on ACTION_UP an active seek is clamped
                // to the seek bar range and applied. Example: max 1800 and a target of 1900 give
                // progress 1800 and seekTo(1800000).
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (gestureUtil != null && gestureUtil.isSeeking()) {
                        int seekVal = gestureUtil.getSeekPosition();
                        if (seekVal > sbMediaProgress.getMax()) {
                            seekVal = sbMediaProgress.getMax();
                        }
                        if (seekVal < 0) {
                            seekVal = 0;
                        }
                        sbMediaProgress.setProgress(seekVal);
                        mediaController.seekTo(seekVal * 1000);
                        tvGestureTime.setVisibility(View.GONE);
                    }
                }
                // Always consuming keeps the DOWN, so the rest of the gesture keeps arriving here.
                return true;
        }

    }

    /**
     * Time of the last DOWN on a link card; dragLinkView compares it with the UP time against 500
     * ms.
     */
    private long touchDownTime;

    @Override
    public void updateOrientationLayout() {
        // Landscape selects the full-screen layout; any other orientation uses the portrait one.
        setTranslucentStatus(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void showVideoInfo() {
        mediaController.toggleInfoPopup();
    }

    @Override
    public void onLiveStopped() {
        // Only lets the media controller restart on its own; the screen stays open.
        mediaController.setAutoRestart(true);
    }

    /**
     * Display size captured in applyStatusBarTint; setTranslucentStatus reads its x to size the
     * video.
     */
    private Point screenSize;

    @Override
    public void onStartGiftGiven(int count) {

    }

    /**
     * Configures the screen once session info arrives. Live sessions get link-mic dragging when
     * isLianmai is true and show the live watch count; recorded ones get seek touch, media
     * controls, the PPT order and barrage history from offset 0. Playback then starts, the layout
     * is set for the current orientation, fayeController connects and the watch is reported before
     * the orientation is chosen.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    public void onVideoInfoLoaded(WatchVideoInfoBean liveInfo) {
        if (presenter.isLive()) {
            if (presenter.isLianmai()) {
                cvContainerAudioLinkView.setOnTouchListener(this);
                cvContainerVideoLinkView.setOnTouchListener(this);
                rlToolCall.setVisibility(View.VISIBLE);
            }
            bcBulletChat.setIsliving(true);
            // Live sessions show the current watch count in the ranking label; recorded ones show
            // a fixed share-ranking label.
            tvRanking.setText("" + liveInfo.getLive_watch_count());
        } else {
            cvContainerWatchView.setOnTouchListener(this);
            bcBulletChat.setVideoWatchTouchListener(this);
            llMediaController.setVisibility(View.VISIBLE);
            presenter.loadPptOrder();
            presenter.loadHistoryBarrage(0);
            bcBulletChat.setIsliving(false);
            tvRanking.setText("分享榜");
        }
        mediaController.startPlay();
        updateOrientationLayout();
        fayeController.connect();
        presenter.reportLiveWatch(true);
        // Videos that are not horizontal lock portrait with the sensor off and show the rounded
        // overlay window; horizontal ones use the sensor when it works and otherwise follow the
        // user's rotation setting.
        if (!liveInfo.isHorizontal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientationListener.disable();
            rlFilletOccludeWindow.setVisibility(View.VISIBLE);
        } else {
            if (orientationListener.canDetectOrientation()) {
                ivWatchVideoSwitchBigWindow.setVisibility(View.VISIBLE);
                orientationListener.enable();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                orientationListener.disable();
            }
        }
        bcBulletChat.setVideoId(presenter.getVideoId());
    }

    /**
     * Raw screen coordinates of the last DOWN or MOVE on a link card.
     */
    private int lastTouchX, lastTouchY;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void hideAllControls() {
        // Clear-screen mode: hides the controls and shows the button that restores them.
        llMemberController.setVisibility(View.GONE);
        llToolController.setVisibility(View.GONE);
        llMediaController.setVisibility(View.GONE);
        bcBulletChat.setVisibility(View.GONE);
        ivToolCancelClearScreen.setVisibility(View.VISIBLE);
        groupLlGift.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        rlOut.setVisibility(View.GONE);
    }

    @Override
    public void onStartGiftAdded(int count) {

    }

    @Override
    public void updateLinkMicState(int micType, int index) {
        // micType 0 shows the call button with the plain icon, 1 with iv_tool_call_liveing, and 2
        // hides it behind the waiting panel with index as the queue number, so index 3 shows 第3位.
        // Other micType values change nothing.
        if (micType == 0) {
            ivToolCall.setVisibility(View.VISIBLE);
            ivToolCall.setImageDrawable(getResources().getDrawable(R.drawable.iv_tool_call));
            llWaitLinkMic.setVisibility(View.GONE);
        } else if (micType == 1) {
            ivToolCall.setVisibility(View.VISIBLE);
            ivToolCall.setImageDrawable(getResources().getDrawable(R.drawable.iv_tool_call_liveing));
            llWaitLinkMic.setVisibility(View.GONE);

        } else if (micType == 2) {
            ivToolCall.setImageDrawable(getResources().getDrawable(R.drawable.iv_tool_call));
            ivToolCall.setVisibility(View.GONE);
            llWaitLinkMic.setVisibility(View.VISIBLE);
            tvToolLive.setText("第" + index + "位");
        }
    }

    @Override
    public void refreshShop(NewLiveSalesShopBean.ListBean shopData) {
        // Any shop change reloads the count from the presenter.
        presenter.loadSalesShopCount();
    }

    @Override
    public void showRankingAvatars(RankingListBean rankingListBean) {
        // Fills up to three avatar slots in rank order; entries past the third are skipped, and
        // with fewer than three the remaining slots keep their earlier images. A null bean or rank
        // list hides the row.
        if (rankingListBean == null || rankingListBean.getRank() == null) {
            rlRanking.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < rankingListBean.getRank().size(); i++) {
                if (i == 0) {
                    sdvNo1.setImageURI(rankingListBean.getRank().get(i).getAvatar());
                } else if (i == 1) {
                    sdvNo2.setImageURI(rankingListBean.getRank().get(i).getAvatar());
                } else if (i == 2) {
                    sdvNo3.setImageURI(rankingListBean.getRank().get(i).getAvatar());
                }
            }
        }

    }

    @Override
    public void showWatcherAvatars(WatcherListBean watcherListBean) {
        // Same filling rule as showRankingAvatars, using the watcher list.
        if (watcherListBean == null || watcherListBean.getList() == null) {
            rlRanking.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < watcherListBean.getList().size(); i++) {
                if (i == 0) {
                    sdvNo1.setImageURI(watcherListBean.getList().get(i).getAvatar());
                } else if (i == 1) {
                    sdvNo2.setImageURI(watcherListBean.getList().get(i).getAvatar());
                } else if (i == 2) {
                    sdvNo3.setImageURI(watcherListBean.getList().get(i).getAvatar());
                }
            }
        }
    }

    @Override
    public void onLoginInfo(LoginInfoResponse loginInfo) {
        // Code 0 builds a LoginInfo from the response's SDK fields plus the locally stored
        // nickname and avatar and logs into the live room; any other code takes the -101 path,
        // which hides the call button.
        if (loginInfo.getCode() == 0) {
            LoginInfo loginInfo1 = new LoginInfo();
            loginInfo1.sdkAppID = loginInfo.getSdkAppID();
            loginInfo1.userID = loginInfo.getUserID();
            loginInfo1.userSig = loginInfo.getUserSig();
            loginInfo1.accType = loginInfo.getAccType();
            loginInfo1.userName = AppContext.getNickName(MellavioApplication.getContext());
            loginInfo1.userAvatar = AppContext.getAvatar(MellavioApplication.getContext());
            txLiveController.loginLiveRoom(loginInfo1);
        } else {
            onPlayError(-101);
        }
    }

    @Override
    public void layoutLinkViews(int forType, int smallW, int smallH) {
        // Puts both link cards back at the right edge just above the tool row with no margins,
        // undoing the top-left anchoring from dragLinkView. Only the video card takes smallW and
        // smallH; the audio card keeps its size, and the live preview fills its FrameLayout
        // parent.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                cvContainerVideoLinkView.getLayoutParams();
        lp.width = smallW;
        lp.height = smallH;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        lp.bottomToTop = R.id.ll_tool_controller;
        lp.setMargins(0, 0, 0, 0);
        cvContainerVideoLinkView.setLayoutParams(lp);

        lp = (ConstraintLayout.LayoutParams)
                cvContainerAudioLinkView.getLayoutParams();
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        lp.bottomToTop = R.id.ll_tool_controller;
        lp.setMargins(0, 0, 0, 0);
        cvContainerAudioLinkView.setLayoutParams(lp);

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) txLiveVideoView.getLayoutParams();
        flp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        flp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        txLiveVideoView.setLayoutParams(flp);
    }

    /**
     * 查看PPT图文播放
     */
    @Override
    public void showPptAudio() {

        // Builds the adapter on first use and only refreshes it later.
        // presenter.getAudioLivingData() must not be null here, since its size builds the label:
        // item 0 of 8 pages reads 1/8.
        rlContainerPptAudio.setVisibility(View.VISIBLE);
        vpPptAudioView.setSlide(true);
        if (audioLinkAdapter == null) {
            audioLinkAdapter = new AudioLinkAdapter();
            audioLinkAdapter.setImageUrls(presenter.getAudioLivingData());
            vpPptAudioView.setAdapter(audioLinkAdapter);
        } else {
            audioLinkAdapter.setImageUrls(presenter.getAudioLivingData());
            audioLinkAdapter.notifyDataSetChanged();
        }
        tvAudioPPTIndex.setText((vpPptAudioView.getCurrentItem() + 1) + "/" + presenter.getAudioLivingData()
                .size());

    }

    @Override
    public void showLinkAudioView(boolean show, String avatar, String active) {
        // An empty avatar or name leaves the previous value shown; hiding ignores both.
        if (show) {
            cvContainerAudioLinkView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(avatar)) {
                sdvAudioLiveAvatar.setImageURI(avatar);
            }
            if (!TextUtils.isEmpty(active)) {
                tvAudioLiveName.setText(active);
            }
        } else {
            cvContainerAudioLinkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRanking(String ranking) {
        // ranking must be a decimal integer, since Integer.parseInt throws otherwise. While
        // shouldFetchRanking holds, a rank of 3 or better reloads the watcher list; the first rank
        // above 3 clears the flag, so a later "2" after a "5" no longer fetches.
        tvRanking.setText(ranking);
        if (Integer.parseInt(ranking) <= 3 && shouldFetchRanking) {
            presenter.loadWatcherList();
        } else {
            shouldFetchRanking = false;
        }
    }

    /**
     * Starts true and is only ever cleared, by updateRanking.
     */
    boolean shouldFetchRanking = true;
    /**
     * Product card built by showShoppingPopup and closed by its close image, the 15-second task, a
     * layout change or releaseResources.
     */
    private PopupWindow shoppingPopup = null;

    /**
     * Built by showLotteryWinPopup and nulled only by its own close image.
     */
    private PopupWindow lotteryPopup = null;
    private PopupWindow redEnvelopePopup = null;

    @Override
    public void updateGiftCount(int count) {

        // Counts of 999 and up display as 999, and the capped value is also what liveClickLikeView
        // receives: 1500 shows 999. Zero shows the empty star image.
        if (!TextUtils.isEmpty(String.valueOf(count))) {
            if (count >= 999) {
                count = 999;
            }
            groupTvCount.setText(count + "");
            giftImg.setImageResource(count > 0 ? R.drawable.bg_start : R.drawable.bg_start_zero);
            liveClickLikeView.setStarCount(count);

            Log.e("录播", "获取幸运星: " + count);

        }
    }

    @Override
    public void hideLoading() {
        llDialogLoading.setVisibility(View.GONE);
    }

    @Override
    public void showAnchorInfo(ShowBean showBean) {
        // The follow button appears only while the user does not follow the anchor; the fans count
        // goes through StringUtils.getLikeCount.
        sdvAvatar.setImageURI(showBean.getAvatar());
        tvTitle.setText(showBean.getNickname());
        tvWatchCount.setText(StringUtils.getLikeCount(showBean.getFans_count()) + "人关注");

        if (showBean.isIs_followed()) {
            rlFellow.setVisibility(View.GONE);
        } else {
            rlFellow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setForbidden(boolean banned) {
        // Banning clears and disables the input and shows a no-input icon; lifting the ban
        // restores the hint and removes the icon but keeps any text.
        if (banned) {
            etSaySomething.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.et_no_input), null, null, null);
            etSaySomething.setHint(" 已禁止发言");
            etSaySomething.setText("");
            etSaySomething.setEnabled(false);
        } else {
            etSaySomething.setHint("说点儿什么...");
            etSaySomething.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            etSaySomething.setEnabled(true);
        }
    }

    @Override
    public void setPptPage(int page) {
        // page is zero-based. Changing the item also fires onPageSelected, which stores page+1 in
        // the presenter; the label is written here too whenever the data list exists.
        vpPptAudioView.setCurrentItem(page);
        if (presenter.getAudioLivingData() != null) {
            tvAudioPPTIndex.setText((page + 1) + "/" + presenter.getAudioLivingData()
                    .size());
        }
    }

    @Override
    public void addComment(CommentBean commentBean, int type) {
        // The type is stored on the bean before the bullet chat appends it.
        commentBean.setCommentType(type);
        bcBulletChat.appendCommentRow(commentBean);
    }

    @Override
    public void setVideoLinkVisible(boolean shouldShow) {
        if (shouldShow) {
            cvContainerVideoLinkView.setVisibility(View.VISIBLE);
        } else {
            cvContainerVideoLinkView.setVisibility(View.GONE);
        }

    }

    @Override
    public void switchMirror() {
        mediaController.toggleMirror();
    }

    @Override
    public void toggleBulletChat() {
        // Visibility is the only state; iv_tool_more reads it to tell the menu whether comments
        // are hidden.
        if (bcBulletChat.getVisibility() == View.GONE) {
            bcBulletChat.setVisibility(View.VISIBLE);
        } else {
            bcBulletChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void setForbidScreenRecording(boolean forbidden) {
        if (forbidden) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void showLotteryWin(LiveLotteryMemberBean.ListBean lotteryMember) {
        // A null member is ignored; otherwise both the popup shortcut and the winning dialog with
        // the member's credential open.
        if (lotteryMember != null) {
            showLotteryWinPopup(lotteryMember.getLottery_id());
            DialogUtil.showLotteryWinningDialog(getActivityContext(), lotteryMember.getCredential());
        }
    }

    @Override
    public void showLotteryWinPopup(Integer lottery_id) {

        // Replaces any open lottery popup with a 135x35dp one at the left edge, 80dp from the top.
        // Its body opens the winning list for lottery_id with phone numbers masked, and its close
        // image dismisses and nulls the field.
        if (lotteryPopup != null && lotteryPopup.isShowing()) {
            lotteryPopup.dismiss();
        }

        lotteryPopup = new PopupWindow(getActivityContext());
        lotteryPopup.setFocusable(false);
        lotteryPopup.setBackgroundDrawable(null);
        lotteryPopup.setOutsideTouchable(false);
        LayoutInflater inflate = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.layout_lottery_win_list_widget, null);

        lotteryPopup.setContentView(view);

        int width = ScreenUtil.dpToPx(135, getActivityContext());
        int height = ScreenUtil.dpToPx(35, getActivityContext());
        lotteryPopup.setWidth(width);
        lotteryPopup.setHeight(height);

        ImageView iv_close_lottery_win_list = view.findViewById(R.id.iv_close_lottery_win_list);

        RelativeLayout rl_lottery_win_list = view.findViewById(R.id.rl_lottery_win_list);

        iv_close_lottery_win_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lotteryPopup.dismiss();
                lotteryPopup = null;
            }
        });

        rl_lottery_win_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveLotteryWinningListDialog lotteryList = new LiveLotteryWinningListDialog();
                // setPrizeCount receives the activity id as it stands.
                lotteryList.setPrizeCount(presenter.getActivityId());
                lotteryList.setLotteryId(lottery_id);
                lotteryList.setShowTurntable(false);
                lotteryList.setMaskPhone(true);
                lotteryList.show(getSupportFragmentManager(), "");
            }
        });

        lotteryPopup.setAnimationStyle(android.R.style.Animation);
        int x = 0;
        int y = ScreenUtil.dpToPx(80, getActivityContext());
        lotteryPopup.showAtLocation(clNewVideoWatchActivity, Gravity.LEFT | Gravity.TOP, x, y);
    }

    @Override
    public void showRedEnvelopePopup() {
        // Same pattern as the lottery popup, 72x66dp at the right edge 180dp down. The share
        // dialog reads cover, title, link and teacher name from presenter.getActivityDetail(), so
        // that detail and its activity must be loaded before the body is tapped.
        if (redEnvelopePopup != null && redEnvelopePopup.isShowing()) {
            redEnvelopePopup.dismiss();
        }

        redEnvelopePopup = new PopupWindow(getActivityContext());
        redEnvelopePopup.setFocusable(false);
        redEnvelopePopup.setBackgroundDrawable(null);
        redEnvelopePopup.setOutsideTouchable(false);
        LayoutInflater inflate = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.layout_share_red_envelope_widget, null);
        redEnvelopePopup.setContentView(view);

        int width = ScreenUtil.dpToPx(72, getActivityContext());
        int height = ScreenUtil.dpToPx(66, getActivityContext());
        redEnvelopePopup.setWidth(width);
        redEnvelopePopup.setHeight(height);

        ImageView iv_close_widget = view.findViewById(R.id.iv_close_widget);

        RelativeLayout rl_share_red_envelope = view.findViewById(R.id.rl_share_red_envelope);

        iv_close_widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redEnvelopePopup.dismiss();
                redEnvelopePopup = null;
            }
        });

        rl_share_red_envelope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareRedPackageDialog uploadPostDialog = new ShareRedPackageDialog();
                uploadPostDialog.setCoverUrl(presenter.getActivityDetail()
                        .getActivity()
                        .getBackground());
                uploadPostDialog.setTitle(presenter.getActivityDetail()
                        .getActivity()
                        .getTitle());
                uploadPostDialog.setShareUrl(presenter.getActivityDetail()
                        .getActivity()
                        .getShare_url());
                uploadPostDialog.setTeacherName(presenter.getActivityDetail()
                        .getActivity()
                        .getUser_nickname());
                uploadPostDialog.setActivityId(presenter.getActivityId());
                uploadPostDialog.setFullscreen(!isTallScreen || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                uploadPostDialog.setUserId(presenter.getTeacherId());
                uploadPostDialog.show(getSupportFragmentManager(), "");
            }
        });

        redEnvelopePopup.setAnimationStyle(android.R.style.Animation);
        int x = 0;
        int y = ScreenUtil.dpToPx(180, getActivityContext());
        redEnvelopePopup.showAtLocation(clNewVideoWatchActivity, Gravity.RIGHT | Gravity.TOP, x, y);
    }

    /**
     * Shows a timed card for a product pushed during the session, replacing any card already open.
     */
    @Override
    public void showShoppingPopup(NewLiveSalesShopBean.ListBean product) {


        // The pending dismiss is always removed before a new popup is built. Otherwise it would
        // close the new popup early, because it acts on the shoppingPopup field.
        handler.removeCallbacks(dismissShoppingPopupTask);
        if (shoppingPopup != null && shoppingPopup.isShowing()) {
            shoppingPopup.dismiss();
        }
        // The safety tip row is added at most once per 120000 ms, two minutes; products arriving
        // inside that window skip it.
        if (canShowShoppingTip) {
            CommentBean commentBean = new CommentBean();
            commentBean.setComment("购买直播推荐商品时，请点击屏幕下方购物袋按钮进行交易，并确认购买链接描述与实际商品一致，避免私下转账，谨防上当受骗。");
            commentBean.setAct("TIPS");
            bcBulletChat.appendCommentRow(commentBean);
            canShowShoppingTip = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canShowShoppingTip = true;
                }
            }, 1 * 120000);
        }

        // Not focusable and not outside-touchable, so the video stays usable beneath the 122x147dp
        // card.
        shoppingPopup = new PopupWindow(getActivityContext());
        shoppingPopup.setFocusable(false);
        shoppingPopup.setBackgroundDrawable(null);
        shoppingPopup.setOutsideTouchable(false);
        LayoutInflater inflate = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.layout_new_shopping_popup_widget, null);
        shoppingPopup.setContentView(view);

        int width = ScreenUtil.dpToPx(122, getActivityContext());
        int height = ScreenUtil.dpToPx(147, getActivityContext());
        shoppingPopup.setWidth(width);
        shoppingPopup.setHeight(height);

        SimpleDraweeView iv_liver_info_item_background = view.findViewById(R.id.iv_liver_info_item_background);

        ImageView iv_close = view.findViewById(R.id.iv_close);

        TextView tv_liver_info_item_title_name = view.findViewById(R.id.tv_liver_info_item_title_name);

        TextView tv_info_item_price = view.findViewById(R.id.tv_info_item_price);

        TextView tv_info_item_type = view.findViewById(R.id.tv_info_item_type);
        ImageView tv_info_buy = view.findViewById(R.id.tv_info_buy);
        LinearLayout rl_liver_info_item = view.findViewById(R.id.rl_liver_info_item);
        TextView tv_liver_info_item_initial_price = view.findViewById(R.id.tv_liver_info_item_initial_price);
        // The initial price is drawn struck through, and it becomes visible only for columns whose
        // initial price is above 0.
        tv_liver_info_item_initial_price.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        iv_liver_info_item_background.setImageURI(product.getBackground());
        tv_liver_info_item_title_name.setText(product.getTitle());
        tv_info_item_price.setText("¥" + product.getPrice());
        String package_all_info = "";
        // Product types are matched by substring in a fixed order: column, service, privateteach,
        // packet. The first match wins; an unmatched type shows no label and its clicks do
        // nothing.
        if (product.getProduct_type()
                .contains("column")) {
            tv_info_item_type.setText("专栏");
            if (product.getInitial_price() > 0) {
                tv_liver_info_item_initial_price.setVisibility(View.VISIBLE);
                tv_liver_info_item_initial_price.setText("¥ " + Double.toString(product.getInitial_price()));
            }
        } else if (product.getProduct_type()
                .contains("service")) {
            tv_info_item_type.setText("服务");
            // Service details are loaded now so the buy button can later compare the id and check
            // the service mode.
            presenter.loadServicesDetails(product.getProduct_id());
        } else if (product.getProduct_type()
                .contains("privateteach")) {
            tv_info_item_type.setText("私教");
        } else if (product.getProduct_type()
                .contains("packet")) {
            tv_info_item_type.setText("套餐");

            // Summary for packages: 2 columns, 1 course and 0 services gives 专栏2套   课程1套   with
            // the services part left out.
            if (product.getColumns_count() > 0)
                package_all_info += "专栏" + product.getColumns_count() + "套   ";
            if (product.getActivities_count() > 0)
                package_all_info += "课程" + product.getActivities_count() + "套   ";
            if (product.getServices_count() > 0)
                package_all_info += "服务" + product.getServices_count() + "个";
        }

        // Copied to an effectively final local so the click listeners can capture it.
        String finalPackage_all_info = package_all_info;
        rl_liver_info_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card opens the product's detail screen or, for packages, the package
                // dialog; each route passes the current activity id.
                if (product.getProduct_type()
                        .contains("column")) {
                    Intent mIntent = new Intent(getActivityContext(), UserColumnDetailActivity.class);

                    ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                    ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                    creatorBean.setUser_id(presenter.getTeacherId());
                    columnBean.setId(product.getProduct_id());
                    columnBean.setCreator(creatorBean);
                    mIntent.putExtra("columnBean", columnBean);
                    mIntent.putExtra("related_activity_id", presenter.getActivityId());
                    mIntent.putExtra("isShoppingCartEnter", true);
                    getActivityContext().startActivity(mIntent);
                } else if (product.getProduct_type()
                        .contains("service")) {
                    Intent intent = new Intent(getActivityContext(), ServiceDetailActivity.class);
                    intent.putExtra("serviceID", product.getProduct_id());
                    intent.putExtra("related_activity_id", presenter.getActivityId());
                    getActivityContext().startActivity(intent);
                } else if (product.getProduct_type()
                        .contains("privateteach")) {
                    Intent intent = new Intent(getActivityContext(), PrivetaStuDetailActivity.class);
                    intent.putExtra("plid", product.getProduct_id());
                    intent.putExtra("related_activity_id", presenter.getActivityId());
                    startActivity(intent);
                } else if (product.getProduct_type()
                        .contains("packet")) {
                    PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
                    packageDetailsItemsDialog.setOrderId(product.getProduct_id());
                    packageDetailsItemsDialog.setRelatedActivityId(presenter.getActivityId());
                    packageDetailsItemsDialog.setPackageInfo(product.getTitle(), finalPackage_all_info, product.getPrice());
                    packageDetailsItemsDialog.show(getSupportFragmentManager());
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shoppingPopup.dismiss();
                shoppingPopup = null;
            }
        });

        tv_info_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buy button heads to payment: columns and services open
                // ConfirmPaymentActivity directly, private teaching uses request code 4373 so
                // onActivityResult can show the result, and packages open the same dialog as the
                // card.
                if (product.getProduct_type()
                        .contains("column")) {
                    Intent intent = new Intent(getActivityContext(), ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype", "column");
                    intent.putExtra("related_activity_id", presenter.getActivityId());
                    intent.putExtra("shoping_car", true);
                    ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                    columnBean.setTitle(product.getTitle());
                    columnBean.setPrice(Double.toString(product.getPrice()));
                    columnBean.setBackground(product.getBackground());
                    columnBean.setSubscriptions(product.getSubscriptions());
                    columnBean.setId(product.getProduct_id());
                    intent.putExtra("columnBean", columnBean);

                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    intent.putExtra("videoID", presenter.getVideoId());
                    getActivityContext().startActivity(intent);
                } else if (product.getProduct_type()
                        .contains("service")) {
                    // A service buy acts only when the loaded details match this product id, so a
                    // tap before that load finishes does nothing. Service mode 2 opens the
                    // purchase options dialog instead of the payment screen.
                    if (presenter.getServicesDetails() != null && presenter.getServicesDetails()
                            .getId() == product.getProduct_id()) {

                        if (presenter.getServicesDetails()
                                .getService_mode() == 2) {
                            DialogUtil.showCommodityPurchaseOptionsDialog(NewVideoWatchActivity.this, null, presenter.getVideoId(), product.getProduct_id(), true, presenter.getActivityId());
                        } else {
                            ServiceBean serviceBean = new ServiceBean();
                            serviceBean.setTitle(product.getTitle());
                            serviceBean.setPrice(Double.toString(product.getPrice()));
                            serviceBean.setBackground(product.getBackground());
                            serviceBean.setId(product.getProduct_id());

                            Intent intent = new Intent(getActivityContext(), ConfirmPaymentActivity.class);
                            intent.putExtra("intent_2payconfirm_paytype", "service");
                            intent.putExtra("serviceBean", serviceBean);
                            intent.putExtra("shoping_car", true);
                            intent.putExtra("related_activity_id", presenter.getActivityId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // videoID is added only when positive, whereas the column route always
                            // adds it.
                            if (presenter.getVideoId() > 0) {
                                intent.putExtra("videoID", presenter.getVideoId());
                            }
                            getActivityContext().startActivity(intent);
                        }
                    }

                } else if (product.getProduct_type()
                        .contains("privateteach")) {
                    SmortCouserBean.PrivateteachBean privateteachBean = new SmortCouserBean.PrivateteachBean();

                    privateteachBean.setBackground(product.getBackground());
                    privateteachBean.setTitle(product.getTitle());
                    privateteachBean.setPrice(Double.toString(product.getPrice()));
                    privateteachBean.setBackground(product.getBackground());
                    privateteachBean.setId(product.getProduct_id() + "");
                    privateteachBean.setStudent_number(product.getSubscriptions() + "");

                    SmortCouserBean smortCouserBean = new SmortCouserBean();
                    smortCouserBean.setPrivateteach(privateteachBean);
                    Intent intent = new Intent(getActivityContext(), ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype", "privateteach");
                    intent.putExtra("related_activity_id", presenter.getActivityId());
                    intent.putExtra("smortCouserBean", smortCouserBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 4373);
                } else if (product.getProduct_type()
                        .contains("packet")) {
                    PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
                    packageDetailsItemsDialog.setOrderId(product.getProduct_id());
                    packageDetailsItemsDialog.setRelatedActivityId(presenter.getActivityId());
                    packageDetailsItemsDialog.setPackageInfo(product.getTitle(), finalPackage_all_info, product.getPrice());
                    packageDetailsItemsDialog.show(getSupportFragmentManager());
                }

            }
        });


        shoppingPopup.setAnimationStyle(android.R.style.Animation);
        int x = ScreenUtil.dpToPx(10, getActivityContext());
        int y = ScreenUtil.dpToPx(57, getActivityContext());
        // showAtLocation uses the anchor only for its window, so the card is placed 10dp from the
        // right and 57dp from the bottom of that window.
        shoppingPopup.showAtLocation(ivToolShopping, Gravity.RIGHT | Gravity.BOTTOM, x, y);
        // The card closes itself after 15 seconds unless another product replaces it first.
        handler.postDelayed(dismissShoppingPopupTask, 15 * 1000);

    }

    @Override
    public void updateShoppingCount(boolean shoppingCart, int totalCount) {
        // The bag and its count show only when shoppingCart is true; otherwise the count text is
        // cleared.
        rlShopping.setVisibility(shoppingCart ? View.VISIBLE : View.GONE);
        if (shoppingCart) {
            tvShoppingNum.setText(totalCount + "");
        } else {
            tvShoppingNum.setText("");
        }
    }

    /**
     * Created with the activity, so its posted tasks run on the main thread.
     */
    final Handler handler = new Handler();

    /**
     * Nulls the field even when the card is no longer showing, so later checks see no popup.
     */
    Runnable dismissShoppingPopupTask = new Runnable() {
        @Override
        public void run() {
            if (shoppingPopup != null && shoppingPopup.isShowing()) {
                shoppingPopup.dismiss();
            }
            shoppingPopup = null;
        }
    };

    @Override
    public void hideToolReward(boolean b) {
        // true shows the reward button and false hides it.
        ivToolReward.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Running trial countdown; releaseResources and onNewIntent cancel it and report its seconds.
     */
    private CountDownTimer tryCountDown = null;
    /**
     * Seconds watched since the last report, reset after every 60.
     */
    private long tryElapsedSeconds = 0;

    @Override
    public void showTryPreview(int previewDuraion) {
        // Switches the screen to trial mode: the tool row, gift and tip views hide, the preview
        // GIF loads without disk cache, and a one-second countdown runs for previewDuraion
        // seconds.
        llTryController.setVisibility(View.VISIBLE);
        llToolController.setVisibility(View.GONE);
        groupLlGift.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        rlOut.setVisibility(View.GONE);
        Glide.with(this)
                .load(R.drawable.live_preview)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivTryLivePreview);
        tryCountDown = new CountDownTimer(previewDuraion * 1000, 1000) {
            private int countdownSeconds = previewDuraion;

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick adds one watched second and removes one shown. Every 60 elapsed
                // seconds are reported and the counter reset, so a 150-second preview sends 60, 60
                // and then the rest from onFinish.
                tryElapsedSeconds++;
                countdownSeconds--;
                tvTryPreviewTime.setText(DateUtil.formatSignedDuration(countdownSeconds));
                if (tryElapsedSeconds % 60 == 0) {
                    presenter.reportWatchDuration(tryElapsedSeconds);
                    tryElapsedSeconds = 0;
                }
            }

            @Override
            public void onFinish() {
                presenter.reportWatchDuration(tryElapsedSeconds);
                // A screen that is already finishing gets no end dialog; otherwise playback goes
                // to the background and the user chooses to buy or leave.
                if (!NewVideoWatchActivity.this.isFinishing()) {
                    mediaController.moveToBackground();
                    DialogUtil.showPreViewEnd(NewVideoWatchActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.handleBuyClick();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Leaving reports the counter again and exits through onPlayError(0).
                            if (tryCountDown != null) {
                                tryCountDown.cancel();
                                presenter.reportWatchDuration(tryElapsedSeconds);
                            }
                            ToastUtil.showToast("试看结束");
                            onPlayError(0);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Set in applyStatusBarTint for screens taller than 16:9; it picks between the two layout
     * families and feeds the fullscreen flag given to dialogs.
     */
    private boolean isTallScreen = false;

    /**
     * Maps sensor angles to requested orientations and relays out the screen, honouring the system
     * auto-rotate setting unless a button forced the switch. lastOrientation starts at -1 and then
     * holds the last ActivityInfo constant requested.
     */
    private class PlayOrientationEventListener extends OrientationEventListener {
        //设备方向
        private int lastOrientation = -1;

        /**
         * Lets the next onOrientationChanged call skip the auto-rotate check; only
         * forceOrientationCheck sets it.
         */
        private boolean isOrientationTriggered = false;

        public PlayOrientationEventListener(Context context, int rate) {
            super(context, rate);
        }


        public PlayOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * Hold flags: after a forced switch they keep the sensor from undoing it until the sensor
         * reports the forced orientation itself.
         */
        private boolean isAutoPortrait = false;
        private boolean isAutoLandscape = false;

        /**
         * Switches between portrait and landscape on request, even with auto-rotation off.
         */
        public void forceOrientationCheck() {
            // 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so portrait goes to landscape
            // through angle 270 and anything else, including the initial -1, goes to portrait
            // through angle 0. The opposite hold is cleared before the call so it cannot block the
            // switch, and the new hold is set afterwards.
            isOrientationTriggered = true;
            if (lastOrientation == 1) {
                isAutoPortrait = false;
                onOrientationChanged(270);
                isAutoLandscape = true;
            } else {
                isAutoLandscape = false;
                onOrientationChanged(0);
                isAutoPortrait = true;
            }
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onOrientationChanged(int i) {
            // A missing auto-rotate setting counts as off.
            int isOpen = 0;
            try {
                isOpen = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            } catch (Settings.SettingNotFoundException e1) {
                isOpen = 0;
            }
            // With auto-rotate off only a forced call gets past here; the flag is cleared on both
            // paths so it applies to a single call.
            if (isOpen != 1 && !isOrientationTriggered) {
                isOrientationTriggered = false;
                return;
            }
            isOrientationTriggered = false;
            // ORIENTATION_UNKNOWN arrives when the device lies flat.
            if (i == ORIENTATION_UNKNOWN) {
                return;
            }
            // Angles in the gaps between the four ranges change nothing, so the screen keeps its
            // orientation near diagonals. Readings of 71 to 109 request reverse landscape, and
            // either hold flag blocks it outright.
            if (i > 70 && i < 110) {
                //横屏 反向
                if (lastOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    return;
                }
                if (isAutoLandscape || isAutoPortrait) {
                    return;
                }
                lastOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                setTranslucentStatus(true);
                txLiveController.applyRotation(3);
                ivWatchVideoSwitchSmallWindow.setVisibility(View.VISIBLE);
                ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.INVISIBLE);
                bcBulletChat.setHorizontal(true);
            } else if (i > 160 && i < 200) {
                //竖屏 反向
                if (lastOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    return;
                }
                if (isAutoLandscape || isAutoPortrait) {
                    return;
                }
                // Readings of 161 to 199 still request normal portrait, and like reverse landscape
                // they are blocked by either hold flag.
                lastOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setTranslucentStatus(false);
                txLiveController.applyRotation(0);
                ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
                ivWatchVideoSwitchBigWindow.setVisibility(View.VISIBLE);
                ivCloseVideo.setVisibility(View.VISIBLE);
                bcBulletChat.setHorizontal(false);
            } else if (i > 250 && i < 290) {
                //横屏
                if (lastOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || isAutoPortrait) {
                    // Trace after forcing landscape from portrait: while the phone stays upright,
                    // portrait readings are blocked by isAutoLandscape; once the sensor reads 251
                    // to 289 the orientation matches, so the hold clears here and normal rotation
                    // resumes.
                    isAutoLandscape = false;
                    return;
                }
                lastOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setTranslucentStatus(true);
                txLiveController.applyRotation(1);
                ivWatchVideoSwitchSmallWindow.setVisibility(View.VISIBLE);
                ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.INVISIBLE);
                bcBulletChat.setHorizontal(true);
            } else if ((i > 340 && i <= 360) || (i >= 0 && i < 20)) {
                //竖屏
                if (lastOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || isAutoLandscape) {
                    // After a forced portrait, landscape readings return early while
                    // isAutoPortrait holds; the first portrait reading matches lastOrientation and
                    // clears that hold here.
                    isAutoPortrait = false;
                    return;
                }
                lastOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setTranslucentStatus(false);
                txLiveController.applyRotation(0);
                ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
                ivWatchVideoSwitchBigWindow.setVisibility(View.VISIBLE);
                ivCloseVideo.setVisibility(View.VISIBLE);
                bcBulletChat.setHorizontal(false);
            }


        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a different video_id resets the screen; the same id, or a missing one while the
        // current id is 0, leaves everything running.
        int videoId = intent.getIntExtra("video_id", 0);
        if (videoId != presenter.getVideoId()) {
            // The reset hides per-session controls, reports any trial time and releases the
            // controllers; setIntent then makes initData's handleIntent read the new extras.
            rlToolCall.setVisibility(View.GONE);
            llMediaController.setVisibility(View.GONE);
            rlFilletOccludeWindow.setVisibility(View.GONE);
            ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
            llTryController.setVisibility(View.GONE);
            llToolController.setVisibility(View.VISIBLE);
            if (tryCountDown != null) {
                tryCountDown.cancel();
                tryCountDown = null;
                presenter.reportWatchDuration(tryElapsedSeconds);
            }
            presenter.reportLiveWatch(false);
            mediaController.release();
            moreController.release();
            txLiveController.exitLiveRoom();
            fayeController.destroy();
            setIntent(intent);
            initData();
        }
    }

    @Override
    public void showLoading(String loadingMsg) {
        llDialogLoading.setVisibility(View.VISIBLE);
    }

}
