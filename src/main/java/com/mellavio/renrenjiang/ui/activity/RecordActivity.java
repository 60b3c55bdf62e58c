/*
 * Runs the broadcaster's side of a live stream on Android, from a prepare screen (title, cover,
 * slides, member visibility) through the live broadcast to an end-of-broadcast summary. Camera
 * preview frames, or a slide rendered as a YUV frame, pass through a small ring buffer into an
 * H.264 encoder thread, while an audio thread captures and encodes the microphone. Both push
 * encoded frames into one lock-guarded queue that a sending thread drains into the RTMP muxer. A
 * Faye channel delivers comment, viewer, praise and slide events, which are turned into handler
 * messages for the main thread. A one-second timer drives throughput stats and ends the broadcast
 * after sustained weak throughput. The threads are created in initData, started when
 * MSG_START_LIVE arrives, and stopped by clearing their running flags in stopRecording and
 * cleanup.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.mrengineer13.snackbar.SnackBar;
import com.orhanobut.logger.Logger;
import com.mellavio.jni.IH264Encoder;
import com.mellavio.jni.LibyuvUtil;
import com.mellavio.jni.OpenH264VideoEncoder;
import com.mellavio.jni.RTMPH264SegmentMuxer;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.SamMediaFrame;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageAllCornerRoundView;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.FayeClient;
import com.mellavio.renrenjiang.ui.adapter.PPTImagePagerAdapter;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.myview.CommentScrollView;
import com.mellavio.renrenjiang.ui.myview.FavorLayout;
import com.mellavio.renrenjiang.ui.myview.KeyboardLayout;
import com.mellavio.renrenjiang.ui.myview.SlideBottomPanel;
import com.mellavio.renrenjiang.ui.task.AudioMediaCodecWrapper;
import com.mellavio.renrenjiang.ui.task.BackgroundLooperThread;
import com.mellavio.renrenjiang.ui.task.CreateVideoTask;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.GetCountTimerTask;
import com.mellavio.renrenjiang.ui.task.UpdateVideoInfoTask;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.BlurImage;
import com.mellavio.renrenjiang.utils.Conditionable;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.DanmakuUtil;
import com.mellavio.renrenjiang.utils.DataCleanManager;
import com.mellavio.renrenjiang.utils.GenericStringRequest;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SamSeek;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationUtils;
import com.mellavio.renrenjiang.utils.camera.RecordUtils;
import com.mellavio.renrenjiang.utils.camera.YuvUtil;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sw926.imagefileselector.ImageFileSelector;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zcw.togglebutton.ToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
/**
 * Acts as its own camera preview callback, surface callback, click and touch listener and
 * slide-selection listener. It also implements the Faye and share-response interfaces, but the
 * channel built in connectFaye is given its own anonymous listener.
 */
public class RecordActivity extends BaseShareActivity implements Camera.PreviewCallback, SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener, FayeClient.FayeListener, PPTImageChangeListener.OnItemSelectListener, IWeiboHandler.Response {

    /**
     * Multiplies the platform minimum record buffer in testAudioRecord. For example, a minimum of
     * 3,584 bytes makes the probe ask for 3,584 * 44 = 157,696 bytes.
     */
    private static final int BUFFER_MULTIPLIER = 44;

    private static final int SAMPLE_BYTES = 2;

    /**
     * Sent through MSG_ERROR by the loading watchdog in showLoading when a running broadcast is
     * still behind the connecting dialog after five seconds. MSG_ERROR shows it and then finishes
     * the activity.
     */
    private static final String MSG_RECONNECTING = "正在重连，请稍后...";

    private static final String MSG_LIVE_ENDED = "直播结束，请稍后...";

    /**
     * Passed to showLoadingStatus when a stats pass measures less than 1 KB/s of total throughput.
     */
    private static final String MSG_NETWORK_UNSTABLE = "网络不稳定...";

    /**
     * Posted when the user confirms stopping while a reconnect is in progress and RTMP is not
     * connected. The handler then shows a toast and calls stopLive.
     */
    private static final int MSG_RECONNECT_FAILED = 0x2222;

    /**
     * Action keys for showNoticeDialog. Its positive button compares the key with equals to decide
     * what to run.
     */
    private static final String ACTION_DELETE = "delete";

    private static final String ACTION_STOP = "stop";

    /**
     * Used by updateStats in the under-1 KB/s branch: once the shared weak counter passes this
     * value, the broadcast is stopped. With only sub-1 KB/s samples, the 21st such sample stops
     * it.
     */
    private static final int WEAK_NET_LIMIT = 20;

    private static final int ENCODING_BYTES = 2;

    /**
     * Codes for Faye events handed to UIHandler. Comment, watcher and praise messages carry an
     * Arrays.asList of this activity and a payload (a CommentBean or a nickname), and the
     * DanmakuUtil helpers take them from the message.
     */
    public static final int MSG_WATCHER = 5;
    public static final int MSG_COMMENT = 6;

    public static final String ACTION_RETRY = "retry";

    /**
     * Serves both as the stats timer period and as the divisor that turns byte deltas into KB/s. A
     * 3-second window divides by 3 * 1000, so 45,000 bytes gives 15.
     */
    private static final int MS_PER_SECOND = 1000;
    /**
     * Private codes for UIHandler. MSG_START_LIVE dismisses the connecting dialog and starts the
     * capture, encode and send threads, and MSG_UPDATE_STATS runs updateStats on the main thread.
     */
    private static final int MSG_START_LIVE = 205;
    private static final int MSG_DISCONNECTED = 206;
    private static final int MSG_SEND_FAILED = 207;
    private static final int MSG_UPDATE_STATS = 215;
    private static final int MSG_WEAK_NETWORK = 219;
    private static final int MSG_RESET_STATS = 221;
    private static final int MSG_ERROR = 223;
    /**
     * RESULT_PHOTO_PATH and RESULT_CROP are result codes from the picker started with
     * REQUEST_PHOTO. The first carries a "photoPath" extra, and the second switches to the live
     * camera crop screen.
     */
    private static final int RESULT_PHOTO_PATH = 1;
    private static final int REQUEST_SELECT = 8193;
    private static final int RESULT_CROP = 8197;
    private static final int REQUEST_PHOTO = 12289;
    private static final int MSG_PRAISE = 7;
    private static final int MSG_ONLINE = 8;
    private static final int MSG_ANIMATE = 11;

    /**
     * Audio sample rate in Hz, used for the muxer context, the microphone probe and the RTMP
     * reconnect.
     */
    private static final int SAMPLE_RATE = 44100;

    /**
     * Video bit rate in bits per second, 409,600 by default. encodeAvcWithMediaCodec replaces it
     * with the stored code rate * 1024 * 3 / 2 when that rate is positive, so a rate of 300 gives
     * 460,800. Because the field is static, the value carries over to later instances of the
     * activity.
     */
    static int bitRate = 400 * 1024;

    /**
     * Static, so it is shared by all instances. handleFayeMessage drops COMMENT events while it is
     * false, and cleanup sets it back to true.
     */
    private static boolean acceptComments = true;

    private Channel fayeChannel;
    private SurfaceView surfaceView;
    ImageView shaderView;

    SurfaceHolder surfaceHolder;
    private EditText titleEdit;
    private LinearLayout editBackgroundLayout, imageSelectLayout;
    private LinearLayout pptCountLayout;
    TextView pptSelectNotice;
    private ProgressBar pptCompressProgress, pptSelectProgress;
    private ImageView hideCommentButton;
    private ImageAllCornerRoundView pptImageView;
    private ImageView uploadButton;
    private TextView uploadText;
    private TextView pptCancelImage;

    ImageView previewView;
    private TextView deleteView;
    TextView startPrepareButton;
    TextView preparingText;
    private TextView cropCancel;
    private TextView titleText;
    private TextView recordTimeText;
    private TextView favorHeartNum;
    TextView onlineCountList;
    private TextView speedText, audioSpeedText, videoSpeedText;
    private TextView timeText, timeEndText, praiseEndText, audienceEndText;
    TextView audienceStartText;
    private ToggleButton pptSwitch;
    TextView switchPptText;
    private SlideBottomPanel bottomPanel;
    private CommentScrollView commentScrollView;
    private TableLayout commentTable;
    private KeyboardLayout keyboardLayout;
    ListView onlineListView;
    private ListView onlineListViewAll;
    VideoSlideBottomListViewAdapter onlineAdapter;
    private VideoSlideBottomListViewAdapter onlineAdapterAll;
    private GetAudienceTask audienceTask;
    private GetCountTimerTask countTimerTask;
    private Timer countTimer;
    private ScheduledExecutorService scheduledExecutor;
    private ImageView shareWechat;
    private ImageView shareWeibo;
    private ImageView shareWechatCircle;
    private ImageView shareMember;
    ImageView changeCameraButton;
    ImageView cancelButton;
    private ImageView cropChangeCamera, cropDone, cropArea;
    private ImageView prepareTip;
    ImageAllCornerRoundView userBackground;
    private ImageView noCommentButton;
    private long lastBackPress;
    Camera camera;
    Camera.Parameters cameraParameters;
    private TextView audienceAllEndText;
    TextView imageCountAllText;
    private TextView imageCountCurrentText, hint2stopText;
    private ViewPager pptPager;
    private RelativeLayout bottomPanelView;
    RelativeLayout prepareLayout, cropLayout;
    private RelativeLayout hint2liveLayout, svContainer;
    private RelativeLayout shareButtonLayout, memberRecordLayout;
    private RelativeLayout panelStartLayout, panelStopLayout, onlineAudienceLayout, pptImageLayout, pptSurfaceLayout;
    private LinearLayout animationView1, animationView2;
    /**
     * The current broadcast. It is filled from the intent, replaced by the create/load callback,
     * and replaced again by the end-of-broadcast info response. Many server calls read its id
     * without a null check, so it has to be set before starting, sharing, member settings or
     * stopLive.
     */
    VideoItemBean videoBean;
    private GestureDetector gestureDetector;
    private int colorFormat;
    PPTImagePagerAdapter pptAdapter;
    private PPTImageChangeListener pptChangeListener;
    List<UserItemBean> audienceUsers;
    private CreateVideoTask createVideoTask;
    /**
     * RTMP target and header bytes used by reconnectRtmp. rtmpHeader must be non-null there,
     * because its length is passed along.
     */
    String rtmpUrl;
    byte[] rtmpHeader;
    /**
     * Tells reconnectRtmp whether a new connection is needed, and tells the stop dialog whether
     * stopping during a reconnect may go ahead.
     */
    boolean rtmpConnected;
    /**
     * Latches after the first failed write, so the sending thread posts MSG_SEND_FAILED at most
     * once per activity instance.
     */
    private boolean sendErrorShown;
    private SnackBar snackBar;
    private ExecutorService bgExecutor;
    boolean encoderFlag;
    /**
     * Set in initThreads. It selects the MediaCodec audio path in RecordAACThread and the matching
     * muxer audio write in SendingThread, and the two must agree on the frame layout.
     */
    private boolean threadsInitialized;
    private ImageFileSelector imageSelector;
    private String pptImagePath;
    private String lastPptPath;
    private boolean commentBanned;
    private boolean commentHidden;
    private Configuration configuration;
    public FavorLayout favorLayout;
    public TextView onlineAudienceCount;
    /**
     * uiHandler runs on the main looper and holds the activity weakly. bgHandler runs on the
     * shared background looper, is built without an activity reference, and is handed to the Faye
     * channel.
     */
    UIHandler uiHandler = null;
    private UIHandler bgHandler = null;
    public int onlineCount = 0;
    public int praiseCount = 0;
    /**
     * Index of the last comment row in the table, or -1 when the table is empty.
     */
    private int commentRowCount = -1;
    private TextView timeCountText = null;
    private TextView bandwidthText = null;
    private TextView bufferText = null;
    private TextView extraText = null;
    /**
     * videoId starts at -1. An id taken from the intent is kept over the one from the create
     * callback. pptId comes from a Faye PPT "create" event and goes into the close request; it
     * stays -1 if no such event arrived.
     */
    private int videoId = -1;
    private int pptId = -1;
    /**
     * File path of the cover image saved by ImageTools.saveBitmap. It is replaced by the picker
     * result or a camera snapshot, and an empty string counts as no cover in updateVideoInfo.
     */
    String coverImage = "";
    private String title = null;
    private String coverData = null;
    private boolean isTrailerLive = false;
    /**
     * Records which camera is open. openBackCamera and openFrontCamera set it before opening, and
     * the encoder reads it to pick the rotation angle.
     */
    boolean frontCamera = false;
    byte[] coverFrame = null;
    /**
     * A 1280x720 YUV frame built from the current slide by buildPptBackground. While previewing,
     * it is sent in place of camera data once it is non-empty.
     */
    private byte[] pptFrameBytes = null;
    private int minBufferSize = 0;
    private AudioRecord testRecord = null;
    /**
     * Encoder output size. It is 320x568 in portrait and 640x360 in landscape, chosen by
     * setLowResolution when the broadcast starts.
     */
    int encodeWidth = 320;
    int encodeHeight = 568;
    /**
     * True from startLiveThreads until stopRecording. The stats timer and the loading watchdog
     * read it from other threads, hence volatile.
     */
    private volatile boolean recording = false;
    private Timer sendTimer = null;
    private View textZone = null;
    /**
     * Seconds counted by the stats timer, increased on the timer thread right after each
     * MSG_UPDATE_STATS is posted. stopRecording copies it into pausedSeconds, which the stats view
     * shows once recording has stopped.
     */
    int elapsedSeconds = 0;
    private int pausedSeconds = 0;
    /**
     * Byte totals at the previous speed sample. updateStats subtracts them from the running totals
     * to get speeds, and MSG_RESET_STATS sets them to zero.
     */
    private int lastTotalBytes = 0;
    private int lastAudioBytes = 0;
    private int lastVideoBytes = 0;
    /**
     * Weak-throughput counter fed by updateStats. It is reset when throughput goes above 5 KB/s,
     * or after it triggers the automatic stop.
     */
    private int weakNetCount = 0;
    /**
     * Wall-clock start of the stream in milliseconds. It is -1 after initThreads, set in
     * startLiveThreads, and then used as the zero point for video and audio timestamps.
     */
    private volatile long startTime = 0;
    private Dialog loadingDialog = null;
    private MediaCodec mediaCodec = null;
    private IH264Encoder h264Encoder = null;
    /**
     * Outgoing queue of encoded audio and video frames in send order. Producers add through
     * enqueueFrame or the audio codec wrapper, and SendingThread takes from the head, both under
     * queueLock.
     */
    private Vector<SamMediaFrame> frameQueue = new Vector<SamMediaFrame>();
    private ReentrantLock queueLock = new ReentrantLock();
    /**
     * Byte totals of successful writes. SendingThread adds to them and updateStats samples them
     * each second.
     */
    private int totalBytes = 0;
    private int audioBytes = 0;
    private int videoBytes = 0;
    private UpdateVideoInfoTask updateTask = null;
    /**
     * The encode, audio and send threads are created by initThreads and started by
     * startLiveThreads. Each stops when its running flag is cleared, and the references here are
     * dropped at that point.
     */
    EncodeVideoThread encodeThread = null;
    private RecordAACThread audioThread = null;
    private SendingThread sendingThread = null;
    /**
     * Counts encoded video frames waiting in frameQueue. handleFrame drops camera frames while
     * this is 2 or more, and SendingThread lowers it by one for each video frame it removes.
     */
    private volatile int videoQueued = 0;
    private volatile int audioQueued = 0;
    /**
     * Counts camera frames skipped because the send queue already held two video frames.
     */
    private int droppedFrames = 0;
    /**
     * True while the slide is the streamed picture and the camera is shown as a quarter-size
     * thumbnail. In that state onPreviewFrame sends pptFrameBytes instead of camera data.
     */
    private boolean previewing = false;
    boolean liveStarted = false;
    /**
     * Set when the display rotation is 270 degrees at start. Landscape frames are then turned 180
     * degrees in convertFrame.
     */
    private boolean rotated180 = false;
    /**
     * Set when an image pick is started from the panel. While it is true, cleanup skips
     * stopRecording.
     */
    boolean uploadingPpt = false;
    /**
     * True for a landscape broadcast at 640x360. It also changes the slide composition, the shader
     * image and the summary list margin.
     */
    boolean lowResolution = false;
    /**
     * Slide mode as set by the toggle or by setPptMode. When it is true but previewing is false,
     * onPreviewFrame sends nothing at all.
     */
    boolean pptMode = false;
    private int touchStartX = 0;
    private int touchStartY = 0;
    private int deltaX = 0;
    private int deltaY = 0;
    boolean touchReleased = true;
    private boolean memberVisible = false;
    /**
     * Paths of the selected slides, shared with the pager adapter. currentPptIndex is the 0-based
     * index of the slide currently shown.
     */
    ArrayList<String> pptImagePaths = null;
    private int currentPptIndex = 0;
    /**
     * Countdown for image compression. onActivityResult sets both values to the selected image
     * count, and updateProgress counts progressTotal down against progressStep.
     */
    int progressTotal = 0;
    private int progressStep = 0;
    /**
     * reconnecting stops reconnectRtmp from running twice at once. reconnectTime is nonzero only
     * while an attempt is in progress, which the stop dialog checks.
     */
    private boolean reconnecting = false;
    private long reconnectTime = 0;
    /**
     * Receives the JPEG from takePhoto (the third takePicture argument), saves it as the cover,
     * and returns from the crop screen to the prepare screen. A null or undecodable image leaves
     * both screens unchanged.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (null == data) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                ToastUtil.showToast("截图失败，请重试");
                return;
            }
            // saveBitmap returns a file path, which becomes the cover used for sharing and for
            // updateVideoInfo.
            coverImage = ImageTools.saveBitmap(bitmap);
            userBackground.setImageBitmap(bitmap);
            prepareLayout.setVisibility(View.VISIBLE);
            cropLayout.setVisibility(View.GONE);
            changeCameraButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Replaces any bar already shown; with a null context it only clears the old one. The duration
     * is in milliseconds, and callers pass 5000 cast to short.
     */
    private void showSnackBar(Activity context, String message, short duration) {
        dismissSnackBar();
        if (context != null) {
            snackBar = new SnackBar.Builder(context).withMessage(message).withBackgroundColorId(R.color.sb__snack_alert_bkgnd)
                    .withDuration(duration)
                    .show();
        }
    }

