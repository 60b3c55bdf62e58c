package com.mellavio.renrenjiang.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.Beauty;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.dialog.CreateCouponDialog;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.GetCountTimerTask;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SensorControler;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.liteav.beauty.TXBeautyManager;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {
    private boolean isPaused = false;
    private boolean isActivityOver = false;
    private int activityId = -1;//直播课直播课程id
    private int displayMode = 0;
    private int displayMode2 = 0;
    private boolean isHorizontal = false;//横屏或竖屏
    private boolean isRecording = false;
    private RecordV3Presenter presenter;
    private int photoCount = 0;
    private ArrayList<String> pptImagePaths = null;
    private boolean isBeautyEnabled = false;

    private String currentFilePath = null;
    private int filterIndex = 0;
    private int beautyLevel = 0;
    private int pendingCount = 0;
    private int ruddyLevel = 0;

    private GestureDetector gestureDetector;
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt;
    @BindView(R.id.sv_recording)
    SurfaceView svRecording;

    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;
    @BindView(R.id.dv_canvas)
    DrawingCanvasView dvCanvas;

    @BindView(R.id.et_record_title)
    EditText etRecordTitle;
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    @BindView(R.id.fl_recording)
    FrameLayout flRecording;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.iv_new_features)
    ImageView ivNewFeatures;
    @BindView(R.id.bullet_chat)
    BulletChatView bulletChat;
    @BindView(R.id.iv_activity_menu)
    ImageView ivActivityMenu;
    @BindView(R.id.iv_activity_sale)
    ImageView ivActivitySale;
    @BindView(R.id.sbp_view)
    RelativeLayout sbpView;
    private RelativeLayout overlayLayout;

    private LinearLayout containerLayout;
    boolean isAutoFocus = true;
    public int audienceCount = 0;
    public int praiseCount = 0;
    private Dialog loadingDialog = null;
    private int disconnectReason;
    private String pendingPath2;

    @Override
    protected void initData() {
        presenter = new RecordV3Presenter(this);
        initIntentData();
        initAudienceList();
        initGallery();
        initHandlers();
        initLinkState();

        switchPattern(displayMode);
        flSvRecording.setHorizontal(isHorizontal);
        bulletChat.setActivityId(activityId);

        // activityId starts at -1, so the sale and menu icons appear only when a positive course
        // id was supplied.
        if (activityId > 0) {
            // When the course is over, the sale icon stays visible but the menu icon is hidden.
            if (isActivityOver) {
                ivActivityMenu.setVisibility(View.GONE);
                ivActivitySale.setVisibility(View.VISIBLE);
            } else {
                ivActivitySale.setVisibility(View.VISIBLE);
                ivActivityMenu.setVisibility(View.VISIBLE);
                // The new-features badge and its menu icon are shown only when
                // AppContext.initializedFlag is set.
                if (AppContext.initializedFlag) {
                    ivNewFeatures.setVisibility(View.VISIBLE);
                    ivActivityMenu.setImageResource(R.drawable.live_menu_new_features);
                }
            }
        } else {
            ivActivitySale.setVisibility(View.GONE);
            ivActivityMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // The screen is kept on for as long as this activity's window is shown, so the display
        // does not sleep during a live session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_record_v3);
        containerLayout = (LinearLayout) findViewById(R.id.layout_brush_width);
        overlayLayout = (RelativeLayout) findViewById(R.id.ll_painter_panel);

        configuration = getResources().getConfiguration();
        bulletChat.setHorizontal(isHorizontal);
        // The bullet chat view gets one third of the screen height.
        bulletChat.setHeight(ScreenUtil.getScreenHeight(this) / 3);
        try {
            Log.d("liveroom", "创建日志文件类");
            memoryFile = MemoryFileUtils.getInstance();
            memoryFile.openLogFile(this);
            memoryFile.writeDeviceInfo(this);
        } catch (IOException e) {
            Log.d("liveroom", "创建日志文件类错误信息" + e.toString());
            e.printStackTrace();
        }
        // Only API levels above LOLLIPOP use the Camera2 renderer. LOLLIPOP itself and older
        // versions take the Camera1 path with sensor-driven focus.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            renderer = new Camera2Renderer();
            try {
                memoryFile.writeLog("初始化mRenderer2");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            renderer = new Camera1Renderer();
            try {
                memoryFile.writeLog("初始化mRenderer1");
            } catch (IOException e) {
                e.printStackTrace();
            }
            sensorControler = SensorControler.getInstance();
            sensorControler.setCameraFocusListener(new SensorControler.CameraFocusListener() {
                @Override
                public void onFocus() {
                    // Autofocus is only attempted once the Camera1 renderer has opened a camera.
                    // The focus result is ignored.
                    if (renderer.getCamera() != null) {
                        renderer.getCamera().autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean b, Camera camera) {

                            }
                        });
                    }
                }
            });
            sensorControler.onStart();
        }
        textureController = new TextureController(this);
        initFilters(textureController);
        final int screenWidth = ScreenUtil.getScreenWidth(this);
        final int screenHeight = ScreenUtil.getScreenHeight(this);
        if (!isHorizontal) {
            // Portrait preview is 720 × 1280 and landscape is 1280 × 720, matching the 9:16 or
            // 16:9 frame layouts below.
            textureController.setPreviewSize(720, 1280, this);
            svRecording.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    textureController.setSurface(holder);
                    textureController.setRenderer(renderer);
                    FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) svRecording.getLayoutParams();
                    // The height is set to the screen height and the width is then derived at
                    // 9:16, so a 1920 px screen gives a 1080 × 1920 surface. The first assignment
                    // to width is overwritten on the next line.
                    ll.height = ll.width = screenHeight;
                    ll.width = ll.height * 9 / 16;
                    ll.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(ll);
                    try {
                        memoryFile.writeLog("VideoController  创建成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // The controller tracks the actual surface size, which can differ from the
                    // layout params requested in surfaceCreated.
                    textureController.setViewSize(width, height);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The texture controller is released with the surface. surfaceCreated sets the
                    // surface and renderer again if the surface returns.
                    textureController.release();
                }
            });
            ViewGroup.LayoutParams recordingLayoutLayoutParams = flRecording.getLayoutParams();
            recordingLayoutLayoutParams.width = ScreenUtil.getScreenWidth(this);
            // The division runs before the multiplication. A width of 1080 gives 120 * 16 = 1920,
            // but 1079 gives 119 * 16 = 1904.
            recordingLayoutLayoutParams.height = ScreenUtil.getScreenWidth(this) / 9 * 16;
            flRecording.setLayoutParams(recordingLayoutLayoutParams);
        } else {
            textureController.setPreviewSize(1280, 720, this);
            svRecording.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    textureController.setSurface(holder);
                    textureController.setRenderer(renderer);
                    try {
                        memoryFile.writeLog("VideoController  创建成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) svRecording.getLayoutParams();
                    ll.height = screenHeight;
                    ll.width = screenWidth;
                    ll.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(ll);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    textureController.setViewSize(width, height);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    textureController.release();
                }
            });
            ViewGroup.LayoutParams recordingLayoutLayoutParams = flRecording.getLayoutParams();
            // Landscape mirrors this, with width = height / 9 * 16. A height of 1080 gives a width
            // of 1920.
            recordingLayoutLayoutParams.width = ScreenUtil.getScreenHeight(this) / 9 * 16;
            recordingLayoutLayoutParams.height = ScreenUtil.getScreenHeight(this);
            flRecording.setLayoutParams(recordingLayoutLayoutParams);
        }

        setupColorPicker();
        initLivePusher();

        lvRecordingComment.setviewpage(vpRecordPpt);

        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
        // Touching outside does not dismiss the dialog. A cancel, such as back, runs the listener
        // below and leaves the live room.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msgTv = (TextView) loadingDialog.findViewById(R.id.tv_loading_msg);
        msgTv.setText("正在连接服务器...");

        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                exitLiveRoom();
            }
        });
        flSvRecording.setTouchListView(lvRecordingComment);
        flSvRecording.setBulletChatView(bulletChat);
        // The barrage area is two thirds of the screen height minus 100 px. A 1920 px screen gives
        // 1920 / 3 * 2 - 100 = 1180.
        flSvRecording.setBarrageheight(ScreenUtil.getScreenHeight(this) / 3 * 2 - 100);
        initToolbar();
        initSettingsPanel();
        showLiveTipsOnce();
        rlRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadRankingList();
                RankingListDialog dialog = new RankingListDialog();
                dialog.setOnlineFirst(isBeautyEnabled);
                dialog.setRankingFlag(true);
                dialog.setRoomId(activityId);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        bulletChat.setAnchor(true);

    }

    /**
     * Returns the external storage root path, or null when external storage is not mounted.
     */
    public String probeAudioRecord() {
        String location = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist)
            location = Environment.getExternalStorageDirectory().toString();
        return location;
    }

    @Override
    public void onPushUrlFailed(String msg) {
        try {
            memoryFile.writeLog(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "开始推流失败 getVideoPushUrlError\n");
            disconnectReason = 7;
            // A null msg falls back to a fixed message about failing to get the push address.
            Toastor.showShort("开始直播失败 : " + (msg == null ? "获取推流地址出错" : msg));
            // The stream is stopped before leaving the room. If writing the log line throws,
            // neither step runs.
            stopLive();
            exitLiveRoom();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Timer pollTimer;
    private GetCountTimerTask countTimerTask;

    @Override
    public void OnCreateSuccess() {
        alertDialog.dismiss();
        CreateCouponDialog dialog = new CreateCouponDialog();
        dialog.setLiveId(activityId);
        dialog.setHideCreateEntry(isActivityOver);
        dialog.setCanDistribute(isBeautyEnabled);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Starts, or restarts, the timer that polls praise and audience counts for videoItem4.
     */
    public void goToHome() {
        /**
         * 获取人数计时器
         */
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        pollTimer = new Timer();

        // videoItem4 must be set before this runs, because its video id is read here.
        countTimerTask = new GetCountTimerTask(videoItem4.getVideoId(), new Executable<AudienceBean>() {
            @Override
            public void execute(AudienceBean audienceBean) {
                if (audienceBean != null) {
                    // The praise count only ever increases. A lower value from the server is
                    // ignored.
                    if (audienceBean.getPraise_count() > praiseCount) {
                        praiseCount = audienceBean.getPraise_count();
                        if (uiHandler != null) {
                            uiHandler.obtainMessage(7).sendToTarget();
                        }
                    }
                    // A watch count of zero or less never replaces the last shown audience count.
                    if (audienceBean.getWatches() >0) {
                        audienceCount = audienceBean.getWatches();
                        if (uiHandler!=null) {
                            uiHandler.obtainMessage(8, RecordActivityV3.this).sendToTarget();
                        }
                    }
                }
            }
        });
        // This runs immediately and then every 60000 ms, which is one minute. The previous timer
        // is cancelled above, so repeated calls keep a single poll running.
        pollTimer.schedule(countTimerTask, 0, 60000);
    }

    @Override
    public void getCommentSuccess(HistoryBarrageBean response) {
        // response is used without a null check.
        bulletChat.setCommentList(response.getComment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs. It binds against the current
        // content view, so setContentView must already have been called.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The live stream is stopped here only when the activity is destroyed without finishing.
        // The renderer is always destroyed.
        if (!isFinishing()) {
            stopLive();
        }
        if (renderer != null) {
            renderer.onDestroy();
        }
    }

    @Override
    public void onItemClick(int position) {

        // position is one-based: position 1 selects pptImagePaths[0]. Position 0, or a value past
        // the list size, makes get() throw.
        photoCount = position -1;
        pendingPath2 = pptImagePaths.get(photoCount);

        try{
            // A failure while clearing the canvas is logged, so screen capture for the newly
            // chosen page still starts.
            if (dvCanvas != null) {
                dvCanvas.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        startScreenCapture();

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open bottom panel, and only leaves the room when no panel is
            // shown.
            if (sbpView != null && isBottomPanelShown) {
                isBottomPanelShown = false;
                animateBottomPanel();
            } else {
                handleBackPress();
                return true;
            }
        }
        // KEYCODE_HOME is 3, so only the home key reports handled here. Any other key, including
        // back after it closes the panel, returns false. super.onKeyDown is never called.
        return 3 == keyCode;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        LogUtil.logDebugWithPrefix("onConfigurationChanged=> ");
        // The title text is read before super and applyOrientation handle the new configuration.
        if (etRecordTitle != null)
            currentFilePath = etRecordTitle.getText().toString();

        super.onConfigurationChanged(newConfig);

        applyOrientation(newConfig);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any scroll state change on the PPT pager marks the drawing canvas for refresh.
        dvCanvas.setRefersh(true);
    }

    private Beauty beautyFilter;
    private VideoItemBean videoItem4;


    private ImageFilter imageFilter;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Events the gesture detector consumes never reach the swipe tracking below, so they
        // cannot toggle the panel.
        if (gestureDetector.onTouchEvent(event))
            return true;

        // Swipe tracking: on ACTION_DOWN, filterIndex and beautyLevel hold the start point. On
        // ACTION_MOVE, pendingCount holds dx and ruddyLevel holds dy. A mostly vertical move past
        // 200 px toggles the bottom panel. For example, a press at (100, 900) that moves to (130,
        // 650) gives dx=30 and dy=-250, so the panel is shown.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ruddyLevel = 0;
                filterIndex = (int) (x);
                beautyLevel = (int) (y);
                break;
            case MotionEvent.ACTION_UP:
                ruddyLevel = 0;
                isAutoFocus = true;
                break;
            case MotionEvent.ACTION_MOVE:
                pendingCount = (int) x - filterIndex;
                ruddyLevel = (int) y - beautyLevel;
                if (Math.abs(ruddyLevel) > Math.abs(pendingCount)
                        && ruddyLevel < -200) {
                    isBottomPanelShown = true;
                    animateBottomPanel();

                } else if (Math.abs(ruddyLevel) > Math.abs(pendingCount)
                        && ruddyLevel > 200) {
                    isBottomPanelShown = false;
                    animateBottomPanel();
                } else if (Math.abs(pendingCount) > Math.abs(ruddyLevel)
                        && Math.abs(pendingCount) > 200) {
                    LogUtil.logDebugWithPrefix("favorLayout move");
                }
                break;
        }

        // Every touch is consumed, including horizontal swipes, which are only logged.
        return true;
    }

    private GetAudienceTask audienceTask;
    private boolean audienceLoaded;

    SensorControler sensorControler;
    private boolean isMuted;
    private boolean isStreamReady;
    private TXBeautyManager beautyManager;
    private Configuration configuration;
    private MemoryFileUtils memoryFile;
    private Channel fayeChannel;
    private TextureController textureController;
    int pageCount;
    private Renderer renderer;
    private Dialog dialog;
    private ListView listView;
    private DialogLinkViewAdapter linkViewAdapter;
    public AlertDialog alertDialog;
    private SnackBar snackBar2;

    /**
     * -1 is the initial link state before initLinkState runs.
     */
    private int linkState = -1;
    boolean isLinkEnabled = false;
    private UIHandler uiHandler = null;
    private UIHandler backgroundHandler = null;


    /**
     * 16 floats hold one 4 × 4 transform matrix.
     */
    public float[] transformMatrix = new float[16];

    private boolean isBottomPanelShown = false;

}
