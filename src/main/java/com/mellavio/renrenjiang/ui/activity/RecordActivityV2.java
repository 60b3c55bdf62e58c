/*
 * initViews builds the screen and the pusher and starts the camera preview. initData then finds
 * the course: through the presenter for a trailer live, or by creating a video. Both routes end in
 * showVideo, which enables the start button. startLive takes a push URL, either fetched by the
 * presenter or stored on the course, and onStartLive starts pushing, the clock and the comment
 * channel. isLive is the shared gate: it locks mode and orientation, makes exit ask first, and
 * tells stopLive whether the pusher must be stopped.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.adapter.FavorCommentListAdapter;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.ui.adapter.PPTImagePagerAdapter;
import com.mellavio.renrenjiang.ui.task.CreateVideoTask;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * The lecturer's live screen of the older live version (opened when the server's
 * android_applive_new switch is not "1"): the same kind of screen as RecordActivityV3 without
 * link-mic. Before the live the lecturer picks a mode (camera, slides, picture-in-picture, or
 * the phone's screen), the camera and the orientation; the start button pushes the camera to the
 * course's push URL (TXLivePusher) while the comments of the course's channel run in the list.
 * Extras: "videoBean" (the course; created on the server when missing), "isTrailerLive" and
 * "isLecturer" (the caller gets RESULT_LIVE_FINISHED when the live ends).
 */
public class RecordActivityV2 extends AbsScreenRecordActivity implements RecordV3View {
    /**
     * The chosen mode is kept in displayMode and is also sent to the server as opts[pattern] when
     * a trailer live starts.
     */
    private static final int MODE_VIDEO = 0;
    private static final int MODE_PPT = 1;
    private static final int MODE_PIP = 2;
    /**
     * Request code for the slide pick in the gallery; each pick may take at most MAX_PPT_IMAGES
     * pictures.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    private static final int MAX_PPT_IMAGES = 30;
    /** Result for the caller when the live ended (the same code as RecordActivityV3). */
    private static final int RESULT_LIVE_FINISHED = 33258;

    // Bound by RecordActivityV2$$ViewBinder.
    ImageView ivTriangle;
    LinearLayout help;
    ImageView ivModeCamera;
    ImageView ivModeScreenOrientation;
    ImageView ivModeBackToDesktop;
    ImageView ivModePptSelect;
    ImageView ivRecordModeVideo;
    ImageView ivRecordModePpt;
    ImageView IvModePip;
    ImageView ivRecordModeComposed;
    LinearLayout llRecordModeChooseCamera;
    LinearLayout llRecordModeChoosePpt;
    LinearLayout llRecordModeChooseScreenOrientation;
    LinearLayout llRecordModeExternal;
    LinearLayout llRecordModeScreenRecord;
    LinearLayout llRecordBackToDesktop;
    TextView tvRecordBackToDesktop;
    TextView tvRecordPptSelectNotice;
    CardView cvRecordSubMenu;
    CameraFrameLayout fl_move_surface;
    RelativeLayout pipclickLayout;
    ImageView ivWindowCorner;
    RelativeLayout rlLandHint;
    TouchListView lvRecordingComment;
    TextView tvCommentNewmessage;
    DrawingCanvasView dvCanvas;
    ImageButton btnPaintPanel;
    RelativeLayout llPainterPanel;
    LinearLayout llPaintItem;
    LinearLayout layoutBrushWidth;
    HorizontalScrollView hsvColorPicker;
    RadioGroup rgColors;
    RadioButton rbColorYellow;
    RadioButton rbColorRed;
    RadioButton rbColorBlue;
    RadioButton rbColorGreen;
    RadioButton rbColorBlack;
    ImageView ivBrushWidthMax;
    ImageView ivBrushWidthMid;
    ImageView ivBrushWidthMin;
    ImageButton ivPaintUndo;
    ImageButton ivPaintBrushRadius;
    ImageButton ivPaintRecycler;
    ImageButton ivPaintColorPicker;

