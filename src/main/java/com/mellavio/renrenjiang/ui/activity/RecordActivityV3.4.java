package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.Renderer;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;
import com.mellavio.renrenjiang.roomutil.im.IMMessageMgr;
import com.mellavio.renrenjiang.ui.adapter.PPTImagePagerAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.TouchImageView;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.image.ImageUtils;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePusher;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View, PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {
    private static String errorText = "";
    public int praiseCount = 0;
    public int audienceCount = 0;
    private RecordV3Presenter presenter;
    private TXLivePusher livePusher;
    private boolean isPreviewing;
    private boolean isCameraStarted = false;
    private boolean isLinkEnabled2 = false;
    private boolean isLinkEnded = false;
    private boolean needCrop = false;
    private GestureDetector gestureDetector;
    private boolean isFrontCamera = false;
    private int ruddyLevel = 0;
    private boolean isOrientationLocked = false;
    public float[] previewMatrix = new float[16];
    public float[] transformMatrix = new float[16];
    private TXBeautyManager beautyManager;
    private int disconnectReason;
    private int defaultWidth = 540;
    private int defaultHeight = 960;
    private int lastIndex = -1;
    private int currentPageIndex;
    private int pipWidth, pipHeight;
    private int screenWidth;
    int pageCount;
    private boolean isHorizontal = false;
    private Renderer renderer;
    private TextureController textureController;
    private ImageFilter imageFilter;
    private byte[] frameBuffer = null;
    private LinearLayout containerLayout;
    private int commentCount;
    private boolean isPublishing = false;
    private boolean colorPickerVisible = false;
    private boolean isBottomPanelShown = false;
    private PPTImagePagerAdapter pptAdapter;
    private boolean audienceLoaded;
    private int pushState = -1;
    private int activityId = -1;
    private ArrayList<String> pptImagePaths = null;
    private Queue<Bitmap> bitmapQueue;
    private boolean isCountdown = false;
    private boolean isPaused = false;
    private boolean isPaused2 = false;
    private boolean isActivityOver = false;
    private String pendingPath2;
    private int displayMode = 0;
    private BitmapThread bitmapThread;
    @BindView(R.id.iv_cancel_record_activity)
    ImageView ivCancelRecordActivity;
    @BindView(R.id.rl_record_prepare)
    RelativeLayout rlRecordPrepare;
    @BindView(R.id.et_record_title)
    EditText etRecordTitle;
    @BindView(R.id.tl_record_comment_content)
    TableLayout tlRecordCommentContent;
    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;
    @BindView(R.id.tv_record_hint2stop)
    TextView tvRecordHint2stop;
    @BindView(R.id.dv_canvas)
    DrawingCanvasView dvCanvas;
    @BindView(R.id.hsv_color_picker)
    HorizontalScrollView hsvColorPicker;
    @BindView(R.id.btn_paint_panel)
    ImageButton btnPaintPanel;
    @BindView(R.id.bullet_chat)
    BulletChatView bulletChat;
    @BindView(R.id.rl_record_bottom_panel_view)
    RelativeLayout rlRecordBottomPanelView;
    @BindView(R.id.iv_recording_shader)
    ImageView ivRecordingShader;
    @BindView(R.id.tv_record_ppt_select_notice)
    TextView tvRecordPptSelectNotice;
    @BindView(R.id.iv_record_srcoll_left)
    TouchImageView ivRecordSrcollLeft;
    @BindView(R.id.iv_record_srcoll_right)
    TouchImageView ivRecordSrcollRight;
    @BindView(R.id.iv_record_no_comment)
    ImageView ivRecordNoComment;
    @BindView(R.id.iv_record_hide_comment)
    ImageView ivRecordHideComment;
    @BindView(R.id.fl_sv_recording)
    CameraFrameLayout flSvRecording;
    @BindView(R.id.ll_paint_item)
    LinearLayout llPaintItem;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    private int audienceCount2;
    private VideoItemBean videoItem4;
    private String bitrateInfo = "";
    private UIHandler uiHandler = null;
    private UIHandler backgroundHandler = null;
    private Timer pollTimer;
    private double bytesInMinute = 0.0D;
    private int netStatusCount = 0;
    private int maxRetry = 10;

    private MemoryFileUtils memoryFile;

    /**
     * Pushes one frame and then checks the push result. Synchronized, so a call finishes sending
     * and recycling one queued bitmap before another call can poll the queue. Every push is sized
     * defaultWidth x defaultHeight (540 x 960 unless changed), whatever the source.
     */
    private synchronized void sendFrame() {
        // With isLinkEnabled2 the frame goes through the live room's pusher, which may be null;
        // otherwise it goes through livePusher, chosen by displayMode 0, 1 or 2. Other displayMode
        // values push nothing.
        if (isLinkEnabled2) {
            if (!isLinkEnded) {
                // Leaving bitmap mode resets the filter rotation once; the flag stops this from
                // repeating on every frame.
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
                // With no camera bytes there is nothing to composite, so the method returns before
                // the result switch as well.
                if (frameBuffer == null) {
                    return;
                }

                // An empty queue sends no frame in this branch. The polled bitmap is recycled
                // after the push, so each queued bitmap is used once.
                if (!bitmapQueue.isEmpty() && bitmapQueue.size() > 0) {
                    Bitmap contentBmp = bitmapQueue.poll();

                    if (isHorizontal) {
                        // Maps view coordinates into the 720-pixel frame, here dividing by
                        // audienceCount2.
                        float bitmapScaleFactor = 720f / audienceCount2;
                        // 将byte转换为bitmap
                        Bitmap frameSrcBmp = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                        // copyPixelsFromBuffer needs at least 1280 * 720 * 4 = 3,686,400 bytes in
                        // frameBuffer, or it throws.
                        frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                        //合成bitmap
                        newBmp1 = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (pipHeight * bitmapScaleFactor),
                                (int) ((flSvRecording.getLastX() - flSvRecording.getmViewTop()) * bitmapScaleFactor),
                                (int) (flSvRecording.getLastY() * bitmapScaleFactor), isHorizontal);
                    } else {
                        // Example: screenWidth 1080 gives 0.667, so a 300-pixel-wide pip becomes
                        // 200 pixels in the 720-wide frame.
                        float bitmapScaleFactor = 720f / screenWidth;
                        // 将byte转换为bitmap
                        Bitmap frameSrcBmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                        frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                        //合成bitmap
                        newBmp1 = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (pipHeight * bitmapScaleFactor),
                                (int) (flSvRecording.getLastX() * bitmapScaleFactor),
                                (int) ((flSvRecording.getLastY() - flSvRecording.getmViewTop()) * bitmapScaleFactor), isHorizontal);
                    }
                    // When overlayBitmap returns null the filter keeps its previous texture, and
                    // that texture is still pushed.
                    if (newBmp1 != null) {
                        imageFilter.setBitmap(newBmp1);
                        imageFilter.loadTexture();
                    }

                    if (LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher() != null) {
                        pageCount = LiveRoomImp.getInstance().getliveroom(this).getmTXLivePusher().sendCustomVideoTexture(imageFilter.getTextureId(), defaultWidth, defaultHeight);
                    }
                    if (contentBmp != null && !contentBmp.isRecycled()) {
                        contentBmp.recycle();
                    }
                }
            }
        } else {
            // Mode 0 always sends the camera texture and never looks at isLinkEnded or the queue.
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
                    // Mode 1 pushes the filter texture even when the queue is empty, so the last
                    // loaded bitmap is sent again.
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
                // Mode 2 composites the camera frame over the queued bitmap, like the live-room
                // branch above.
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
                            newBmp = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (pipHeight * bitmapScaleFactor),
                                    (int) ((flSvRecording.getLastX() - flSvRecording.getmViewTop()) * bitmapScaleFactor),
                                    (int) (flSvRecording.getLastY() * bitmapScaleFactor), isHorizontal);
                        } else {
                            float bitmapScaleFactor = 720f / screenWidth;
                            // 将byte转换为bitmap
                            Bitmap frameSrcBmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                            frameSrcBmp.copyPixelsFromBuffer(ByteBuffer.wrap(frameBuffer));
                            //合成bitmap
                            newBmp = ImageUtils.overlayBitmap(contentBmp, frameSrcBmp, (int) (pipWidth * bitmapScaleFactor), (int) (pipHeight * bitmapScaleFactor),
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

        // pageCount keeps the last push result, so a call that pushes nothing checks the previous
        // value again. Only codes 1, 2, 3, 4 and 1000 end the live; every other value is ignored.
        switch (pageCount) {
            case 1://视频分辨率非法
                // All listed failures share disconnect reason 7; errorText is static, so its
                // message is shared by every instance.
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

    private void openGallery() {
        GalleryFinal.a(1001, 30, galleryCallback, isHorizontal, needCrop);
    }

    /**
     * Fetches login info for the current user and hands it to loginLiveRoom.
     */
    private void loadLoginInfo() {
        String userID = "" + AppContext.getUserId(MellavioApplication.getContext());
        setTitle("连接中...");
        Request request = new Request.Builder()
                .url(BaseRoom.ROOM_SERVICE_DOMAIN + "utils/get_login_info_debug?userID=" + userID)
                .build();

        // Each attempt builds a new client with 5-second connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();

        // enqueue runs both callbacks on an OkHttp background thread, not the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request starts the whole method again at once, title update and new
                // client included.
                loadLoginInfo();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonStr = response.body().string();
                    Gson gson = new Gson();
                    LoginInfoResponse loginResp = gson.fromJson(jsonStr, LoginInfoResponse.class);
                    // A nonzero code is dropped silently; a parse error or null body is only
                    // printed.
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
        // All touch targets are disabled first; they are turned back on only when the painter is
        // switched off.
        lvRecordingComment.setTouch(false);
        ivRecordSrcollLeft.setTouch(false);
        ivRecordSrcollRight.setTouch(false);
        bulletChat.setTouch(false);

        isCameraStarted ^= true;
        CustomAnimationHelper.animatePaintItem(llPaintItem, isCameraStarted);
        btnPaintPanel.setImageDrawable(getResources().getDrawable(isCameraStarted ? R.drawable.ic_paint_pencil_red : R.drawable.ic_paint_pencil_gray));
        // 可画
        dvCanvas.setEnablePainter(isCameraStarted);
        dvCanvas.setRefersh(true);
        // Turning the painter off also closes the panel and the color picker if either is open.
        if (!isCameraStarted) {
            // 变灰
            if (isPublishing) {
                isPublishing = false;
                CustomAnimationHelper.animatePanel(containerLayout, isPublishing);
            }
            if (colorPickerVisible) {
                colorPickerVisible = false;
                CustomAnimationHelper.animateColorPicker(hsvColorPicker, colorPickerVisible);
            }
            lvRecordingComment.setTouch(true);
            ivRecordSrcollLeft.setTouch(true);
            ivRecordSrcollRight.setTouch(true);
            // Bullet chat gets touch back only while the camera view is not moved to the bottom.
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
     * Reads the launch extras under their stored names: isPaused comes from "isTrailerLive",
     * isPaused2 from "isLecturer", isActivityOver from "isInvited".
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        videoItem4 = (VideoItemBean) intent.getSerializableExtra("videoBean");
        isPaused = intent.getBooleanExtra("isTrailerLive", false);
        isPaused2 = intent.getBooleanExtra("isLecturer", false);
        isActivityOver = intent.getBooleanExtra("isInvited", false);

        // The broadcast path needs both a video bean and the trailer flag; otherwise stream info
        // is loaded.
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
            // Runs even when the block above threw, so pushState can still be -1 here.
            presenter.loadBroadcastInfo(pushState);
        } else {
            presenter.loadStreamInfo();
        }
    }

    //禁止评论
    private void toggleCommentBlock() {
        if (isPreviewing) {
            isPreviewing = false;
            ivRecordNoComment.setImageResource(R.drawable.ic_could_comment);
            Toastor.showToast("您取消了禁止评论");
        } else {
            isPreviewing = true;
            ivRecordNoComment.setImageResource(R.drawable.ic_no_comment);
            Toastor.showToast("您已经禁止了用户评论");
        }
        setCommentBlocked(isPreviewing);
        if (isBottomPanelShown) {
            isBottomPanelShown = false;
            animateBottomPanel();
        }
    }

    //屏蔽评论
    private void toggleCommentVisibility() {
        if (audienceLoaded) {
            audienceLoaded = false;
            ivRecordHideComment.setImageResource(R.drawable.ic_show_comment);
            lvRecordingComment.setVisibility(View.VISIBLE);
            Toastor.showToast("您现在处于评论可见状态");
        } else {
            audienceLoaded = true;
            tlRecordCommentContent.removeAllViews();
            lvRecordingComment.setVisibility(View.INVISIBLE);
            ivRecordHideComment.setImageResource(R.drawable.ic_dismiss_comment);
            Toastor.showToast("您已经隐藏所有评论");
        }

        if (isBottomPanelShown) {
            isBottomPanelShown = false;
            animateBottomPanel();
        }
    }

    private void startLive() {
        applyScreenOrientation();
        showLiveControls();
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        // activityId stays -1 unless set from the video bean, so shoot options are posted only for
        // a trailer live with a real id.
        if (isPaused) {
            if (activityId > 0) {
                postShootOptions(activityId);
            }
        }
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        // Message 205 starts the timer at once; message 11 is queued to arrive 30000 ms (30 s)
        // later.
        int MSG_START_TIMER = 205;
        uiHandler.obtainMessage(MSG_START_TIMER).sendToTarget();
        startPollTimer();
        int MSG_GET_STATE_INFO = 11;
        long DELAY_TIME = 30000L;
        uiHandler.sendMessageDelayed(Message.obtain(uiHandler, MSG_GET_STATE_INFO), DELAY_TIME);
    }

    /**
     * Needs at least one image. Setting isLinkEnded makes sendFrame push queued bitmaps instead of
     * the camera texture.
     */
    private void enterPptMode() {
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            isLinkEnded = true;
            refreshLayout(true);
        }
    }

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
     * The callbacks of this and the other custom room messages are empty, so send failures are
     * dropped.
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
     * Needs videoItem4 to be non-null. The title is shown dimmed and cannot be edited.
     */
    private void setupTitleView() {
        etRecordTitle.setText(videoItem4.getTitle());
        etRecordTitle.setAlpha(0.8f);
        etRecordTitle.setEnabled(false);
    }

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

    private void hideLivePanels() {
        // Puts the bottom panel back at Y 0 before the surrounding views are hidden.
        rlRecordBottomPanelView.setY(0.0f);
        ivRecordingShader.setVisibility(View.GONE);
        btnPaintPanel.setVisibility(View.GONE);
        rlRecordPrepare.setVisibility(View.GONE);
        flSvRecording.setVisibility(View.GONE);
        tvRecordHint2stop.setVisibility(View.GONE);
        rlRanking.setVisibility(View.GONE);
        ivCancelRecordActivity.setVisibility(View.GONE);
    }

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
                // A double tap toggles the renderer zoom and consumes the event; the other gesture
                // callbacks return false.
                renderer.toggleZoom();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                return false;
            }
        });
    }

    private void addPptImage(String path) {
        // pptImagePaths must already be non-null here; the null check below comes after the add.
        // The whole list goes to savePptImages on every add.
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
}
