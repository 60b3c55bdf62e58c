package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.TouchImageView;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.SensorControler;
import com.mellavio.renrenjiang.utils.net.NetUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.IOException;
import java.util.ArrayList;

public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View,
        PPTImageChangeListener.OnItemSelectListener, View.OnTouchListener, DialogUtil.OnLiveCouponView,FrameCallback {

    /**
     * Message logged for disconnect reason 7, in place of a fixed error line.
     */
    private static String errorText = "";

    private MemoryFileUtils memoryFileUtils;
    private boolean isMuted2;
    private boolean hasCheckPermission;
    private boolean isLandscape2;
    private boolean devHasOpt;
    private DialogLinkViewAdapter linkViewAdapter;
    private TXLivePlayer livePlayer;
    SensorControler sensorControler;
    @BindView(R.id.iv_record_srcoll_left)
    TouchImageView ivRecordSrcollLeft;
    @BindView(R.id.iv_record_srcoll_right)
    TouchImageView ivRecordSrcollRight;
    private PusherInfo pusherInfo;
    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;
    @BindView(R.id.rl_link_audio)
    RelativeLayout rlLinkAudio;
    @BindView(R.id.rl_record_ppt_image)
    RelativeLayout rlRecordPptImage;
    @BindView(R.id.rl_video_view)
    RelativeLayout rlVideoView;
    private LinearLayout linkContainer;
    private LookupFilter mLookupFilter;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt;
    /**
     * Disconnect code read by finishLive: 1 to 7 each pick a log line, and any other value logs an
     * empty reason. Code 4 is set when the phone rings.
     */
    private int disconnectReason;
    private int displayMode = 0;
    private int displayMode2 = 0;
    private ArrayList<String> imagePaths = null;

    private boolean isBeautyEnabled = false;
    private String currentFilePath = null;
    private boolean hasObtainedMsTime = false;
    private boolean isCommentMode = false; // PPT页面当前是否是横屏评论模式
    public int audienceCount = 0;
    private boolean isLinkEnabled2 = false;
    private String bitrateInfo = "";
    private UIHandler uiHandler = null;
    /**
     * Holds a 4x4 matrix as 16 floats.
     */
    private float[] mTextureMatrix=new float[16];
    private boolean isFrontFacing = false;
    private boolean isAudioLink = false;
    private String linkUserId = "";


    /**
     * Logging and the phone-state listener run only when logs are enabled and displayMode is not
     * 3. The live stream starts only when isLinkEnabled2 is set.
     */
    private void onLiveStart() {

        if (MellavioApplication.enableLogs && displayMode != 3) {
            NetUtils.checkNetwork(this);
            boolean isVoiceSeted = isFrontFacing;
            if (displayMode2 == 1) {
                String state = "PPT模式，" + imagePaths.size() + "张";
            }
            bitrateInfo = "[LiveRoom] 登录成功";
            try {
                memoryFileUtils.writeLog(bitrateInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // bitrateInfo is scratch text, cleared after each write so the next message starts
            // empty.
            bitrateInfo = "";
            listenPhoneState();
        }

        isBeautyEnabled = true;
        if (isLinkEnabled2) {
            // If displayMode is 2 and there are no PPT images (null or empty), switch to landscape
            // comment mode. The PPT area is hidden, and the comment list and arrows take touches.
            if ((imagePaths == null || imagePaths.size() <= 0) && displayMode == 2) {
                doLandscapeRecord(false);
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
     * Ends an audio link and removes the linked pusher from the room.
     */
    private void stopAudioLink() {
        rlLinkAudio.setVisibility(View.GONE);
        rlVideoView.setVisibility(View.GONE);
        isAudioLink = false;
        setRoomLayout(false);

        // This check must come before IsAudioLink(false), which clears the flag it reads.
        if (LiveRoomImp.getInstance().getliveroom(this).isAudioLink()) {
            resetAudioLink("");
        }

        LiveRoomImp.getInstance().getliveroom(this).IsAudioLink(false);
        LiveRoomImp.getInstance().getliveroom(this).kickoutSubPusher(linkUserId);
        // Removing the remote view and refreshing seats is skipped when no pusher info is held.
        if (null != pusherInfo) {
            LiveRoomImp.getInstance().getliveroom(this).deleteRemoteView(pusherInfo);
            refreshLinkSeats();
        }
    }

    /**
     * Writes the end-of-live summary, then zips and uploads the log, then closes the log file.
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
            // Three lines, each stamped separately, so their seconds can differ. For example, with
            // disconnectReason 5 the last line ends with the E005 text.
            bitrateInfo = "【" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 直播结束了\r\n"
                    + "【" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 时长：" + recordTime + "\r\n" +
                    "【" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + StopTime + "\r\n\r\n";

            // Write or upload failures are caught, so close() still runs.
            if (memoryFileUtils != null) {
                try {
                    memoryFileUtils.writeLog(bitrateInfo);
                    memoryFileUtils.zipAndUploadLogs(MellavioApplication.getContext());
                } catch (Exception e) {
                    LogUtil.logDebugWithPrefix("memoryFileUtils is null !");
                }

                bitrateInfo = "";
                memoryFileUtils.close();
            }
        }
    }


    private void listenPhoneState() {
        try {
            // Any failure to get or register with the telephony service is ignored, so going live
            // is not blocked.
            TelephonyManager telephoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephoneMgr.listen(new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    switch (state) {
                        case TelephonyManager.CALL_STATE_RINGING: // 响铃
                            // Recorded so finishLive logs the incoming-call reason, E003.
                            disconnectReason = 4;

                            // uiHandler may not exist yet, so message 226 is sent only when it
                            // does.
                            if (null != uiHandler)
                                uiHandler.obtainMessage(226).sendToTarget();

                            if (MellavioApplication.enableLogs) {
                                if (displayMode != 3) {
                                    bitrateInfo = "【" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 来电话啦！\r\n";
                                    try {
                                        memoryFileUtils.writeLog(bitrateInfo);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    bitrateInfo = "";
                                }
                            }
                            break;
                        // An answered call is only logged. It does not change disconnectReason.
                        case TelephonyManager.CALL_STATE_OFFHOOK: // 接听
                            if (MellavioApplication.enableLogs) {
                                if (displayMode != 3) {
                                    bitrateInfo = "【" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 接通了电话！\r\n";
                                    try {
                                        memoryFileUtils.writeLog(bitrateInfo);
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
            }, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
        }
    }


    private void startScreenCapture() {

        // Arrows are shown only for more than one image, which needs imagePaths to be non-null. At
        // either end the arrow uses its normal drawable. For example, with 3 images and item 2
        // shown, the right arrow is normal and the left one is active.
        if (imagePaths.size() > 1) {
            ivRecordSrcollLeft.setVisibility(View.VISIBLE);
            ivRecordSrcollRight.setVisibility(View.VISIBLE);

            if (vpRecordPpt.getCurrentItem() == imagePaths.size() - 1)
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
     * Tears down the current link view, whether audio or video, and returns the join player to
     * videoView.
     */
    private void resetLinkView() {

        // Branches on the room's audio flag before it is cleared below.
        if (LiveRoomImp.getInstance().getliveroom(this).isAudioLink()) {
            rlLinkAudio.setVisibility(View.GONE);
            resetAudioLink("");
        } else {
            rlVideoView.setVisibility(View.GONE);
            setRoomLayout(false);
        }

        LiveRoomImp.getInstance().getliveroom(this).IsAudioLink(false);
        LiveRoomImp.getInstance().getliveroom(this).deleteRemoteView(pusherInfo);
        LiveRoomImp.getInstance().getliveroom(this).getJoinplayer().setPlayerView(videoView);

        isAudioLink = false;
        refreshLinkSeats();

    }

}