    /**
     * Clears the reference after hiding, so a later call does not hide the same bar again.
     */
    private void dismissSnackBar() {
        if (snackBar != null) {
            snackBar.hide();
            snackBar = null;
        }
    }

    /**
     * Turns Bluetooth SCO audio off before capture starts. Any failure from the audio service is
     * printed and ignored.
     */
    private void resetBluetoothSco() {
        try {
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the broadcast passed in. A trailer live with a bean reuses that video id, fills the
     * trailer UI, blurs the event background and reloads the existing record; any other launch
     * asks the server to create a new video. It must run after bindViews and initCreateVideoTask,
     * since it uses views and createVideoTask.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
        isTrailerLive = intent.getBooleanExtra("isTrailerLive", false);
        if (null != videoBean && isTrailerLive) {
            videoId = videoBean.getVideoId();
            setTrailerUi();

            if (videoBean.getActivityBackground() != null
                    && !videoBean.getActivityBackground().equals("")) {
                CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {
                    @Override
                    public void execute(Bitmap loadedImage) {
                        if (loadedImage != null) {
                            // Blurs the background, loaded at 568x320, with radius 8.
                            BlurImage.blur(RecordActivity.this, loadedImage, 8);
                        }
                    }
                });
                imageLoader.loadImage(videoBean.getActivityBackground(), 568, 320);
            }
            requestVideoInfo(false);
        } else {
            requestVideoInfo(true);
        }
    }

    /**
     * Puts the trailer title in the edit box and swaps the share buttons for a disabled
     * member-live row labelled as a trailer live. restoreViews calls it again after the layout is
     * rebuilt.
     */
    private void setTrailerUi() {
        titleEdit.setText(videoBean.getTitle());
        shareButtonLayout.setVisibility(View.GONE);
        memberRecordLayout.setVisibility(View.VISIBLE);
        memberRecordLayout.setEnabled(false);
        TextView tvMemberLive = (TextView) findViewById(R.id.tv_member_live);
        tvMemberLive.setText("预告直播");
    }

