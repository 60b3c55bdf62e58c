package com.mellavio.renrenjiang.ui.activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.CreateCouponPresenter;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.ui.widget.TouchImageView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live recording screen. It arranges the camera preview, PPT pages and the floating window per
 * display mode, configures the TX pusher, loads the audience and creates live coupons.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View,
        PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView,
        FrameCallback {

    private static final int MSG_CODE_CAMERA = 231;
    @BindView(R.id.sv_recording)
    SurfaceView svRecording;
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    @BindView(R.id.pip_surface)
    RelativeLayout pipSurface;
    @BindView(R.id.rl_record_ppt_image)
    RelativeLayout rlRecordPptImage;
    @BindView(R.id.iv_recording_shader)
    ImageView ivRecordingShader;
    @BindView(R.id.rl_record_ppt_surface)
    RelativeLayout rlRecordPptSurface;
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt;
    @BindView(R.id.iv_record_srcoll_left)
    TouchImageView ivRecordSrcollLeft;
    @BindView(R.id.iv_record_srcoll_right)
    TouchImageView ivRecordSrcollRight;
    @BindView(R.id.fl_recording)
    FrameLayout flRecording;
    @BindView(R.id.iv_record_ppt)
    SimpleDraweeView ivRecordPpt;

    @BindView(R.id.rg_colors)
    RadioGroup rgColors;
    @BindView(R.id.hsv_color_picker)
    HorizontalScrollView hsvColorPicker;
    @BindView(R.id.btn_paint_panel)
    ImageButton btnPaintPanel;
    @BindView(R.id.dv_canvas)
    DrawingCanvasView dvCanvas;
    @BindView(R.id.rl_record_prepare)
    RelativeLayout rlRecordPrepare;
    @BindView(R.id.tv_record_start_prepare)
    TextView tvRecordStartPrepare;
    @BindView(R.id.tv_record_count_audience_start)
    TextView tvRecordCountAudienceStart;
    @BindView(R.id.rl_recording)
    RelativeLayout rlRecording;
    @BindView(R.id.tv_record_preparing_prepare)
    TextView tvRecordPreparingPrepare;
    @BindView(R.id.fl_floating)
    FrameLayout flFloating;
    @BindView(R.id.rl_favor_favorlayout)
    FavorLayout rlFavorFavorlayout;
    @BindView(R.id.bullet_chat)
    BulletChatView bulletChat;

    private VideoItemBean videoItem4;
    private boolean isPaused = false;
    /**
     * Stays -1 unless set elsewhere, and is passed as-is when creating coupons.
     */
    private int activityId = -1;

    /**
     * Holds the video id once video info has been parsed.
     */
    private int pushState = -1;

    /**
     * 0 and 1 share the PPT layout, 2 is the picture-in-picture layout, and any other value leaves
     * the layout untouched.
     */
    private int displayMode = 0;
    private boolean isHorizontal = false;
    private boolean recordFlag = false;

    /**
     * Index of the current page in pptImagePaths.
     */
    private int photoCount = 0;
    /**
     * Null until initPptLists runs, and never null after it.
     */
    private ArrayList<String> pptImagePaths = null;
    private String currentFilePath = null;

    public int audienceCount = 0;
    private List<UserItemBean> audienceList;
    public int praiseCount = 0;
    private int audienceTotal;
    private String bitrateInfo = "";
    private boolean isBeautyEnabled = false;
    private boolean isLinkEnded = false;
    private int audienceCount2;
    private int favorCount;
    private boolean colorPickerVisible = false;

    private boolean audienceLoaded;
    private int disconnectReason;
    private boolean isLinkEnabled2 = false;
    private int pendingCount = 0;

    private int pipWidth;

    private List<PhotoInfo> selectedPhotos;

    private int screenWidth;
    public AlertDialog alertDialog;
    private String pendingPath2;
    private DialogLinkViewAdapter linkViewAdapter;

    private VideoSlideBottomListViewAdapter slideListAdapter;

    private TextureController textureController;
    private TXLivePusher livePusher;
    private TXLivePushConfig pushConfig;
    private Channel fayeChannel;
    private Renderer renderer;
    private GetAudienceTask audienceTask;
    private MemoryFileUtils memoryFile;
    private TXBeautyManager beautyManager;
    private Configuration configuration;
    private VideoSlideBottomListViewAdapter videoSlideBottomListAdapter;
    private RelativeLayout overlayLayout;
    private boolean isMuted;

    /**
     * The parameter picks the floating small-window layout (true) or the full-screen camera layout
     * (false). The field this.isHorizontal is the stream orientation taken from the video info.
     * Width and height come from pipWidth/audienceTotal in the floating layout and from
     * screenWidth/audienceCount2 in full screen.
     */
    private void updateLayout(boolean isHorizontal) {
        if (rlRecordPrepare.getVisibility() == View.VISIBLE) {
            rlRecordPrepare.setVisibility(View.GONE);
        }

        switch (displayMode) {
            // Mode 0 falls through and shares the mode 1 layout.
            case 0:
            /*PPT模式*/
            case 1:
                FrameLayout.LayoutParams shaderLayoutParams = (FrameLayout.LayoutParams) ivRecordingShader
                        .getLayoutParams();
                FrameLayout.LayoutParams svLayoutParams = (FrameLayout.LayoutParams) svRecording
                        .getLayoutParams();

                // photoCount must be a valid index whenever the list is non-empty. With an empty
                // list the previously shown path in pendingPath2 is kept.
                if (pptImagePaths != null && pptImagePaths.size() > 0) {
                    pendingPath2 = pptImagePaths.get(photoCount);
                }

                if (!TextUtils.isEmpty(pendingPath2)) {
                    // SimpleDraweeView takes a URI, so a local path needs the file scheme.
                    ivRecordPpt.setImageURI("file://" + pendingPath2);
                }

                if (isHorizontal) {
                    isLinkEnded = true;
                    if (this.isHorizontal) {
                        ivRecordingShader.setBackgroundResource(R.drawable.bg_surface_shader_horizontal);
                    } else {
                        ivRecordingShader.setBackgroundResource(R.drawable.bg_surface_shader);
                    }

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
                        // Portrait preview is 9:16 of the full height. The multiply comes before
                        // the divide, so 1920 gives 1080 without truncation loss.
                        svLayoutParams.width = audienceCount2 * 9 / 16;
                    }

                    svLayoutParams.setMargins(0, 0, 0, 0);
                    svRecording.setLayoutParams(svLayoutParams);

                    // Assumes initPptLists has already run, since the list is read without a null
                    // check here.
                    if (displayMode == 1 && pptImagePaths.size() > 0) {
                        rlRecordPptImage.setVisibility(View.VISIBLE);
                    }

                    rlRecording.setBackgroundResource(R.color.transparent);
                    rlRecordPptSurface.setVisibility(View.GONE);
                    vpRecordPpt.setVisibility(View.GONE);
                    ivRecordSrcollLeft.setVisibility(View.GONE);
                    ivRecordSrcollRight.setVisibility(View.GONE);
                    // Touch handling on the favor layout is active only in the full-screen layout
                    // and detached while the floating window is shown.
                    rlFavorFavorlayout.setOnTouchListener(this);

                    overlayLayout.setVisibility(View.GONE);
                    flRecording.setVisibility(View.GONE);
                }
                break;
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
                        // Whole-frame fit: screenWidth is divided by 9 before multiplying by 16,
                        // so 1080 gives 1920 and 1000 gives 1776, not 1777. With audienceCount2 at
                        // 2160 and screenWidth at 1080, the spare 240 is split into 120 above and
                        // 120 below. An odd spare loses one pixel to integer division.
                        int allRightSpace = audienceCount2 - (screenWidth / 9 * 16);
                        topMargin = allRightSpace / 2;
                        bottomMargin = allRightSpace / 2;
                    } else {
                        // Same split along the width: audienceCount2 1080 gives 1920, so a
                        // screenWidth of 2160 leaves 120 on the left and 120 on the right.
                        int allRightSpace = screenWidth - (audienceCount2 / 9 * 16);
                        leftMargin = allRightSpace / 2;
                        rightMargin = allRightSpace / 2;
                    }

                    textureController.setRenderEnabled(true);

                    // Order matters: the floating container is raised after the camera frame so it
                    // stays on top of it.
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
                    // The drag offset is the margin on the letterboxed axis: left in landscape,
                    // top in portrait.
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

                // Resets the floating frame position after either layout is applied.
                flSvRecording.setPPXY(0, 0);
                break;
            default:
                break;
        }
    }

    private void setupColorPicker() {
        // Any checked change, including an id not listed, hides the picker again.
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
                CustomAnimationHelper.animateVisibility(hsvColorPicker, colorPickerVisible);
            }
        });
    }

    /**
     * Cancels any running request first, so only the newest result can update the count and list.
     * videoItem4 must be set before this is called.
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
                // is true, with the same flag.
                if (objects == null || objects.size() != 4) {
                    LogUtil.d("getAudienceListFromServer, 请求数据失败...");
                    if (isLoadFromDataBase) {
                        loadAudience(true);
                    }
                    return;
                }
                audienceCount = (int) objects.get(1);

                List<UserItemBean> audienceList = (List<UserItemBean>) objects.get(3);
                // The existing list instance is kept and refilled, so any holder of that reference
                // sees the new contents.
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

    private void initPptLists() {
        pptImagePaths = SysUtil.getPptImagePaths();

        // 这里确保不是null
        if (pptImagePaths == null) {
            pptImagePaths = new ArrayList<>();
        }

        // 这里确保不是null
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
    }

    private void refreshLayout(boolean isHorizontal) {
        updateLayout(isHorizontal);
        // In full-screen mode this re-shows the PPT image whenever pages exist and hides the
        // pager. Case 2 of updateLayout alone shows the image based on recordFlag.
        if (!isHorizontal) {
            if (pptImagePaths.size() > 0) {
                rlRecordPptImage.setVisibility(View.VISIBLE);
            }
            vpRecordPpt.setVisibility(View.GONE);
            rlRecordPptSurface.setVisibility(View.GONE);
        }
    }

    private void initLivePusher() {
        livePusher = new TXLivePusher(this);
        pushConfig = new TXLivePushConfig();
        // FPS 15 and GOP 3 apply in both bitrate modes.
        pushConfig.setCustomModeType(2);
        pushConfig.setVideoFPS(15);
        pushConfig.setVideoEncodeGop(3);

        // Adaptive mode sets only the min/max range. Fixed mode clamps the saved bitrate to
        // 800..1500: 500 becomes 800, 2000 becomes 1500, 1200 is used as is.
        if (AppContext.isAutoAdjustBitrate(this)) {
            pushConfig.setMaxVideoBitrate(AppContext.getMaxVideoBitrate(this));
            pushConfig.setMinVideoBitrate(AppContext.getMinVideoBitrate(this));

            bitrateInfo = new StringBuffer().append("VRB 码率范围").append("\n")
                    .append("最大码率：").append(AppContext.getMaxVideoBitrate(this)).append("\r\n")
                    .append("最小码率：").append(AppContext.getMinVideoBitrate(this)).append("\r\n")
                    .toString();

            // Failing to write the bitrate text is only logged and does not stop pusher setup.
            try {
                if (memoryFile != null) {
                    memoryFile.write(bitrateInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("CRB 码率:");
            stringBuffer.append(800);

            if (AppContext.getVideoBitrate(this) < 800) {
                pushConfig.setVideoBitrate(800);
                stringBuffer.append(800);
            } else if (AppContext.getVideoBitrate(this) > 1500) {
                pushConfig.setVideoBitrate(1500);
                stringBuffer.append(1500);
            } else {
                pushConfig.setVideoBitrate(AppContext.getVideoBitrate(this));
                stringBuffer.append(AppContext.getVideoBitrate(this));
            }

            bitrateInfo = stringBuffer.toString();
            try {
                if (memoryFile != null) {
                    memoryFile.write(bitrateInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Auto-adjust is set from the same setting that chose the branch above, with mono 48000 Hz
        // audio and noise suppression off.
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
        // Parsing is attempted only when both keys appear in the text. Other messages are ignored.
        if (s.contains("status") && s.contains("video_id")) {
            videoItem4 = VideoItemBean.createFromJsonString(s);
            pushState = videoItem4.getVideoId();
            bulletChat.setVideoId(pushState);

            if (videoItem4 == null) {
                exitLiveRoom();
            } else {
                // isMuted serves as the one-time guard here. Later video info still updates
                // videoItem4 and the prepare labels, but never the orientation.
                if (!isMuted) {
                    isMuted = true;

                    isHorizontal = videoItem4.isHorizontal();
                    if (videoItem4.isHorizontal()) {
                        Configuration config = getResources()
                                .getConfiguration();
                        // The renderer is released only when the requested orientation differs
                        // from the current one.
                        if (renderer != null && config.orientation != Configuration
                                .ORIENTATION_LANDSCAPE) {
                            renderer.onDestroy();
                        }
                        // The stored configuration is updated to match before the orientation
                        // request.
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
                // Swaps the "preparing" label for the start label once valid video info arrives.
                tvRecordPreparingPrepare.setVisibility(View.GONE);
                tvRecordStartPrepare.setVisibility(View.VISIBLE);
            }
        }
    }

    public void checkOverlayPermission(String s) {
        // Shows the current praiseCount with the given text.
        rlFavorFavorlayout.setFavor(praiseCount, false, s, false);
    }

    // 创建优惠券
    @Override
    public void OnCreateLiveCoupon(int couponReleaseCount, boolean selectedTime, String couponName,
            String couponTypeMinute, int couponTotal, int couponUsedCount) {
        // A new presenter is created and attached on every call.
        CreateCouponPresenter createCouponPresenter = new CreateCouponPresenter();
        createCouponPresenter.attachView(this);

        // A release count of zero or less creates nothing.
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

            // Example: "1小时" gives 60 × 60 × 1000 = 3,600,000 ms added to the current time. The
            // largest case, 240, gives 14,400,000, which fits in an int before widening.
            long timeLimit = limitSecond * 60 * 1000 + DateUtil.getCurrentTimeMillis();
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
}
