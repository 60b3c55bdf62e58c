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

/**
 * Screen that drives a live recording session. It implements RecordV3View, so it can stand as the
 * view for RecordV3Presenter. It also takes PPT page selection, touch events, live coupon
 * callbacks and camera frames through FrameCallback.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {
    private static final String CLASS_TAG = "RecordActivityV3.Class";

    /**
     * Output frame size defaults to 540 x 960, a 9:16 portrait frame (540 / 960 = 0.5625). These
     * are static and not final, so a change made by one instance is seen by every later one.
     */
    private static int VIDEO_WIDTH = 540;
    private static int VIDEO_HEIGHT = 960;
    /**
     * Static flags and text like these are shared by all instances and outlive a recreated
     * activity. They are not reset per session unless some code assigns them.
     */
    public static boolean linkFailed;
    /**
     * This static flag starts true, while the instance field commentsEnabled starts false. The two
     * are separate values.
     */
    private static boolean commentEnabled = true;
    private static String errorText = "";

    // Dialog button actions
    public static final String RETRY_ACTION = "retry";
    private static final String DELETE_ACTION = "delete";
    private static final String STOP_ACTION = "stop";
    private static final String REUSE_PPT_ACTION = "reuse_ppt";

    /**
     * Public constants, readable from other classes without an instance.
     */
    public static final int DEFAULT_LINK_LIMIT = 5;
    public static final int DEFAULT_GRID_COLUMNS = 6;
    public static final int MAX_COMMENT_ROWS = 10;

    /**
     * Request codes 7, 8 and 0xb (11) must stay distinct from each other and from any other
     * request code this screen uses. Otherwise a returning result could not be told apart.
     */
    private static final int REQUEST_CODE_GALLERY = 7;
    private static final int REQUEST_CODE_CROP = 8;
    private static final int REQUEST_CODE_PICK_PPT = 0xb;

    /**
     * 44100 Hz with 2 channels means 44100 samples per second for each of the two channels.
     */
    private static final int AUDIO_SAMPLE_RATE = 44100;
    private static final int AUDIO_BITRATE_KBPS = 44;
    private static final int AUDIO_CHANNEL_COUNT = 2;
    private static final int PCM_BUFFER_SIZE = 8738;

    /**
     * 0xdf is 223. That number falls inside the range of the message codes below, but it is a
     * result code, a separate namespace.
     */
    private static final int RESULT_CODE_DONE = 0xdf;

    // Message codes
    private static final int MSG_CODE_LINK_START = 205;
    /**
     * These codes are compared as plain ints, so each must be unique. 205 and 206 are decimal.
     * 0xcf is 207, 0xd7 is 215, 0xdb is 219, 0xdd is 221, and 0xe2 through 0xe8 run from 226 to
     * 232.
     */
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
     * Decimal 3005, well outside the 205-232 block above.
     */
    private static final int MSG_CODE_LIVE_STATUS = 3005;

    /**
     * Holds a single error code shared across instances. It reads 0 until first assigned.
     */
    private static int lastPushErrorCode;

    public static String roomName;


    /**
     * State flags start false and the counters below start at 0. startTimeMillis stays 0 until a
     * session start sets it.
     */
    private boolean isMuted;
    private boolean isLinking;
    private boolean isPushing;
    private boolean isPreviewing;

    private long startTimeMillis;
    int audienceCount;
    private boolean commentsEnabled;
    private int pageCount;
    private int currentPageIndex;
    private int favorCount;
    private int commentCount;
    private int linkCount;
    private int screenWidth;

    private GetCountTimerTask countTimerTask;
    private MemoryFileUtils memoryFile;
    private GestureDetector gestureDetector;
    private Configuration configuration;
    private Camera.Parameters cameraParameters;
    private TXBeautyManager beautyManager;

    private List<CommentBean> commentList;
    private List<PhotoInfo> selectedPhotos;
    private List<ApplyLinkerSort.LinksortBean> linkSortList;

    private PusherInfo pusherInfo;
    private Timer pollTimer;
    private String currentPath;
    private String linkSortJson;
    private RecordV3Presenter presenter;
    private TXLivePlayer livePlayer;
    private TXLivePusher livePusher;
    private TXLivePushConfig pushConfig;
    private PPTImagePagerAdapter pptAdapter;
    private VideoSlideBottomListViewAdapter slideListAdapter;
    private DialogLinkList linkListDialog;
    private DialogLinkViewAdapter linkViewAdapter;



    private FavorCommentListAdapter favorCommentAdapter;
    private FrameLayout.LayoutParams cardLayoutParams;
    private FrameLayout.LayoutParams pipLayoutParams;
    private FrameLayout.LayoutParams previewLayoutParams;
    private RelativeLayout rootLayout;
    private LinearLayout containerLayout;
    private SnackBar snackBar;
    private SnackBar hintSnackBar;
    private Dialog dialog;
    public AlertDialog alertDialog;
    private AlertDialog permissionDialog;
    /**
     * LinkedHashMap iterates in insertion order. Putting an existing key replaces its value but
     * keeps its original position, so a repeated key does not move to the end.
     */
    private LinkedHashMap<String, ApplyLinkerSort.LinksortBean> linkApplyMap;
    private boolean isLandscape;
    private boolean isCommentHidden;


    /**
     * Filled by BitmapThread on its own thread. There, the size check and the offer are two
     * separate calls.
     */
    private Queue<Bitmap> bitmapQueue;

    /**
     * ButterKnife assigns the fields below when the activity is bound. They are null before that
     * point, and they must not be private or static.
     */
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    @BindView(R.id.fl_recording)
    FrameLayout flRecording;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.sd_link_loading)
    SimpleDraweeView sdLinkLoading;
    @BindView(R.id.bullet_chat)
    BulletChatView bulletChat;
    @BindView(R.id.btn_paint_panel)
    ImageButton btnPaintPanel;
    @BindView(R.id.iv_beauty)
    ImageView ivBeauty;
    @BindView(R.id.tv_activity_mute)
    TextView tvActivityMute;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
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
    @BindView(R.id.ll_link_button)
    LinearLayout llLinkButton;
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
    @BindView(R.id.rl_favor_favorlayout)
    FavorLayout rlFavorFavorlayout;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.sdv_no1)
    SimpleDraweeView sdvNo1;
    @BindView(R.id.sdv_no2)
    SimpleDraweeView sdvNo2;
    @BindView(R.id.sdv_no3)
    SimpleDraweeView sdvNo3;
    @BindView(R.id.rl_record_panel_start)
    RelativeLayout rlRecordPanelStart;
    @BindView(R.id.tl_record_comment_content)
    TableLayout tlRecordCommentContent;
    @BindView(R.id.iv_record_hide_comment)
    ImageView ivRecordHideComment;
    @BindView(R.id.tv_record_no_comment)
    TextView tvRecordNoComment;
    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;
    @BindView(R.id.et_record_title)
    EditText etRecordTitle;
    /**
     * Bound as a TextView. The view with this id in the layout must be a TextView or a subclass of
     * one, or binding fails.
     */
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
    @BindView(R.id.rl_link_loading)
    RelativeLayout rlLinkLoading;
    @BindView(R.id.rl_record_ppt_surface)
    RelativeLayout rlRecordPptSurface;
    @BindView(R.id.rl_record_ppt_image)
    RelativeLayout rlRecordPptImage;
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
    /**
     * Public so other classes can update the online audience text directly.
     */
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
    /**
     * Public, like tvRecordOnlineAudiences, so it can be reached from outside this class.
     */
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


    private BitmapThread bitmapThread;
    SensorControler sensorControler;

    private TextureController textureController;
    private Renderer renderer;
    /**
     * Starts false and retryCount starts at 0. Neither is reset here.
     */
    private boolean firstFrameRendered;
    private Beauty beautyFilter;
    private LookupFilter lookupFilter;
    private int retryCount;
    private TextView titleView;
    private ListView listView;


    // Keeps up to five captured frames buffered while running
    class BitmapThread extends Thread
    {
        @Override
        public void run()
        {
            // The flag is read again on every pass, so clearing it ends the thread after at most
            // one more capture.
            while (RecordActivityV3.this.isBeautyEnabled)
            {
                // A frame is offered only while fewer than five are queued, so this thread alone
                // never takes the queue past five. When the queue is full it loops straight back
                // to the flag check.
                if (RecordActivityV3.this.bitmapQueue.size() < 5)
                {
                    Bitmap bitmap = RecordActivityV3.this.captureFrame();
                    RecordActivityV3.this.bitmapQueue.offer(bitmap);
                }
            }
        }
    }

}
