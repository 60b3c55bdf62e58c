/*
 * Drives the anchor side of a live broadcast. Camera frames pass through the TextureController
 * filters, and onFrameCaptured hands each one to sendFrame. sendFrame pushes either the camera
 * texture or a composite built from the slide snapshots that BitmapThread queues. It sends to the
 * direct TXLivePusher, or to the live room's pusher when isLinkEnabled2 is set. The start button
 * picks that path, then starts the seconds ticker, the audience poll and the Faye comment channel.
 * isBeautyEnabled is the shared live flag, and stopLive clears it. Push events, call state and
 * Faye messages post numbered codes to UIHandler, while co-host requests arrive through
 * LiveRoomListener into linkApplyMap and linkSortList.
 */
package com.mellavio.renrenjiang.ui.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.BindView;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.Beauty;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.adapter.FavorCommentListAdapter;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.ui.adapter.PPTImagePagerAdapter;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetCountTimerTask;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.DialogLinkList;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.ui.widget.TouchImageView;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.SensorControler;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ViewGroup;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.UpdateVideoInfoTask;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.StatusBarUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.IOException;
import java.util.ArrayList;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import com.mellavio.renrenjiang.mvp.listener.DialogLinkOnlcik;
import com.mellavio.renrenjiang.mvp.listener.LiveRoommessageListenner;
import com.mellavio.renrenjiang.mvp.listener.ResultMessageListenner;
import com.mellavio.renrenjiang.roomutil.im.IMMessageMgr;
import com.mellavio.renrenjiang.tximcore.model.UserInfo;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.tencent.rtmp.ITXLiveBaseListener;
import com.tencent.rtmp.TXLiveBase;
import android.content.Intent;
import android.os.Message;
import android.view.MotionEvent;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.image.ImageUtils;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.camera.RecordHelper;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.mellavio.renrenjiang.utils.net.NetUtils;
import android.os.Bundle;
import com.mellavio.renrenjiang.mvp.listener.TXNetStatusListenner;
import com.tencent.rtmp.ITXLivePushListener;
import android.graphics.Canvas;
import com.mellavio.jni.LibyuvUtil;
import com.mellavio.jni.YuvUtils;
import com.mellavio.renrenjiang.liveroom.LiveRoom;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.screenrecord.MyWindowManager;
import com.mellavio.renrenjiang.ui.task.BackgroundLooperThread;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import java.util.LinkedList;
import org.json.JSONObject;
import android.text.TextUtils;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.mvp.presenter.CreateCouponPresenter;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import butterknife.ButterKnife;
import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.mvp.dialog.CreateCouponDialog;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import butterknife.OnClick;
import com.mellavio.renrenjiang.camear.utils.MatrixUtils;
import com.mellavio.renrenjiang.model.bean.RecordParamsBean;
import com.mellavio.renrenjiang.mvp.dialog.LiveMenuDialog;
import android.app.Activity;
import android.widget.Toast;
import com.mellavio.renrenjiang.mvp.dialog.ChooseLiveToSellDialog;
import com.mellavio.renrenjiang.utils.OKHttpClientManager;
import com.squareup.okhttp.MultipartBuilder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import javax.microedition.khronos.opengles.GL10;
import org.json.JSONException;
import android.os.Looper;
import com.mellavio.renrenjiang.liveroom.ILiveRoomListener;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.utils.DanmakuUtil;
import java.lang.ref.WeakReference;
import java.util.Map;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import javax.microedition.khronos.egl.EGLConfig;