    /**
     * These views are looked up by id in initViews, not filled in with the bound fields above.
     */
    private TXCloudVideoView videoView;
    private View rlRecordPrepare;
    private TextView tvRecordStartPrepare;
    private TextView tvRecordPreparingPrepare;
    private TextView tvRecordTime;
    private View rlRecordPptImage;
    private DecoratorViewPager vpRecordPpt;

    /**
     * Null until the extras, showVideo or onVideoInfo supply a course; startLive does nothing
     * while it is null.
     */
    private VideoItemBean videoItem;
    private boolean isTrailerLive;
    private boolean isLecturer;
    private RecordV3Presenter presenter;
    private CreateVideoTask createVideoTask;
    private TXLivePusher livePusher;
    private TXLivePushConfig pushConfig;
    private boolean isHorizontal;
    /**
     * Set once the lecturer toggles the orientation; after that a course's own orientation no
     * longer overrides the choice in showVideo.
     */
    private boolean orientationChosen;
    private int displayMode = MODE_VIDEO;
    /**
     * True only from a successful startPusher until stopLive.
     */
    private boolean isLive;
    /**
     * Open or closed state of the drawing tools, kept so each toggle button knows which way to
     * flip.
     */
    private boolean painterOn;
    private boolean brushPanelShown;
    private boolean colorPickerShown;
    /**
     * The same list instance is given to pptAdapter, so the gallery callback refills it in place
     * and then notifies the adapter.
     */
    private final ArrayList<String> pptImagePaths = new ArrayList<>();
    private PPTImagePagerAdapter pptAdapter;
    /**
     * Shared in the same way with commentAdapter; showMessage appends and notifies.
     */
    private final List<CommentBean> comments = new ArrayList<>();
    private FavorCommentListAdapter commentAdapter;
    private Channel fayeChannel;
    private AlertDialog alertDialog;
    /**
     * Runs on the main looper: it drives the clock, is handed to the comment Channel, and receives
     * the comment messages that showMessage handles.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Measured with elapsedRealtime, so changes to the wall clock do not disturb the live timer.
     */
    private long liveStartedAt;
    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            // Example: 3,725,000 ms since the start gives 3725 s, which formatSecondsHms renders.
            // The runnable posts itself again every second until stopLive removes it.
            int seconds = (int) ((SystemClock.elapsedRealtime() - liveStartedAt) / 1000);
            tvRecordTime.setText(SysUtil.formatSecondsHms(seconds));
            handler.postDelayed(this, 1000);
        }
    };

    /** Views of the overlay-permission guide (dialog_permission_tip), bound by its binder. */
    public static class ViewHolder {
        ConvenientBanner cbPermissionGuidePagerBanner;
        TextView tvPermissionGuideText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Keeps the screen from sleeping for as long as this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Everything below needs this layout, so it is set before any view is looked up and before
        // the bound fields such as lvRecordingComment are first used.
        setContentView(R.layout.activity_record_v2);
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        rlRecordPrepare = findViewById(R.id.rl_record_prepare);
        tvRecordStartPrepare = (TextView) findViewById(R.id.tv_record_start_prepare);
        tvRecordPreparingPrepare = (TextView) findViewById(R.id.tv_record_preparing_prepare);
        tvRecordTime = (TextView) findViewById(R.id.tv_record_time);
        rlRecordPptImage = findViewById(R.id.rl_record_ppt_image);
        vpRecordPpt = (DecoratorViewPager) findViewById(R.id.vp_record_ppt);
        tvRecordStartPrepare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive();
            }
        });
        findViewById(R.id.iv_cancel_record_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        // Both adapters hold the shared lists declared above rather than copies.
        pptAdapter = new PPTImagePagerAdapter(this, pptImagePaths);
        vpRecordPpt.setAdapter(pptAdapter);
        commentAdapter = new FavorCommentListAdapter(comments, this);
        lvRecordingComment.setAdapter(commentAdapter);
        fl_move_surface.setTouchListView(lvRecordingComment);
        // Picking a colour applies it to the canvas and closes the picker. The flag is cleared as
        // well, so the next tap on the picker button opens it again.
        rgColors.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                dvCanvas.setPaintColor(paintColor(checkedId));
                colorPickerShown = false;
                hsvColorPicker.setVisibility(View.GONE);
            }
        });

        // Created before createVideo can set encoder acceleration on it. It only reaches the
        // pusher through setConfig in onStartLive.
        pushConfig = new TXLivePushConfig();
        livePusher = new TXLivePusher(this);
        // Push events go to onPusherEvent, which ends the live on errors; network status reports
        // are ignored.
        livePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                onPusherEvent(event);
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // The preview starts right away so the lecturer sees the camera before going live. Video
        // mode is the starting layout.
        livePusher.startCameraPreview(videoView);
        switchPattern(MODE_VIDEO);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // isLecturer decides later whether the caller gets RESULT_LIVE_FINISHED.
        videoItem = (VideoItemBean) intent.getSerializableExtra("videoBean");
        isTrailerLive = intent.getBooleanExtra("isTrailerLive", false);
        isLecturer = intent.getBooleanExtra("isLecturer", false);
        presenter = new RecordV3Presenter(this);
        // The start button stays hidden behind the "preparing" text until showVideo has a course
        // to start.
        tvRecordStartPrepare.setVisibility(View.GONE);
        tvRecordPreparingPrepare.setVisibility(View.VISIBLE);
        // A trailer live with a course asks the presenter for the activity status and the
        // broadcast info; the replies arrive in setVideoInfo and onVideoInfo. Any other case
        // creates a new video.
        if (videoItem != null && isTrailerLive) {
            presenter.loadStatus(videoItem.getActivityId());
            presenter.loadBroadcastInfo(videoItem.getVideoId());
        } else {
            createVideo();
        }
    }

    /** A live without a course first gets its video created on the server. */
    private void createVideo() {
        // The task is built once and reused by the retry dialog. Its first callback maps
        // forceSoftEncode true to hardware acceleration 0 and false to 1. Its second gets null on
        // failure, which opens the retry dialog.
        if (createVideoTask == null) {
            createVideoTask = new CreateVideoTask(new Executable<Boolean>() {
                @Override
                public void execute(Boolean forceSoftEncode) {
                    pushConfig.setHardwareAcceleration(forceSoftEncode ? 0 : 1);
                }
            }, new Executable<VideoItemBean>() {
                @Override
                public void execute(VideoItemBean item) {
                    if (item == null) {
                        showNoticeDialog(getString(R.string.recording_create_video_failed_notice), "retry");
                    } else {
                        showVideo(item);
                    }
                }
            });
        }
        createVideoTask.createVideo(true, this);
    }

    private void showVideo(VideoItemBean item) {
        // The course's orientation is taken only if the lecturer has not picked one and it differs
        // from the current one. This avoids a needless orientation request.
        videoItem = item;
        if (!orientationChosen && item.isHorizontal() != isHorizontal) {
            setHorizontal(item.isHorizontal());
        }
        tvRecordPreparingPrepare.setVisibility(View.GONE);
        tvRecordStartPrepare.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVideoInfo(String json) {
        // Only a reply containing "video_id" is parsed. Its id starts the broadcast-info load,
        // whose reply comes back to onVideoInfo.
        if (json != null && json.contains("video_id")) {
            presenter.loadBroadcastInfo(VideoItemBean.createFromJsonString(json).getVideoId());
        }
    }

    @Override
    public void onVideoInfo(String json) {
        // Both keys must be present and the parse must succeed; any other reply is dropped and the
        // start button stays hidden.
        if (json != null && json.contains("status") && json.contains("video_id")) {
            VideoItemBean item = VideoItemBean.createFromJsonString(json);
            if (item != null) {
                showVideo(item);
            }
        }
    }

    @Override
    public void setRecordParams(String json) {
    }

    @Override
    public void getCommentSuccess(HistoryBarrageBean response) {
    }

    private void startLive() {
        // Without a course, or once live, a tap does nothing, so a second tap cannot start a
        // second push.
        if (videoItem == null || isLive) {
            return;
        }
        // Slides and picture-in-picture need at least one picked slide; plain video does not.
        if ((displayMode == MODE_PPT || displayMode == MODE_PIP) && pptImagePaths.isEmpty()) {
            Toastor.showShort("您选择的模式需要上传至少一张PPT才能直播哦！");
            return;
        }
        // With normalLiveUseTx on and a course in status "预设", the push URL is fetched for a
        // stream named from the video id and the user id. For example, video 12 and user 7 give
        // "12_7_normal". The reply comes to onStartLive or onPushUrlFailed. In every other case
        // the course's stored push URL is used directly.
        if (AppContext.normalLiveUseTx && "预设".equals(videoItem.getActivityStatus())) {
            presenter.fetchPushUrl(videoItem.getVideoId() + "_" + AppContext.getUserId(MellavioApplication.getContext()) + "_normal");
        } else {
            onStartLive(videoItem.getPushUrl());
        }
    }

    @Override
    public void onStartLive(String pushUrl) {
        // A null or blank URL is handled like a failed fetch, with the default message.
        if (pushUrl == null || pushUrl.trim().isEmpty()) {
            onPushUrlFailed(null);
            return;
        }
        int bitrate = AppContext.getCodeRate(this);
        // The saved bitrate is clamped to 800..1500: 2000 becomes 1500, 500 becomes 800, and 1000
        // stays 1000. The resolution setting follows the orientation.
        pushConfig.setVideoBitrate(Math.max(800, Math.min(1500, bitrate)));
        pushConfig.setVideoResolution(isHorizontal ? 4 : 1);
        livePusher.setConfig(pushConfig);
        // A non-zero result from startPusher counts as failure and leaves isLive false, so the
        // lecturer can tap start again.
        if (livePusher.startPusher(HttpUtils.portraitUrl(pushUrl, isHorizontal).trim()) != 0) {
            onPushUrlFailed(null);
            return;
        }
        isLive = true;
        // The extra is read again instead of using videoItem, so the shoot options go only for a
        // course the caller passed, not for one created here. The size sent is 960x540 in
        // landscape and 540x960 in portrait.
        VideoItemBean course = (VideoItemBean) getIntent().getSerializableExtra("videoBean");
        if (isTrailerLive && course != null) {
            HttpUtils.enqueueStringPost(HttpUtils.setShootOptionsUrl(course.getActivityId()), null,
                    "opts[platform]", "android", "opts[pattern]", String.valueOf(displayMode),
                    "opts[width]", isHorizontal ? "960" : "540", "opts[height]", isHorizontal ? "540" : "960");
        }
        // The prepare overlay goes away, the clock starts from zero, and the comment channel is
        // joined.
        rlRecordPrepare.setVisibility(View.GONE);
        liveStartedAt = SystemClock.elapsedRealtime();
        handler.post(timeTicker);
        subscribeComments();
    }

    @Override
    public void onPushUrlFailed(String msg) {
        // A null message stands for a failed push-URL lookup and gets the default text.
        Toastor.showShort("开始直播失败 : " + (msg == null ? "获取推流地址出错" : msg));
    }

    /** The pusher's error events are negative; any of them ends the live. */
    private void onPusherEvent(int event) {
        if (event < 0) {
            Toastor.showShort("网络连接已断开，直播已结束");
            stopLive();
        }
    }

    private void subscribeComments() {
        // A course without a channel streams without comments; the live itself goes on.
        if (videoItem.getFayeChannel() == null) {
            return;
        }
        // The course's own comment server is used when it has one, otherwise the app's default
        // faye URL.
        fayeChannel = new Channel(handler,
                videoItem.getFaye_url() != null ? videoItem.getFaye_url() : AppContext.fayeUrl,
                videoItem.getFayeChannel(), null);
        fayeChannel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived(final JSONObject message) {
                // Each message is posted to the main-looper handler, so the list and its adapter
                // are changed only there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(message);
                    }
                });
            }
        });
        fayeChannel.connect();
    }

    /** Comments of others and entries go into the list; the newest stays in view. */
    private void showMessage(JSONObject message) {
        try {
            // A message without "type" throws here and is only logged; any type other than the two
            // below is ignored.
            String type = message.getString("type");
            if ("COMMENT".equals(type) || "WATCHER".equals(type)) {
                CommentBean bean = CommentBean.createFromJsonObject(message);
                // The lecturer's own messages are skipped by comparing user ids.
                if (bean == null || bean.getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                    return;
                }
                comments.add(bean);
                commentAdapter.notifyDataSetChanged();
                // If the list is not near its end, a new-message hint appears instead of a jump.
                // With 10 comments, a last visible row of 5 is below 8, so the hint shows; a last
                // visible row of 8 scrolls to row 9.
                if (lvRecordingComment.getLastVisiblePosition() < comments.size() - 2) {
                    tvCommentNewmessage.setVisibility(View.VISIBLE);
                } else {
                    lvRecordingComment.setSelection(comments.size() - 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void stopLive() {
        // The clock is always stopped. The pusher and the leave notice are handled only while
        // live, so a second call changes nothing more.
        handler.removeCallbacks(timeTicker);
        if (isLive) {
            isLive = false;
            livePusher.stopPusher();
            HttpUtils.enqueueStringPost(HttpUtils.videosVisitOrLeaveUrl(videoItem.getVideoId(), false), null);
        }
        // The channel is cleared so that a later stopLive, such as the one in onDestroy, does not
        // disconnect it twice.
        if (fayeChannel != null) {
            fayeChannel.disconnect();
            fayeChannel = null;
        }
    }

    private void confirmExit() {
        // Before going live there is nothing to end, so the screen closes without asking.
        if (!isLive) {
            finish();
            return;
        }
        showNoticeDialog("确定结束直播吗？", "stop");
    }

    /** Asks the lecturer; "retry" creates the video again, "stop" ends the live. */
    public void showNoticeDialog(String noticeText, final String action) {
        // Any dialog still open is dismissed first, so at most one stays on screen through this
        // method.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(noticeText)
                .setCancelable(false)
                .setPositiveButton("retry".equals(action) ? "重试" : "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("retry".equals(action)) {
                            createVideo();
                        } else if ("stop".equals(action)) {
                            stopLive();
                            if (isLecturer) {
                                setResult(RESULT_LIVE_FINISHED);
                            }
                            finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("retry".equals(action)) {
                            finish();
                        }
                    }
                })
                .show();
    }

    /** Screen mode: once the screen's capture is granted the course's live starts, told to the server as V3 does. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        VideoItemBean course = (VideoItemBean) getIntent().getSerializableExtra("videoBean");
        if (requestCode == 4099 && resultCode == RESULT_OK && isTrailerLive && course != null) {
            HttpUtils.enqueueStringPost(HttpUtils.setShootOptionsUrl(course.getActivityId()), null,
                    "opts[platform]", "android", "opts[pattern]", "2");
        }
        // super still receives every result, including the screen-capture grant handled by the
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Handles every view the binder wires to it. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.help) {
            // The dialog is kept in alertDialog so the button below can dismiss it, and so
            // showNoticeDialog and onDestroy can close it.
            alertDialog = DialogUtil.liveTips(this, new DialogUtil.TimerListener() {
                @Override
                public boolean OnTimerSeek(final TextView textView, final int timer) {
                    // as V3's first tips: the count on a grey button, then 我知道了 on a red one
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(timer > 0 ? "我知道了（" + timer + "s）" : "我知道了");
                            textView.setClickable(timer <= 0);
                            textView.setBackgroundResource(timer > 0 ? R.drawable.shape_aaaaaa_radius_solid_btn
                                    : R.drawable.shape_fa5d5c_radius_solid_btn);
                        }
                    });
                    // The return value is true while the count is above zero and false once it
                    // reaches zero.
                    return timer > 0;
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } else if (id == R.id.iv_record_mode_video) {
            switchPattern(MODE_VIDEO);
        } else if (id == R.id.iv_record_mode_ppt) {
            switchPattern(MODE_PPT);
        } else if (id == R.id.iv_record_mode_pip) {
            switchPattern(MODE_PIP);
        } else if (id == R.id.iv_record_mode_composed || id == R.id.ll_record_mode_screen_tx) {
            // Screen mode needs a course, so these taps do nothing while it is still being
            // prepared.
            if (videoItem != null) {
                startScreenRecord(videoItem);
            }
        } else if (id == R.id.iv_mode_camera || id == R.id.ll_record_mode_choose_camera) {
            livePusher.switchCamera();
        } else if (id == R.id.ll_record_mode_choose_ppt) {
            // The picked pictures arrive in galleryCallback; the orientation is passed along to
            // the gallery.
            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, MAX_PPT_IMAGES, galleryCallback, isHorizontal, false);
        } else if (id == R.id.iv_mode_screen_orientation || id == R.id.ll_record_mode_choose_screen_orientation) {
            // Orientation is locked once live. A toggle also marks the choice as the lecturer's,
            // so showVideo will not override it.
            if (!isLive) {
                orientationChosen = true;
                setHorizontal(!isHorizontal);
            }
        } else if (id == R.id.ll_record_back_to_desktop) {
            moveTaskToBack(true);
        } else if (id == R.id.pip_surface) {
            // Only in picture-in-picture does a tap on the camera window raise it above the
            // slides.
            if (displayMode == MODE_PIP) {
                fl_move_surface.bringToFront();
            }
        } else if (id == R.id.tv_comment_newmessage) {
            tvCommentNewmessage.setVisibility(View.GONE);
            if (!comments.isEmpty()) {
                lvRecordingComment.setSelection(comments.size() - 1);
            }
        } else if (id == R.id.btn_paint_panel) {
            // Turning the painter off also closes both sub-panels and clears their flags, so they
            // start closed the next time it is turned on.
            painterOn = !painterOn;
            dvCanvas.setEnablePainter(painterOn);
            llPaintItem.setVisibility(painterOn ? View.VISIBLE : View.GONE);
            btnPaintPanel.setImageResource(painterOn ? R.drawable.ic_paint_pencil_red : R.drawable.ic_paint_pencil_gray);
            if (!painterOn) {
                brushPanelShown = false;
                colorPickerShown = false;
                layoutBrushWidth.setVisibility(View.GONE);
                hsvColorPicker.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_paint_brush_radius) {
            brushPanelShown = !brushPanelShown;
            layoutBrushWidth.setVisibility(brushPanelShown ? View.VISIBLE : View.GONE);
        } else if (id == R.id.iv_paint_color_picker) {
            colorPickerShown = !colorPickerShown;
            hsvColorPicker.setVisibility(colorPickerShown ? View.VISIBLE : View.GONE);
        } else if (id == R.id.iv_brush_width_max || id == R.id.iv_brush_width_mid || id == R.id.iv_brush_width_min) {
            // Stroke widths are 10, 5 and 1 for the max, mid and min buttons; a pick also closes
            // the width panel.
            dvCanvas.setStrokeWidth(id == R.id.iv_brush_width_max ? 10 : id == R.id.iv_brush_width_mid ? 5 : 1);
            brushPanelShown = false;
            layoutBrushWidth.setVisibility(View.GONE);
        } else if (id == R.id.iv_paint_undo) {
            dvCanvas.undo();
        } else if (id == R.id.iv_paint_recycler) {
            dvCanvas.clear();
        } else if (id == R.id.ic_zoom || id == R.id.ic_norrow || id == R.id.iv_link_close
                || id == R.id.iv_audio_linkclose || id == R.id.iv_link_zoom_close) {
            // This version has no link-mic: the link views only close.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Any id not listed, including the black button, gives black.
     */
    private static int paintColor(int checkedId) {
        if (checkedId == R.id.rb_color_yellow) {
            return Color.YELLOW;
        } else if (checkedId == R.id.rb_color_red) {
            return Color.RED;
        } else if (checkedId == R.id.rb_color_blue) {
            return Color.BLUE;
        } else if (checkedId == R.id.rb_color_green) {
            return Color.GREEN;
        }
        return Color.BLACK;
    }

    /** Video: the camera alone; PPT: the slides; PIP: the slides with the camera in a corner. */
    private void switchPattern(int mode) {
        // Modes are locked during a live. Otherwise the PPT picker is hidden in video mode and the
        // camera picker in PPT mode. Slides show only outside video mode and only when some are
        // picked. The corner and the PIP touch area show only in PIP, and the paint button is
        // hidden in video mode.
        if (isLive) {
            return;
        }
        displayMode = mode;
        ivRecordModeVideo.setSelected(mode == MODE_VIDEO);
        ivRecordModePpt.setSelected(mode == MODE_PPT);
        IvModePip.setSelected(mode == MODE_PIP);
        llRecordModeChoosePpt.setVisibility(mode == MODE_VIDEO ? View.GONE : View.VISIBLE);
        llRecordModeChooseCamera.setVisibility(mode == MODE_PPT ? View.GONE : View.VISIBLE);
        rlRecordPptImage.setVisibility(mode == MODE_VIDEO || pptImagePaths.isEmpty() ? View.GONE : View.VISIBLE);
        ivWindowCorner.setVisibility(mode == MODE_PIP ? View.VISIBLE : View.GONE);
        pipclickLayout.setVisibility(mode == MODE_PIP ? View.VISIBLE : View.GONE);
        btnPaintPanel.setVisibility(mode == MODE_VIDEO ? View.GONE : View.VISIBLE);
    }

    private void setHorizontal(boolean horizontal) {
        // This flag is what onStartLive reads for resolution, size and push URL, and what
        // onConfigurationChanged reads for the hint.
        isHorizontal = horizontal;
        fl_move_surface.setHorizontal(horizontal);
        rlLandHint.setVisibility(horizontal ? View.VISIBLE : View.GONE);
        // The hint is shown right away; onConfigurationChanged hides it once the screen has
        // actually turned to landscape.
        setRequestedOrientation(horizontal ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The hint stays only while landscape is wanted but not yet in effect. For example, it is
        // hidden when isHorizontal is true and the new configuration is landscape.
        rlLandHint.setVisibility(isHorizontal && newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
    }

    private final GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
            // An empty or cancelled pick keeps the slides already chosen; a real pick replaces the
            // whole list rather than adding to it.
            if (list == null || list.isEmpty()) {
                return;
            }
            pptImagePaths.clear();
            for (PhotoInfo info : list) {
                pptImagePaths.add(info.getPhotoPath());
            }
            SysUtil.savePptImages(pptImagePaths);
            pptAdapter.notifyDataSetChanged();
            // The count label, for example "已选3张" after three pictures, and the slide view are
            // refreshed; slides stay hidden in video mode.
            tvRecordPptSelectNotice.setText("已选" + pptImagePaths.size() + "张");
            rlRecordPptImage.setVisibility(displayMode == MODE_VIDEO ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toastor.showShort(errorMsg);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same exit path as the close button and is consumed, so a live
        // cannot be left without confirming.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The live is ended first, then the camera preview, any open dialog and the canvas are
        // released, all before super.onDestroy.
        stopLive();
        livePusher.stopCameraPreview(true);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        dvCanvas.release();
        super.onDestroy();
    }
}