    /**
     * Keeps the screen on, inflates the layout, and keeps the resources configuration that the
     * start button and surfaceChanged later read for orientation.
     */
    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_record);
        configuration = getResources().getConfiguration();
        ScreenUtil.setLowProfileUi(this);
    }

    /**
     * Creates the worker threads before the muxer context is set up for 44100 Hz mono audio, then
     * hands over to the base class.
     */
    @Override
    protected void initData() {
        initThreads();
        RTMPH264SegmentMuxer.initContext(SAMPLE_RATE, 1);
        super.initData();
    }

    /**
     * The order matters here. Views are bound first, the gesture detector exists before the
     * listeners that use it, the slide adapter exists before the pager takes it, and
     * createVideoTask exists before parseIntent calls it.
     */
    @Override
    protected void init() {
        pageTag = RecordActivity.class.getSimpleName();
        bindViews();
        favorLayout.setVisibility(View.GONE);
        onlineAudienceLayout.setVisibility(View.GONE);
        previewView.setVisibility(View.GONE);
        // Probes the microphone once, so a capture failure surfaces before going live instead of
        // inside the audio thread.
        testAudioRecord();

        // Saves the default background drawable as the initial cover file, so a cover path exists
        // even if the user never picks one. The drawable must be a BitmapDrawable, or the cast
        // fails.
        coverImage = ImageTools.saveBitmap(((BitmapDrawable) userBackground.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true));
        initGestureDetector();
        initPptSelector();
        initCreateVideoTask();
        initPptPager();
        parseIntent();
        initHandlers();
        bindListeners();
        resetBluetoothSco();
    }

    /**
     * Builds the task that creates or loads the broadcast record. On success, an id already taken
     * from the intent is kept: videoId 42 stays 42, while -1 is replaced by the bean's id.
     */
    private void initCreateVideoTask() {
        if (createVideoTask != null) {
            createVideoTask = null;
        }
        createVideoTask = new CreateVideoTask(new CreateVideoTask.OnCreateFinishedListener() {
            @Override
            public void onSuccess(VideoItemBean videoItemBean) {
                if (videoItemBean != null) {
                    videoBean = videoItemBean;
                    videoId = videoId < 0 ? videoBean.getVideoId() : videoId;
                    if (videoBean != null && videoBean.getActivityBackground() != null
                            && !videoBean.getActivityBackground().equals("")) {
                        CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {

                            @Override
                            public void execute(Bitmap loadedImage) {
                                if (loadedImage != null) {
                                    BlurImage.blur(RecordActivity.this, loadedImage, 8);
                                }
                            }
                        });
                        imageLoader.loadImage(videoBean.getActivityBackground(), 568, 320);
                    }
                }
            }
        }, new CreateVideoTask.OnCreateFailListener() {
            @Override
            public void onError(Exception e) {
                ToastUtil.showToast("创建直播视频失败啦!");
            }
        });
    }

    /**
     * Opens, starts and stops the microphone once with the streaming settings before anything goes
     * live. Any exception is only printed, and the recorder is always released and cleared.
     */
    private void testAudioRecord() {
        try {
            minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            testRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * BUFFER_MULTIPLIER);
            testRecord.startRecording();
            testRecord.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (testRecord != null) {
                testRecord.release();
            }
            testRecord = null;
        }
    }

    /**
     * Builds the detector used by the surface view and by onTouchEvent; it drives the heart
     * animation layout.
     */
    private void initGestureDetector() {
        // 为favorlayout添加手势识别
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only mostly horizontal flings count, and leftward flings have negative velocity,
                // so they do nothing. Above 800 px/s a visible shell is hidden; otherwise any
                // speed above 400 px/s shows the shell if needed and adds one heart. So 600 px/s
                // always adds, and 900 px/s adds only when the shell was hidden.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 800 && favorLayout.isShellShowing()) {
                        favorLayout.ShellHide();
                    } else if (velocityX > 400) {
                        if (!favorLayout.isShellShowing()) {
                            favorLayout.ShellShow();
                        }
                        favorLayout.addB();
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (favorLayout.isShellShowing()) {
                    favorLayout.ShellHide();
                } else {
                    // ShellShow returns whether the shell was actually shown; a heart is added at
                    // the tap point only in that case.
                    boolean justShown = favorLayout.ShellShow();
                    if (justShown) {
                        float x = e.getX();
                        float y = e.getY();
                        favorLayout.setCurrX((int) x);
                        favorLayout.setCurrY((int) y);
                        favorLayout.addB();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                favorLayout.setShowing(true);
            }

        });
        // Replaces the double-tap listener on the detector. On a double tap, a heart is added at
        // the tap point, but only while the shell is already showing.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                if (favorLayout.isShellShowing()) {
                    float x = event.getX();
                    float y = event.getY();
                    favorLayout.setCurrX((int) x);
                    favorLayout.setCurrY((int) y);
                    favorLayout.addB();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (favorLayout.isShellShowing()) {
                    float x = event.getX();
                    float y = event.getY();
                    favorLayout.setCurrX((int) x);
                    favorLayout.setCurrY((int) y);
                    favorLayout.addB();
                }
                return true;
            }
        });

    }

    /**
     * Uses the adapter and page listener made in initPptSelector, so it must run after it.
     * applyConfiguration calls it again after rebinding the pager view.
     */
    private void initPptPager() {
        pptPager.setAdapter(pptAdapter);
        pptPager.addOnPageChangeListener(pptChangeListener);
    }

    /**
     * Starts with an empty slide list shared with the pager adapter. It creates a selector in mode
     * 1 whose compress callback drives updateProgress, and registers this activity for slide
     * selection.
     */
    private void initPptSelector() {
        pptImagePaths = new ArrayList<String>();
        pptImagePaths = new ArrayList<String>();
        createImageSelector(1);
        pptAdapter = new PPTImagePagerAdapter(this, pptImagePaths);
        pptChangeListener = new PPTImageChangeListener();
        pptChangeListener.setOnItemSelectListener(this);
    }

    /**
     * Builds the image picker with quality 100 and output capped at 1280x1280. Each compress
     * callback moves the progress bars forward one step.
     */
    private void createImageSelector(int mode) {
        imageSelector = new ImageFileSelector(MellavioApplication.getContext(), mode);
        imageSelector.setQuality(100);
        imageSelector.setOutPutImageSize(1280, 1280);
        imageSelector.setOnImageCompressListener(new ImageFileSelector.OnImageCompressListener() {

            @Override
            public void onImageCompress(int imageCount, int progress) {
                updateProgress();
            }
        });
    }

    /**
     * Advances one compressed image per call. With 4 images, total and step both start at 4;
     * successive calls leave 3, 2 and 1 remaining and show 25, 50 and 75 percent. The next call
     * finds total at 1, hides the bars and resets.
     */
    final void updateProgress() {
        if (progressTotal > 1) {
            if (liveStarted) {
                pptCompressProgress.setVisibility(View.VISIBLE);
            } else {
                pptSelectNotice.setVisibility(View.GONE);
                pptSelectProgress.setVisibility(View.VISIBLE);
            }
            --progressTotal;
            if (progressStep > 0) {
                // The share already compressed is (step - remaining) / step. The division by
                // progressStep is skipped when it is 0.
                float progress = 100 - ((float) progressTotal / progressStep) * 100;
                pptCompressProgress.setProgress((int) progress);
                pptSelectProgress.setProgress((int) progress);
            }
        } else {
            pptCompressProgress.setVisibility(View.INVISIBLE);
            pptSelectProgress.setVisibility(View.GONE);
            if (!liveStarted) {
                pptSelectNotice.setVisibility(View.VISIBLE);
            }
            // Resets the count to 1, so later callbacks fall into this hide branch until
            // onActivityResult sets a new count.
            progressTotal = 1;
            pptCompressProgress.setProgress(0);
        }
    }

    /**
     * true creates a new video on the server; false reloads the record for videoId.
     */
    private void requestVideoInfo(boolean isCreate) {
        if (isCreate) {
            createVideoTask.createVideo(isCreate, this);
        } else
            createVideoTask.loadVideoInfo(videoId);
    }

    /**
     * Looks up every view after setContentView. applyConfiguration calls this again after
     * re-inflating, so any setting made here is reapplied on rotation before the broadcast starts.
     */
    private void bindViews() {

        timeCountText = (TextView) findViewById(R.id.record_timecnt_TV);
        bandwidthText = (TextView) findViewById(R.id.record_show_bandwidth_TV);
        bufferText = (TextView) findViewById(R.id.record_show_buffer_TV);
        bufferText.setVisibility(View.GONE);
        textZone = findViewById(R.id.record_text_zone);
        keyboardLayout = (KeyboardLayout) findViewById(R.id.kbrl_layout);
        bottomPanel = (SlideBottomPanel) findViewById(R.id.sbp_view);

        prepareLayout = (RelativeLayout) findViewById(R.id.rl_record_prepare);
        cropLayout = (RelativeLayout) findViewById(R.id.rl_record_crop);
        bottomPanelView = (RelativeLayout) findViewById(R.id.rl_record_bottom_panel_view);
        keyboardLayout = (KeyboardLayout) findViewById(R.id.kbrl_layout);
        commentTable = (TableLayout) findViewById(R.id.tl_record_comment_content);
        commentScrollView = (CommentScrollView) findViewById(R.id.sv_record_comment);
        titleText = (TextView) findViewById(R.id.tv_record_title);
        recordTimeText = (TextView) findViewById(R.id.tv_record_record_time);
        svContainer = (RelativeLayout) findViewById(R.id.rl_record_sv_container);
        onlineAudienceCount = (TextView) findViewById(R.id.tv_record_online_audiences);
        onlineCountList = (TextView) findViewById(R.id.tv_record_list_online_count);
        bottomPanel = (SlideBottomPanel) findViewById(R.id.sbp_view);
        // Passes a condition that always returns true to the panel's force-show setting.
        bottomPanel.setIsForceShow(new Conditionable<Void>() {
            @Override
            public boolean check(Void v) {
                return true;
            }
        });
        favorLayout = (FavorLayout) findViewById(R.id.rl_favor_favorlayout);
        favorHeartNum = (TextView) findViewById(R.id.tv_favor_heartnum);

        onlineListView = (ListView) findViewById(R.id.lv_record_online_audience);
        onlineListViewAll = (ListView) findViewById(R.id.lv_record_online_audience_all);
        hint2liveLayout = (RelativeLayout) findViewById(R.id.rl_record_hint2live);

        editBackgroundLayout = (LinearLayout) findViewById(R.id.ll_record_edit_background);
        pptSelectNotice = (TextView) findViewById(R.id.tv_record_ppt_select_notice);
        imageSelectLayout = (LinearLayout) findViewById(R.id.ll_record_image_select);
        pptSwitch = (ToggleButton) findViewById(R.id.switch_ppt_record);
        // The slide toggle starts in the on position every time the views are bound.
        pptSwitch.setToggleOn();
        switchPptText = (TextView) findViewById(R.id.tv_switch_ppt);
        panelStartLayout = (RelativeLayout) findViewById(R.id.rl_record_panel_start);
        panelStopLayout = (RelativeLayout) findViewById(R.id.rl_record_panel_stop);
        onlineAudienceLayout = (RelativeLayout) findViewById(R.id.rl_record_onlineaudience);
        pptImageLayout = (RelativeLayout) findViewById(R.id.rl_record_ppt_image);
        pptSurfaceLayout = (RelativeLayout) findViewById(R.id.rl_record_ppt_surface);
        shareButtonLayout = (RelativeLayout) findViewById(R.id.rl_record_prepare_share_btn);
        memberRecordLayout = (RelativeLayout) findViewById(R.id.rl_member_record);
        titleEdit = (EditText) findViewById(R.id.et_record_title);
        userBackground = (ImageAllCornerRoundView) findViewById(R.id.iv_record_edit_user_background);
        shareWechat = (ImageView) findViewById(R.id.iv_record_share_wechat);
        shareWechatCircle = (ImageView) findViewById(R.id.iv_record_share_wechat_circle);
        shareWeibo = (ImageView) findViewById(R.id.iv_record_share_weibo);
        shareMember = (ImageView) findViewById(R.id.iv_record_share_member);
        changeCameraButton = (ImageView) findViewById(R.id.iv_record_change_camera);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel_record_activity);
        cropCancel = (TextView) findViewById(R.id.tv_record_crop_cancel);
        cropChangeCamera = (ImageView) findViewById(R.id.iv_record_crop_change_camera);
        cropDone = (ImageView) findViewById(R.id.iv_record_crop_done);
        cropArea = (ImageView) findViewById(R.id.iv_record_crop_area);
        // The crop frame is as wide as the screen, with height width * width / height, so a
        // 1080x1920 screen gives 1080 * 1080 / 1920 = 607 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth((Context) this),
                ScreenUtil.getScreenWidth((Context) this) * ScreenUtil.getScreenWidth((Context) this) / ScreenUtil.getScreenHeight(this));
        cropArea.setLayoutParams(params);
        prepareTip = (ImageView) findViewById(R.id.iv_tip_record_prepare);
        // The prepare tip appears only while SysUtil reports the "record_prepare" key as a first
        // time.
        if (SysUtil.isFirstTime("record_prepare")) {
            prepareTip.setVisibility(View.VISIBLE);
        }
        noCommentButton = (ImageView) findViewById(R.id.iv_record_no_comment);
        hideCommentButton = (ImageView) findViewById(R.id.iv_record_hide_comment);
        pptImageView = (ImageAllCornerRoundView) findViewById(R.id.iv_record_ppt);
        uploadButton = (ImageView) findViewById(R.id.iv_record_upload);
        uploadText = (TextView) findViewById(R.id.tv_record_upload);
        pptCancelImage = (TextView) findViewById(R.id.tv_record_ppt_cancel_image);
        previewView = (ImageView) findViewById(R.id.iv_record_preview);
        surfaceView = (SurfaceView) findViewById(R.id.sv_recording);
        shaderView = (ImageView) findViewById(R.id.iv_recording_shader);
        startPrepareButton = (TextView) findViewById(R.id.tv_record_start_prepare);
        preparingText = (TextView) findViewById(R.id.tv_record_preparing_prepare);
        praiseEndText = (TextView) findViewById(R.id.tv_record_count_praise_end);
        speedText = (TextView) findViewById(R.id.tv_record_speed);
        speedText.setVisibility(View.GONE);
        audioSpeedText = (TextView) findViewById(R.id.tv_record_audio_speed);
        videoSpeedText = (TextView) findViewById(R.id.tv_record_video_speed);
        timeText = (TextView) findViewById(R.id.tv_record_time);
        timeEndText = (TextView) findViewById(R.id.tv_record_time_end);
        audienceEndText = (TextView) findViewById(R.id.tv_record_count_audience_end);
        audienceStartText = (TextView) findViewById(R.id.tv_record_count_audience_start);
        audienceAllEndText = (TextView) findViewById(R.id.tv_record_count_audience_all_end);
        imageCountAllText = (TextView) findViewById(R.id.tv_record_image_count_all);
        hint2stopText = (TextView) findViewById(R.id.tv_record_hint2stop);
        pptCompressProgress = (ProgressBar) findViewById(R.id.pb_record_ppt_compress_loading);
        pptSelectProgress = (ProgressBar) findViewById(R.id.pb_record_ppt_select);
        imageCountCurrentText = (TextView) findViewById(R.id.tv_record_image_count_current);
        pptCountLayout = (LinearLayout) findViewById(R.id.ll_record_ppt_count);
        pptPager = (ViewPager) findViewById(R.id.vp_record_ppt);
        animationView1 = (LinearLayout) findViewById(R.id.ll_animation_views);
        animationView2 = (LinearLayout) findViewById(R.id.ll_animation_views2);
        animationView1.setVisibility(View.GONE);
        animationView2.setVisibility(View.GONE);
        // Builds the connecting dialog shown by showLoading. An outside touch cannot dismiss it,
        // and cancelling it with back finishes the activity.
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = ((TextView) loadingDialog.findViewById(R.id.tv_loading_msg));
        msg.setText("正在连接服务器...");
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        // Fixes the surface buffer at 1280x720, the same size as the preview chosen in openCamera.
        // The callback registered here opens the camera once the surface exists.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFixedSize(1280, 720);
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Sends clicks on every button to onClick. Surface touches go straight to the gesture
     * detector, while the heart layout goes through onTouch and onTouchEvent.
     */
    private void bindListeners() {
        startPrepareButton.setOnClickListener(this);
        editBackgroundLayout.setOnClickListener(this);
        userBackground.setOnClickListener(this);
        shareWeibo.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        shareWechatCircle.setOnClickListener(this);
        shareMember.setOnClickListener(this);
        memberRecordLayout.setOnClickListener(this);
        shareWeibo.setOnClickListener(this);

        cropCancel.setOnClickListener(this);
        cropChangeCamera.setOnClickListener(this);
        cropDone.setOnClickListener(this);
        startPrepareButton.setOnClickListener(this);
        changeCameraButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        noCommentButton.setOnClickListener(this);
        hideCommentButton.setOnClickListener(this);
        pptImageView.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        uploadText.setOnClickListener(this);
        pptCancelImage.setOnClickListener(this);
        pptSurfaceLayout.setOnClickListener(this);
        imageSelectLayout.setOnClickListener(this);
        prepareTip.setOnClickListener(this);
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        favorLayout.setOnTouchListener(this);
        // When the soft keyboard appears, the comment list scrolls to its newest row.
        keyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {

            @Override
            public void onKeyBoardStateChange(int state, int n) {
                if (state == KeyboardLayout.KEYBOARD_STATE_SHOW) {
                    commentScrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        bottomPanel.setOnPanelStateChangedListener(new SlideBottomPanel.onPanelStateChangedListener() {

            @Override
            public void onPanelStateChanged(boolean opened) {
                return;
            }


            public void onPanelClosed() {
            }
        });

        // The toggle sets pptMode directly, and while it is on the preview is darkened with a
        // shader.
        pptSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean on) {
                pptMode = on;
                if (on) {
                    shaderView.setBackground(getResources().getDrawable(R.color.juchang_black999));
                    shaderView.setVisibility(View.VISIBLE);
                } else {
                    shaderView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Picks the encoder size. Landscape gives 640x360, or 640 * 360 * 3 / 2 = 345,600 bytes per
     * I420 frame; portrait gives 320x568, or 272,640 bytes.
     */
    private void setLowResolution(boolean lowResolution) {
        if (lowResolution) {
            this.lowResolution = true;
            encodeWidth = 640;
            encodeHeight = 360;
        } else {
            this.lowResolution = false;
            encodeWidth = 320;
            encodeHeight = 568;
        }
    }

    /**
     * Sends the title and cover for the current bean. A trailer live with no saved cover saves the
     * current background first. Any earlier update still running is cancelled, and nothing is sent
     * while videoBean is null.
     */
    private void updateVideoInfo() {
        title = titleEdit.getText().toString();
        coverData = null;
        if (coverImage != null && !coverImage.contentEquals("")) {
            coverData = coverImage;
        } else if (isTrailerLive) {
            coverImage = ImageTools.saveBitmap(((BitmapDrawable) userBackground.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true));
            coverData = coverImage;
        }
        if (null != videoBean) {
            videoId = videoBean.getVideoId();
            if (updateTask != null) {
                updateTask.cancel(true);
                updateTask = null;
            }
            updateTask = new UpdateVideoInfoTask(new Executable<Boolean>() {

                @Override
                public void execute(Boolean updated) {
                    LogUtil.logDebugMessage("直播信息更新成功！");
                }
            }, videoId);
            updateTask.execute(String.valueOf(videoId), title, coverData);
        }
    }

    /**
     * Opens the Faye channel, starts the once-a-minute viewer count and loads the audience list.
     * All three read videoBean, so it must be set first.
     */
    final void startRealtimeServices() {
        connectFaye();
        startCountTimer();
        fetchAudience(true);
    }

    /**
     * Creates each handler only once, so repeated calls from applyConfiguration keep the same
     * handlers and their queued messages.
     */
    private void initHandlers() {
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        if (bgHandler == null) {
            bgHandler = new UIHandler(BackgroundLooperThread.getLooper(), null);
        }
    }

    /**
     * 添加评论进表格
     */
    public void addCommentRow(TableRow row) {
        // Keeps at most 13 rows. When the last index reaches 12, the oldest row at index 0 is
        // removed first, so the new row goes in at index 12 again.
        if (commentRowCount >= 12) {
            View myRow = commentTable.getChildAt(0);
            myRow.setVisibility(View.GONE);
            commentTable.removeView(myRow);
            commentRowCount--;
        }
        commentTable.addView(row, commentRowCount + 1);
        commentRowCount++;
    }

    /**
     * 更新统计信息
     */
    private void updateStats() {
        try {
            if (recording) {
                // While recording, the running seconds are shown; after stopRecording, the frozen
                // pausedSeconds are shown.
                timeCountText.setText("" + SysUtil.formatSecondsHms(elapsedSeconds));
                timeText.setText("" + SysUtil.formatSecondsHms(elapsedSeconds));
            } else {
                timeCountText.setText("" + SysUtil.formatSecondsHms(pausedSeconds));
                timeText.setText("已经开始：" + SysUtil.formatSecondsHms(pausedSeconds));
            }
            // Speeds are sampled on every third second and on each of the first seconds up to 3.
            // The totals are copied first because the sending thread keeps changing them.
            if (elapsedSeconds % 3 == 0 || elapsedSeconds <= 3) {
                int tt = totalBytes;
                int at = audioBytes;
                int vt = videoBytes;
                // Integer division by 3000 gives KB/s over a 3-second window, so 45,000 new bytes
                // gives 15 and anything under 3,000 bytes gives 0.
                int ts = (tt - lastTotalBytes) / (3 * MS_PER_SECOND);
                int as = (at - lastAudioBytes) / (3 * MS_PER_SECOND);
                int vs = (vt - lastVideoBytes) / (3 * MS_PER_SECOND);
                String audioText;
                String videoText;
                String allText;

                // Throughput between 1 and 5 KB/s counts as weak only when no slide is being
                // streamed, and every fifth such count posts a warning.
                if (ts > 0 && ts < 6) {
                    if (!previewing) {
                        weakNetCount += 1;
                        if (weakNetCount % 5 == 0) {
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(MSG_WEAK_NETWORK).sendToTarget();
                            }
                        }
                    }

                }
                // Above 5 KB/s the weak counter is cleared and any warning bar is hidden.
                if (ts > 5) {
                    weakNetCount = 0;
                    dismissSnackBar();
                }

                // A zero speed is shown as a placeholder text instead of "0 KB/s", and a nonzero
                // audio speed also stops the loading animation.
                if (as < 1) {
                    audioText = "压缩数据";
                } else {
                    audioText = as + " KB/s";
                    stopLoadingAnimation();
                }
                if (vs < 1) {
                    videoText = "压缩数据";
                } else {
                    videoText = vs + " KB/s";
                }
                // Below 1 KB/s the loading animation starts, and every third count posts a
                // warning. Once the shared counter exceeds WEAK_NET_LIMIT, the broadcast is
                // stopped and the notification sound played; for example, 21 consecutive zero
                // samples stop it.
                if (ts < 1) {
                    allText = "压缩数据";
                    showLoadingStatus(MSG_NETWORK_UNSTABLE);

                    weakNetCount += 1;
                    if (weakNetCount % 3 == 0) {
                        if (uiHandler != null) {
                            uiHandler.obtainMessage(MSG_WEAK_NETWORK).sendToTarget();
                        }
                    }

                    if (weakNetCount > WEAK_NET_LIMIT) {
                        weakNetCount = 0;
                        showSnackBar(this, "网络环境较差，直播已结束", (short) (5 * 1000));
                        stopLive();
                        playRingtone();
                    }
                } else {
                    allText = ts + " KB/s";
                    stopLoadingAnimation();
                }

                // These become the baseline for the next window.
                lastTotalBytes = tt;
                lastAudioBytes = at;
                lastVideoBytes = vt;

                bandwidthText.setText(allText);
                speedText.setText(allText);
                audioSpeedText.setText(audioText);
                videoSpeedText.setText(videoText);
                speedText.setSingleLine(true);
                audioSpeedText.setSingleLine(true);
                videoSpeedText.setSingleLine(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the default notification sound when the broadcast ends because of the network.
     */
    private void playRingtone() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone rt = RingtoneManager.getRingtone(MellavioApplication.getContext(), uri);
        rt.play();
    }

    /**
     * Touches on the heart layout are passed to onTouchEvent.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return onTouchEvent(motionEvent);
    }

    /**
     * 绑定的监听事件发生点击时的回调
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_cancel_record_activity:
                // While recording, the close button asks for confirmation with the stop action;
                // otherwise it closes at once.
                if (recording) {
                    showNoticeDialog(getResources().getString(R.string.recording_notice_stop), ACTION_STOP);
                } else finish();
                break;
            case R.id.iv_record_change_camera:
                Animation animation = AnimationUtils.loadAnimation(MellavioApplication.getContext(), R.anim.horizontal_rotate_anim);
                animation.setStartTime(100);
                changeCameraButton.startAnimation(animation);
                // Switches to the other camera; the rotation animation is only visual.
                switchCamera();
                break;
            case R.id.iv_tip_record_prepare:
                prepareTip.setVisibility(View.GONE);
                break;
            case R.id.rl_member_record:
                if (videoBean != null) {
                    openMemberSettings();
                }
                break;
            // Toggles the comment ban locally and on the server, which receives "on" when banning
            // and "off" when allowing.
            case R.id.iv_record_no_comment:
            case R.id.tv_record_no_comment:
                if (commentBanned) {
                    commentBanned = false;
                    noCommentButton.setImageResource(R.drawable.ic_could_comment);
                    ToastUtil.showToast("您取消了禁止评论");
                } else {
                    commentBanned = true;
                    noCommentButton.setImageResource(R.drawable.ic_no_comment);
                    ToastUtil.showToast("您已经禁止了用户评论");
                }
                setCommentAllowed(commentBanned);
                if (bottomPanel.isOpened()) {
                    bottomPanel.collapseIfOpen();
                }
                break;
            case R.id.iv_record_upload:
            case R.id.tv_record_upload:
                // The picker is created in mode 0 only if none exists. The one from
                // initPptSelector is mode 1 and is reused here.
                if (imageSelector == null) {
                    createImageSelector(0);
                }
                imageSelector.selectImage(RecordActivity.this);
                // Marks an upload in progress, so cleanup does not stop the recording while the
                // picker activity is in front.
                uploadingPpt = true;
                if (bottomPanel.isOpened()) {
                    bottomPanel.collapseIfOpen();
                }
                break;
            case R.id.iv_record_hide_comment:
            case R.id.tv_record_hide_comment:
                // Showing comments again resets the row index to -1, because hiding them emptied
                // the table.
                if (commentHidden) {
                    commentRowCount = -1;
                    commentHidden = false;
                    hideCommentButton.setImageResource(R.drawable.ic_show_comment);
                    ToastUtil.showToast("您现在处于评论可见状态");
                } else {
                    commentHidden = true;
                    commentTable.removeAllViews();
                    hideCommentButton.setImageResource(R.drawable.ic_dismiss_comment);
                    ToastUtil.showToast("您已经隐藏所有评论");
                }
                if (bottomPanel.isOpened()) {
                    bottomPanel.collapseIfOpen();
                }
                break;
            case R.id.tv_record_crop_cancel:
                prepareLayout.setVisibility(View.VISIBLE);
                cropLayout.setVisibility(View.GONE);
                changeCameraButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_record_crop_change_camera:
                // On the crop screen, the camera is released and the other one opened with the
                // same surface.
                releaseCamera();
                if (frontCamera) {
                    openBackCamera(surfaceHolder);
                } else {
                    openFrontCamera(surfaceHolder);
                }
                break;
            case R.id.iv_record_crop_done:
                takePhoto();
                break;
            case R.id.ll_record_image_select:
                if (imageSelector == null) {
                    createImageSelector(1);
                }
                imageSelector.selectImage(RecordActivity.this);
                break;
            case R.id.iv_record_edit_user_background:
            case R.id.ll_record_edit_background:
                // Opens the photo picker; its result comes back through onActivityResult under
                // REQUEST_PHOTO.
                Intent intent = new Intent();
                intent.putExtra("isBackgournd", true);
                intent.putExtra("isRecord", true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, REQUEST_PHOTO);
                break;
            case R.id.iv_record_share_wechat:
                // Shares the broadcast web page with the cover image, but only when the target
                // app's package is installed.
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareWeb(SHARE_MEDIA.WEIXIN, null, coverImage, HttpUtils.videoShareUrl(videoBean.getVideoId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_record_share_wechat_circle:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, coverImage, HttpUtils.videoShareUrl(videoBean.getVideoId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_record_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    shareWeb(SHARE_MEDIA.SINA, null, coverImage, HttpUtils.videoShareUrl(videoBean.getVideoId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_record_share_member:
                if (videoBean != null) {
                    openMemberSettings();
                }
                break;
            case R.id.tv_record_start_prepare:
                // The start sequence begins. The current cover becomes the first slide path, and
                // the display rotation decides whether landscape frames are turned 180 degrees.
                liveStarted = true;
                pptImagePath = coverImage;
                int rotation = RecordUtils.getDisplayRotation(this);
                if (rotation == 270) {
                    rotated180 = true;
                } else rotated180 = false;
                // Orientation is locked for the broadcast. Landscape picks normal or reverse
                // landscape from RecordUtils.cameraRotation and the 640x360 size; portrait picks
                // 320x568.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(RecordUtils.cameraRotation == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    setLowResolution(true);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setLowResolution(false);
                }
                onLiveStarted();

                // With slide mode on, the slide becomes the streamed picture and its YUV frame is
                // built at once on the main thread.
                if (pptMode) {
                    previewing = true;
                    buildPptBackground();
                } else previewing = false;

                // Any frames left from an earlier session are cleared under the lock before new
                // frames arrive.
                queueLock.lock();
                try {
                    frameQueue.clear();
                } finally {
                    queueLock.unlock();
                }

                // The send threads are started later, by MSG_START_LIVE, and the watchdog in
                // showLoading handles the case where that does not happen within five seconds.
                showLoading();

                updateVideoInfo();
                startRealtimeServices();
                // Fades out the start hints five seconds later.
                uiHandler.sendMessageDelayed(Message.obtain(uiHandler,
                        MSG_ANIMATE), 5000);
                syncPptAfterStart();
                break;
            case R.id.iv_record_ppt:
                setPptMode(true);
                break;
            case R.id.rl_record_ppt_surface:
                if (previewing) {
                    setPptMode(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Once live, an existing slide list is shown and uploaded in the current mode, and the upload
     * flag is cleared.
     */
    private void syncPptAfterStart() {
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            if (pptMode) {
                showPpt(true);
            } else showPpt(false);
            uploadingPpt = false;
        }
    }


    /**
     * Shows a two-button dialog. Retry reloads the video record and shows the connecting dialog.
     * Stop ends the broadcast unless a reconnect is running without a connection, in which case
     * MSG_RECONNECT_FAILED is posted and that handler stops it.
     */
    public void showNoticeDialog(String notice, final String action) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View noticeView = inflater.inflate(R.layout.dialog_noline, null);
        TextView noticeTitle = (TextView) noticeView.findViewById(R.id.tv_notice_title);
        TextView negativeBtn = (TextView) noticeView.findViewById(R.id.btn_dialog_negative);
        TextView positiveBtn = (TextView) noticeView.findViewById(R.id.btn_dialog_positive);
        if (action.equals(ACTION_RETRY))
            positiveBtn.setText(getResources().getString(R.string.recording_create_video_failed_notice_retry));
        else positiveBtn.setText("确定");
        noticeTitle.setText(notice);
        final AlertDialog dialog = builder.create();
        dialog.setView(noticeView);
        dialog.setCanceledOnTouchOutside(false);

        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (action.equals(ACTION_RETRY)) {
                    requestVideoInfo(false);
                    loadingDialog.show();
                } else if (action.equals(ACTION_STOP)) {
                    if (reconnectTime == 0) {
                        stopLive();
                    } else if (rtmpConnected) {
                        stopLive();
                    } else {
                        uiHandler.obtainMessage(MSG_RECONNECT_FAILED).sendToTarget();
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends a POST for the member-visibility setting of the current video and passes the reply, or
     * an error or no-network signal, to handleMemberVisible.
     */
    private void openMemberSettings() {
        HttpUtils.enqueueGenericPost(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleMemberVisible(response, false);
            }
        }, HttpUtils.memberVisibleUrl(videoBean.getVideoId()), new GenericStringRequest.OnRequestFailedListener() {

            @Override
            public void onRequestFailed(VolleyError error) {
                handleMemberVisible(null, true);
            }
        }, new GenericStringRequest.OnRequestNoNetworkListener() {
            @Override
            public void hasNetwork(boolean hasNet) {
                if (!hasNet) {
                    handleMemberVisible(null, true);
                }
            }
        });
    }

    /**
     * Parses the reply by substring. It must contain "ok" and "member_visible", and "true" is
     * checked before "false", so a body containing both counts as visible. On an error or an
     * unrecognised reply, the buttons are redrawn for the previous state.
     */
    private void handleMemberVisible(String response, boolean error) {
        if (!error) {
            if (response.contains("ok") && response.contains("member_visible")) {
                if (response.contains("true")) {
                    memberVisible = true;
                } else if (response.contains("false")) {
                    memberVisible = false;
                }
                updateMemberButtons(memberVisible);
            } else {
                ToastUtil.showToast("会员直播设置失败，请重试");
                updateMemberButtons(memberVisible);
            }
        } else {
            updateMemberButtons(memberVisible);
        }
    }


    /**
     * Member-visible broadcasts hide the share buttons and show the member row; otherwise the
     * reverse.
     */
    private void updateMemberButtons(boolean memberVisible) {
        if (memberVisible) {
            shareButtonLayout.setVisibility(View.GONE);
            memberRecordLayout.setVisibility(View.VISIBLE);
        } else {
            shareButtonLayout.setVisibility(View.VISIBLE);
            memberRecordLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Ends the broadcast and switches to the summary screen. It stops the threads, releases the
     * camera, closes any slide on the server, and then loads the video totals and the full watcher
     * list.
     */
    final void stopLive() {
        stopRecording();
        releaseCamera();
        resetPreview();
        bottomPanelView.setY(0);

        surfaceView.setVisibility(View.GONE);
        shaderView.setVisibility(View.GONE);
        previewView.setVisibility(View.VISIBLE);
        timeEndText.setText("");
        audienceEndText.setText("");
        praiseEndText.setText("");
        audienceAllEndText.setText("");

        recordTimeText.setText("直播刚刚结束");

        // The info request fills the end totals (allAudience false), and the watchers request
        // fills the full audience list (allAudience true).
        loadAudience(HttpUtils.videoInfoUrl(videoBean.getVideoId()), false);
        loadAudience(HttpUtils.videoWatchersUrl(videoBean.getVideoId()), true);

        CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {

            @Override
            public void execute(Bitmap loadedImage) {

                if (null != loadedImage) {
                    previewView.setImageBitmap(BlurImage.blur(RecordActivity.this, loadedImage, 12));
                }
            }
        });
        // Loads the server preview image and shows it blurred with radius 12 behind the summary.
        imageLoader.loadWithBlur(videoBean.getMoviePlayerPreviewUrl(), 320, 568, true);

        if (null != coverFrame) {
            previewView.setImageBitmap(BlurImage.blur(this, BitmapFactory.decodeByteArray(coverFrame, 0, 0), 12));
        }

        panelStartLayout.setVisibility(View.GONE);
        panelStopLayout.setVisibility(View.VISIBLE);

        favorLayout.setVisibility(View.GONE);
        textZone.setVisibility(View.GONE);
        bottomPanel.setFocusable(false);
        // Opens the bottom panel to show the summary and then marks it as not opened.
        if (!bottomPanel.isOpened()) {
            bottomPanel.expand();
            bottomPanel.opened = false;
        } else {
            bottomPanel.opened = false;
        }
    }

    /**
     * Fetches url with GET; a failure or missing network reaches handleVideoInfo with a null
     * response, which it ignores.
     */
    private void loadAudience(String url, final boolean allAudience) {
        HttpUtils.enqueueGenericGet(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleVideoInfo(response, allAudience);
            }
        }, url, new GenericStringRequest.OnRequestFailedListener() {

            @Override
            public void onRequestFailed(VolleyError error) {
                handleVideoInfo(null, allAudience);
            }
        }, new GenericStringRequest.OnRequestNoNetworkListener() {
            @Override
            public void hasNetwork(boolean hasNet) {
                if (!hasNet) {
                    handleVideoInfo(null, allAudience);
                }
            }
        });
    }

    /**
     * A null response changes nothing. Otherwise, allAudience false rebuilds videoBean from the
     * JSON and fills the end totals, while true fills the full audience list with a delete footer.
     */
    final void handleVideoInfo(String response, boolean allAudience) {
        if (response != null) {
            if (!allAudience) {
                videoBean = VideoItemBean.createFromJsonString(response);
                timeEndText.setText(SysUtil.formatSecondsHms(elapsedSeconds));
                if (videoBean != null) {
                    audienceEndText.setText(String.valueOf(videoBean.getNowWatchers()));
                    praiseEndText.setText(String.valueOf(videoBean.getPraiseCount()));
                    audienceAllEndText.setText(String.valueOf(videoBean.getAllWatchers()));
                }
            } else {
                onlineListView.setVisibility(View.GONE);
                onlineListViewAll.setVisibility(View.VISIBLE);
                List<UserItemBean> usersNow = UserItemBean.getListFromNowWatherJsonStr(response);
                View deleteFooter = LayoutInflater.from(MellavioApplication.getContext()).inflate(R.layout.setting_record_delete_video, null);
                deleteView = (TextView) deleteFooter.findViewById(R.id.tv_record_delete);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoticeDialog("确认删除该视频吗？", ACTION_DELETE);
                    }
                });
                // Each call with audience data adds another footer to the list.
                onlineListViewAll.addFooterView(deleteFooter);
                ViewGroup.LayoutParams params = onlineListViewAll.getLayoutParams();
                if (usersNow != null) {
                    onlineCount = usersNow.size();
                    if (onlineCount == 0)
                        onlineCountList.setText("无");
                    else onlineCountList.setText(String.valueOf(onlineCount));
                    audienceStartText.setText(String.valueOf(onlineCount));
                    onlineAdapterAll = new VideoSlideBottomListViewAdapter(this,
                            usersNow);
                    onlineListViewAll.setAdapter(onlineAdapterAll);
                    // Sizes the list to fit every row: n + (n - 1) * divider + dp(45 * n), plus
                    // dp(80) below. For example, 3 users, a 2 px divider and 3 px per dp give 3 +
                    // 4 + 405 + 240 = 652 px. The bottom margin is 150 dp in landscape and 300 dp
                    // in portrait.
                    params.height = usersNow.size() + (usersNow.size() - 1)
                            * onlineListViewAll.getDividerHeight()
                            + ScreenUtil.dpToPx(usersNow.size() * (45), getApplicationContext());
                    if (lowResolution) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0,
                                ScreenUtil.dpToPx(150, getApplicationContext()));
                    } else {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0,
                                ScreenUtil.dpToPx(300, getApplicationContext()));
                    }
                }
                params.height += ScreenUtil.dpToPx(80, MellavioApplication.getContext());
                onlineListViewAll.setLayoutParams(params);
            }
        }
    }

    /**
     * Opens the camera opposite to the current one on the same surface holder.
     */
    final void switchCamera() {
        if (frontCamera) {
            openBackCamera(surfaceHolder);
        } else {
            openFrontCamera(surfaceHolder);
        }
    }

    /**
     * The parameter shadows the field of the same name, and true sends "on". The reply only
     * reaches handleComment for logging.
     */
    private void setCommentAllowed(boolean commentBanned) {
        int videoId = videoBean.getVideoId();
        String state = (commentBanned) ? "on" : "off";
        HttpUtils.enqueueGenericPost(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleComment(response, false);
            }
        }, HttpUtils.videosSilenceUrl(videoId, state), new GenericStringRequest.OnRequestFailedListener() {

            @Override
            public void onRequestFailed(VolleyError error) {
                handleComment(null, true);
            }
        }, new GenericStringRequest.OnRequestNoNetworkListener() {
            @Override
            public void hasNetwork(boolean hasNet) {
                if (!hasNet) {
                    handleComment(null, true);
                }
            }
        });
    }

    /**
     * Only logs whether the reply contains "ok"; errors and missing network are ignored.
     */
    private void handleComment(String response, boolean error) {
        if (!error) {
            if (response.contains("ok")) {
                LogUtil.logDebugMessage("评论接口返回正确");
            } else {
                LogUtil.logDebugMessage("评论接口返回错误");
            }
        }
    }

    /**
     * Switches between the slide layout and the full camera view. Slide mode shrinks the camera
     * surface and its shader to a quarter-size thumbnail 10 dp from the top-left and shows the
     * pager; the other mode restores full screen. For example, a 1080x1920 screen gives a 270x480
     * thumbnail.
     */
    private void setPptMode(boolean pptState) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        FrameLayout.LayoutParams shaderParams = (FrameLayout.LayoutParams) shaderView.getLayoutParams();
        int margin = ScreenUtil.dpToPx(10, this);
        int screenWidth = ScreenUtil.getScreenWidth((Context) this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        // The selected slide, if any, replaces the path before it is drawn into the slide image
        // view.
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            pptImagePath = pptImagePaths.get(currentPptIndex);
        }
        if (!TextUtils.isEmpty(pptImagePath)) {
            pptImageView.setImageBitmap(BitmapFactory.decodeFile(pptImagePath));
        }
        if (pptState) {
            previewing = true;
            pptMode = true;
            params.setMargins(margin, margin, 0, 0);
            params.width = screenWidth / 4;
            params.height = screenHeight / 4;
            if (lowResolution) {
                shaderView.setBackground(getResources().getDrawable(R.drawable.bg_surface_shader_horizontal));
            } else
                shaderView.setBackground(getResources().getDrawable(R.drawable.bg_surface_shader));
            shaderView.setVisibility(View.VISIBLE);
            shaderParams.setMargins(margin, margin, 0, 0);
            shaderParams.width = screenWidth / 4;
            shaderParams.height = screenHeight / 4;
            pptSurfaceLayout.setVisibility(View.VISIBLE);
            pptImageLayout.setVisibility(View.GONE);
            pptPager.setVisibility(View.VISIBLE);
            pptCountLayout.setVisibility(View.VISIBLE);
            // In slide mode the heart layout stops taking touches, so taps reach the slide
            // surface; they are restored in camera mode.
            favorLayout.setOnTouchListener(null);
        } else {
            previewing = false;
            pptMode = false;
            favorLayout.setVisibility(View.VISIBLE);
            params.setMargins(0, 0, 0, 0);
            params.width = screenWidth;
            params.height = screenHeight;
            shaderParams.setMargins(0, 0, 0, 0);
            shaderParams.width = screenWidth;
            shaderParams.height = screenHeight;
            shaderView.setVisibility(View.GONE);
            pptImageLayout.setVisibility(View.VISIBLE);
            pptSurfaceLayout.setVisibility(View.GONE);
            pptPager.setVisibility(View.GONE);
            pptCountLayout.setVisibility(View.INVISIBLE);
            favorLayout.setOnTouchListener(this);
        }
    }

    /**
     * Applies the mode, and when not showing the slide keeps the small slide image in place of the
     * pager. Either way, it uploads the current slide file to the server in the "ppt[image]" form
     * field and ignores the reply.
     */
    final void showPpt(final boolean show) {
        setPptMode(show);
        if (!show) {
            pptImageLayout.setVisibility(View.VISIBLE);
            pptPager.setVisibility(View.GONE);
            pptSurfaceLayout.setVisibility(View.GONE);
        }
        HttpUtils.uploadFilePart(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
            }
        }, HttpUtils.pptsUrl(videoId), pptImagePath, "ppt[image]");
    }

    /**
     * Returns to the full camera view and asks the server to close slide pptId, ignoring the
     * outcome.
     */
    private void resetPreview() {
        setPptMode(false);
        previewing = false;
        pptImageLayout.setVisibility(View.GONE);
        pptPager.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        shaderView.setVisibility(View.GONE);
        HttpUtils.enqueueGenericPost(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
            }
        }, HttpUtils.pptCloseUrl(videoId, pptId), new GenericStringRequest.OnRequestFailedListener() {

            @Override
            public void onRequestFailed(VolleyError error) {
            }
        }, new GenericStringRequest.OnRequestNoNetworkListener() {
            @Override
            public void hasNetwork(boolean hasNet) {
            }
        });
    }

    /**
     * Swaps the prepare screen for the live overlay and shows the bean's title, so videoBean must
     * be set.
     */
    private void onLiveStarted() {
        prepareLayout.setVisibility(View.GONE);
        hint2liveLayout.setVisibility(View.VISIBLE);
        favorLayout.setVisibility(View.VISIBLE);
        onlineAudienceLayout.setVisibility(View.VISIBLE);
        hint2stopText.setVisibility(View.VISIBLE);
        changeCameraButton.setVisibility(View.GONE);
        titleText.setText(videoBean.getTitle());
        recordTimeText.setText("正在直播");
    }

    /**
     * Takes a still picture; the JPEG arrives in pictureCallback.
     */
    private void takePhoto() {
        camera.takePicture(null, null, pictureCallback);
    }

    /**
     * Chooses what to send for each preview frame. While previewing with a slide path, the slide
     * frame is rebuilt in the background whenever the path changes, and it is sent once built,
     * with camera data used until then. Without previewing, camera data is sent only outside slide
     * mode.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        if (previewing) {
            if (!TextUtils.isEmpty(pptImagePath)) {
                if (lastPptPath == null || !lastPptPath.equals(pptImagePath)) {
                    lastPptPath = pptImagePath;
                    bgExecutor.execute(new Runnable() {

                        @Override
                        public void run() {
                            buildPptBackground();
                        }
                    });
                }
                if (pptFrameBytes != null && pptFrameBytes.length > 0) {
                    handleFrame(camera, pptFrameBytes);
                } else {
                    handleFrame(camera, data);
                }
            } else if (!pptMode) {
                handleFrame(camera, data);
            } else
                pptImagePath = coverImage;
        } else {
            if (!pptMode) {
                handleFrame(camera, data);
            }
        }
    }

    /**
     * Renders the current slide onto a black background fitted to 720x1280 and converts the result
     * to a 1280x720 YUV frame for the encoder. It runs on bgExecutor from the preview callback, or
     * on the main thread at start.
     */
    final void buildPptBackground() {
        Bitmap bgBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_black_vertical);
        Bitmap bgCopy = bgBmp.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap scaledBg = ImageTools.scaleBitmapToFit(bgCopy, 720, 1280);
        Bitmap replacedBg = ImageTools.composePptBitmap(scaledBg, pptImagePath, lowResolution, rotated180);
        if (scaledBg != null && !scaledBg.isRecycled()) {
            scaledBg.recycle();
        }
        pptFrameBytes = ImageTools.bitmapToYuv(1280, 720, replacedBg);
    }

    /**
     * Wraps a camera buffer as a video frame stamped in milliseconds since start (0 before the
     * start time is set), and queues it only after the broadcast has started. The buffer is handed
     * back to the camera in finally, so the three preview buffers keep cycling even if queuing
     * fails.
     */
    private void handleFrame(Camera camera, byte[] data) {
        try {
            if (encodeThread != null) {
                // Drops the frame while two or more encoded video frames still wait to be sent,
                // which keeps the send queue short on slow links.
                if (videoQueued < 2) {
                    SamMediaFrame mediaFrame = new SamMediaFrame();
                    mediaFrame.type = 1;
                    mediaFrame.timestamp = startTime > 0 ? (System.currentTimeMillis() - startTime) : 0;
                    this.coverFrame = data;
                    mediaFrame.data = coverFrame;
                    // Back camera frames are marked for clockwise rotation; this flag is read by
                    // the OpenH264 path.
                    mediaFrame.isClockwiseRotate = frontCamera ? false : true;
                    if (liveStarted) {
                        encodeThread.enqueue(mediaFrame);
                    }
                } else {
                    droppedFrames++;
                }
            }
        } catch (Exception e) {
        } finally {
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * Encoder thread fed from a five-slot ring buffer. Slots are preallocated and overwritten with
     * copyFrom, so enqueue creates no new frames. writeIndex and readIndex only grow, and a slot
     * is index % 5: with write 7 and read 3, four frames are pending and the next write goes to
     * slot 2.
     */
    class EncodeVideoThread extends Thread {
        private static final int QUEUE_SIZE = 5;
        private byte[] rotatedBytes;
        public volatile boolean running = true;
        private boolean useOpenH264 = false;
        private IH264Encoder openH264Encoder = null;
        private int writeIndex = 0;
        private int readIndex = 0;
        private SamMediaFrame frameQueue[];

        public EncodeVideoThread() {
            frameQueue = new SamMediaFrame[QUEUE_SIZE];
            for (int i = 0; i < QUEUE_SIZE; i++) {
                frameQueue[i] = new SamMediaFrame();
            }
        }

        /**
         * A frame is dropped when five are already pending or the thread has stopped.
         */
        public void enqueue(SamMediaFrame frame) {
            if (running && writeIndex - readIndex < QUEUE_SIZE) {
                frameQueue[writeIndex % QUEUE_SIZE].copyFrom(frame);
                writeIndex++;
            }
        }

        /**
         * Copies the oldest pending frame's data into frameData without removing it. It returns
         * true when a frame was pending even if that frame had no data; frameData must be at least
         * as long as the data.
         */
        public boolean readFrameInto(byte[] frameData) {
            boolean succeed = false;
            if (readIndex < writeIndex) {
                SamMediaFrame srcFrame = frameQueue[readIndex % QUEUE_SIZE];
                if (srcFrame.data != null) {
                    System.arraycopy(srcFrame.data, 0, frameData, 0, srcFrame.data.length);
                }
                succeed = true;
            }
            return succeed;
        }

        private SamMediaFrame dequeue() {
            SamMediaFrame outputFrame = null;
            if (readIndex < writeIndex) {
                outputFrame = frameQueue[readIndex % QUEUE_SIZE];
                readIndex++;
            }
            return outputFrame;
        }

        /**
         * Keeps encoding until the first output whose NAL type is an IDR slice has been queued,
         * then encodes every frame that follows. After running is cleared, it stops and releases
         * the MediaCodec encoder and any initialised OpenH264 encoder.
         */
        @Override
        public void run() {
            SamMediaFrame decodedFrame = null;

            // 先等到第一个关键帧发出
            boolean sps_pps = false;

            while (running && !sps_pps) {
                try {
                    SamMediaFrame srcFrame = dequeue();
                    if (srcFrame != null && srcFrame.data != null) {
                        decodedFrame = useOpenH264 ? encodeOpenH264(srcFrame) : encodeFrame(srcFrame, true);
                        if (decodedFrame != null) {
                            // Byte 4 follows a 4-byte start code, and its low five bits are the
                            // NAL unit type; type 5 is an IDR slice. Output before that first
                            // keyframe is still queued.
                            sps_pps = ((decodedFrame.data[4] & 0x1F) == 0x5) ? true : false;
                            enqueueFrame(decodedFrame);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (running) {
                try {
                    SamMediaFrame srcFrame = dequeue();
                    // An empty ring buffer makes this loop spin without sleeping until a frame
                    // arrives.
                    if (srcFrame == null || srcFrame.data == null)
                        continue;
                    decodedFrame = useOpenH264 ? encodeOpenH264(srcFrame) : encodeFrame(srcFrame, true);
                    if (decodedFrame != null) {
                        enqueueFrame(decodedFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (getEncoder() != null) {
                try {
                    getEncoder().stop();
                    getEncoder().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (openH264Encoder != null && openH264Encoder.isEncoderInited()) {
                openH264Encoder.uninitEncoder();
            }
        }

        /**
         * Feeds one frame to MediaCodec and collects at most one output. Input waits for a free
         * buffer indefinitely, while output is polled without waiting, so an output can belong to
         * an earlier input and null means nothing is ready yet.
         */
        public SamMediaFrame encodeFrame(SamMediaFrame videoFrame, boolean needRewriteLength) {
            SamMediaFrame mediaFrame = null;
            ByteBuffer[] inputBuffers = getEncoder().getInputBuffers();
            ByteBuffer[] outputBuffers = getEncoder().getOutputBuffers();
            if (videoFrame != null) {
                int inputBufferIndex = getEncoder().dequeueInputBuffer(-1);
                if (inputBufferIndex >= 0) {
                    ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                    inputBuffer.clear();

                    // The front camera is turned 270 degrees unless a slide is streamed; the back
                    // camera and slide frames are turned 90.
                    int angle = (!isPreviewing() && isFrontCamera()) ? 270 : 90;

                    byte[] pixels = convertFrame(videoFrame.data, angle);

                    // The color-converted buffer is reused while the frame size stays the same.
                    if (rotatedBytes == null || rotatedBytes.length != pixels.length) {
                        rotatedBytes = new byte[pixels.length];
                    }

                    YuvUtil.convertFromI420(pixels, rotatedBytes, getColorFormat(), getEncodeWidth(), getEncodeHeight());
                    LogUtil.logDebugMessage("视频时戳: videoTimestamp=> " + videoFrame.timestamp);

                    inputBuffer.put(rotatedBytes, 0, rotatedBytes.length);
                    // The presentation time is the frame's millisecond timestamp times 1000, since
                    // MediaCodec takes microseconds.
                    getEncoder().queueInputBuffer(inputBufferIndex, 0, rotatedBytes.length,
                            videoFrame.timestamp * 1000, 0);
                }
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            int outputBufferIndex = getEncoder().dequeueOutputBuffer(bufferInfo, 0);
            if (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];

                if (bufferInfo.size > 0) {
                    outputBuffer.limit(bufferInfo.size);
                    outputBuffer.position(0);
                    mediaFrame = toFrame(outputBuffer, videoFrame.timestamp);

                    // needRewriteLength is false only for the header probe in
                    // encodeAvcWithMediaCodec, which searches the output for start codes.
                    if (needRewriteLength) {
                        IH264Encoder.rewriteLength(mediaFrame);
                    }
                }
                outputBuffer.clear();

                getEncoder().releaseOutputBuffer(outputBufferIndex, false);
            }
            return mediaFrame;
        }

        /**
         * Converts a 1280x720 YV12 frame to I420 at the encoder size. Portrait scales and rotates
         * by angle; landscape scales with a 0 or 180 degree turn. The output holds width * height
         * * 3 / 2 bytes, e.g. 272,640 for 320x568.
         */
        public byte[] convertFrame(byte[] videoData, int angle) {
            int outputWidth;
            int outputHeight;
            int rotation;
            byte[] frameConverted = new byte[getEncodeHeight() * getEncodeWidth() * 3 / 2];
            if (!isLowResolution()) {
                outputWidth = 1280;
                outputHeight = 720;
                rotation = angle;
                LibyuvUtil.ScaleAndRotateYV12ToI420(videoData, frameConverted, outputWidth,
                        outputHeight, outputWidth, outputHeight, rotation, encodeWidth, encodeHeight);
            } else {
                outputWidth = 1280;
                outputHeight = 720;
                rotation = isRotated180() ? 180 : 0;
                LibyuvUtil.ScaleYV12ToI420(videoData, frameConverted, outputWidth, outputHeight, rotation,
                        encodeWidth, encodeHeight);
            }
            return frameConverted;
        }

        /**
         * Copies the encoded bytes from position 0 to the buffer limit into a new frame and
         * records that count as the encoded frame length.
         */
        private SamMediaFrame toFrame(ByteBuffer byteBuffer, long ts) {
            SamMediaFrame outputFrame = new SamMediaFrame();
            outputFrame.type = 1;
            outputFrame.timestamp = ts;
            if (outputFrame.data == null || outputFrame.data.length < byteBuffer.limit()) {
                outputFrame.data = new byte[byteBuffer.limit()];
            }
            byteBuffer.get(outputFrame.data, 0, byteBuffer.limit());
            outputFrame.encodedMediaCodecVideoFrameBytes = byteBuffer.limit();
            return outputFrame;
        }

        /**
         * Encodes through OpenH264 and takes whatever output is ready, which can be null.
         */
        private SamMediaFrame encodeOpenH264(SamMediaFrame videoFrame) {
            SamMediaFrame outputFrame = null;
            if (videoFrame != null) {
                openH264Encoder.encodeRawData(videoFrame.data, videoFrame.timestamp, videoFrame.isClockwiseRotate, IH264Encoder.IDREncodedDataMode.VCL);
                outputFrame = openH264Encoder.tryGetEncodedData();
                IH264Encoder.rewriteLength(outputFrame);
            }
            return outputFrame;
        }
    }

    /**
     * Audio capture thread. It waits for the stream start time, then either runs the MediaCodec
     * wrapper, which adds frames to frameQueue itself, or records 8 kHz PCM and encodes it through
     * the muxer.
     */
    public class RecordAACThread extends Thread {

        public static final int AUDIO_DELAY_MS = 133;

        public volatile boolean running = false;
        private AudioRecord audioRecord;

        @Override
        public void run() {
            running = true;
            try {
                LogUtil.logDebugMessage("###时间戳RecordAACThread wait for first frame");
                // Polls every millisecond while the start time is still 0. startLiveThreads sets
                // the start time before starting this thread.
                while (running && RecordActivity.this.getStartTime() == 0) {
                    Thread.sleep(1);
                }
                if (!running) {
                    return;
                }
                LogUtil.logDebugMessage("###时间戳RecordAACThread start");
                long audioTimestamp = System.currentTimeMillis() - RecordActivity.this.getStartTime();
                LogUtil.logDebugMessage("音频时戳: audioTimeStamp=> " + audioTimestamp);

                if (isThreadsInitialized()) {
                    AudioMediaCodecWrapper mediaCodecWrapper = new AudioMediaCodecWrapper(
                            RecordActivity.this.getFrameQueue(), RecordActivity.this.getQueueLock(), audioTimestamp + AUDIO_DELAY_MS);
                    while (running) {
                        mediaCodecWrapper.pumpEncoder();
                    }
                    mediaCodecWrapper.stop();
                } else {
                    // Fallback path: 2048-byte reads of 16-bit mono audio hold 1024 samples, which
                    // at 8000 Hz is 128 ms of sound.
                    int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 4);
                    LogUtil.logDebugMessage("audioBufferSize = " + bufferSize);
                    audioRecord.startRecording();
                    byte[] samples = new byte[2048];
                    int frameCount = 0;
                    long lastTimestamp = 0;
                    while (running) {
                        audioRecord.read(samples, 0, samples.length);
                        // Each frame advances the timestamp by 1024 * 1000 / 8000 = 128 ms from
                        // the previous one.
                        long frameTimestamp = (long) (audioTimestamp + 1024 * 1000.0 / 8000);
                        byte[] encoded = RTMPH264SegmentMuxer.encodeAudioFrame(samples, samples.length);
                        LogUtil.logDebugMessage("enqueue a audio frame,timestamp = " + SysUtil.formatMillisTimestamp(frameTimestamp) + ",interval = " + (frameTimestamp - lastTimestamp));
                        SamMediaFrame audioframe = new SamMediaFrame();
                        audioframe.type = 0;
                        audioframe.data = encoded;
                        audioframe.timestamp = frameTimestamp;
                        enqueueFrame(audioframe);
                        frameCount++;
                        // 每2400帧按系统时钟校正一次时间戳
                        if (frameCount > 0 && frameCount % 2400 == 0) {
                            // 2400 frames of 128 ms are 307,200 ms, so the timestamp is pulled
                            // back to the wall clock about every five minutes.
                            audioTimestamp = System.currentTimeMillis() - RecordActivity.this.getStartTime();
                        } else {
                            audioTimestamp = frameTimestamp;
                        }
                        lastTimestamp = frameTimestamp;
                    }
                    audioRecord.stop();
                    audioRecord.release();
                }
                LogUtil.logDebugMessage("stop and release audio");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets frontCamera before opening, since openCamera's fallback and the encoder read it.
     */
    private void openBackCamera(SurfaceHolder holder) {
        frontCamera = false;
        openCamera(Camera.CameraInfo.CAMERA_FACING_BACK, holder);
    }

    private void openFrontCamera(SurfaceHolder holder) {
        frontCamera = true;
        openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, holder);
    }

    /**
     * Opens camera id on holder, replacing any open camera. If the front camera fails, the back
     * camera is tried; if the back camera fails, MSG_ERROR finishes the activity. Both fallbacks
     * run only while uiHandler exists.
     */
    private void openCamera(int id, SurfaceHolder holder) {
        releaseCamera();
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            e.printStackTrace();
            camera = null;
        }
        LogUtil.logDebugMessage("时间戳fps = 20,时间戳bps = " + bitRate);
        if (camera == null) {
            if (uiHandler != null) {
                if (id == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    ToastUtil.showToast("无法开启前置摄像头!");
                    openBackCamera(holder);
                } else {
                    uiHandler.obtainMessage(MSG_ERROR, "无法打开摄像头，请开启摄像头请求权限！").sendToTarget();
                }
            }
        } else {
            cameraParameters = camera.getParameters();

            //根据摄像头类型，屏幕方向等给预览设置合适的角度
            RecordUtils.setCameraDisplayOrientation(this, id, camera);
            LogUtil.logDebugMessage("使用16:9, 1280 x 720 格式");

            // The whole pipeline assumes 1280x720 preview frames. Without that size the user is
            // told and finish is called, but configuration continues in this call.
            if (supports720p(cameraParameters)) {
                cameraParameters.setPreviewSize(1280, 720);
            } else {
                ToastUtil.showToast("很抱歉，您的设备不支持直播功能！");
                finish();
            }
            // YV12 is the layout the libyuv conversions in convertFrame expect.
            cameraParameters.setPreviewFormat(ImageFormat.YV12);

            //后置摄像头才考虑以下设置
            if (!frontCamera) {
                try {
                    cameraParameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
                    if (cameraParameters.isVideoStabilizationSupported()) {
                        cameraParameters.setVideoStabilization(true);
                    }
                    if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            camera.setParameters(cameraParameters);

            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Registers three preview buffers of 1280 * 720 * 3 / 2 = 1,382,400 bytes each;
            // handleFrame returns every buffer after use.
            final int nWidth = 1280, nHeight = 720;
            byte[][] rawImages = new byte[3][];

            for (int i = 0; i < rawImages.length; i++) {
                rawImages[i] = new byte[nWidth * nHeight * 3 / 2];
                camera.addCallbackBuffer(rawImages[i]);
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    /**
     * Returns true on the first 1280x720 entry and logs each size checked before it.
     */
    private boolean supports720p(Camera.Parameters cps) {
        boolean supports = false;
        for (Camera.Size s : cps.getSupportedPreviewSizes()) {
            LogUtil.logDebugMessage("后摄像头支持previewsize = " + s.width + "," + s.height);
            if (s.width == 1280 && s.height == 720)
                return supports = true;
        }
        return supports;
    }

    /**
     * Each camera step has its own try, so a failing stopPreview does not prevent release. The
     * field is cleared afterwards, which makes repeat calls harmless.
     */
    synchronized private void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera = null;
        }
    }

    /**
     * Replaces any open channel with one on bgHandler for the bean's channel. A subscribe failure
     * triggers reconnectRtmp, which reconnects both RTMP and Faye, and messages are dropped once
     * uiHandler has been cleared by cleanup.
     */
    private void connectFaye() {
        if (fayeChannel != null) {
            disconnectFaye();
        }
        fayeChannel = new Channel(bgHandler, AppContext.fayeUrl, videoBean.getFayeChannel(), null);
        fayeChannel.setFayeListener(new FayeClient.FayeListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onSubscribed(String channel) {
            }

            @Override
            public void onSubscribeFailed(String error) {
                LogUtil.logDebugMessage("fayeChannel.connectAndSubscribe onSubError");
                reconnectRtmp();
            }

            @Override
            public void onMessageReceived(JSONObject message) {
                if (uiHandler == null) {
                    LogUtil.logDebugMessage("uiHandler is not ready");
                    return;
                }
                handleFayeMessage(message);
            }
        });
        fayeChannel.connect();
    }

    /**
     * Restarts the viewer count task, run at once and then every 60 seconds; each result updates
     * both viewer count labels.
     */
    public void startCountTimer() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        countTimer = new Timer();
        countTimerTask =
                new GetCountTimerTask(videoBean.getVideoId(), new GetCountTimerTask.OnOneMinuteEndListener() {
                    @Override
                    public void onOneMinuteEnd(int count) {
                        LogUtil.logDebugMessage("live count: " + count);
                        if (videoBean != null) {
                            onlineAudienceCount.setText(String.valueOf(count));
                            onlineCountList.setText(String.valueOf(count));
                        }
                    }
                });
        countTimer.schedule(countTimerTask, 0, 60 * 1000);
    }


    /**
     * Cancels any earlier fetch. Live results refill the small list and copy onlineCount into the
     * start and end counters; allAudience results switch to the full list.
     */
    final void fetchAudience(final boolean allAudience) {
        if (audienceTask != null) {
            audienceTask.cancel(true);
            audienceTask = null;
        }
        audienceTask = new GetAudienceTask(new GetAudienceTask.OnAudienceFetchFinishedListener() {

            @Override
            public void onSuccess(List<UserItemBean> users) {
                if (users != null) {
                    if (!allAudience) {
                        onlineAdapter = new VideoSlideBottomListViewAdapter(RecordActivity.this, users);
                        onlineListView.setAdapter(onlineAdapter);
                        audienceStartText.setText(String.valueOf(onlineCount));
                        audienceEndText.setText(String.valueOf(onlineCount));
                    } else {
                        onlineListView.setVisibility(View.GONE);
                        onlineListViewAll.setVisibility(View.VISIBLE);
                        onlineAdapterAll = new VideoSlideBottomListViewAdapter(RecordActivity.this,
                                users);
                        onlineListViewAll.setAdapter(onlineAdapterAll);
                    }
                }
            }
        });
        audienceTask.execute(videoBean.getVideoId());
    }

    /**
     * Dispatches on the "type" field. COMMENT is shown unless comments are off or hidden, or the
     * author is the broadcaster. LEAVE and WATCHER change onlineCount, PRAISE raises praiseCount,
     * and PPT "create" stores the slide id. A missing field is logged as a JSONException.
     */
    private void handleFayeMessage(JSONObject message) {
        try {
            String action = message.getString("type").toString();
            if (action.equals("COMMENT")) {
                if (acceptComments && !commentHidden) {
                    CommentBean commentBean = CommentBean.createFromJsonObject(message);
                    if (commentBean != null) {
                        if (commentBean.getUser_id() != AppContext.getUserId(MellavioApplication.getContext())) {
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(MSG_COMMENT, Arrays.asList(this, commentBean))
                                        .sendToTarget();
                            }
                        }
                    }
                }
            } else if (action.equals("LEAVE")) {
                onlineCount = onlineCount - 1;
                if (uiHandler != null) {
                    uiHandler.obtainMessage(MSG_ONLINE, this).sendToTarget();
                }
            } else if (action.equals("WATCHER")) {
                onlineCount = onlineCount + 1;
                if (uiHandler != null) {
                    uiHandler.obtainMessage(MSG_ONLINE, this).sendToTarget();
                    uiHandler.obtainMessage(MSG_WATCHER, Arrays.asList(this, message.getString("nickname").toString()))
                            .sendToTarget();
                }
            } else if (action.equals("PRAISE")) {
                ++praiseCount;
                if (uiHandler != null) {
                    uiHandler.obtainMessage(MSG_PRAISE, Arrays.asList(this, message.getString("nickname").toString()))
                            .sendToTarget();
                }
            } else if (action.equals("PPT")) {
                String pptAction = message.getString("act");
                if (pptAction.equals("create")) {
                    // The id stored here is the one resetPreview sends when closing the slide.
                    pptId = Integer.valueOf(message.getString("ppt_id"));
                    LogUtil.logDebugMessage("ppt start url by faye:" + message.getString("image_url"));
                } else if (pptAction.equals("close")) {
                    LogUtil.logDebugMessage("ppt close by faye");
                }
            }
        } catch (JSONException e) {
            Log.e(this.getClass().getName(), "text attr is not existed", e);
        }
    }

    private void disconnectFaye() {
        if (fayeChannel != null) {
            fayeChannel.disconnect();
            fayeChannel = null;
        }
    }

    /**
     * These interface methods do nothing; the channel is given the anonymous listener from
     * connectFaye.
     */
    @Override
    public void onSubscribed(String response) {
    }

    @Override
    public void onSubscribeFailed(String response) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onMessageReceived(JSONObject jSONObject) {
    }

    /**
     * Opens the camera that was last selected each time the surface is created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (frontCamera) {
            openFrontCamera(holder);
        } else {
            openBackCamera(holder);
        }
    }

    /**
     * Portrait sets the display to 90 degrees; landscape lets RecordUtils pick, using id 1 for
     * front and 0 for back.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RecordUtils.setCameraDisplayOrientation(this, frontCamera ? 1 : 0, camera);
            } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                camera.setDisplayOrientation(90);
            }
        }
    }

    /**
     * The camera is not released here; releaseCamera runs from stopLive, openCamera and onDestroy.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Handler for both loopers. The main one holds the activity weakly so queued messages do not
     * keep it alive. Cases other than the three Faye display ones dereference the activity, so
     * they need a live activity reference.
     */
    static class UIHandler extends Handler {
        WeakReference<RecordActivity> activityRef;

        UIHandler(RecordActivity activity) {
            activityRef = new WeakReference<RecordActivity>(activity);
        }

        public UIHandler(Looper looper, Handler.Callback callback) {
            super(looper, callback);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_COMMENT:
                    DanmakuUtil.showComment(msg, false);
                    break;
                case MSG_PRAISE:
                    DanmakuUtil.showPraise(msg, false);
                    break;
                case MSG_ONLINE:
                    DanmakuUtil.showOnlineCount(msg, false);
                    break;
                // Fades the start hints from alpha 1 to 0.
                case MSG_ANIMATE:
                    ObjectAnimator animator2liveShow = ObjectAnimator.ofFloat(activity.hint2liveLayout, "Alpha", 1F, 0F);
                    ObjectAnimator animator2stopShow = ObjectAnimator.ofFloat(activity.hint2stopText, "Alpha", 1F, 0F);
                    animator2liveShow.start();
                    animator2stopShow.start();
                    break;
                case MSG_START_LIVE:
                    activity.loadingDialog.dismiss();
                    activity.stopLoadingAnimation();
                    activity.startLiveThreads();
                    break;
                // On a lost connection, the dialog is dismissed, an error message that will also
                // finish the activity is queued, recording is stopped, and the activity finishes.
                case MSG_DISCONNECTED:
                    activity.loadingDialog.dismiss();
                    if (activity.uiHandler != null) {
                        activity.uiHandler.obtainMessage(MSG_ERROR, "网络连接已断开").sendToTarget();
                    }

                    if (activity.recording) {
                        activity.stopRecording();
                    }
                    activity.finish();
                    break;
                // Sent once by SendingThread after the first failed write; it ends the broadcast
                // and plays the notification sound.
                case MSG_SEND_FAILED:
                    ToastUtil.showToast("网络连接已断开，直播结束！");
                    activity.stopLive();
                    activity.playRingtone();
                    break;
                case MSG_UPDATE_STATS:
                    activity.updateStats();
                    break;
                case MSG_WEAK_NETWORK:
                    activity.showSnackBar(activity, "您的网络不给力，会影响直播效果哦～", (short) (5 * 1000));
                    break;
                case MSG_RESET_STATS:
                    activity.textZone.setVisibility(View.INVISIBLE);
                    activity.elapsedSeconds = 0;
                    activity.lastTotalBytes = 0;
                    activity.lastAudioBytes = 0;
                    activity.lastVideoBytes = 0;
                    activity.weakNetCount = 0;
                    break;
                // A message without text is ignored; one with text is shown and closes the
                // activity.
                case MSG_ERROR:
                    if (msg.obj != null) {
                        ToastUtil.showToast((String) msg.obj);
                        activity.finish();
                    }
                    break;
                case MSG_RECONNECT_FAILED:
                    ToastUtil.showToast("直播重新连接失败，请重试!");
                    activity.stopLive();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * position is 1-based, so position 3 selects index 2 and shows "3". position must be between 1
     * and the list size, or the get call throws.
     */
    @Override
    public void onItemClick(int position) {
        currentPptIndex = position - 1;
        pptImagePath = pptImagePaths.get(currentPptIndex);
        imageCountCurrentText.setText(String.valueOf(position));
    }

    /**
     * Nothing is drawn over the slides on this screen, so a scroll of the pager needs no redraw.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Every result first goes to the image selector, which initPptSelector guarantees exists. The
     * progress counters are then reset to its image count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageSelector.onActivityResult(requestCode, resultCode, data);
        progressTotal = imageSelector.getImageCount();
        progressStep = imageSelector.getImageCount();
        pptSelectProgress.setVisibility(View.GONE);
        pptSelectNotice.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case REQUEST_PHOTO:
                switch (resultCode) {
                    case RESULT_PHOTO_PATH:
                        if (data != null) {
                            // The picked photo becomes both the cover and the current slide path.
                            coverImage = data.getStringExtra("photoPath");
                            pptImagePath = coverImage;
                            LogUtil.logDebugMessage("RecordActivity photo path" + coverImage);
                            if (coverImage != null) {
                                userBackground.setImageBitmap(BitmapFactory.decodeFile(coverImage));
                            }
                        }
                        break;
                    case RESULT_CROP:
                        // RESULT_CROP opens the camera crop screen, where the crop done button
                        // captures a new cover.
                        prepareLayout.setVisibility(View.GONE);
                        cropLayout.setVisibility(View.VISIBLE);
                        changeCameraButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the selector keep its pending capture state across recreation.
        super.onSaveInstanceState(outState);
        if (imageSelector != null) {
            imageSelector.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (imageSelector != null) {
            imageSelector.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Saves the typed title before the layout may be rebuilt.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (titleEdit != null) {
            title = titleEdit.getText().toString();
        }
        super.onConfigurationChanged(newConfig);
        applyConfiguration(newConfig);
    }

    /**
     * Before going live, a rotation reorients the camera and rebuilds the whole layout, then
     * restores state. After the start the orientation is locked, so nothing is rebuilt.
     */
    private void applyConfiguration(Configuration newConfig) {
        if (!liveStarted) {
            if (camera != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    RecordUtils.setCameraDisplayOrientation(this, frontCamera ? 1 : 0, camera);
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                }
            }
            setContentView(R.layout.activity_record);
            bindViews();
            initPptPager();
            initHandlers();
            bindListeners();
            restoreViews();
        }
    }

    /**
     * Refills the rebuilt views from fields that survive the rebuild: cover, title, member state,
     * slide toggle, slide count and trailer UI. The start button is shown once a bean exists.
     */
    private void restoreViews() {
        if (!TextUtils.isEmpty(coverImage)) {
            userBackground.setImageBitmap(
                    BitmapFactory.decodeFile(coverImage));
        }
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
        }
        updateMemberButtons(memberVisible);
        if (pptMode) {
            pptSwitch.setToggleOff();
            shaderView.setBackground(getResources().getDrawable(R.color.juchang_black999));
            shaderView.setVisibility(View.VISIBLE);
        } else {
            pptSwitch.setToggleOn();
            shaderView.setVisibility(View.GONE);
        }
        if (preparingText != null && startPrepareButton != null && videoBean != null) {
            preparingText.setVisibility(View.GONE);
            startPrepareButton.setVisibility(View.VISIBLE);
        }
        if (pptSelectNotice != null && pptImagePaths != null && pptImagePaths.size() > 0) {
            pptSelectNotice.setText("幻灯片选择(已选" + pptImagePaths.size() + "张)");
            imageCountAllText.setText(String.valueOf(pptImagePaths.size()));

        }

        if (videoBean != null && isTrailerLive) {
            setTrailerUi();
        }
    }

    /**
     * Lets the gesture detector handle the event first and tracks the drag itself only when it
     * declines. An upward drag of more than 200 px that is mostly vertical opens the bottom panel;
     * for example, from y 900 to y 650 gives a delta of -250. It returns true in every case.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        float sX = touchEvent.getX();
        float sY = touchEvent.getY();

        if (!gestureDetector.onTouchEvent(touchEvent)) {
            switch (touchEvent.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    deltaY = 0;
                    touchStartX = (int) sX;
                    touchStartY = (int) sY;
                    break;

                case MotionEvent.ACTION_MOVE:
                    deltaX = (int) sX - touchStartX;
                    deltaY = (int) sY - touchStartY;

                    if (Math.abs(deltaY) > Math.abs(deltaX) && deltaY < -1 * 200) {
                        bottomPanel.expand();
                        break;
                    }
                    if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 200) {
                        LogUtil.logDebugMessage("RecordActivity favorLayout move");
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    deltaY = 0;
                    touchReleased = true;
                    break;

                default:
                    break;
            }

        }
        return true;
    }


    /**
     * Back with the panel closed goes to the double-press check. With the panel open, it collapses
     * the panel and returns false, leaving the event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomPanel == null || !bottomPanel.isOpened()) {
                handleBackPress();
                return true;
            }
            bottomPanel.collapseIfOpen();
        }
        return false;
    }


    /**
     * While recording, a second press within 2000 ms stops the broadcast: a press at 10,000 ms
     * shows the hint, and one at 11,500 ms stops it. When not recording, either press closes the
     * activity.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPress > 2000L) {
            if (recording) {
                ToastUtil.showToast("再按一次结束直播");
            } else {
                finish();
            }
            lastBackPress = System.currentTimeMillis();
        } else {
            if (recording) {
                stopLive();
            } else {
                finish();
            }
        }
    }


    /**
     * Logs the share SDK result: 0 success, 1 cancelled, 2 failed with its message.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        switch (baseResponse.errCode) {
            case 0:
                LogUtil.logDebugMessage("ERR_OK=> 2131231042");
                break;
            case 1:
                LogUtil.logDebugMessage("ERR_CANCEL=> 2131231038");
                break;
            case 2:
                LogUtil.logDebugMessage("ERR_FAILED=>  2131231039 errorMsg=> " + baseResponse.errMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Reports page resume and pause to the analytics agent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Releases the camera before the muxer context, then closes Faye and frees everything else in
     * cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        RTMPH264SegmentMuxer.releaseContext();
        disconnectFaye();
        cleanup();
    }

    /**
     * Stops the threads unless an upload is in progress, cancels timers and tasks, and clears the
     * handlers of pending messages so nothing queued runs against the destroyed activity. It also
     * frees the libyuv rotate buffers and empties the image selector's cache folder.
     */
    private void cleanup() {
        favorLayout.release();
        if (!uploadingPpt) {
            stopRecording();
        }

        if (uiHandler != null) {
            uiHandler.obtainMessage(MSG_RESET_STATS).sendToTarget();
        }
        if (sendTimer != null) {
            try {
                sendTimer.cancel();
                sendTimer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Threads are only signalled through their flags; each exits its loop on its own, and the
        // sending thread then disconnects RTMP.
        if (encodeThread != null) {
            encodeThread.running = false;
        }
        encodeThread = null;
        if (audioThread != null) {
            audioThread.running = false;
        }
        audioThread = null;
        if (sendingThread != null) {
            sendingThread.running = false;
        }
        sendingThread = null;

        LibyuvUtil.ReleaseRotateNV21();
        // The static comment flag and the app's current video are reset for the next broadcast.
        acceptComments = true;

        AppContext.currentVideo = null;
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }

        if (createVideoTask != null) {
            createVideoTask = null;
        }
        if (audienceTask != null) {
            audienceTask.cancel(true);
            audienceTask = null;
        }
        if (countTimerTask != null) {
            countTimerTask.cancel();
            countTimerTask = null;
        }
        if (updateTask != null) {
            updateTask.cancel(true);
            updateTask = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (bgHandler != null) {
            bgHandler.removeCallbacksAndMessages(null);
            bgHandler = null;
        }
        if (onlineAdapter != null) {
            onlineAdapter.release();
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }

        clearImageCache();
    }

    /**
     * Deletes the picker's compressed files under the app's "/image/image_selector" folder.
     */
    private void clearImageCache() {
        String cachePath = "/image/image_selector";
        DataCleanManager.cleanDirectory(MellavioApplication.getContext(), cachePath);
    }

    /**
     * Accessors read by the inner threads.
     */
    public boolean isPreviewing() {
        return this.previewing;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int getColorFormat() {
        return colorFormat;
    }

    public MediaCodec getEncoder() {
        return mediaCodec;
    }

    public int getEncodeWidth() {
        return encodeWidth;
    }

    public int getEncodeHeight() {
        return encodeHeight;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isEncoderFlag() {
        return encoderFlag;
    }

    public void setEncoderFlag(boolean isEncoderFlag) {
        this.encoderFlag = isEncoderFlag;
    }

    public boolean isThreadsInitialized() {
        return threadsInitialized;
    }

    public Vector<SamMediaFrame> getFrameQueue() {
        return frameQueue;
    }

    public ReentrantLock getQueueLock() {
        return queueLock;
    }

    /**
     * The video count is read and written by SendingThread while holding queueLock.
     */
    public int getVideoFrameCount() {
        return videoQueued;
    }

    public void setVideoFrameCount(int videoFrameCount) {
        this.videoQueued = videoFrameCount;
    }

    public boolean isLowResolution() {
        return lowResolution;
    }

    public boolean isRotated180() {
        return rotated180;
    }

    /**
     * Appends a frame under queueLock and updates the video or audio count by type; other types
     * are added without being counted.
     */
    public void enqueueFrame(SamMediaFrame frame) {
        queueLock.lock();
        try {
            frameQueue.add(frame);
            if (frame.type == 1) {
                this.videoQueued = videoQueued + 1;
            } else if (frame.type == 0) {
                this.audioQueued = audioQueued + 1;
                LogUtil.logDebugMessage("frame.type == MEDIA_TYPE_AUDIO======== enqueue audioSize=> "
                        + audioQueued + " timestamp=> " + frame.timestamp);
            }
        } finally {
            queueLock.unlock();
        }
    }

    /**
     * Builds an AVC decoder configuration record from the first MediaCodec output for ph, a raw
     * frame. It sets up the libyuv buffers and codec at the encode size, 20 fps and a keyframe
     * every 2 seconds. The output is assumed to be start code, SPS, start code, PPS.
     */
    private synchronized byte[] encodeAvcWithMediaCodec(byte[] ph) {
        byte[] csd = null;
        LibyuvUtil.initRotateNV21(1280 * 720 * 3 / 2, encodeWidth * encodeHeight * 3 / 2);
        colorFormat = RecordUtils.getEncoderColorFormat();

        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaFormat mFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, encodeWidth, encodeHeight);
        mFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        if (AppContext.getCodeRate(MellavioApplication.getContext()) > 0) {
            bitRate = AppContext.getCodeRate(MellavioApplication.getContext()) * 1024 * 3 / 2;
        }
        mFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        mFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
        mFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        mediaCodec.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
        // encode frame data
        SamMediaFrame frame = null;
        // Keeps feeding the same raw frame until the encoder returns output, because output is
        // polled without waiting.
        while (true) {
            SamMediaFrame rawFrame = newFrame(ph, 0);
            frame = encodeThread.encodeFrame(rawFrame, false);
            if (frame != null) {
                break;
            }
        }
        // 从编码结果中取出sps/pps组成avcC
        while (csd == null) {
            byte[] data = frame.data;
            if (data != null) {
                SysUtil.logHexDump(data, data.length);
            }
            LogUtil.logDebugMessage("to get avcc");
            int keyframe_id = 4;
            byte[] frame_key = new byte[]{0x00, 0x00, 0x00, 0x01};
            // If the start codes are found at 0 and 20, the SPS starts at 4 and sps_pps_end is 24.
            // That gives an SPS length of 24 - 4 - 4 = 16, and the PPS runs from 24 to the end of
            // the data.
            int sps_pps_start = SamSeek.indexOfBytes(data, frame_key, 0) + keyframe_id;
            int sps_pps_end = SamSeek.indexOfBytes(data, frame_key, keyframe_id) + keyframe_id;
            try {
                ByteArrayOutputStream array = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(array);
                // Record layout: version 1; profile, compatibility and level copied from the SPS;
                // 0xFF for 4-byte NAL lengths; 0xE1 for one SPS. Then the SPS length and bytes, a
                // count of one PPS, and the PPS length and bytes.
                dos.writeByte(0x01);
                dos.writeByte(data[sps_pps_start + 1]);//Profile
                dos.writeByte(data[sps_pps_start + 2]);//Compatiblity
                dos.writeByte(data[sps_pps_start + 3]);//Level
                dos.writeByte(0xFF);
                dos.writeByte(0xE1);
                dos.writeShort(sps_pps_end - keyframe_id - sps_pps_start);
                dos.write(data, sps_pps_start, sps_pps_end - keyframe_id - sps_pps_start);
                dos.writeByte(0x01);
                dos.writeShort(data.length - sps_pps_end);
                dos.write(data, sps_pps_end, data.length - sps_pps_end);
                dos.flush();
                csd = array.toByteArray();
                try {
                    dos.close();
                } catch (Exception e) {
                }
                try {
                    array.close();
                } catch (Exception e) {
                }
                if (csd != null) {
                    SysUtil.logHexDump(csd, csd.length);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return csd;
    }

    /**
     * timestamp is divided by 1000 into the frame's time field; the header probe passes 0.
     */
    private SamMediaFrame newFrame(byte[] inputBytes, long timestamp) {
        SamMediaFrame frame = new SamMediaFrame();
        frame.type = 1;
        frame.timestamp = timestamp / 1000;
        frame.data = inputBytes;
        frame.encodedMediaCodecVideoFrameBytes = 0;
        return frame;
    }

    /**
     * Same record as encodeAvcWithMediaCodec, but from OpenH264 output in non-VCL mode. It loops,
     * re-encoding ph, until a record is built, and a parse failure is printed before the next
     * attempt.
     */
    private synchronized byte[] encodeAvcWithOpenH264(byte[] ph) {
        byte[] csd = null;
        h264Encoder = OpenH264VideoEncoder.getInstance();
        h264Encoder.initEncoder();
        SamMediaFrame frame = null;
        while (csd == null) {
            LogUtil.logDebugMessage("to get avcc");
            h264Encoder.encodeRawData(ph, 0, true, IH264Encoder.IDREncodedDataMode.NON_VCL);
            frame = h264Encoder.tryGetEncodedData();
            if (frame != null) {
                byte[] data = frame.data;
                if (data != null) {
                    SysUtil.logHexDump(data, data.length);
                }
                if (csd == null) {
                    int keyframe_id = 4;
                    byte[] frame_key = new byte[]{0x00, 0x00, 0x00, 0x01};
                    int sps_pps_start = SamSeek.indexOfBytes(data, frame_key, 0) + keyframe_id;
                    int sps_pps_end = SamSeek.indexOfBytes(data, frame_key, keyframe_id) + keyframe_id;
                    try {
                        ByteArrayOutputStream array = new ByteArrayOutputStream();
                        DataOutputStream dos = new DataOutputStream(array);
                        dos.writeByte(0x01);
                        dos.writeByte(data[sps_pps_start + 1]);//Profile
                        dos.writeByte(data[sps_pps_start + 2]);//Compatiblity
                        dos.writeByte(data[sps_pps_start + 3]);//Level
                        dos.writeByte(0xFF);
                        dos.writeByte(0xE1);
                        dos.writeShort(sps_pps_end - keyframe_id - sps_pps_start);
                        dos.write(data, sps_pps_start, sps_pps_end - keyframe_id - sps_pps_start);
                        dos.writeByte(0x01);
                        dos.writeShort(data.length - sps_pps_end);
                        dos.write(data, sps_pps_end, data.length - sps_pps_end);
                        dos.flush();
                        csd = array.toByteArray();
                        LogUtil.logDebugMessage("avcc:");
                        try {
                            dos.close();
                        } catch (Exception e) {
                        }
                        try {
                            array.close();
                        } catch (Exception e) {
                        }
                        if (csd != null) {
                            SysUtil.logHexDump(csd, csd.length);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return csd;
    }

    /**
     * Returns 132 plus index * 1,000,000 / 30, so index 3 gives 132 + 100,000 = 100,132.
     */
    private long frameTimestamp(long index) {
        return 132L + 1000000L * index / 30L;
    }

    /**
     * Shows the connecting dialog and starts a watchdog thread that checks it once a second for
     * five seconds. It returns early if the dialog closes; if it is still open, the watchdog
     * dismisses it and, when recording, stops and reports a reconnect error.
     */
    private void showLoading() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                int n = 0;
                while (n < 5) {
                    if (!loadingDialog.isShowing())
                        return;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ++n;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    if (recording) {
                        stopRecording();
                        uiHandler.obtainMessage(MSG_ERROR, MSG_RECONNECTING).sendToTarget();
                    }
                }
            }
        }.start();
    }

    /**
     * 初始化线程
     */
    private void initThreads() {
        threadsInitialized = true;
        encoderFlag = false;
        if (encodeThread != null) {
            encodeThread.running = false;
        }
        encodeThread = new EncodeVideoThread();
        if (audioThread != null) {
            audioThread.running = false;
        }
        audioThread = new RecordAACThread();
        if (sendingThread != null) {
            sendingThread.running = false;
        }
        bgExecutor = Executors.newSingleThreadExecutor(new CustomThreadFactory(RecordActivity.class.getSimpleName()));
        sendingThread = new SendingThread();

        startTime = -1;
    }

    /**
     * Sets recording, prepares the slide, and sets the start time before starting the threads,
     * because the audio thread waits for it. Threads already alive are not started again. The
     * stats timer then posts MSG_UPDATE_STATS at once and every second.
     */
    private void startLiveThreads() {
        recording = true;
        prepareRecordedPpt();
        startTime = System.currentTimeMillis();
        if (false == audioThread.isAlive())
            audioThread.start();
        if (false == encodeThread.isAlive())
            encodeThread.start();
        if (false == sendingThread.isAlive())
            sendingThread.start();
        sendTimer = new Timer();
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (uiHandler != null) {
                    uiHandler.obtainMessage(MSG_UPDATE_STATS).sendToTarget();
                }
                ++elapsedSeconds;
            }
        }, 0, MS_PER_SECOND);
    }


    /**
     * Drains frameQueue into the RTMP muxer until running is cleared or an exception ends the
     * loop, then disconnects RTMP.
     */
    public class SendingThread extends Thread {
        public volatile boolean running = true;
        private int videoSentCount = 0, audioSentCount = 0, audioFailCount = 0;
        private long lastVideoTimestamp = -1;
        private long lastAudioTimestamp = -1;
        private long lastTimestamp = 0;

        @Override
        public void run() {
            running = true;
            try {
                boolean completed = true;
                SamMediaFrame mf = null;
                while (running) {
                    // Sleeps 1 ms while the queue is empty.
                    if (getFrameQueue().size() == 0) {
                        Thread.sleep(1);
                        continue;
                    }

                    // The head is removed and the video count lowered while the lock is held, so
                    // handleFrame's limit sees both changes together.
                    RecordActivity.this.getQueueLock().lock();
                    mf = RecordActivity.this.getFrameQueue().remove(0);
                    try {
                        if (mf.type == 1) {
                            setVideoFrameCount(getVideoFrameCount() - 1);
                        }
                    } finally {
                        RecordActivity.this.getQueueLock().unlock();
                    }
                    if (mf != null) {
                        completed = false;
                        if (mf.type == 0) {
                            LogUtil.logDebugMessage("send " + audioSentCount + " audio, frame.timestamp = " + mf.timestamp);
                            // Audio is written in the format matching the capture path chosen by
                            // threadsInitialized: MediaCodec frames with their encoded length, or
                            // muxer-encoded frames with the array length.
                            if (isThreadsInitialized())
                                completed = RTMPH264SegmentMuxer.doWriteMediaCodecAudio(
                                        mf.data, mf.encodedMediaCodecAudioFrameBytes, mf.timestamp);
                            else
                                completed = RTMPH264SegmentMuxer.doWriteAudio(
                                        mf.data, mf.data.length, mf.timestamp);
                            audioSentCount++;
                            if (completed) {
                                RecordActivity.this.audioBytes = RecordActivity.this.audioBytes + mf.data.length;
                            } else {
                                audioFailCount++;
                                LogUtil.logDebugMessage("audio not send count=> " + audioFailCount);
                            }
                        } else if (mf.type == 1) {
                            // Video frames are sent using the length in
                            // rewriteLengthVideoFrameBytes.
                            completed = RTMPH264SegmentMuxer.doWriteVideoKeepLength(mf.data, mf.rewriteLengthVideoFrameBytes, mf.timestamp);
                            LogUtil.logDebugMessage("send " + videoSentCount + " videoframe ,length = " + mf.rewriteLengthVideoFrameBytes + ",timestamp = " + SysUtil.formatMillisTimestamp(mf.timestamp));
                            videoSentCount++;
                            if (completed) {
                                RecordActivity.this.videoBytes = RecordActivity.this.videoBytes + mf.data.length;
                            }
                        }
                        Logger.d(" send result=> " + completed);

                        // Successful writes add the frame size to the totals read by updateStats.
                        // A failed write posts MSG_SEND_FAILED once, and sending continues.
                        if (completed) {
                            RecordActivity.this.totalBytes = RecordActivity.this.totalBytes + mf.data.length;
                        } else {
                            if (!sendErrorShown) {
                                RecordActivity.this.uiHandler.obtainMessage(MSG_SEND_FAILED).sendToTarget();
                            }
                            sendErrorShown = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RTMPH264SegmentMuxer.disConnectRTMP();
        }
    }

    /**
     * In slide mode with no slides selected, the current path becomes the only slide before it is
     * shown and uploaded.
     */
    private void prepareRecordedPpt() {
        if (pptMode) {
            if (pptImagePaths != null && pptImagePaths.size() < 1) {
                pptImagePaths.add(0, pptImagePath);
                pptAdapter.notifyDataSetChanged();
            }
            showPpt(true);
        }
    }

    /**
     * Freezes the elapsed time for the stats view and signals all three threads to stop. The
     * references are dropped here, so a new session needs initThreads again, and the stats timer
     * is cancelled.
     */
    private void stopRecording() {
        pausedSeconds = elapsedSeconds;
        recording = false;
        if (encodeThread != null) {
            encodeThread.running = false;
        }
        encodeThread = null;
        if (audioThread != null) {
            audioThread.running = false;
        }
        audioThread = null;
        if (sendingThread != null) {
            sendingThread.running = false;
        }
        sendingThread = null;

        if (sendTimer != null) {
            try {
                sendTimer.cancel();
                sendTimer = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Requests the video details by POST and passes the reply, or null on failure or without
     * network, to handleVideoDetail.
     */
    final void loadVideoDetail() {
        HttpUtils.enqueueGenericPost(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleVideoDetail(response, false);
            }
        }, HttpUtils.videoInfoRequestUrl(videoBean.getVideoId()), new GenericStringRequest.OnRequestFailedListener() {

            @Override
            public void onRequestFailed(VolleyError error) {
                handleVideoDetail(null, true);
            }
        }, new GenericStringRequest.OnRequestNoNetworkListener() {
            @Override
            public void hasNetwork(boolean hasNet) {
                if (!hasNet) {
                    handleVideoDetail(null, true);
                }
            }
        });
    }


    /**
     * Fills the end totals from the "time_length", "praise_count" and "all_watchers" fields; a
     * missing field is printed and leaves the remaining texts as they are.
     */
    private void handleVideoDetail(String response, boolean error) {
        if (!error) {
            try {
                if (response != null) {
                    JSONObject jsonObject = new JSONObject(response);
                    timeEndText.setText(jsonObject.getString("time_length"));
                    praiseEndText.setText(jsonObject.getString("praise_count"));
                    audienceAllEndText.setText(jsonObject.getString("all_watchers"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one reconnect at a time. reconnectTime is nonzero during the attempt, RTMP is reopened
     * only when not connected, and Faye is reopened afterwards in every case.
     */
    private void reconnectRtmp() {
        if (!reconnecting) {
            reconnecting = true;
            reconnectTime = System.currentTimeMillis();
            Logger.d("reconnectTime before=> " + reconnectTime);
            if (!rtmpConnected) {
                RTMPH264SegmentMuxer.disConnectRTMP();
                rtmpConnected = RTMPH264SegmentMuxer.connectRTMP(rtmpUrl, encodeWidth, encodeHeight, bitRate, 20,
                        SAMPLE_RATE, 1, rtmpHeader, rtmpHeader.length);
                Logger.d("rtmpConnected=> " + rtmpConnected);
            }
            reconnectTime = 0;
            reconnecting = false;
            reconnectFaye();
        }
    }

    /**
     * Closes and reopens the Faye channel for the current bean.
     */
    private void reconnectFaye() {
        disconnectFaye();
        connectFaye();
    }

    /**
     * Slides the two animation views across in 15 seconds; the message argument is not shown.
     */
    private void showLoadingStatus(String message) {
        LogUtil.logDebugMessage("livemovieplayer showLoadingStatus start");
        animationView1.setVisibility(View.VISIBLE);
        animationView2.setVisibility(View.VISIBLE);
        CustomAnimationUtils.startAnimator(animationView1, "translationX", 15000L, 1, 0.0F, -(float) animationView2.getWidth());
        CustomAnimationUtils.startAnimator(animationView2, "translationX", 15000L, 1, animationView2.getWidth(), 0.0F);
    }

    /**
     * Fades both views out over 500 ms, but only when both are visible.
     */
    private void stopLoadingAnimation() {
        LogUtil.logDebugMessage("livemovieplayer showLoadingStatus stop");
        if (animationView1.getVisibility() == View.VISIBLE && animationView2.getVisibility() == View.VISIBLE) {
            CustomAnimationUtils.fadeOut(animationView1, 500);
            CustomAnimationUtils.fadeOut(animationView2, 500);
        }
    }
}
