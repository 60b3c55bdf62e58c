package com.mellavio.renrenjiang.ui.activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.UpdateVideoInfoTask;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.TouchImageView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * Recording screen that also shows the link (co-host) view, a PPT image pager and the comment
 * list.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {

    public static boolean linkFailed;
    private static final int MSG_CODE_COMMENT = 226;
    private MemoryFileUtils memoryFile;
    private List<PhotoInfo> selectedPhotos;
    private ListView listView;
    private TXLivePlayer livePlayer;
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    private SnackBar snackBar2;
    @BindView(R.id.ic_norrow)
    ImageView icNorrow;
    @BindView(R.id.ic_zoom)
    ImageView icZoom;
    @BindView(R.id.iv_cancel_record_activity)
    ImageView ivCancelRecordActivity;
    @BindView(R.id.iv_link_zoom_close)
    ImageView ivLinkZoomClose;
    @BindView(R.id.iv_record_srcoll_left)
    TouchImageView ivRecordSrcollLeft;
    @BindView(R.id.iv_record_srcoll_right)
    TouchImageView ivRecordSrcollRight;
    private List<CommentBean> commentList;
    private PusherInfo pusherInfo;
    @BindView(R.id.ll_link_button)
    LinearLayout llLinkButton;
    private FrameLayout.LayoutParams previewLayoutParams;
    private FrameLayout.LayoutParams pipLayoutParams;
    @BindView(R.id.pip_surface)
    RelativeLayout pipSurface;
    private FrameLayout.LayoutParams cardLayoutParams;
    private int favorCount;
    @BindView(R.id.rl_link_audio)
    RelativeLayout rlLinkAudio;
    @BindView(R.id.rl_link_audioload)
    RelativeLayout rlLinkAudioload;
    @BindView(R.id.rl_link_loading)
    RelativeLayout rlLinkLoading;
    @BindView(R.id.rl_record_ppt_image)
    RelativeLayout rlRecordPptImage;
    @BindView(R.id.rl_video_modelview)
    RelativeLayout rlVideoModelview;
    @BindView(R.id.rl_video_view)
    RelativeLayout rlVideoView;
    private LinearLayout containerLayout;
    private LookupFilter lookupFilter;
    private int screenWidth;
    @BindView(R.id.sv_recording)
    SurfaceView svRecording;
    private int audienceCount2;
    @BindView(R.id.tv_record_preparing_prepare)
    TextView tvRecordPreparingPrepare;
    @BindView(R.id.tv_record_speed)
    TextView tvRecordSpeed;
    @BindView(R.id.tv_record_start_prepare)
    TextView tvRecordStartPrepare;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_record_upload)
    TextView tvRecordUpload;
    @BindView(R.id.tv_record_video_speed)
    TextView tvRecordVideoSpeed;
    @BindView(R.id.tx_video_modelview)
    TXCloudVideoView txVideoModelview;
    private VideoItemBean videoItem4;
    private ImageFilter imageFilter;
    private int pipWidth;
    private PPTImageChangeListener pptImageListener;
    private GetAudienceTask audienceTask;
    private int audienceTotal;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt;
    private List<UserItemBean> audienceList;
    private Channel fayeChannel;
    private int disconnectReason;
    private VideoSlideBottomListViewAdapter videoSlideBottomListAdapter;
    private String pendingPath;
    private boolean isPublishing;
    int pendingCount2;
    private boolean horizontalReversed = false;
    private boolean isFrontCamera = false;
    private boolean isCameraStarted = false;
    private boolean isCountdown = false;
    private int filterIndex = -1;
    private int lastIndex = -1;
    private int pptIndex = 0;
    private String currentRoomName = null;
    private int bitrate = 800;
    private int currentFilter = -1;
    private int cameraId = -1;
    private int ruddyLevel = 0;
    private boolean isHorizontal = false;
    /**
     * 540 by 960 is a 9:16 portrait frame, the same ratio switchZoomLayout uses for the preview.
     */
    private int videoWidth = 540;
    private int videoHeight = 960;
    private int pushState = -1;
    private boolean isActivityOver = false;
    private boolean isPaused = false;
    private int beautyLevel = 0;
    private int pendingPhotos = 0;
    private ArrayList<String> pptImagePaths = null;
    private boolean isBeautyEnabled = false;
    private String pptFilePath = null;
    private boolean isPaused2 = false;
    private boolean isStopping = false;
    private boolean isCommentMode = false;
    private int frameCount = 0;
    private int frameCount2 = 0;
    private int errorCount = 0;
    private int audienceCount = 0;
    boolean isAutoFocus = true;
    private boolean isFlashOn = false;
    private boolean isMirror = false;
    private boolean isPreviewStarted = false;
    private int pendingCount = 0;
    public int netStatusCount = 0;
    private boolean isLinkEnabled2 = false;
    private boolean isLinking = false;
    public int praiseCount = 0;
    private int linkState = 0;
    private boolean isZoomMode = false;
    private UpdateVideoInfoTask updateVideoInfoTask = null;
    private Dialog dialog = null;
    private Boolean isFirstResume = true;
    public String liveUrl = null;
    // Waits up to five seconds for the link-mic connection and logs its result
    CountDownTimer linkTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onFinish() {
            if (!linkFailed) {
                StringBuffer finishLogs = new StringBuffer();
                String linkFormated = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                finishLogs.append("\n【" + linkFormated + "】 连麦结果： 连麦成功！ ");
                try {
                    memoryFile.writeLog(finishLogs.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                StringBuffer failedLogs = new StringBuffer();
                String similarlinkFormated = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                failedLogs.append("\n【" + similarlinkFormated + "】 连麦结果： 连麦失败！ ");
                // linkFailed is static, so every instance shares it. Clearing it here means the
                // next link attempt starts from the unfailed state.
                linkFailed = false;
                ToastUtil.showToast("连麦失败！");
                try {
                    memoryFile.writeLog(failedLogs.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On failure all four link views are hidden, so the screen goes back to the
                // unlinked layout.
                rlVideoView.setVisibility(View.GONE);
                rlLinkLoading.setVisibility(View.GONE);
                rlLinkAudio.setVisibility(View.GONE);
                rlLinkAudioload.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTick(long l) {
            // The first tick comes almost as soon as the timer starts. Any tick that finds
            // linkFailed false logs success and cancels the timer, and a cancelled CountDownTimer
            // never calls onFinish. So onFinish is reached only when linkFailed stayed true on
            // every tick, or was cleared after the last one.
            if (!linkFailed) {
                StringBuffer linkLogs = new StringBuffer();
                String linkFormated = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                linkLogs.append("\n【" + linkFormated + "】 连麦成功！ ");
                try {
                    memoryFile.writeLog(linkLogs.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cancel();
            }
        }
    };
    private int selectedIndex = -1;
    boolean isLinkPending = false;
    private String speedLog = "";
    private UIHandler uiHandler = null;
    private UIHandler backgroundHandler = null;
    private double bytesInMinute = 0.0;
    private int netStatusCount2 = 0;
    private int maxRetry2 = 10;
    private GalleryFinal.OnHanlderResultCallback photoResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toastor.showToast(errorMsg);
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
            // A null list is ignored, and nothing is cleared or added.
            if (list != null) {
                // pendingPhotos starts at the number of picked images and drops by one per added
                // image, so it is 0 when the loop ends.
                pendingPhotos = list.size();
                // While pptIndex is 0, a new pick replaces the previous set: the cache and the
                // path list are wiped before the new images are added. Otherwise the images are
                // appended. selectedPhotos keeps growing in both cases.
                if (pptIndex == 0) {
                    SysUtil.clearPptCache();
                    SysUtil.initPptCache();
                    pptImagePaths.clear();
                }
                selectedPhotos.addAll(list);
                for (int index = 0; index < list.size(); index++) {
                    addPptImage(list.get(index).getPhotoPath());
                    pendingPhotos--;
                }
                if (pptIndex == 0) {
                    pptIndex = 0;
                    refreshPptImages();
                }
            }
        }
    };
    private boolean isFrameReady = false;
    public float[] transformMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    private byte[] frameBuffer = null;
    private boolean isFrameCaptured = false;
    private float[] transformMatrix2 = new float[16];
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private int frameIndex = 0;
    private boolean isFilterChanged = false;
    private boolean isLinkMixed = false;
    private String linkStreamUrl = "";
    private Handler mainHandler = new Handler();
    private boolean isZoomPending = false;
    Handler mainHandler2 = new Handler();
    // Counts the recording time every second and checks the average upload speed once a minute
    Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isBeautyEnabled) {
                        return;
                    }
                    // The ticker keeps re-posting itself every second even while isBeautyEnabled
                    // is false. It only stops counting, so the recording time does not advance
                    // during those seconds.
                    pendingCount++;
                    tvRecordTime.setText(SysUtil.formatSecondsHms(pendingCount));
                    // The per-sample average must reach maxRetry2, which is 8 when ruddyLevel is 1
                    // and 10 otherwise.
                    if (ruddyLevel==1) {
                        maxRetry2 = 8;
                    } else {
                        maxRetry2 = 10;
                    }
                    // This runs once per 60 counted seconds, at pendingCount 60, 120, 180 and so
                    // on.
                    if (pendingCount % 60 == 0) {
                        LogUtil.d("每分钟平均速率" + DateUtil.formatDecimal(bytesInMinute / netStatusCount2));
                        // The average is bytesInMinute divided by the sample count in
                        // netStatusCount2. For example, 540 over 60 samples gives 9: that is below
                        // 10 and disconnects, but it passes when the threshold is 8.
                        if (bytesInMinute / netStatusCount2 < maxRetry2) {
                            if (MellavioApplication.enableLogs) {
                                String retryTime = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                                String retryTime2 = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                                speedLog = "【" + retryTime + "】 一分钟内平均值低于20kb，RTMP连接主动断开！ " + "\r\n" + "【" + retryTime2 + "】 一分钟内平均速度：" + DateUtil.formatDecimal(bytesInMinute / netStatusCount2) + "kb/s " + "\r\n";
                                try {
                                    memoryFile.writeLog(speedLog);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                speedLog = "";
                            }
                            // Reason 5 is stored before message 207 is sent, so it is already set
                            // when the handler processes that message.
                            disconnectReason = 5;
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(207).sendToTarget();
                            }
                        } else {
                            if (MellavioApplication.enableLogs) {
                                String speed = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                                speedLog = "【" + speed + "】 一分钟内平均速度：" + DateUtil.formatDecimal(bytesInMinute / netStatusCount2) + "kb/s " + "\r\n";
                                try {
                                    memoryFile.writeLog(speedLog);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                speedLog = "";
                            }
                            // Only a passing minute resets the accumulators. After the disconnect
                            // branch they keep their values.
                            bytesInMinute = 0;
                            netStatusCount2 = 0;
                        }
                    }
                }
            });
            // The re-post sits outside the UI runnable, so the one-second cadence does not depend
            // on the isBeautyEnabled check.
            mainHandler2.postDelayed(this, 1000);
        }
    };

    /**
     * Switches between the zoomed link layout and the normal layout. The three LayoutParams are
     * read fresh on each call, changed in place and passed back through setLayoutParams so the
     * views lay out again.
     */
    private void switchZoomLayout(final boolean isZoomOn) {
        isZoomMode = isZoomOn;
        previewLayoutParams = (FrameLayout.LayoutParams) svRecording.getLayoutParams();
        pipLayoutParams = (FrameLayout.LayoutParams) flSvRecording.getLayoutParams();
        cardLayoutParams = (FrameLayout.LayoutParams) pipSurface.getLayoutParams();
        if (isZoomMode) {
            rlVideoModelview.setVisibility(View.VISIBLE);
            Runnable icCloseRunnable = new Runnable() {
                @Override
                public void run() {
                    icZoom.setVisibility(View.GONE);
                    // Horizontal uses full screen width at 16:9: a width of 1080 gives a height of
                    // 1080*9/16 = 607 after integer division. Vertical uses full height including
                    // the nav bar at 9:16: 1920 gives a width of 1080.
                    if  (isHorizontal){
                        previewLayoutParams.height=screenWidth*9/16;
                        previewLayoutParams.width=screenWidth;
                    }else {
                        previewLayoutParams.height= ScreenUtil.getScreenHeightWithNavBar(RecordActivityV3.this);
                        previewLayoutParams.width=ScreenUtil.getScreenHeightWithNavBar(RecordActivityV3.this)*9/16;
                    }
                    previewLayoutParams.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(previewLayoutParams);
                    // The picture-in-picture box is pipWidth by audienceTotal, inset by favorCount
                    // from the top and left. pipSurface gets the same size with no margin.
                    pipLayoutParams.width = pipWidth;
                    pipLayoutParams.height = audienceTotal;
                    pipLayoutParams.setMargins(favorCount, favorCount, 0, 0);
                    flSvRecording.setLayoutParams(pipLayoutParams);
                    cardLayoutParams.width = pipWidth;
                    cardLayoutParams.height = audienceTotal;
                    cardLayoutParams.setMargins(0, 0, 0, 0);
                    pipSurface.setLayoutParams(cardLayoutParams);
                    LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).sendzoomLinkmixStream(pusherInfo.accelerateURL);
                    ivRecordSrcollRight.setVisibility(View.GONE);
                    ivRecordSrcollLeft.setVisibility(View.GONE);
                    llLinkButton.setVisibility(View.GONE);
                    icNorrow.setVisibility(View.VISIBLE);
                    rlRecordPptImage.setVisibility(View.GONE);
                    ivLinkZoomClose.setVisibility(View.VISIBLE);
                    ivCancelRecordActivity.setVisibility(View.GONE);
                    // A new TXCloudVideoView is created on every zoom-in and handed to the join
                    // player as its render view.
                    TXCloudVideoView videoView = new TXCloudVideoView(RecordActivityV3.this);
                    RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rlVideoModelview.addView(videoView, videoLayoutParams);
                    LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).getJoinplayer().setPlayerView(videoView);
                }
            };
            // The zoom-in changes are applied 500 ms later on mainHandler. Only the model view
            // becomes visible at once.
            mainHandler.postDelayed(icCloseRunnable, 500);
        } else {
            // When isCommentMode is false, the null test on pptImagePaths is evaluated before
            // size(). This branch runs in comment mode or when there are no PPT images. It stops
            // the player and restores the preview to full width at height audienceCount2.
            if ((isCommentMode || pptImagePaths == null) || pptImagePaths.size() <= 0) {
                if (livePlayer != null) {
                    livePlayer.stopRecord();
                    livePlayer.setPlayListener(null);
                    livePlayer.stopPlay(true); // true 代表清除最后一帧画面
                }
                // Removing every child drops the render views added on zoom-in.
                rlVideoModelview.removeAllViews();
                if  (isHorizontal){
                    previewLayoutParams.height=screenWidth*9/16;
                    previewLayoutParams.width=screenWidth;
                }else {
                    previewLayoutParams.height= ScreenUtil.getScreenHeightWithNavBar(RecordActivityV3.this);
                    previewLayoutParams.width=ScreenUtil.getScreenHeightWithNavBar(RecordActivityV3.this)*9/16;
                }
                previewLayoutParams.setMargins(0, 0, 0, 0);
                svRecording.setLayoutParams(previewLayoutParams);
                pipLayoutParams.width = screenWidth;
                pipLayoutParams.height = audienceCount2;
                pipLayoutParams.setMargins(0, 0, 0, 0);
                flSvRecording.setLayoutParams(pipLayoutParams);
                cardLayoutParams.width = screenWidth;
                cardLayoutParams.height = audienceCount2;
                cardLayoutParams.setMargins(0, 0, 0, 0);
                pipSurface.setLayoutParams(cardLayoutParams);

                if (isLinkEnabled2) {
                    if (pptImagePaths.size() > 0) {
                        rlRecordPptImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlRecordPptImage.setVisibility(View.VISIBLE);
                }
            } else {
                // With PPT images present outside comment mode, only the scroll arrows come back.
                // Sizes, the player and rlVideoModelview's children are left as they are.
                ivRecordSrcollRight.setVisibility(View.VISIBLE);
                ivRecordSrcollLeft.setVisibility(View.VISIBLE);
            }
            // These visibility resets run on both zoom-out paths.
            rlVideoModelview.setVisibility(View.INVISIBLE);
            llLinkButton.setVisibility(View.VISIBLE);
            ivLinkZoomClose.setVisibility(View.GONE);
            ivCancelRecordActivity.setVisibility(View.VISIBLE);
            icZoom.setVisibility(View.VISIBLE);
            icNorrow.setVisibility(View.GONE);
        }
    }
}
