package com.mellavio.renrenjiang.ui.activity;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.liveroom.ILiveRoomListener;
import com.mellavio.renrenjiang.liveroom.LiveRoom;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.utils.DanmakuUtil;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 直播录制界面
 */
public class RecordActivityV3 extends AbsScreenRecordActivity
        implements RecordV3View,
        PPTImageChangeListener.OnItemSelectListener,
        View.OnTouchListener,
        DialogUtil.OnLiveCouponView,
        FrameCallback {
    @BindView(com.mellavio.renrenjiang.R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(com.mellavio.renrenjiang.R.id.tv_record_hint2stop)
    TextView tvRecordHint2stop;
    @BindView(com.mellavio.renrenjiang.R.id.rl_record_hint2live)
    RelativeLayout rlRecordHint2live;
    @BindView(com.mellavio.renrenjiang.R.id.rl_link_loading)
    RelativeLayout rlLinkLoading; // 连麦加载视图
    @BindView(com.mellavio.renrenjiang.R.id.rl_link_audioload)
    RelativeLayout rlLinkAudioload; // 语音连麦加载视图
    @BindView(com.mellavio.renrenjiang.R.id.rl_video_view)
    RelativeLayout rlVideoView;

    private MemoryFileUtils memoryFile;
    private boolean isLandscape2;
    private int screenWidth;
    private Queue<Bitmap> bitmapQueue;
    /**
     * Static, so the last error code and text are shared by every instance and outlive the
     * activity.
     */
    private static int lastPushErrorCode = 0;
    private static String errorText = "";

    private TXBeautyManager beautyManager;
    private LookupFilter lookupFilter;
    private ImageFilter imageFilter;

    private boolean isLinking;
    private boolean isPaused = false;
    private LinearLayout containerLayout;
    private int displayMode = 0;
    private int disconnectReason;

    private TXLivePlayer livePlayer;

    private boolean isBeautyEnabled = false;
    private boolean isLinkEnded = false;
    private int frameCount = 0;
    private String linkSortJson;
    public int audienceCount = 0;
    private boolean isLinkEnabled2 = false; // 是否可以连麦
    private List<ApplyLinkerSort.LinksortBean> linkSortList; // 连麦申请列表
    private PusherInfo pusherInfo;

    private LinkedHashMap<String, ApplyLinkerSort.LinksortBean> linkApplyMap;
    private boolean isCountdown = false;
    private Dialog loadingDialog = null;
    private String bitrateInfo = "";
    private float[] transformMatrix2 = new float[16];
    private int frameCount2 = 0;
    private int errorCount = 0;
    private int renderHeight = 0;
    private boolean isFrontFacing = false;
    private boolean isAudioLinkActive = false;
    @BindView(com.mellavio.renrenjiang.R.id.rl_link_audio)
    RelativeLayout rlLinkAudio;
    @BindView(com.mellavio.renrenjiang.R.id.tv_link_flag)
    TextView tvLinkFlag; // 连麦标志
    private String linkUserId = ""; // 连麦人的userID


    /**
     * Copies the server login response into LoginInfo; name and avatar come from local app storage
     * instead.
     */
    private void loginLiveRoom(LoginInfoResponse data) {
        LoginInfo info = new LoginInfo();
        info.sdkAppID = data.sdkAppID;
        info.userID = data.userID;
        info.userSig = data.userSig;
        info.accType = data.accType;
        info.userName = AppContext.getUserName(MellavioApplication.getContext());
        info.userAvatar = AppContext.getUserAvatar(MellavioApplication.getContext());


        LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).login(
                BaseRoom.ROOM_SERVICE_DOMAIN + "live_room", info, new LiveRoom.LoginCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        // A login failure only tears down the room and warns when linking is
                        // enabled; otherwise it is ignored.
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

    @Override
    public void onError() {
    }

    /**
     * Keeps at most five captured frames queued, and loops without pausing for as long as
     * isBeautyEnabled stays true.
     */
    class BitmapThread extends Thread {
        @Override
        public void run() {
            while (isBeautyEnabled) {
                if (bitmapQueue.size() < 5) {
                    Bitmap bitmap = captureFrame();
                    bitmapQueue.offer(bitmap);
                }
            }
        }
    }

    public class LiveRoomListener implements ILiveRoomListener {
        @Override
        public void onError(int errCode, String errInfo) {

        }

        @Override
        public void onDebugLog(String log) {
            Log.d("TXIMlivelog", "直播间消息收发" + log);
            if (memoryFile != null) {
                try {
                    // bitrateInfo is shared with the handler. It is cleared after writing so case
                    // 226 does not write this debug line again when logs are off.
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
            isAudioLinkActive = true;
            RecordActivityV3.this.pusherInfo = pusherInfo;

            Log.d("liveroom", "pusherUrl---" + pusherInfo.accelerateURL);

            // With the trailing time-only bean, a size of 1 means no one is waiting. A larger size
            // minus one is the waiting count, so a size of 4 shows "3人等待中".
            if (linkSortList != null && linkSortList.size() == 1) {
                tvLinkFlag.setText("连麦中");
                tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
            } else if (linkSortList != null
                    && linkSortList.size() > 1) {
                tvLinkFlag.setText((linkSortList.size() - 1) + "人等待中");
                tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
            }


            // Applied unconditionally, so the flag gets this color even when the list is null or
            // empty.
            tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
            videoView.setRenderMode(1);
            LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).addRemoteView(videoView, pusherInfo, new LiveRoom.RemoteViewPlayCallback() {
                @Override
                public void onPlayBegin() {
                    // Video links reveal the remote view. Audio links instead drop the audio
                    // loader and show the partner's avatar.
                    if (!LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()) {
                        rlVideoView.setVisibility(View.VISIBLE);
                        rlLinkLoading.setVisibility(View.GONE);
                    } else {
                        rlLinkAudioload.setVisibility(View.GONE);
                        showLinkAudioAvatar(RecordActivityV3.this.pusherInfo.userAvatar);
                    }
                }

                @Override
                public void onPlayError() {
                    ToastUtil.showToast("由于对方网络原因，连麦已经中断");
                    // A playback error ends the link the same way an audio stop does.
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
            // All command branches share one catch that ignores every exception. A failure in an
            // earlier branch silently drops the rest.
            try {
                // 观众取消连麦申请
                if (cmd.equals("TXY_user_cancel_link_mic")) {
                    // Each cleanup below acts only when the cancelling user is the current link
                    // partner. Other users' cancels just update the queue.
                    if (!isAudioLinkActive && rlVideoView.getVisibility() == View.VISIBLE
                            && linkUserId.equals(userID)) {
                        rlLinkAudio.setVisibility(View.GONE);
                        rlVideoView.setVisibility(View.GONE);
                        showLinkVideoView(false);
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
                    // A LinkedHashMap iterates in insertion order, so the seat list keeps
                    // applicants in the order they first applied. Any exception here, such as a
                    // null map, is swallowed by the catch below and skips the later command
                    // checks.
                    for (Map.Entry<String, ApplyLinkerSort.LinksortBean> entry : linkApplyMap.entrySet()) {
                        linkSortList.add(entry.getValue());
                    }
                    // The list always ends with one extra bean carrying only a time. For example,
                    // 3 applicants give a size of 4.
                    ApplyLinkerSort.LinksortBean info = new ApplyLinkerSort.LinksortBean();
                    info.setTime(System.currentTimeMillis() + "");
                    linkSortList.add(info);
                    refreshLinkSeats();
                }
                // A sort query is answered only once linkSortJson holds a non-empty value.
                if (cmd.equals("TXY_query_linkMic_sort") && linkSortJson != null
                        && !"".equals(linkSortJson)) {
                    refreshLinkSeats();
                }
                // 其他用户查询当前连麦类型
                if (cmd.equals("TXY_query_linkMic_type") && !userID.equals(AppContext.getUserId(MellavioApplication.getContext()))) {
                    if (isAudioLinkActive) {
                        if (LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()) {
                            String linkMicInfo = "{\"linkMicType\":\"1\",\"linkMicCount\":\"1 \",\"linkMicAvatar\":\""
                                    + RecordActivityV3.this.pusherInfo.userAvatar + "\"}";
                            sendLinkMicTypeMsg(linkMicInfo);
                        } else {
                            String linkMicInfo = "{\"linkMicType\":\"0\",\"linkMicCount\":\"1 \",\"linkMicAvatar\":\""
                                    + RecordActivityV3.this.pusherInfo.userAvatar + "\"}";
                            sendLinkMicTypeMsg(linkMicInfo);
                        }
                    } else {
                        sendLinkMicTypeMsg("");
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
            ApplyLinkerSort.LinksortBean info = new ApplyLinkerSort.LinksortBean();
            info.setUserID(userID);
            info.setUserName(userName);
            info.setUserAvatar(userAvatar);
            info.setApplyTime(System.currentTimeMillis() + "");
            info.setLinkMicType(linkMicType);

            StringBuffer buffer = new StringBuffer();
            // Type 0 is logged as a video link, any other value as an audio link. Each line stamps
            // its own current time.
            if (linkMicType == 0) {
                buffer.append("\n【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 ").append("用户名：").append(userName).append("\n【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 ").append("用户id：").append(userID);
                buffer.append("\n【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 ").append("连麦类型：").append("视频连麦");

            } else {

                buffer.append("\n【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 ").append("用户名：").append(userName);
                buffer.append("\n【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 ").append("用户id：").append(userID);
                buffer.append("\n【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 ").append("连麦类型：").append("音频连麦");

            }
            try {
                memoryFile.writeLog(buffer.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (linkApplyMap == null) {
                linkApplyMap = new LinkedHashMap<>();
            }

            // Re-putting an existing userID replaces its details but keeps its original place in
            // the queue, because LinkedHashMap order is not changed by re-insertion.
            linkApplyMap.put(userID, info);

            if (linkSortList == null) {
                linkSortList = new ArrayList<>();
            } else {
                linkSortList.clear();
            }
            for (Map.Entry<String, ApplyLinkerSort.LinksortBean> entry : linkApplyMap.entrySet()) {
                linkSortList.add(entry.getValue());
            }

            // Same trailing time-only bean as in the cancel path, so both paths produce the same
            // list shape for refreshLinkSeats().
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
     * Holds the activity weakly so queued messages don't keep it alive. handleMessage reads
     * activityRef, which only the one-argument constructor sets.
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
                    // Marked before onLiveStart() so the start logic sees the flag already set.
                    activity.isFrontFacing = true;
                    activity.onLiveStart();
                    break;
                case 207:
                    // Code and text are recorded and logged before stopLive() runs.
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
                    // Resets all frame and error counters together, so later counting starts from
                    // zero.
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
                    // Error state and disconnectReason are set before stopLive() is called.
                    lastPushErrorCode = 8738;
                    Toastor.showShort("直播重新连接失败，请重试!");
                    errorText = " 直播重新连接失败，请重试!";
                    activity.disconnectReason = 4;
                    activity.stopLive();
                    break;
                case 226:
                    //网络连接断开，结束直播
                    lastPushErrorCode = 226;
                    // When this condition fails, bitrateInfo keeps whatever it last held (normally
                    // "" after onDebugLog), and that is what gets written below.
                    if (MellavioApplication.enableLogs && activity.displayMode != 3) {
                        activity.bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "网络连接已断开！\r\n";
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
                    // Dismiss is skipped when no loading dialog was created.
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