/**
 * Screen that drives a live recording session. It implements RecordV3View, so it can stand as the
 * view for RecordV3Presenter. It also takes PPT page selection, touch events, live coupon
 * callbacks and camera frames through FrameCallback.
 * <p>
 * Recording screen that also shows the link (co-host) view, a PPT image pager and the comment
 * list.
 * <p>
 * Screen-recording broadcast screen that combines PPT pages, a comment list, a beauty filter and
 * co-host (link mic) requests accepted from a bottom dialog.
 * <p>
 * Live recording screen. It switches between the video, PPT and PIP display modes, moves the tab
 * indicator under the chosen mode, drives the link-mic seat strip, and slides the bottom panel in
 * and out.
 * <p>
 * Screen-recording live activity that pushes through either a live room or a direct TXLivePusher.
 * It shows upload speeds and writes status and push events to a memory-file log.
 * <p>
 * Live recording screen. It arranges the camera preview, PPT pages and the floating window per
 * display mode, configures the TX pusher, loads the audience and creates live coupons.
 * <p>
 * Live broadcast screen covering camera, PPT, screen-record and link modes. Mode values are 0
 * video, 1 PPT, 2 screen record, 3 link; link mode runs as mode 2 with isLinkEnabled2 set.
 * <p>
 * 直播录制界面
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {
    private static final String CLASS_TAG = "RecordActivityV3.Class";
    /**
     * Portrait push size in pixels. setLandscape copies these into defaultWidth and defaultHeight,
     * swapped in landscape, so 540 and 960 become a width of 960 and a height of 540. They are not
     * final: the start button overwrites both from AppContext.recordWidthCache and recordHeight
     * when those are positive. Because they are static, the new values carry over to later
     * instances of this screen.
     */
    private static int VIDEO_WIDTH = 540;
    private static int VIDEO_HEIGHT = 960;
    /**
     * Static and public, so every instance shares one value. The acceptJoinPusher success callback
     * sets it true. onPlayBegin clears it once the co-host's stream starts, and linkTimer's
     * onFinish clears it after logging a failure.
     */
    public static boolean linkFailed;
    /**
     * Static gate that handleFayeMessage reads before showing a COMMENT message. releaseAll puts
     * it back to true, so a later instance starts with comments shown.
     */
    private static            boolean                   commentEnabled           = true;
    /**
     * Static text that finishLive logs and the stop dialog shows when disconnectReason is 7. Each
     * failure path writes it before calling stopLive, so it holds the most recent reason.
     */
    private static String errorText = "";
    // Dialog button actions
    public static final String RETRY_ACTION = "retry";
    /**
     * These keys carry the same strings that showNoticeDialog compares against its action
     * argument; its callers pass the literals directly.
     */
    private static final String DELETE_ACTION = "delete";
    private static final String STOP_ACTION = "stop";
    private static final String REUSE_PPT_ACTION = "reuse_ppt";
    public static final int DEFAULT_LINK_LIMIT = 5;
    public static final int DEFAULT_GRID_COLUMNS = 6;
    public static final int MAX_COMMENT_ROWS = 10;
    private static final int REQUEST_CODE_GALLERY = 7;
    private static final int REQUEST_CODE_CROP = 8;
    private static final int REQUEST_CODE_PICK_PPT = 0xb;
    private static final int AUDIO_SAMPLE_RATE = 44100;
    private static final int AUDIO_BITRATE_KBPS = 44;
    private static final int AUDIO_CHANNEL_COUNT = 2;
    private static final int PCM_BUFFER_SIZE = 8738;
    private static final int RESULT_CODE_DONE = 0xdf;
    // Message codes
    private static final int MSG_CODE_LINK_START = 205;
    private static final int MSG_CODE_LINK_STOP = 206;
    private static final int MSG_CODE_MUTE = 0xcf;
    private static final int MSG_CODE_BEAUTY = 0xd7;
    private static final int MSG_CODE_FAVOR = 0xdb;
    private static final int MSG_CODE_ONLINE_COUNT = 0xdd;
    private static final int MSG_CODE_COMMENT = 0xe2;
    private static final int MSG_CODE_PPT_PAGE = 0xe3;
    private static final int MSG_CODE_ROTATE = 0xe4;
    private static final int MSG_CODE_MIRROR = 0xe5;
    private static final int MSG_CODE_MODE = 0xe6;
    private static final int MSG_CODE_CAMERA = 0xe7;
    private static final int MSG_CODE_SHARE = 0xe8;
    /**
     * 3005 matches the UIHandler case that shows the 'send failed, repairing' snackbar. UIHandler
     * switches on plain literals, not on these names; 205 above is also the literal initLiveStatus
     * posts to reach onLiveStart.
     */
    private static final int MSG_CODE_LIVE_STATUS = 3005;
    /**
     * Static code handed to the stop dialog. It holds a push event number (-1307, 3001 to 3004) or
     * a UIHandler code (207, 226, 8738), whichever failure came last. Confirming the 'stop' notice
     * dialog resets it to 0 before stopLive runs.
     */
    private static int    lastPushErrorCode;
    /**
     * startLive sets this to 'room_' plus the video id. Being public and static, it keeps the last
     * created room name.
     */
    public static String roomName;
    /**
     * Mute state of the direct pusher. setMuted updates it only when livePusher exists. The menu
     * dialog reads it outside link mode; in link mode the room's own isMute is used instead.
     */
    private boolean isMuted;
    private boolean isOrientationSet;
    /**
     * Set by either renderer's onSurfaceChanged the first time a landscape surface appears. That
     * first call rotates the texture matrix by 270 degrees and stores the result in
     * transformMatrix2. Later calls reapply the stored matrix instead of rotating again.
     */
    private boolean isLinking;
    private boolean isPushing;
    /**
     * Comment-ban state. toggleCommentBlock flips it and setForbid sends the new value to the
     * server.
     */
    private boolean isPreviewing;
    /**
     * Time of the last counted back press. handleBackPress treats a second press within 2000 ms of
     * it as confirmation.
     */
    private long startTimeMillis;
    //观众人数
    public        int               audienceCount            = 0;
    /**
     * True while the comment list is scrolled to its last row. The second scroll listener in
     * setupComments keeps it current and hides the new-message hint when it turns true.
     */
    private boolean commentsEnabled;
    /**
     * Holds the last return value of sendCustomVideoTexture, whichever pusher was used. The switch
     * at the end of sendFrame stops the live for 1, 2, 3, 4 and 1000.
     */
    private int pageCount;
    /**
     * Video upload rate in kb/s (VIDEO_BITRATE / 8) from the latest net-status sample. Push event
     * 1101 raises the weak-network warning only while this is below 50.
     */
    private int currentPageIndex;
    /**
     * 10 dp converted to pixels by initScreenMetrics. It is the top and left margin of the small
     * window in the zoom and slide layouts.
     */
    private int favorCount;
    private int commentCount;
    /**
     * Horizontal scroll offset of the comment list, stored each time scrolling goes idle.
     */
    private int linkCount;
    /**
     * Screen width in pixels. initScreenMetrics sets it, and in portrait the mode-switch methods
     * re-read it before computing the tab indicator margin.
     */
    private int screenWidth;
    /**
     * Audience poll task that goToHome schedules every 60 seconds; releaseAll cancels it.
     */
    private GetCountTimerTask countTimerTask;
    //////////////////////////////////////////////////////////监控数据/////////////////////////////////////////////////////
    private MemoryFileUtils memoryFile;
    /**
     * onTouch feeds every event here first. Only a double tap is acted on, and it toggles the
     * renderer's zoom.
     */
    private GestureDetector gestureDetector;
    /**
     * Cached Configuration. onVideoInfo writes the wanted orientation into it, and both renderers
     * reload it in onSurfaceChanged.
     */
    private Configuration configuration;
    private Camera.Parameters cameraParameters;
    private TXBeautyManager beautyManager;
    private List<CommentBean> commentList;
    /**
     * Photos picked through GalleryFinal, appended on each successful pick. initPptLists makes
     * sure it is not null before any pick arrives.
     */
    private List<PhotoInfo> selectedPhotos;
    // 连麦申请列表
    private List<ApplyLinkerSort.LinksortBean> linkSortList;
    /**
     * Co-host stream info from onPusherJoin. switchZoomLayout reads its accelerateURL for the
     * zoomed mix, and stopAudioLink and resetLinkView pass it to deleteRemoteView.
     */
    private PusherInfo pusherInfo;
    /**
     * Timer that drives countTimerTask. goToHome cancels any previous timer before creating a new
     * one, so only one poll runs at a time.
     */
    private Timer pollTimer;
    //推流链接
    private       String            currentPath;
    /**
     * JSON form of linkSortList, last sent by refreshLinkSeats. A TXY_query_linkMic_sort message
     * triggers a resend only once this is non-empty.
     */
    private String linkSortJson;
    private RecordV3Presenter presenter;
    /**
     * Player created at the end of initLiveRoom. Leaving zoom stops its recording and playback,
     * and stopPlay(true) also clears the last frame.
     */
    private TXLivePlayer livePlayer;
    /**
     * Direct pusher, used whenever isLinkEnabled2 is false. In link mode frames go to the room's
     * own pusher from getmTXLivePusher instead.
     */
    private TXLivePusher livePusher;
    /**
     * One config object shared by both push paths. initLivePusher fills it for livePusher, and
     * onStartLive adjusts bitrate and resolution on it before startPusher. startLive reuses it,
     * with its own settings, for the room's pusher.
     */
    private TXLivePushConfig pushConfig;
    private PPTImagePagerAdapter pptAdapter;
    private VideoSlideBottomListViewAdapter slideListAdapter;
    private DialogLinkList linkListDialog;
    /**
     * Adapter of the request list inside dialog. Its click callback is where a co-host gets
     * accepted.
     */
    private DialogLinkViewAdapter linkViewAdapter;
    private FavorCommentListAdapter favorCommentAdapter;
    /**
     * switchZoomLayout stores the current layout params of pipSurface, flSvRecording and
     * svRecording in these three fields, then edits them in place.
     */
    private FrameLayout.LayoutParams cardLayoutParams;
    private FrameLayout.LayoutParams pipLayoutParams;
    private FrameLayout.LayoutParams previewLayoutParams;
    private RelativeLayout rootLayout;
    /**
     * Brush width panel, looked up by id in initViews. The width buttons and togglePaintPanel
     * slide it in and out.
     */
    private LinearLayout containerLayout;
    /**
     * Error snackbar. showErrorSnackBar hides the previous one through dismissSnackBar before
     * showing a new one.
     */
    private SnackBar snackBar;
    private SnackBar hintSnackBar;
    /**
     * Bottom sheet listing co-host requests. initLiveRoom builds it and the rl_linker button opens
     * it.
     */
    private Dialog dialog;
    /**
     * Holds the tips dialog so its button listener can dismiss it. OnCreateSuccess also dismisses
     * whatever dialog this holds.
     */
    public AlertDialog alertDialog;
    private AlertDialog permissionDialog;
    /**
     * Pending co-host requests keyed by user id, in arrival order. A repeated request from the
     * same user replaces the value but keeps its original place, because LinkedHashMap keeps
     * insertion order when a key is put again.
     */
    private LinkedHashMap<String, ApplyLinkerSort.LinksortBean> linkApplyMap;
    /**
     * applyScreenOrientation sets this for a 270-degree display rotation. setVideoInfo overwrites
     * it with the video's force-soft-encode flag.
     */
    private boolean isLandscape;
    private boolean isCommentHidden;
    /**
     * Snapshots of flRecording waiting to be pushed. BitmapThread adds to it and sendFrame removes
     * from it, and both hold the activity's monitor while changing it.
     */
    private Queue<Bitmap> bitmapQueue;
    /**
     * Draggable window holding the camera preview in picture-in-picture. sendFrame reads its
     * getLastX, getLastY and getmViewTop to place the camera frame on the slide snapshot.
     */
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    /**
     * Layout that BitmapThread snapshots through captureFrame. initViews sizes it to 16:9 of the
     * screen.
     */
    @BindView(R.id.fl_recording)
    FrameLayout flRecording;/*录屏布局*/
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.sd_link_loading)
    SimpleDraweeView sdLinkLoading;
    @BindView(R.id.bullet_chat)
    BulletChatView bulletChat;
    //———————画笔————————————
    @BindView(R.id.btn_paint_panel)
    ImageButton btnPaintPanel;
    //////////////////////////////////////////////////////////美颜设置/////////////////////////////////////////////////////
    @BindView(R.id.iv_beauty)
    ImageView ivBeauty;
    @BindView(R.id.tv_activity_mute)
    TextView tvActivityMute;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    /**
     * 画笔
     */
    @BindView(R.id.dv_canvas)
    DrawingCanvasView dvCanvas;
    @BindView(R.id.ll_paint_item)
    LinearLayout llPaintItem;
    @BindView(R.id.tv_favor_heartnum)
    TextView tvFavorHeartnum;
    @BindView(R.id.iv_favor_heart)
    ImageView ivFavorHeart;
    @BindView(R.id.fl_floating)
    FrameLayout flFloating;
    @BindView(R.id.rg_colors)
    RadioGroup rgColors;
    @BindView(R.id.rb_color_yellow)
    RadioButton rbColorYellow;
    @BindView(R.id.rb_color_red)
    RadioButton rbColorRed;
    @BindView(R.id.rb_color_blue)
    RadioButton rbColorBlue;
    @BindView(R.id.rb_color_green)
    RadioButton rbColorGreen;
    @BindView(R.id.rb_color_black)
    RadioButton rbColorBlack;
    @BindView(R.id.iv_divider)
    ImageView ivDivider;
    @BindView(R.id.hsv_color_picker)
    HorizontalScrollView hsvColorPicker;
    @BindView(R.id.iv_new_features)
    ImageView ivNewFeatures;
    @BindView(R.id.ic_zoom)
    ImageView icZoom;
    @BindView(R.id.ic_norrow)
    ImageView icNorrow;
    @BindView(R.id.iv_mode_screen_orientation)
    ImageView ivModeScreenOrientation;
    @BindView(R.id.iv_activity_menu)
    ImageView ivActivityMenu;
    @BindView(R.id.iv_activity_sale)
    ImageView ivActivitySale;
    @BindView(R.id.iv_activity_mirror)
    ImageView ivActivityMirror;
    @BindView(R.id.iv_link_zoom_close)
    ImageView ivLinkZoomClose;
    /*连麦按钮*/
    @BindView(R.id.ll_link_button)
    LinearLayout llLinkButton;
    // 连麦标志
    @BindView(R.id.tv_link_flag)
    TextView tvLinkFlag;
    @BindView(R.id.iv_link_start)
    ImageView ivLinkStart;
    @BindView(R.id.iv_link_close)
    ImageView ivLinkClose;
    @BindView(R.id.iv_link_loading)
    ImageView ivLinkLoading;
    @BindView(R.id.ll_favor_favorlayout)
    LinearLayout llFavorFavorlayout;
    /**
     * 点赞
     */
    @BindView(R.id.rl_favor_favorlayout)
    FavorLayout rlFavorFavorlayout;
    /**
     * 排行榜
     */
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.sdv_no1)
    SimpleDraweeView sdvNo1;
    @BindView(R.id.sdv_no2)
    SimpleDraweeView sdvNo2;
    @BindView(R.id.sdv_no3)
    SimpleDraweeView sdvNo3;
    /**
     * 开始直播按钮
     */
    @BindView(R.id.rl_record_panel_start)
    RelativeLayout rlRecordPanelStart;
    @BindView(R.id.tl_record_comment_content)
    TableLayout tlRecordCommentContent;
    @BindView(R.id.iv_record_hide_comment)
    ImageView ivRecordHideComment;
    @BindView(R.id.tv_record_no_comment)
    TextView tvRecordNoComment;
    /**
     * Comment list. Its setTouch turns touch handling off while the paint panel is open and back
     * on afterwards.
     */
    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;/*评论列表*/
    @BindView(R.id.et_record_title)
    EditText etRecordTitle;
    @BindView(R.id.iv_record_live)
    TextView ivRecordLive;
    @BindView(R.id.ll_record_mode_beauty)
    LinearLayout llRecordModeBeauty;
    @BindView(R.id.ll_record_mode_screen_tx)
    LinearLayout llRecordModeScreenTx;
    @BindView(R.id.ll_record_mode_screen_record)
    LinearLayout llRecordModeScreenRecord;
    @BindView(R.id.ll_record_mode_choose_camera)
    LinearLayout llRecordModeChooseCamera;
    @BindView(R.id.ll_record_mode_choose_ppt)
    LinearLayout llRecordModeChoosePpt;
    @BindView(R.id.ll_record_mode_choose_screen_orientation)
    LinearLayout llRecordModeChooseScreenOrientation;
    @BindView(R.id.ll_record_mode_external)
    LinearLayout llRecordModeExternal;
    @BindView(R.id.rl_record_sv_container)
    RelativeLayout rlRecordSvContainer;
    @BindView(R.id.sbp_view)
    RelativeLayout sbpView;
    @BindView(R.id.rl_video_modelview)
    RelativeLayout rlVideoModelview;
    @BindView(R.id.rl_video_view)
    RelativeLayout rlVideoView;
    @BindView(R.id.pip_surface)
    RelativeLayout pipSurface;
    /**
     * SurfaceView the TextureController renders the filtered camera into. The layout methods
     * resize it between full screen and the small window.
     */
    @BindView(R.id.sv_recording)
    SurfaceView svRecording;
    @BindView(R.id.rl_linker)
    RelativeLayout rlLinker;
    @BindView(R.id.sd_link_audio_head)
    SimpleDraweeView sdLinkAudioHead;
    @BindView(R.id.iv_audio_linkclose)
    ImageView ivAudioLinkclose;
    @BindView(R.id.rl_link_audio)
    RelativeLayout rlLinkAudio;
    @BindView(R.id.rl_recording)
    RelativeLayout rlRecording;
    @BindView(R.id.rl_record_bottom_panel_view)
    RelativeLayout rlRecordBottomPanelView;
    @BindView(R.id.iv_record_srcoll_left)
    TouchImageView ivRecordSrcollLeft;
    @BindView(R.id.iv_record_mode_ppt)
    ImageView ivRecordModePpt;
    @BindView(R.id.iv_record_mode_video)
    ImageView ivRecordModeVideo;
    @BindView(R.id.iv_record_mode_pip)
    ImageView ivRecordModePip;
    @BindView(R.id.iv_record_mode_tx)
    ImageView ivRecordModeTx;
    @BindView(R.id.iv_record_mode_composed)
    ImageView ivRecordModeComposed;
    @BindView(R.id.iv_record_srcoll_right)
    TouchImageView ivRecordSrcollRight;
    @BindView(R.id.iv_record_ppt)
    SimpleDraweeView ivRecordPpt;
    // 语音连麦加载视图
    @BindView(R.id.rl_link_audioload)
    RelativeLayout rlLinkAudioload;
    @BindView(R.id.re_record_layout)
    RelativeLayout reRecordLayout;
    @BindView(R.id.sd_link_num1)
    SimpleDraweeView sdLinkNum1;
    @BindView(R.id.sd_link_num2)
    SimpleDraweeView sdLinkNum2;
    @BindView(R.id.sd_link_num3)
    SimpleDraweeView sdLinkNum3;
    @BindView(R.id.rl_link_people)
    RelativeLayout rlLinkPeople;
    // 连麦加载视图
    @BindView(R.id.rl_link_loading)
    RelativeLayout rlLinkLoading;
    @BindView(R.id.rl_record_ppt_surface)
    RelativeLayout rlRecordPptSurface;
    /**
     * PPT图片
     */
    @BindView(R.id.rl_record_ppt_image)
    RelativeLayout rlRecordPptImage; /*PPT图片容器*/
    @BindView(R.id.tv_record_ppt_select_notice)
    TextView tvRecordPptSelectNotice;
    @BindView(R.id.tv_record_ppt_cancel_image)
    TextView tvRecordPptCancelImage;
    @BindView(R.id.iv_mode_camera)
    ImageView ivModeCamera;
    @BindView(R.id.iv_mode_back_to_desktop)
    ImageView ivModeBackToDesktop;
    @BindView(R.id.iv_mode_ppt_select)
    ImageView ivModePptSelect;
    @BindView(R.id.ll_record_no_comment)
    LinearLayout llRecordNoComment;
    @BindView(R.id.iv_record_no_comment)
    ImageView ivRecordNoComment;
    @BindView(R.id.tv_comment_newmessage)
    TextView tvCommentNewmessage;
    @BindView(R.id.tv_record_online_audiences)
    public TextView tvRecordOnlineAudiences;
    @BindView(R.id.rl_record_onlineaudience)
    RelativeLayout rlRecordOnlineaudience;
    @BindView(R.id.rl_record_prepare)
    RelativeLayout rlRecordPrepare;
    @BindView(R.id.cv_record_sub_menu)
    CardView cvRecordSubMenu;
    @BindView(R.id.iv_cancel_record_activity)
    ImageView ivCancelRecordActivity;
    @BindView(R.id.rl_record_hint2live)
    RelativeLayout rlRecordHint2live;
    @BindView(R.id.tv_record_count_audience_start)
    TextView tvRecordCountAudienceStart;
    /**
     * 直播结束后显示的封面
     */
    @BindView(R.id.iv_recording_shader)
    ImageView ivRecordingShader;
    @BindView(R.id.tv_record_hint2stop)
    TextView tvRecordHint2stop;
    @BindView(R.id.tv_record_audio_speed)
    TextView tvRecordAudioSpeed;
    @BindView(R.id.ll_land_hint)
    LinearLayout llLandHint;
    @BindView(R.id.rl_land_hint)
    RelativeLayout rlLandHint;
    @BindView(R.id.iv_window_corner)
    ImageView ivWindowCorner;
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.ll_record_card_header)
    LinearLayout llRecordCardHeader;
    @BindView(R.id.tv_ranking)
    public TextView tvRanking;
    @BindView(R.id.tv_record_back_to_desktop)
    TextView tvRecordBackToDesktop;
    @BindView(R.id.ll_record_back_to_desktop)
    LinearLayout llRecordBackToDesktop;
    @BindView(R.id.ll_record_hide_comment)
    LinearLayout llRecordHideComment;
    @BindView(R.id.iv_record_preview)
    ImageView ivRecordPreview;
    @BindView(R.id.iv_record_upload)
    ImageView ivRecordUpload;
    @BindView(R.id.ll_record_upload)
    LinearLayout llRecordUpload;
    @BindView(R.id.ll_record_mode)
    LinearLayout llRecordMode;
    @BindView(R.id.iv_paint_undo)
    ImageButton ivPaintUndo;
    @BindView(R.id.iv_paint_brush_radius)
    ImageButton ivPaintBrushRadius;
    @BindView(R.id.iv_brush_width_max)
    ImageView ivBrushWidthMax;
    @BindView(R.id.iv_brush_width_mid)
    ImageView ivBrushWidthMid;
    @BindView(R.id.iv_brush_width_min)
    ImageView ivBrushWidthMin;
    @BindView(R.id.iv_paint_recycler)
    ImageButton ivPaintRecycler;
    @BindView(R.id.iv_paint_color_picker)
    ImageButton ivPaintColorPicker;
    /**
     * Snapshot loop. initHandlers creates it and the live start paths launch it.
     */
    private BitmapThread bitmapThread;
    /**
     * Used only with Camera1Renderer, where its focus callback triggers autoFocus on the open
     * camera.
     */
    SensorControler sensorControler;
    /**
     * Owns the camera SurfaceTexture, the lookup and beauty filter chain, and the output texture
     * that sendFrame pushes in camera output.
     */
    private TextureController textureController;
    /**
     * initViews chooses it: Camera2Renderer above API 21, Camera1Renderer otherwise.
     */
    private Renderer renderer;
    /**
     * Makes the 'frame rendered' log line appear once, on the first preview frame after the first
     * camera open. Nothing in this class resets it.
     */
    private boolean firstFrameRendered;
    private Beauty beautyFilter;
    private LookupFilter lookupFilter;
    /**
     * Vertical scroll offset of the comment list, stored each time scrolling goes idle.
     */
    private int retryCount;
    private TextView titleView;
    /**
     * List view inside the link-request dialog, backed by linkViewAdapter.
     */
    private ListView listView;
    // The loop runs only while isBeautyEnabled is true, so it ends once stopLive clears
    // the flag. Capture pauses while the queue already holds 5 frames.
    // captureFrame can return null, and a LinkedList accepts null, so readers of
    // the queue must expect null entries.
    /**
     * Keeps at most five captured frames queued, and loops without pausing for as long as
     * isBeautyEnabled stays true.
     */
    // Keeps up to five captured frames buffered while running
    class BitmapThread extends Thread
    {
        @Override
        public void run()
        {
            while (RecordActivityV3.this.isBeautyEnabled)
            {
                // While five snapshots are queued the loop spins without capturing, until
                // sendFrame polls one out.
                if (RecordActivityV3.this.bitmapQueue.size() < 5)
                {
                    // Only the offer holds the activity's lock, which is the same monitor as the
                    // synchronized sendFrame. Drawing flRecording into a bitmap therefore happens
                    // outside the lock, and an offer cannot interleave with a poll.
                    Bitmap bitmap = RecordActivityV3.this.captureFrame();
                    synchronized (RecordActivityV3.this) {
                        RecordActivityV3.this.bitmapQueue.offer(bitmap);
                    }
                }
            }
        }
    }
    /**
     * Warning snackbar used by showSnackBar. Type 1 replaces it; type 0 shows a new one only when
     * none is visible.
     */
    private SnackBar snackBar2;
    /**
     * Screen height in pixels, set by initScreenMetrics. The layout code uses it as the
     * full-screen height, and sendFrame divides by it for the landscape scale.
     */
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
    /**
     * The video being broadcast. It comes from the launch intent, from onVideoInfo, or from the
     * stop-live response in showStopLiveDialog, and most server calls take its video id.
     */
    private VideoItemBean videoItem4;
    /**
     * Filter kept outside the controller's chain. sendFrame uses it to turn composited bitmaps
     * into a texture.
     */
    private ImageFilter imageFilter;
    /**
     * Small-window width in pixels: 177 dp in landscape, 100 dp in portrait.
     */
    private int pipWidth;
    //PPT监听
    private       PPTImageChangeListener                    pptImageListener;
    /**
     * Audience list request still in flight, if any; loadAudience cancels it before starting
     * another.
     */
    private GetAudienceTask audienceTask;
    /**
     * Small-window height in pixels: 100 dp in landscape, 177 dp in portrait, the 16:9 partner of
     * pipWidth.
     */
    private int audienceTotal;
    /**
     * View the co-host's stream plays in. ic_norrow and resetLinkView bind the join player back to
     * it after zoom.
     */
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt; /*PPT图片*/
    /**
     * Audience users from the last successful loadAudience. It is created on the first result and
     * refilled in place afterwards.
     */
    private List<UserItemBean> audienceList;
    /**
     * Faye comment channel. subscribeComments disconnects any previous channel before connecting a
     * new one.
     */
    private Channel fayeChannel;
    /**
     * Reason code that finishLive turns into log text: 1 manual stop, 4 phone call or failed
     * reconnect, 5 slow minute, 7 use errorText. finishLive also maps 2, 3 and 6.
     */
    private int disconnectReason;
    private VideoSlideBottomListViewAdapter videoSlideBottomListAdapter;
    /**
     * Platform string from the server's record params. When it is non-empty it fixes the display
     * mode through lastPosition and disables the orientation switch. postShootOptions falls back
     * to 'android' when it is empty.
     */
    private String pendingPath = null;
    /**
     * Open state of the brush width panel.
     */
    private boolean isPublishing = false;
    int pendingCount2;
    private boolean horizontalReversed = false;
    /**
     * releaseAll runs finishLive only while this is false, and startPptShow sets it false.
     */
    private boolean isFrontCamera = false;
    /**
     * Paint mode state, flipped by togglePaintPanel and checked before the slide buttons change
     * the layout.
     */
    private boolean isCameraStarted = false;
    private boolean isCountdown = false;
    /**
     * X of the touch-down point in onTouch.
     */
    private int filterIndex = -1;
    /**
     * Requested push height, from setRecordParams or AppContext.recordHeight. The resolution
     * choice in startLive and onStartLive compares it with 540 or 960, and postShootOptions
     * reports it.
     */
    private int lastIndex = -1;
    /**
     * Requested push width, from setRecordParams or AppContext.recordWidthCache, compared and
     * reported like lastIndex. photoResultCallback also tests it for 0, and in that case clears
     * the earlier slides before adding the new ones.
     */
    private int pptIndex = -1;
    public String currentRoomName = null;
    //码率
    private       int               bitrate                  = 800;
    private int currentFilter = -1;
    /**
     * Camera index, back or front. Camera1Renderer opens it directly and Camera2Renderer passes it
     * as a string camera id.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Vertical distance of the current touch move in onTouch. timeTicker also reads it and lowers
     * the speed threshold to 8 when it equals 1.
     */
    private int ruddyLevel = 0;
    // 横屏开启
    //默认竖屏
    private boolean isHorizontal = false;//横屏或竖屏
    private int videoWidth = 540;
    private int videoHeight = 960;
    /**
     * Video id of the current live. startLive also builds the room name and the creator user id
     * from it.
     */
    private int pushState = -1;
    /**
     * 'isInvited' launch extra. It hides the activity menu and is passed to the coupon and sell
     * dialogs.
     */
    private boolean isActivityOver = false;
    /**
     * 'isTrailerLive' launch extra. It selects the broadcast-info path in loadIntentData and makes
     * initLiveStatus post the shoot options.
     */
    private boolean isPaused = false;
    /**
     * Y of the touch-down point in onTouch.
     */
    private int beautyLevel = 0;
    private int pendingPhotos = 0;
    /***********PPT图片切换**************/
    private ArrayList<String> pptImagePaths = null;
    /**
     * The live flag. It is volatile because BitmapThread reads it off the main thread. It is set
     * by startLive's success, onLiveStart, onStartLive and the link start path, and stopLive
     * clears it, which ends BitmapThread's loop.
     */
    private volatile boolean isBeautyEnabled = false;
    private String pptFilePath = null;
    /**
     * 'isLecturer' launch extra. When the live stops, true sets result 33258 instead of opening
     * TrailerSubscribeLecturerActivity.
     */
    private boolean isPaused2 = false;
    private boolean isStopping = false;
    private boolean isCommentMode = false; // PPT页面当前是否是横屏评论模式
    /**
     * These counters and renderHeight are zeroed together by UIHandler code 221.
     */
    private int frameCount = 0;
    private int frameCount2 = 0;
    private int errorCount = 0;
    boolean isAutoFocus = true;
    private boolean isFlashOn = false;
    private boolean isMirror = false;
    private boolean isPreviewStarted = false;
    /**
     * Seconds since going live, advanced by timeTicker and formatted into tvRecordTime. The stop
     * dialog receives it as the live's duration.
     */
    private int pendingCount = 0;
    private int netStatusCount = 0;
    // 是否可以连麦
    private boolean isLinkEnabled2 = false;
    //点赞数
    public        int               praiseCount              = 0;
    /**
     * ppt_id from the latest Faye PPT 'create' message.
     */
    private int linkState = -1;
    /**
     * True while the co-host is shown large through switchZoomLayout. Meanwhile uploads are
     * refused and taps on the small window do nothing.
     */
    private boolean isZoomMode = false;
    private UpdateVideoInfoTask updateVideoInfoTask = null;
    private Boolean isFirstResume = true;
    public String liveUrl = null;
    // Waits up to five seconds for the link-mic connection and logs its result
    CountDownTimer linkTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onFinish() {
            // Reaching onFinish with linkFailed false means onPlayBegin cleared it, so success is
            // logged. If it is still true, no co-host stream started within the five seconds.
            if (!linkFailed) {
                StringBuffer finishLogs = new StringBuffer();
                String linkFormated = DateUtil.currentDateTime();
                finishLogs.append("\n【" + linkFormated + "】 连麦结果： 连麦成功！ ");
                try {
                    memoryFile.writeLog(finishLogs.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                StringBuffer failedLogs = new StringBuffer();
                String similarlinkFormated = DateUtil.currentDateTime();
                failedLogs.append("\n【" + similarlinkFormated + "】 连麦结果： 连麦失败！ ");
                // The flag is cleared for the next accepted link, and all four link views are
                // hidden because the link never showed video or audio.
                linkFailed = false;
                ToastUtil.showToast("连麦失败！");
                try {
                    memoryFile.writeLog(failedLogs.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                rlVideoView.setVisibility(View.GONE);
                rlLinkLoading.setVisibility(View.GONE);
                rlLinkAudio.setVisibility(View.GONE);
                rlLinkAudioload.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTick(long l) {
            // Once onPlayBegin has cleared the flag, the next tick logs success and cancels the
            // timer. A cancelled CountDownTimer does not call onFinish.
            if (!linkFailed) {
                StringBuffer linkLogs = new StringBuffer();
                String linkFormated = DateUtil.currentDateTime();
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
    /**
     * Scratch text for the once-a-minute speed log line, emptied after each write.
     */
    private String speedLog = "";
    /**
     * Handler on the thread that builds it, holding a weak reference to the activity. Push
     * callbacks, the ticker, the phone listener and Faye messages post numbered codes to it.
     */
    private UIHandler uiHandler = null;
    /**
     * Built with the looper constructor, so it holds no activity reference. It runs on
     * BackgroundLooperThread's looper and is handed to the Faye Channel.
     */
    private UIHandler backgroundHandler = null;
    /**
     * Sum of the NET_SPEED / 8 samples since the last minute check. timeTicker divides it by
     * netStatusCount2 to get the average in kb/s.
     */
    private double bytesInMinute = 0.0;
    /**
     * Number of samples in bytesInMinute. Both are reset only after a minute whose average is at
     * or above the threshold.
     */
    private int netStatusCount2 = 0;
    /**
     * Minute-average threshold in kb/s: 8 when ruddyLevel is 1, otherwise 10.
     */
    private int maxRetry2 = 10;
    private GalleryFinal.OnHanlderResultCallback photoResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the picker's error message.
            Toastor.showShort(errorMsg);
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
            // A null list leaves the slides untouched.
            if (list != null) {
                pendingPhotos = list.size();
                // A pptIndex of 0 makes the pick replace the previous set: both caches and the
                // path list are cleared first. Any other value appends the new images after the
                // existing slides.
                if (pptIndex == 0) {
                    SysUtil.clearPptCache();
                    SysUtil.clearImageSelectorCache();
                    pptImagePaths.clear();
                }
                selectedPhotos.addAll(list);
                // addPptImage adds and persists one path per call, so pendingPhotos counts down to
                // 0 as the loop ends.
                for (int index = 0; index < list.size(); index++) {
                    addPptImage(list.get(index).getPhotoPath());
                    pendingPhotos--;
                }
                // Only the replacing case refreshes the notice here; when appending, each
                // addPptImage call has already refreshed the pager and the label.
                if (pptIndex == 0) {
                    pptIndex = 0;
                    updatePptNotice();
                }
            }
        }
    };
    private boolean isFrameReady = false;
    public float[] transformMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    /**
     * Latest RGBA camera frame from onFrameCaptured, kept by reference. sendFrame's composite
     * paths return early while it is null, and stopLive clears it.
     */
    private byte[] frameBuffer = null;
    private boolean isFrameCaptured = false;
    /**
     * 270-degree landscape texture matrix cached by the renderers' onSurfaceChanged and reapplied
     * on later surface changes.
     */
    private float[] transformMatrix2 = new float[16];
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private int frameIndex = 0;
    private boolean isFilterChanged = false;
    private boolean isLinkMixed = false;
    private String linkStreamUrl = "";
    /**
     * Runs the 500 ms delayed steps of switchZoomLayout and the ic_norrow button.
     */
    private Handler mainHandler = new Handler();
    private boolean isZoomPending = false;
    /**
     * Runs timeTicker once a second; stopLive removes its callbacks.
     */
    Handler mainHandler2 = new Handler();
    // Counts the recording time every second and checks the average upload speed once a minute
    Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            // The body is posted to the UI thread, while the rescheduling below happens at once.
            // The ticker therefore keeps firing every second until stopLive removes it from
            // mainHandler2.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While not live, a tick changes nothing but still reschedules itself.
                    if (!isBeautyEnabled) {
                        return;
                    }
                    pendingCount++;
                    tvRecordTime.setText(SysUtil.formatSecondsHms(pendingCount));
                    // ruddyLevel is also onTouch's vertical move distance, so its value here
                    // depends on whatever touch is in progress.
                    if (ruddyLevel==1) {
                        maxRetry2 = 8;
                    } else {
                        maxRetry2 = 10;
                    }
                    // Checked on every 60th second. Example: 540 kb summed over 60 samples
                    // averages 9 kb/s, and against a threshold of 10 that ends the live with
                    // reason 5 through code 207. With no samples the division is 0.0 / 0, which is
                    // NaN, so the comparison is false and the healthy branch runs.
                    if (pendingCount % 60 == 0) {
                        LogUtil.logDebugMessage("每分钟平均速率" + SysUtil.formatDoubleMax2Decimals(bytesInMinute / netStatusCount2));
                        if (bytesInMinute / netStatusCount2 < maxRetry2) {
                            if (MellavioApplication.enableLogs) {
                                String retryTime = DateUtil.currentDateTime();
                                String retryTime2 = DateUtil.currentDateTime();
                                speedLog = "【" + retryTime + "】 一分钟内平均值低于20kb，RTMP连接主动断开！ " + "\r\n" + "【" + retryTime2 + "】 一分钟内平均速度：" + SysUtil.formatDoubleMax2Decimals(bytesInMinute / netStatusCount2) + "kb/s " + "\r\n";
                                try {
                                    memoryFile.writeLog(speedLog);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                speedLog = "";
                            }
                            disconnectReason = 5;
                            if (uiHandler != null) {
                                // Code 207 records the slow-network text, shows a snackbar and
                                // calls stopLive.
                                uiHandler.obtainMessage(207).sendToTarget();
                            }
                        } else {
                            if (MellavioApplication.enableLogs) {
                                String speed = DateUtil.currentDateTime();
                                speedLog = "【" + speed + "】 一分钟内平均速度：" + SysUtil.formatDoubleMax2Decimals(bytesInMinute / netStatusCount2) + "kb/s " + "\r\n";
                                try {
                                    memoryFile.writeLog(speedLog);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                speedLog = "";
                            }
                            // The counters restart only after a healthy minute; a slow minute ends
                            // the live instead.
                            bytesInMinute = 0;
                            netStatusCount2 = 0;
                        }
                    }
                }
            });
            mainHandler2.postDelayed(this, 1000);
        }
    };
    /**
     * Swaps which stream fills the screen during a video link. Zoom on waits 500 ms, then shrinks
     * the camera window to pipWidth by audienceTotal at a favorCount margin. It then asks the room
     * to remix with the co-host through sendzoomLinkmixStream and plays the co-host in a new
     * TXCloudVideoView added to rlVideoModelview. Zoom off stops the player, removes those views
     * and, unless slides are showing, restores full-screen sizes. Zooming in expects pusherInfo to
     * be set by onPusherJoin.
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
                    if  (isHorizontal){
                        // Landscape preview is the full width at 16:9, so a width of 1920 gives a
                        // height of 1080. Portrait takes the height including the navigation bar
                        // and derives a 9:16 width, so 2340 gives 1316 after integer division.
                        previewLayoutParams.height=screenWidth*9/16;
                        previewLayoutParams.width=screenWidth;
                    }else {
                        previewLayoutParams.height= ScreenUtil.getScreenHeightWithNavBar(RecordActivityV3.this);
                        previewLayoutParams.width=ScreenUtil.getScreenHeightWithNavBar(RecordActivityV3.this)*9/16;
                    }
                    previewLayoutParams.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(previewLayoutParams);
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
                    // A fresh video view is added on each zoom-in; zooming out clears them all
                    // with removeAllViews.
                    TXCloudVideoView videoView = new TXCloudVideoView(RecordActivityV3.this);
                    RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rlVideoModelview.addView(videoView, videoLayoutParams);
                    LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).getJoinplayer().setPlayerView(videoView);
                }
            };
            mainHandler.postDelayed(icCloseRunnable, 500);
        } else {
            // Full restore happens when isCommentMode is set or there are no slides. With slides
            // shown outside comment mode only the page arrows come back, and the slide layout
            // stays in place.
            if ((isCommentMode || pptImagePaths == null) || pptImagePaths.size() <= 0) {
                if (livePlayer != null) {
                    livePlayer.stopRecord();
                    livePlayer.setPlayListener(null);
                    livePlayer.stopPlay(true); // true 代表清除最后一帧画面
                }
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
                // Back to full screen: screenWidth wide and audienceCount2 (the screen height)
                // tall.
                pipLayoutParams.width = screenWidth;
                pipLayoutParams.height = audienceCount2;
                pipLayoutParams.setMargins(0, 0, 0, 0);
                flSvRecording.setLayoutParams(pipLayoutParams);
                cardLayoutParams.width = screenWidth;
                cardLayoutParams.height = audienceCount2;
                cardLayoutParams.setMargins(0, 0, 0, 0);
                pipSurface.setLayoutParams(cardLayoutParams);

                // In link mode the slide entry comes back only when slides exist; outside link
                // mode it is shown unconditionally.
                if (isLinkEnabled2) {
                    if (pptImagePaths.size() > 0) {
                        rlRecordPptImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlRecordPptImage.setVisibility(View.VISIBLE);
                }
            } else {
                ivRecordSrcollRight.setVisibility(View.VISIBLE);
                ivRecordSrcollLeft.setVisibility(View.VISIBLE);
            }
            rlVideoModelview.setVisibility(View.INVISIBLE);
            llLinkButton.setVisibility(View.VISIBLE);
            ivLinkZoomClose.setVisibility(View.GONE);
            ivCancelRecordActivity.setVisibility(View.VISIBLE);
            icZoom.setVisibility(View.VISIBLE);
            icNorrow.setVisibility(View.GONE);
        }
    }
    
    private boolean isLinkEnabled=false;
    private String linkUserId = ""; // 连麦人的userID
    private String bitrateInfo="";
    private VideoSlideBottomListViewAdapter bottomListAdapter;
    //直播课直播课程id
    //直播间Id
    private int activityId = -1;
    private boolean isPptMode = false;
    private boolean isRecording = false;
    /**
     * Wires the live room before login. The room's message callback installs LiveRoomListener when
     * it first fires, and room result messages and SDK log lines are copied to the memory-file
     * log. The push listener, pause image, link-request dialog and player are prepared here.
     * loadLoginInfo then starts the login chain.
     */
    private void initLiveRoom() {
        UserInfo.getInstance().setLiveEnabled(true);

        LiveRoomImp.getInstance().getliveroom(this);
        LiveRoomImp.getInstance().getliveroom(this).setLiveRoomCallLisntenner(new LiveRoommessageListenner() {
            @Override
            public void onMessage() {
                // Room events reach this screen only once this listener is set, on the first
                // onMessage.
                LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).setLiveRoomListener(new LiveRoomListener());


            }
        });

        LiveRoomImp.getInstance().getliveroom(this).SetLiveRooMessageCallBack(new ResultMessageListenner() {
            @Override
            public void onResultMessage(String value) {
                // bitrateInfo is shared scratch text: it is set, written to the log, then emptied.
                if(bitrateInfo!=null){
                    bitrateInfo = value;
                    try {
                        if(memoryFile!=null) memoryFile.writeLog(bitrateInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bitrateInfo = "";
                }
            }
        });

        // Console output and log level 1 make the SDK send log lines to OnLog, which copies each
        // one into the memory file.
        TXLiveBase.setConsoleEnabled(true);
        TXLiveBase.setLogLevel(1);
        TXLiveBase.setListener(new ITXLiveBaseListener() {
            @Override
            public void OnLog(int i, String s, String s1) {
               if(bitrateInfo!=null){
                    bitrateInfo = "-"+i+"---"+s+"---"+s1;
                    try {
                        if(memoryFile!=null) memoryFile.writeLog(bitrateInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bitrateInfo = "";
                }
            }
        });
        bindPushListener();

        LiveRoomImp.getInstance().getliveroom(this).setPauseImage(BitmapFactory.decodeResource(getResources(), R.mipmap.d720));

        linkListDialog =new DialogLinkList();
           dialog = new Dialog(this, R.style.BottomDialog);
           dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
           View content = LayoutInflater.from(this).inflate(R.layout.dialog_llink_list, null);
           listView= content.findViewById(R.id.lv_link_list);

           linkViewAdapter=new DialogLinkViewAdapter();
           listView.setAdapter(linkViewAdapter);

           dialog.setContentView(content);
           Window window = dialog.getWindow();
           // Anchored to the bottom at full width, with dimAmount 0 so the live view behind it
           // stays undimmed.
           window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount=0;
        window.setAttributes(layoutParams);

        linkViewAdapter.setListener(new DialogLinkOnlcik() {
            @Override
            public void onLinkClick(String userid,int position ,String url) {

                   // A new co-host is accepted only while neither the video nor the audio link
                   // view is visible; otherwise a toast asks the anchor to end the current link
                   // first.
                   if(rlVideoView.getVisibility()!=View.VISIBLE&&rlLinkAudio.getVisibility()!=View.VISIBLE){
                       // linkMicType 1 marks an audio request. The room's audio flag then decides
                       // between the video loading view and the audio avatar view.
                       if(linkSortList!=null&&linkSortList.get(position).getLinkMicType()==1){
                            LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).IsAudioLink(true);
                       }else{
                           LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).IsAudioLink(false);
                       }
                          if(!LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()) {
                              rlVideoView.setVisibility(View.VISIBLE);
                              rlLinkLoading.setVisibility(View.VISIBLE);
                              sdLinkLoading.setImageURI(url);

                          }else{
                              rlLinkAudio.setVisibility(View.VISIBLE);
                              sdLinkAudioHead.setImageURI(url);
                              rlLinkAudioload.setVisibility(View.VISIBLE);

                          }
                          LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).setHorizontal(isHorizontal);
                          LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).acceptJoinPusher(userid, new IMMessageMgr.Callback() {
                              @Override
                              public void onError(int code, String errInfo) {
                                  Log.d("liveroom","code---"+code+"---errinfo---"+errInfo);
                                  StringBuffer buf   = new StringBuffer();
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 " + "主播接受连麦");
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 " + "连麦id：").append(userid);
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 " + "连麦结果：" + "连麦失败");
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 " + "失败原因：" + errInfo);
                                  try {
                                      memoryFile.writeLog( buf.toString() );
                                  } catch (IOException e) {
                                      e.printStackTrace();
                                  }

                              }

                              @Override
                              public void onSuccess(Object... args) {
                                  Log.d("liveroom",""+args);
                                  StringBuffer buf   = new StringBuffer();
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 " + "主播接受连麦");
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 " + "连麦id：").append(userid);
                                  buf.append("\n【"+DateUtil.currentDateTime()).append("】 "+"正在连麦中。。。");
                                  try {
                                      memoryFile.writeLog( buf.toString() );
                                  } catch (IOException e) {
                                      e.printStackTrace();
                                  }

                                  // The static linkFailed flag stays true until the partner's
                                  // stream begins to play (onPlayBegin); linkTimer waits for it.
                                  linkFailed=true;
                                  linkTimer.start();
                              }
                          });


                          // The accepted user's id is kept for kickoutSubPusher and for matching a
                          // later cancel message.
                          linkUserId=userid;
                          dialog.dismiss();
                          // position indexes linkSortList as the adapter shows it. The accepted
                          // user leaves both the map and the list before refreshLinkSeats
                          // broadcasts the shorter queue.
                          if(linkSortList!=null&&linkSortList.size()>position){
                              linkApplyMap.remove(linkSortList.get(position).getUserID());
                              linkSortList.remove(position);
                          }
                            refreshLinkSeats();

                   }else{
                       ToastUtil.showToast("请先结束与观众的连麦，才可接受新的连麦观众");
                   }
            }
        });
        livePlayer=new TXLivePlayer(this);
        // The room is set up; its login (IM and room service) follows the login info fetch.
        loadLoginInfo();

    }
    /**
     * Posts 'on' or 'off' to the silence endpoint for the current video. Only a failure gives
     * feedback, as a toast.
     */
    private void setForbid(boolean on  ) {
            HttpUtils.enqueueStringPost(HttpUtils.videosSilenceUrl(videoItem4.getVideoId(), on?"on":"off"), new RequestCallbackable<String>(){
                        @Override
                        public void onFailure(String error){
                            Toastor.showShort("禁言失败");
                        }
                        @Override
                        public void onSuccess(String result){
                            result.contains("ok");
                        }
                    });

    }
    /**
     * Connects the Faye comment channel, then starts the 60-second audience poll.
     */
    private void subscribeAndGoHome() {
        subscribeComments();
        goToHome();
    }
    private boolean beautyOn=false;
    // 设置美颜
    private void applyBeauty(boolean wasOn) {
        // Takes the previous state and flips it. From off, the lookup filter goes to intensity 0.3
        // and the beauty level to 3; from on, intensity 0 and level 1.
        beautyOn=!wasOn;
        if(beautyOn){
            ivBeauty.setImageResource(R.drawable.beauty_on);
            lookupFilter.setIntensity(0.3f);
            beautyFilter.setLevel(3);
        }else {
            ivBeauty.setImageResource(R.drawable.beauty_off);
            lookupFilter.setIntensity(0.0f);
            beautyFilter.setLevel(1);
        }


    }
    /**
     * initPptLists runs first, so the adapter receives the persisted, non-null path list that
     * later picks add to.
     */
    private void setupPpt() {
        initPptLists();
        pptAdapter = new PPTImagePagerAdapter(this, pptImagePaths);
        pptImageListener = new PPTImageChangeListener();
        pptImageListener.setOnItemSelectListener(this);
        vpRecordPpt.setAdapter(pptAdapter);
        vpRecordPpt.addOnPageChangeListener(pptImageListener);
    }
    /**
     * Creates the comment adapter with the activity id as its room and attaches scroll tracking to
     * the list.
     */
    private void setupComments() {
        commentList = new ArrayList<>();
        favorCommentAdapter = new FavorCommentListAdapter(commentList, this);
        favorCommentAdapter.setRoom(""+activityId, true);
        lvRecordingComment.setAdapter(favorCommentAdapter);
        lvRecordingComment.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) { // 你目前点的是停止滚动这个状态
                    linkCount =lvRecordingComment .getScrollX();
                    retryCount=lvRecordingComment.getScrollY();
                    return;
                } else { // 以下是状态为滚动的情况
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // AbsListView keeps a single scroll listener, so this second one is the one in effect. It
        // repeats the idle bookkeeping and adds the bottom check.
        lvRecordingComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 rows with the first visible at 14 and 6 visible gives 20, the total.
                // The last child's bottom must also equal the list height, so a partly hidden last
                // row does not count as the bottom.
                if ((firstVisibleItem + visibleItemCount==totalItemCount)) {
                    View lastItemView = lvRecordingComment.getChildAt(lvRecordingComment.getChildCount() - 1);
                    // 最后一项的底部与列表底部对齐，说明滚动到了底部
                    if (null != lastItemView && lastItemView.getBottom() == lvRecordingComment.getHeight()) {
                        commentsEnabled=true;
                        tvCommentNewmessage.setVisibility(View.GONE);

                    } else {
                        commentsEnabled=false;
                    }
                }

            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) { // 你目前点的是停止滚动这个状态
                    linkCount =lvRecordingComment .getScrollX();
                    retryCount=lvRecordingComment.getScrollY();
                    return;
                } else { // 以下是状态为滚动的情况
                    return;
                }

            }


        });
    }
    private void initScreenMetrics() {
        // A 10 dp margin and a 16:9 small window in the screen's orientation: 177 by 100 dp in
        // landscape and 100 by 177 dp in portrait, e.g. 531 by 300 px at density 3.
        favorCount=ScreenUtil.dpToPx(10,this);
        screenWidth = ScreenUtil.getScreenWidth(this);
        audienceCount2 = ScreenUtil.getScreenHeight(this);
        pipWidth = 0;
        audienceTotal = 0;

        if(isHorizontal){
            pipWidth = ScreenUtil.dpToPx(177,this);
            audienceTotal = ScreenUtil.dpToPx(100,this);

        }else{
            pipWidth = ScreenUtil.dpToPx(100,this);
            audienceTotal = ScreenUtil.dpToPx(177,this);
        }
    }
    private boolean isLinkEnded = false;
    private boolean needCrop = false;
    private boolean isOrientationLocked = false;
    public float[] previewMatrix = new float[16];
    private       int               defaultWidth             = 540;
    private int defaultHeight = 960;
    private boolean colorPickerVisible = false;
    private boolean isBottomPanelShown = false;
    private boolean audienceLoaded;
    private String pendingPath2;
    // 0 -- 纯视频 ；1 -- PPT; 2 -- 画中画
    //模式，0：视频，1 PPT，2 画中画
    private int displayMode = 0;
    private int maxRetry = 10;
    /**
     * Pushes one frame and is called from onFrameCaptured. Link mode sends to the room's pusher;
     * otherwise the frame goes to livePusher, chosen by displayMode. isLinkEnded picks the
     * content. When false, the filtered camera texture is sent. When true, a composite is sent:
     * the next slide snapshot from bitmapQueue, with the camera frame drawn over it at the small
     * window's position in link mode and in mode 2.
     */
    private synchronized void sendFrame() {
        if (isLinkEnabled2) {
            if (!isLinkEnded) {
                // Going back to camera output resets imageFilter's rotation once;
                // isOrientationLocked records that composite output was used last.
                if (isOrientationLocked) {
                    imageFilter.resetRotation();
                    isOrientationLocked = false;
                }

                if (LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher() != null) {
                    pageCount = LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher().sendCustomVideoTexture(textureController.getOutputTexture(), defaultWidth, defaultHeight);
                }
            } else {
                if (!isOrientationLocked) {
                    isOrientationLocked = true;
                }
                Bitmap newBmp1 = null;
                // Compositing needs a camera frame. Until one arrives nothing is sent and the
                // queued snapshots wait.
                if (frameBuffer == null) {
                    return;
                }

                // With an empty queue nothing is pushed on this call, and pageCount keeps its
                // previous value.
                if (!bitmapQueue.isEmpty() && bitmapQueue.size() > 0) {
                    Bitmap contentBmp = bitmapQueue.poll();

                    if (isHorizontal) {
                        // The landscape scale maps screen pixels into the 720-pixel-high frame: a
                        // 1080 px screen height gives 0.667, so a 531 px window becomes 354 px.
                        // The x offset subtracts getmViewTop, because updateLayout stores the left
                        // letterbox margin there in landscape.
                        float bitmapScaleFactor = 720f / audienceCount2;
                        // 将byte转换为bitmap
                        Bitmap frameSrcBmp = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                        frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                        //合成bitmap
                        newBmp1 = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (audienceTotal * bitmapScaleFactor),
                                (int) ((flSvRecording.getLastX() - flSvRecording.getmViewTop()) * bitmapScaleFactor),
                                (int) (flSvRecording.getLastY() * bitmapScaleFactor), isHorizontal);
                    } else {
                        // The portrait scale is 720 over the screen width, so a 1080 px width
                        // gives 0.667 and a 300 px wide window becomes 200 px. Here the top
                        // letterbox margin comes off y.
                        float bitmapScaleFactor = 720f / screenWidth;
                        // 将byte转换为bitmap
                        Bitmap frameSrcBmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                        frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                        //合成bitmap
                        newBmp1 = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (audienceTotal * bitmapScaleFactor),
                                (int) (flSvRecording.getLastX() * bitmapScaleFactor),
                                (int) ((flSvRecording.getLastY() - flSvRecording.getmViewTop()) * bitmapScaleFactor), isHorizontal);
                    }
                    if (newBmp1 != null) {
                        // The composite is uploaded as imageFilter's texture and that texture id
                        // is what gets pushed.
                        imageFilter.setBitmap(newBmp1);
                        imageFilter.loadTexture();
                    }

                    if (LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher() != null) {
                        pageCount = LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher().sendCustomVideoTexture(imageFilter.getTextureId(), defaultWidth, defaultHeight);
                    }
                    // Only the snapshot taken from the queue is recycled; the composite stays as
                    // imageFilter's bitmap.
                    if (contentBmp != null && !contentBmp.isRecycled()) {
                        contentBmp.recycle();
                    }
                }
            }
        } else {
            // Outside link mode, video mode sends the camera texture on every call.
            if (displayMode == 0) {
                pageCount = livePusher.sendCustomVideoTexture(textureController.getOutputTexture(), defaultWidth, defaultHeight);
            } else if (displayMode == 1) {
                if (!isLinkEnded) {
                    if (isOrientationLocked) {
                        imageFilter.resetRotation();
                        isOrientationLocked = false;
                    }

                    pageCount = livePusher.sendCustomVideoTexture(textureController.getOutputTexture(), defaultWidth, defaultHeight);
                } else {
                    if (!isOrientationLocked) {
                        isOrientationLocked = true;
                    }
                    // Slide mode pushes imageFilter's texture even when the queue is empty, so the
                    // previous snapshot is sent again until a new one arrives. It needs no camera
                    // frame.
                    Bitmap contentBmp = null;
                    if (!bitmapQueue.isEmpty() && bitmapQueue.size() > 0) {
                        contentBmp = bitmapQueue.poll();
                        imageFilter.setBitmap(contentBmp);
                        imageFilter.loadTexture();
                    }
                    pageCount = livePusher.sendCustomVideoTexture(imageFilter.getTextureId(), defaultWidth, defaultHeight);
                    if (contentBmp != null && !contentBmp.isRecycled()) {
                        contentBmp.recycle();
                    }
                }
            } else if (displayMode == 2) {
                // Picture-in-picture outside link mode repeats the link-mode composite steps,
                // sending to livePusher.
                if (!isLinkEnded) {
                    if (isOrientationLocked) {
                        imageFilter.resetRotation();
                        isOrientationLocked = false;
                    }
                    pageCount = livePusher.sendCustomVideoTexture(textureController.getOutputTexture(), defaultWidth, defaultHeight);
                } else {
                    if (!isOrientationLocked) {
                        isOrientationLocked = true;
                    }
                    Bitmap newBmp = null;
                    if (frameBuffer == null) {
                        return;
                    }

                    if (!bitmapQueue.isEmpty() && bitmapQueue.size() > 0) {
                        Bitmap contentBmp = bitmapQueue.poll();

                        if (isHorizontal) {
                            float bitmapScaleFactor = 720f / audienceCount2;
                            // 将byte转换为bitmap
                            Bitmap frameSrcBmp = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                            frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                            //合成bitmap
                            newBmp = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (audienceTotal * bitmapScaleFactor),
                                    (int) ((flSvRecording.getLastX() - flSvRecording.getmViewTop()) * bitmapScaleFactor),
                                    (int) (flSvRecording.getLastY() * bitmapScaleFactor), isHorizontal);
                        } else {
                            float bitmapScaleFactor = 720f / screenWidth;
                            // 将byte转换为bitmap
                            Bitmap frameSrcBmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                            frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                            //合成bitmap
                            newBmp = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (audienceTotal * bitmapScaleFactor),
                                    (int) (flSvRecording.getLastX() * bitmapScaleFactor),
                                    (int) ((flSvRecording.getLastY() - flSvRecording.getmViewTop()) * bitmapScaleFactor), isHorizontal);
                        }
                        if (newBmp != null) {
                            imageFilter.setBitmap(newBmp);
                            imageFilter.loadTexture();
                        }

                        pageCount = livePusher.sendCustomVideoTexture(imageFilter.getTextureId(), defaultWidth, defaultHeight);
                        if (contentBmp != null && !contentBmp.isRecycled()) {
                            contentBmp.recycle();
                        }
                    }
                }
            }
        }

        // Any other return value, 0 included, leaves the live running. Each listed code sets
        // reason 7 and errorText so finishLive logs it, then stops the live and exits.
        switch (pageCount) {
            case 1://视频分辨率非法
                disconnectReason = 7;
                errorText = "视频分辨率非法";
                stopLive();
                exitLiveRoom();
                break;
            case 2://YUV 数据长度与设置的视频分辨率所要求的长度不一致
                disconnectReason = 7;
                errorText = "YUV 数据长度与设置的视频分辨率所要求的长度不一致";
                stopLive();
                exitLiveRoom();
                break;
            case 3://视频格式非法
                disconnectReason = 7;
                errorText = "视频格式非法";
                stopLive();
                exitLiveRoom();
                break;
            case 4://视频图像长宽不符合要求，画面比要求的小了
                disconnectReason = 7;
                errorText = "视频图像长宽不符合要求，画面比要求的小了";
                stopLive();
                exitLiveRoom();
                break;
            case 1000://SDK 内部错误
                disconnectReason = 7;
                errorText = "SDK 内部错误";
                stopLive();
                exitLiveRoom();
                break;
        }
    }
    /**
     * Opens the multi-picker with request code 1001 and at most 30 images; the result goes to
     * photoResultCallback.
     */
    private void openGallery() {
        GalleryFinal.openGalleryMuti(1001, 30, photoResultCallback, isHorizontal, needCrop);
    }
    /**
     * Fetches IM login info for the current user with 5-second connect, read and write timeouts. A
     * code-0 reply goes to loginLiveRoom; replies with another code, or that fail to parse, are
     * dropped.
     */
    private void loadLoginInfo() {
        String userID = "" + AppContext.getUserId(MellavioApplication.getContext());
        setTitle("连接中...");
        Request request = new Request.Builder()
                .url(BaseRoom.ROOM_SERVICE_DOMAIN + "utils/get_login_info_debug?userID=" + userID)
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request starts the whole method again on the UI thread, title update
                // and new client included, at most maxRetry times.
                if (maxRetry-- > 0 && !isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadLoginInfo();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Runs on OkHttp's callback thread, so loginLiveRoom also starts there.
                    String jsonStr = response.body().string();
                    Gson gson = new Gson();
                    LoginInfoResponse loginResp = gson.fromJson(jsonStr, LoginInfoResponse.class);
                    if (loginResp.code == 0) {
                        loginLiveRoom(loginResp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //画笔面板
    private void togglePaintPanel() {
        // Flips paint mode. While drawing, touch is taken from the comment list, the page arrows
        // and the bullet chat. Turning paint off closes the width and color pickers and restores
        // touch. The bullet chat gets touch back only if the small window has not been moved to
        // the bottom.
        lvRecordingComment.setTouch(false);
        ivRecordSrcollLeft.setTouch(false);
        ivRecordSrcollRight.setTouch(false);
        bulletChat.setTouch(false);

        isCameraStarted ^= true;
        CustomAnimationHelper.slideHorizontal(llPaintItem, isCameraStarted);
        btnPaintPanel.setImageDrawable(getResources().getDrawable(isCameraStarted ? R.drawable.ic_paint_pencil_red : R.drawable.ic_paint_pencil_gray));
        // 可画
        dvCanvas.setEnablePainter(isCameraStarted);
        dvCanvas.setRefersh(true);
        if (!isCameraStarted) {
            // 变灰
            if (isPublishing) {
                isPublishing = false;
                CustomAnimationHelper.slideVertical(containerLayout, isPublishing);
            }
            if (colorPickerVisible) {
                colorPickerVisible = false;
                CustomAnimationHelper.scaleXAnimation(hsvColorPicker, colorPickerVisible);
            }
            lvRecordingComment.setTouch(true);
            ivRecordSrcollLeft.setTouch(true);
            ivRecordSrcollRight.setTouch(true);
            if (!flSvRecording.isMoveToBottom()) {
                bulletChat.setTouch(true);
            }

            flSvRecording.setOpenPainter(false);
        } else {
            lvRecordingComment.setTouch(false);
            ivRecordSrcollLeft.setTouch(false);
            ivRecordSrcollRight.setTouch(false);
            bulletChat.setTouch(false);

            flSvRecording.setOpenPainter(true);
        }
    }
    /**
     * Reads the launch extras 'videoBean', 'isTrailerLive', 'isLecturer' and 'isInvited'. A
     * trailer live with a video loads its status and broadcast info and locks the title; otherwise
     * the presenter fetches stream info.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        videoItem4 = (VideoItemBean) intent.getSerializableExtra("videoBean");
        isPaused = intent.getBooleanExtra("isTrailerLive", false);
        isPaused2 = intent.getBooleanExtra("isLecturer", false);
        isActivityOver = intent.getBooleanExtra("isInvited", false);

        if (videoItem4 != null && isPaused) {
            try {
                pushState = videoItem4.getVideoId();
                Log.d("liveroom", "初始化" + pushState);
                activityId = videoItem4.getActivityId();
                presenter.loadStatus(activityId);
                setupTitleView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the try block failed, with pushState still at its default of -1 if
            // the video id was not read.
            presenter.loadBroadcastInfo(pushState);
        } else {
            presenter.loadStreamInfo();
        }
    }
    //禁止评论
    private void toggleCommentBlock() {
        // isPreviewing holds the ban state. The new value is sent to the server, and an open
        // bottom panel is closed.
        if (isPreviewing) {
            isPreviewing = false;
            ivRecordNoComment.setImageResource(R.drawable.ic_could_comment);
            Toastor.showShort("您取消了禁止评论");
        } else {
            isPreviewing = true;
            ivRecordNoComment.setImageResource(R.drawable.ic_no_comment);
            Toastor.showShort("您已经禁止了用户评论");
        }
        setForbid(isPreviewing);
        if (isBottomPanelShown) {
            isBottomPanelShown = false;
            animateBottomPanel();
        }
    }
    //屏蔽评论
    private void toggleCommentVisibility() {
        // audienceLoaded acts here as the 'comments hidden' flag. handleFayeMessage drops new
        // comments while it is true, and hiding also clears the comment table.
        if (audienceLoaded) {
            audienceLoaded = false;
            ivRecordHideComment.setImageResource(R.drawable.ic_show_comment);
            lvRecordingComment.setVisibility(View.VISIBLE);
            Toastor.showShort("您现在处于评论可见状态");
        } else {
            audienceLoaded = true;
            tlRecordCommentContent.removeAllViews();
            lvRecordingComment.setVisibility(View.INVISIBLE);
            ivRecordHideComment.setImageResource(R.drawable.ic_dismiss_comment);
            Toastor.showShort("您已经隐藏所有评论");
        }

        if (isBottomPanelShown) {
            isBottomPanelShown = false;
            animateBottomPanel();
        }
    }
    /**
     * Runs when the live starts. It sets the orientation from the display and shows the live
     * controls. For a trailer live with an activity it posts the shoot options. It then posts code
     * 205 so UIHandler runs onLiveStart, connects comments and the audience poll, and after 30
     * seconds posts code 11 to fade out the start hints.
     */
    private void initLiveStatus() {
        applyScreenOrientation();
        showLiveControls();
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        if (isPaused) {
            if (activityId > 0) {
                postShootOptions(activityId);
            }
        }
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        int MSG_START_TIMER = 205;
        uiHandler.obtainMessage(MSG_START_TIMER).sendToTarget();
        subscribeAndGoHome();
        int MSG_GET_STATE_INFO = 11;
        long DELAY_TIME = 30000L;
        uiHandler.sendMessageDelayed(Message.obtain(uiHandler, MSG_GET_STATE_INFO), DELAY_TIME);
    }
    /**
     * Link-mode start. It configures the room's pusher with custom mode 2, 15 fps, GOP 3, either a
     * bitrate range or a clamped fixed bitrate, mono 48 kHz audio without noise suppression, and a
     * resolution from the requested size. It then creates the room.
     */
    private void startLive() {
        /*设置视频ID*/
        pushState = videoItem4.getVideoId();
        Log.d("liveroom", "创建直播间room_" + pushState);

        //显示连麦请求按钮
        llLinkButton.setVisibility(View.VISIBLE);

        pushConfig.setCustomModeType(2);
        pushConfig.setVideoFPS(15);
        pushConfig.setVideoEncodeGop(3);

        if (AppContext.isAutoAdjustBitrate(this)) {
            pushConfig.setMaxVideoBitrate(AppContext.getBitrateMax(this));
            pushConfig.setMinVideoBitrate(AppContext.getBitrateMin(this));
            bitrateInfo = "VRB 码率范围\n" +
                    "最大码率：" + AppContext.getBitrateMax(this) + "\r\n" +
                    "最小码率：" + AppContext.getBitrateMin(this) + "\r\n";
            try {
                if (memoryFile != null) {
                    memoryFile.writeLog(bitrateInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The fixed bitrate is clamped to 800 to 1500: a setting of 600 sends 800, 2000 sends
            // 1500, and 1200 is kept.
            StringBuffer tips = new StringBuffer();
            tips.append("CRB 码率:");
            int minRate = 800;
            int maxRate = 1500;
            tips.append(minRate);
            if (AppContext.getCodeRate(this) < minRate) {
                pushConfig.setVideoBitrate(minRate);
                tips.append(minRate);
            } else if (AppContext.getCodeRate(this) > maxRate) {
                pushConfig.setVideoBitrate(maxRate);
                tips.append(maxRate);
            } else {
                pushConfig.setVideoBitrate(AppContext.getCodeRate(this));
                tips.append(AppContext.getCodeRate(this));
            }
            bitrateInfo = tips.toString();
            try {
                if (memoryFile != null) {
                    memoryFile.writeLog(bitrateInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        pushConfig.setAudioChannels(1);//1 mono 2 double
        pushConfig.setAudioSampleRate(48000);//samplerate 48000
        pushConfig.enableANS(false);//ANS 杂音抑制
        // 分辨率类型：1 = 540x960，2 = 720x1280，4 = 960x540，5 = 1280x720
        if (isHorizontal) {
            // Landscape uses 1280x720 only when the requested width is above 960 and the height
            // above 540, e.g. 1280 and 720; the defaults of -1 fall through to 960x540. The stream
            // mixer is given the same main size each time.
            if (pptIndex > 960 && lastIndex > 540) {
                pushConfig.setVideoResolution(5);
                LiveRoomImp.getInstance().getliveroom(this).getmStreamMixturer().setMainVideoStreamResolution(1280, 720);
            } else {
                pushConfig.setVideoResolution(4);
                LiveRoomImp.getInstance().getliveroom(this).getmStreamMixturer().setMainVideoStreamResolution(960, 540);
            }
        } else {
            if (pptIndex > 540 && lastIndex > 960) {
                pushConfig.setVideoResolution(2);
                LiveRoomImp.getInstance().getliveroom(this).getmStreamMixturer().setMainVideoStreamResolution(720, 1280);
            } else {
                pushConfig.setVideoResolution(1);
                LiveRoomImp.getInstance().getliveroom(this).getmStreamMixturer().setMainVideoStreamResolution(540, 960);
            }
        }


        // The finished config goes to the room's pusher, and the old room id is recorded before
        // createRoom.
        LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher().setConfig(pushConfig);
        LiveRoomImp.getInstance().getliveroom(this).setOldRoomId("room_" + pushState);


        // The creator id has the form '<videoId>_<userId>_creator', in room 'room_<videoId>'.
        String userid = pushState + "_" + AppContext.getUserId(MellavioApplication.getContext()) + "_creator";
        roomName = "room_" + pushState;

        try {
            LiveRoomImp.getInstance().getliveroom(this).createRoom(roomName, userid, videoItem4.getTitle(), isHorizontal, true, new LiveRoom.CreateRoomCallback() {
                @Override
                public void onError(int err, String msg) {

                    // Any error code other than 11 ends the live and exits; 11 is ignored.
                    if (err != 11) {
                        if (memoryFile != null) {
                            try {
                                memoryFile.writeLog(DateUtil.currentDateTime() + "开始推流失败" + "\n");
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        stopLive();
                        exitLiveRoom();
                    }
                }

                @Override
                public void onSuccess(String oldRoomId) {
                    Log.d("liveroom", "开始直播了---" + oldRoomId);
                    if (memoryFile != null) {
                        try {
                            memoryFile.writeLog(DateUtil.currentDateTime() + "开始推流成功" + "\n");
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    isBeautyEnabled = true;
                }
            });
        }catch (Exception e){
            if (memoryFile != null) {
                try {
                    memoryFile.writeLog(DateUtil.currentDateTime() + "创建直播间异常" + "\n");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            stopLive();
            exitLiveRoom();
        }



    }
    /**
     * Switches to the slide layout only when slides exist, setting isLinkEnded so that sendFrame
     * composites.
     */
    private void enterPptMode() {
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            isLinkEnded = true;
            refreshLayout(true);
        }
    }
    /**
     * Refreshes the pager and the 'selected N' label; an empty list leaves both as they are.
     */
    private void updatePptNotice() {
        if (pptImagePaths != null) {
            if (pptImagePaths != null && pptImagePaths.size() > 0) {
                pptAdapter.notifyDataSetChanged();
                try {
                    tvRecordPptSelectNotice.setText("已选" + pptImagePaths.size() + "张");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Broadcasts the co-host avatar to the room: the avatar URL when an audio link starts playing,
     * an empty string when it ends. Both outcomes are ignored.
     */
    private void sendWaitAvatarMsg(String userInfo) {
        LiveRoomImp.getInstance().getliveroom(this).
                sendRoomCustomMsg("TXY_update_wait_linkMic_avatar", userInfo, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                    }

                    @Override
                    public void onSuccess(Object... args) {
                    }
                });
    }
    /**
     * Shows the scheduled title dimmed and not editable.
     */
    private void setupTitleView() {
        etRecordTitle.setText(videoItem4.getTitle());
        etRecordTitle.setAlpha(0.8f);
        etRecordTitle.setEnabled(false);
    }
    /**
     * Broadcasts the waiting-queue JSON from refreshLinkSeats to the room; the outcome is ignored.
     */
    private void sendLinkSortMsg(String userIds) {
        Log.d("sendlinksort", userIds);
        LiveRoomImp.getInstance().getliveroom(this).
                sendRoomCustomMsg("TXY_update_wait_linkMic_sort", userIds, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                    }

                    @Override
                    public void onSuccess(Object... args) {
                    }
                });
    }
    /**
     * Hides the live controls once the live stops; stopLive posts it to the UI thread.
     */
    private void hideLivePanels() {
        rlRecordBottomPanelView.setY(0.0f);
        ivRecordingShader.setVisibility(View.GONE);
        btnPaintPanel.setVisibility(View.GONE);
        rlRecordPrepare.setVisibility(View.GONE);
        flSvRecording.setVisibility(View.GONE);
        tvRecordHint2stop.setVisibility(View.GONE);
        rlRanking.setVisibility(View.GONE);
        ivCancelRecordActivity.setVisibility(View.GONE);
    }
    /**
     * Answers a TXY_query_linkMic_type message with the current link details, or with an empty
     * string when there is no link.
     */
    private void sendLinkResponse(String linkId) {
        LiveRoomImp.getInstance().getliveroom(this).
                sendRoomCustomMsg("TXY_response_linkMic_type", linkId, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                    }

                    @Override
                    public void onSuccess(Object... args) {
                    }
                });
    }
    /**
     * onDown returns false and single taps are not consumed; only the double tap is handled,
     * toggling the renderer's zoom.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent startPoint) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                super.onLongPress(event);
            }
        });

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                renderer.toggleZoom();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                return false;
            }
        });
    }
    /**
     * Appends one path, saves the whole list through SysUtil, then refreshes the pager and the
     * count label.
     */
    private void addPptImage(String path) {
        pptImagePaths.add(path);
        SysUtil.savePptImages(pptImagePaths);
        pptAdapter.notifyDataSetChanged();
        // 更新ppt图片描述文字
        try {
            if (pptImagePaths != null && pptImagePaths.size() > 0) {
                tvRecordPptSelectNotice.setText("已选" + pptImagePaths.size() + "张");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * When set, the next PPT or PIP switch restores the previous slides without asking, then
     * clears this flag.
     */
    //是否是横屏切换
    private       boolean           isLandscape2;
    private boolean flashOn = false;
    private boolean isAudioLinkActive = false;
    /**
     * Runs on the UI thread. linkSortList ends with a time-only entry for the anchor, so its size
     * minus 1 is the number waiting. The last entry's time is refreshed before the list is sent as
     * JSON. Then the label, its color and up to three avatar slots are set.
     */
    private void refreshLinkSeats() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                if (linkSortList != null) {
                    if (linkSortList.size() > 0) {
                        linkSortList.get(linkSortList.size() - 1).setTime("" + System.currentTimeMillis());
                        linkSortJson = gson.toJson(linkSortList);
                        sendLinkSortMsg(linkSortJson);
                    }
                    // 添加时注意主播自己也会在连麦列表
                    if (linkSortList.size() == 1) {
                        rlLinkPeople.setVisibility(View.GONE);
                        ivLinkStart.setVisibility(View.VISIBLE);
                        tvLinkFlag.setText("等待连麦");
                        tvLinkFlag.setBackgroundColor(Color.parseColor("#8F8F8F"));
                    } else {
                        rlLinkPeople.setVisibility(View.VISIBLE);
                        ivLinkStart.setVisibility(View.GONE);
                        tvLinkFlag.setText((linkSortList.size() - 1) + "人等待中");
                        tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
                    }
                    // Avatar slots follow the size. A size of 2 means one waiting, shown in the
                    // middle slot; 3 uses the outer two; 4 or more fills all three with the first
                    // three applicants. Example: a size of 5 shows '4人等待中' and three avatars.
                    if (linkSortList.size() == 2) {
                        sdLinkNum1.setVisibility(View.GONE);
                        sdLinkNum2.setVisibility(View.VISIBLE);
                        sdLinkNum3.setVisibility(View.GONE);
                        sdLinkNum2.setImageURI(linkSortList.get(0).getUserAvatar());
                    } else if (linkSortList.size() == 3) {
                        sdLinkNum1.setVisibility(View.VISIBLE);
                        sdLinkNum2.setVisibility(View.GONE);
                        sdLinkNum3.setVisibility(View.VISIBLE);
                        sdLinkNum1.setImageURI(linkSortList.get(0).getUserAvatar());
                        sdLinkNum3.setImageURI(linkSortList.get(1).getUserAvatar());
                    } else if (linkSortList.size() >= 4) {
                        sdLinkNum1.setVisibility(View.VISIBLE);
                        sdLinkNum2.setVisibility(View.VISIBLE);
                        sdLinkNum3.setVisibility(View.VISIBLE);
                        sdLinkNum1.setImageURI(linkSortList.get(0).getUserAvatar());
                        sdLinkNum2.setImageURI(linkSortList.get(1).getUserAvatar());
                        sdLinkNum3.setImageURI(linkSortList.get(2).getUserAvatar());
                    }
                    //如果当前处于连麦状态
                    if (isAudioLinkActive && linkSortList.size() == 1) {
                        tvLinkFlag.setText("连麦中");
                        tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
                    }
                }
                // An open dialog is refreshed in place; a closed one picks up the list when
                // rl_linker opens it.
                if (dialog.isShowing()) {
                    linkViewAdapter.setLinksorts(linkSortList);
                    linkViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Locks orientation to the current display rotation: 270 degrees gives reverse landscape, 90
     * gives landscape, anything else portrait. setLandscape then swaps the push dimensions to
     * match.
     */
    private void applyScreenOrientation() {
        if (RecordHelper.getDisplayRotationDegrees(this) == 270) {
            isLandscape = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            setLandscape(true);
        } else if (RecordHelper.getDisplayRotationDegrees(this) == 90) {
            isLandscape = false;
            setLandscape(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setLandscape(false);
        }
    }
    private void showLiveControls() {
        rlRecordPrepare.setVisibility(View.GONE);
        rlRecordHint2live.setVisibility(View.VISIBLE);
        rlFavorFavorlayout.setVisibility(View.VISIBLE);
        rlRecordOnlineaudience.setVisibility(View.VISIBLE);
        tvRecordHint2stop.setVisibility(View.VISIBLE);
    }
    /**
     * Showing slides the panel up from 70 dp below its place in landscape, or 130 dp in portrait,
     * over 500 ms (210 or 390 px at density 3), and reloads the audience. Hiding slides it down
     * over 1000 ms and sets it GONE when the animation ends.
     */
    private void animateBottomPanel() {
        if (isBottomPanelShown) {
            rlRecordBottomPanelView.setVisibility(View.VISIBLE);
            if (isHorizontal) {
                ObjectAnimator tempAnimator = ObjectAnimator.ofFloat(rlRecordBottomPanelView,
                        "translationY", new float[]{ScreenUtil.dpToPx(70, MellavioApplication.getContext())/*70dp*/, 0f}).setDuration(500);
                tempAnimator.start();
            } else {
                ObjectAnimator tempAnimator = ObjectAnimator.ofFloat(rlRecordBottomPanelView,
                        "translationY", new float[]{ScreenUtil.dpToPx(130, MellavioApplication.getContext())/*130dp*/, 0f}).setDuration(500);
                tempAnimator.start();
            }
            loadAudience(true);
        } else {
            ObjectAnimator animator;
            if (isHorizontal) {
                animator = ObjectAnimator.ofFloat(rlRecordBottomPanelView, "translationY",
                        new float[]{0f, ScreenUtil.dpToPx(70, MellavioApplication.getContext())/*70dp*/}).setDuration(1000);
                animator.start();
            } else {
                animator = ObjectAnimator.ofFloat(rlRecordBottomPanelView, "translationY",
                        new float[]{0f, ScreenUtil.dpToPx(130, MellavioApplication.getContext()/*130dp*/)}).setDuration(1000);
                animator.start();
            }
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    rlRecordBottomPanelView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }
    /**
     * Shows the tips dialog only while the 'showHipsCount' preference is below 1, raising the
     * count before showing. While seconds remain the button stays disabled with a countdown and
     * OnTimerSeek returns true; at zero it enables the button and returns false.
     */
    private void showLiveTipsOnce() {
        SharedPreferences pref = MellavioApplication.getContext().getSharedPreferences("pref", MODE_PRIVATE);
        int hipsCount = pref.getInt("showHipsCount", 0);

        if (hipsCount < 1) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("showHipsCount", hipsCount + 1);
            editor.commit();
            alertDialog = DialogUtil.liveTips(RecordActivityV3.this, new DialogUtil.TimerListener() {
                @Override
                public boolean OnTimerSeek(final TextView tv, final int seconds) {
                    if (seconds > 0) {
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                tv.setClickable(false);
                                tv.setText("我知道了（" + seconds + "s）");
                                tv.setBackgroundResource(R.drawable.shape_aaaaaa_radius_solid_btn);
                            }
                        });
                        return true;
                    } else {
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText("我知道了");
                                tv.setClickable(true);
                                tv.setBackgroundResource(R.drawable.shape_fa5d5c_radius_solid_btn);
                            }
                        });
                        return false;
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        }
    }
    /**
     * Video mode: clears link mode, sets displayMode to 0 and moves the tab indicator under the
     * first tab.
     */
    private void switchToVideoMode() {
        isLinkEnabled2 = false;
        svRecording.setVisibility(View.VISIBLE);
        llRecordModeExternal.setVisibility(View.VISIBLE);
        btnPaintPanel.setVisibility(View.GONE);

        displayMode = 0;
        //----------------------ivWindowCorner控制---------
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
        int imgLength = ivWindowCorner.getWidth();
        if (imgLength <= 0)
            imgLength = DensityUtil.dpToPx(RecordActivityV3.this, 20);
        if (isHorizontal) {
            // The indicator margin is a third of the space left beside it in a tab. Portrait
            // example: a width of 1080 less 40 dp (120 px) gives tabs of 960 / 4 = 240, and a 60
            // px indicator gives (240 - 60) / 3 = 60. Landscape uses a 300 dp strip, 900 / 4 =
            // 225, which gives 55.
            imgParams.setMargins((ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 3, 0, 0, 0);
        } else {
            screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
            imgParams.setMargins(((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 3, 0, 0, 0);
        }
        ivWindowCorner.setLayoutParams(imgParams);
        //----------------------end---
        ivRecordModeVideo.setImageResource(R.drawable.ic_record_mode_video_pressed);
        ivRecordModePpt.setImageResource(R.drawable.ic_record_mode_ppt_unpressed);
        ivRecordModeComposed.setImageResource(R.drawable.ic_record_mode_composed_unpressed);
        ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_unpressed);
        ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_unpressed);
        ivRecordingShader.setVisibility(isBeautyEnabled ? View.VISIBLE : View.GONE);
        cvRecordSubMenu.setVisibility(View.VISIBLE);
        ivWindowCorner.setVisibility(View.VISIBLE);
        llRecordModeBeauty.setVisibility(View.VISIBLE);
        llRecordModeChooseCamera.setVisibility(View.VISIBLE);
        llRecordModeChooseScreenOrientation.setVisibility(View.VISIBLE);
        llRecordModeChoosePpt.setVisibility(View.GONE);
        llRecordBackToDesktop.setVisibility(View.GONE);
    }
    /**
     * PPT mode: clears link mode, sets displayMode to 1 and moves the indicator one tab to the
     * right, 240 + 60 = 300 px in the portrait example.
     */
    private void switchToPptMode() {
        isLinkEnabled2 = false;
        //----------------------ivWindowCorner控制---------
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
        int imgLength = ivWindowCorner.getWidth();
        if (imgLength <= 0)
            imgLength = DensityUtil.dpToPx(RecordActivityV3.this, 20);
        if (isHorizontal) {
            imgParams.setMargins(ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 + (ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 3, 0, 0, 0);
        } else {
            screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
            imgParams.setMargins((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 + ((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 3, 0, 0, 0);
        }
        displayMode = 1;
        ivWindowCorner.setLayoutParams(imgParams);
        //----------------------end---
        ivRecordModeVideo.setImageResource(R.drawable.ic_record_mode_video_unpressed);
        ivRecordModePpt.setImageResource(R.drawable.ic_record_mode_ppt_pressed);
        ivRecordModeComposed.setImageResource(R.drawable.ic_record_mode_composed_unpressed);
        ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_unpressed);
        ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_unpressed);
        ivRecordingShader.setBackgroundResource(R.color.juchang_black999);
        ivRecordingShader.setVisibility(View.VISIBLE);
        cvRecordSubMenu.setVisibility(View.VISIBLE);
        ivWindowCorner.setVisibility(View.VISIBLE);
        llRecordModeChoosePpt.setVisibility(View.VISIBLE);
        llRecordModeBeauty.setVisibility(View.VISIBLE);
        llRecordModeChooseScreenOrientation.setVisibility(View.VISIBLE);
        llRecordModeChooseCamera.setVisibility(View.GONE);
        llRecordBackToDesktop.setVisibility(View.GONE);
        btnPaintPanel.setVisibility(View.GONE);
        // Existing slides prompt for reuse. After a configuration change, isLandscape2 keeps them
        // silently and the flag is used up.
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            if (!isLandscape2) {
                showNoticeDialog("是否使用上次选择的幻灯片?", "reuse_ppt");
            } else {
                isLandscape2 = false;
                updatePptNotice();
            }
        }
    }
    /**
     * Mode 2 highlights either the link tab (fourth) or the PIP tab (third), chosen by
     * isLinkEnabled2, which this method reads but does not change.
     */
    private void switchToPipMode() {
        displayMode = 2;
        ivRecordModeVideo.setImageResource(R.drawable.ic_record_mode_video_unpressed);
        ivRecordModePpt.setImageResource(R.drawable.ic_record_mode_ppt_unpressed);
        ivRecordModeComposed.setImageResource(R.drawable.ic_record_mode_composed_unpressed);
        if (isLinkEnabled2) {
            //-------------------ivWindowCorner控制-----------------------------
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
            int imgLength = ivWindowCorner.getWidth();
            if (imgLength <= 0)
                imgLength = DensityUtil.dpToPx(this, 20);
            if (isHorizontal) {
                // Link tab: three tabs over plus a third of the spare space, 720 + 60 = 780 px in
                // the portrait example. The PIP tab below centres with half the spare space, 480 +
                // 90 = 570 px.
                imgParams.setMargins((ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 3 + (ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4) * 3, 0, 0, 0);
            } else {
                screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
                imgParams.setMargins((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 * 3 + ((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 3, 0, 0, 0);
            }
            ivWindowCorner.setLayoutParams(imgParams);
            //-------------------end------------------------------
            ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_unpressed);
            ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_pressed);
        } else {
            //-------------------ivWindowCorner控制-----------------------------
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
            int imgLength = ivWindowCorner.getWidth();
            if (imgLength <= 0)
                imgLength = DensityUtil.dpToPx(this, 20);
            if (isHorizontal) {
                imgParams.setMargins((ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 2 + (ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4) * 2, 0, 0, 0);
            } else {
                screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
                imgParams.setMargins((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 * 2 + ((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 2, 0, 0, 0);
            }
            ivWindowCorner.setLayoutParams(imgParams);
            //-------------------end------------------------------
            ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_pressed);
            ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_unpressed);
        }
        ivRecordingShader.setBackgroundResource(R.color.juchang_black999);
        ivRecordingShader.setVisibility(View.GONE);
        cvRecordSubMenu.setVisibility(View.VISIBLE);
        ivWindowCorner.setVisibility(View.VISIBLE);
        llRecordModeChoosePpt.setVisibility(View.VISIBLE);
        llRecordModeBeauty.setVisibility(View.VISIBLE);
        llRecordModeChooseScreenOrientation.setVisibility(View.VISIBLE);
        llRecordModeChooseCamera.setVisibility(View.VISIBLE);
        llRecordBackToDesktop.setVisibility(View.GONE);
        btnPaintPanel.setVisibility(View.GONE);
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            if (!isLandscape2) {
                showNoticeDialog("是否使用上次选择的幻灯片?", "reuse_ppt");
            } else {
                isLandscape2 = false;
                updatePptNotice();
            }
        }
    }
    private MemoryFileUtils memoryFileUtils;
    private boolean isMuted2;
    private boolean hasCheckPermission;
    private boolean devHasOpt;
    private LinearLayout linkContainer;
    private LookupFilter mLookupFilter;
    //默认视频
    private       int               displayMode2             = 0;
    private ArrayList<String> imagePaths = null;
    private String currentFilePath = null;
    private boolean hasObtainedMsTime = false;
    private float[] mTextureMatrix=new float[16];
    private boolean isFrontFacing = false;
    private boolean isAudioLink = false;
    private PhoneStateListener phoneStateListener;
    /**
     * Runs from UIHandler code 205 once the live has begun. With logging on and mode not 3, it
     * checks the network, logs the room login and starts listening for calls. It then sets the
     * live flag. In link mode it shows the camera full screen when mode 2 has no slides, then
     * calls startLive to create the room.
     */
    private void onLiveStart() {

        if (MellavioApplication.enableLogs && displayMode != 3) {
            NetUtils.checkNetwork(this);
            boolean isVoiceSeted = isFrontFacing;
            if (displayMode2 == 1) {
                String state = "PPT模式，" + pptImagePaths.size() + "张";
            }
            bitrateInfo = "[LiveRoom] 登录成功";
            try {
                memoryFile.writeLog(bitrateInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            bitrateInfo = "";
            listenPhoneState();
        }

        isBeautyEnabled = true;
        if (isLinkEnabled2) {
            if ((pptImagePaths == null || pptImagePaths.size() <= 0) && displayMode == 2) {
                updateLayout(false);
                lvRecordingComment.setTouch(true);
                ivRecordSrcollLeft.setTouch(true);
                ivRecordSrcollRight.setTouch(true);
                isCommentMode = true;
                rlRecordPptImage.setVisibility(View.GONE);
            }
            startLive();
        }
    }
    /**
     * Ends a link at the anchor's request or on a playback error. It hides both link views, leaves
     * zoom, and clears the shared avatar for an audio link, then kicks the co-host. When
     * pusherInfo is known it also removes the remote view and rebroadcasts the queue.
     */
    private void stopAudioLink() {
        rlLinkAudio.setVisibility(View.GONE);
        rlVideoView.setVisibility(View.GONE);
        isAudioLink = false;
        switchZoomLayout(false);

        // The avatar is cleared only if the room was in audio-link mode; the check comes before
        // the flag is reset below.
        if (LiveRoomImp.getInstance().getliveroom(this).isAudioLink()) {
            sendWaitAvatarMsg("");
        }

        LiveRoomImp.getInstance().getliveroom(this).IsAudioLink(false);
        LiveRoomImp.getInstance().getliveroom(this).kickoutSubPusher(linkUserId);
        if (null != pusherInfo) {
            LiveRoomImp.getInstance().getliveroom(this).deleteRemoteView(pusherInfo);
            refreshLinkSeats();
        }
    }
    /**
     * Writes the end-of-live entry with the duration and the reason text, then zips and uploads
     * the log and closes the file. It runs only with logging on and mode not 3. An exception while
     * writing or uploading is logged and the file is still closed.
     */
    private void finishLive() {
        if (MellavioApplication.enableLogs && displayMode != 3) {
            String StopTime;
            switch (disconnectReason) {
                case 1:
                    StopTime = "E000:正常断开:客户端手动结束，正常断流！";
                    break;
                case 2:
                    StopTime = "E001:异常中断,中断原因:_rtmp 为 NULL 或者PILI_RTMP_IsConnected没有连接";
                    break;
                case 3:
                    StopTime = "E002:异常中断,中断原因:RtmpPacketSendError";
                    break;
                case 4:
                    StopTime = "E003:异常中断,中断原因:电话呼入";
                    break;
                case 5:
                    StopTime = "E005:异常中断,中断原因:连续一分钟低于20kb";
                    break;
                case 6:
                    StopTime = "E006:异常中断,中断原因:Socket连接出错";
                    break;
                case 7:
                    StopTime = errorText;
                    break;
                default:
                    StopTime = "";
                    break;
            }

            String recordTime = tvRecordTime.getText().toString();
            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 直播结束了\r\n"
                    + "【" + DateUtil.currentDateTime() + "】 时长：" + recordTime + "\r\n" +
                    "【" + DateUtil.currentDateTime() + "】 " + StopTime + "\r\n\r\n";

            if (memoryFile != null) {
                try {
                    memoryFile.writeLog(bitrateInfo);
                    memoryFile.zipAndUploadLogs(MellavioApplication.getContext());
                } catch (Exception e) {
                    LogUtil.logDebugWithPrefix("memoryFile is null !");
                }

                bitrateInfo = "";
                memoryFile.close();
            }
        }
    }
    /**
     * Listens for call state. Ringing sets reason 4 and posts code 226, which ends the live;
     * answering only writes a log line. An exception while registering is swallowed, leaving no
     * listener.
     */
    private void listenPhoneState() {
        try {
            TelephonyManager telephoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    switch (state) {
                        case TelephonyManager.CALL_STATE_RINGING: // 响铃
                            disconnectReason = 4;

                            if (null != uiHandler)
                                uiHandler.obtainMessage(226).sendToTarget();

                            if (MellavioApplication.enableLogs) {
                                if (displayMode != 3) {
                                    bitrateInfo = "【" + DateUtil.currentDateTime() + "】 来电话啦！\r\n";
                                    try {
                                        memoryFile.writeLog(bitrateInfo);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    bitrateInfo = "";
                                }
                            }
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK: // 接听
                            if (MellavioApplication.enableLogs) {
                                if (displayMode != 3) {
                                    bitrateInfo = "【" + DateUtil.currentDateTime() + "】 接通了电话！\r\n";
                                    try {
                                        memoryFile.writeLog(bitrateInfo);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    bitrateInfo = "";
                                    break;
                                }

                            }
                            break;
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            telephoneMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
        }
    }
    private void startScreenCapture() {

        // Arrows are shown only for more than one image, which needs pptImagePaths to be non-null. At
        // either end the arrow uses its normal drawable. For example, with 3 images and item 2
        // shown, the right arrow is normal and the left one is active.
        if (pptImagePaths.size() > 1) {
            ivRecordSrcollLeft.setVisibility(View.VISIBLE);
            ivRecordSrcollRight.setVisibility(View.VISIBLE);

            if (vpRecordPpt.getCurrentItem() == pptImagePaths.size() - 1)
                ivRecordSrcollRight.setImageResource(R.drawable.record_srcoll_right_normal);
            else
                ivRecordSrcollRight.setImageResource(R.drawable.record_srcoll_right);

            if (vpRecordPpt.getCurrentItem() == 0)
                ivRecordSrcollLeft.setImageResource(R.drawable.record_srcoll_left_normal);
            else
                ivRecordSrcollLeft.setImageResource(R.drawable.record_srcoll_left);

        } else {
            ivRecordSrcollLeft.setVisibility(View.GONE);
            ivRecordSrcollRight.setVisibility(View.GONE);
        }

    }
    /**
     * Runs when the co-host quits. It hides the audio or the video view according to the room's
     * audio flag and clears the link flags. It then removes the remote view and binds the join
     * player back to videoView before rebroadcasting the queue.
     */
    private void resetLinkView() {

        if (LiveRoomImp.getInstance().getliveroom(this).isAudioLink()) {
            rlLinkAudio.setVisibility(View.GONE);
            sendWaitAvatarMsg("");
        } else {
            rlVideoView.setVisibility(View.GONE);
            switchZoomLayout(false);
        }

        LiveRoomImp.getInstance().getliveroom(this).IsAudioLink(false);
        LiveRoomImp.getInstance().getliveroom(this).deleteRemoteView(pusherInfo);
        LiveRoomImp.getInstance().getliveroom(this).getJoinplayer().setPlayerView(videoView);

        isAudioLink = false;
        refreshLinkSeats();

    }
    /**
     * Chooses where push status goes, by isLinkEnabled2: the room's listener in link mode,
     * livePusher's otherwise. It runs during initLiveRoom and again from the start button, so the
     * binding follows the mode chosen at start.
     */
    private void bindPushListener() { //绑定推流事件回调
        if (isLinkEnabled2) {
            LiveRoomImp.getInstance().getliveroom(this).setTxPushNetStatuslistenner(new TXNetStatusListenner() {
                @Override
                public void onNetStatus(Bundle status) {
                    Log.d("liveroom", "bundle" + status);
                    // The flag is checked again inside the callback, so samples are ignored once
                    // link mode is cleared.
                    if (isLinkEnabled2) {
                        // Bundle rates divided by 8 are shown as kb/s, so a VIDEO_BITRATE of 800
                        // shows as 100kb/s.
                        int audioSpeed = status.getInt("AUDIO_BITRATE", 0) / 8;
                        int videoSpeed = status.getInt("VIDEO_BITRATE", 0) / 8;
                        int encSpeed = status.getInt("NET_SPEED", 0) / 8;
                        int netjpdu = status.getInt("VIDEO_BITRATE", 0) / 8;
                        currentPageIndex = netjpdu;

                        tvRecordAudioSpeed.setText(audioSpeed + "kb/s");
                        tvRecordVideoSpeed.setText(videoSpeed + "kb/s");

                        netStatusCount++;
                        netStatusCount2++;
                        // Feeds the minute-average check in timeTicker.
                        bytesInMinute = bytesInMinute + encSpeed;
                        StringBuffer sb = new StringBuffer()
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频丢帧数：").append(status.getInt("AUDIO_DROP")).append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "音频上传速度：").append(audioSpeed).append("kb/s").append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频上传速度：").append(videoSpeed).append("kb/s").append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "VIDEO_FPS：").append(status.getInt("VIDEO_FPS")).append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "VIDEO_GOP：").append(status.getInt("VIDEO_GOP")).append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "总上传速度：").append(encSpeed).append("kb/s").append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频宽：").append(status.getInt("VIDEO_WIDTH")).append("\r\n")
                                .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频高：").append(status.getInt("VIDEO_HEIGHT")).append("\r\n");
                        bitrateInfo = sb.toString();
                        try {
                            if (memoryFile != null)
                                memoryFile.writeLog(bitrateInfo);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                //推流 回调
                @Override
                public void onPushEvent(int event, Bundle bundle) {
                    System.out.println("event=" + event);
                    Log.d("liveroom", "evnet" + event + "bundle" + bundle);
                    // Events -1307 and 3001 to 3004 set reason 7, post a snackbar code and stop
                    // the live. 1002 posts 232, which dismisses the loading dialog, and 1101 warns
                    // only while the video rate is below 50. 3005 only records the text; the write
                    // after the switch logs bitrateInfo as the matched case left it.
                    switch (event) {
                        case -1307:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】  " + "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启推流" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络断连,且经多次重连抢救无效";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(229).sendToTarget();
                            }
                            lastPushErrorCode = -1307;
                            stopLive();
                            break;
                        case 1001:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】  " + "已经连接推流服务器：" + "\r\n";
                            break;

                        case 1002:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】  " + "已经与服务器握手完毕,开始推流：" + "\r\n";

                            if (uiHandler != null) {
                                uiHandler.obtainMessage(232).sendToTarget();
                            }
                            break;

                        case 1101:
                            if (currentPageIndex<50) {
                                bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "网络状况不佳：上行带宽太小，上传数据受阻" + "\r\n";

                                if (uiHandler != null) {
                                    uiHandler.obtainMessage(227).sendToTarget();
                                }
                            }

                            break;

                        case 1102:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "网络断连, 已启动自动重连 (自动重连连续失败超过三次会放弃)" + "\r\n";
                            break;

                        case 3001:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP -DNS解析失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP -DNS解析失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3001;

                            stopLive();
                            break;

                        case 3002:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP服务器连接失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器连接失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3002;

                            stopLive();
                            break;

                        case 3003:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP服务器握手失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器握手失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3003;
                            stopLive();
                            break;

                        case 3004:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP服务器主动断开，请检查推流地址的合法性或防盗链有效期" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器主动断开";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }

                            lastPushErrorCode = 3004;

                            stopLive();
                            break;

                        case 3005:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "长时间没有数据发送(rtmp 读/写失败)，主动断开连接" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络连接失败,请重新打开直播";
                            break;
                        default:
                            break;

                    }
                    try {
                        if (memoryFile != null)
                            memoryFile.writeLog(bitrateInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Same handling as the link branch, attached to the direct pusher; these samples are
            // not gated by isLinkEnabled2.
            livePusher.setPushListener(new ITXLivePushListener() {
                @Override
                public void onNetStatus(Bundle status) {
                    Log.d("liveroom", "bundle" + status);
                    currentPageIndex = status.getInt("VIDEO_BITRATE", 0) / 8;
                    int audioSpeed = status.getInt("AUDIO_BITRATE", 0) / 8;
                    int videoSpeed = status.getInt("VIDEO_BITRATE", 0) / 8;
                    int encSpeed = status.getInt("NET_SPEED", 0) / 8;
                    int netjpdu = status.getInt("VIDEO_BITRATE", 0) / 8;
                    currentPageIndex = netjpdu;

                    tvRecordAudioSpeed.setText(audioSpeed + "kb/s");
                    tvRecordVideoSpeed.setText(videoSpeed + "kb/s");
                    bytesInMinute = bytesInMinute + encSpeed;
                    netStatusCount++;
                    netStatusCount2++;
                    StringBuffer sb = new StringBuffer()
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频丢帧数：").append(status.getInt("AUDIO_DROP")).append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "音频上传速度：").append(audioSpeed).append("kb/s").append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频上传速度：").append(videoSpeed).append("kb/s").append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "VIDEO_FPS：").append(status.getInt("VIDEO_FPS")).append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "VIDEO_GOP：").append(status.getInt("VIDEO_GOP")).append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "总上传速度：").append(encSpeed).append("kb/s").append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频宽：").append(status.getInt("VIDEO_WIDTH")).append("\r\n")
                            .append("【").append(DateUtil.currentDateTime()).append("】 " + "视频高：").append(status.getInt("VIDEO_HEIGHT")).append("\r\n");
                    bitrateInfo = sb.toString();
                    try {
                        if (memoryFile!=null)
                            memoryFile.writeLog(bitrateInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                //推流 回调
                @Override
                public void onPushEvent(int event, Bundle bundle) {
                    System.out.println("event=" + event);
                    Log.d("liveroom", "evnet" + event + "bundle" + bundle);
                    switch (event) {
                        case -1307:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】  " + "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启推流" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络断连,且经多次重连抢救无效";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(229).sendToTarget();
                            }
                            lastPushErrorCode = -1307;
                            stopLive();
                            break;
                        case 1001:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】  " + "已经连接推流服务器：" + "\r\n";
                            break;

                        case 1002:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】  " + "已经与服务器握手完毕,开始推流：" + "\r\n";

                            if (uiHandler != null) {
                                uiHandler.obtainMessage(232).sendToTarget();
                            }
                            break;

                        case 1101:
                            if (currentPageIndex<50) {
                                bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "网络状况不佳：上行带宽太小，上传数据受阻" + "\r\n";

                                if (uiHandler != null) {
                                    uiHandler.obtainMessage(227).sendToTarget();
                                }
                            }

                            break;

                        case 1102:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "网络断连, 已启动自动重连 (自动重连连续失败超过三次会放弃)" + "\r\n";
                            break;

                        case 3001:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP -DNS解析失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP -DNS解析失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3001;

                            stopLive();
                            break;

                        case 3002:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP服务器连接失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器连接失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3002;

                            stopLive();
                            break;

                        case 3003:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP服务器握手失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器握手失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3003;
                            stopLive();
                            break;

                        case 3004:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "RTMP服务器主动断开，请检查推流地址的合法性或防盗链有效期" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器主动断开";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }

                            lastPushErrorCode = 3004;

                            stopLive();
                            break;

                        case 3005:
                            bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "长时间没有数据发送(rtmp 读/写失败)，主动断开连接" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络连接失败,请重新打开直播";
                            break;
                        default:
                            break;

                    }
                    try {
                        if (memoryFile!=null)
                            memoryFile.writeLog(bitrateInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    private UpdateVideoInfoTask updateTask = null;
    private Dialog loadingDialog = null;
    private boolean pptEnabled = false;
    private Boolean autoLink = true;
    SensorControler sensorController;
    /**
     * Slide mode after a direct push starts: switches to the slide layout when slides exist and
     * clears isFrontCamera.
     */
    private void startPptShow() {
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            isLinkEnded = true;
            refreshLayout(isLinkEnded);
            isFrontCamera = false;

        }
    }
    /*关闭PPT*/
    private void stopPptShow() {
        // Returns to the camera layout on the UI thread, then clears isLinkEnded so sendFrame
        // stops compositing, and hides the slide views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayout(false);
            }
        });
        isLinkEnded = false;

        rlRecordPptImage.setVisibility(View.GONE);
        vpRecordPpt.setVisibility(View.GONE);
        ivRecordingShader.setVisibility(View.GONE);

    }
    /*评论推送订阅*/
    private void subscribeComments() {
        // Reconnects from scratch. Any old channel is disconnected, and the new one uses the
        // video's Faye URL, or AppContext.fayeUrl when that is null, with the video's channel.
        // Each message goes to handleFayeMessage.
        if (fayeChannel != null)
            disconnectChannel();

        fayeChannel = new Channel(backgroundHandler,
                videoItem4.getFaye_url() != null ? videoItem4.getFaye_url() : AppContext.fayeUrl,
                videoItem4.getFayeChannel(), null);

        fayeChannel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived(JSONObject message) {

                LogUtil.logDebugWithPrefix("comment message => " + message.toString());

                handleFayeMessage(message);
            }
        });

        fayeChannel.connect();
    }
    private void initHandlers() {
        // Must run before the live starts: besides the handlers, it creates bitmapQueue and the
        // BitmapThread that the start paths launch.
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }

        if (backgroundHandler == null) {
            backgroundHandler = new UIHandler(BackgroundLooperThread.getLooper(), null);
        }
        bitmapQueue = new LinkedList<>();
        bitmapThread = new BitmapThread();
    }
    /*删除视频*/
    private void deleteVideo() {
        // Asks the server to destroy the video; on success it sets result 33258 and leaves the
        // screen.
        HttpUtils.enqueueStringPost(HttpUtils.destroyVideoUrl(videoItem4.getVideoId()), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String msg) {
                Toastor.showShort("视频删除失败！");
            }

            @Override
            public void onSuccess(String msg) {
                Toastor.showShort("该视频已经删除！");
                setResult(33258);
                exitLiveRoom();
            }
        }, new String[0]);
    }
    /**
     * Teardown after finish. It releases local resources, then leaves and destroys the shared live
     * room. Finally it starts a fresh IM login info fetch for the current user.
     */
    private void releaseOnDestroy() {
        LogUtil.logDebugWithPrefix("RecordActivityV3.Class onDestroy===> launched");
        releaseAll();
        //-------退出直播间
        UserInfo.getInstance().setInLiveRoom(false);
        if (LiveRoomImp.getInstance().getliveroom(this) != null) {
            LiveRoomImp.getInstance().getliveroom(this).setLiveRoomListener(null);
            LiveRoomImp.getInstance().getliveroom(this).logout();
            LiveRoomImp.getInstance().destroy();
            isLinkEnabled2 = false;
        }

        TXImLoginUtils loginUtils = new TXImLoginUtils();
        loginUtils.fetchLoginInfo("" + AppContext.getUserId(MellavioApplication.getContext()));

    }
    /**
     * Releases the favor hearts, timers, tasks, handlers, loading dialog and drawing canvas. It
     * also resets the static comment gate and VideoPresenter.currentVideoBean, and runs finishLive
     * only while isFrontCamera is false.
     */
    private void releaseAll() {
        if (rlFavorFavorlayout != null) {
            rlFavorFavorlayout.removeAllHeartView();
        }

        if (!isFrontCamera) {
            finishLive();
        }

        if (uiHandler != null) {
            uiHandler.obtainMessage(221).sendToTarget();
        }

        YuvUtils.ReleaseRotateNV21();
        LibyuvUtil.ReleaseRotateNV21();
        commentEnabled = true;
        VideoPresenter.currentVideoBean = null;

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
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

        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (dvCanvas != null) {
            dvCanvas.release();
        }

        GalleryFinal.cleanCacheFile();
    }
    private void disconnectChannel() {
        if (fayeChannel != null) {
            fayeChannel.disconnect();
            fayeChannel = null;
        }
    }
    /*截取录屏布局的画面*/
    private Bitmap captureFrame() {
        // Draws flRecording into an ARGB_8888 bitmap of its current size and fits it to the push
        // frame. A zero width or height makes createBitmap throw; that is caught and gives null,
        // as does a missing layout.
        if (flRecording != null) {

            try {
                Bitmap bitmap = Bitmap.createBitmap(flRecording.getWidth(), flRecording.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                flRecording.draw(canvas);
                if (isHorizontal) {
                    bitmap = ImageUtils.fitBitmapToFrame(bitmap, isHorizontal);
                } else {
                    bitmap = ImageUtils.fitBitmapToFrame(bitmap, isHorizontal);
                }
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    /**
     * Double press to stop. Example: while live, a first press only shows a toast and stamps the
     * time; a second within 2000 ms hides the comments and, 10 ms later, stops with reason 1. When
     * not live, a press outside that window exits at once.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - startTimeMillis > 2000) {
            if (isBeautyEnabled) {
                Toastor.showShort("再按一次结束直播");
            } else {
                exitLiveRoom();
            }
            startTimeMillis = System.currentTimeMillis();
        } else {
            lvRecordingComment.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBeautyEnabled) {
                        disconnectReason = 1;
                        stopLive();
                    } else {
                        exitLiveRoom();
                    }
                }
            }, 10);
        }
    }
    /**
     * Ends the live in this order. It removes floating windows, leaves the room in link mode,
     * stops the direct pusher, releases the camera and texture controller, and writes the log
     * through finishLive. It then drops the slide layout, tells the server the anchor left and
     * shows a blurred cover. Finally it stops the ticker and clears the live flag, which ends
     * BitmapThread's loop.
     */
    private void stopLive() {
        //--------清除悬浮窗口
        MyWindowManager.removeAllWindows(getApplicationContext());

        rlRecordBottomPanelView.setVisibility(View.GONE);


        //-------离开直播间
        if (isLinkEnabled2 && LiveRoomImp.getInstance().getliveroom(this) != null) {
            LiveRoomImp.getInstance().getliveroom(this).exitRoom(new LiveRoom.ExitRoomCallback() {
                @Override
                public void onError(int code, String msg) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }

        if (livePusher != null) {
            livePusher.stopRecord();
            livePusher.stopPusher();
        }

        renderer.onDestroy();
        textureController.stopPreview();
        textureController.destroy();
        finishLive();
        //-------关闭ppt
        stopPptShow();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLivePanels();
            }
        });

        // The server reply goes to showStopLiveDialog; a failed request shows the same stop dialog
        // directly.
        requestStopLive(HttpUtils.videosVisitOrLeaveUrl(videoItem4.getVideoId(), false), false);

        /**加载视频预览图作为结束画面**/
        CustomImageLoader loader = new CustomImageLoader(new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap result) {
                if (result != null) {
                    ivRecordingShader.setImageBitmap(result);
                } else {
                    ivRecordingShader.setImageResource(R.color.material_light_black);
                }

                ivRecordingShader.setVisibility(View.VISIBLE);
            }
        });

        // The cover is the video's preview image blurred at 540x960; a null result falls back to a
        // black color.
        loader.loadWithBlur(videoItem4.getMoviePlayerPreviewUrl(), 540, 960, true);

        rlRecordPanelStart.setVisibility(View.GONE);
        ivActivityMirror.setVisibility(View.GONE);

        rlFavorFavorlayout.setVisibility(View.GONE);
        ivActivitySale.setVisibility(View.GONE);
        ivActivityMenu.setVisibility(View.GONE);

        sbpView.setFocusable(false);

        mainHandler2.removeCallbacks(timeTicker);

        isBeautyEnabled = false;
        frameBuffer = null;

    }
    /**
     * Fills the three podium avatars from the top-three ranking. Entries past the third are
     * ignored, and a null result hides the ranking strip.
     */
    private void loadRankingList() {
        NewVideoPresenter newVideoPresenter = new NewVideoPresenter();
        newVideoPresenter.loadRankingList(activityId, 3, new NewVideoPresenter.OnRankingListListener() {
            @Override
            public void GetRankingListSuccess(RankingListBean resultBean) {
                if (null != resultBean && null != resultBean.getRank()) {

                    for (int i = 0; i < resultBean.getRank().size(); i++) {
                        if (i == 0) {
                            sdvNo1.setImageURI(resultBean.getRank().get(i).getAvatar());

                        } else if (i == 1) {
                            sdvNo2.setImageURI(resultBean.getRank().get(i).getAvatar());

                        } else if (i == 2) {
                            sdvNo3.setImageURI(resultBean.getRank().get(i).getAvatar());

                        }

                    }
                } else {
                    rlRanking.setVisibility(View.GONE);
                }

            }

            @Override
            public void GetInviteMembersSuccess(InviteMembersBean resultBean) {

            }
        });
    }
    /**
     * Sets isHorizontal and the push frame size. Landscape swaps the static size, so 540 by 960
     * becomes 960 by 540.
     */
    private void setLandscape(boolean enabled) {
        if (enabled) {
            isHorizontal = true;
            defaultWidth = VIDEO_HEIGHT;
            defaultHeight = VIDEO_WIDTH;
        } else {
            isHorizontal = false;
            defaultWidth = VIDEO_WIDTH;
            defaultHeight = VIDEO_HEIGHT;
        }
    }
    private void dismissSnackBar() {
        if (snackBar != null) {
            snackBar.hide();
            snackBar = null;
        }
    }
    private boolean recordFlag = false;
    private int photoCount = 0;
    private RelativeLayout overlayLayout;
    /**
     * Lays out the screen for displayMode. The parameter shadows the field and means 'show slides'
     * (true) or 'camera full screen' (false); this.isHorizontal is the real orientation. It also
     * sets isLinkEnded, which tells sendFrame whether to composite.
     */
    private void updateLayout(boolean isHorizontal) {
        if (rlRecordPrepare.getVisibility() == View.VISIBLE) {
            rlRecordPrepare.setVisibility(View.GONE);
        }

        switch (displayMode) {
            case 0:
            /*PPT模式*/
            case 1:
                FrameLayout.LayoutParams shaderLayoutParams = (FrameLayout.LayoutParams) ivRecordingShader
                        .getLayoutParams();
                FrameLayout.LayoutParams svLayoutParams = (FrameLayout.LayoutParams) svRecording
                        .getLayoutParams();

                if (pptImagePaths != null && pptImagePaths.size() > 0) {
                    // photoCount is the slide index from onItemClick; that slide is loaded into
                    // ivRecordPpt.
                    pendingPath2 = pptImagePaths.get(photoCount);
                }

                if (!TextUtils.isEmpty(pendingPath2)) {
                    ivRecordPpt.setImageURI("file://" + pendingPath2);
                }

                if (isHorizontal) {
                    isLinkEnded = true;
                    if (this.isHorizontal) {
                        ivRecordingShader.setBackgroundResource(R.drawable.bg_surface_shader_horizontal);
                    } else {
                        ivRecordingShader.setBackgroundResource(R.drawable.bg_surface_shader);
                    }

                    // The shader becomes the small window: pipWidth by audienceTotal, at a
                    // favorCount margin from the top left.
                    shaderLayoutParams.setMargins(favorCount, favorCount, 0, 0);
                    ViewGroup.LayoutParams txtSurfaceLP = ivRecordingShader.getLayoutParams();
                    // 为上层ppt悬浮窗设置宽高
                    txtSurfaceLP.width = pipWidth;
                    txtSurfaceLP.height = audienceTotal;
                    ivRecordingShader.setLayoutParams(txtSurfaceLP);

                    ivRecordingShader.setVisibility(View.VISIBLE);
                    rlRecordPptSurface.setVisibility(View.VISIBLE);
                    rlRecordPptImage.setVisibility(View.GONE);
                    vpRecordPpt.setVisibility(View.VISIBLE);

                    btnPaintPanel.setVisibility(View.VISIBLE);

                    startScreenCapture();

                    rlRecording.setBackgroundResource(R.color.black);
                    rlFavorFavorlayout.setOnTouchListener(null);
                    if (overlayLayout != null) {
                        overlayLayout.setVisibility(View.VISIBLE);
                    }
                    if (flRecording != null) {
                        flRecording.setVisibility(View.VISIBLE);
                    }

                } else {
                    isLinkEnded = false;

                    ivRecordingShader.setVisibility(View.GONE);

                    shaderLayoutParams.setMargins(0, 0, 0, 0);
                    shaderLayoutParams.width = screenWidth;
                    shaderLayoutParams.height = audienceCount2;

                    if (this.isHorizontal) {
                        svLayoutParams.height = audienceCount2;
                        svLayoutParams.width = screenWidth;
                    } else {
                        svLayoutParams.height = audienceCount2;
                        // The portrait camera fills the height with a 9:16 width, so a height of
                        // 2340 gives 1316.
                        svLayoutParams.width = audienceCount2 * 9 / 16;
                    }

                    svLayoutParams.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(svLayoutParams);

                    if (displayMode == 1 && pptImagePaths.size() > 0) {
                        rlRecordPptImage.setVisibility(View.VISIBLE);
                    }

                    rlRecording.setBackgroundResource(R.color.transparent);
                    rlRecordPptSurface.setVisibility(View.GONE);
                    vpRecordPpt.setVisibility(View.GONE);
                    ivRecordSrcollLeft.setVisibility(View.GONE);
                    ivRecordSrcollRight.setVisibility(View.GONE);
                    rlFavorFavorlayout.setOnTouchListener(this);

                    overlayLayout.setVisibility(View.GONE);
                    flRecording.setVisibility(View.GONE);
                }
                break;
            // Picture-in-picture: slides behind, camera in a draggable small window. The margins
            // centre a 16:9 slide area in the screen, and that margin is handed to flSvRecording
            // as mViewTop for sendFrame's offset.
            case 2:

                FrameLayout.LayoutParams pipLayoutParams = (FrameLayout.LayoutParams) pipSurface
                        .getLayoutParams();
                FrameLayout.LayoutParams linkSvLayoutParams = (FrameLayout.LayoutParams) svRecording
                        .getLayoutParams();
                FrameLayout.LayoutParams flSvRecordingLayoutParams = (FrameLayout.LayoutParams) flSvRecording
                        .getLayoutParams();

                if (pptImagePaths != null && pptImagePaths.size() > 0) {
                    pendingPath2 = pptImagePaths.get(photoCount);
                }
                if (!TextUtils.isEmpty(pendingPath2)) {
                    ivRecordPpt.setImageURI("file://" + pendingPath2);
                }

                if (isHorizontal) {
                    int rightMargin = 0;
                    int topMargin = 0;
                    int leftMargin = 0;
                    int bottomMargin = 0;
                    if (!this.isHorizontal) {
                        // Portrait example: a width of 1080 gives a 1920 px tall area, and a 2340
                        // px screen leaves 420, so 210 above and 210 below. Landscape: a height of
                        // 1080 gives 1920 wide, and a 2340 px screen leaves 210 on the left and
                        // 210 on the right.
                        int allRightSpace = audienceCount2 - (screenWidth / 9 * 16);
                        topMargin = allRightSpace / 2;
                        bottomMargin = allRightSpace / 2;
                    } else {
                        int allRightSpace = screenWidth - (audienceCount2 / 9 * 16);
                        leftMargin = allRightSpace / 2;
                        rightMargin = allRightSpace / 2;
                    }

                    textureController.setRenderEnabled(true);

                    flSvRecording.bringToFront();
                    flFloating.bringToFront();

                    pipSurface.setVisibility(View.VISIBLE);
                    isLinkEnded = true;
                    linkSvLayoutParams.height = audienceTotal;
                    linkSvLayoutParams.width = pipWidth;
                    linkSvLayoutParams.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(linkSvLayoutParams);

                    flSvRecordingLayoutParams.width = pipWidth;
                    flSvRecordingLayoutParams.height = audienceTotal;

                    flSvRecordingLayoutParams
                            .setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

                    flSvRecording.setLayoutParams(flSvRecordingLayoutParams);

                    pipLayoutParams.width = pipWidth;
                    pipLayoutParams.height = audienceTotal;

                    pipLayoutParams.setMargins(0, 0, 0, 0);
                    pipSurface.setLayoutParams(pipLayoutParams);

                    rlRecordPptImage.setVisibility(View.GONE);
                    ivRecordingShader.setVisibility(View.GONE);
                    rlRecordPptSurface.setVisibility(View.GONE);
                    vpRecordPpt.setVisibility(View.VISIBLE);

                    startScreenCapture();

                    rlRecording.setBackgroundResource(R.color.black);
                    rlFavorFavorlayout.setOnTouchListener(null);
                    flSvRecording.setIsmove(true);
                    flSvRecording.setmViewTop(this.isHorizontal ? leftMargin : topMargin);

                    if (overlayLayout != null) {
                        overlayLayout.setVisibility(View.VISIBLE);
                    }
                    if (flRecording != null) {
                        flRecording.setVisibility(View.VISIBLE);
                    }
                    btnPaintPanel.setVisibility(View.VISIBLE);

                } else {
                    textureController.setRenderEnabled(true);

                    // The slide entry shows before the live has started, or whenever slides exist.
                    if (!recordFlag || pptImagePaths.size() > 0) {
                        rlRecordPptImage.setVisibility(View.VISIBLE);
                        rlRecordPptImage.bringToFront();
                    }

                    pipSurface.setVisibility(View.GONE);
                    isLinkEnded = false;
                    rlFavorFavorlayout.setVisibility(View.VISIBLE);

                    if (this.isHorizontal) {
                        linkSvLayoutParams.height = audienceCount2;
                        linkSvLayoutParams.width = screenWidth;
                    } else {
                        linkSvLayoutParams.height = audienceCount2;
                        linkSvLayoutParams.width = audienceCount2 * 9 / 16;
                    }

                    linkSvLayoutParams.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(linkSvLayoutParams);

                    flSvRecordingLayoutParams.width = screenWidth;
                    flSvRecordingLayoutParams.height = audienceCount2;

                    flSvRecordingLayoutParams.setMargins(0, 0, 0, 0);
                    flSvRecording.setLayoutParams(flSvRecordingLayoutParams);
                    rlRecording.setBackgroundResource(R.color.transparent);

                    pipLayoutParams.width = screenWidth;
                    pipLayoutParams.height = audienceCount2;
                    pipLayoutParams.setMargins(0, 0, 0, 0);
                    pipSurface.setLayoutParams(pipLayoutParams);

                    ivRecordingShader.setVisibility(View.GONE);
                    rlRecordPptSurface.setVisibility(View.GONE);
                    vpRecordPpt.setVisibility(View.GONE);
                    ivRecordSrcollLeft.setVisibility(View.GONE);
                    ivRecordSrcollRight.setVisibility(View.GONE);
                    rlFavorFavorlayout.setOnTouchListener(this);
                    flSvRecording.setIsmove(false);

                    if (overlayLayout != null) {
                        overlayLayout.setVisibility(View.GONE);
                    }
                    if (flRecording != null) {
                        flRecording.setVisibility(View.GONE);
                    }
                    btnPaintPanel.setVisibility(View.INVISIBLE);
                }

                flSvRecording.setPPXY(0, 0);
                break;
            default:
                break;
        }
    }
    /**
     * Each color choice sets the paint color and closes the picker; an id not in the list changes
     * no color but still closes it.
     */
    private void setupColorPicker() {
        rgColors.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_color_black:
                        dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_black));
                        break;
                    case R.id.rb_color_red:
                        dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_red));
                        break;
                    case R.id.rb_color_yellow:
                        dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_yellow));
                        break;
                    case R.id.rb_color_green:
                        dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_green));
                        break;
                    case R.id.rb_color_blue:
                        dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_blue));
                        break;
                    default:
                        break;
                }

                colorPickerVisible = false;
                CustomAnimationHelper.scaleXAnimation(hsvColorPicker, colorPickerVisible);
            }
        });
    }
    /**
     * Loads the audience of the current video, cancelling any request still running.
     */
    private void loadAudience(boolean isLoadFromDataBase) {
        if (audienceTask != null) {
            audienceTask.cancel(true);
            audienceTask = null;
        }

        audienceTask = new GetAudienceTask(new Executable<List<Object>>() {
            @Override
            public void execute(List<Object> objects) {
                // A valid result has exactly four elements: the count at index 1 and the user list
                // at index 3. On anything else, another load starts only when isLoadFromDataBase
                // is true, once, with the flag cleared.
                if (objects == null || objects.size() != 4) {
                    LogUtil.logDebugMessage("getAudienceListFromServer, 请求数据失败...");
                    if (isLoadFromDataBase) {
                        loadAudience(false);
                    }
                    return;
                }
                audienceCount = (int) objects.get(1);

                // After the first load the same list object is refilled rather than replaced.
                List<UserItemBean> audienceList = (List<UserItemBean>) objects.get(3);
                if (RecordActivityV3.this.audienceList == null) {
                    RecordActivityV3.this.audienceList = audienceList;
                } else {
                    RecordActivityV3.this.audienceList.clear();
                    RecordActivityV3.this.audienceList.addAll(audienceList);
                }

                tvRecordCountAudienceStart.setText(String.valueOf(audienceCount));
            }
        });
        audienceTask.execute(videoItem4.getVideoId());
    }
    /**
     * Restores the saved slide paths and makes sure both lists are non-null.
     */
    private void initPptLists() {
        pptImagePaths = SysUtil.getPptImages();

        // 这里确保不是null
        if (pptImagePaths == null) {
            pptImagePaths = new ArrayList<>();
        }

        // 这里确保不是null
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
    }
    /**
     * Runs updateLayout. For the camera layout it also shows the slide entry when slides exist and
     * hides the pager and the slide surface.
     */
    private void refreshLayout(boolean isHorizontal) {
        updateLayout(isHorizontal);
        if (!isHorizontal) {
            if (pptImagePaths.size() > 0) {
                rlRecordPptImage.setVisibility(View.VISIBLE);
            }
            vpRecordPpt.setVisibility(View.GONE);
            rlRecordPptSurface.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the direct pusher's config: custom mode 2, 15 fps, GOP 3, a bitrate range or a fixed
     * rate clamped to 800 to 1500, automatic bitrate per the app setting, and mono 48 kHz audio
     * without noise suppression. Each bitrate choice is logged.
     */
    private void initLivePusher() {
        livePusher = new TXLivePusher(this);
        pushConfig = new TXLivePushConfig();
        pushConfig.setCustomModeType(2);
        pushConfig.setVideoFPS(15);
        pushConfig.setVideoEncodeGop(3);

        if (AppContext.isAutoAdjustBitrate(this)) {
            pushConfig.setMaxVideoBitrate(AppContext.getBitrateMax(this));
            pushConfig.setMinVideoBitrate(AppContext.getBitrateMin(this));

            bitrateInfo = new StringBuffer().append("VRB 码率范围").append("\n")
                    .append("最大码率：").append(AppContext.getBitrateMax(this)).append("\r\n")
                    .append("最小码率：").append(AppContext.getBitrateMin(this)).append("\r\n")
                    .toString();

            try {
                if (memoryFile != null) {
                    memoryFile.writeLog(bitrateInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("CRB 码率:");
            stringBuffer.append(800);

            if (AppContext.getCodeRate(this) < 800) {
                pushConfig.setVideoBitrate(800);
                stringBuffer.append(800);
            } else if (AppContext.getCodeRate(this) > 1500) {
                pushConfig.setVideoBitrate(1500);
                stringBuffer.append(1500);
            } else {
                pushConfig.setVideoBitrate(AppContext.getCodeRate(this));
                stringBuffer.append(AppContext.getCodeRate(this));
            }

            bitrateInfo = stringBuffer.toString();
            try {
                if (memoryFile != null) {
                    memoryFile.writeLog(bitrateInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        pushConfig.setAutoAdjustBitrate(AppContext.isAutoAdjustBitrate(this));
        pushConfig.setAudioChannels(1);
        pushConfig.setAudioSampleRate(48000);
        pushConfig.enableANS(false);

        livePusher.setConfig(pushConfig);
    }
    /**
     * Parses the video info JSON and sets the screen orientation once.
     */
    @Override
    public void onVideoInfo(String s) {
        // A text check runs before parsing, and a parse that returns null exits the screen.
        if (s.contains("status") && s.contains("video_id")) {
            videoItem4 = VideoItemBean.createFromJsonString(s);

            if (videoItem4 == null) {
                exitLiveRoom();
            } else {
                pushState = videoItem4.getVideoId();
                bulletChat.setVideoId(pushState);
                // isOrientationSet is the one-time guard here. Later video info still updates
                // videoItem4 and the prepare labels, but never the orientation.
                if (!isOrientationSet) {
                    isOrientationSet = true;

                    isHorizontal = videoItem4.isHorizontal();
                    if (videoItem4.isHorizontal()) {
                        Configuration config = getResources()
                                .getConfiguration();
                        // The renderer is destroyed only when the current configuration is not
                        // already landscape, that is when the requested orientation will differ.
                        if (renderer != null && config.orientation != Configuration
                                .ORIENTATION_LANDSCAPE) {
                            renderer.onDestroy();
                        }
                        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setLandscape(true);
                    } else if (videoItem4.getStatus() == VideoItemBean.VideoStatus.VOD || videoItem4.getStatus()
                            == VideoItemBean.VideoStatus.CONVERTING || videoItem4.getStatus()
                            == VideoItemBean.VideoStatus.LIVE) {
                        Configuration config = getResources()
                                .getConfiguration();
                        if (renderer != null && config.orientation !=
                                Configuration.ORIENTATION_PORTRAIT) {
                            renderer.onDestroy();
                        }
                        configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        setLandscape(false);
                    }
                }
                tvRecordPreparingPrepare.setVisibility(View.GONE);
                tvRecordStartPrepare.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Passes praiseCount and s to the favor layout's setFavor, with both flags false.
     */
    public void checkOverlayPermission(String s) {
        rlFavorFavorlayout.setFavor(praiseCount, false, s, false);
    }
    // 创建优惠券
    @Override
    public void OnCreateLiveCoupon(int couponReleaseCount, boolean selectedTime, String couponName,
            String couponTypeMinute, int couponTotal, int couponUsedCount) {
        // Turns the chosen validity label into minutes: '2小时' gives 120, so the expiry is now plus
        // 120 * 60 * 1000 = 7,200,000 ms. An unknown label keeps 10 minutes. A release count of 0
        // or less creates nothing.
        CreateCouponPresenter createCouponPresenter = new CreateCouponPresenter();
        createCouponPresenter.attachView(this);

        if (couponReleaseCount > 0) {
            // 优惠券有效期转化为毫秒值
            int limitSecond = 10;
            if (couponTypeMinute.equals("10分钟")) {
                limitSecond = 10;
            } else if (couponTypeMinute.equals("30分钟")) {
                limitSecond = 30;
            } else if (couponTypeMinute.equals("1小时")) {
                limitSecond = 60;
            } else if (couponTypeMinute.equals("2小时")) {
                limitSecond = 120;
            } else if (couponTypeMinute.equals("3小时")) {
                limitSecond = 180;
            } else if (couponTypeMinute.equals("4小时")) {
                limitSecond = 240;
            }

            long timeLimit = limitSecond * 60 * 1000 + DateUtil.currentTimeMillis();
            createCouponPresenter.setCouponView(new CreateCouponPresenter.OnLiveCouponView() {
                @Override
                public void onLoadSuccess(LiveCouponList data) {
                }

                @Override
                public void onDistributeSuccess() {
                    // 发送成功
                    DialogUtil.showDistributeCoupon(RecordActivityV3.this);
                }
            });
            createCouponPresenter
                    .createCoupon(couponReleaseCount, activityId, couponName, timeLimit, couponTotal,
                            couponUsedCount, selectedTime);
        }
    }
    /**
     * Runs the startup steps in dependency order: the presenter before loadIntentData, which calls
     * it; then comments and slides; then handlers and the bitmap thread; then the live room.
     * applyOrientation runs it again after a configuration change.
     */
    @Override
    protected void initData() {
        presenter = new RecordV3Presenter(this);
        loadIntentData();
        setupComments();
        setupPpt();
        initHandlers();
        initLiveRoom();

        switchPattern(displayMode);
        flSvRecording.setHorizontal(isHorizontal);
        bulletChat.setActivityId(activityId);

        // The menu and sale icons appear only for an activity, an id above 0; an invited anchor
        // gets only the sale icon.
        if (activityId > 0) {
            if (isActivityOver) {
                ivActivityMenu.setVisibility(View.GONE);
                ivActivitySale.setVisibility(View.VISIBLE);
            } else {
                ivActivitySale.setVisibility(View.VISIBLE);
                ivActivityMenu.setVisibility(View.VISIBLE);
                // The new-features badge and its menu icon are shown only when
                // AppContext.showAppNewFeature is set.
                if (AppContext.showAppNewFeature) {
                    ivNewFeatures.setVisibility(View.VISIBLE);
                    ivActivityMenu.setImageResource(R.drawable.live_menu_new_features);
                }
            }
        } else {
            ivActivitySale.setVisibility(View.GONE);
            ivActivityMenu.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the screen. It keeps the display awake, opens the log file and picks the camera
     * renderer. It sizes the preview surface and the capture layout to the orientation, then
     * prepares the pusher, the loading dialog and the touch wiring. applyOrientation runs it again
     * on rotation.
     */
    @Override
    protected void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_record_v3);
        containerLayout = (LinearLayout) findViewById(R.id.layout_brush_width);
        overlayLayout = (RelativeLayout) findViewById(R.id.ll_painter_panel);

        configuration = getResources().getConfiguration();
        bulletChat.setHorizontal(isHorizontal);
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
        // The check is strictly above LOLLIPOP, so Camera2Renderer is used from API 22. Any
        // previous Camera2 background thread is stopped before the renderer is replaced.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            quitRendererThread();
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
            textureController.setPreviewSize(720, 1280, this);
            svRecording.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    textureController.setSurface(holder);
                    textureController.setRenderer(renderer);
                    FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) svRecording.getLayoutParams();
                    // Portrait surface: the full screen height with a 9:16 width, so 2340 high
                    // gives 1316 wide.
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
                    textureController.setViewSize(width, height);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    textureController.release();
                }
            });
            ViewGroup.LayoutParams recordingLayoutLayoutParams = flRecording.getLayoutParams();
            recordingLayoutLayoutParams.width = ScreenUtil.getScreenWidth(this);
            // The capture layout is 16:9 of the screen width, e.g. 1080 / 9 * 16 = 1920. The
            // landscape branch below derives the width from the height the same way.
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
            recordingLayoutLayoutParams.width = ScreenUtil.getScreenHeight(this) / 9 * 16;
            recordingLayoutLayoutParams.height = ScreenUtil.getScreenHeight(this);
            flRecording.setLayoutParams(recordingLayoutLayoutParams);
        }

        setupColorPicker();
        initLivePusher();

        lvRecordingComment.setviewpage(vpRecordPpt);

        // Loading dialog. Cancelling it leaves the live screen, and push event 1002 dismisses it
        // through code 232.
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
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
        // Barrage area height is two thirds of the screen minus 100, e.g. 2340 / 3 * 2 - 100 =
        // 1460.
        flSvRecording.setBarrageheight(ScreenUtil.getScreenHeight(this) / 3 * 2 - 100);
        initScreenMetrics();
        initGestureDetector();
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
     * Returns the external storage root path, or null when storage is not mounted; saveScreenshot
     * builds its folder on it.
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
            memoryFile.writeLog(DateUtil.currentDateTime() + "开始推流失败 getVideoPushUrlError\n");
            disconnectReason = 7;
            Toastor.showShort("开始直播失败 : " + (msg == null ? "获取推流地址出错" : msg));
            stopLive();
            exitLiveRoom();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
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
     * Starts a Timer that runs GetCountTimerTask at once and then every 60 seconds. The praise
     * count only grows, and a watcher count of 0 or less leaves the audience count unchanged.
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

        countTimerTask = new GetCountTimerTask(videoItem4.getVideoId(), new Executable<AudienceBean>() {
            @Override
            public void execute(AudienceBean audienceBean) {
                if (audienceBean != null) {
                    if (audienceBean.getPraise_count() > praiseCount) {
                        praiseCount = audienceBean.getPraise_count();
                        if (uiHandler != null) {
                            uiHandler.obtainMessage(7).sendToTarget();
                        }
                    }
                    if (audienceBean.getWatches() >0) {
                        audienceCount = audienceBean.getWatches();
                        if (uiHandler!=null) {
                            uiHandler.obtainMessage(8, RecordActivityV3.this).sendToTarget();
                        }
                    }
                }
            }
        });
        pollTimer.schedule(countTimerTask, 0, 60000);
    }
    @Override
    public void getCommentSuccess(HistoryBarrageBean response) {
        bulletChat.setCommentList(response.getComment());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            stopLive();
        }
        if (renderer != null) {
            renderer.onDestroy();
        }
        quitRendererThread();
        if (phoneStateListener != null) {
            TelephonyManager telephoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephoneMgr != null) {
                telephoneMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            phoneStateListener = null;
        }
    }
    private void quitRendererThread() {
        if (renderer instanceof Camera2Renderer) {
            ((Camera2Renderer) renderer).backgroundThread.quitSafely();
        }
    }
    @Override
    public void onItemClick(int position) {

        photoCount = position -1;
        pendingPath2 = pptImagePaths.get(photoCount);

        try{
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
            if (sbpView != null && isBottomPanelShown) {
                isBottomPanelShown = false;
                animateBottomPanel();
            } else {
                handleBackPress();
                return true;
            }
        }
        return 3 == keyCode;
    }
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        LogUtil.logDebugWithPrefix("onConfigurationChanged=> ");
        if (etRecordTitle != null)
            currentFilePath = etRecordTitle.getText().toString();

        super.onConfigurationChanged(newConfig);

        applyOrientation(newConfig);
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        dvCanvas.setRefersh(true);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A double tap is consumed by the gesture detector before swipe tracking starts.
        if (gestureDetector.onTouchEvent(event))
            return true;

        // Swipe tracking: on ACTION_DOWN, filterIndex and beautyLevel hold the start point. On
        // ACTION_MOVE, a local dx holds the x distance and ruddyLevel holds dy. A mostly vertical move past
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
                int dx = (int) x - filterIndex;
                ruddyLevel = (int) y - beautyLevel;
                if (Math.abs(ruddyLevel) > Math.abs(dx)
                        && ruddyLevel < -200) {
                    isBottomPanelShown = true;
                    animateBottomPanel();

                } else if (Math.abs(ruddyLevel) > Math.abs(dx)
                        && ruddyLevel > 200) {
                    isBottomPanelShown = false;
                    animateBottomPanel();
                } else if (Math.abs(dx) > Math.abs(ruddyLevel)
                        && Math.abs(dx) > 200) {
                    LogUtil.logDebugWithPrefix("favorLayout move");
                }
                break;
        }

        return true;
    }
    private boolean isStreamReady;
    private static final int CODE_226 = 226;
    private static final int CODE_227 = 227;
    private int frameWidth;
    private int frameHeight;
    private boolean stateFlag;
    private PPTImageChangeListener pptImageChangeListener;
    private GetAudienceTask getAudienceTask;
    private String cachedText;
    private boolean couponHidden = false;
    private boolean flagY=false;
    private int lastPosition = -1;
    private boolean hasPpt = false;
    private boolean readyFlag = false;
    private ArrayList<String> pptImages = null;
    private String pendingText = null;
    private boolean flagX = false;
    private  boolean flag2=false;
    private boolean flagt = false;
    private String lastText = "";
    private boolean flag = false;
    @OnClick({R.id.btn_paint_panel,R.id.help,R.id.ic_norrow,R.id.ic_zoom, R.id.iv_activity_menu, R.id.iv_activity_mirror, R.id.iv_activity_sale, R.id.iv_cancel_record_activity, R.id.iv_link_close,
            R.id.iv_audio_linkclose, R.id.iv_mode_camera, R.id.iv_mode_ppt_select, R.id.iv_record_mode_video,
            R.id.ll_record_mode_choose_camera, R.id.ll_record_mode_choose_ppt, R.id.ll_record_mode_screen_tx, R.id.iv_record_mode_ppt,
            R.id.ll_record_mode_beauty, R.id.ll_record_back_to_desktop, R.id.ll_record_mode_screen_record, R.id.iv_paint_color_picker,
            R.id.iv_paint_recycler, R.id.iv_paint_undo, R.id.iv_paint_brush_radius,R.id.rl_record_ppt_image, R.id.ll_record_upload, R.id.ll_record_no_comment, R.id.iv_brush_width_max,
            R.id.iv_brush_width_mid, R.id.iv_brush_width_min, R.id.tv_record_start_prepare, R.id.rl_linker, R.id.ll_record_hide_comment, R.id.pip_surface,
            R.id.iv_mode_screen_orientation, R.id.ll_record_mode_choose_screen_orientation, R.id.iv_record_srcoll_left, R.id.iv_record_srcoll_right,
            R.id.iv_recording_shader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_paint_panel:
                togglePaintPanel();
                break;
            case R.id.help:
                // The help dialog enables its button on the first timer callback with no
                // countdown, unlike showLiveTipsOnce.
                alertDialog=DialogUtil.liveTips(this, new DialogUtil.TimerListener() {
                    @Override
                    public boolean OnTimerSeek(TextView mTextView,int timer) {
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
                // The co-host is bound back to videoView first; 500 ms later the layout is
                // restored and the room returns to the normal mix.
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
                // In link mode the room holds the mute state; otherwise the local isMuted does.
                if (isLinkEnabled2) {
                    d.setMicMuted(LiveRoomImp.getInstance().getliveroom(this).isMute());
                } else {
                    d.setMicMuted(isMuted);
                }
                d.setRoomId(activityId);
                //如果为true，则表示没有优惠券，隐藏优惠券按钮；
                d.setCouponHidden(couponHidden);
                d.setForbidFlag(isBeautyEnabled);
                d.setMuteListener(new LiveMenuDialog.IMuteListener() {
                    @Override
                    public void onMuteChanged(boolean isMute) {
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
                // Mirror toggles the flag and flips the transform matrix on the second axis in
                // landscape and on the first in portrait.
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
                // While live, a confirmation dialog guards stopping; otherwise the screen just
                // exits.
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
                openGallery();
                break;
            case R.id.iv_mode_screen_orientation:
            case R.id.ll_record_mode_choose_screen_orientation:
                // The renderer's camera is released before the orientation request.
                // onConfigurationChanged then rebuilds the views and the renderer for the new
                // orientation.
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
                // lastPosition below 3 means the server did not fix link mode; 3 comes from
                // pattern 3 in setRecordParams.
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
                if (vpRecordPpt.getCurrentItem() != 0) {
                    vpRecordPpt.setCurrentItem(vpRecordPpt.getCurrentItem() - 1);
                }
                startScreenCapture();
                break;
            case R.id.iv_record_srcoll_right:
                // Expects pptImagePaths to be set; the bound is its last index.
                if (vpRecordPpt.getCurrentItem() != pptImagePaths.size() - 1) {
                    vpRecordPpt.setCurrentItem(vpRecordPpt.getCurrentItem() + 1);
                }
                startScreenCapture();
                break;
            case R.id.iv_recording_shader:
                // Tapping the slide window leaves paint mode if needed and returns to the camera
                // layout.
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
                toggleCommentVisibility();
                break;
            case R.id.ll_record_mode_beauty:
             applyBeauty(  beautyOn);
                break;
            case R.id.ll_record_mode_screen_record:
                if (lastPosition<3) {
                    displayMode2=2;
                    isLinkEnabled2 = false;
                    displayMode = 2;
                    switchPattern(2);
                }else {
                    ToastUtil.showToast("连麦模式直播后，无法使用其他模式直播");
                }
                break;
            case R.id.ll_record_mode_screen_tx:
                // Link mode is allowed when the server asked for it (3) or gave no pattern (-1).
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
                toggleCommentBlock();
                break;
            case R.id.ll_record_upload:
                // Uploading is refused while the co-host is zoomed; otherwise the bottom panel
                // closes and the picker opens.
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
                openGallery();
                break;
            case R.id.pip_surface:
                // Tapping the small window in mode 2 swaps to the full-screen camera and gives
                // touch back to the overlays.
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
                linkViewAdapter.setLinksorts(linkSortList);
                linkViewAdapter.notifyDataSetChanged();
                dialog.show();
                break;
            case R.id.rl_record_ppt_image:
                // Tapping the slide entry leaves paint mode if needed and shows the slide layout.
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
                // Link mode starts the local preview and frame capture here and leaves room
                // creation to onLiveStart through code 205. The direct path needs slides for modes
                // 1 and 2, then pushes through onStartLive.
                if (isLinkEnabled2) {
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
                        mainHandler2.postDelayed(timeTicker, 1000);
                        bitmapThread.start();
                        textureController.startRecord();
                        LiveRoomImp.getInstance().getliveroom(this).startCustomLocalPreview();
                        recordFlag = true;
                        if (pptImagePaths != null && pptImagePaths.size() > 0) {
                            enterPptMode();
                            flSvRecording.bringToFront();
                            flFloating.bringToFront();
                        }
                        startScreenCapture();
                        LiveRoomImp.getInstance().getliveroom(this).getmStreamMixturer().setHorication(isHorizontal);
                        Log.d("liveroom", "开始直播按钮");

                    }
                } else {
                    if (displayMode == 1 || displayMode == 2) {
                        if (pptImagePaths == null || pptImagePaths.size() <= 0) {
                             Toastor.showShort("您选择的模式需要上传至少一张PPT才能直播哦！");
                            return;
                        }
                    }

                    // When normalLiveUseTx is set and the activity status is '预设', a push URL for
                    // stream '<videoId>_<userId>_normal' is fetched first. Otherwise the video's
                    // own push URL is used at once.
                    if (AppContext.normalLiveUseTx && videoItem4.getActivityStatus() != null && "预设".equals(videoItem4.getActivityStatus()))
                    {
                        String streamName = videoItem4.getVideoId()+ "_" + AppContext.getUserId(MellavioApplication.getContext())+"_normal" ;
                        presenter.fetchPushUrl(streamName);

                    }else {
                        onStartLive(videoItem4.getPushUrl());
                    }

                }
                // Bound again here so the push listener matches the mode chosen at start.
                bindPushListener();
                initLiveStatus();
                if (activityId > 0) {
                    rlRanking.setVisibility(View.VISIBLE);
                    loadRankingList();
                } else {
                    rlRanking.setVisibility(View.GONE);
                }
                bulletChat.setVisibility(View.VISIBLE);
                ivNewFeatures.setVisibility(View.GONE);
                ivActivityMenu.setImageResource(R.drawable.live_menu);
                try {
                    memoryFile.writeLog(DateUtil.currentDateTime()+"开始直播按钮");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
/*
     * 获取网络请求返回的参数，设置给对应的参数
	 */
    @Override
    public void setRecordParams(String json) {
        // Applies the server's record params. Pattern 3 selects link mode on mode 2 and pins
        // lastPosition to 3. Otherwise a non-empty platform applies the pattern and pins
        // lastPosition to it. Example: pattern 1 with a platform pins 1, so the video, PPT and
        // screen-record tabs stay usable and the link tab is refused. A non-empty platform also
        // disables the orientation switch.
        RecordParamsBean bean = RecordParamsBean.createFromJsonStr(json);
        if (bean == null) {
            return;
        } else {
            pendingPath = bean.getPlatform();
            bitrate=bean.getCode_rate();
            pptIndex=bean.getWidth();
            lastIndex=bean.getHeight();
            displayMode2=bean.getPattern();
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
        // Parses the JSON twice: once for the video id given to the bullet chat and the
        // broadcast-info request, and once for the force-soft-encode flag stored in isLandscape.
        if (json.contains("video_id")) {
            int videoId = VideoItemBean.createFromJsonString(json).getVideoId();
            bulletChat.setVideoId(videoId);
            isLandscape=VideoItemBean.createFromJsonString(json).isAndroidForceSoftEncode();

            presenter.loadBroadcastInfo(videoId);
        }
    }
    private AlertDialog                                 permissionDialog2;
    private       boolean           isRecordReady            = false;
    private boolean      isFirstFrame;
    private int          audioQuality;
    private boolean      isFrameProcessing        = false;
    /**
     * Applies only to the direct pusher; without one, neither the pusher nor isMuted changes.
     */
    public void setMuted(boolean muted){
        if (livePusher!=null){
            livePusher.setMute(muted);
            isMuted = muted;
        }
    }
    /**
     * Reports the record options for an activity as a form. It sends the platform (default
     * 'android'), the bitrate (default the app's rate), the width and height (default the push
     * size, e.g. 540 and 960 in portrait), and the pattern, 3 for link mode or else displayMode.
     * Only the response text is logged.
     */
    private void postShootOptions(int activityId) {
        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);

        if (TextUtils.isEmpty(pendingPath)) {
            pendingPath = "android";
        }
        if (bitrate <= 0) {
            bitrate = AppContext.getCodeRate(MellavioApplication.getContext());
        }
        if (pptIndex <= 0) {
            pptIndex = defaultWidth;
        }
        if (lastIndex <= 0) {
            lastIndex = defaultHeight;
        }

        builder.addFormDataPart("opts[platform]", pendingPath)
                .addFormDataPart("opts[code_rate]", String.valueOf(bitrate))
                .addFormDataPart("opts[width]", String.valueOf(pptIndex))
                .addFormDataPart("opts[height]", String.valueOf(lastIndex));
        displayMode2 = displayMode;
        if (isLinkEnabled2) {
            builder.addFormDataPart("opts[pattern]", String.valueOf(3));
        } else {
            builder.addFormDataPart("opts[pattern]", String.valueOf(displayMode2));
        }

        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .header("Authorization", AppContext.getHttpToken())
                .url(HttpUtils.setShootOptionsUrl(activityId))
                .post(builder.build())
                .build();
        OKHttpClientManager.getInstance().getClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                try {
                    LogUtil.logDebugWithPrefix("setShootOptions fail " + e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                String s1 = response.body().string();
                LogUtil.logDebugWithPrefix("RecordActivityV3.ClassresponseStr=> " + s1);
            }
        });
    }
    /**
     * Stores the mode and runs its tab switch; values other than 0, 1 and 2 only store the mode.
     */
    private void switchPattern(int displayMode) {
        this.displayMode = displayMode;
        switch (displayMode) {
            case 0:
                switchToVideoMode();
                break;
            case 1:
                switchToPptMode();
                break;
            case 2:
                switchToPipMode();
                break;
        }

    }
    /**
     * 退出直播
     */
    private void exitLiveRoom() {
        // finish is requested first; the texture controller and the live resources are released
        // right after, in the same call.
        finish();
        if (textureController != null) {
            textureController.destroy();
        }
        releaseOnDestroy();
        CustomAnimationHelper.applyActivityIntoTransition(this);
    }
    /**
     * 选择标签
     *
     * @param selectedTab
     */

    public void showChooseLiveToSellDialog(int selectedTab) {
        // Opens the sell dialog at the given tab; sorting is allowed only while live.
        ChooseLiveToSellDialog dialog = new ChooseLiveToSellDialog();
        dialog.setLiveId(activityId);
        dialog.setSortable(isBeautyEnabled);
        dialog.setHideContentTab(isActivityOver);
        dialog.setSelectedTab(selectedTab);

        dialog.show(getSupportFragmentManager());
    }
    /**
     * Direct push start. It marks the live, starts the ticker and the snapshot thread, clamps the
     * bitrate to 800 to 1500 and starts frame capture. It then picks the resolution from the
     * requested size and pushes to the trimmed URL. A result of -5 ends the live and 0 logs
     * success. The layout then follows displayMode.
     */
    @Override
    public void onStartLive(String pushUrl) {
        isBeautyEnabled = true;
        rlRecordPrepare.setVisibility(View.GONE);
        ivRecordingShader.setVisibility(View.GONE);
        rlRecordHint2live.setVisibility(View.VISIBLE);
        rlRecordOnlineaudience.setVisibility(View.VISIBLE);
        reRecordLayout.setVisibility(View.VISIBLE);
        mainHandler2.postDelayed(timeTicker, 1000);
        bitmapThread.start();
        if (AppContext.getCodeRate(this) < 800) {
            pushConfig.setVideoBitrate(800);
        } else if (AppContext.getCodeRate(this) > 1500) {
            pushConfig.setVideoBitrate(1500);
        } else {
            pushConfig.setVideoBitrate(AppContext.getCodeRate(this));
        }
        textureController.startFrameCapture();
        //获取推流地址

        if (isHorizontal) {
            if (pptIndex > 960 && lastIndex > 540) {
                pushConfig.setVideoResolution(5);
            } else {
                pushConfig.setVideoResolution(4);
            }
            currentPath = HttpUtils.portraitUrl(pushUrl, true);
        } else {
            if (pptIndex > 540 && lastIndex > 960) {
                pushConfig.setVideoResolution(2);
            } else {
                pushConfig.setVideoResolution(1);

            }
            currentPath = HttpUtils.portraitUrl(pushUrl, false);
        }
        livePusher.setConfig(pushConfig);
        //启动推流
        int result = livePusher.startPusher(currentPath.trim());
        if (result == -5) {
            try {
                memoryFile.writeLog(DateUtil.currentDateTime() + "开始推流失败\n");
                disconnectReason = 7;
                errorText = "开始直播失败";
                stopLive();
                exitLiveRoom();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (result == 0) {
            if (memoryFile != null) {
                try {
                    memoryFile.writeLog(DateUtil.currentDateTime() + "开始推流成功\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        switch (displayMode) {
            case 0:
                updateLayout(false);
                break;
            case 1:
                startPptShow();
                break;
            case 2:
                enterPptMode();
                break;
        }
    }
    /**
     * 停止直播
     *
     * @param finishedLives
     * @param jsonString
     */
    private void showStopLiveDialog(String jsonString, boolean finishedLives) {
        // Only a non-null response for an unfinished live opens the dialog. Its button and
        // cancelling end the same way: result 33258 for a lecturer, otherwise the subscribe screen
        // for this video, then exit.
        if (jsonString != null && !finishedLives) {
            videoItem4 = VideoItemBean.createFromJsonString(jsonString);
            permissionDialog2 = DialogUtil.stopLiveDialog(this, pendingCount, videoItem4,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            permissionDialog2.dismiss();
                            if (isPaused2) {
                                setResult(33258);
                            } else {
                                if (videoItem4 != null) {
                                    Intent intent = new Intent(RecordActivityV3.this, TrailerSubscribeLecturerActivity.class);
                                    intent.putExtra("video_id", videoItem4.getVideoId());
                                    intent.putExtra("screen", true);
                                    startActivity(intent);
                                }
                            }
                            if (!isFinishing()) {
                                exitLiveRoom();
                            }
                        }
                    }, isLinkEnabled2, lastPushErrorCode, errorText);
            permissionDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    permissionDialog2.dismiss();
                    if (isPaused2) {
                        setResult(33258);
                    } else {
                        if (videoItem4 != null) {
                            Intent intent = new Intent(RecordActivityV3.this, TrailerSubscribeLecturerActivity.class);
                            intent.putExtra("video_id", videoItem4.getVideoId());
                            intent.putExtra("screen", true);
                            startActivity(intent);
                        }
                    }
                    if (!isFinishing()) {
                        exitLiveRoom();
                    }
                }
            });
            if (!isFinishing()) {
                permissionDialog2.show();
            }
        }
    }
    /**
     * Routes Faye messages by 'type'. COMMENT shows others' comments, BUYSERVICES through code 10
     * and the rest through 6. LEAVE and WATCHER copy 'num' into the audience count, and WATCHER
     * also posts an entry row. PRAISE counts a like, and PPT 'create' stores the ppt id. A missing
     * field ends in the JSONException log.
     */
    private void handleFayeMessage(JSONObject jsonObject) {
        try {
            String type = jsonObject.getString("type");
            if (type.equals("COMMENT")) { //评论
                if (commentEnabled) {
                    if (!audienceLoaded) {
                        CommentBean commentBean = CommentBean.createFromJsonObject(jsonObject);
                        // 自己发送的评论不再显示
                        if (commentBean != null && commentBean.getUser_id() != AppContext.getUserId(MellavioApplication.getContext())
                                && uiHandler != null) {
                            if (commentBean.getAct() != null && commentBean.getAct().equals("BUYSERVICES")) {
                                uiHandler.obtainMessage(10, Arrays.asList(this, commentBean)).sendToTarget();
                            } else {

                                uiHandler.obtainMessage(6, Arrays.asList(this, commentBean)).sendToTarget();
                            }
                        }
                    } else {
                        Toastor.doNothing("隐藏评论成功");
                    }
                }
            } else if (type.equals("LEAVE")) {//离开
                CommentBean commentBean = CommentBean.createFromJsonObject(jsonObject);
                if (!TextUtils.isEmpty(commentBean.getNum())) {
                    audienceCount = Integer.valueOf(commentBean.getNum());
                }
                if (uiHandler != null) {
                    uiHandler.obtainMessage(8, this).sendToTarget();
                }
            } else if (type.equals("WATCHER")) {//进入
                CommentBean commentBean = CommentBean.createFromJsonObject(jsonObject);
                if (!TextUtils.isEmpty(commentBean.getNum())) {
                    audienceCount = Integer.valueOf(commentBean.getNum());
                }
                if (uiHandler != null) {
                    Log.e("jiaru", "加入消息");
                    uiHandler.obtainMessage(8, this).sendToTarget();
                    uiHandler.obtainMessage(5, Arrays.asList(this, commentBean)).sendToTarget();
                }
            } else if (type.equals("PRAISE")) {//点赞
                praiseCount++;
                if (uiHandler != null) {
                    String name = jsonObject.getString("nickname");
                    uiHandler.obtainMessage(7, Arrays.asList(this, name)).sendToTarget();
                }
            } else if (type.equals("PPT")) {//PPT
                String pptAction = jsonObject.getString("act");
                if (pptAction.equals("create")) {
                    linkState = Integer.valueOf(jsonObject.getString("ppt_id"));
                    LogUtil.logDebugMessage("ppt start url by faye:" + jsonObject.getString("image_url"));
                } else if (pptAction.equals("close")) {
                    LogUtil.logDebugMessage("ppt close by faye");
                }
            }
        } catch (JSONException e) {
            Log.e(RecordActivityV3.class.getName(), "text attr is not existed", e);
        }
    }
    /**
     * 初始化Filter
     *
     * @param controller
     */
    protected void initFilters(TextureController controller) {
        //滤镜
        lookupFilter = new LookupFilter(getResources());
        // The lookup filter starts at intensity 0, so it changes nothing until applyBeauty raises
        // it. imageFilter is created but not added to the controller; sendFrame uses it separately
        // for composites.
        lookupFilter.setMaskImage("lookup/purity.png");
        lookupFilter.setIntensity(0.0f);
        controller.addFilter(lookupFilter);
        beautyFilter = new Beauty(getResources());
        controller.addFilter(beautyFilter);
        imageFilter = new ImageFilter(getResources());
        imageFilter.create();
    }
    /**
     * Apply orientation.
     *
     * @param newConfig the new config
     */
    private void applyOrientation(Configuration newConfig) {
        // isLandscape2 makes the next PPT or PIP switch keep the current slides without asking.
        // Window flags follow the orientation, then both initViews and initData run again and the
        // saved title is put back.
        isLandscape2 = true;
        if (isHorizontal) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
            setTranslucentStatus(true);
            StatusBarUtils.setStatusBarColor(this, Color.parseColor("#aaaaaa"));
        }
        super.initViews();
        initViews();
        etRecordTitle.setText(currentFilePath);
        initData();
    }
    private void setFullScreen(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
    private void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * @description 截图保存
     */
    public void saveScreenshot(Bitmap b) {
        // Writes the bitmap as a quality-100 JPEG. The file path is the folder path plus the
        // current time and '.jpg' with no separator, e.g. '.../OpenGLDemo/photo123.jpg', while
        // mkdirs runs on '.../OpenGLDemo/photo'.
        String savePath = this.probeAudioRecord() + "/OpenGLDemo/photo";

        File path = new File(savePath);
        //文件
        savePath = savePath + System.currentTimeMillis() + ".jpg";
        if (!path.exists()) {
            path.mkdirs();
        }
        if (!path.exists()) {//若不存在，创建目录
            if (!path.mkdirs()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RecordActivityV3.this, "无法保存照片", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        final String finalSavePath = savePath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RecordActivityV3.this, "保存成功->" + finalSavePath, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onFrameCaptured(byte[] bytes, long l, GL10 gl) {
        if (bytes != null) {
            frameBuffer = bytes;
            sendFrame();
        } else {
            sendFrame();
        }
    }
    /**
     * Type 1 hides any current warning snackbar and shows a new one. Type 0 shows one only when
     * none is visible, and clears the queue.
     */
    private void showSnackBar(final Activity activity, final String text, final short duration, final int type) {

        if (type == 1) {
            if (snackBar2 != null) {
                snackBar2.hide();
            }
            snackBar2 = new SnackBar.Builder(activity).withMessage(text).withBackgroundColorId(R.color.sb__snack_alert_bkgnd_transparent).withDuration(Short.valueOf(duration)).show();
        }

        if (type == 0) {
            if (activity == null) {
                return;
            }
            if (snackBar2 == null || !snackBar2.getContainerView().isShown()) {
                snackBar2 = new SnackBar.Builder(activity).withMessage(text).withTextColorId(R.color.material_light_white).withBackgroundColorId(R.color.sb__snack_alert_bkgnd_transparent).withClearQueued(true).withDuration(Short.valueOf(duration)).show();
            }
        }
    }
    /**
     * Builds a two-button notice. For 'reuse_ppt', cancel clears the slide caches and list and
     * resets the label, and confirm keeps the slides and refreshes the label. For 'retry', confirm
     * reloads stream info and cancel exits. 'stop' confirms with reason 1 and code 0, and 'delete'
     * confirms through deleteVideo.
     */
    public void showNoticeDialog(String noticeText, final String action) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_noline, null);
        TextView notice = (TextView) view.findViewById(R.id.tv_notice_title);
        TextView cancel = (TextView) view.findViewById(R.id.btn_dialog_negative);
        TextView confirm = (TextView) view.findViewById(R.id.btn_dialog_positive);
        //重试
        if (action.equals("retry")) {
            confirm.setText(getResources().getString(R.string.recording_create_video_failed_notice_retry));
        } else {
            confirm.setText("确定");
        }
        notice.setText(noticeText);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (action) {
                    case "delete":
                    case "stop":
                        alertDialog.dismiss();
                        break;
                    case "retry":
                        alertDialog.dismiss();
                        exitLiveRoom();
                        break;
                    case "reuse_ppt":
                        alertDialog.dismiss();
                        SysUtil.clearPptCache();
                        SysUtil.clearImageSelectorCache();
                        try {
                            tvRecordPptSelectNotice.setText("选择幻灯片");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pptImagePaths.clear();
                        break;
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (action) {
                    case "reuse_ppt":
                        updatePptNotice();
                        break;
                    case "retry":
                        presenter.loadStreamInfo();
                        break;
                    case "stop":
                        isBeautyEnabled = false;
                        disconnectReason = 1;
                        lastPushErrorCode = 0;
                        stopLive();
                        break;
                    case "delete":
                        deleteVideo();
                        break;
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Replaces any error snackbar with a new one of the given duration; a null activity shows
     * nothing.
     */
    private void showErrorSnackBar(final Activity activity, final String text, final short duration) {
        dismissSnackBar();
        if (activity != null) {
            snackBar = new SnackBar.Builder(activity).withMessage(text).withBackgroundColorId(R.color.sb__snack_alert_bkgnd_transparent)
                    .withDuration(Short.valueOf(duration)).show();
        }
    }
    public void showComment(CommentBean commentBean, int commentType) {
        commentBean.setCommentType(commentType);
        bulletChat.appendCommentRow(commentBean);
    }
    /**
     * Request stop live.
     *
     * @param overBg   the over bg
     * @param finished the finished
     */
    private void requestStopLive(String overBg, final boolean finished) {
        // Tells the server the anchor left. Success parses the reply in showStopLiveDialog;
        // failure shows the stop dialog with the current video, unless the screen is finishing.
        HttpUtils.enqueueStringPost(overBg, new RequestCallbackable<String>() {


            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    permissionDialog2 = DialogUtil.stopLiveDialog(RecordActivityV3.this,
                            pendingCount, videoItem4, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    permissionDialog2.dismiss();
                                    if (isPaused2) {
                                        setResult(33258);
                                    } else {
                                        if (videoItem4 != null) {
                                            Intent intent = new Intent(RecordActivityV3.this, TrailerSubscribeLecturerActivity.class);
                                            intent.putExtra("video_id", videoItem4.getVideoId());
                                            intent.putExtra("screen", true);
                                            startActivity(intent);
                                        }
                                    }
                                    if (!isFinishing()) {
                                        exitLiveRoom();
                                    }
                                }
                            }, isLinkEnabled2, lastPushErrorCode, errorText);
                    permissionDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            permissionDialog2.dismiss();
                            if (isPaused2) {
                                setResult(33258);
                            } else {
                                if (videoItem4 != null) {
                                    Intent intent = new Intent(RecordActivityV3.this, TrailerSubscribeLecturerActivity.class);
                                    intent.putExtra("video_id", videoItem4.getVideoId());
                                    intent.putExtra("screen", true);
                                    startActivity(intent);
                                }
                            }
                            if (!isFinishing()) {
                                exitLiveRoom();
                            }
                        }
                    });
                    permissionDialog2.show();
                }
            }

            @Override
            public void onSuccess(String response) {
                showStopLiveDialog(response, finished);

            }
        }, new String[0]);
    }
    private int renderHeight = 0;
    /**
     * Logs into the live room with the fetched credentials plus the user's nickname and avatar. A
     * failure exits only in link mode, and success needs no action here.
     */
    private void loginLiveRoom(LoginInfoResponse data) {
        LoginInfo info = new LoginInfo();
        info.sdkAppID = data.sdkAppID;
        info.userID = data.userID;
        info.userSig = data.userSig;
        info.accType = data.accType;
        info.userName = AppContext.getNickName(MellavioApplication.getContext());
        info.userAvatar = AppContext.getAvatar(MellavioApplication.getContext());


        LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).login(
                BaseRoom.ROOM_SERVICE_DOMAIN + "live_room", info, new LiveRoom.LoginCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        if (isLinkEnabled2) {
                            exitLiveRoom();
                            ToastUtil.showToast("网络环境太差，无法使用连麦功能");
                        }
                    }

                    @Override
                    public void onSuccess(String roomID) {

                    }

                });
    }
    public void onError() {
    }
    /**
     * Receives live room events once initLiveRoom's message callback installs it: co-host joins
     * and quits, custom room messages and link requests. Errors, kick-outs and room closes are
     * ignored.
     */
    public class LiveRoomListener implements ILiveRoomListener {
        @Override
        public void onError(int errCode, String errInfo) {

        }

        @Override
        public void onDebugLog(String log) {
            Log.d("TXIMlivelog", "直播间消息收发" + log);
            if (memoryFile != null) {
                try {
                    bitrateInfo = "[LiveRoom]:" + log;
                    memoryFile.writeLog(bitrateInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitrateInfo = "";
            }

        }

        @Override
        public void onPusherJoin(PusherInfo pusherInfo) {
            // Marks a link as active, keeps pusherInfo for removal and zoom, and updates the
            // label. It then plays the co-host in videoView; playback start counts as link
            // success, and a playback error ends the link.
            isAudioLinkActive = true;
            RecordActivityV3.this.pusherInfo = pusherInfo;

            Log.d("liveroom", "pusherUrl---" + pusherInfo.accelerateURL);

            if (linkSortList != null && linkSortList.size() == 1) {
                tvLinkFlag.setText("连麦中");
                tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
            } else if (linkSortList != null
                    && linkSortList.size() > 1) {
                tvLinkFlag.setText((linkSortList.size() - 1) + "人等待中");
                tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
            }


            tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
            videoView.setRenderMode(1);
            LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).addRemoteView(videoView, pusherInfo, new LiveRoom.RemoteViewPlayCallback() {
                @Override
                public void onPlayBegin() {
                    // The partner's stream playing is the link's success, which linkTimer waits for.
                    linkFailed = false;
                    if (!LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()) {
                        rlVideoView.setVisibility(View.VISIBLE);
                        rlLinkLoading.setVisibility(View.GONE);
                    } else {
                        rlLinkAudioload.setVisibility(View.GONE);
                        sendWaitAvatarMsg(RecordActivityV3.this.pusherInfo.userAvatar);
                    }
                }

                @Override
                public void onPlayError() {
                    ToastUtil.showToast("由于对方网络原因，连麦已经中断");
                    stopAudioLink();
                }

            });
        }

        @Override
        public void onPusherQuit(PusherInfo pusherInfo) {
            resetLinkView();
        }

        @Override
        public void onGetPusherList(List<PusherInfo> pusherInfos) {
        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String msgText) {

        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String msg) {
            // Exceptions from any custom message are swallowed.
            try {
                // 观众取消连麦申请
                if (cmd.equals("TXY_user_cancel_link_mic")) {
                    // A cancel from the current link user hides the link views when no link is
                    // active yet. The user then leaves the map, and the queue is rebuilt with a
                    // fresh anchor entry and broadcast again.
                    if (!isAudioLinkActive && rlVideoView.getVisibility() == View.VISIBLE
                            && linkUserId.equals(userID)) {
                        rlLinkAudio.setVisibility(View.GONE);
                        rlVideoView.setVisibility(View.GONE);
                        switchZoomLayout(false);
                    }
                    if (!isAudioLinkActive && rlLinkAudio.getVisibility() == View.VISIBLE
                            && linkUserId.equals(userID)) {
                        rlLinkAudio.setVisibility(View.GONE);
                    }
                    if (LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()
                            && linkUserId.equals(userID)) {
                        rlLinkAudio.setVisibility(View.GONE);
                    }
                    if (linkApplyMap != null) {
                        linkApplyMap.remove(userID);
                    }
                    if (linkSortList == null) {
                        linkSortList = new ArrayList<>();
                    } else {
                        linkSortList.clear();
                    }
                    for (Map.Entry<String, ApplyLinkerSort.LinksortBean> entry : linkApplyMap.entrySet()) {
                        linkSortList.add(entry.getValue());
                    }
                    ApplyLinkerSort.LinksortBean info = new ApplyLinkerSort.LinksortBean();
                    info.setTime(System.currentTimeMillis() + "");
                    linkSortList.add(info);
                    refreshLinkSeats();
                }
                if (cmd.equals("TXY_query_linkMic_sort") && linkSortJson != null
                        && !"".equals(linkSortJson)) {
                    refreshLinkSeats();
                }
                // 其他用户查询当前连麦类型
                if (cmd.equals("TXY_query_linkMic_type") && !userID.equals(AppContext.getUserId(MellavioApplication.getContext()) + "")) {
                    // Replies type 1 for audio or 0 for video, with the co-host's avatar, while a
                    // link is active, and an empty reply otherwise. Queries from the anchor's own
                    // id are ignored.
                    if (isAudioLinkActive) {
                        if (LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()) {
                            String linkMicInfo = "{\"linkMicType\":\"1\",\"linkMicCount\":\"1 \",\"linkMicAvatar\":\""
                                    + RecordActivityV3.this.pusherInfo.userAvatar + "\"}";
                            sendLinkResponse(linkMicInfo);
                        } else {
                            String linkMicInfo = "{\"linkMicType\":\"0\",\"linkMicCount\":\"1 \",\"linkMicAvatar\":\""
                                    + RecordActivityV3.this.pusherInfo.userAvatar + "\"}";
                            sendLinkResponse(linkMicInfo);
                        }
                    } else {
                        sendLinkResponse("");
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onRecvJoinPusherRequest(String userID, String userName, String userAvatar) {

        }

        @Override
        public void onRecvJoinPusherRequest(String userID, String userName, int linkMicType, String userAvatar) {
            // Logs the request and stores it by user id, so a repeat keeps its place. It then
            // rebuilds the queue with the anchor's time entry at the end and refreshes the seats.
            ApplyLinkerSort.LinksortBean info = new ApplyLinkerSort.LinksortBean();
            info.setUserID(userID);
            info.setUserName(userName);
            info.setUserAvatar(userAvatar);
            info.setApplyTime(System.currentTimeMillis() + "");
            info.setLinkMicType(linkMicType);

            StringBuffer buffer = new StringBuffer();
            if (linkMicType == 0) {
                buffer.append("\n【").append(DateUtil.currentDateTime()).append("】 ").append("用户名：").append(userName).append("\n【").append(DateUtil.currentDateTime()).append("】 ").append("用户id：").append(userID);
                buffer.append("\n【").append(DateUtil.currentDateTime()).append("】 ").append("连麦类型：").append("视频连麦");

            } else {

                buffer.append("\n【").append(DateUtil.currentDateTime()).append("】 ").append("用户名：").append(userName);
                buffer.append("\n【").append(DateUtil.currentDateTime()).append("】 ").append("用户id：").append(userID);
                buffer.append("\n【").append(DateUtil.currentDateTime()).append("】 ").append("连麦类型：").append("音频连麦");

            }
            try {
                memoryFile.writeLog(buffer.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (linkApplyMap == null) {
                linkApplyMap = new LinkedHashMap<>();
            }

            linkApplyMap.put(userID, info);

            if (linkSortList == null) {
                linkSortList = new ArrayList<>();
            } else {
                linkSortList.clear();
            }
            for (Map.Entry<String, ApplyLinkerSort.LinksortBean> entry : linkApplyMap.entrySet()) {
                linkSortList.add(entry.getValue());
            }

            ApplyLinkerSort.LinksortBean info1 = new ApplyLinkerSort.LinksortBean();
            info1.setTime(System.currentTimeMillis() + "");
            linkSortList.add(info1);
            refreshLinkSeats();
        }

        @Override
        public void onKickOut() {

        }

        @Override
        public void onRoomClosed(String roomID) {

        }

    }
    /**
     * Static handler with a weak reference to the activity. Codes 5, 6 and 10 show comment rows, 7
     * updates the like text, 8 the online count, and 11 fades the start hints. 205 runs
     * onLiveStart, and 207, 226 and 8738 end the live with a reason. 219, 227 to 231 and 3005 show
     * snackbars, 221 resets counters, 223 logs then exits, and 232 dismisses the loading dialog.
     */
    static class UIHandler extends Handler {
        WeakReference<RecordActivityV3> activityRef;

        UIHandler(RecordActivityV3 activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public UIHandler(Looper looper, Handler.Callback callback) {
            super(looper, callback);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordActivityV3 activity = null;
            activity = activityRef.get();
            switch (msg.what) {
                case 5:
                    DanmakuUtil.showCommentRow(msg);
                    break;
                case 6:
                    DanmakuUtil.showCommentRow(msg);
                    break;
                case 7:
                    DanmakuUtil.updateNoticeText(msg);
                    break;
                case 8:
                    DanmakuUtil.updateOnlineCount(msg);
                    break;
                case 10:
                    DanmakuUtil.showCommentRow(msg);
                    break;
                case 11:
                    // 淡出开播提示
                    ObjectAnimator noticeTranAnim = ObjectAnimator.ofFloat(activity.rlRecordHint2live, "Alpha", 1.0f, 0.0f);
                    ObjectAnimator noticeAlphAnim = ObjectAnimator.ofFloat(activity.tvRecordHint2stop, "Alpha", 1.0f, 0.0f);
                    noticeTranAnim.start();
                    noticeAlphAnim.start();
                    break;
                case 205:
                    activity.isFrontFacing = true;
                    activity.onLiveStart();
                    break;
                case 207:
                    lastPushErrorCode = 207;
                    errorText = " 当前网络不流畅，您的直播已结束";
                    try {
                        activity.memoryFile.writeLog(errorText + "\n");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    activity.showErrorSnackBar(activity, "网络环境较差，直播已结束", (short) 5000);
                    activity.stopLive();
                    break;
                case 219:
                    activity.showErrorSnackBar(activity, "您的网络不给力，会影响直播效果哦～", (short) 5000);
                    break;
                case 221:
                    activity.frameCount = 0;
                    activity.frameCount2 = 0;
                    activity.errorCount = 0;
                    activity.renderHeight = 0;
                    break;
                case 223:
                    //直播停止
                    if (msg.obj != null) {
                        Toastor.showShort((String) msg.obj);
                        try {
                            activity.memoryFile.writeLog((String) msg.obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        activity.exitLiveRoom();
                    }
                    break;
                case 3005:
                    activity.showSnackBar(activity, "网络连接通道发送失败，正在抢修 ～", (short) 5000, 0);
                    break;
                case 8738:
                    lastPushErrorCode = 8738;
                    Toastor.showShort("直播重新连接失败，请重试!");
                    errorText = " 直播重新连接失败，请重试!";
                    activity.disconnectReason = 4;
                    activity.stopLive();
                    break;
                case 226:
                    //网络连接断开，结束直播
                    lastPushErrorCode = 226;
                    // The disconnect line is built only with logging on and mode not 3; otherwise
                    // the current bitrateInfo is written as it stands.
                    if (MellavioApplication.enableLogs && activity.displayMode != 3) {
                        activity.bitrateInfo = "【" + DateUtil.currentDateTime() + "】 " + "网络连接已断开！\r\n";
                    }
                    errorText = " 网络连接已断开，直播已结束";
                    try {
                        activity.memoryFile.writeLog(activity.bitrateInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    activity.showErrorSnackBar(activity, "网络连接已断开，直播已结束", (short) 5000);
                    activity.stopLive();
                    break;
                case 227:
                    activity.showSnackBar(activity, "您的网络不给力，会影响直播效果哦～～", (short) 5000, 0);
                    break;
                case 228:
                    //网络断连, 已启动自动重连
                    activity.showSnackBar(activity, "网络断连, 已启动自动重连 ～", (short) 5000, 1);
                    break;
                case 229:
                    activity.showSnackBar(activity, "网络连接已断开，直播已结束", (short) 5000, 1);
                    break;
                case 230:
                    activity.showSnackBar(activity, "网络连接已断开，直播已结束", (short) 5000, 1);
                    break;
                case 231:
                    activity.showSnackBar(activity, "您的CPU使用率过高", (short) 5000, 0);
                    break;
                case 232:
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Camera1 path. It opens the camera when the GL surface is created, sends the preview into
     * textureController's SurfaceTexture and requests a render for each frame. In landscape it
     * rotates the texture matrix once.
     */
    private class Camera1Renderer implements Renderer {
        private Camera camera;

        @Override
        public Camera getCamera() {
            return camera;
        }

        @Override
        public void openCamera() {

            try {
                memoryFile.writeLog("开始打开摄像头");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Any open camera is released before reopening. isMuted2, which the frame callback
            // sets on preview frames, is then cleared so the next frame of the new camera sets it
            // again.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
                isMuted2 = false;
            }
            // cameraId is CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1), used directly as the
            // camera index.
            camera = Camera.open(cameraId);
            if (memoryFile != null) {
                bitrateInfo = "\n【" + DateUtil.currentDateTime() + "】 摄像头打开成功！\n\r";
                try {
                    memoryFile.writeLog(bitrateInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitrateInfo = "";
            }
            textureController.setCameraId(cameraId);
            camera.getParameters().getPreviewSize();
            // The frame data size follows the orientation: HD width by height in landscape,
            // swapped in portrait.
            if (isHorizontal) {
                textureController.setDataSize(AppConstants.HD_WIDTH, AppConstants.HD_HEIGHT);
            } else {
                textureController.setDataSize(AppConstants.HD_HEIGHT, AppConstants.HD_WIDTH);
            }
            try {
                camera.setPreviewTexture(textureController.getTexture());
                textureController.getTexture().setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        //待预览数据更新时回调
                        textureController.requestRender();
                        // The log line needs both flags clear. isMuted2 is reset on each camera
                        // open, but firstFrameRendered is not reset here, so only the first
                        // camera's first frame is logged.
                        if (!isMuted2 && !firstFrameRendered) {
                            bitrateInfo = "\n【" + DateUtil.currentDateTime() + "】 画面渲染成功！";
                            try {
                                if(memoryFile!=null)
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            firstFrameRendered = true;
                            bitrateInfo = "";
                        }

                        // Set on every frame, not only the first, so it records that this camera
                        // has delivered at least one frame.
                        isMuted2 = true;
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }

        @Override
        public void switchCamera() {
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                // flashOn holds a mirror state here. Going back to the rear camera turns mirroring
                // off and flips the matrix back on the axis the mirror button uses.
                if (flashOn) {
                    flashOn = false;
                    textureController.setMirror(flashOn);
                    float[] mtx = textureController.getMatrix();
                    if (isHorizontal) {
                        mtx = MatrixUtils.flipMatrix(mtx, false, true);
                        textureController.setMatrix(mtx);
                    } else {
                        mtx = MatrixUtils.flipMatrix(mtx, true, false);
                        textureController.setMatrix(mtx);
                    }
                }
            }
            // Switching always reopens through openCamera, which releases the previous camera
            // first.
            openCamera();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            try {
                memoryFile.writeLog("surface1开始创建");
            } catch (IOException e) {
                e.printStackTrace();
            }
            openCamera();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Landscape only: the texture matrix is rotated by 270 degrees once and cached in
            // transformMatrix2, and later surface changes reuse the cached matrix.
            if (camera != null) {
                configuration = getResources().getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    if (!isLinking) {
                        isLinking = true;
                        float[] mtx = new float[16];
                        textureController.getTexture().getTransformMatrix(mtx);
                        MatrixUtils.rotateMatrix(mtx, 270.0F);
                        transformMatrix2 = mtx.clone();
                        textureController.setMatrix(mtx);
                        textureController.applyMatrix();
                    } else {
                        textureController.setMatrix(transformMatrix2);
                        textureController.applyMatrix();
                    }
                }
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {

        }

        @Override
        public void onDestroy() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
    /**
     * Camera2 path. A background HandlerThread runs the camera callbacks; the constructor starts
     * it and quitRendererThread stops it. openCamera closes any open device, shows the mirror
     * button only for a non-zero camera id, and opens a repeating preview whose completed captures
     * request renders. A device error ends the live on the UI thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private class Camera2Renderer implements Renderer {

        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        private Size previewSize;
        CameraDevice cameraDevice;
        private HandlerThread backgroundThread = new HandlerThread("camera2 ");
        private Handler handler;

        Camera2Renderer() {
            backgroundThread.start();
            handler = new Handler(backgroundThread.getLooper());
        }

        @Override
        public void openCamera() {
            // Nothing happens until the texture controller has its SurfaceTexture.
            if (textureController.getTexture() == null) {
                return;
            }
            //打开指定摄像头
            try {
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                    isMuted2 = false;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cameraId == 0) {
                            ivActivityMirror.setVisibility(View.GONE);
                        } else {
                            ivActivityMirror.setVisibility(View.VISIBLE);
                        }
                    }
                });
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId + "");
                // previewSize is the first output size offered for SurfaceHolder.
                previewSize = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputSizes(SurfaceHolder.class)[0];
                if (isHorizontal) {
                    textureController.setDataSize(AppConstants.HD_WIDTH, AppConstants.HD_HEIGHT);
                } else {
                    textureController.setDataSize(AppConstants.HD_HEIGHT, AppConstants.HD_HEIGHT / 9 * 16);
                }
                cameraManager.openCamera(cameraId + "", new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        if (memoryFile != null) {
                            bitrateInfo = "\n【" + DateUtil.currentDateTime() + "】 摄像头打开成功！\n\r";
                            try {
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bitrateInfo = "";
                        }
                        cameraDevice = camera;
                        try {
                            Surface surface = new Surface(getActivity().textureController.getTexture());
                            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            builder.addTarget(surface);
                            getWindowManager().getDefaultDisplay().getRotation();
                            ScreenUtil.getScreenHeight(RecordActivityV3.this);
                            ScreenUtil.getScreenWidth(RecordActivityV3.this);
                            // The SurfaceTexture buffer is set to HD width by height before the
                            // capture session is created.
                            textureController.getTexture().setDefaultBufferSize(AppConstants.HD_WIDTH, AppConstants.HD_HEIGHT);
                            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                                @Override
                                public void onConfigured(@NonNull CameraCaptureSession session) {
                                    try {
                                        // The device can be closed while the session is being
                                        // configured; in that case no repeating request starts.
                                        if (cameraDevice == null) {
                                            return;
                                        }
                                        session.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {

                                            @Override
                                            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                                                super.onCaptureCompleted(session, request, result);
                                                textureController.requestRender();
                                                if (!isMuted2 && !firstFrameRendered) {
                                                    bitrateInfo = "\n【" + DateUtil.currentDateTime() + "】 画面渲染成功！";
                                                    try {
                                                        if(memoryFile!=null)
                                                            memoryFile.writeLog(bitrateInfo);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    firstFrameRendered = true;
                                                    bitrateInfo = "";
                                                }
                                                isMuted2 = true;
                                            }

                                            @Override
                                            public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
                                                super.onCaptureProgressed(session, request, partialResult);
                                            }
                                        }, handler);
                                    } catch (CameraAccessException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                                }
                            }, handler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        cameraDevice = null;
                        if (getActivity().memoryFile != null) {
                            bitrateInfo = "\n【" + DateUtil.currentDateTime() + "】 摄像头打开成功！\n\r";
                            try {
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bitrateInfo = "";
                        }
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        // Logs the error code, then stops the live and exits on the UI thread with
                        // a toast that names the code.
                        bitrateInfo = "\n【" + DateUtil.currentDateTime() + "】 摄像头打开失败！\n\r";
                        bitrateInfo = bitrateInfo + "【 " + DateUtil.currentDateTime() + "】 失败原因："+error;
                        if (memoryFile != null) {
                            try {
                                memoryFile.writeLog(bitrateInfo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        bitrateInfo = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopLive();
                                exitLiveRoom();
                                ToastUtil.showToast("摄像头打开失败code:"+error);
                            }
                        });
                    }
                }, handler);
            } catch (SecurityException | CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void switchCamera() {
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                if (flashOn) {
                    flashOn = false;
                    textureController.setMirror(flashOn);
                    float[] mtx = textureController.getMatrix();
                    if (isHorizontal) {
                        mtx = MatrixUtils.flipMatrix(mtx, false, true);
                        textureController.setMatrix(mtx);
                    } else {
                        mtx = MatrixUtils.flipMatrix(mtx, true, false);
                        textureController.setMatrix(mtx);
                    }
                }
            }
            openCamera();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            try {
                memoryFile.writeLog("surface2开始创建");
            } catch (IOException e) {
                e.printStackTrace();
            }
            openCamera();
        }

        /**
         * Same landscape rotation as Camera1Renderer, but without checking for an open device
         * first.
         */
        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

            configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!isLinking) {
                    isLinking = true;
                    float[] mtx = new float[16];
                    textureController.getTexture().getTransformMatrix(mtx);
                    MatrixUtils.rotateMatrix(mtx, 270.0F);
                    transformMatrix2 = mtx.clone();
                    textureController.setMatrix(mtx);
                    textureController.applyMatrix();
                } else {
                    textureController.setMatrix(transformMatrix2);
                    textureController.applyMatrix();
                }
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }

        @Override
        public Camera getCamera() {
            return null;
        }


        @Override
        public void onDestroy() {
            // Closing also clears isMuted2, so the next device's first capture sets it again.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
                isMuted2 = false;
            }
        }

        final RecordActivityV3 getActivity() {
            return RecordActivityV3.this;
        }
    }
}
