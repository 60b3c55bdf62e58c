/*
 * Service that streams the device screen to an RTMP address with librestreaming and shows live
 * comments and upload speed in a floating window. A bound client calls MyBinder.startStreamingTask
 * with the projection-result intent, and startPush runs on a pool thread. It builds a
 * MediaProjection, and prepareClient configures and starts RESClient, creates both handlers and
 * subscribes to the Faye comment channel. A successful connection callback tells the main handler
 * to show the floating window and to start a self-repeating speed poll. A write error or the
 * window's finish button opens a system-alert dialog, and choosing finish logs the end, releases
 * handlers, client and windows, launches the disconnected screen and stops the service.
 */
package com.mellavio.renrenjiang.ui.service;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.ui.activity.DisconnectedScreenRecordActivity;
import com.mellavio.renrenjiang.ui.activity.SpeechActivity;
import com.mellavio.renrenjiang.ui.screenrecord.MyWindowManager;
import com.mellavio.renrenjiang.ui.screenrecord.ScreenFloatingWindow;
import com.mellavio.renrenjiang.ui.task.BackgroundLooperThread;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.lake.librestreaming.client.RESClient;
import me.lake.librestreaming.core.listener.RESConnectionListener;
import me.lake.librestreaming.core.listener.RESVideoChangeListener;
import me.lake.librestreaming.model.RESConfig;
import me.lake.librestreaming.model.Size;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenRecordListenerService extends Service implements RESConnectionListener, RESVideoChangeListener {

    private static final String LOG_TAG = "record service ";
    private static final int VIDEO_WIDTH = 896;
    private static final int VIDEO_HEIGHT = 504;
    private static final int NOTIFICATION_ID = 3;
    private static final int VIDEO_FPS = 28;
    private static final int VIDEO_BITRATE = 1024000;
    /**
     * Message codes for RecordHandler: MSG_UPDATE_SPEED_FLAG and MSG_SHOW_FLOATING_WINDOW go to
     * the main handler, MSG_COMMENT to the background handler.
     */
    private static final int MSG_UPDATE_SPEED_FLAG = 0x01;
    private static final int STREAM_MODE_FLAG = 1;
    private static final int MSG_SHOW_FLOATING_WINDOW = 2;
    private static final int MSG_COMMENT = 0x2B3;
    /**
     * Appended unchanged to the push URL from the intent; it begins with '&', so it joins whatever
     * query string that URL already carries.
     */
    private static final String URL_SUFFIX = "&apptype=android&isPortrait=1";

    private MediaProjectionManager projectionManager;

    private RESClient client;
    private RESConfig config;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Read from the intent in startPush and passed on to DisconnectedScreenRecordActivity; stays 0
     * when the extra is absent.
     */
    private int videoId = 0;
    private String rtmpUrl;
    private String videoFayeChannelName;
    private Channel fayeChannel;

    private MyBinder binder;

    private int videoProfile;
    private int supportDevice;
    /**
     * Scratch text that is built, written to the log file and reset to "" each time.
     */
    private String logBuffer = "";
    private int pendingCount = 0;
    /**
     * Set when streaming starts; together with disconnectTimeMillis it gives the recorded
     * duration.
     */
    private long startTimeMillis = 0;
    private long disconnectTimeMillis;
    /**
     * 1 marks a send error, 2 marks low bandwidth; once 2 is set, showDisconnectDialog does not
     * lower it to 1.
     */
    private int errorType;
    private int errorCode;
    private boolean isStreaming;
    /**
     * Keeps at most one disconnect dialog open; it is set before the dialog is shown and cleared
     * when the dialog is dismissed.
     */
    private boolean isDisconnecting;
    private ExecutorService executorService;
    private RecordHandler mainHandler;
    private RecordHandler backgroundHandler;
    private MediaProjection mediaProjection;
    private MemoryFileUtils memoryFileUtils;
    private SimpleDateFormat dateFormat;
    private Date date;

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed by startPush to turn the projection result carried in the intent into a
        // MediaProjection.
        projectionManager = (MediaProjectionManager) MellavioApplication.getAppContext().getSystemService(MEDIA_PROJECTION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Created lazily, so every bind returns the same binder instance.
        if (binder == null) {
            binder = new MyBinder();
        }
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public class MyBinder extends Binder {
        /**
         * Runs startPush on a pool thread, not on the caller's thread. The pool is created on
         * demand; releaseHandlers shuts it down and nulls it, so a later call creates a new one.
         */
        public void startStreamingTask(final Intent intent) {

            if (executorService == null)
                executorService = Executors.newCachedThreadPool();

            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    startPush(intent);
                }
            });
        }
    }

    /**
     * The main handler runs UI work on the main looper, and the background handler runs on
     * BackgroundLooperThread's looper. The Faye channel is set up only when the background handler
     * is first created, so it uses the channel name read by the startPush that triggered it.
     */
    private void initHandlers() {

        if (mainHandler == null) {
            mainHandler = new RecordHandler(this, Looper.getMainLooper());
        }

        if (backgroundHandler == null) {
            backgroundHandler = new RecordHandler(BackgroundLooperThread.getLooper(), null, this);

            initChannel(videoFayeChannelName);
        }
    }

    private void startForegroundNotification(String text) {
        // Uses the same NOTIFICATION_ID as showNotification and cancelNotification, so they all
        // update or remove one entry.
        startForeground(NOTIFICATION_ID, buildNotification(text));
    }

    public void showNotification(String text) {
        // notificationManager is assigned only here, so cancelNotification does nothing until this
        // has run at least once.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, buildNotification(text));
    }

    /**
     * Builds an ongoing notification with the default vibration; tapping it opens SpeechActivity
     * through a PendingIntent with request code 1, and FLAG_UPDATE_CURRENT reuses a matching
     * earlier PendingIntent.
     */
    private Notification buildNotification(String text) {

        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_VIBRATE);

        Intent intent = new Intent(this, SpeechActivity.class);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(notifyPendingIntent);
        return notificationBuilder.build();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startPush(Intent intent) {

        // These two checks sit outside the try below, so their exceptions leave startPush on the
        // executor thread and do not stop the service.
        if (intent == null) {
            throw new NullPointerException("Intent cannot be null");
        }

        String tempRtmpUrl = intent.getStringExtra("rtmp_push_url");
        if (TextUtils.isEmpty(tempRtmpUrl)) {
            throw new NullPointerException("rtmp address cannot be null");
        }

        // A push URL of "X" becomes "X&apptype=android&isPortrait=1".
        rtmpUrl = tempRtmpUrl + URL_SUFFIX;

        videoFayeChannelName = intent.getStringExtra("video_faye_channel");
        videoId = intent.getIntExtra("video_id", 0);
        videoProfile = intent.getIntExtra("profile", 0);
        supportDevice = intent.getIntExtra("supportDevice", 0);

        // The activity result code of the projection request, passed back to getMediaProjection
        // together with the same intent.
        int requestCode = intent.getIntExtra("resultCode", 0);

        // A null projection or a failed prepareClient both end in the catch, which stops the
        // projection and calls stopSelf; the method then still continues into the logging block
        // below.
        try {
            mediaProjection = projectionManager.getMediaProjection(requestCode, intent);

            if (mediaProjection == null) {
                throw new NullPointerException("media projection is null");
            }

            if (!prepareClient(rtmpUrl, mediaProjection)) {
                throw new NullPointerException("rtmp client not prepared");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
            stopService();
        }

        // 记录直播开始的日志
        if (MellavioApplication.enableLogs) {

            // 初始化流对象
            try {
                // The log file is opened only when logging is enabled; if opening throws, the
                // stack trace is printed and memoryFileUtils keeps the instance.
                memoryFileUtils = MemoryFileUtils.getInstance();
                memoryFileUtils.openLogFile(ScreenRecordListenerService.this);
                memoryFileUtils.writeDeviceInfo(this);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 0 means no connection and 1 means Wi-Fi; every other value, 2 to 4 from
            // getNetworkType, is reported as mobile data.
            int networkType = getNetworkType(this);
            String name;

            switch (networkType) {
                case 0:
                    name = "没有任何网络连接！";
                    break;
                case 1:
                    name = "WIFI";
                    break;
                default:
                    name = "移动数据";
                    break;
            }

            // Each entry is prefixed with a bracketed timestamp and ends in CRLF; formatTime is
            // called once for each line.
            logBuffer = "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "直播开始" + "\r\n"
                    + "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 "
                    + "推流地址：" + rtmpUrl + "\r\n"
                    + "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 "
                    + "视频ID：" + videoId + "\r\n"
                    + "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 "
                    + "直播模式：" + "录屏直播" + "\r\n"
                    + "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 "
                    + "当前网络环境：" + name + "\r\n";

            try {
                memoryFileUtils.writeLog(logBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }

            logBuffer = "";
        }
    }

    private String formatTime(long milliSecond, String pattern) {
        // A new formatter is built for each call using the default locale, and the result is also
        // kept in the dateFormat and date fields.
        dateFormat = new SimpleDateFormat(pattern);
        date = new Date(milliSecond);
        return dateFormat.format(date);
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    public static int getNetworkType(Context context) {
        // Returns 0 when there is no active network, and also for an active network that is
        // neither Wi-Fi nor mobile, since netType then keeps its initial 0.
        int netType = 0;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);

                // LTE counts as 4 only when not roaming; LTE while roaming falls through to the
                // final else and gets 2.
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                    netType = 4;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming()) {
                    netType = 3;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                    netType = 2;
                } else {
                    // Any mobile subtype not matched above also ends at 2, so mobile networks
                    // always yield 2, 3 or 4.
                    netType = 2;
                }
            }
        } else {
            netType = 0;
        }

        return netType;
    }

    /**
     * Returns true only when client.prepare(config) accepts the config. On false, the client is dropped
     * and startPush stops the service.
     */
    private boolean prepareClient(String url, MediaProjection mediaProjection) {
        boolean b = false;

        // Only one RESClient exists at a time; an earlier one is stopped if streaming and then
        // destroyed before the new one is built.
        if (client != null) {
            if (isStreaming) {
                client.stopStreaming();
                isStreaming = false;
            }
            client.destroy();
        }

        client = new RESClient();
        config = RESConfig.obtain();
        config.setFilterMode(1);
        // Fixed 896x504 output at 1024000 bits per second and 28 fps; only videoProfile comes from
        // the intent.
        config.setTargetVideoSize(new Size(VIDEO_WIDTH, VIDEO_HEIGHT));

        int videoBitrate = VIDEO_BITRATE;
        int videoFps = VIDEO_FPS;

        config.setBitRate(videoBitrate);
        config.setVideoFPS(videoFps);
        config.setRenderingMode(2);
        config.setMediaProjection(mediaProjection);
        config.setDefaultCamera(1);
        config.setVideoProfile(videoProfile);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            config.setFrontCameraDirectionMode(16);
        } else {
            config.setFrontCameraDirectionMode(16);
        }

        config.setRtmpAddr(url);

        // On failure the client is dropped and isStreaming is left as it was.
        if (!client.prepare(config)) {
            client = null;
            LogUtil.info("prepare record failed!!");
        } else {
            // Listeners and handlers are set up before streaming starts, so mainHandler already
            // exists if onOpenConnectionResult arrives.
            client.setConnectionListener((RESConnectionListener) this);
            client.setVideoChangeListener((RESVideoChangeListener) this);
            initHandlers();

            // isStreaming toggles. From false the stream starts and startTimeMillis is recorded,
            // and the flag then flips to true.
            if (!isStreaming) {
                client.startStreaming();
                startTimeMillis = System.currentTimeMillis();
            } else {
                client.stopStreaming();
            }
            isStreaming = !isStreaming;
            b = true;
        }

        return b;
    }


    /**
     * Nothing happens when the channel name is empty. Otherwise any existing channel is
     * unsubscribed and replaced, and the new Channel receives backgroundHandler.
     */
    private void initChannel(String channelName) {
        if (!TextUtils.isEmpty(videoFayeChannelName)) {

            if (fayeChannel != null) {
                closeChannel();
            }

            fayeChannel = new Channel(backgroundHandler,
                    AppContext.fayeUrl,
                    channelName,
                    null);

            fayeChannel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
                @Override
                public void onMessageReceived(JSONObject message) {
                    LogUtil.logDebugMessage("comment message => " + message.toString());
                    handleComment(message);
                }
            });

            fayeChannel.subscribe();
        }
    }

    /**
     * Only messages whose "type" is "COMMENT" are used. Comments from the signed-in user's own id
     * are skipped, and the others go to the background handler as MSG_COMMENT. A message without
     * "type" is logged and ignored.
     */
    private void handleComment(JSONObject message) {
        try {
            String messageType = message.getString("type");

            //聊天消息
            if (messageType.equals("COMMENT")) {

                CommentBean commentBean = CommentBean.createFromJsonObject(message);

                if (commentBean != null && commentBean.getUser_id() != AppContext.getUserId(MellavioApplication.getAppContext())) {

                    if (backgroundHandler != null) {
                        Message msg = backgroundHandler.obtainMessage(MSG_COMMENT, commentBean);
                        msg.sendToTarget();
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(getClass().getName(), "text attr is not existed", e);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the notification, stops and destroys the client together with its windows,
        // unsubscribes the channel and closes the log file. It also clears the main handler queue
        // so the 3-second speed poll stops.
        LogUtil.logDebugMessage("record service  onDestroy ====>  executed ");

        cancelNotification();
        releaseClient();
        closeChannel();

        if (memoryFileUtils != null) {
            memoryFileUtils.close();
            memoryFileUtils = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }


    private void closeChannel() {
        if (fayeChannel != null) {
            fayeChannel.unsubscribe();
            fayeChannel = null;
        }
    }

    @Override
    public void onOpenConnectionResult(int result) {

        LogUtil.logDebugMessage(LOG_TAG + "onOpenConnectionResult=> " + result);

        // Only result 0 is handled. The window message is queued before the first speed update, so
        // the window is created before the first speed check looks for it.
        if (result == 0) {
            startForegroundNotification(getResources().getString(R.string.recording_notification));

            if (mainHandler != null) {
                mainHandler.sendEmptyMessage(MSG_SHOW_FLOATING_WINDOW);
                mainHandler.sendEmptyMessage(MSG_UPDATE_SPEED_FLAG);
            }

        }
    }

    @Override
    public void onWriteError(int i) {

        LogUtil.logDebugMessage(LOG_TAG + "onWriteError=> " + i);

        // Only the first write error while no dialog is open records the disconnect time and shows
        // the dialog; later errors are ignored until the dialog is dismissed.
        if (!isDisconnecting) {
            isDisconnecting = true;
            disconnectTimeMillis = System.currentTimeMillis();
            showDisconnectDialog(true, i);
        }
    }

    @Override
    public void onCloseConnectionResult(int i) {

        LogUtil.logDebugMessage(LOG_TAG + "onCloseConnectionResult=> " + i);

        // A close result of 0 opens the disconnected screen, the same screen that finishRecording
        // opens.
        if (i == 0) {
            startDisconnectedActivity();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        LogUtil.logDebugMessage(LOG_TAG + "onVideoSizeChanged=> width = " + width + " height = " + height);
    }

    private void startDisconnectedActivity() {

        // Duration in whole seconds: with start 10000 and disconnect 75500 it gives 65500 / 1000 =
        // 65; without a later disconnect time it counts up to now.
        long totalTimeOfRecord = (disconnectTimeMillis > startTimeMillis) ?
                (disconnectTimeMillis - startTimeMillis) / 1000 : (System.currentTimeMillis() - startTimeMillis) / 1000;

        Intent intent = new Intent(this, DisconnectedScreenRecordActivity.class);
        intent.putExtra("record_total_time", totalTimeOfRecord);
        intent.putExtra("video_id", videoId);
        // Required because the activity is started from a Service context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void releaseClient() {

        // The floating windows are removed first, then the stream is stopped and the client
        // destroyed; the null checks let this run more than once.
        MyWindowManager.removeAllWindows(this);

        // client.stopStreaming() runs only while isStreaming is set. client.destroy() runs whenever a client exists,
        // and the client is nulled afterwards.
        if (isStreaming && client != null) {
            client.stopStreaming();
            isStreaming = false;
        }

        if (client != null) {
            client.destroy();
            client = null;
        }
    }

    // 关闭 Service
    private void stopService() {
        stopSelf();
    }

    /**
     * The window is created only if none is showing; its finish button opens the dialog in
     * non-frame-drop mode with code -2.
     */
    private void showFloatingWindow() {
        if (!MyWindowManager.isSmallWindowShowing()) {
            MyWindowManager.createSmallWindow(MellavioApplication.getAppContext(), supportDevice);
            MyWindowManager.getSmallWindow().setFinishListener(new ScreenFloatingWindow.OnFinishListener() {
                @Override
                public void onFinish() {
                    if (!isDisconnecting) {
                        isDisconnecting = true;
                        showDisconnectDialog(false, -2);
                    }
                }
            });
        }
    }

    private void showDisconnectDialog(boolean isFrameDrop, int i) {

        // Only -2, -1 and 9 update errorCode; any other value keeps the previous code. For
        // example, after a low-bandwidth reading sets errorType to 2, a later error 9 sets
        // errorCode to 9 but leaves errorType at 2.
        switch (i) {
            case -2:
                errorCode = -2;
                break;
            case -1:
                errorCode = -1;
                break;
            case 9:
                errorCode = 9;
                if (errorType != 2) {
                    errorType = 1;
                }
                break;
        }

        final AlertDialog dialog = new AlertDialog.Builder(ScreenRecordListenerService.this, android.R.style.Theme_Material_Light_Dialog_Alert).create();
        // The write-error dialog cannot be dismissed by back or an outside touch and hides its
        // continue button, so finish is the only choice; the manual-finish dialog can be
        // dismissed.
        dialog.setCanceledOnTouchOutside(!isFrameDrop);
        dialog.setCancelable(isFrameDrop ? false : true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface i) {
                // Clearing the flag here lets the next write error or finish tap open a new
                // dialog.
                isDisconnecting = false;
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_screen_record_disconnect, null);
        ViewHolder viewHolder = new ViewHolder(view);

        // 流控丢帧率过高，出现异常中断
        if (isFrameDrop) {
            viewHolder.btnContinueRecord.setVisibility(View.GONE);
            viewHolder.tvDisconnectedTip.setText("检测到您丢帧率过高，已异常中断");
        }

        dialog.setView(view);

        viewHolder.btnContinueRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // 直播录屏结束了
        viewHolder.btnFinishRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishRecording();
                dialog.dismiss();
            }
        });

        // A Service has no activity window, so the dialog needs the system-alert window type to
        // appear over other apps.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    private void finishRecording() {
        // 记录直播结束的日志
        if (MellavioApplication.enableLogs) {

            String code = "";
            // The end log text follows errorCode; errorCode 9 splits on errorType, and any other
            // code leaves the text empty.
            if (errorCode == -2) {
                code = "E000:正常断开:客户端手动结束，正常断流！";
            } else if (errorCode == -1) {
                code = "E001:异常中断,中断原因:_rtmp 为 NULL 或者PILI_RTMP_IsConnected没有连接";
            } else if (errorCode == 9) {

                if (errorType == 1)
                    code = "E002:异常中断,中断原因:RtmpPacketSendError";
                else if (errorType == 2)
                    code = "E005:异常中断,中断原因:丢帧率过高，已异常中断!";
            }

            logBuffer = "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "直播结束了" + "\r\n"
                    + "【" + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + code + "\r\n\r\n";

            if (memoryFileUtils != null) {
                try {
                    memoryFileUtils.writeLog(logBuffer);
                    // Writes the end entry, then zips and uploads the logs; any exception from
                    // either step is caught and logged.
                    memoryFileUtils.zipAndUploadLogs(MellavioApplication.getAppContext());
                } catch (Exception e) {
                    LogUtil.logDebugMessage("memoryFileUtils is null !");
                }
            }
            logBuffer = "";
            memoryFileUtils.close();
            memoryFileUtils = null;
        }


        if (MyWindowManager.isSmallWindowShowing()) {
            MyWindowManager.removeAllWindows(MellavioApplication.getAppContext());
        }

        // Handlers are released before the client, which drops the queued speed poll so it cannot
        // touch the client after release.
        releaseHandlers();

        releaseClient();

        cancelNotification();
        // The recording notification is cancelled and replaced by one with the disconnected text
        // under the same id.
        showNotification(getResources().getString(R.string.record_disconnected_notification));

        startDisconnectedActivity();

        stopService();
    }

    /**
     * removeCallbacksAndMessages(null) drops every queued message, including the pending 3-second
     * speed update. shutdown() lets a running task finish but accepts no new ones.
     */
    private void releaseHandlers() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }

        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    /**
     * Holds the service through a WeakReference, so queued messages do not keep it reachable. The
     * same class serves both loopers, and msg.what alone selects the work.
     */
    private static class RecordHandler extends Handler {

        WeakReference<ScreenRecordListenerService> serviceRef;

        public RecordHandler(ScreenRecordListenerService service, Looper looper) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        public RecordHandler(Looper looper, Callback callback, ScreenRecordListenerService service) {
            super(looper, callback);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {

            ScreenRecordListenerService service = serviceRef.get();

            switch (msg.what) {
                case MSG_SHOW_FLOATING_WINDOW: // 发送这种消息给主线程来显示悬浮窗！
                    service.showFloatingWindow();
                    break;
                // Runs on the main handler; each run schedules the next one after 3000 ms, so
                // polling continues until the queue is cleared.
                case MSG_UPDATE_SPEED_FLAG: // 发送这种消息是针对主线程的
                    // 检测到带宽较低，给出提示
                    if (service.client.getSendBufferFreePercent() <= 0.05) {
                        // A reading of 0.05 or less from client.getSendBufferFreePercent() sets errorType 2, which
                        // showDisconnectDialog keeps over 1.
                        service.errorType = 2;
                        Toastor.showShort(service.getString(R.string.low_bandwidth_tip));
                    }

                    // 检测悬浮窗是否存在
                    if (MyWindowManager.isSmallWindowShowing()) {
                        // Integer division by 1024; for example, 153600 from client.getAVSpeed() shows
                        // "150".
                        int speed = service.client.getAVSpeed() / 1024;
                        MyWindowManager.getSmallWindow().setSpeed(String.valueOf(speed));

                        // Writes one speed line to the log file for each poll while the window is
                        // showing.
                        if (MellavioApplication.enableLogs) { // 每隔 3s 网络速度!  kb/s
                            service.logBuffer =
                                    "【" + service.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "】 " + "总上传速度：" + speed + "kb/s" + "\r\n";
                            try {
                                service.memoryFileUtils.writeLog(service.logBuffer);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            service.logBuffer = "";
                        }
                    }
                    sendEmptyMessageDelayed(MSG_UPDATE_SPEED_FLAG, 3000);
                    break;
                // Handled on the background looper; showComment then moves the update to the main
                // thread.
                case MSG_COMMENT:
                    CommentBean commentBean = (CommentBean) msg.obj;
                    if (commentBean != null && service != null)
                        service.showComment(commentBean);
                    break;
            }
            LogUtil.info("RecordHandler start");
        }
    }

    /**
     * Wraps the single comment in a list and posts it to the main looper, because the floating
     * window's views are updated there. The comment is dropped if the window has closed by then.
     */
    public void showComment(CommentBean commentBean) {

        final List<CommentBean> list = new ArrayList<>();
        list.add(commentBean);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MyWindowManager.isSmallWindowShowing()) {
                    MyWindowManager.getSmallWindow().setDataToList(list);
                }
            }
        });
    }


    /**
     * The package-private fields are assigned by the generated ViewBinder and used by
     * showDisconnectDialog right after construction.
     */
    static class ViewHolder {
        @BindView(R.id.btn_continue_record)
        TextView btnContinueRecord;
        @BindView(R.id.btn_finish_record)
        TextView btnFinishRecord;
        @BindView(R.id.tv_disconnected_tip)
        TextView tvDisconnectedTip;
        @BindView(R.id.tv_disconnected_error_code)
        TextView tvDisconnectedErrorCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
