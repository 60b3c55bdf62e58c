package com.mellavio.renrenjiang.ui.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.camear.utils.MatrixUtils;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.model.bean.RecordParamsBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.dialog.LiveMenuDialog;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.TouchImageView;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live broadcast screen covering camera, PPT, screen-record and link modes. Mode values are 0
 * video, 1 PPT, 2 screen record, 3 link; link mode runs as mode 2 with isLinkEnabled2 set.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements
        RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView ,FrameCallback {

    /**
     * These are static and get overwritten when a broadcast starts with cached sizes, so any later
     * instance in the same process starts from the last values.
     */
    private static int VIDEO_WIDTH = 540;
    private static int VIDEO_HEIGHT = 960;
    private static final int CODE_226 = 226;
    private static final int CODE_227 = 227;
    private RecordV3Presenter presenter;
    private  boolean isLandscape;
    private BitmapThread bitmapThread;
    private MemoryFileUtils memoryFile;
    private int frameWidth;
    private int frameHeight;
    private TXBeautyManager beautyManager;
    private TextureController textureController;
    private Renderer renderer;
    private boolean stateFlag;
    @BindView(R.id.bullet_chat)
    BulletChatView bulletChat;
    private Dialog dialog;
    @BindView(R.id.dv_canvas)
    DrawingCanvasView dvCanvas;
    private DialogLinkViewAdapter linkViewAdapter;
    @BindView(R.id.fl_floating)
    FrameLayout flFloating;
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    private Camera.Parameters cameraParameters;
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.hsv_color_picker)
    HorizontalScrollView hsvColorPicker;
    public AlertDialog alertDialog;
    @BindView(R.id.iv_activity_menu)
    ImageView ivActivityMenu;
    @BindView(R.id.iv_mode_screen_orientation)
    ImageView ivModeScreenOrientation;
    @BindView(R.id.iv_new_features)
    ImageView ivNewFeatures;
    @BindView(R.id.iv_record_srcoll_left)
    TouchImageView ivRecordSrcollLeft;
    @BindView(R.id.iv_record_srcoll_right)
    TouchImageView ivRecordSrcollRight;
    @BindView(R.id.iv_recording_shader)
    ImageView ivRecordingShader;
    @BindView(R.id.ll_record_mode_choose_screen_orientation)
    LinearLayout llRecordModeChooseScreenOrientation;
    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;
    private List<ApplyLinkerSort.LinksortBean> linkSortList;
    @BindView(R.id.re_record_layout)
    RelativeLayout reRecordLayout;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.rl_record_hint2live)
    RelativeLayout rlRecordHint2live;
    @BindView(R.id.rl_record_onlineaudience)
    RelativeLayout rlRecordOnlineaudience;
    @BindView(R.id.rl_record_prepare)
    RelativeLayout rlRecordPrepare;
    private LinearLayout containerLayout;
    private LookupFilter lookupFilter;
    @BindView(R.id.tv_activity_mute)
    TextView tvActivityMute;
    private VideoItemBean videoItem4;
    private PPTImageChangeListener pptImageChangeListener;
    private GetAudienceTask getAudienceTask;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt;
    private String cachedText;
    private boolean couponHidden = false;
    private boolean flagY=false;
    /**
     * Set in setRecordParams; -1 means no mode has been applied yet and 3 means link mode, and the
     * mode buttons are gated on it.
     */
    private int selectedIndex = -1;
    private int activityId = -1;
    private int displayMode = 0;
    private String pendingPath = null;
    private int bitrate = 800;
    private int pptIndex = -1;
    private int lastIndex = -1;
    private int displayMode2 = 0;
    private boolean isHorizontal = false;
    private int defaultWidth = 540;
    private int defaultHeight = 960;
    private int lastPosition = -1;
    private boolean hasPpt = false;
    private boolean readyFlag = false;
    private ArrayList<String> pptImages = null;
    private boolean isBeautyEnabled = false;
    private String pendingText = null;
    private boolean flagX = false;
    private  boolean flag2=false;
    private boolean flagt = false;
    private boolean isCameraStarted = false;
    private boolean isPublishing = false;
    private boolean colorPickerVisible = false;
    private boolean isLinkEnabled2 = false;
    private boolean isZoomMode = false;
    private String lastText = "";
    private UIHandler uiHandler = null;
    /**
     * Holds a 4x4 matrix in 16 floats.
     */
    public float[] transformMatrix = new float[16];
    private boolean flag = false;
    private Handler mainHandler = new Handler();
    private boolean isBottomPanelShown = false;
    /**
     * Posts the timeTicker once a link-mode broadcast starts, 1000 ms after the start press.
     */
    Handler mainHandler2 = new Handler();

    @OnClick({R.id.btn_paint_panel,R.id.help,R.id.ic_norrow,R.id.ic_zoom, R.id.iv_activity_menu, R.id.iv_activity_mirror, R.id.iv_activity_sale, R.id.iv_cancel_record_activity, R.id.iv_link_close,
            R.id.iv_audio_linkclose, R.id.iv_mode_camera, R.id.iv_mode_ppt_select, R.id.iv_record_mode_video,
            R.id.ll_record_mode_choose_camera, R.id.ll_record_mode_choose_ppt, R.id.ll_record_mode_screen_tx, R.id.iv_record_mode_ppt,
            R.id.ll_record_mode_beauty, R.id.ll_record_back_to_desktop, R.id.ll_record_mode_screen_record, R.id.iv_paint_color_picker,
            R.id.iv_paint_recycler, R.id.iv_paint_undo, R.id.iv_paint_brush_radius,R.id.rl_record_ppt_image, R.id.ll_record_upload, R.id.ll_record_no_comment, R.id.iv_brush_width_max,
            R.id.iv_brush_width_mid, R.id.iv_brush_width_min, R.id.tv_record_start_prepare, R.id.rl_linker, R.id.ll_record_hide_comment, R.id.pip_surface,
            R.id.iv_mode_screen_orientation, R.id.ll_record_mode_choose_screen_orientation, R.id.iv_record_srcoll_left, R.id.iv_record_srcoll_right,
            R.id.iv_recording_shader})
    public void onViewClicked(View view) {
        // Handles every view listed in the @OnClick annotation; unlisted ids fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.btn_paint_panel:
                togglePaintPanel();
                break;
            case R.id.help:
                alertDialog=DialogUtil.liveTips(this, new DialogUtil.TimerListener() {
                    @Override
                    public boolean OnTimerSeek(TextView mTextView,int timer) {
                        // The timer callback may not run on the view's thread, so the text change
                        // is posted to the view.
                        mTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                mTextView.setText("我知道了");
                                mTextView.setClickable(true);
                                mTextView.setBackgroundResource(R.drawable.shape_fa5d5c_radius_solid_btn);
                            }
                        });
                        return false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                }  );
                break;
            case R.id.ic_norrow:
            {
                // The player view is attached first; the layout switch and the mix-stream request
                // run 500 ms later on mainHandler, in that order.
                LiveRoomImp.getInstance().getliveroom(this).getJoinplayer().setPlayerView(videoView);
                        final Runnable r = new Runnable() {
                            public void run() {
                                switchZoomLayout(false);
                                LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).sendLinkmixStream();
                            }
                        };
                        mainHandler.postDelayed(r, 500);
            }

                break;
            case R.id.ic_zoom:
                switchZoomLayout(true);
                break;
            case R.id.iv_activity_menu:
                LiveMenuDialog d = new LiveMenuDialog();
                // In link mode the room holds the mute state; otherwise the local flagY does.
                if (isLinkEnabled2) {
                    d.setMicMuted(LiveRoomImp.getInstance().getliveroom(this).isMute());
                } else {
                    d.setMicMuted(flagY);
                }
                d.setRoomId(activityId);
                //如果为true，则表示没有优惠券，隐藏优惠券按钮；
                d.setCouponHidden(couponHidden);
                d.setForbidFlag(isBeautyEnabled);
                d.setMuteListener(new LiveMenuDialog.IMuteListener() {
                    @Override
                    public void onMuteChanged(boolean isMute) {
                        // In link mode the badge follows the state the room reports after setMute,
                        // not the requested value.
                        if (isLinkEnabled2) {
                            LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).setMute(isMute);
                            if (LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isMute()) {
                                tvActivityMute.setVisibility(View.VISIBLE);
                            } else {
                                tvActivityMute.setVisibility(View.GONE);
                            }
                        } else {
                            setMuted(isMute);
                            if (isMute) {
                                tvActivityMute.setVisibility(View.VISIBLE);
                            } else {
                                tvActivityMute.setVisibility(View.GONE);
                            }
                        }

                    }
                });
                d.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_activity_mirror:
                // Toggles the mirror flag, then flips the current transform. The flip axis differs
                // with isHorizontal, so both flags must stay in step.
                flag^=true;
                textureController.setMirror(flag);
                float[] matrix = textureController.getTransformMatrix();
                if(isHorizontal)
                {
                    matrix = MatrixUtils.flipMatrix(matrix, false, true);
                    textureController.setTransformMatrix(matrix);
                }else
                {
                    matrix = MatrixUtils.flipMatrix(matrix, true, false);
                    textureController.setTransformMatrix(matrix);
                }
                break;
            case R.id.iv_activity_sale:
                showChooseLiveToSellDialog(0);
                break;
            case R.id.iv_audio_linkclose:
                stopAudioLink();
                break;
            case R.id.iv_brush_width_max:
                // Widths 10, 5 and 1 match the max, mid and min buttons; isPublishing is reset so
                // the width panel slides closed after a choice.
                dvCanvas.setStrokeWidth(10);
                isPublishing = false;
                CustomAnimationHelper.slideVertical(containerLayout, isPublishing);
                break;
            case R.id.iv_brush_width_mid:
                dvCanvas.setStrokeWidth(5);
                isPublishing = false;
                CustomAnimationHelper.slideVertical(containerLayout, isPublishing);
                break;
            case R.id.iv_brush_width_min:
                dvCanvas.setStrokeWidth(1);
                isPublishing = false;
                CustomAnimationHelper.slideVertical(containerLayout, isPublishing);
                break;
            case R.id.iv_cancel_record_activity:
                // isBeautyEnabled is set to true when the link-mode broadcast starts, so a running
                // broadcast asks for confirmation before stopping.
                if (isBeautyEnabled) {
                    showNoticeDialog(getResources().getString(R.string.recording_notice_stop),"stop");
                } else {
                    exitLiveRoom();
                }
                break;
            case R.id.iv_link_close:
                stopAudioLink();
                break;
            case R.id.iv_mode_camera:
            case R.id.ll_record_mode_choose_camera:
                renderer.switchCamera();
                break;
            case R.id.iv_mode_ppt_select:
            case R.id.ll_record_mode_choose_ppt:
                choosePptImages();
                break;
            case R.id.iv_mode_screen_orientation:
            case R.id.ll_record_mode_choose_screen_orientation:
                // The renderer is released before the orientation request, and the requested
                // orientation comes from the flag after it is toggled.
                if(renderer!=null)
                {
                    renderer.onDestroy();
                }
                isHorizontal=!isHorizontal;

                if(isHorizontal)
                {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                break;
            case R.id.iv_paint_brush_radius:
                isPublishing = !isPublishing;
                CustomAnimationHelper.slideVertical(containerLayout, isPublishing);
                break;
            case R.id.iv_paint_color_picker:
                colorPickerVisible = !colorPickerVisible;
                CustomAnimationHelper.scaleXAnimation(hsvColorPicker, colorPickerVisible);
                break;
            case R.id.iv_paint_recycler:
                dvCanvas.clear();
                break;
            case R.id.iv_paint_undo:
                dvCanvas.undo();
                break;
            case R.id.iv_record_mode_ppt:
                // Any value below 3 passes, including -1; once link mode (3) is fixed, the other
                // modes are refused.
                if (lastPosition<3) {
                    displayMode2=1;
                    displayMode = 1;
                    switchPattern(1);
                }else {
                    ToastUtil.showToast("连麦模式直播后，无法使用其他模式直播");
                }
                break;
            case R.id.iv_record_mode_video:
                if (lastPosition<3) {
                    displayMode2=0;
                    displayMode = 0;
                    switchPattern(0);
                }else {
                    ToastUtil.showToast("连麦模式直播后，无法使用其他模式直播");
                }
                break;
            case R.id.iv_record_srcoll_left:
                // Page 0 is the lower bound. Screen capture restarts even when the page did not
                // change.
                if (vpRecordPpt.getCurrentItem() != 0) {
                    vpRecordPpt.setCurrentItem(vpRecordPpt.getCurrentItem() - 1);
                }
                startScreenCapture();
                break;
            case R.id.iv_record_srcoll_right:
                // Expects pptImages to be set; the bound is its last index.
                if (vpRecordPpt.getCurrentItem() != pptImages.size() - 1) {
                    vpRecordPpt.setCurrentItem(vpRecordPpt.getCurrentItem() + 1);
                }
                startScreenCapture();
                break;
            case R.id.iv_recording_shader:
                if(isCameraStarted)
                {
                    togglePaintPanel();
                }
                flagX = false;
                refreshLayout(flagX);
                break;
            case R.id.ll_record_back_to_desktop:
                renderer.switchCamera();
                break;
            case R.id.ll_record_hide_comment:
                toggleHideComment();
                break;
            case R.id.ll_record_mode_beauty:
             switchBeauty(  hasPpt);
                break;
            case R.id.ll_record_mode_screen_record:
                if (lastPosition<3) {
                    displayMode2=2;
                    // Clearing the link flag sends the later start press down the non-link path.
                    isLinkEnabled2 = false;
                    displayMode = 2;
                    switchPattern(2);
                }else {
                    ToastUtil.showToast("连麦模式直播后，无法使用其他模式直播");
                }
                break;
            case R.id.ll_record_mode_screen_tx:
                // Link mode is accepted only when no mode has been applied yet or link mode was
                // already applied.
                if (lastPosition==3 || lastPosition==-1) {
                    isLinkEnabled2 = true;
                    displayMode2=2;
                    displayMode = 2;
                    switchPattern(2);
                }else {
                    ToastUtil.showToast("其他模式直播后，无法使用连麦模式直播");
                }
                break;
            case R.id.ll_record_no_comment:
                toggleNoComment();
                break;
            case R.id.ll_record_upload:
                // Returns before flag2 is set, so a refused upload leaves no state behind.
                if(isZoomMode)
                {
                    ToastUtil.showToast("连麦端放大模式无法使用上传功能请关闭放大模式");
                    return;
                }
                flag2 = true;
                if(isBottomPanelShown)
                {
                    isBottomPanelShown = false;
                    animateBottomPanel();
                }
                choosePptImages();
                break;
            case R.id.pip_surface:
                // Only screen-record or link mode outside zoom mode reacts, and it re-enables
                // touch on the overlay views.
                if (displayMode==2&&!isZoomMode) {
                    updateLayout(false);
                    lvRecordingComment.setTouch(true);
                    ivRecordSrcollLeft.setTouch(true);
                    ivRecordSrcollRight.setTouch(true);
                    bulletChat.setTouch(true);
                    flagt = true;
                }
                break;
            case R.id.rl_linker:
                linkViewAdapter.setData(linkSortList);
                linkViewAdapter.notifyDataSetChanged();
                dialog.show();
                break;
            case R.id.rl_record_ppt_image:
                if(isCameraStarted)
                {
                    togglePaintPanel();
                }
                flagX = true;
                refreshLayout(flagX);
                break;
            case R.id.tv_record_start_prepare:
                //0=视频  1=ppt   2=录屏 3=连麦
            if (AppContext.recordWidthCache > 0 && AppContext.recordHeight > 0) {
                VIDEO_WIDTH =defaultWidth= AppContext.recordWidthCache;
                VIDEO_HEIGHT =defaultHeight= AppContext.recordHeight;
                pptIndex = AppContext.recordWidthCache;
                lastIndex = AppContext.recordHeight;
                bitrate=AppContext.getCodeRate(this);
            }
                if (isLinkEnabled2) {
                    // The room is checked before any view or thread is touched, so a failed check
                    // leaves the prepare screen as it was.
                    if (LiveRoomImp.getInstance().getliveroom(this) == null) {
                        ToastUtil.showToast("直播参数错误！请重新打开");
                        return;
                    } else {
                        isBeautyEnabled = true;
                        rlRecordPrepare.setVisibility(View.GONE);
                        ivRecordingShader.setVisibility(View.GONE);
                        rlRecordHint2live.setVisibility(View.VISIBLE);
                        rlRecordOnlineaudience.setVisibility(View.VISIBLE);
                        reRecordLayout.setVisibility(View.VISIBLE);
                        // The ticker starts 1 s after the press; frame capture and recording start
                        // before the room's custom preview.
                        mainHandler2.postDelayed(timeTicker, 1000);
                        bitmapThread.start();
                        textureController.startRecord();
                        LiveRoomImp.getInstance().getliveroom(this).startCustomLocalPreview();
                        isLiveStarted = true;
                        // The PPT layout appears only when images exist; the recording frame and
                        // floating layout are then raised so they stay above it.
                        if (pptImages != null && pptImages.size() > 0) {
                            showPptLayout();
                            flSvRecording.bringToFront();
                            flFloating.bringToFront();
                        }
                        startScreenCapture();
                        LiveRoomImp.getInstance().getliveroom(this).getmStreamMixturer().setHorication(isHorizontal);
                        Log.d("liveroom", "开始直播按钮");

                    }
                } else {
                    // In the non-link path, modes 1 and 2 need at least one PPT image before going
                    // live.
                    if (displayMode == 1 || displayMode == 2) {
                        if (pptImages == null || pptImages.size() <= 0) {
                             Toastor.showShort("您选择的模式需要上传至少一张PPT才能直播哦！");
                            return;
                        }
                    }

                    // A pending item with status "预设" needs a new push URL for a stream named
                    // videoId_userId_normal, for example 12_34_normal. Any other item uses its
                    // stored push URL. videoItem4 must be set here.
                    if (AppContext.pendingFlag && videoItem4.getActivityStatus() != null && "预设".equals(videoItem4.getActivityStatus()))
                    {
                        String streamName = videoItem4.getVideoId()+ "_" + AppContext.getUserId(MellavioApplication.getContext())+"_normal" ;
                        presenter.fetchPushUrl(streamName);

                    }else {
                        onStartLive(videoItem4.getPushUrl());
                    }

                }
                // Both paths reach these steps; the early returns above skip them.
                bindPushListener();
                initLiveStatus();
                // The default activityId of -1 hides the ranking panel.
                if (activityId > 0) {
                    rlRanking.setVisibility(View.VISIBLE);
                    loadRankingList();
                } else {
                    rlRanking.setVisibility(View.GONE);
                }
                bulletChat.setVisibility(View.VISIBLE);
                ivNewFeatures.setVisibility(View.GONE);
                ivActivityMenu.setImageResource(R.drawable.live_menu);
                // A failed log write is printed and ignored and does not stop the broadcast.
                try {
                    memoryFile.writeLog(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+"开始直播按钮");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
        }
    }/*
     * 获取网络请求返回的参数，设置给对应的参数
	 */
    @Override
    public void setRecordParams(String json) {
        // A null bean leaves every field and the current mode unchanged.
        RecordParamsBean bean = RecordParamsBean.createFromJsonStr(json);
        if (bean == null) {
            return;
        } else {
            pendingPath = bean.getPlatform();
            bitrate=bean.getCode_rate();
            pptIndex=bean.getWidth();
            lastIndex=bean.getHeight();
            displayMode2=bean.getPattern();
            // Pattern 3 is link mode. It is stored as mode 2 with the link flag, and lastPosition
            // 3 locks the other mode buttons.
            if (displayMode2==3) {
                isLinkEnabled2 = true;
                displayMode2 = 2;
                displayMode = 2;
                switchPattern(2);
                lastPosition = 3;
            }
            else  if(pendingPath!=null && !"".equals(pendingPath))
            {
                displayMode = displayMode2;
                lastPosition = displayMode;
                switchPattern(displayMode);
            }

            /**
             * 平台参数不为空时，禁止切换屏幕方向
             */
            if(!TextUtils.isEmpty(pendingPath))
            {
                llRecordModeChooseScreenOrientation.setAlpha(0.3f);
                llRecordModeChooseScreenOrientation.setEnabled(false);
                ivModeScreenOrientation.setEnabled(false);


            }
        }
    }
    /*
     * 获取返回的Videoid，设置给聊天框，同时拿到直播广播信息
     */
    @Override
    public void setVideoInfo(String json) {
        // Only replies that contain "video_id" are handled; anything else leaves the chat and
        // broadcast info untouched.
        if (json.contains("video_id")) {
            int videoId = VideoItemBean.createFromJsonString(json).getVideoId();
            bulletChat.setVideoId(videoId);
            // isLandscape takes the force-soft-encode value from a second parse of the same JSON.
            isLandscape=VideoItemBean.createFromJsonString(json).isAndroidForceSoftEncode();

            presenter.loadBroadcastInfo(videoId);
        }
    }

}
