/*
 * Shows a small draggable overlay window that plays a video's live stream, muted at first. Binding
 * or starting the service reads isLiving, videoId and isHorizontal from the intent and requests
 * the video's info. Only a reply with a body builds the window: it is sized 160×90 dp or 90×160
 * dp, placed near the bottom-right corner, added to the WindowManager and given the stream's rtmp
 * URL. The close button, onDestroy and a rebuild share isClosed, floatingView and mediaPlayer, so
 * each window is removed and its player stopped at most once. A bound client gets the service
 * through MyBinder to set the click listener, move playback between background and foreground, and
 * set sound.
 */
package com.mellavio.renrenjiang.ui.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayer;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.mvp.model.VideoWatchImp;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 悬浮窗Service
 */
public class LiveFloatingWindowService extends Service {

    //是否正在直播
    private boolean isLiving;

    private static final String TAG = "FloatingWindowService.class";

    /**
     * Set once in onCreate and used for every add, drag update and remove of the overlay.
     */
    private WindowManager windowManager;

    /**
     * Shared between window creation and the drag listener, which moves the window by changing x
     * and y here and calling updateViewLayout.
     */
    private LayoutParams layoutParams;

    //tx视频播放控件
    private TXCloudVideoView videoView;

    //返回直播
    TextView backLive;


    //是否关闭悬浮窗
    private boolean isClosed = false;

    //视频是否为横屏
    private boolean isHorizontal;

    //手指按下的时间
    private long touchDownTime;

    //手指在移动时x和y坐标的变化量
    private int movedX;
    /**
     * Each value is the change since the previous move event, not since the finger went down,
     * because the drag listener resets its down point on every move.
     */
    private int movedY;

    //浮窗
    private View floatingView;

    /**
     * A new player is made for each window, and it is stopped whenever that window is removed.
     */
    private TxMediaPlayer mediaPlayer;

    /**
     * Falls back to 0 when the intent has no "videoId" extra.
     */
    private int videoId;

    /**
     * 播放声音的大小
     */
    private float volume = 0;

    /**
     * 关闭按钮
     */
    private ImageView closeView;

    /**
     * 切换音频
     */
    private ImageView audioSwitchView;


    private VideoWatchImp videoWatch;
    /**
     * Holds the latest reply; createFloatingWindow reads the rtmp URL from it, so the window is
     * only built after a reply has arrived.
     */
    private WatchVideoInfoBean watchVideoInfo;

    public LiveFloatingWindowService() {
    }

    /**
     * The window's click handler calls this with no null check, so a bound client sets it before a
     * reply can arrive.
     */
    private OnLiveFloatingWindowsListener listener;

    public void setListener(OnLiveFloatingWindowsListener onLiveFloatingWindowsListener) {
        this.listener = onLiveFloatingWindowsListener;
    }

    public interface OnLiveFloatingWindowsListener {
        void onFloatingWindowClick();
    }

    /**
     * Reads the extras with the defaults isLiving true, videoId 0 and isHorizontal false, then
     * starts the request; the window appears later, from the request callback. Each bind returns a
     * new binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        isLiving = intent.getBooleanExtra("isLiving", true);
        videoId = intent.getIntExtra("videoId", 0);
        isHorizontal = intent.getBooleanExtra("isHorizontal", false);

        loadVideoInfo(videoId);

        return new MyBinder();
    }

    /**
     * Makes a new VideoWatchImp on each call. A failed request or an empty reply shows no window,
     * and nothing retries.
     */
    public void loadVideoInfo(int videoID) {
        videoWatch = new VideoWatchImp();
        videoWatch.getVideoInfo(videoID, new Callback<WatchVideoInfoBean>() {
            @Override
            public void onResponse(Call<WatchVideoInfoBean> call, Response<WatchVideoInfoBean> response) {
                if (response.body() == null) {
                    return;
                }
                watchVideoInfo = response.body();
                createFloatingWindow();
            }

            @Override
            public void onFailure(Call<WatchVideoInfoBean> call, Throwable throwable) {

            }
        });
    }
    /**
     * Binder for in-process binding; getService hands the client this running instance.
     */
    public class MyBinder extends Binder {
        public LiveFloatingWindowService getService() {
            return LiveFloatingWindowService.this;
        }
    }

