package com.mellavio.renrenjiang.ui.activity;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.filter.ImageFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.listener.TXNetStatusListenner;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePusher;
import java.io.IOException;

/**
 * Screen-recording live activity that pushes through either a live room or a direct TXLivePusher.
 * It shows upload speeds and writes status and push events to a memory-file log.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements RecordV3View,PPTImageChangeListener.OnItemSelectListener ,View.OnTouchListener, DialogUtil.OnLiveCouponView,FrameCallback{
    /**
     * Static, so the last fatal push code outlives this instance and is shared by all instances.
     */
    private static int lastPushErrorCode;
    /**
     * Static text for the last fatal push failure. It starts empty and is overwritten by each
     * failure case.
     */
    private static String errorText = "";

    private SnackBar snackBar2;
    private static final int MSG_CODE_CAMERA = 231;
    public AlertDialog alertDialog;
    private GetAudienceTask audienceTask;
    private boolean isPaused = false;
    private boolean isLinkEnabled = false;
    private TXLivePusher livePusher;
    /**
     * Every failure case sets this to 7. Nothing shown here sets any other value.
     */
    private int disconnectReason;
    private Camera.Parameters cameraParameters;

    /**
     * Holds the divided VIDEO_BITRATE from the latest status callback, not a page number, and
     * feeds the 1101 threshold.
     */
    private int currentPageIndex;
    private ListView listView;
    private ImageFilter imageFilter;

    private String bitrateInfo = "";
    private MemoryFileUtils memoryFile;
    /**
     * May stay null. Every post is guarded, so messages are dropped while it is unset.
     */
    private UIHandler uiHandler = null;
    /**
     * Grows by the divided NET_SPEED on every status callback, as long as that listener is
     * processing.
     */
    private double bytesInMinute = 0.0;
    private int netStatusCount = 0;
    private int frameCount = 0;
    @BindView(R.id.tv_record_audio_speed)
    TextView tvRecordAudioSpeed;
    @BindView(R.id.tv_record_video_speed)
    TextView tvRecordVideoSpeed;

    /**
     * Only one of the two listeners is attached per call: link mode reports through the
     * LiveRoomImp singleton, otherwise through livePusher, which then must already be non-null.
     * The two listeners apply the same rules, so a change to one usually belongs in both.
     */
    private void bindPushListener() { //绑定推流事件回调
        if (isLinkEnabled) {
            LiveRoomImp.getInstance().getliveroom(this).setTxPushNetStatuslistenner(new TXNetStatusListenner() {
                @Override
                public void onNetStatus(Bundle status) {
                    Log.d("liveroom", "bundle" + status);
                    // The flag is read again on every callback, so once link mode is off, this
                    // listener stops updating the views, counters and log.
                    if (isLinkEnabled) {
                        // Each value is divided by 8 with integer division, so 800 becomes 100 and
                        // 7 becomes 0. A missing key gives 0.
                        int audioSpeed = status.getInt("AUDIO_BITRATE", 0) / 8;
                        int videoSpeed = status.getInt("VIDEO_BITRATE", 0) / 8;
                        int encSpeed = status.getInt("NET_SPEED", 0) / 8;
                        int netjpdu = status.getInt("VIDEO_BITRATE", 0) / 8;
                        // This stores the divided video value that onPushEvent compares against 50
                        // for event 1101.
                        currentPageIndex = netjpdu;

                        tvRecordAudioSpeed.setText(audioSpeed + "kb/s");
                        tvRecordVideoSpeed.setText(videoSpeed + "kb/s");

                        // A running count and total are kept. Their quotient is the mean of
                        // encSpeed over the callbacks counted, for example totals of 300 over 3
                        // calls give 100.
                        netStatusCount++;
                        bytesInMinute = bytesInMinute + encSpeed;
                        // Each line reads the clock on its own. Keys read without a default give 0
                        // when the bundle lacks them.
                        StringBuffer sb = new StringBuffer()
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频丢帧数：").append(status.getInt("AUDIO_DROP")).append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "音频上传速度：").append(audioSpeed).append("kb/s").append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频上传速度：").append(videoSpeed).append("kb/s").append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "VIDEO_FPS：").append(status.getInt("VIDEO_FPS")).append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "VIDEO_GOP：").append(status.getInt("VIDEO_GOP")).append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "总上传速度：").append(encSpeed).append("kb/s").append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频宽：").append(status.getInt("VIDEO_WIDTH")).append("\r\n")
                                .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频高：").append(status.getInt("VIDEO_HEIGHT")).append("\r\n");
                        bitrateInfo = sb.toString();
                        try {
                            // Without a memory file the log text is built but not written. A write
                            // failure is printed and swallowed, so it never ends the callback.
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
                    // Fatal events (-1307, 3001 to 3004) all follow the same order: log text,
                    // disconnectReason 7, errorText, a message to uiHandler, lastPushErrorCode,
                    // then stopLive(). errorText is set before the message is posted.
                    switch (event) {
                        case -1307:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】  " + "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启推流" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络断连,且经多次重连抢救无效";
                            if (uiHandler != null) {
                                // Message 229 is used only for this event; the RTMP failures below
                                // post 230.
                                uiHandler.obtainMessage(229).sendToTarget();
                            }
                            lastPushErrorCode = -1307;
                            stopLive();
                            break;
                        case 1001:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】  " + "已经连接推流服务器：" + "\r\n";
                            break;

                        case 1002:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】  " + "已经与服务器握手完毕,开始推流：" + "\r\n";

                            if (uiHandler != null) {
                                // Message 232 is sent once the handshake completes and pushing
                                // starts.
                                uiHandler.obtainMessage(232).sendToTarget();
                            }
                            break;

                        case 1101:
                            // The warning is raised only when the last stored video value is under
                            // 50. For example, a VIDEO_BITRATE of 392 gives 49 and warns, while
                            // 400 gives 50 and stays silent.
                            if (currentPageIndex<50) {
                                bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "网络状况不佳：上行带宽太小，上传数据受阻" + "\r\n";

                                if (uiHandler != null) {
                                    uiHandler.obtainMessage(227).sendToTarget();
                                }
                            }

                            break;

                        // This event is only logged. The push is not stopped here.
                        case 1102:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "网络断连, 已启动自动重连 (自动重连连续失败超过三次会放弃)" + "\r\n";
                            break;

                        case 3001:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP -DNS解析失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP -DNS解析失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3001;

                            stopLive();
                            break;

                        case 3002:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP服务器连接失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器连接失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3002;

                            stopLive();
                            break;

                        case 3003:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP服务器握手失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器握手失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3003;
                            stopLive();
                            break;

                        case 3004:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP服务器主动断开，请检查推流地址的合法性或防盗链有效期" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器主动断开";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }

                            lastPushErrorCode = 3004;

                            stopLive();
                            break;

                        // Unlike 3001 to 3004, this case only records the reason and text. No
                        // message is posted and stopLive() is not called.
                        case 3005:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "长时间没有数据发送(rtmp 读/写失败)，主动断开连接" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络连接失败,请重新打开直播";
                            break;
                        // Events that do not set bitrateInfo, including 1101 at 50 or more, leave
                        // the previous text in place, so the write below repeats it.
                        default:
                            break;

                    }
                    // Every event ends in a log write, under the same null and IOException rules
                    // as the status callback.
                    try {
                        if (memoryFile != null)
                            memoryFile.writeLog(bitrateInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With link mode off, events come straight from livePusher, and the inner callbacks do
            // not check isLinkEnabled.
            livePusher.setPushListener(new ITXLivePushListener() {
                @Override
                public void onNetStatus(Bundle status) {
                    Log.d("liveroom", "bundle" + status);
                    // This keeps the value used by the 1101 check in onPushEvent, in the same way
                    // as the link-mode listener.
                    currentPageIndex = status.getInt("VIDEO_BITRATE", 0) / 8;
                    int audioSpeed = status.getInt("AUDIO_BITRATE", 0) / 8;
                    int videoSpeed = status.getInt("VIDEO_BITRATE", 0) / 8;
                    int encSpeed = status.getInt("NET_SPEED", 0) / 8;
                    int netjpdu = status.getInt("VIDEO_BITRATE", 0) / 8;
                    currentPageIndex = netjpdu;

                    tvRecordAudioSpeed.setText(audioSpeed + "kb/s");
                    tvRecordVideoSpeed.setText(videoSpeed + "kb/s");
                    // This is the same running total and count as in link mode, so the average
                    // covers whichever listener is active.
                    bytesInMinute = bytesInMinute + encSpeed;
                    netStatusCount++;
                    StringBuffer sb = new StringBuffer()
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频丢帧数：").append(status.getInt("AUDIO_DROP")).append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "音频上传速度：").append(audioSpeed).append("kb/s").append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频上传速度：").append(videoSpeed).append("kb/s").append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "VIDEO_FPS：").append(status.getInt("VIDEO_FPS")).append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "VIDEO_GOP：").append(status.getInt("VIDEO_GOP")).append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "总上传速度：").append(encSpeed).append("kb/s").append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频宽：").append(status.getInt("VIDEO_WIDTH")).append("\r\n")
                            .append("【").append(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).append("】 " + "视频高：").append(status.getInt("VIDEO_HEIGHT")).append("\r\n");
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
                    // This switch is identical to the link-mode one, including the message codes
                    // and the cases that stop the push.
                    switch (event) {
                        case -1307:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】  " + "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启推流" + "\r\n";
                            disconnectReason = 7;
                            errorText= " 网络断连,且经多次重连抢救无效";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(229).sendToTarget();
                            }
                            lastPushErrorCode = -1307;
                            stopLive();
                            break;
                        case 1001:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】  " + "已经连接推流服务器：" + "\r\n";
                            break;

                        case 1002:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】  " + "已经与服务器握手完毕,开始推流：" + "\r\n";

                            if (uiHandler != null) {
                                uiHandler.obtainMessage(232).sendToTarget();
                            }
                            break;

                        case 1101:
                            // The same threshold applies here, so 49 warns and 50 does not.
                            if (currentPageIndex<50) {
                                bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "网络状况不佳：上行带宽太小，上传数据受阻" + "\r\n";

                                if (uiHandler != null) {
                                    uiHandler.obtainMessage(227).sendToTarget();
                                }
                            }

                            break;

                        case 1102:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "网络断连, 已启动自动重连 (自动重连连续失败超过三次会放弃)" + "\r\n";
                            break;

                        case 3001:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP -DNS解析失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP -DNS解析失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3001;

                            stopLive();
                            break;

                        case 3002:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP服务器连接失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器连接失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3002;

                            stopLive();
                            break;

                        case 3003:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP服务器握手失败" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器握手失败";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }
                            lastPushErrorCode = 3003;
                            stopLive();
                            break;

                        case 3004:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "RTMP服务器主动断开，请检查推流地址的合法性或防盗链有效期" + "\r\n";
                            disconnectReason = 7;
                            errorText= " RTMP服务器主动断开";
                            if (uiHandler != null) {
                                uiHandler.obtainMessage(230).sendToTarget();
                            }

                            lastPushErrorCode = 3004;

                            stopLive();
                            break;

                        // Only the reason and text are recorded here. The push keeps running.
                        case 3005:
                            bitrateInfo = "【" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "长时间没有数据发送(rtmp 读/写失败)，主动断开连接" + "\r\n";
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
}
