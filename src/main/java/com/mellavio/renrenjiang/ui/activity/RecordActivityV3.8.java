package com.mellavio.renrenjiang.ui.activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.jni.LibyuvUtil;
import com.mellavio.jni.YuvUtils;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.Beauty;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoom;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.tximcore.model.UserInfo;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.adapter.PPTImagePagerAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.screenrecord.MyWindowManager;
import com.mellavio.renrenjiang.ui.task.BackgroundLooperThread;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.GetCountTimerTask;
import com.mellavio.renrenjiang.ui.task.UpdateVideoInfoTask;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SensorControler;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.image.ImageUtils;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import org.json.JSONObject;

public class RecordActivityV3 extends AbsScreenRecordActivity
        implements RecordV3View, PPTImageChangeListener.OnItemSelectListener,
        View.OnTouchListener,DialogUtil.OnLiveCouponView,FrameCallback {

    /**
     * These are the portrait base size, which setLandscape swaps for landscape.
     */
    private static int VIDEO_WIDTH = 540;
    private static int VIDEO_HEIGHT = 960;

    private TXLivePushConfig pushConfig;
    private TXLivePusher livePusher;
    private TextureController textureController;
    private Renderer renderer;
    private TXBeautyManager beautyManager;

    /**
     * This holds -1 until startLive copies the video id into it.
     */
    private int pushState = -1;
    private VideoItemBean videoItem4;
    private boolean firstFrameRendered;
    private long startTimeMillis;
    private PPTImagePagerAdapter pptAdapter;
    private GetCountTimerTask countTimerTask;
    private LookupFilter lookupFilter;
    private Beauty beautyFilter;
    private ImageFilter imageFilter;
    private Queue<Bitmap> bitmapQueue;
    private MemoryFileUtils memoryFile;
    private Timer pollTimer;
    private GetAudienceTask audienceTask;
    private DialogLinkViewAdapter linkViewAdapter;
    private SnackBar snackBar;
    private Channel fayeChannel;
    private BitmapThread bitmapThread;
    private UpdateVideoInfoTask updateTask = null;
    private Dialog loadingDialog = null;

    private boolean commentsEnabled;
    private boolean isHorizontal = false;
    private String linkSortJson;
    /**
     * This is static, so the last created room name stays visible to other code after this
     * activity ends.
     */
    public static String roomName;
    private boolean pptEnabled = false;
    private String pendingPath = null;
    private String currentFilePath;
    private int retryCount;
    private int linkCount;

    private boolean isLinkEnabled2 = false;

    private boolean isFrontCamera = false;

    private int activityId = -1;

    private int pptIndex = -1;
    private int lastIndex = -1;

    private Boolean autoLink = true;

    private List<CommentBean> commentList;

    private List<UserItemBean> audienceList;

    public String currentRoomName = null;

    private int defaultWidth = 540;
    private int defaultHeight = 960;

    private static boolean commentEnabled = true;

    /***********PPT图片切换**************/

    private ArrayList<String> pptImagePaths = null;

    private int disconnectReason;

    private boolean isBeautyEnabled = false;
    private boolean isLinkEnded = false;
    private String bitrateInfo = "";

    private UIHandler uiHandler = null;
    private UIHandler backgroundHandler = null;
    private int maxRetry = 10;

    SensorControler sensorController;


    @BindView(R.id.fl_recording)
    FrameLayout flRecording;/*录屏布局*/

    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;/*评论列表*/

    /*连麦按钮*/
    @BindView(R.id.ll_link_button)
    LinearLayout llLinkButton;


    @BindView(R.id.rl_record_bottom_panel_view)
    RelativeLayout rlRecordBottomPanelView;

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
     * PPT图片
     */
    @BindView(R.id.rl_record_ppt_image)
    RelativeLayout rlRecordPptImage; /*PPT图片容器*/
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt; /*PPT图片*/

    /**
     * 开始直播按钮
     */
    @BindView(R.id.rl_record_panel_start)
    RelativeLayout rlRecordPanelStart;

    /**
     * 画笔
     */
    @BindView(R.id.dv_canvas)
    DrawingCanvasView dvCanvas;
    @BindView(R.id.sbp_view)
    RelativeLayout sbpView;

    @BindView(R.id.iv_activity_mirror)
    ImageView ivActivityMirror;
    @BindView(R.id.iv_activity_sale)
    ImageView ivActivitySale;
    @BindView(R.id.iv_activity_menu)
    ImageView ivActivityMenu;

    /**
     * 直播结束后显示的封面
     */
    @BindView(R.id.iv_recording_shader)
    ImageView ivRecordingShader;


    Handler mainHandler2 = new Handler();
    private byte[] frameBuffer = null;

    private void startLive() {
        /*设置视频ID*/
        pushState = videoItem4.getVideoId();
        Log.d("liveroom", "创建直播间room_" + pushState);

        //显示连麦请求按钮
        llLinkButton.setVisibility(View.VISIBLE);

        // The push uses 15 fps with an encode GOP value of 3.
        pushConfig.setCustomModeType(2);
        pushConfig.setVideoFPS(15);
        pushConfig.setVideoEncodeGop(3);

        if (AppContext.isEnableAutoBitrate(this)) {
            pushConfig.setMaxVideoBitrate(AppContext.getBitrateMax(this));
            pushConfig.setMinVideoBitrate(AppContext.getBitrateMin(this));
            // The auto-bitrate range is also written to the memory log when one exists.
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
            StringBuffer tips = new StringBuffer();
            tips.append("CRB 码率:");
            int minRate = 800;
            int maxRate = 1500;
            tips.append(minRate);
            // Fixed-rate mode clamps the stored rate to 800..1500. For example, 500 becomes 800,
            // 2000 becomes 1500 and 1200 is kept as is.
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
        // Audio is pushed as mono at 48000 Hz with noise suppression off.
        pushConfig.setAudioChannels(1);//1 mono 2 double
        pushConfig.setAudioSampleRate(48000);//samplerate 48000
        pushConfig.enableANS(false);//ANS 杂音抑制
        // 分辨率类型：1 = 540x960，2 = 720x1280，4 = 960x540，5 = 1280x720
        if (isHorizontal) {
            // The threshold values of pptIndex and lastIndex pick the push resolution. Landscape
            // needs both above 960 and 540 for 1280x720, otherwise 960x540. Portrait needs both
            // above 540 and 960 for 720x1280, otherwise 540x960. The mixer's main stream is set to
            // the same size as the pusher.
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


        // The config goes to the pusher owned by the live room, not to the livePusher field.
        LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher().setConfig(pushConfig);
        LiveRoomImp.getInstance().getliveroom(this).setOldRoomId("room_" + pushState);


        // The creator id is "<videoId>_<userId>_creator" and the room is "room_<videoId>". With
        // video 42 and user 7 these are "42_7_creator" and "room_42".
        String userid = pushState + "_" + AppContext.getUserId(MellavioApplication.getContext()) + "_creator";
        roomName = "room_" + pushState;

        try {
            LiveRoomImp.getInstance().getliveroom(this).createRoom(roomName, userid, videoItem4.getTitle(), isHorizontal, true, new LiveRoom.CreateRoomCallback() {
                @Override
                public void onError(int err, String msg) {

                    // Error code 11 is ignored and leaves the push running. Every other code
                    // writes a log line, stops the live and leaves the room, the same as the
                    // exception path below.
                    if (err != 11) {
                        if (memoryFile != null) {
                            try {
                                memoryFile.writeLog(DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "开始推流失败" + "\n");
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
                            memoryFile.writeLog(DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "开始推流成功" + "\n");
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // This flag turns true only after the room is created. It keeps BitmapThread
                    // capturing and makes the back key ask for a second press.
                    isBeautyEnabled = true;
                }
            });
        }catch (Exception e){
            if (memoryFile != null) {
                try {
                    memoryFile.writeLog(DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "创建直播间异常" + "\n");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            stopLive();
            exitLiveRoom();
        }



    }

    private void startPptShow() {
        // Nothing changes when there are no PPT images.
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            isLinkEnded = true;
            refreshLayout(isLinkEnded);
            // With this false, releaseAll will call finishLive.
            isFrontCamera = false;

        }
    }

    /*关闭PPT*/
    private void stopPptShow() {
        // Only updateLayout is posted. The visibility changes below run on the calling thread, so
        // this must be called from the main thread.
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
        // Any earlier subscription is dropped first so only one channel delivers comments.
        if (fayeChannel != null)
            disconnectChannel();

        // The cached socket URL is used when the video carries none.
        fayeChannel = new Channel(backgroundHandler,
                videoItem4.getFaye_url() != null ? videoItem4.getFaye_url() : AppContext.fayeSocketUrlCache,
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

    /**
     * The handlers are created once, but every call replaces the frame queue and BitmapThread.
     */
    private void initHandlers() {
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }

        if (backgroundHandler == null) {
            // The background handler runs on the shared background looper, not the main thread.
            backgroundHandler = new UIHandler(BackgroundLooperThread.getLooper(), null);
        }
        bitmapQueue = new LinkedList<>();
        bitmapThread = new BitmapThread();
    }

    /*删除视频*/
    private void deleteVideo() {
        HttpUtils.request(HttpUtils.getDeleteVideoUrl(videoItem4.getVideoId()), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String msg) {
                Toastor.showShort("视频删除失败！");
            }

            @Override
            public void onSuccess(String msg) {
                Toastor.showShort("该视频已经删除！");
                // The caller receives result code 33258 when the video has been deleted.
                setResult(33258);
                exitLiveRoom();
            }
        }, new String[0]);
    }

    private void releaseOnDestroy() {
        LogUtil.logDebugWithPrefix("RecordActivityV3.Class onDestroy===> launched");
        releaseAll();
        //-------退出直播间
        UserInfo.getInstance().setInLiveRoom(false);
        // The listener is cleared before logout so no room callbacks reach this closing activity.
        if (LiveRoomImp.getInstance().getliveroom(this) != null) {
            LiveRoomImp.getInstance().getliveroom(this).setLiveRoomListener(null);
            LiveRoomImp.getInstance().getliveroom(this).logout();
            LiveRoomImp.getInstance().destroy();
            isLinkEnabled2 = false;
        }

        TXImLoginUtils loginUtils = new TXImLoginUtils();
        loginUtils.fetchLoginInfo("" + AppContext.getUserId(MellavioApplication.getContext()));

    }

    private void releaseAll() {
        if (rlFavorFavorlayout != null) {
            rlFavorFavorlayout.removeAllHeartView();
        }

        // finishLive is skipped while isFrontCamera is true.
        if (!isFrontCamera) {
            finishLive();
        }

        if (uiHandler != null) {
            uiHandler.obtainMessage(221).sendToTarget();
        }

        YuvUtils.ReleaseRotateNV21();
        LibyuvUtil.ReleaseRotateNV21();
        // This flag is static and outlives the activity, so it is reset to its default here.
        commentEnabled = true;
        VideoPresenter.currentVideoBean = null;

        // Every timer, task and handler is cancelled and nulled, so a second call does nothing
        // more.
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

        GalleryFinal.i();
    }


    private void disconnectChannel() {
        if (fayeChannel != null) {
            fayeChannel.disconnect();
            fayeChannel = null;
        }
    }

    /*截取录屏布局的画面*/
    private Bitmap captureFrame() {
        if (flRecording != null) {

            try {
                // createBitmap throws for a zero width or height, for example before layout. The
                // catch turns that into a null return, the same as when flRecording is absent.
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

    private void handleBackPress() {
        // A press more than 2000 ms after the last one only warns while live, or exits when not
        // live. startTimeMillis starts at 0, so the first press always lands here.
        if (System.currentTimeMillis() - startTimeMillis > 2000) {
            if (isBeautyEnabled) {
                Toastor.showShort("再按一次结束直播");
            } else {
                exitLiveRoom();
            }
            startTimeMillis = System.currentTimeMillis();
        } else {
            lvRecordingComment.setVisibility(View.INVISIBLE);
            // A second press within 2000 ms hides the comments and stops after 10 ms with
            // disconnect reason 1.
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
     * Needs videoItem4, renderer and textureController to be set, because they are used without
     * null checks.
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
                resetOverlay();
            }
        });

        // The server is told the live stopped before the blurred 540x960 preview is loaded as the
        // end screen.
        requestStopLive(HttpUtils.getStopLiveUrl(videoItem4.getVideoId()), false);

        /**加载视频预览图作为结束画面**/
        CustomImageLoader loader = new CustomImageLoader(new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap result) {
                if (result != null) {
                    ivRecordingShader.setImageBitmap(result);
                } else {
                    // A missing preview falls back to a solid black cover, so the shader is still
                    // shown.
                    ivRecordingShader.setImageResource(R.color.material_light_black);
                }

                ivRecordingShader.setVisibility(View.VISIBLE);
            }
        });

        loader.loadWithBlur(videoItem4.getMoviePlayerPreviewUrl(), 540, 960, true);

        rlRecordPanelStart.setVisibility(View.GONE);
        ivActivityMirror.setVisibility(View.GONE);

        rlFavorFavorlayout.setVisibility(View.GONE);
        ivActivitySale.setVisibility(View.GONE);
        ivActivityMenu.setVisibility(View.GONE);

        sbpView.setFocusable(false);

        // Removing timeTicker stops the on-screen timer from updating after the live ends.
        mainHandler2.removeCallbacks(timeTicker);

        // Clearing this ends the BitmapThread loop and lets the back key exit directly.
        isBeautyEnabled = false;
        frameBuffer = null;

    }


    private void loadRankingList() {
        NewVideoPresenter newVideoPresenter = new NewVideoPresenter();
        // Only the top 3 are requested and only the first three avatars are shown. A null result
        // or rank list hides the panel, while an empty list leaves it unchanged.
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
     * Landscape swaps the defaults to 960x540, and portrait keeps 540x960.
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
            snackBar.d();
            snackBar = null;
        }
    }

    class BitmapThread extends Thread {

        @Override
        public void run() {
            // The loop runs only while isBeautyEnabled is true, so it ends once stopLive clears
            // the flag. Capture pauses while the queue already holds 5 frames.
            while (isBeautyEnabled) {
                if (bitmapQueue.size() < 5) {
                    Bitmap bitmap2 = captureFrame();
                    // captureFrame can return null, and a LinkedList accepts null, so readers of
                    // the queue must expect null entries.
                    bitmapQueue.offer(bitmap2);
                }
            }
        }
    }
}
