package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageAllCornerRoundView;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.ImageLeftCornerRoundView;
import com.mellavio.renrenjiang.model.images.NetworkImageAllCornerRoundView;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.myview.CommentScrollView;
import com.mellavio.renrenjiang.ui.myview.CustomMediaController;
import com.mellavio.renrenjiang.ui.myview.FavorLayout;
import com.mellavio.renrenjiang.ui.myview.FullScreenVideoView;
import com.mellavio.renrenjiang.ui.myview.IjkFullScreenVideoView;
import com.mellavio.renrenjiang.ui.myview.KeyboardLayout;
import com.mellavio.renrenjiang.ui.myview.ScaleAnimationImageView;
import com.mellavio.renrenjiang.ui.myview.SlideBottomPanel;
import com.mellavio.renrenjiang.ui.myview.VideoNoticeDialog;
import com.mellavio.renrenjiang.ui.task.BackgroundLooperThread;
import com.mellavio.renrenjiang.ui.task.CheckRtmpStreamExistenceAsyncTask;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.GetCountTimerTask;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.DanmakuUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationUtils;
import com.mellavio.renrenjiang.utils.video.CustomVideoUtil;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
public class VideoActivity extends BaseShareActivity implements View.OnClickListener,
        CustomMediaController.onSeekerBarDraggingListener, IWeiboHandler.Response {

    /**
     * Message codes for UIHandler. Each value selects one branch of handleMessage, so the codes
     * must stay distinct from each other; a message whose code has no branch falls to the default
     * case and is dropped.
     */
    private static final int MSG_DANMAKU_SEND = 0;
    private static final int MSG_DANMAKU_PLAY = 1;
    private static final int MSG_DANMAKU_HIDE = 2;
    private static final int MSG_DANMAKU_PAUSE = 3;
    private static final int MSG_DANMAKU_RESUME = 4;
    private static final int MSG_DANMAKU_WATCHER = 5;
    private static final int MSG_COMMENT = 6;
    private static final int MSG_PRAISE = 7;
    private static final int MSG_WATCHER = 8;
    private static final int MSG_VIDEO = 9;
    private static final int MSG_PRAISE_ANIMATION = 11;
    private static final int MSG_PPT_IMAGE = 12;
    private static final int MSG_PPT_CLOSE = 13;
    private static final int MSG_SILENCE_ON = 14;
    private static final int MSG_SILENCE_OFF = 15;
    private static final int MSG_PPT_HIDE = 16;
    private static final int MSG_LOADING_SHOW = 17;
    private static final int MSG_LOADING_HIDE = 18;

    /**
     * Period in milliseconds of the progress timer started by startProgressTimer, so the buffering
     * check runs about 20 times a second.
     */
    private static final int TIMER_INTERVAL = 50;
    private static final int DELAY_PRAISE_ANIMATION = 1000 * 30;
    private static final int DELAY_DANMAKU_WATCHER = 1000 * 10;
    /**
     * Used in two places: as the duration of the sliding loading animation in showLoading, and as
     * the buffering timeout after which the progress timer asks checkStreamNow to re-check the
     * live stream.
     */
    private static final int DELAY_LOADING_ANIMATION = 15000;
    /**
     * Period of the comment replay timer and also the width of the replay window:
     * DisplayVodCommentTask shows an event only when it lies more than 0 and at most 1000 ms
     * before the current playback position.
     */
    private static final int TIMER_DELAY_COMMENTS = 1000;
    private static final String TAG = VideoActivity.class.getSimpleName();

    /**
     * Static, so it is shared by every instance of this activity. True while the comment box and
     * keyboard are open; the touch handlers read it to close the box on the next press and to
     * block the swipe-up that would open the panel.
     */
    public static boolean commentInputOpen = false;
    /**
     * While false, handleChannelMessage drops incoming COMMENT events; doOnActivityDestroy sets it
     * back to true.
     */
    public static boolean commentsEnabled = true;
    /** Whether the bottom panel follows the finger; while false a swipe up or a tap opens it. */
    public static boolean panelDraggable = false;
    /**
     * Set false in onResume and true in onPause, onStop and doOnActivityDestroy;
     * DisplayVodCommentTask parses nothing while it is true, so comment replay stops whenever the
     * page is not in the foreground.
     */
    private static boolean isPlayThisPage = false;

    SlideBottomPanel slideBottomPanel;
    private RelativeLayout rl_vote_time;
    private NetworkImageAllCornerRoundView ivTeacherProfile;
    private ImageView ivTeacherProfileShader;
    ImageView ivBtnSendComment;
    ImageView ivBtnCancelComment;
    ImageView ivVideoControl;
    ImageAllCornerRoundView ivVideoPPT;
    private ImageView ivVideoPPTCancelButtom;
    ScaleAnimationImageView ivVideoPPTFullScreen;
    private ImageView ivVideoSaySomethingLine;
    EditText etVideoComment;
    private TextView tvSaySomething;
    TextView tvListOnlineCount;
    TextView tvListOfflineCount;
    LinearLayout llVideoListVod;
    LinearLayout llVideoListOnline;
    private TextView tvVideoDeletedToast;
    private ImageView ivCancelActivityVideo;
    ListView onlineUserList;
    ListView offlineUserList;
    LinearLayout llFavorContainer;
    TextView tvFavorheartNum;
    /**
     * Adapters for the online and offline audience lists; loadAudience creates them on first use
     * and reuses them through setData, doOnActivityDestroy releases them, and initData and
     * bindVideoViews reset them to null so the next load builds fresh ones.
     */
    VideoSlideBottomListViewAdapter videoSlideBottomGridViewAdapter;
    VideoSlideBottomListViewAdapter videoSlideBottomListViewAdapterOf;
    private GetAudienceTask audienceTask;
    private GetCountTimerTask getCountTimerTask;
    private NetworkImageView ivVideoProfile;
    private RelativeLayout rl_share_to;
    private RelativeLayout rl_member_video;
    private RelativeLayout rl_time_orlevel;
    private LinearLayout llWaitImage;
    private LinearLayout llWaitImage0;
    private TextView tvMemberVideo;
    private ImageView ivShareWechat;
    private ImageView ivShareWeibo;
    private ImageView ivShareWechatCircle;
    private ImageView ivVideoMore;
    private TextView tvTitle;
    TextView tvVideoTime;
    private TextView tvVideoUserName;
    CommentScrollView commentScrollView;
    private ImageView ivVideoCommentNoticeShare;
    private ImageView ivVideoCommentNoticeFavorite;
    LinearLayout llSaySomething;
    private LinearLayout ll_video_container_live;
    private LinearLayout llVideoContainerVod;
    private KeyboardLayout kbrlLayout;
    private RelativeLayout rlVideoComment;
    private RelativeLayout rlSVContainer;
    RelativeLayout rlVideoPPTImage;
    private RelativeLayout rl_video_ppt_surface;
    RelativeLayout rlAudienceCount;
    private GestureDetector detector;
    /**
     * Configuration captured when the views are built; configureSlidePanel reads its orientation
     * to size the panel for the first layout.
     */
    private Configuration configration;
    /**
     * Runs GetCountTimerTask once a minute to refresh the audience and praise counts.
     */
    private Timer getCountTimer;
    private Timer commentTimer;
    private TimerTask commentTimerTask;
    /**
     * The live event subscription; startChannel ends any earlier one before opening a new one, so
     * at most one is held at a time.
     */
    private Channel fayeChannel;
    /**
     * Handler on the looper of BackgroundLooperThread; it is passed to the Channel so channel work
     * does not run on the main thread's queue.
     */
    private Handler backgroundHandler;
    /**
     * Text of the recorded comment file. The OkHttp callback in downloadCommentFile or readFile
     * fills it, and DisplayVodCommentTask parses it on each replay tick.
     */
    private StringBuilder commentFile;
    /**
     * Local image paths filled later by CustomImageLoader callbacks: shareImagePath by
     * bindVideoViews for sharing and pptImagePath by setPPT for the full-screen slide. They stay
     * null until a load finishes.
     */
    String shareImagePath;
    String pptImagePath;
    /**
     * Audience lists kept by loadAudience(true) without binding them to adapters.
     */
    List<UserItemBean> userListOnline;
    List<UserItemBean> userListOffline;
    /**
     * Buffering state for the progress timer: isWatching is true while the player reports
     * buffering and watchStartTime is when that buffering began; both are changed through
     * setWatching.
     */
    public boolean isWatching;
    public long watchStartTime;
    public TableLayout commentTable;
    public LinearLayout voteLayoutShareTo;
    public LinearLayout voteLayoutFavor;
    public TextView voteOnlineAudience;
    public FavorLayout favorLayout;
    /**
     * After moviePlayerPreload at most one of these is non-null: the live branch sets
     * fullScreenVideoView to null and the recorded branch sets liveMoviePlayer to null, and many
     * handlers choose their behaviour by testing which one exists.
     */
    public volatile IjkFullScreenVideoView liveMoviePlayer = null;
    public volatile FullScreenVideoView fullScreenVideoView = null;
    /**
     * Created only for the recorded player and null in live mode; onTouchEvent relies on that null
     * to allow tap-to-praise only while a live stream is shown.
     */
    CustomMediaController mediaController = null;
    VideoItemBean videoBean = null;
    private UserItemBean userBean = null;
    ImageView previewImageView = null;
    private Timer timer = null;
    private Timer timer0 = null;
    boolean isPreTiming = false;
    UIHandler uihandler = null;
    /**
     * Starts at 1 and initCounts raises any smaller server value to 1. Channel WATCHER and LEAVE
     * events move it by one, and the count timer overwrites it with online plus offline counts.
     */
    public int liveWatchCount = 1;
    int pendingCount = 1;
    public int praiseCount = 0;
    /**
     * Index of the last row in commentTable, -1 when the table is empty; addCommentRow uses it as
     * the insert position and keeps the table at most 13 rows long.
     */
    private int rowCount = -1;
    /**
     * False from moviePlayerPreload until a player's prepared callback fires; it gates the
     * back-button collapse, the play/pause button and the position restore in applyOrientation.
     */
    boolean hasVideoPrepared = false;
    boolean isOnStart = false;
    /**
     * setPPTFullScreen keeps these two as an opposite pair; onClick reads pptIsNotFullScreen to
     * decide whether a tap on the slide surface should leave full-screen mode.
     */
    boolean pptIsNotFullScreen = true;
    /**
     * URL of the last slide applied by setPPT, used to ignore a repeat of the same slide.
     */
    private String pptString = null;
    /**
     * Last replayed comment text and watcher nickname; DisplayVodCommentTask skips an event that
     * repeats the previous one, and onSeekBarDragging clears both.
     */
    private String commentString = null;
    private String userName = null;
    /**
     * Start index into the parsed comment list for the next replay scan; each handled event
     * advances it by one and a seek resets it to 0.
     */
    int commentIndex = 0;
    private int time = 0;
    private long delayTime = 0L;
    private long praiseTimeExtra = 0L;
    boolean pptIsFullScreen = false;
    private boolean isShowAnimation = false;
    /**
     * Playback position in ms saved in applyOrientation and restored by the prepared listener of
     * the recorded player after it is rebuilt.
     */
    int currentPlayPosition = 0;
    /**
     * Size of the live player's layout, captured the first time both sides are positive;
     * setPPTFullScreen and applyOrientation use it to rescale the video.
     */
    int currentVedioWidth = 0;
    int currentVedioHeight = 0;
    boolean isLandscapeMode = false;
    /**
     * Touch tracking for onTouchEvent: the press position and the offsets from it, which decide
     * between a tap and a swipe.
     */
    int motionDownX = 0;
    int motionDownY = 0;
    int uDeltaX = 0;
    int uDeltaY = 0;
    /**
     * Set false when a press only closed the comment box, so the matching release removes hearts
     * instead of adding one; every release sets it back to true.
     */
    boolean isPraise = true;
    /**
     * Tap state for tapDetect: how many taps are held and when the current batch started.
     */
    private int tapCount = 0;
    private long tapTime = 0L;
    private int videoId = -1;
    private boolean isActivityVideo = false;

    /**
     * Inflates the layout and binds every view field; the configuration is read here so
     * configureSlidePanel can size the panel before any rotation has been seen.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_video);
        configration = getResources().getConfiguration();
        bindViews();
    }

    /**
     * The handlers are created before processArgs because processArgs and the info request
     * callbacks post messages through uihandler, and those posts are skipped while it is null.
     */
    @Override
    protected void initData() {
        super.initData();
        // Both gesture callbacks only defer to the default behaviour; onTouchEvent runs its own
        // switch only for events the detector does not report as handled.
        initGestureDetector();
        initForUIandBackgroundHandler();
        processArgs();
        videoSlideBottomListViewAdapterOf = null;
        videoSlideBottomGridViewAdapter = null;
    }

    @Override
    protected void initPageTag() {
        pageTag = VideoActivity.class.getSimpleName();
    }

    private void initGestureDetector() {
        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
                return super.onSingleTapConfirmed(motionEvent);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }
        });
    }

    /**
     * Shows the loading animation, reads the passed video bean and the activity flag from the
     * intent, and starts the info request for positive ids.
     */
    private void processArgs() {
        if (uihandler != null) {
            uihandler.obtainMessage(MSG_LOADING_SHOW).sendToTarget();
        }
        Intent intent = getIntent();
        if (intent != null) {
            VideoItemBean videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
            isActivityVideo = intent.getBooleanExtra("isActivityLive", false);
            // Only the id is taken from the passed bean; the full record, including its creator,
            // is replaced by the server response in sendInfoRequest.
            setVideoId(videoBean.getVideoId());
            if (getVideoId() > 0) {
                sendInfoRequest();
            }
        }
    }

    /**
     * GETs the video record with the session token in an Authentication header. On success it
     * parses the JSON, stores the video and its creator and continues with onVideoInfoLoaded; on
     * failure it only logs and hides the loading animation. checkRTMPStream calls it again when a
     * live stream has ended, so the page reloads the record in its new state.
     */
    private void sendInfoRequest() {
        HttpUtils.enqueueGetWithHeaders(new HttpUtils.HeaderProvider() {
            @Override
            public Map<String, String> getHeaders() {
                return Collections.singletonMap("Authentication",
                        AppContext.getHttpToken());
            }
        }, HttpUtils.videoInfoUrl(getVideoId()), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.logDebugMessage("videoInfoResult=> " + result);
                VideoItemBean videoBean = VideoItemBean.createFromJsonString(result);
                UserItemBean userBean = videoBean.getCreator();
                setVideoBean(videoBean);
                setUserBean(userBean);
                onVideoInfoLoaded();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "video info request failed", error);
                if (uihandler != null) {
                    uihandler.obtainMessage(MSG_LOADING_HIDE).sendToTarget();
                }
            }
        });
    }

    /**
     * Runs the setup steps in order: orientation, audience load, comment download, silence state,
     * counts, share views, audience containers, list layout, panel size and listeners, and starts
     * playback last, once every view it touches is configured.
     */
    final void onVideoInfoLoaded() {
        VideoItemBean bean = getVideoBean();
        if (bean != null) {
            // Vertical videos are locked to portrait; horizontal ones are left free so
            // onConfigurationChanged can resize them on rotation.
            if (!bean.isHorizontal()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // With true the audience task only stores the lists; the adapters are filled later by
            // loadAudience(false) after a live stream ends.
            loadAudience(true);
            // Published as the current video for other parts of the app; doOnActivityDestroy
            // clears it.
            AppContext.currentVideo = bean;
            if (bean.getStaticFileUrl() != null) {
                downloadCommentFile(bean.getStaticFileUrl());
            }
            // A silence value of 1 turns the comment prompt into its muted state through
            // MSG_SILENCE_ON, the same path a SILENCE channel event takes.
            if (bean.getSilence() == 1 && uihandler != null) {
                uihandler.obtainMessage(MSG_SILENCE_ON).sendToTarget();
            }
            initCounts(bean);
            initShareViews(bean);
            initAudienceContainers(bean);
            adjustOnlineListLayout();
            configureSlidePanel(bean);
            setListeners();
            // When no playable URL exists, checkVideoAvailable has already hidden the panel and
            // set the notice text, so nothing is played.
            if (checkVideoAvailable()) {
                playMedia();
            }
        }
    }

    /**
     * Copies the counts from the record. Example: a record with a live watch count of 0 leaves
     * liveWatchCount at 1.
     */
    private void initCounts(VideoItemBean bean) {
        praiseCount = bean.getPraiseCount();
        liveWatchCount = bean.getLiveWatchCount();
        if (liveWatchCount <= 1) {
            liveWatchCount = 1;
        }
        // Non-live videos hide the heart count, the audience counter and the heart container; live
        // videos show only the audience counter at this point.
        if (bean.getStatus() != VideoItemBean.VideoStatus.LIVE) {
            tvFavorheartNum.setVisibility(View.INVISIBLE);
            rlAudienceCount.setVisibility(View.INVISIBLE);
            llFavorContainer.setVisibility(View.INVISIBLE);
        } else {
            llFavorContainer.setVisibility(View.INVISIBLE);
            rlAudienceCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The share row appears only when sharing is allowed, the video is not member-only and it is
     * visible. Otherwise the badge row appears, labelled by the first matching case: locked,
     * member-only, or invisible (with separate labels for activity and other videos); when none
     * match, the whole row is hidden.
     */
    private void initShareViews(VideoItemBean bean) {
        if (bean.getAllowSharing() != 0 && !bean.isMemberVisible() && bean.getVisible() != 0) {
            rl_vote_time.setVisibility(View.VISIBLE);
            ivVideoCommentNoticeShare.setVisibility(View.VISIBLE);
            rl_share_to.setVisibility(View.VISIBLE);
            rl_member_video.setVisibility(View.GONE);
        } else {
            ivVideoCommentNoticeShare.setVisibility(View.GONE);
            rl_share_to.setVisibility(View.GONE);
            rl_member_video.setVisibility(View.VISIBLE);
            if (bean.isLocked()) {
                tvMemberVideo.setText("密码直播");
            } else if (bean.isMemberVisible()) {
                tvMemberVideo.setText("会员直播");
            } else if (bean.getVisible() == 0) {
                if (isActivityVideo) {
                    tvMemberVideo.setText("活动直播");
                } else {
                    tvMemberVideo.setText("隐私直播");
                }
            } else {
                rl_vote_time.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recorded videos switch the audience lists to the views of the recorded layout. A converting
     * video does so only when its video status is non-zero and its activity status is not the
     * in-progress text. Any other status shows the live container and rebinds its two list
     * layouts.
     */
    private void initAudienceContainers(VideoItemBean bean) {
        if (bean.getStatus() != null) {
            if (bean.getStatus().equals(VideoItemBean.VideoStatus.VOD)) {
                bindVodAudienceViews();
                ll_video_container_live.setVisibility(View.GONE);
                llVideoContainerVod.setVisibility(View.VISIBLE);
            } else if (bean.getStatus().equals(VideoItemBean.VideoStatus.CONVERTING)) {
                if (bean.getVideoStatus() != 0 && !bean.getActivityStatus().equals("进行中")) {
                    bindVodAudienceViews();
                    ll_video_container_live.setVisibility(View.GONE);
                    llVideoContainerVod.setVisibility(View.VISIBLE);
                }
            } else {
                llVideoListOnline = (LinearLayout) findViewById(R.id.ll_video_list_online_live);
                llVideoListVod = (LinearLayout) findViewById(R.id.ll_video_list_vod_live);
                ll_video_container_live.setVisibility(View.VISIBLE);
                llVideoContainerVod.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebinds the audience fields to the recorded layout, so adjustOnlineListLayout and later
     * loadAudience calls act on those lists instead of the defaults from bindViews.
     */
    private void bindVodAudienceViews() {
        llVideoListOnline = (LinearLayout) findViewById(R.id.ll_video_list_online_vod);
        llVideoListVod = (LinearLayout) findViewById(R.id.ll_video_list_vod_vod);
        tvListOfflineCount = (TextView) findViewById(R.id.tv_video_list_offline_count_vod);
        tvListOnlineCount = (TextView) findViewById(R.id.tv_video_list_online_count_vod);
        onlineUserList = (ListView) findViewById(R.id.lv_video_online_audience_vod);
        offlineUserList = (ListView) findViewById(R.id.lv_video_offline_audience_vod);
    }

    /**
     * Gives the online list a height of 300 dp and a 100 dp bottom margin; the cast to
     * MarginLayoutParams relies on the list's parent handing out margin layout params.
     */
    private void adjustOnlineListLayout() {
        ViewGroup.LayoutParams layoutParams = onlineUserList.getLayoutParams();
        layoutParams.height = ScreenUtil.dipToPxByDensity(300, getApplicationContext());
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0,
                ScreenUtil.dipToPxByDensity(100, getApplicationContext()));
        onlineUserList.setLayoutParams(layoutParams);
    }

    /**
     * A video is playable when a record exists, it is not converting and it has an RTMP or an HLS
     * URL. The result also drives the UI: the panel and close button are shown or hidden, and an
     * unplayable video gets either the converting notice or the deleted notice.
     */
    private boolean checkVideoAvailable() {
        boolean available = false;
        if (videoBean != null && !videoBean.isConvering()
                && (!TextUtils.isEmpty(videoBean.getRtmpPullUrl()) || !TextUtils.isEmpty(videoBean.getHlsUrl()))) {
            slideBottomPanel.setVisibility(View.VISIBLE);
            ivCancelActivityVideo.setVisibility(View.VISIBLE);
            available = true;
        } else {
            slideBottomPanel.setVisibility(View.GONE);
            ivCancelActivityVideo.setVisibility(View.GONE);
            if (videoBean.isConvering()) {
                tvVideoDeletedToast.setText(getResources().getString(R.string.video_operate_toast));
            } else {
                tvVideoDeletedToast.setText(getResources().getString(R.string.video_deleted_toast));
            }
        }
        return available;
    }

    /**
     * Downloads the comment file for recorded replay with the same Authentication token header; on
     * success the whole body becomes commentFile, and a failed status only closes the body so the
     * connection is released.
     */
    private void downloadCommentFile(String url) {
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            MellavioApplication.getInstance().getCacheDir().getPath();
        } else {
            MellavioApplication.getInstance().getExternalCacheDir().getPath();
        }
        // OkHttp runs the callback on its own thread, so commentFile can be replaced while replay
        // ticks are running; until it arrives, DisplayVodCommentTask falls back to readFile.
        new OkHttpClient()
                .newCall(new Request.Builder()
                        .header("Authentication", AppContext.getHttpToken())
                        .url(url)
                        .get().build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                        if (response.isSuccessful()) {
                            commentFile = new StringBuilder(response.body().string());
                        } else {
                            response.body().close();
                        }
                    }
                });
    }

    /**
     * Reads commentFile.txt from the app's private files, joining the non-empty lines with no
     * separator, and makes the result the new commentFile. Example: lines "ab", "" and "cd" give
     * "abcd". On an IO error it keeps what was read so far, which is empty when the file cannot be
     * opened.
     */
    private String readFile() {
        BufferedReader reader = null;
        commentFile = new StringBuilder();
        try {
            FileInputStream inputStream = openFileInput("commentFile.txt");
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                if (readLine.length() > 0) {
                    commentFile.append(readLine);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return commentFile.toString();
    }

    /**
     * Restarts comment replay: the first tick runs at once and the next ones every 1000 ms, and
     * each tick starts a new DisplayVodCommentTask.
     */
    private void commentTimer() {
        stopCommentTimer();
        commentTimer = new Timer();
        commentTimerTask = new TimerTask() {
            @Override
            public void run() {
                new DisplayVodCommentTask().execute();
            }
        };
        commentTimer.schedule(commentTimerTask, 0, TIMER_DELAY_COMMENTS);
    }

    /**
     * Called by the media controller while the seek bar is dragged; resetting the index and the
     * duplicate memory makes the next replay tick rescan the whole list against the new position.
     */
    @Override
    public void onSeekBarDragging(boolean isWatching) {
        commentIndex = 0;
        userName = null;
        commentString = null;
        isPreTiming = isWatching;
    }

    /**
     * Restores the slide that should be showing at a playback position, which matters after a
     * seek: only PPT events are kept, in file order, and the first one found from the end that has
     * already happened decides the state.
     */
    private void findPPT(ArrayList<CommentBean> commentList, int position) {
        ArrayList<CommentBean> tempPPTList = new ArrayList<CommentBean>();
        for (CommentBean commentBean : commentList) {
            if (!TextUtils.isEmpty(commentBean.getType()) && commentBean.getType().toString().equals("PPT")) {
                tempPPTList.add(commentBean);
            }
        }
        // Walk backwards to find the latest PPT event that has already happened
        for (int i = tempPPTList.size() - 1; i >= 0; i--) {
            // Event times are in seconds from the video start and the position is in ms. Example:
            // start 1000, event 1030, position 31000 gives 30000 - 31000 = -1000, which is not
            // positive, so the event has happened. Events with an act other than create or close
            // are passed over, and when none has happened nothing is posted.
            if ((tempPPTList.get(i).getTime() - videoBean.getStartTime()) * 1000L - position <= 0L) {
                String act = tempPPTList.get(i).getAct();
                if (act.equals("create")) {
                    String pptImageUrl = tempPPTList.get(i).getImage_url();
                    uihandler.obtainMessage(MSG_PPT_IMAGE, pptImageUrl).sendToTarget();
                    return;
                }
                // MSG_PPT_HIDE has no branch in handleMessage; it serves only as a marker, and
                // while it is queued setPPTFullScreen(false) leaves the media controller alone.
                if (act.equals("close")) {
                    uihandler.obtainMessage(MSG_PPT_CLOSE).sendToTarget();
                    uihandler.obtainMessage(MSG_PPT_HIDE).sendToTarget();
                    return;
                }
            }
        }
    }

    /**
     * Cancels the replay timer and its task and clears both fields; it does nothing when neither
     * exists.
     */
    private void stopCommentTimer() {
        if (commentTimer != null) {
            commentTimer.cancel();
            commentTimer = null;
        }
        if (commentTimerTask != null) {
            commentTimerTask.cancel();
            commentTimerTask = null;
        }
    }

    /**
     * Result of a share through the Weibo SDK; the error code is only logged, with no change to
     * the page.
     */
    @Override
    public void onResponse(BaseResponse response) {
        switch (response.errCode) {
            case 0:
                LogUtil.logDebugMessage("ERR_OK=> 2131231042");
                break;
            case 1:
                LogUtil.logDebugMessage("ERR_CANCEL=> 2131231038");
                break;
            case 2:
                LogUtil.logDebugMessage("ERR_FAILED=>  2131231039 errorMsg=> " + response.errMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Binds every view field to the layout. The audience count and list fields bound here are
     * defaults that initAudienceContainers may later replace with views of the recorded or live
     * layout.
     */
    private void bindViews() {
        kbrlLayout = (KeyboardLayout) findViewById(R.id.kbrl_layout);
        commentTable = (TableLayout) findViewById(R.id.tl_comment_content);
        voteLayoutShareTo = (LinearLayout) findViewById(R.id.ll_video_comment_notice_share_to);
        voteLayoutFavor = (LinearLayout) findViewById(R.id.ll_video_comment_notice_favorite);
        commentScrollView = (CommentScrollView) findViewById(R.id.sv_comment);
        tvTitle = (TextView) findViewById(R.id.tv_video_title);
        tvVideoTime = (TextView) findViewById(R.id.tv_video_time);
        tvVideoUserName = (TextView) findViewById(R.id.tv_video_user_name);
        ivTeacherProfile = (NetworkImageAllCornerRoundView) findViewById(R.id.iv_video_comment_profile);
        // The shader view is a left-rounded image view stored in a plain ImageView field; only its
        // background colour is set later.
        ivTeacherProfileShader = (ImageLeftCornerRoundView) findViewById(R.id.iv_video_comment_profile_shader);
        llSaySomething = (LinearLayout) findViewById(R.id.ll_say_something);
        ll_video_container_live = (LinearLayout) findViewById(R.id.ll_video_container_live);
        llVideoContainerVod = (LinearLayout) findViewById(R.id.ll_video_container_vod);
        rlSVContainer = (RelativeLayout) findViewById(R.id.rl_sv_container);
        rlAudienceCount = (RelativeLayout) findViewById(R.id.rl_audience_count);
        etVideoComment = (EditText) findViewById(R.id.et_video_comment);
        ivBtnSendComment = (ImageView) findViewById(R.id.iv_video_send_comment);
        ivBtnCancelComment = (ImageView) findViewById(R.id.iv_video_cancel_comment);
        tvSaySomething = (TextView) findViewById(R.id.tv_say_something);
        ivVideoCommentNoticeShare = (ImageView) findViewById(R.id.iv_video_comment_notice_share);
        ivVideoCommentNoticeFavorite = (ImageView) findViewById(R.id.iv_video_comment_notice_favorite);
        ivVideoControl = (ImageView) findViewById(R.id.iv_video_control);
        voteOnlineAudience = (TextView) findViewById(R.id.tv_video_online_audiences);
        tvListOnlineCount = (TextView) findViewById(R.id.tv_video_list_online_count);
        tvListOfflineCount = (TextView) findViewById(R.id.tv_video_list_offline_count);
        tvVideoDeletedToast = (TextView) findViewById(R.id.tv_video_deleted_toast);
        ivVideoProfile = (NetworkImageView) findViewById(R.id.iv_video_profile);
        rl_share_to = (RelativeLayout) findViewById(R.id.rl_share_to);
        rl_member_video = (RelativeLayout) findViewById(R.id.rl_member_record);
        rl_vote_time = (RelativeLayout) findViewById(R.id.rl_video_share_all);
        tvMemberVideo = (TextView) findViewById(R.id.tv_member_live);
        ivShareWechat = (ImageView) findViewById(R.id.iv_share_wechat);
        ivShareWechatCircle = (ImageView) findViewById(R.id.iv_share_wechat_circle);
        ivShareWeibo = (ImageView) findViewById(R.id.iv_share_weibo);
        ivVideoMore = (ImageView) findViewById(R.id.iv_video_more);
        ivVideoPPTCancelButtom = (ImageView) findViewById(R.id.iv_video_ppt_cancel_image);
        ivVideoPPT = (ImageAllCornerRoundView) findViewById(R.id.iv_video_ppt);
        ivVideoPPTFullScreen = (ScaleAnimationImageView) findViewById(R.id.iv_video_ppt_fullscreen);
        ivVideoSaySomethingLine = (ImageView) findViewById(R.id.iv_video_say_line);
        slideBottomPanel = (SlideBottomPanel) findViewById(R.id.sbp_view);
        rlVideoComment = (RelativeLayout) findViewById(R.id.rl_video_comment);
        rlVideoPPTImage = (RelativeLayout) findViewById(R.id.rl_video_ppt_image);
        rl_video_ppt_surface = (RelativeLayout) findViewById(R.id.rl_video_ppt_surface);
        favorLayout = (FavorLayout) findViewById(R.id.rl_favor_favorlayout);
        llFavorContainer = (LinearLayout) findViewById(R.id.ll_favor_favorlayout);
        tvFavorheartNum = (TextView) findViewById(R.id.tv_favor_heartnum);
        onlineUserList = (ListView) findViewById(R.id.lv_video_online_audience);
        offlineUserList = (ListView) findViewById(R.id.lv_video_offline_audience);
        previewImageView = (ImageView) findViewById(R.id.movie_player_preview_image_view);
        ivCancelActivityVideo = (ImageView) findViewById(R.id.iv_cancel_video_activity);
        llWaitImage = (LinearLayout) findViewById(R.id.ll_animation_views);
        llWaitImage0 = (LinearLayout) findViewById(R.id.ll_animation_views2);
    }

    /**
     * Wires all click targets to onClick and sets up the touch, keyboard, text and panel
     * listeners. It runs only after the video record has loaded, so these views do not react
     * before that.
     */
    private void setListeners() {
        ivShareWeibo.setOnClickListener(this);
        ivShareWechat.setOnClickListener(this);
        ivShareWechatCircle.setOnClickListener(this);
        ivVideoProfile.setOnClickListener(this);
        ivVideoMore.setOnClickListener(this);
        ivVideoCommentNoticeFavorite.setOnClickListener(this);
        ivVideoCommentNoticeShare.setOnClickListener(this);
        ivCancelActivityVideo.setOnClickListener(this);
        llSaySomething.setOnClickListener(this);
        ivBtnCancelComment.setOnClickListener(this);
        ivBtnSendComment.setOnClickListener(this);
        voteLayoutShareTo.setOnClickListener(this);
        voteLayoutFavor.setOnClickListener(this);
        ivVideoControl.setOnClickListener(this);
        ivShareWechat.setOnClickListener(this);
        ivShareWechatCircle.setOnClickListener(this);
        ivVideoPPTCancelButtom.setOnClickListener(this);
        ivVideoPPT.setOnClickListener(this);
        rl_video_ppt_surface.setOnClickListener(this);

        // The heart layout consumes every touch and feeds it to the gesture detector; because a
        // consumed touch never reaches the activity's onTouchEvent, presses on this layout do not
        // toggle the controller or add hearts there.
        favorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });

        // Keeps the comment row in step with the keyboard: hiding the keyboard closes the row and
        // brings back the prompt, and showing it opens the row with the cancel button. The
        // visibility checks only avoid setting a state that is already set.
        kbrlLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
            public void onKeyBoardStateChange(int state, int dy) {
                switch (state) {
                    case KeyboardLayout.KEYBOARD_STATE_HIDE:
                        if (rlVideoComment.getVisibility() == View.VISIBLE)
                            rlVideoComment.setVisibility(View.GONE);

                        if (llSaySomething.getVisibility() == View.INVISIBLE) {
                            llSaySomething.setVisibility(View.VISIBLE);
                        }

                        if (ivBtnCancelComment.getVisibility() == View.VISIBLE)
                            ivBtnCancelComment.setVisibility(View.GONE);

                        break;
                    case KeyboardLayout.KEYBOARD_STATE_SHOW:
                        if (rlVideoComment.getVisibility() == View.GONE)
                            rlVideoComment.setVisibility(View.VISIBLE);

                        if (ivBtnCancelComment.getVisibility() == View.GONE)
                            ivBtnCancelComment.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });

        // Only afterTextChanged acts: non-empty text shows the send button and empty text shows
        // the cancel button, so exactly one of them is visible while typing.
        etVideoComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivBtnSendComment.setVisibility(View.VISIBLE);
                    ivBtnCancelComment.setVisibility(View.GONE);
                } else {
                    ivBtnSendComment.setVisibility(View.GONE);
                    ivBtnCancelComment.setVisibility(View.VISIBLE);
                }
            }
        });
        // The keyboard's send action goes through the same sendComment as the send button;
        // returning true consumes the action so the editor does not also handle it.
        etVideoComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });

        // A press on the panel while the comment box is open closes the keyboard and the box and
        // marks isPraise false; returning false lets the panel still handle the same touch.
        slideBottomPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (commentInputOpen) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etVideoComment.getWindowToken(), 0);
                        llSaySomething.setVisibility(View.VISIBLE);
                        rlVideoComment.setVisibility(View.GONE);
                        favorLayout.removeAllHeartView();
                        isPraise = false;
                        commentInputOpen = false;
                    }
                }
                return false;
            }
        });
        // Hides the play/pause button while the panel is open and shows it again on close only for
        // the recorded player, since live playback has no pause.
        slideBottomPanel.setOnPanelStateChangedListener(new SlideBottomPanel.onPanelStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean opened) {
                if (opened) {
                    ivVideoControl.setVisibility(View.GONE);
                } else if (fullScreenVideoView != null) {
                    ivVideoControl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only horizontal videos are reconfigured: portrait gets the 380 panel, while landscape or an
     * undefined orientation gets the 240 panel with the landscape flag. Any other orientation
     * value and all vertical videos keep the panel as laid out.
     */
    private void configureSlidePanel(VideoItemBean videoInfoBean) {
        if (videoInfoBean.isHorizontal()) {
            if (configration.orientation != Configuration.ORIENTATION_LANDSCAPE
                    && configration.orientation != Configuration.ORIENTATION_UNDEFINED) {
                if (configration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    slideBottomPanel.configure(ScreenUtil.scaleByDensity(380, this), true, false);
                }
            } else {
                slideBottomPanel.configure(ScreenUtil.scaleByDensity(240, this), true, true);
            }
        }
        slideBottomPanel.setOnPanelStateChangedListener(new SlideBottomPanel.onPanelStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean opened) {
                if (opened) {
                    ivVideoControl.setVisibility(View.GONE);
                } else if (fullScreenVideoView != null) {
                    ivVideoControl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The first back press collapses an open panel once the video is prepared; otherwise the page
     * runs its teardown and finishes.
     */
    @Override
    public void onBackPressed() {
        if (slideBottomPanel.isOpened() && hasVideoPrepared) {
            slideBottomPanel.collapseIfOpen();
        } else {
            super.onBackPressed();
            slideBottomPanel.opened = false;
            doOnActivityDestroy();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the creator's card page, passing both the video record and the creator.
            case R.id.iv_video_profile: {
                Intent intent = new Intent(VideoActivity.this, LiverCardInfoActivity.class);
                intent.putExtra("videoBean", videoBean);
                intent.putExtra("userBean", userBean);
                startActivity(intent);
                break;
            }
            // Sharing runs only when the target client app is installed, otherwise a toast is
            // shown. The share uses the image path prepared in bindVideoViews and the share URL
            // for this video id; the image path is null until its loader finishes.
            case R.id.iv_share_wechat:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareWeb(SHARE_MEDIA.WEIXIN, null, shareImagePath, HttpUtils.videoShareUrl(videoBean.getVideoId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_share_wechat_circle:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImagePath, HttpUtils.videoShareUrl(videoBean.getVideoId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    shareWeb(SHARE_MEDIA.SINA, null, shareImagePath, HttpUtils.videoShareUrl(videoBean.getVideoId()));
                } else {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.iv_video_more:
                showNoticeDialog();
                break;
            // Play and pause work only for the recorded player after it is prepared. The button
            // shows the next available action: the start icon while paused and the pause icon
            // while playing; starting also collapses the panel.
            case R.id.iv_video_control:
                if (fullScreenVideoView != null && hasVideoPrepared) {
                    if (fullScreenVideoView.isPlaying()) {
                        ivVideoControl.setBackgroundResource(R.drawable.video_start);
                        fullScreenVideoView.pause();
                        mediaController.hide();
                    } else {
                        ivVideoControl.setBackgroundResource(R.drawable.video_pause);
                        fullScreenVideoView.start();
                        slideBottomPanel.collapseIfOpen();
                        mediaController.hide();
                    }
                }
                break;
            // Collapses an open panel, then tears down and finishes the page just as the back
            // button does.
            case R.id.iv_cancel_video_activity:
                if (slideBottomPanel.isOpened() && hasVideoPrepared) {
                    slideBottomPanel.collapseIfOpen();
                }
                slideBottomPanel.opened = false;
                doOnActivityDestroy();
                finish();
                break;
            // A tap on the prompt hides the audience counter and toggles the comment box. When
            // opening, empty text shows the cancel button and a kept draft shows the send button;
            // both open the keyboard. A second tap closes the box.
            case R.id.ll_say_something: {
                rlAudienceCount.setVisibility(View.GONE);
                if (!commentInputOpen) {
                    commentInputOpen = true;
                    if (etVideoComment.getText().length() == 0) {
                        llSaySomething.setVisibility(View.GONE);
                        rlVideoComment.setVisibility(View.VISIBLE);
                        ivBtnCancelComment.setVisibility(View.VISIBLE);
                        ivBtnSendComment.setVisibility(View.GONE);
                        favorLayout.removeAllHeartView();
                        etVideoComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etVideoComment, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        llSaySomething.setVisibility(View.GONE);
                        ivBtnCancelComment.setVisibility(View.GONE);
                        rlVideoComment.setVisibility(View.VISIBLE);
                        ivBtnSendComment.setVisibility(View.VISIBLE);
                        etVideoComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etVideoComment, InputMethodManager.SHOW_IMPLICIT);
                    }
                } else {
                    commentInputOpen = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etVideoComment.getWindowToken(), 0);
                    llSaySomething.setVisibility(View.VISIBLE);
                    rlVideoComment.setVisibility(View.GONE);
                }
                break;
            }
            // Closes the box and keyboard, brings back the prompt and the audience counter, and
            // clears the hearts.
            case R.id.iv_video_cancel_comment: {
                commentInputOpen = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etVideoComment.getWindowToken(), 0);
                rlVideoComment.setVisibility(View.GONE);
                llSaySomething.setVisibility(View.VISIBLE);
                rlAudienceCount.setVisibility(View.VISIBLE);
                favorLayout.removeAllHeartView();
                break;
            }
            case R.id.iv_video_send_comment:
                sendComment();
                rlAudienceCount.setVisibility(View.VISIBLE);
                favorLayout.removeAllHeartView();
                break;
            // Opens the panel and shakes the share row to draw attention to it.
            case R.id.iv_video_comment_notice_share:
                slideBottomPanel.expand();
                rl_share_to.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                break;
            // Follows the creator only if not followed yet, then hides the follow notice.
            case R.id.iv_video_comment_notice_favorite:
                if (!userBean.isFollowed()) {
                    HttpUtils.followUserLogged(userBean.getUserId());
                    voteLayoutFavor.setVisibility(View.GONE);
                }
                break;
            // A tap on the slide thumbnail makes the slide full screen, the cancel button hides
            // the thumbnail, and a tap on the slide surface leaves full-screen mode.
            case R.id.iv_video_ppt:
                setPPTFullScreen(true);
                break;
            case R.id.iv_video_ppt_cancel_image:
                rlVideoPPTImage.setVisibility(View.GONE);
                break;
            case R.id.rl_video_ppt_surface:
                if (!pptIsNotFullScreen) {
                    setPPTFullScreen(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Swaps slide and video. With true the slide fills the screen and the video shrinks to a
     * quarter-size window at the top left with a 10 dp margin; with false the video returns to
     * full size and the thumbnail comes back. It works on whichever player exists and does nothing
     * when neither does.
     */
    private void setPPTFullScreen(boolean fullScreen) {
        FrameLayout.LayoutParams layoutParams = null;
        if (fullScreenVideoView != null) {
            layoutParams = (FrameLayout.LayoutParams) fullScreenVideoView.getLayoutParams();
        } else if (liveMoviePlayer != null) {
            layoutParams = (FrameLayout.LayoutParams) liveMoviePlayer.getLayoutParams();
        }
        if (layoutParams != null) {
            int paddingPPT = ScreenUtil.dipToPxByDensity(10, this);
            int FullScreenWidth = ScreenUtil.getScreenWidth(this);
            int FullScreenHeight = ScreenUtil.getScreenHeight(this);
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            if (fullScreen) {
                // The live player's size is captured before it is shrunk so the restore branch can
                // scale the video back.
                if (currentVedioHeight == 0 && currentVedioWidth == 0 && liveMoviePlayer != null
                        && liveMoviePlayer.getLayoutParams().height > 0 && liveMoviePlayer.getLayoutParams().width > 0) {
                    currentVedioHeight = liveMoviePlayer.getLayoutParams().height;
                    currentVedioWidth = liveMoviePlayer.getLayoutParams().width;
                }
                pptIsNotFullScreen = false;
                pptIsFullScreen = true;
                favorLayout.setVisibility(View.GONE);
                layoutParams.setMargins(paddingPPT, paddingPPT, 0, 0);
                layoutParams.gravity = Gravity.START;
                if (videoBean != null && videoBean.isHorizontal()) {
                    if (isLandscapeMode) {
                        // Example: a 1080 x 1920 screen with a 60 px status bar gives a window of
                        // 1080 / 4 = 270 by (1920 - 60) / 4 = 465, which pxToDip then converts.
                        layoutParams.width = ScreenUtil.pxToDip(FullScreenWidth / 4, this);
                        layoutParams.height = ScreenUtil.pxToDip((FullScreenHeight - statusBarHeight) / 4, this);
                        if (fullScreenVideoView != null) {
                            fullScreenVideoView.setVideoScale(ScreenUtil.pxToDip(FullScreenWidth, this),
                                    ScreenUtil.pxToDip(FullScreenHeight - statusBarHeight, this));
                        }
                        if (liveMoviePlayer != null) {
                            liveMoviePlayer.setVideoScale(ScreenUtil.pxToDip(FullScreenWidth, this),
                                    ScreenUtil.pxToDip(FullScreenHeight - statusBarHeight, this));
                        }
                    } else {
                        layoutParams.width = ScreenUtil.pxToDip(FullScreenWidth / 4, this);
                        layoutParams.height = ScreenUtil.pxToDip((FullScreenHeight - statusBarHeight) / 4, this);
                        if (currentVedioHeight > 0) {
                            if (fullScreenVideoView != null) {
                                fullScreenVideoView.setVideoScale(ScreenUtil.pxToDip(FullScreenHeight - statusBarHeight, this),
                                        ScreenUtil.pxToDip(FullScreenWidth, this));
                            }
                            if (liveMoviePlayer != null) {
                                liveMoviePlayer.setVideoScale(ScreenUtil.pxToDip(FullScreenHeight - statusBarHeight, this),
                                        ScreenUtil.pxToDip(FullScreenWidth, this));
                            }
                        }
                    }
                } else {
                    // Vertical videos use plain quarter sizes in pixels: 1080 x 1920 gives 270 x
                    // 480.
                    layoutParams.width = FullScreenWidth / 4;
                    layoutParams.height = FullScreenHeight / 4;
                }
                rl_video_ppt_surface.setVisibility(View.VISIBLE);
                ivVideoPPTFullScreen.setVisibility(View.VISIBLE);
                ivVideoPPTFullScreen.setImageBitmap(BitmapFactory.decodeFile(pptImagePath));
                rlVideoPPTImage.setVisibility(View.GONE);
                // The controller is shown while the slide is full screen, with its stay-after-drag
                // behaviour turned off.
                if (mediaController != null) {
                    mediaController.setIsNeedStayShowAfterDrag(false);
                    mediaController.show(0);
                }
            } else {
                pptIsNotFullScreen = true;
                pptIsFullScreen = false;
                favorLayout.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.width = FullScreenWidth;
                layoutParams.height = FullScreenHeight;
                if (videoBean != null && videoBean.isHorizontal()) {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    if (isLandscapeMode) {
                        if (fullScreenVideoView != null) {
                            fullScreenVideoView.setVideoScale(FullScreenWidth, FullScreenHeight - statusBarHeight);
                        }
                        if (liveMoviePlayer != null) {
                            liveMoviePlayer.setVideoScale(FullScreenWidth, FullScreenHeight - statusBarHeight);
                        }
                    } else if (currentVedioHeight > 0) {
                        // Example: a 1080 px wide screen and a captured 640 x 360 size give a
                        // height of 360 * 1080 / 640 = 607, which keeps the video's aspect ratio.
                        if (fullScreenVideoView != null) {
                            fullScreenVideoView.setVideoScale(ScreenUtil.getScreenWidth(this),
                                    currentVedioHeight * ScreenUtil.getScreenWidth(this) / currentVedioWidth);
                        }
                        if (liveMoviePlayer != null) {
                            liveMoviePlayer.setVideoScale(currentVedioWidth, currentVedioHeight);
                        }
                    }
                }
                ivVideoPPTFullScreen.setVisibility(View.GONE);
                rlVideoPPTImage.setVisibility(View.VISIBLE);
                rl_video_ppt_surface.setVisibility(View.GONE);
                // The controller is hidden and its stay-after-drag behaviour restored only when no
                // MSG_PPT_HIDE marker is queued.
                if (mediaController != null && uihandler != null && !uihandler.hasMessages(MSG_PPT_HIDE)) {
                    if (uihandler != null)
                        uihandler.removeMessages(MSG_PPT_HIDE);
                    mediaController.hide();
                    mediaController.setIsNeedStayShowAfterDrag(true);
                }
            }
        }
    }

    /**
     * Sends a comment only when the video has a channel name and the text is not empty. The
     * comment is shown locally at once through MSG_DANMAKU_SEND, the box is cleared, and then it
     * is POSTed with the user id, text, nickname and avatar as form fields. handleChannelMessage
     * drops comments carrying the user's own id, so the channel echo does not show it twice.
     */
    final void sendComment() {
        if (videoBean.getFayeChannel() != null && !videoBean.getFayeChannel().isEmpty()) {
            // The text is captured before setText("") clears the box, and the POST uses this copy.
            final String comment = etVideoComment.getText().toString();
            if (comment != null && !comment.isEmpty()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etVideoComment.getWindowToken(), 0);
                if (uihandler != null) {
                    // The local bubble is built from the box text before it is cleared; the list
                    // carries the activity followed by the comment bean.
                    uihandler.obtainMessage(MSG_DANMAKU_SEND, Arrays.asList(new Object[]{
                            this, CommentBean.createMyCommentBean(etVideoComment.getText().toString())
                    })).sendToTarget();
                }
                rlVideoComment.setVisibility(View.GONE);
                etVideoComment.setText("");
                llSaySomething.setVisibility(View.VISIBLE);
                HttpUtils.enqueuePostWithHeaders(new HttpUtils.HeaderProvider() {
                            @Override
                            public Map<String, String> getHeaders() {
                                return Collections.singletonMap("Authentication",
                                        AppContext.getHttpToken());
                            }
                        }, HttpUtils.videoCommentUrl(videoBean.getVideoId()), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String result) {
                                Log.d(TAG, "comment sent");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e(TAG, "comment request failed", error);
                            }
                        },
                        "comment[user_id]", AppContext.getUserId(MellavioApplication.getInstance()) + "",
                        "comment[comment]", comment,
                        "comment[nickname]", AppContext.getNickName(MellavioApplication.getInstance()),
                        "comment[avatar]", AppContext.getAvatar(MellavioApplication.getInstance()));
                commentInputOpen = false;
            }
        } else {
            LogUtil.logDebugMessage("Faye_channel is null！");
        }
    }

    /**
     * Shows the notice dialog anchored to the bottom, as wide as the screen and 40 dp high,
     * closing on an outside tap.
     */
    public void showNoticeDialog() {
        final VideoNoticeDialog dialog = new VideoNoticeDialog(this, R.style.video_notice_dialog, videoBean);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        // Converts 40 dp to pixels for the current density; at a density of 3 that is 120 px.
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, VideoActivity.this.getResources().getDisplayMetrics());
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A reused instance reloads only when both extras are present; setIntent is needed because
     * processArgs reads getIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.hasExtra("videoBean") && intent.hasExtra("userBean")) {
            setIntent(intent);
            processArgs();
        } else {
            super.onNewIntent(intent);
        }
    }

    /**
     * Clears the background flag so comment replay resumes, and reports the resume to the
     * analytics agent.
     */
    @Override
    protected void onResume() {
        isPlayThisPage = false;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Sets the background flag before the base pause so replay ticks stop parsing, then reports
     * the pause.
     */
    @Override
    protected void onPause() {
        isPlayThisPage = true;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * On leaving the screen it resets the play icon, reports that the user left, unsubscribes from
     * the channel, clears the hearts and resets the slide views.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isPlayThisPage = true;
        ivVideoControl.setBackgroundResource(R.drawable.video_start);
        updateWatching(false);
        endChannel();
        favorLayout.removeAllHeartView();
        hidePPT();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doOnActivityDestroy();
    }

    /**
     * Teardown order: players first, then every timer and task so no tick fires on released state,
     * then both handler queues. With uihandler set to null, later callbacks that check it post
     * nothing.
     */
    final void doOnActivityDestroy() {
        commentsEnabled = true;
        isPlayThisPage = true;
        mediaShutDown();
        AppContext.currentVideo = null;

        if (commentTimer != null) {
            commentTimer.cancel();
            commentTimer = null;
        }
        if (commentTimerTask != null) {
            commentTimerTask.cancel();
            commentTimerTask = null;
        }
        if (getCountTimer != null) {
            getCountTimer.cancel();
            getCountTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer0 != null) {
            timer0.cancel();
            timer0 = null;
        }
        if (getCountTimerTask != null) {
            getCountTimerTask.cancel();
            getCountTimerTask = null;
        }
        if (audienceTask != null) {
            audienceTask.cancel(true);
            audienceTask = null;
        }
        // A null token removes every queued message and runnable of the handler.
        if (uihandler != null) {
            uihandler.removeCallbacksAndMessages(null);
            uihandler = null;
        }
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }
        if (videoSlideBottomGridViewAdapter != null) {
            videoSlideBottomGridViewAdapter.release();
        }
        if (videoSlideBottomListViewAdapterOf != null) {
            videoSlideBottomListViewAdapterOf.release();
        }
        if (favorLayout != null) {
            favorLayout.removeAllViewsInLayout();
        }
    }

    /**
     * Subscribes to the video's live channel on the background handler; each received event is
     * passed to handleChannelMessage.
     */
    private void startChannel() {
        if (fayeChannel != null) {
            endChannel();
        }
        fayeChannel = new Channel(backgroundHandler,
                AppContext.fayeUrl,
                videoBean.getFayeChannel(),
                null);
        fayeChannel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived(JSONObject subscribedObject) {
                handleChannelMessage(subscribedObject);
            }
        });
        fayeChannel.subscribe();
    }

    /**
     * Routes one channel event by its type: COMMENT, LEAVE, WATCHER, PRAISE, PPT and SILENCE. The
     * counters change here and every view update goes through a UIHandler message. A missing key
     * throws JSONException, which is logged and drops the event, and unknown types are ignored.
     */
    private void handleChannelMessage(JSONObject messageObject) {
        try {
            String type = messageObject.getString("type").toString();
            if (type.equals("COMMENT")) {
                if (commentsEnabled) {
                    CommentBean commentBean = CommentBean.createFromJsonObject(messageObject);
                    if (commentBean != null
                            && commentBean.getUser_id() != AppContext.getUserId(MellavioApplication.getInstance())
                            && uihandler != null) {
                        uihandler.obtainMessage(MSG_COMMENT, Arrays.asList(new Object[]{
                                this, commentBean
                        })).sendToTarget();
                    }
                }
            } else if (type.equals("LEAVE")) {
                // MSG_WATCHER carries the activity itself, so the handler can read the updated
                // liveWatchCount.
                liveWatchCount--;
                if (uihandler != null) {
                    uihandler.obtainMessage(MSG_WATCHER, this).sendToTarget();
                }
            } else if (type.equals("WATCHER")) {
                liveWatchCount++;
                if (uihandler != null) {
                    uihandler.obtainMessage(MSG_WATCHER, this).sendToTarget();
                    uihandler.obtainMessage(MSG_DANMAKU_WATCHER, Arrays.asList(new Object[]{
                            this, messageObject.getString("nickname").toString()
                    })).sendToTarget();
                }
            } else if (type.equals("PRAISE")) {
                praiseCount++;
                if (uihandler != null) {
                    uihandler.obtainMessage(MSG_PRAISE, Arrays.asList(new Object[]{
                            this, messageObject.getString("nickname").toString()
                    })).sendToTarget();
                }
            } else if (type.equals("PPT")) {
                if (uihandler != null) {
                    String act = messageObject.getString("act").toString();
                    if (act.equals("create")) {
                        String pptImageUrl = messageObject.getString("image_url");
                        uihandler.obtainMessage(MSG_PPT_IMAGE, pptImageUrl).sendToTarget();
                    } else if (act.equals("close")) {
                        uihandler.obtainMessage(MSG_PPT_CLOSE).sendToTarget();
                    }
                }
            } else if (type.equals("SILENCE") && uihandler != null) {
                String act = messageObject.getString("act");
                if (act.equals("on")) {
                    uihandler.obtainMessage(MSG_SILENCE_ON).sendToTarget();
                } else if (act.equals("off")) {
                    uihandler.obtainMessage(MSG_SILENCE_OFF).sendToTarget();
                }
            }
        } catch (JSONException e) {
            Log.e(getClass().getName(), "text attr is not existed", e);
        }
    }

    /**
     * Unsubscribes and clears the field; an exception from unsubscribe is printed and not thrown.
     */
    private void endChannel() {
        try {
            if (fayeChannel != null) {
                fayeChannel.unsubscribe();
                fayeChannel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the replay timer, reports the visit and binds the views, which also builds the
     * player. The live branch is taken when the status is LIVE, or CONVERTING with a video status
     * of 0: it subscribes to the channel and starts the live player. Recorded videos wait for the
     * play button.
     */
    final void playMedia() {
        commentTimer();
        updateWatching(true);
        startTimer();
        if (videoBean != null) {
            if (videoBean.getStatus() != VideoItemBean.VideoStatus.LIVE
                    && (videoBean.getStatus() != VideoItemBean.VideoStatus.CONVERTING || videoBean.getVideoStatus() != 0)) {
                if (fullScreenVideoView != null) {
                }
            } else if (liveMoviePlayer != null) {
                startChannel();
                liveMoviePlayer.start();
                slideBottomPanel.opened = true;
            }
        }
    }

    /**
     * Starts count polling, then binds the views, which ends by preparing the player.
     */
    private void startTimer() {
        startCountTimer();
        bindVideoViews();
    }

    /**
     * Loads the audience lists for the current video, cancelling any earlier load. With isShow
     * true the lists are only stored; with false they are bound to the two adapters, which are
     * created once and then updated with setData, and for non-live videos the list sizes are
     * written to the counters.
     */
    private void loadAudience(final boolean isShow) {
        if (audienceTask != null) {
            audienceTask.cancel(true);
            audienceTask = null;
        }
        audienceTask = new GetAudienceTask(new GetAudienceTask.OnGetAudienceResultListener() {
            @Override
            public void onGetAudienceResult(List<UserItemBean> onLineUserBeans, List<UserItemBean> offLineUserBeans) {
                // Null and empty lists count the same; when both are empty the result is ignored
                // and the previous lists stay.
                if ((onLineUserBeans == null || onLineUserBeans.isEmpty()) && (offLineUserBeans == null || offLineUserBeans.isEmpty())) {
                    return;
                }
                if (isShow) {
                    userListOnline = onLineUserBeans;
                    userListOffline = offLineUserBeans;
                } else {
                    if (videoSlideBottomGridViewAdapter == null) {
                        videoSlideBottomGridViewAdapter = new VideoSlideBottomListViewAdapter(VideoActivity.this, onLineUserBeans);
                    } else {
                        videoSlideBottomGridViewAdapter.setData(onLineUserBeans);
                    }
                    if (onlineUserList != null) {
                        onlineUserList.setAdapter(videoSlideBottomGridViewAdapter);
                    }

                    if (videoSlideBottomListViewAdapterOf == null) {
                        videoSlideBottomListViewAdapterOf = new VideoSlideBottomListViewAdapter(VideoActivity.this, offLineUserBeans);
                    } else {
                        videoSlideBottomListViewAdapterOf.setData(offLineUserBeans);
                    }
                    if (offlineUserList != null) {
                        offlineUserList.setAdapter(videoSlideBottomListViewAdapterOf);
                    }

                    if (videoBean != null && videoBean.getStatus() != VideoItemBean.VideoStatus.LIVE) {
                        if (onLineUserBeans != null) {
                            // Example: 3 online and 8 offline users on a recorded video show "3"
                            // and "8".
                            tvListOnlineCount.setText(onLineUserBeans.size() + "");
                        }
                        if (offLineUserBeans != null) {
                            tvListOfflineCount.setText(offLineUserBeans.size() + "");
                        }
                    }
                }
            }
        });
        // The task runs only for a positive video id.
        if (videoBean != null && videoBean.getVideoId() > 0) {
            audienceTask.execute(new Integer[]{Integer.valueOf(videoBean.getVideoId())});
        }
    }

    /**
     * Polls the counts at once and then every 60000 ms. The praiseCount parameter shadows the
     * field and holds the server's value. For a recorded video with a non-zero server praise count
     * only the heart count is updated; in all other cases liveWatchCount becomes online plus
     * offline, for example 5 + 7 = 12. The counter label is updated either way.
     */
    public void startCountTimer() {
        if (getCountTimer != null) {
            getCountTimer.cancel();
            getCountTimer = null;
        }
        getCountTimer = new Timer();
        getCountTimerTask = new GetCountTimerTask(videoBean.getVideoId(), new GetCountTimerTask.OnGetCountResultValueListener() {
            @Override
            public void onGetCountDataResult(int onlineCount, int offlineCount, int praiseCount) {
                if (voteOnlineAudience != null) {
                    LogUtil.logDebugMessage("onCountResult=>" + onlineCount);
                    if (getVideoBean() != null && praiseCount != 0 && getVideoBean().getStatus() == VideoItemBean.VideoStatus.VOD) {
                        favorLayout.setDefaultPraiseCount(praiseCount);
                    } else {
                        liveWatchCount = onlineCount + offlineCount;
                    }
                    voteOnlineAudience.setText(liveWatchCount + "");
                }
            }
        });
        getCountTimer.schedule(getCountTimerTask, 0, 1000 * 60);
    }

    /**
     * Fills the header from the record: it resets the comment table, loads both avatars, sets the
     * title, time and counts, prepares the share and preview images, and ends with
     * prepareForVideo.
     */
    public void bindVideoViews() {
        if (videoBean.getStatus() == VideoItemBean.VideoStatus.VOD) {
            ivVideoControl.setBackgroundResource(R.drawable.video_start);
        }

        commentTable.removeAllViews();
        rowCount = -1;
        // Posted so the scroll runs after the cleared table is laid out.
        commentScrollView.post(new Runnable() {
            @Override
            public void run() {
                commentScrollView.scrollTo(0, commentScrollView.getHeight());
            }
        });
        ivVideoProfile.setDefaultImageResId(R.drawable.profile_icon);
        ivVideoProfile.setErrorImageResId(R.drawable.profile_icon);
        if (userBean != null) {
            ivVideoProfile.setImageUrl(userBean.getAvatarUrl(), ImageCacheManager.getInstance().getImageLoader());
        }

        ivTeacherProfile.setDefaultImageResId(R.drawable.profile_icon);
        ivTeacherProfile.setErrorImageResId(R.drawable.profile_icon);
        ivTeacherProfile.loadImageWithCorners(AppContext.getAvatar(MellavioApplication.getInstance()), ImageCacheManager.getInstance().getImageLoader(), false, false, 25, true, false, true, false);

        // The shader colour comes from a hash of the user's nickname, so the same name always gets
        // the same colour.
        ivTeacherProfileShader.setBackgroundColor(FavorLayout.BKDRHash(AppContext.userNickname));
        tvTitle.setText(videoBean.getTitle());
        // Stop time and now are both in seconds; the earlier of the two is formatted, so a stop
        // time still in the future formats as now.
        String timeString = SysUtil.formatRelativeTime(Math.min(videoBean.getStopTime(), System.currentTimeMillis() / 1000L));
        // For a recorded video the just-started wording is replaced with the just-ended wording.
        if (videoBean.getStatus() == VideoItemBean.VideoStatus.VOD && timeString.equals("直播刚开始")) {
            tvVideoTime.setText("直播刚结束");
        } else {
            tvVideoTime.setText(timeString);
        }
        // An activity background overrides the time label with a fixed started label.
        if (!TextUtils.isEmpty(videoBean.getActivityBackground())) {
            tvVideoTime.setText("已开播");
        }
        if (userBean != null) {
            tvVideoUserName.setText(userBean.getNickname());
        }
        favorLayout.setDefaultPraiseCount(praiseCount);
        voteOnlineAudience.setText(String.valueOf(liveWatchCount));

        // The share image is the preview scaled to 568 x 320 for horizontal or 320 x 568 for
        // vertical videos. Without a preview URL a bundled image is copied to a mutable ARGB_8888
        // bitmap and saved, and its path is used instead.
        if (!TextUtils.isEmpty(videoBean.getPreviewUrl())) {
            CustomImageLoader imageLoader = new CustomImageLoader(new CustomImageLoader.OnConvertImageListener() {
                @Override
                public void onUpdateImageSuccess(String imagePath) {
                    shareImagePath = imagePath;
                }
            });
            imageLoader.loadImage(videoBean.getPreviewUrl(), videoBean.isHorizontal() ? 568 : 320, videoBean.isHorizontal() ? 320 : 568);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_london);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            shareImagePath = ImageTools.saveBitmap(bitmap);
        }

        // The player preview image is loaded at the same sizes and shown until setPlayerState
        // hides it when playback starts.
        CustomImageLoader imageLoader = new CustomImageLoader(new CustomImageLoader.OnConvertImageListener() {
            @Override
            public void onUpdateImageSuccess(String imagePath) {
                previewImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            }
        });
        imageLoader.loadImage(videoBean.getMoviePlayerPreviewUrl(), videoBean.isHorizontal() ? 568 : 320, videoBean.isHorizontal() ? 320 : 568);
        previewImageView.setVisibility(View.VISIBLE);
        ivVideoControl.setVisibility(View.GONE);

        if (videoBean.isCharge() || videoBean.isLocked()) {
            voteLayoutShareTo.setVisibility(View.GONE);
        }
        // Clearing the adapters makes the next loadAudience(false) build new ones for these views.
        videoSlideBottomGridViewAdapter = null;
        videoSlideBottomListViewAdapterOf = null;
        prepareForVideo();
    }

    /**
     * Releases any old player, builds the new one, resets the slide views, and then posts the
     * video's current slide, if it has one, so it appears from the start.
     */
    final void prepareForVideo() {
        mediaShutDown();
        moviePlayerPreload();
        hidePPT();
        if (!TextUtils.isEmpty(videoBean.getPpt()) && uihandler != null) {
            uihandler.obtainMessage(MSG_PPT_IMAGE, videoBean.getPpt()).sendToTarget();
        }
    }

    /**
     * Builds the player for the current status. Live videos use the ijk player on the RTMP URL,
     * where buffering start and end switch between loading and playing, the first rendered frame
     * calls onMoviePlayerPlaying, and completion or error re-checks whether the stream still
     * exists. Converting or recorded videos use the platform player on the HLS URL with a custom
     * controller.
     */
    private void moviePlayerPreload() {
        hasVideoPrepared = false;
        if (videoBean != null && videoBean.getStatus() != null && videoBean.getStatus() == VideoItemBean.VideoStatus.LIVE) {
            findViewById(R.id.movie_player).setVisibility(View.GONE);
            llSaySomething.setVisibility(View.VISIBLE);
            fullScreenVideoView = null;
            mediaController = null;
            liveMoviePlayer = (IjkFullScreenVideoView) findViewById(R.id.live_movie_player);
            liveMoviePlayer.setVisibility(View.VISIBLE);
            liveMoviePlayer.setVideoLayout(4);
            liveMoviePlayer.setVideoPath(videoBean.getRtmpPullUrl());
            liveMoviePlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    hasVideoPrepared = true;
                    setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_PREPARED_STATE);
                }
            });
            liveMoviePlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                    switch (what) {
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_LOADING_STATE);
                            // This order matters: setPlayerState clears buffering for every state
                            // but LOADING, and setWatching records the start time only on the
                            // change from false to true, so repeated buffering-start events keep
                            // the first timestamp.
                            setWatching(true);
                            break;
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_PLAYING_STATE);
                            break;
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            onMoviePlayerPlaying();
                            break;
                    }
                    return false;
                }
            });
            liveMoviePlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mediaPlayer) {
                    setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
                    checkStreamNow();
                }
            });
            liveMoviePlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                    setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
                    checkStreamNow();
                    return false;
                }
            });
            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_NEWLY_ADDED_STATE);
            // Starts the progress timer that re-checks the stream after a long buffering stall.
            startProgressTimer(true);
        } else if (videoBean != null && videoBean.getStatus() == VideoItemBean.VideoStatus.CONVERTING
                || videoBean.getStatus() == VideoItemBean.VideoStatus.VOD) {
            tvFavorheartNum.setVisibility(View.INVISIBLE);
            rlAudienceCount.setVisibility(View.INVISIBLE);
            llFavorContainer.setVisibility(View.INVISIBLE);
            llSaySomething.setVisibility(View.GONE);
            rlVideoComment.setVisibility(View.GONE);
            rlSVContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.live_movie_player).setVisibility(View.GONE);
            liveMoviePlayer = null;
            fullScreenVideoView = (FullScreenVideoView) findViewById(R.id.movie_player);
            fullScreenVideoView.setVisibility(View.VISIBLE);
            mediaController = new CustomMediaController(this, false);
            mediaController.setDraggingListener(this);
            fullScreenVideoView.setMediaController(mediaController);
            mediaController.hide();
            // On a first load, with no saved position, the panel opens so the details show before
            // playback starts.
            if (currentPlayPosition == 0 && !slideBottomPanel.isOpened()) {
                slideBottomPanel.expand();
            }
            mediaController.setOnStateChangeListener(new CustomMediaController.OnStateChangeListener() {
                @Override
                public void onItemClick(boolean isShowing) {
                    if (isShowing) {
                        ivVideoControl.setVisibility(View.VISIBLE);
                    } else {
                        ivVideoControl.setVisibility(View.GONE);
                    }
                }
            });
            fullScreenVideoView.setVideoPath(videoBean.getHlsUrl());
            fullScreenVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hasVideoPrepared = true;
                    setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_PREPARED_STATE);
                    // A player rebuilt after rotation seeks back to the position saved in
                    // applyOrientation.
                    if (currentPlayPosition > 0) {
                        fullScreenVideoView.seekTo(currentPlayPosition);
                    }
                }
            });
            fullScreenVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
                    // Returning false from a platform player error makes the player also call the
                    // completion listener, which resets the play icon.
                    return false;
                }
            });
            fullScreenVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivVideoControl.setBackgroundResource(R.drawable.video_start);
                    setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
                }
            });
            fullScreenVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        onMoviePlayerPlaying();
                    }
                    return false;
                }
            });
            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_NEWLY_ADDED_STATE);
        }
    }

    /**
     * Used by the live player's completion and error listeners and by the progress timer.
     */
    final void checkStreamNow() {
        checkRTMPStream();
    }

    /**
     * Cancels the progress timer first so it cannot trigger a stream check during teardown, then
     * stops and hides whichever player exists, clears its references and reports the removed
     * state.
     */
    private void mediaShutDown() {
        cancelProgressTimer();

        if (fullScreenVideoView != null) {
            fullScreenVideoView.setVisibility(View.GONE);
            fullScreenVideoView.stopPlayback();
            fullScreenVideoView = null;
            mediaController = null;
            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_REMOVED_STATE);
        }

        if (liveMoviePlayer != null) {
            liveMoviePlayer.setVisibility(View.GONE);
            liveMoviePlayer.stopPlayback();
            liveMoviePlayer = null;
            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_REMOVED_STATE);
        }
    }

    /**
     * Acts only while the preview image is still shown, which is the first rendered frame, since
     * the PLAYING state hides it. With a known creator not yet followed, the follow notice is
     * shown after 10 s and hidden after 25 s; with no creator, a shareable public video shows the
     * share notice from 30 s to 45 s.
     */
    public void onMoviePlayerPlaying() {
        if (previewImageView.getVisibility() != View.GONE) {
            if (uihandler != null) {
                if (getUserBean() != null) {
                    UserItemBean user = getUserBean();
                    if (user != null && !user.isFollowed()) {
                        uihandler.sendMessageDelayed(uihandler.obtainMessage(MSG_DANMAKU_PAUSE, this), 10000L);
                        uihandler.sendMessageDelayed(uihandler.obtainMessage(MSG_DANMAKU_RESUME, this), 25000L);
                    }
                } else if (getVideoBean() != null) {
                    VideoItemBean video = getVideoBean();
                    if (video != null && video.getAllowSharing() == 1 && !video.isMemberVisible() && video.getVisible() == 1) {
                        uihandler.sendMessageDelayed(uihandler.obtainMessage(MSG_DANMAKU_PLAY, this), 30000L);
                        uihandler.sendMessageDelayed(uihandler.obtainMessage(MSG_DANMAKU_HIDE, this), 45000L);
                    }
                }
            }
            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_PLAYING_STATE);
        }
    }

    // Reports taps in batches: the first tap right away, later ones once 3 seconds have passed
    private void tapDetect() {
        // Example: the first tap sets tapTime and reports 1. The second tap finds tapCount 1, so
        // it restarts the clock and is held. Taps 3, 4 and so on accumulate. The first tap that
        // comes 3 s or more after the second reports the taps after the first and resets the count
        // to 0. Held taps are sent only when a later tap arrives.
        if (tapCount <= 1) {
            tapTime = System.currentTimeMillis();
        }
        tapCount++;
        if (System.currentTimeMillis() - tapTime >= 3000L) {
            // Example: taps 1 to 5 with the fifth one 3 s or more after the second make tapCount
            // 5, so 4 is reported and the count restarts.
            HttpUtils.sendPraise(videoBean.getVideoId(), tapCount - 1);
            tapCount = 0;
        } else if (tapCount <= 1) {
            HttpUtils.sendPraise(videoBean.getVideoId(), tapCount);
        }
    }

    /**
     * Reports a visit (true) or a leave (false) for videos with an HLS URL; the response is only
     * logged. playMedia sends the visit and onStop the leave.
     */
    private void updateWatching(boolean flag) {
        if (videoBean != null && !TextUtils.isEmpty(videoBean.getHlsUrl())) {
            HttpUtils.enqueuePostWithHeaders(new HttpUtils.HeaderProvider() {
                @Override
                public Map<String, String> getHeaders() {
                    return Collections.singletonMap("Authentication",
                            AppContext.getHttpToken());
                }
            }, HttpUtils.videosVisitOrLeaveUrl(videoBean.getVideoId(), flag), new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    Log.d(TAG, "watch state reported");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "watch state request failed", error);
                }
            });
        }
    }

    /**
     * Every 50 ms it checks whether buffering has lasted over 15 s; the check itself is posted to
     * uihandler because it touches the player.
     */
    private void startProgressTimer(boolean resetTimer) {
        if (resetTimer) {
            cancelProgressTimer();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Re-check the stream when buffering has lasted too long
                if (isWatching && System.currentTimeMillis() - watchStartTime > DELAY_LOADING_ANIMATION && uihandler != null) {
                    // Clearing the flag before posting makes one stall lead to a single re-check
                    // instead of one per tick.
                    setWatching(false);
                    uihandler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkStreamNow();
                        }
                    });
                }
            }
        }, 0, TIMER_INTERVAL);
    }

    public void cancelProgressTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Maps the player state to the loading animation and the preview image: the newly added and
     * loading states show the animation, and the preview is hidden only while playing or loading.
     * Every state except LOADING also ends the buffering measurement.
     */
    public void setPlayerState(MoviePlayerLoadState playerState) {
        if (playerState != MoviePlayerLoadState.MOVIE_PLAYER_LOADING_STATE) {
            setWatching(false);
        }
        switch (playerState) {
            case MOVIE_PLAYER_NEWLY_ADDED_STATE:
                showLoadingMessage(true, R.string.movie_player_loading_message);
                previewImageView.setVisibility(View.VISIBLE);
                break;
            case MOVIE_PLAYER_PREPARED_STATE:
                showLoadingMessage(false, -1);
                previewImageView.setVisibility(View.VISIBLE);
                break;
            case MOVIE_PLAYER_PLAYING_STATE:
                showLoadingMessage(false, -1);
                previewImageView.setVisibility(View.GONE);
                break;
            case MOVIE_PLAYER_LOADING_STATE:
                showLoadingMessage(true, R.string.movie_player_loading_message);
                previewImageView.setVisibility(View.GONE);
                break;
            case MOVIE_PLAYER_COMPLETION_STATE:
                showLoadingMessage(false, R.string.movie_player_completion_message);
                previewImageView.setVisibility(View.VISIBLE);
                break;
            case MOVIE_PLAYER_REMOVED_STATE:
                showLoadingMessage(false, -1);
                previewImageView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Goes through uihandler, so after teardown, when uihandler is null, nothing happens.
     */
    private void showLoadingMessage(boolean show, int stringId) {
        if (show) {
            if (uihandler != null) {
                uihandler.obtainMessage(MSG_LOADING_SHOW).sendToTarget();
            }
        } else if (uihandler != null) {
            uihandler.obtainMessage(MSG_LOADING_HIDE).sendToTarget();
        }
    }

    /**
     * Slides two strips left over 15 s: the first moves from 0 to minus the second strip's width
     * while the second moves from that width to 0, so they move across together.
     */
    private void showLoading() {
        LogUtil.logDebugMessage("livemovieplayer showLoadingStatus start");
        llWaitImage.setVisibility(View.VISIBLE);
        llWaitImage0.setVisibility(View.VISIBLE);
        CustomAnimationUtils.animateProperty(llWaitImage, "translationX", DELAY_LOADING_ANIMATION, 1, 0.0f, -(float) llWaitImage0.getWidth());
        CustomAnimationUtils.animateProperty(llWaitImage0, "translationX", DELAY_LOADING_ANIMATION, 1, llWaitImage0.getWidth(), 0.0f);
    }

    /**
     * Fades both strips out over 500 ms, but only when both are visible.
     */
    final void hideLoading() {
        LogUtil.logDebugMessage("livemovieplayer showLoadingStatus stop");
        if (llWaitImage.getVisibility() == View.VISIBLE && llWaitImage0.getVisibility() == View.VISIBLE) {
            CustomAnimationUtils.fadeOut(llWaitImage, 500);
            CustomAnimationUtils.fadeOut(llWaitImage0, 500);
        }
    }

    /**
     * Creates each handler only if it does not exist yet; the UI handler binds to the looper of
     * the thread that runs this method.
     */
    private void initForUIandBackgroundHandler() {
        if (uihandler == null)
            uihandler = new UIHandler(this);
        if (backgroundHandler == null) {
            backgroundHandler = new Handler(BackgroundLooperThread.getLooper(), null);
        }
    }

    /**
     * Leaves full-screen mode and then hides the thumbnail, the surface and the full-screen image.
     * pptString is kept, so a later message with the same slide URL is ignored by setPPT.
     */
    final void hidePPT() {
        setPPTFullScreen(false);
        pptIsFullScreen = false;
        rlVideoPPTImage.setVisibility(View.GONE);
        rl_video_ppt_surface.setVisibility(View.GONE);
        ivVideoPPTFullScreen.setVisibility(View.GONE);
    }

    /**
     * Applies a slide URL from a message: a repeat of the current URL is ignored, otherwise the
     * thumbnail is hidden and the image is loaded into a local file, 640 x 360 for horizontal or
     * 360 x 640 for vertical videos. An empty URL saves the bundled image instead.
     */
    private void setPPT(Message msg) {
        String ppt = (String) msg.obj;
        if (pptString == null) {
            pptString = ppt;
        } else {
            if (pptString.equals(ppt)) {
                return;
            }
            pptString = ppt;
        }
        rlVideoPPTImage.setVisibility(View.GONE);
        pptIsNotFullScreen = true;
        if (!TextUtils.isEmpty(pptString)) {
            CustomImageLoader pptLoader = new CustomImageLoader(new CustomImageLoader.OnConvertImageListener() {
                @Override
                public void onUpdateImageSuccess(String imagePath) {
                    pptImagePath = imagePath;
                }
            });
            pptLoader.loadImage(pptString, videoBean.isHorizontal() ? 640 : 360, videoBean.isHorizontal() ? 360 : 640);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_london);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            pptImagePath = ImageTools.saveBitmap(bitmap);
        }
    }

    /**
     * The start time is taken only when buffering begins, so a second true call does not restart
     * the 15 s clock.
     */
    public void setWatching(boolean watching) {
        if (watching && !isWatching) {
            watchStartTime = System.currentTimeMillis();
        }
        isWatching = watching;
    }

    /**
     * Asks the server whether the live stream still exists. If it does, the URL is reopened and
     * played again; if not, the completion state is shown. An error message with the ended text
     * makes activity videos restart the page and switches other videos to the ended layout, with
     * audience lists, share or member views, and a fresh info request.
     */
    public void checkRTMPStream() {
        CheckRtmpStreamExistenceAsyncTask.check(Integer.valueOf(videoBean.getVideoId()), liveMoviePlayer,
                new CheckRtmpStreamExistenceAsyncTask.OnStreamExistListener() {
                    @Override
                    public void onStreamExist() {
                        if (liveMoviePlayer != null) {
                            liveMoviePlayer.setVideoPath(videoBean.getRtmpPullUrl());
                            liveMoviePlayer.start();
                        }
                    }
                },
                new CheckRtmpStreamExistenceAsyncTask.OnStreamNotExistListener() {
                    @Override
                    public void onStreamNotExist() {
                        setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
                    }
                },
                new CheckRtmpStreamExistenceAsyncTask.OnCheckStreamErrorMessageListener() {
                    @Override
                    public void onSpecificErrorMessage(String errorMessage) {
                        if (errorMessage.contains("已结束")) {
                            setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
                            if (isActivityVideo) {
                                // Opens a new page for the same video; this page is not finished
                                // here.
                                restartWith(videoBean);
                            } else {
                                rl_vote_time.setVisibility(View.VISIBLE);
                                ivVideoMore.setVisibility(View.GONE);
                                llFavorContainer.setVisibility(View.GONE);
                                tvVideoTime.setText("直播刚结束");
                                // With false the loaded lists are bound to the adapters and shown
                                // in the ended layout.
                                loadAudience(false);
                                if (videoBean.isMemberVisible()) {
                                    tvMemberVideo.setText("会员直播");
                                    rl_member_video.setVisibility(View.VISIBLE);
                                } else {
                                    rl_member_video.setVisibility(View.GONE);
                                    voteLayoutShareTo.setVisibility(View.VISIBLE);
                                    voteLayoutFavor.setVisibility(View.VISIBLE);
                                }
                                ll_video_container_live.setVisibility(View.GONE);
                                llVideoContainerVod.setVisibility(View.VISIBLE);
                                sendInfoRequest();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the completion state and launches a new instance with the same record and creator.
     */
    private void restartWith(VideoItemBean videoItemBean) {
        setPlayerState(MoviePlayerLoadState.MOVIE_PLAYER_COMPLETION_STATE);
        Intent intent = new Intent(VideoActivity.this, VideoActivity.class);
        intent.putExtra("videoBean", videoItemBean);
        intent.putExtra("userBean", userBean);
        startActivity(intent);
    }

    /**
     * Appends a comment row and drops the oldest one once 13 rows are shown. Example: with rows 0
     * to 12 present, rowCount is 12, so row 0 is removed, rowCount drops to 11 and the new row
     * goes in at index 12.
     */
    public void addCommentRow(TableRow tableRow) {
        if (rowCount >= 12) {
            View view = commentTable.getChildAt(0);
            view.setVisibility(View.GONE);
            commentTable.removeView(view);
            rowCount--;
        }
        commentTable.addView(tableRow, rowCount + 1);
        rowCount++;
    }

    /**
     * Receives only touches no view has consumed. A press closes an open comment box and toggles
     * the controller, a mostly vertical upward drag of more than 200 px opens the panel, and a
     * short tap in live mode adds a heart and counts toward praise. It always returns true so the
     * whole gesture keeps arriving.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currX = (int) event.getX();
        int currY = (int) event.getY();

        if (!detector.onTouchEvent(event)) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (commentInputOpen) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etVideoComment.getWindowToken(), 0);
                        rlVideoComment.setVisibility(View.GONE);
                        llSaySomething.setVisibility(View.VISIBLE);
                        favorLayout.removeAllHeartView();
                        isPraise = false;
                        commentInputOpen = false;
                    }
                    if (mediaController != null) {
                        if (mediaController.isShowing()) {
                            mediaController.hide();
                        } else {
                            mediaController.show();
                        }
                    }
                    uDeltaY = 0;
                    motionDownX = currX;
                    motionDownY = currY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    uDeltaX = currX - motionDownX;
                    uDeltaY = currY - motionDownY;
                    // Example: a press at y 900 moved to y 650 with an x change of 40 gives a y
                    // offset of -250, which is below -200 and larger than 40 in size, so the panel
                    // opens.
                    if ((Math.abs(uDeltaY) > Math.abs(uDeltaX)) && uDeltaY < -200 && !commentInputOpen) {
                        if (mediaController != null) {
                            mediaController.hide();
                        }
                        slideBottomPanel.expand();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 150 px of the press in both directions counts as a tap;
                    // mediaController being null limits this to live playback.
                    if (mediaController == null && uDeltaX < 150 && uDeltaX > -150 && uDeltaY < 150 && uDeltaY > -150
                            && isPraise && !isShowAnimation) {
                        favorLayout.setFavor(1, true, AppContext.userNickname, false);
                        if (videoBean != null) {
                            tapDetect();
                        }
                        isShowAnimation = false;
                    }
                    // When the press only closed the comment box, the release removes hearts
                    // instead of adding one.
                    if (!isPraise) {
                        favorLayout.removeAllHeartView();
                    }
                    uDeltaY = 0;
                    isPraise = true;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public int getRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    /**
     * This callback runs only for configuration changes the activity handles itself; only
     * horizontal videos are resized.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoBean != null && videoBean.isHorizontal()) {
            applyOrientation(newConfig);
        }
    }

    /**
     * Resizes the panel, then, unless a slide is full screen, makes the player fill its parent and
     * rescales the video. In portrait it scales to the screen width: for example 1080 wide with a
     * captured 1920 x 1080 size gives 1080 * 1080 / 1920 = 607. In landscape it uses the screen
     * width and the height minus the status bar. A prepared recorded video is then restarted at
     * its saved position.
     */
    private void applyOrientation(Configuration newConfig) {
        updateSlidePanelForOrientation(newConfig);
        if (videoBean != null && videoBean.isHorizontal()) {
            FrameLayout.LayoutParams layoutParams = null;
            if (fullScreenVideoView != null) {
                layoutParams = (FrameLayout.LayoutParams) fullScreenVideoView.getLayoutParams();
            } else if (liveMoviePlayer != null) {
                layoutParams = (FrameLayout.LayoutParams) liveMoviePlayer.getLayoutParams();
                if (currentVedioHeight == 0 && currentVedioWidth == 0
                        && liveMoviePlayer.getLayoutParams().height > 0 && liveMoviePlayer.getLayoutParams().width > 0) {
                    currentVedioHeight = liveMoviePlayer.getLayoutParams().height;
                    currentVedioWidth = liveMoviePlayer.getLayoutParams().width;
                }
            }

            if (!isLandscapeMode) {
                if (!pptIsFullScreen && layoutParams != null) {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    if (fullScreenVideoView != null) {
                        fullScreenVideoView.setLayoutParams(layoutParams);
                        // The recorded player is rescaled only when a captured size exists and is
                        // wider than tall.
                        if (currentVedioHeight > 0 && currentVedioWidth > 0 && currentVedioWidth - currentVedioHeight > 0)
                            fullScreenVideoView.setVideoScale(ScreenUtil.getScreenWidth(this), currentVedioHeight * ScreenUtil.getScreenWidth(this) / currentVedioWidth);
                    } else if (liveMoviePlayer != null) {
                        liveMoviePlayer.setLayoutParams(layoutParams);
                        // The live player is rescaled only while the screen is taller than wide,
                        // using the short side over the long side of the captured size.
                        if (ScreenUtil.getScreenWidth(this) < ScreenUtil.getScreenHeight(this))
                            liveMoviePlayer.setVideoScale(ScreenUtil.getScreenWidth(this),
                                    Math.min(currentVedioHeight, currentVedioWidth) * ScreenUtil.getScreenWidth(this) / Math.max(currentVedioHeight, currentVedioWidth));
                    }
                }
            } else if (!pptIsFullScreen && layoutParams != null) {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                if (fullScreenVideoView != null) {
                    fullScreenVideoView.setLayoutParams(layoutParams);
                    fullScreenVideoView.setVideoScale(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this));
                } else if (liveMoviePlayer != null) {
                    liveMoviePlayer.setLayoutParams(layoutParams);
                    // In landscape the live player is rescaled only when the width exceeds the
                    // usable height.
                    if (ScreenUtil.getScreenWidth(this) > ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this))
                        liveMoviePlayer.setVideoScale(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this));
                }
            }
        }
        if (hasVideoPrepared) {
            if (fullScreenVideoView != null) {
                currentPlayPosition = fullScreenVideoView.getCurrentPosition();
            }
            if (fullScreenVideoView != null) {
                fullScreenVideoView.start();
                // A position of 0 seeks to 1 ms so seekTo always gets a positive value.
                fullScreenVideoView.seekTo(currentPlayPosition > 0 ? currentPlayPosition : 1);
            }
        }
    }

    /**
     * Landscape gets the 240 panel and portrait the 380 panel. The opened flag is set to true
     * before the isOpened check and cleared after it, so the flag is false once the rotation is
     * handled.
     */
    private void updateSlidePanelForOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscapeMode = true;
            slideBottomPanel.configure(ScreenUtil.scaleByDensity(240, this), true, isLandscapeMode);
            slideBottomPanel.opened = true;
            if (slideBottomPanel.isOpened()) {
                slideBottomPanel.collapseIfOpen();
            }
            slideBottomPanel.opened = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscapeMode = false;
            slideBottomPanel.configure(ScreenUtil.scaleByDensity(380, this), true, isLandscapeMode);
            slideBottomPanel.opened = true;
            if (slideBottomPanel.isOpened()) {
                slideBottomPanel.collapseIfOpen();
            }
            slideBottomPanel.opened = false;
        }
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * Throws NullPointerException with a message when no record is loaded; code that must allow a
     * missing record reads the field directly.
     */
    public VideoItemBean getVideoBean() {
        if (videoBean == null)
            throw new NullPointerException("videoBean is null");
        return videoBean;
    }

    public void setVideoBean(VideoItemBean resultVideoBean) {
        this.videoBean = resultVideoBean;
    }

    public UserItemBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserItemBean resultUserBean) {
        this.userBean = resultUserBean;
    }

    /**
     * One replay tick. In the background, unless the task is cancelled or the page is in the
     * background, the comment text is parsed into a list, read from the private file first if no
     * download has arrived. On the main thread, only while a recorded player exists and has passed
     * position 0, the slide state is restored and the events of the last second are sent to
     * UIHandler.
     */
    class DisplayVodCommentTask extends AsyncTask<CommentBean, Void, ArrayList<CommentBean>> {

        @Override
        protected ArrayList<CommentBean> doInBackground(CommentBean... param) {
            ArrayList<CommentBean> commentList = null;
            if (!isCancelled() && !isPlayThisPage) {
                if (commentFile == null)
                    readFile();
                // The whole file is parsed again on every tick, so a newly downloaded file takes
                // effect on the next one.
                commentList = CommentBean.createVodCommentBean(commentFile.toString());
            }
            return commentList;
        }

        @Override
        protected void onPostExecute(ArrayList<CommentBean> commentList) {
            if (commentList != null && fullScreenVideoView != null && fullScreenVideoView.getCurrentPosition() > 0) {
                time = fullScreenVideoView.getCurrentPosition();
                praiseTimeExtra = 0L;
                findPPT(commentList, time);
                // The scan restarts at commentIndex on every tick and runs to the end of the list.
                // onSeekBarDragging puts the index back to 0 when the user seeks.
                for (CommentBean commentBean : commentList.subList(commentIndex, commentList.size())) {
                    // Example: start 1000, event time 1012 and position 12500 give 12500 - 12000 =
                    // 500 ms, which is in the window and shown; at position 13100 the delay is
                    // 1100 ms and the event is skipped.
                    delayTime = time - (commentBean.getTime() - videoBean.getStartTime()) * 1000L;
                    // Only events that happened within the last timer tick are shown
                    if (delayTime > 0L && delayTime <= TIMER_DELAY_COMMENTS) {
                        if (commentBean.getType().toString().equals("COMMENT")) {
                            // A comment with the same text as the one before it is skipped but
                            // still advances the index.
                            if (commentString == null) {
                                commentString = commentBean.getComment().toString();
                            } else {
                                if (commentString.equals(commentBean.getComment().toString())) {
                                    commentIndex++;
                                    continue;
                                }
                                commentString = commentBean.getComment().toString();
                            }
                            if (uihandler != null) {
                                uihandler.obtainMessage(MSG_COMMENT, Arrays.asList(new Object[]{
                                        VideoActivity.this, commentBean
                                })).sendToTarget();
                            }
                            commentIndex++;
                            continue;
                        }
                        if (commentBean.getType().toString().equals("PRAISE")) {
                            // Praise animations in one tick are staggered by 100 ms each: three
                            // praises fire after 100, 200 and 300 ms, and an eleventh would reach
                            // 1100, which is past 1000 and resets to 0.
                            praiseTimeExtra = praiseTimeExtra + 100L;
                            if (praiseTimeExtra > TIMER_DELAY_COMMENTS) {
                                praiseTimeExtra = 0L;
                            }
                            if (uihandler != null) {
                                uihandler.sendMessageDelayed(uihandler.obtainMessage(MSG_PRAISE_ANIMATION, commentBean), praiseTimeExtra);
                            }
                            commentIndex++;
                            continue;
                        }
                        if (commentBean.getType().toString().equals("WATCHER")) {
                            // A watcher with the same nickname as the one before is skipped but
                            // still advances the index.
                            if (userName == null) {
                                userName = commentBean.getNickname().toString();
                            } else {
                                if (userName.equals(commentBean.getNickname().toString())) {
                                    commentIndex++;
                                    continue;
                                }
                                userName = commentBean.getNickname().toString();
                            }
                            if (uihandler != null) {
                                uihandler.obtainMessage(MSG_DANMAKU_WATCHER, Arrays.asList(new Object[]{
                                        VideoActivity.this, userName
                                })).sendToTarget();
                            }
                            commentIndex++;
                            continue;
                        }
                        // LEAVE events show nothing; they only advance the index.
                        if (commentBean.getType().toString().equals("LEAVE")) {
                            commentIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the video record from the first string argument in the background, returning null
     * for an empty URL, then parses it on the main thread exactly as the success path of
     * sendInfoRequest does.
     */
    class RequestTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            String url = strings[0];
            return !TextUtils.isEmpty(url) ? HttpUtils.fetchAuthorizedBody(url) : null;
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtil.logDebugMessage("videoInfoResult=> " + result);
            VideoItemBean videoBean = VideoItemBean.createFromJsonString(result);
            UserItemBean userBean = videoBean.getCreator();
            setVideoBean(videoBean);
            setUserBean(userBean);
            onVideoInfoLoaded();
        }
    }

    /**
     * Runs all view work posted from channel, timer and replay code. It holds the activity weakly
     * so queued messages do not keep a closed page alive; the danmaku branches pass the whole
     * message to DanmakuUtil, whose payload is the activity or a list that starts with it.
     */
    static class UIHandler extends Handler {
        WeakReference<VideoActivity> activity;

        UIHandler(VideoActivity androidVideoActivity) {
            this.activity = new WeakReference<VideoActivity>(androidVideoActivity);
        }

        /**
         * This constructor takes an explicit looper and callback in place of the current thread's
         * looper.
         */
        public UIHandler(Looper looper, Handler.Callback callback, VideoActivity activity) {
            super(looper, callback);
            this.activity = new WeakReference<VideoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final VideoActivity activity = UIHandler.this.activity.get();
            switch (msg.what) {
                case MSG_DANMAKU_SEND:
                    DanmakuUtil.showMyComment(msg);
                    break;
                case MSG_DANMAKU_PLAY:
                    DanmakuUtil.showShareNotice(msg);
                    break;
                case MSG_DANMAKU_HIDE:
                    DanmakuUtil.hideShareNotice(msg);
                    break;
                case MSG_DANMAKU_PAUSE:
                    DanmakuUtil.showFollowNotice(msg);
                    break;
                case MSG_DANMAKU_RESUME:
                    DanmakuUtil.hideFollowNotice(msg);
                    break;
                case MSG_COMMENT:
                    DanmakuUtil.showComment(msg, true);
                    break;
                case MSG_PRAISE:
                    DanmakuUtil.showPraise(msg, true);
                    break;
                case MSG_WATCHER:
                    DanmakuUtil.updateAudienceCount(msg, true);
                    break;
                case MSG_VIDEO:
                    CustomVideoUtil.handleVideoMessage(msg);
                    break;
                // The payload is the replayed praise event; its nickname labels the heart.
                case MSG_PRAISE_ANIMATION: {
                    CommentBean commentBean = (CommentBean) msg.obj;
                    if (activity.favorLayout != null) {
                        activity.favorLayout.setFavor(1, true, commentBean.getNickname(), true);
                    }
                    break;
                }
                case MSG_PPT_IMAGE:
                    activity.setPPT(msg);
                    break;
                case MSG_PPT_CLOSE:
                    activity.hidePPT();
                    break;
                // Muted mode replaces the prompt text, hides its underline and makes the prompt
                // not clickable, so taps no longer open the comment box.
                case MSG_SILENCE_ON:
                    if (activity.tvSaySomething != null) {
                        activity.tvSaySomething.setText("当前讲师开启了禁言模式");
                    }
                    if (activity.ivVideoSaySomethingLine != null) {
                        activity.ivVideoSaySomethingLine.setVisibility(View.GONE);
                    }
                    if (activity.llSaySomething != null) {
                        activity.llSaySomething.setClickable(false);
                    }
                    break;
                // Restores the prompt text, its underline and its clickability.
                case MSG_SILENCE_OFF:
                    if (activity != null) {
                        activity.llSaySomething.setClickable(true);
                        activity.tvSaySomething.setText("说点儿什么...    ");
                        activity.ivVideoSaySomethingLine.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_LOADING_SHOW:
                    activity.showLoading();
                    break;
                case MSG_LOADING_HIDE:
                    activity.hideLoading();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * States of the player as reported to setPlayerState, from creation through preparing, playing
     * and buffering to completion and removal.
     */
    public enum MoviePlayerLoadState {
        MOVIE_PLAYER_NEWLY_ADDED_STATE,
        MOVIE_PLAYER_PREPARED_STATE,
        MOVIE_PLAYER_PLAYING_STATE,
        MOVIE_PLAYER_LOADING_STATE,
        MOVIE_PLAYER_COMPLETION_STATE,
        MOVIE_PLAYER_REMOVED_STATE
    }
}