    /**
     * Prepares the window type, gravity and flags once; size, position and pixel format are filled
     * in each time a window is built.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //获取WindowManager服务
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //LayoutParams赋值给全局变量LayoutParams
        layoutParams = new LayoutParams();

        Log.d("悬浮窗","Build.VERSION.SDK_INT"+Build.VERSION.SDK_INT);

        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT>=26){
            layoutParams.type=LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type=LayoutParams.TYPE_PHONE;
        }

        //设置窗体在屏幕中的对齐方式
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key focus with the app behind, and NOT_TOUCH_MODAL lets touches
        // outside the small window reach the windows underneath.
        layoutParams.flags =LayoutParams.FLAG_HARDWARE_ACCELERATED|LayoutParams.FLAG_NOT_TOUCH_MODAL|LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createFloatingWindow()  {
        //判断Android的版本是否在6.0.0及以上，且此app是否获取此权限
        if (Build.VERSION.SDK_INT < 23 || !Settings.canDrawOverlays(this)) {
            // Settings.canDrawOverlays exists only from API 23, so below 23 no window is ever
            // shown. Without the overlay permission, the reply is simply dropped.
            return;
        }
        // A second start or bind brings a second reply: the earlier window and its player are
        // taken down first, so only the newest stays and onDestroy removes it.
        if (!isClosed && floatingView != null) {
            windowManager.removeView(floatingView);
            if (mediaPlayer != null) {
                mediaPlayer.stopNoTxPlay();
            }
        }
        // Cleared so the close button and onDestroy act on the window about to be built.
        isClosed = false;

        //填充悬浮窗的layout布局
        floatingView = LayoutInflater.from(this).inflate(R.layout.live_video_display, null);
        //通过填充视频展示区域的长宽比为16:9
        int videoWidth;
        int videoHeight;
        //判断视频是竖屏效果还是横屏效果
        if (isHorizontal) {
            // The size is converted from dp to pixels; at a density of 3, a horizontal video gives
            // 480×270 px and a vertical one 270×480 px.
            videoWidth = DensityUtil.dpToPx(MellavioApplication.getContext(), 160);
            videoHeight = DensityUtil.dpToPx(MellavioApplication.getContext(), 90);
        } else {
            videoWidth = DensityUtil.dpToPx(MellavioApplication.getContext(), 90);
            videoHeight = DensityUtil.dpToPx(MellavioApplication.getContext(), 160);
        }

        //设置半透明格式
        layoutParams.format = PixelFormat.TRANSLUCENT;
        //设置窗体的宽和高
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;

        //设置窗体的起始位置为屏幕右下角
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);

        // For example, on a 1080×1920 screen with a 480×270 window, x = 1080 − 480 − 30 = 570 and
        // y = 1920 − 270 − 220 = 1430, measured from the top-left because of the gravity.
        layoutParams.x = screenWidth - videoWidth - 30;
        layoutParams.y = screenHeight - videoHeight - 220;

        //将悬浮窗添加到窗口
        windowManager.addView(floatingView, layoutParams);

        //触摸事件，通过计算用户每次滑动之后的位置便宜量，进行调整悬浮窗的位置
        floatingView.setOnTouchListener(new FloatingOnTouchListener());
        // A tap fires this only when the touch listener lets ACTION_UP through, that is, when the
        // press lasted 200 ms or less.
        floatingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFloatingWindowClick();
            }
        });
        //获取播放视频的控件
        videoView = floatingView.findViewById(R.id.tx_watch_video_view);
        backLive =  floatingView.findViewById(R.id.back_live);
        ImageView imageView = floatingView.findViewById(R.id.iv_try_live_preview);
        // The preview GIF is loaded with no disk caching.
        Glide.with(this).load(R.drawable.live_preview)
                .asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        //获取TX视频播放控件,设置播放地址
        mediaPlayer = new TxMediaPlayer(this);
        // The callbacks run on the player's listener; only the three event ids below are acted on.
        mediaPlayer.setPlayerListener(videoView, new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int eventId, Bundle bundle) {
                switch (eventId) {
                    case 2003:
                        //当视频流数据传入的时候显示播放视频画面
                        floatingView.setAlpha(1.0f);
                        break;
                    // 2006 falls through to -2301. Both call onDestroy as a plain method, which
                    // removes the window and stops the player, but the service itself keeps
                    // running and stays bound.
                    case 2006:
                        //播放结束时移除窗口
                    case -2301:
                        //网络断开时移除窗口
                        onDestroy();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        }, null);
        //开始TX播放
        mediaPlayer.startNoTxPlay(watchVideoInfo.getRtmp_url());


        //控制组件---关闭窗口
        closeView = (ImageView) floatingView.findViewById(R.id.iv_close);
        //控制组件---切换音频
        audioSwitchView = (ImageView) floatingView.findViewById(R.id.iv_audio_switch);
        // Starts muted, in step with volume 0, so the first tap on the audio switch turns sound
        // on.
        mediaPlayer.setMute(true);
        // Marks the window as closed so that onDestroy and a later rebuild do not remove it a
        // second time; the service keeps running.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isClosed = true;
                windowManager.removeView(floatingView);
                if (mediaPlayer != null)
                    mediaPlayer.stopNoTxPlay();
            }
        });

        audioSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 0 and 100, switches the icon to match, and mutes exactly when
                // the volume is 0.
                if (volume == 0) {
                    volume = 100;
                    audioSwitchView.setImageResource(R.drawable.home_short_video_switch_on);
                } else {
                    volume = 0;
                    audioSwitchView.setImageResource(R.drawable.home_short_video_switch_off);
                }
                mediaPlayer.setMute(volume == 0);
            }
        });


    }

    /*
     * 当直播悬浮窗关闭，视屏解码器也关闭
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The API 23 check mirrors createFloatingWindow, which never adds a window below 23.
        if (!isClosed && floatingView != null && Build.VERSION.SDK_INT >= 23) {
            isClosed = true;
            windowManager.removeView(floatingView);
            if (mediaPlayer != null) {
                mediaPlayer.stopNoTxPlay();
            }
        }
    }


    /**
     * Reads the same extras, with the same defaults, as onBind; every start sends a fresh request,
     * and its reply rebuilds the window.
     */
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //重新检测是否是直播

