/*
 * Shows a short video in a small overlay window drawn above other apps, and lets the user drag it
 * around the screen. Playback uses the media player kept in the static field
 * ShortVideoPlayActivity.currentMediaPlayer. Starting or binding the service with an intent that
 * carries a ShortVideoBean calls showFloatingWindow. On API 23+, with overlay permission granted,
 * showFloatingWindow inflates the window, sizes it from the video's dimensions, places it near the
 * bottom right, and wires the close button, the audio button and dragging. onCreate must run
 * first, because it builds the windowManager and layoutParams that showFloatingWindow and the
 * touch listener both change.
 */
package com.mellavio.renrenjiang.ui.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ksyun.media.player.IMediaPlayer;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer1;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;

public class FloatingWindowService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatingView;
    private ImageView closeButton;
    private ImageView audioSwitch;
    private ShortVideoBean videoBean;
    /**
     * True once the overlay has been removed. The removal paths check it so removeView is not
     * called for a view that is no longer attached.
     */
    private boolean isClosed = false;
    private static final String TAG = "FloatingWindowService.class";
    private NewVideoPlayer1 videoPlayer;
    private float volume = 100;

    /**
     * videoPlayer gets this handler in showFloatingWindow. On message 1 it hands over the shared
     * player and starts playback, but only once a surface texture exists and the shared player is
     * set.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (videoPlayer.getmSurfaceTexture() != null && ShortVideoPlayActivity.currentMediaPlayer != null) {
                        videoPlayer.setmMediaPlayer(ShortVideoPlayActivity.currentMediaPlayer);
                        videoPlayer.start();
                    }
                    break;
            }
        }
    };

    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (videoPlayer != null) {
                videoPlayer.setVideoScalingMode(1);
            }
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            switch (what) {
                // On info code 40020 the stream is reloaded from the player's current data source.
                case 40020:
                    if (videoPlayer != null) {
                        videoPlayer.reloadStream(videoPlayer.getmMediaPlayer().getDataSource(), false);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.d(TAG, "开始缓冲数据");
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.d(TAG, "数据缓冲完毕");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    videoPlayer.animate().alpha(1).start();
                    break;
                default:
                    break;
            }
            // Returning false leaves the info event unconsumed.
            return false;
        }
    };

    /**
     * Recovers from any error by saving the current data source, resetting the player, setting the
     * same source again and preparing it asynchronously. An exception from that restart is printed
     * and dropped. Returning true marks the error as handled.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            if (videoPlayer != null) {
                String dataSource = videoPlayer.getmMediaPlayer().getDataSource();
                videoPlayer.resetPlayer();
                try {
                    videoPlayer.getmMediaPlayer().setDataSource(dataSource);
                    videoPlayer.getmMediaPlayer().prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        }
    };


    /**
     * Binding follows the same path as onStartCommand, then returns a binder that gives callers
     * direct access to this service instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        videoBean = (ShortVideoBean) intent.getSerializableExtra("shortVideoBean");
        showFloatingWindow();
        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public FloatingWindowService getService() {
            return FloatingWindowService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取WindowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //获取layoutParams
        layoutParams = new WindowManager.LayoutParams();
        Log.d("悬浮窗", "Build.VERSION.SDK_INT" + Build.VERSION.SDK_INT);
        // From Android O onward, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Anchoring at the top left makes layoutParams.x and y plain pixel offsets from that
        // corner, so drag deltas can be added to them directly.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // NOT_TOUCH_MODAL passes touches outside the overlay to the windows behind it.
        // NOT_FOCUSABLE keeps key input with the app underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不可获得焦点
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the checks in showFloatingWindow, which only adds the view on API 23+. The view
        // is removed only if it is still attached, and isClosed is flipped so the removal is not
        // repeated.
        if (!isClosed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && floatingView != null) {
            isClosed = !isClosed;
            windowManager.removeView(floatingView); //使用WindowManager删除页面
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart the service with a null intent, and then there is no bean to
        // show.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        videoBean = (ShortVideoBean) intent.getSerializableExtra("shortVideoBean");
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Does nothing until the window has been shown, since audioSwitch is null before that. Both
     * channels get volume 100 or 0, and the icon is updated to match. This gives the same result
     * as tapping the audio button.
     */
    public void setAudioEnabled(boolean enabled) {
        if (audioSwitch != null) {
            if (enabled) {
                volume = 100;
                ShortVideoPlayActivity.currentMediaPlayer.setVolume(volume, volume);
                audioSwitch.setImageResource(R.drawable.home_short_video_switch_on);
            } else {
                volume = 0;
                ShortVideoPlayActivity.currentMediaPlayer.setVolume(volume, volume);
                audioSwitch.setImageResource(R.drawable.home_short_video_switch_off);
            }
        }
    }

    /* 显示视频悬浮窗 */
    private void showFloatingWindow() {
        // Without overlay permission, or below API 23, nothing is shown and the call returns
        // silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                // A repeated start replaces the window that is still attached rather than stacking
                // a second one.
                if (floatingView != null && !isClosed) {
                    windowManager.removeView(floatingView);
                }
                isClosed = false;
                //获取视频悬浮窗页面floatingView
                floatingView = LayoutInflater.from(this).inflate(R.layout.video_display, null);
                /**按视频宽高比适应悬浮窗播放器**/
                int width;
                int height;
                // The reduced dimensions are only compared with each other to pick an orientation.
                double wd = (double) videoBean.getWidth() / 2.5;
                double hd = (double) videoBean.getHeight() / 2.5;

                int w = (int) wd;
                int h = (int) hd;

                float scale = videoBean.getWidth() / videoBean.getHeight();
                // Portrait videos get a 9:16 box that is 110dp wide. For example, if 110dp is 330
                // px, the height is 330*16/9 = 586 px after integer division. Landscape videos
                // keep a 110dp height and scale the width instead.
                if (w < h) {
                    /** 竖屏*/
                    width = DensityUtil.dpToPx(this, 110);
                    height = DensityUtil.dpToPx(this, 110) * 16 / 9;
                } else {
                    /** 横屏*/
                    width = (int) (DensityUtil.dpToPx(this, 110) * scale);
                    height = DensityUtil.dpToPx(this, 110);
                }
                layoutParams.format = PixelFormat.TRANSLUCENT;
                layoutParams.width = width;
                layoutParams.height = height;
                int windowWidth = ScreenUtil.getScreenWidth(this);
                int windowHeight = ScreenUtil.getScreenHeight(this);
                // Places the window 30 px from the right edge and 220 px above the bottom. For
                // example, on a 1080x2340 screen with a 330x586 window, x = 1080-330-30 = 720 and
                // y = 2340-586-220 = 1534.
                layoutParams.x = windowWidth - width - 30;
                layoutParams.y = windowHeight - height - Math.round(220);
                windowManager.addView(floatingView, layoutParams);
                floatingView.setOnTouchListener(new FloatingOnTouchListener()); //给视频悬浮窗添加滑动事件
                videoPlayer = floatingView.findViewById(R.id.ksy_textureview); //通过floatingView得到videoPlayer
                closeButton = floatingView.findViewById(R.id.iv_close); //关闭按钮
                audioSwitch = floatingView.findViewById(R.id.iv_audio_switch); //音频开关
                // isClosed is set before removal so that onDestroy and the next showFloatingWindow
                // skip removeView. Closing pauses the shared player but does not release it.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isClosed = true;
                        ShortVideoPlayActivity.currentMediaPlayer.pause();
                        windowManager.removeView(floatingView);
                    }
                });

                audioSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping toggles between muted and full volume, based on the volume field
                        // rather than the player's actual state.
                        if (volume == 0) {
                            volume = 100;
                            ShortVideoPlayActivity.currentMediaPlayer.setVolume(volume, volume);
                            audioSwitch.setImageResource(R.drawable.home_short_video_switch_on);
                        } else {
                            volume = 0;
                            ShortVideoPlayActivity.currentMediaPlayer.setVolume(volume, volume);
                            audioSwitch.setImageResource(R.drawable.home_short_video_switch_off);
                        }

                    }
                });

                // The inflated player view gets the handler and the shared media player.
                videoPlayer.setHandler(handler);
                videoPlayer.setmMediaPlayer(ShortVideoPlayActivity.currentMediaPlayer);

                videoPlayer = new NewVideoPlayer1(getApplicationContext()) {

                    @Override
                    protected void onLayout(boolean changed, int left, int top, int right,
                                            int bottom) {
                        super.onLayout(changed, left, top, right, bottom);
                        FloatingWindowService.this.videoPlayer.getHeight();
                    }
                };
                // The listeners and buffering settings are applied to the instance created just
                // above. From here on, the videoPlayer field refers to that instance, so the
                // handler and listeners reach it too.
                videoPlayer.setOnCompletionListener(completionListener);
                videoPlayer.setOnPreparedListener(preparedListener);
                videoPlayer.setOnInfoListener(infoListener);
                videoPlayer.setOnErrorListener(errorListener);
                // Autoplay is off and looping is on. Playback is started explicitly below.
                videoPlayer.setAutoPlay(false);
                videoPlayer.setBufferTimeMax(2.0f);
                videoPlayer.setTimeouts(5, 30);
                videoPlayer.setLooping(true);

                // The shared player is resumed before videoPlayer.start, for example after the
                // user closed the window, which paused it.
                if (ShortVideoPlayActivity.currentMediaPlayer != null) {
                    ShortVideoPlayActivity.currentMediaPlayer.start();
                }
                videoPlayer.start();

            }
        }
    }


    /**
     * Moves the overlay by the finger's travel between touch events.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * These hold the raw screen position of the previous event. Raw coordinates are used
         * because view-relative ones would shift as the window moves under the finger.
         */
        private int lastRawX;
        private int lastRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // Only the change since the last event is applied. For example, moving from x
                    // 500 to 512 adds 12 to layoutParams.x.
                    int movedX = rawX - lastRawX;
                    int movedY = rawY - lastRawY;
                    Log.d("悬浮窗", "movedX = " + movedX + ", movedY =" + movedY);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // The new position takes effect only through updateViewLayout, because
                    // changing layoutParams alone does not move the window.
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch event unconsumed.
            return false;
        }
    }


}
