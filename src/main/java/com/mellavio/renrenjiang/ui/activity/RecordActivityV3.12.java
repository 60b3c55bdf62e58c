package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.TextureController;
import com.mellavio.renrenjiang.camear.filter.Beauty;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.dialog.ChooseLiveToSellDialog;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.OKHttpClientManager;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.squareup.okhttp.MultipartBuilder;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View,
        PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {


    /**
     * Static, so the setting is shared by every instance and survives this activity being
     * recreated. When false, incoming COMMENT messages are dropped before any other check.
     */
    private static            boolean                   commentEnabled           = true;
    private                   boolean                   isPaused                 = false;

    /**
     * Static like errorText, so the last push error outlives this instance. Both are passed to the
     * stop-live dialog; the "stop" confirm action resets this to 0.
     */
    private static int    lastPushErrorCode;
    @BindView(R.id.bullet_chat)
    BulletChatView                                      bulletChat;
    @BindView(R.id.iv_recording_shader)
    ImageView                                           ivRecordingShader;
    @BindView(R.id.re_record_layout)
    RelativeLayout                                      reRecordLayout;
    @BindView(R.id.rl_record_hint2live)
    RelativeLayout                                      rlRecordHint2live;
    @BindView(R.id.rl_record_onlineaudience)
    RelativeLayout                                      rlRecordOnlineaudience;
    @BindView(R.id.rl_record_prepare)
    RelativeLayout                                      rlRecordPrepare;
    @BindView(R.id.tv_record_ppt_select_notice)
    TextView                                            tvRecordPptSelectNotice;
    private AlertDialog                                 permissionDialog2;
    private RecordV3Presenter                           presenter;
    private SnackBar                                    snackBar, snackBar2;
    private boolean                                     isPaused2                = false;
    private Dialog                                      dialog;
    private DialogLinkViewAdapter                       linkViewAdapter;
    private boolean                                     isActivityOver           = false;
    private boolean                                     isMuted                  = false;
    private int                                         pushState                = -1;
    //直播间Id
    private       int               activityId               = -1;
    //模式，0：视频，1 PPT，2 画中画
    private       int               displayMode              = 0;
    private       String            pendingPath              = null;
    //码率
    private       int               bitrate                  = 800;
    private       int               pptIndex                 = -1;
    private       int               lastIndex                = -1;
    //默认视频
    private       int               displayMode2             = 0;
    //默认竖屏
    private       boolean           isHorizontal             = false;
    /**
     * Portrait defaults used by postShootOptions when pptIndex or lastIndex is not positive:
     * pptIndex falls back to 540, lastIndex to 960.
     */
    private       int               defaultWidth             = 540;
    private       int               defaultHeight            = 960;
    private       boolean           isRecordReady            = false;
    private       ArrayList<String> pptImagePaths            = null;
    private       TXBeautyManager   beautyManager;
    private       boolean           isBeautyEnabled          = false;
    private       TXLivePushConfig  pushConfig;
    private       TXLivePusher      livePusher;
    private       String            currentFilePath          = null;
    private       MemoryFileUtils   memoryFile;
    private       List<CommentBean> commentList;
    private       List<UserItemBean> audienceList;
    private       TextureController textureController;
    private       boolean           audienceLoaded;
    //是否是横屏切换
    private       boolean           isLandscape2;
    private       LookupFilter      lookupFilter;
    private       Beauty            beautyFilter;
    private       ImageFilter       imageFilter;
    private       int               frameCount               = 0;
    //观众人数
    public        int               audienceCount            = 0;
    //推流链接
    private       String            currentPath;
    private       boolean           isLinkEnabled2           = false;
    //点赞数
    public        int               praiseCount              = 0;
    //PPT监听
    private       PPTImageChangeListener                    pptImageListener;
    private       Boolean                                   autoLink                 = true;
    public        String                                    currentRoomName          = null;
    private       int                                       linkState                = -1;
    private static       String                             errorText                = "";

    private UIHandler uiHandler = null;

    private int disconnectReason;

    private BitmapThread bitmapThread;
    private boolean      isFirstFrame;
    private int          audioQuality;
    private long         startTimeMillis;
    private boolean      isFrameProcessing        = false;
    private VideoItemBean videoItem4;
    private double       bytesInMinute            = 0.0;
    private byte[]       frameBuffer              = null;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity, so timeTicker runs on the UI thread.
     */
    Handler mainHandler2 = new Handler();

    /**
     * isMuted changes only when a pusher exists, so it never claims a mute that was not applied.
     */
    public void setMuted(boolean muted){
        if (livePusher!=null){
            livePusher.setMute(muted);
            isMuted = muted;
        }
    }
    /**
     * Non-positive or empty fields are replaced by defaults and written back, so onStartLive later
     * sees the same width and height that were sent. For example, pptIndex -1 and lastIndex -1 are
     * sent as width 540 and height 960.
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
        // Records the mode actually sent. When isLinkEnabled2 is set, pattern 3 is sent in place
        // of displayMode.
        displayMode2 = displayMode;
        if (isLinkEnabled2) {
            builder.addFormDataPart("opts[pattern]", String.valueOf(3));
        } else {
            builder.addFormDataPart("opts[pattern]", String.valueOf(displayMode2));
        }

        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .header("Authorization", AppContext.getHttpToken())
                .url(HttpUtils.getShootOptionsUrl(activityId))
                .post(builder.build())
                .build();
        // The OkHttp callbacks run off the UI thread. Both only log, so a failed post does not
        // stop the live start.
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
     * The field is stored before dispatch so the switch methods read the new mode. A value outside
     * 0 to 2 is stored but changes no layout.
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
        // finish() only schedules the close, so the teardown below still runs in this call. The
        // texture controller is destroyed before releaseOnDestroy().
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
        ChooseLiveToSellDialog dialog = new ChooseLiveToSellDialog();
        dialog.setLiveId(activityId);
        // isBeautyEnabled is set true in onStartLive and false by the "stop" confirm, so sorting
        // is offered only while live.
        dialog.setSortable(isBeautyEnabled);
        dialog.setHideContentTab(isActivityOver);
        dialog.setSelectedTab(selectedTab);

        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onStartLive(String pushUrl) {
        // Marks the live as started. The view switches below hide the prepare UI and show the live
        // UI.
        isBeautyEnabled = true;
        rlRecordPrepare.setVisibility(View.GONE);
        ivRecordingShader.setVisibility(View.GONE);
        rlRecordHint2live.setVisibility(View.VISIBLE);
        rlRecordOnlineaudience.setVisibility(View.VISIBLE);
        reRecordLayout.setVisibility(View.VISIBLE);
        // The first tick runs one second after start, on the main thread.
        mainHandler2.postDelayed(timeTicker, 1000);
        bitmapThread.start();
        // The pushed bitrate is clamped to the range 800 to 1500. For example, 600 becomes 800,
        // 2000 becomes 1500, and 1200 stays 1200.
        if (AppContext.getCodeRate(this) < 800) {
            pushConfig.setVideoBitrate(800);
        } else if (AppContext.getCodeRate(this) > 1500) {
            pushConfig.setVideoBitrate(1500);
        } else {
            pushConfig.setVideoBitrate(AppContext.getCodeRate(this));
        }
        // Capture starts before the pusher so frames reach onFrameCaptured once pushing begins.
        textureController.startFrameCapture();
        //获取推流地址

        if (isHorizontal) {
            // The higher preset is used only when both the requested width and height strictly
            // exceed the base size. In landscape, 1280x720 selects 5 and 960x540 selects 4. In
            // portrait, 720x1280 selects 2 and the default 540x960 selects 1. If postShootOptions
            // has not run, the -1 fields select the lower preset.
            if (pptIndex > 960 && lastIndex > 540) {
                pushConfig.setVideoResolution(5);
            } else {
                pushConfig.setVideoResolution(4);
            }
            currentPath = HttpUtils.getPushUrl(pushUrl, true);
        } else {
            if (pptIndex > 540 && lastIndex > 960) {
                pushConfig.setVideoResolution(2);
            } else {
                pushConfig.setVideoResolution(1);

            }
            currentPath = HttpUtils.getPushUrl(pushUrl, false);
        }
        // Bitrate and resolution must be in the config before startPusher, or the push starts
        // without them.
        livePusher.setConfig(pushConfig);
        //启动推流
        int result = livePusher.startPusher(currentPath.trim());
        // A -5 result ends the session: the failure is logged, disconnect reason 7 and the error
        // text are set, then the live is stopped and the room closed.
        if (result == -5) {
            try {
                memoryFile.writeLog(DateUtil.formatTime(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss") + "开始推流失败\n");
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
                    memoryFile.writeLog(DateUtil.formatTime(System.currentTimeMillis(),
                            "yyyy-MM-dd HH:mm:ss") + "开始推流成功\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The display layout for the current mode is started only after the push attempt.
        switch (displayMode) {
            case 0:
                updateLayout(false);
                break;
            case 1:
                startPptShow();
                break;
            case 2:
                startPipShow();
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
        // The dialog is built only for a non-null response when finishedLives is false. Otherwise
        // nothing is shown.
        if (jsonString != null && !finishedLives) {
            // Kept in a field because the click and cancel listeners read it later, and the
            // failure path in requestStopLive reuses it.
            videoItem4 = VideoItemBean.createFromJsonString(jsonString);
            permissionDialog2 = DialogUtil.stopLiveDialog(this, frameCount, videoItem4,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            permissionDialog2.dismiss();
                            // Click and cancel act the same way. If isPaused2 is set, result 33258
                            // is returned. Otherwise, with a parsed video, the subscribe page
                            // opens for its id. The room is closed unless the activity is already
                            // finishing.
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
            // Showing a dialog window for a finishing activity can fail, so it is skipped.
            if (!isFinishing()) {
                permissionDialog2.show();
            }
        }
    }


    /**
     * Dispatches on the "type" field. UI work goes through uiHandler messages that carry this
     * activity plus a payload: 10 for a BUYSERVICES comment, 6 for a normal comment, 8 for a count
     * refresh, 5 for a join entry, and 7 for a praise nickname. A missing JSON key is logged and
     * the message is dropped.
     */
    private void handleFayeMessage(JSONObject jsonObject) {
        try {
            String type = jsonObject.getString("type");
            if (type.equals("COMMENT")) { //评论
                if (commentEnabled) {
                    // While audienceLoaded is true, comments are not shown.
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
                // An empty "num" keeps the previous audience count.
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
                // Praise is counted even when uiHandler is null, so the total stays right without
                // UI updates.
                praiseCount++;
                if (uiHandler != null) {
                    String name = jsonObject.getString("nickname");
                    uiHandler.obtainMessage(7, Arrays.asList(this, name)).sendToTarget();
                }
            } else if (type.equals("PPT")) {//PPT
                String pptAction = jsonObject.getString("act");
                if (pptAction.equals("create")) {
                    // The ppt_id string must be numeric to be parsed into linkState.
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
    @Override
    protected void initFilters(TextureController controller) {
        //滤镜
        lookupFilter = new LookupFilter(getResources());
        // The lookup filter starts at intensity 0.0. Lookup and beauty are added in that order.
        lookupFilter.setMaskImage("lookup/purity.png");
        lookupFilter.setIntensity(0.0f);
        controller.addFilter(lookupFilter);
        beautyFilter = new Beauty(getResources());
        controller.addFilter(beautyFilter);
        imageFilter = new ImageFilter(getResources());
        // imageFilter is created here but not added to the controller.
        imageFilter.create();
    }

    /**
     * Apply orientation.
     *
     * @param newConfig the new config
     */
    private void applyOrientation(Configuration newConfig) {
        // newConfig is not read. Orientation follows isHorizontal. The base class views are
        // initialised before this class's views and data.
        isLandscape2 = true;
        if (isHorizontal) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
            setTranslucentStatus(true);
            setStatusBarColor(Color.parseColor("#aaaaaa"));
        }
        super.initViews();
        initViews();
        initData();
    }

    /**
     * @description 截图保存
     */
    public void saveScreenshot(Bitmap b) {
        // The file name is the directory path with the current millis and ".jpg" appended, for
        // example ".../OpenGLDemo/photo<millis>.jpg".
        String savePath = this.probeAudioRecord() + "/OpenGLDemo/photo";

        File path = new File(savePath);
        //文件
        savePath = savePath + System.currentTimeMillis() + ".jpg";
        if (!path.exists()) {
            path.mkdirs();
        }
        // Checked again after the first mkdirs() so the user is told when the directory still
        // cannot be made.
        if (!path.exists()) {//若不存在，创建目录
            if (!path.mkdirs()) {
                // Toasts are posted through runOnUiThread so this method can be called from a
                // non-UI thread.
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
            // JPEG at quality 100, the maximum.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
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
        // A null frame keeps the previous buffer but still notifies, so a waiting consumer is not
        // left blocked.
        if (bytes != null) {
            frameBuffer = bytes;
            notifyFrameAvailable();
        } else {
            notifyFrameAvailable();
        }
    }

    private void showSnackBar(final Activity activity, final String text, final short duration, final int type) {

        // Type 1 always replaces snackBar2. Type 0 builds one only when none exists or e() is
        // false, and returns early on a null activity. Other types do nothing.
        if (type == 1) {
            if (snackBar2 != null) {
                snackBar2.d();
            }
            snackBar2 = new SnackBar.Builder(activity).b(text).c(R.color.sb__snack_alert_bkgnd_transparent).a(Short.valueOf(duration)).a();
        }

        if (type == 0) {
            if (activity == null) {
                return;
            }
            if (snackBar2 == null || !snackBar2.e()) {
                snackBar2 = new SnackBar.Builder(activity).b(text).f(R.color.material_light_white).c(R.color.sb__snack_alert_bkgnd_transparent).a(true).a(Short.valueOf(duration)).a();
            }
        }
    }

    /**
     * action must be non-null. "retry" relabels the confirm button. With an unknown action,
     * confirm only dismisses and cancel leaves the dialog open.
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
        // Only the buttons or back can close the dialog.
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
                        // The PPT selection is reset along with the cleared caches.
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
                        reusePpt();
                        break;
                    case "retry":
                        presenter.loadStreamInfo();
                        break;
                    case "stop":
                        // Clears the live flag, sets disconnect reason 1 and resets the error code
                        // so the stop dialog reports no earlier push error.
                        isBeautyEnabled = false;
                        disconnectReason = 1;
                        lastPushErrorCode = 0;
                        stopLive();
                        break;
                    case "delete":
                        deleteVideo();
                        break;
                }
                // Confirm dismisses for every action, after the action runs.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void showErrorSnackBar(final Activity activity, final String text, final short duration) {
        // Any previous error snackbar is dismissed before a new one is shown.
        dismissSnackBar();
        if (activity != null) {
            snackBar = new SnackBar.Builder(activity).b(text).c(R.color.sb__snack_alert_bkgnd_transparent)
                    .a(Short.valueOf(duration)).a();
        }
    }

    public void showComment(CommentBean commentBean, int commentType) {
        // The type is set before the row is appended so the row uses it.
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
        // On success the response is handed to showStopLiveDialog. On failure the same stop dialog
        // is built from the earlier videoItem4, and when that is null, no subscribe page opens.
        HttpUtils.requestStopLive(overBg, new RequestCallbackable<String>() {


            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    permissionDialog2 = DialogUtil.stopLiveDialog(RecordActivityV3.this,
                            frameCount, videoItem4, new View.OnClickListener() {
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

}