        isLiving = intent.getBooleanExtra("isLiving", true);
        videoId = intent.getIntExtra("videoId", 0);
        isHorizontal = intent.getBooleanExtra("isHorizontal", false);
        loadVideoInfo(videoId);
        // Not sticky: a restart after the process was killed would bring no intent and no video.
        return START_NOT_STICKY;
    }


    //监听悬浮窗的拖动移位与点击
    private class FloatingOnTouchListener implements OnTouchListener {
        /**
         * Raw screen coordinates of the last event seen; each move computes its change from these.
         */
        private int downRawX;
        private int downRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //获取相对屏幕的坐标，即以屏幕左上角为原点
                    int currentRawX = (int) event.getRawX();
                    int currentRawY = (int) event.getRawY();
                    //移动位置x，y轴的坐标
                    movedX = currentRawX - downRawX;
                    movedY = currentRawY - downRawY;
                    Log.d("悬浮窗", "movedX = " + movedX + ", movedY =" + movedY);
                    downRawX = currentRawX;
                    downRawY = currentRawY;
                    // 更新悬浮窗控件布局
                    layoutParams.x += movedX;
                    layoutParams.y += movedY;
                    // v is the floating view, so the window follows the finger by the same pixel
                    // change: a move from (500, 800) to (510, 790) shifts the window by +10, −10.
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    //按下超过0.2秒则消费事件，不超过0.2秒才作为点击事件处理
                    if (System.currentTimeMillis() - touchDownTime > 200) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }


    /**
     * Does nothing until a window has been built, because mediaPlayer is only set there; it hides
     * the view and lets the player switch to its background mode.
     */
    public void moveToBackground() {
        if (mediaPlayer != null) {
            mediaPlayer.switchToBackground();
            floatingView.setVisibility(View.GONE);
        }
    }

    /**
     * The counterpart of moveToBackground: it shows the view again and switches the player back.
     */
    public void moveToForeground() {
        if (mediaPlayer != null) {
            mediaPlayer.switchToForeground();
            floatingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This does nothing until the window exists; it sets the volume field, the player's mute and the icon.
     */
    public void setSoundEnabled(boolean enabled) {
        if (audioSwitchView != null) {
            if (enabled) {
                volume = 100;
                audioSwitchView.setImageResource(R.drawable.home_short_video_switch_on);
            } else {
                volume = 0;
                audioSwitchView.setImageResource(R.drawable.home_short_video_switch_off);
            }
            mediaPlayer.setMute(volume == 0);
        }
    }



}
