/*
 * Ties the on-screen playback controls and a TXCloudVideoView to a player fetched again for each
 * call from the TxMediaPlayerImp singleton. bindViews must run before startPlay: it registers one
 * live-stream listener and one on-demand listener, and wires the play button, speed label and seek
 * bar. startPlay resumes a recording from the position RVTimeHelper saved earlier. The listeners
 * then push progress, loading state, errors and video size back into the controls and the
 * VideoWatchView. release stops playback, saves the recording position unless playback ended, and
 * clears view references so later player events are ignored. The listeners and release share the
 * fields playEnded, totalDuration, aspectRatio and infoShowing.
 */
package com.mellavio.renrenjiang.mvp.controller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.PPtOrderBean;
import com.mellavio.renrenjiang.model.bean.entity.RecordVideoTime;
import com.mellavio.renrenjiang.mvp.iview.VideoWatchView;
import com.mellavio.renrenjiang.mvp.presenter.VideoWatchPresenter;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.emhelper.RVTimeHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Every player call fetches the player again with getTxMediaPlayer and the view's activity
 * context, so view must stay non-null until release runs.
 */
public class VideoWatchMediaController {

    private VideoWatchView view;
    private VideoWatchPresenter presenter;
    /**
     * These are the five rates offered in the speed popup. playSpeed only ever takes one of these
     * values or its initial 1.0f, so the exact == comparisons in showSpeedPopup match.
     */
    private static final float SPEED_HALF = 0.5f;
    private static final float SPEED_NORMAL = 1.0f;
    private static final float SPEED_QUARTER_PLUS = 1.25f;
    private static final float SPEED_ONE_HALF = 1.5f;
    private static final float SPEED_DOUBLE = 2.0f;
    private float playSpeed = 1.0f;
    /**
     * Duration in seconds last applied as the seek bar's max. Starting at 0 means the first
     * progress event with a non-zero duration sets the bar's max.
     */
    private int totalDuration = 0;
    private boolean infoShowing = false;//腾讯云SDK的统计信息
    /**
     * Chooses which error code the live listener reports when loading or playback fails. It is set
     * only through setAutoRestart.
     */
    private boolean autoRestart = false;
    private boolean mirrorOn = false;//是否镜像
    /**
     * Set when the on-demand player reports the end of playback, and cleared once progress falls
     * back below the duration. While it is true, release does not save a position.
     */
    private boolean playEnded = false;
    /**
     * Height divided by width. Landscape-flagged content uses 9/16 = 0.5625 and other content uses
     * about 1.78, until the player reports the real video size.
     */
    private double aspectRatio = 16.0f / 9.0f;

    private ImageButton playButton;
    private TextView currentTimeView;
    private TextView durationView;
    private TextView speedView;
    private SeekBar progressBar;
    /**
     * Recreated each time toggleInfoPopup turns the statistics on. The statistics text fields
     * below are bound only then.
     */
    private PopupWindow infoPopup = null;
    /**
     * Built anew on every tap of the speed label, so each popup shows the current highlight.
     */
    private PopupWindow speedPopup;
    private TXCloudVideoView playerView;

    /**
     * The constructor obtains the shared player once with this activity's context before any views
     * are bound. It stores no reference to the player.
     */
    public VideoWatchMediaController(VideoWatchView view, VideoWatchPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext());
        TxMediaPlayerImp.getInstance().setUseStatus(0);
    }

    /**
     * Called only from bindViews after the fields are set. The play button and speed label are
     * null-checked, but progressBar, durationView and currentTimeView are used unchecked, so they
     * must be non-null.
     */
    private void initControllerListeners() {
        if (this.playButton != null) {
            this.playButton.requestFocus();
            this.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon is set to the action the next tap will take. After pausing it shows
                    // play, and after resuming it shows pause.
                    if (TxMediaPlayerImp.getInstance().getTxMediaPlayer(VideoWatchMediaController.this.view.getActivityContext()).isVodPlaying()) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(VideoWatchMediaController.this.view.getActivityContext()).switchToBackground();
                        playButton.setImageResource(R.drawable.iv_player_play_white);
                    } else {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(VideoWatchMediaController.this.view.getActivityContext()).switchToForeground();
                        playButton.setImageResource(R.drawable.iv_player_pause_white);
                    }
                }
            });
        }
        if (this.speedView != null) {
            this.speedView.requestFocus();
            this.speedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showSpeedPopup has to run first because it creates the speedPopup that the
                    // next two lines configure and show.
                    showSpeedPopup();
                    //设置popupWindow显示和消失的动画
                    speedPopup.setAnimationStyle(android.R.style.Animation);
                    speedPopup.showAtLocation(speedView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
                }
            });
        }

        // The seek bar counts seconds, matching the progress values the on-demand listener writes
        // into it.
        this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The player listener also calls setProgress on every progress event. Only drags
                // are turned into seeks, so those updates do not feed back into the player.
                if (fromUser) {
                    currentTimeView.setText(DateUtil.formatSignedDuration(progress));
                    TxMediaPlayerImp.getInstance().getTxMediaPlayer(VideoWatchMediaController.this.view.getActivityContext()).setVodSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Placeholders stay until the first progress event supplies real times.
        this.durationView.setText("0:00");
        this.currentTimeView.setText("0:00");
    }

    /**
     * Shared by the rewind and fast-forward buttons in the speed popup. Each tap jumps 15 seconds
     * and then closes the popup.
     */
    private View.OnClickListener seekClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_fast_forward:
                    float currentTime1 = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).getVodCurrentPlayTime();
                    float dCurrentTime = currentTime1 + 15.0f;
                    // Fast-forward stops just short of the end. For example, at 100 s with a max
                    // of 110, 115 is not below 110, so the seek goes to 109.
                    if (dCurrentTime < progressBar.getMax()) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setVodSeek(dCurrentTime);
                    } else {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setVodSeek(progressBar.getMax() - 1);
                    }
                    break;
                case R.id.tv_rewind:
                    float currentTime = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).getVodCurrentPlayTime();
                    float bCurrentTime = currentTime - 15.0f;
                    // Rewind clamps at the start. For example, at 10 s the target of -5 is not
                    // positive, so the seek goes to 0.
                    if (bCurrentTime > 0) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setVodSeek(bCurrentTime);
                    } else {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setVodSeek(0.0f);
                    }
                    break;
            }
            if (speedPopup != null) {
                speedPopup.dismiss();
            }
        }
    };

    /**
     * The chosen rate is kept in playSpeed so the next popup highlights it. The label shows it by
     * float concatenation, for example "0.5X" or "1.0X".
     */
    private View.OnClickListener speedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_speed_05:
                    playSpeed = SPEED_HALF;
                    speedView.setText(SPEED_HALF + "X");
                    break;
                case R.id.tv_speed_10:
                    playSpeed = SPEED_NORMAL;
                    speedView.setText(SPEED_NORMAL + "X");
                    break;
                case R.id.tv_speed_125:
                    playSpeed = SPEED_QUARTER_PLUS;
                    speedView.setText(SPEED_QUARTER_PLUS + "X");
                    break;
                case R.id.tv_speed_15:
                    playSpeed = SPEED_ONE_HALF;
                    speedView.setText(SPEED_ONE_HALF + "X");
                    break;
                case R.id.tv_speed_20:
                    playSpeed = SPEED_DOUBLE;
                    speedView.setText(SPEED_DOUBLE + "X");
                    break;
            }
            // Runs for any tapped view, so an id outside the cases re-applies the current rate.
            TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setVodRate(playSpeed);
            if (speedPopup != null) {
                speedPopup.dismiss();
            }
            ToastUtil.showToast("已成功切换至" + playSpeed + "倍速");
        }
    };

    /**
     * Builds the popup full screen width and 155 dp high. It is non-focusable and closes on an
     * outside touch.
     */
    private void showSpeedPopup() {
        this.speedPopup = new PopupWindow(this.view.getActivityContext());
        speedPopup.setFocusable(false);
        speedPopup.setBackgroundDrawable(null);
        speedPopup.setOutsideTouchable(true);

        View speedPopupView = ((LayoutInflater) this.view.getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_double_speed_popup_widget, null);
        speedPopup.setContentView(speedPopupView);
        speedPopup.setWidth(ScreenUtil.getScreenWidth(this.view.getActivityContext()));
        speedPopup.setHeight(ScreenUtil.dpToPx(155, this.view.getActivityContext()));

        TextView tvRewind = ((TextView) speedPopupView.findViewById(R.id.tv_rewind));
        TextView tvFastForward = ((TextView) speedPopupView.findViewById(R.id.tv_fast_forward));
        tvRewind.setOnClickListener(seekClickListener);
        tvFastForward.setOnClickListener(seekClickListener);

        TextView tvSpeed05 = ((TextView) speedPopupView.findViewById(R.id.tv_speed_05));
        TextView tvSpeed10 = ((TextView) speedPopupView.findViewById(R.id.tv_speed_10));
        TextView tvSpeed125 = ((TextView) speedPopupView.findViewById(R.id.tv_speed_125));
        TextView tvSpeed15 = ((TextView) speedPopupView.findViewById(R.id.tv_speed_15));
        TextView tvSpeed20 = ((TextView) speedPopupView.findViewById(R.id.tv_speed_20));

        tvSpeed05.setOnClickListener(speedClickListener);
        tvSpeed10.setOnClickListener(speedClickListener);
        tvSpeed125.setOnClickListener(speedClickListener);
        tvSpeed15.setOnClickListener(speedClickListener);
        tvSpeed20.setOnClickListener(speedClickListener);

        // 高亮当前选中的倍速
        if (playSpeed == SPEED_HALF) {
            tvSpeed05.setTextColor(Color.parseColor("#fa5d5c"));
            tvSpeed05.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.view.getActivityContext().getResources().getDrawable(R.drawable.shape_line_fa5d5c));
        } else if (playSpeed == SPEED_NORMAL) {
            tvSpeed10.setTextColor(Color.parseColor("#fa5d5c"));
            tvSpeed10.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.view.getActivityContext().getResources().getDrawable(R.drawable.shape_line_fa5d5c));
        } else if (playSpeed == SPEED_QUARTER_PLUS) {
            tvSpeed125.setTextColor(Color.parseColor("#fa5d5c"));
            tvSpeed125.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.view.getActivityContext().getResources().getDrawable(R.drawable.shape_line_fa5d5c));
        } else if (playSpeed == SPEED_ONE_HALF) {
            tvSpeed15.setTextColor(Color.parseColor("#fa5d5c"));
            tvSpeed15.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.view.getActivityContext().getResources().getDrawable(R.drawable.shape_line_fa5d5c));
        } else if (playSpeed == SPEED_DOUBLE) {
            tvSpeed20.setTextColor(Color.parseColor("#fa5d5c"));
            tvSpeed20.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.view.getActivityContext().getResources().getDrawable(R.drawable.shape_line_fa5d5c));
        }
    }

    /**
     * Stops playback first. For recordings it then persists the position, and finally drops the
     * view and control references. Later listener events see a null view and are ignored.
     */
    public void release() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).stopNoTxPlay();
        if (!presenter.isLive()) {
            // 保存录像的播放进度，下次从此处继续播放
            RecordVideoTime recordVideoTime = RVTimeHelper.findRecordVideoTime(presenter.getVideoId() + "");
            // Progress is in seconds (the bar's max comes from EVT_PLAY_DURATION), so it is stored
            // as milliseconds: 95 s becomes 95000. Only a positive position is written; at 0 or
            // after playback has ended any earlier record is left as it was.
            long time = progressBar.getProgress() * 1000;
            if (time > 0 && !playEnded) {
                if (recordVideoTime != null) {
                    recordVideoTime.setTime(time);
                    RVTimeHelper.updateRecordVideoTime(recordVideoTime);
                } else {
                    recordVideoTime = new RecordVideoTime(presenter.getVideoId() + "", time);
                    RVTimeHelper.insertRecordVideoTime(recordVideoTime);
                }
            }
        }
        // The statistics popup is dismissed here, but the speed popup is not touched.
        if (infoPopup != null && infoPopup.isShowing()) {
            infoPopup.dismiss();
        }
        this.view = null;
        this.presenter = null;
        this.playButton = null;
        this.currentTimeView = null;
        this.speedView = null;
        this.playerView = null;
    }

    /**
     * These fields are bound each time toggleInfoPopup opens a new statistics popup. onNetStatus
     * writes to them only while that popup is showing.
     */
    private TextView cpuText, resolutionText, netSpeedText, fpsText, videoBitrateText,
            audioBitrateText, videoGopText, audioInfoText, videoCacheText, audioCacheText, serverIpText;

    /**
     * Each call flips infoShowing. Turning it on builds and shows a new 240×240 dp popup, and
     * turning it off dismisses the current one.
     */
    public void toggleInfoPopup() {
        this.infoShowing = !this.infoShowing;
        if (this.infoShowing) {
            this.infoPopup = new PopupWindow(this.view.getActivityContext());
            this.infoPopup.setFocusable(false);
            this.infoPopup.setBackgroundDrawable(null);
            // Outside touches do not close this popup, so only a second toggle hides it and keeps
            // infoShowing in step.
            this.infoPopup.setOutsideTouchable(false);

            View infoPopupView = ((LayoutInflater) this.view.getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_video_play_info_popup_widget, null);
            this.infoPopup.setContentView(infoPopupView);
            this.infoPopup.setWidth(ScreenUtil.dpToPx(240, this.view.getActivityContext()));
            this.infoPopup.setHeight(ScreenUtil.dpToPx(240, this.view.getActivityContext()));

            this.cpuText = ((TextView) infoPopupView.findViewById(R.id.tv_cpu));
            this.resolutionText = ((TextView) infoPopupView.findViewById(R.id.tv_resolution));
            this.netSpeedText = ((TextView) infoPopupView.findViewById(R.id.tv_net_speed));
            this.fpsText = ((TextView) infoPopupView.findViewById(R.id.tv_fps));
            this.videoBitrateText = ((TextView) infoPopupView.findViewById(R.id.tv_video_bitrate));
            this.audioBitrateText = ((TextView) infoPopupView.findViewById(R.id.tv_audio_bitrate));
            this.videoGopText = ((TextView) infoPopupView.findViewById(R.id.tv_video_gop));
            this.audioInfoText = ((TextView) infoPopupView.findViewById(R.id.tv_audio_info));
            this.videoCacheText = ((TextView) infoPopupView.findViewById(R.id.tv_video_cache_size));
            this.audioCacheText = ((TextView) infoPopupView.findViewById(R.id.tv_audio_cache_size));
            this.serverIpText = ((TextView) infoPopupView.findViewById(R.id.tv_server_ip));

            //设置popupWindow显示和消失的动画
            this.infoPopup.setAnimationStyle(android.R.style.Animation);
            // The popup is anchored through speedView at 10 dp from the left and 60 dp from the
            // top, so bindViews must have supplied that view.
            this.infoPopup.showAtLocation(this.speedView, Gravity.LEFT | Gravity.TOP, ScreenUtil.dpToPx(10, this.view.getActivityContext()), ScreenUtil.dpToPx(60, this.view.getActivityContext()));
        } else if (this.infoPopup != null && this.infoPopup.isShowing()) {
            this.infoPopup.dismiss();
        }
    }

    /**
     * Sets a default aspect ratio from the presenter's orientation flag, then starts the stream. A
     * recording with a saved record resumes from it, and anything else starts from the beginning.
     */
    public void startPlay() {
        if (this.presenter.isHorizontal()) {
            this.aspectRatio = 9.0 / 16.0;
        } else {
            this.aspectRatio = 16.0f / 9.0f;
        }
        if (this.presenter.isLive()) {
            // For a live stream, only the presenter's isLianmai case adds a loadLoginInfo call
            // before playback starts.
            if (this.presenter.isLianmai()) {
                presenter.loadLoginInfo();
            }
        } else {
            RecordVideoTime recordVideoTime = RVTimeHelper.findRecordVideoTime(presenter.getVideoId() + "");
            if (recordVideoTime != null) {
                long dd = recordVideoTime.getTime();
                // The saved value is in milliseconds and is passed in whole seconds. For example,
                // 95000 becomes 95.
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).startNoTxPlay(presenter.getPlayUrl(), (int) dd / 1000);
                return;
            }
        }
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).startNoTxPlay(presenter.getPlayUrl());
    }

    /**
     * Handles events from the live player. Ignored codes fall through to break, recognised ones
     * update loading state, errors or aspect ratio, and any other negative code goes to the view
     * as an error.
     */
    class VideoPlayerListenner implements ITXLivePlayListener {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            switch (event) {
                case 2001:
                case 2002:
                case 2003:
                case 2008:
                case 2011:
                case 2012:
                case 2014:
                    break;
                case 2004:
                    if (view != null) {
                        view.hideLoading();
                    }
                    break;
                case 2006:
                    if (view != null) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).stopNoTxPlay();
                        view.onPlayError(1);
                    }
                    break;
                case 2007:
                    if (view != null) {
                        view.showLoading("");
                        // With autoRestart on, this loading event also reports error code 1 to the
                        // view.
                        if (autoRestart) {
                            view.onPlayError(1);
                        }
                    }
                    break;
                case -2301:
                    if (view != null) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).stopNoTxPlay();
                        // autoRestart decides the reported code for this failure: 1 when it is
                        // set, otherwise -102.
                        if (autoRestart) {
                            view.onPlayError(1);
                        } else {
                            view.onPlayError(-102);
                        }
                    }
                    break;
                case 2009:
                    if (view != null) {
                        int nWidth = param.getInt("VIDEO_WIDTH", 0);
                        int nHeight = param.getInt("VIDEO_HEIGHT", 0);
                        if (nWidth > 0 && nHeight > 0) {
                            // For example, a 1280×720 stream gives 720/1280 = 0.5625, after which
                            // the view re-lays itself out from getAspectRatio.
                            aspectRatio = nHeight / (double) nWidth;
                            view.updateOrientationLayout();
                        }
                    }
                    break;
                default:
                    if (event < 0) {
                        if (view != null) {
                            view.onPlayError(event);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            // Updates the statistics only while the user has them toggled on and the popup is
            // visible. The text fields are bound in toggleInfoPopup.
            if (infoShowing) {
                if (infoPopup != null && infoPopup.isShowing()) {
                    cpuText.setText(status.getString("CPU_USAGE"));
                    resolutionText.setText(status.getInt("VIDEO_WIDTH", 0) + "*"
                            + status.getInt("VIDEO_HEIGHT", 0));
                    netSpeedText.setText(status.getInt("NET_SPEED", 0) + "kb/s");
                    fpsText.setText(status.getInt("VIDEO_FPS", 0) + "");
                    videoBitrateText.setText(status.getInt("VIDEO_BITRATE", 0) + "kb/s");
                    audioBitrateText.setText(status.getInt("AUDIO_BITRATE", 0) + "kb/s");
                    videoGopText.setText(status.getInt("VIDEO_GOP", 0) + "");
                    audioInfoText.setText(status.getString("AUDIO_PLAY_INFO"));
                    videoCacheText.setText(status.getInt("VIDEO_CACHE", 0) + "ms");
                    audioCacheText.setText(status.getInt("AUDIO_CACHE", 0) + "ms");
                    serverIpText.setText(status.getString("SERVER_IP"));
                }
            }
        }
    }

    /**
     * Passes the current flag to setMirror and then inverts it. The first call sends false, the
     * next sends true, and so on.
     */
    public void toggleMirror() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).setMirror(this.mirrorOn);
        this.mirrorOn = !this.mirrorOn;
    }

    public void moveToBackground() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).switchToBackground();
    }

    public void moveToForeground() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).switchToForeground();
    }

    /**
     * Must be called after construction and before playback. It stores the controls, attaches both
     * listeners to the player for this video view, and then wires the click and seek handlers.
     */
    public void bindViews(TXCloudVideoView playerView, ImageButton playButton, TextView currentTimeView,
                          TextView speedView, SeekBar progressBar, TextView durationView) {
        this.playButton = playButton;
        this.currentTimeView = currentTimeView;
        this.speedView = speedView;
        this.progressBar = progressBar;
        this.durationView = durationView;
        this.playerView = playerView;

        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).setPlayerListener(playerView,
                new VideoPlayerListenner(), new DibblingVideoPlayerListenner());
        initControllerListeners();
    }

    /**
     * Handles events from the on-demand player. Progress events drive the seek bar, time labels
     * and PPT chapter, the end event clears the saved position, and failures are reported to the
     * view.
     */
    class DibblingVideoPlayerListenner implements ITXVodPlayListener {

        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            switch (event) {
                case 2001:
                case 2002:
                case 2003:
                case 2008:
                case 2011:
                case 2012:
                    break;
                case 2004:
                case 2014:
                    if (view != null) {
                        view.hideLoading();
                    }
                    break;
                case 2007:
                    if (view != null) {
                        view.showLoading("");
                    }
                    break;
                case 2005:
                    if (view == null) {
                        break;
                    }
                    int playDuration = param.getInt("EVT_PLAY_DURATION");
                    // The buffered amount arrives in milliseconds and is shown in seconds plus
                    // one. For example, 42300 ms gives a secondary progress of 43.
                    progressBar.setSecondaryProgress(param.getInt("EVT_PLAYABLE_DURATION_MS") / 1000 + 1);
                    int progress = param.getInt("EVT_PLAY_PROGRESS");
                    // A seek back after the end makes the position worth saving again.
                    if (progress < playDuration) {
                        playEnded = false;
                    }
                    // A reported progress beyond the duration is clamped, so the label and bar
                    // never pass the end.
                    if (progress > playDuration) {
                        currentTimeView.setText(DateUtil.formatSignedDuration(playDuration));
                        progressBar.setProgress(playDuration);
                    } else {
                        currentTimeView.setText(DateUtil.formatSignedDuration(progress));
                        progressBar.setProgress(progress);
                    }
                    // The PPT chapter lookup works in milliseconds, so the seconds value is scaled
                    // by 1000.
                    updateCurrentChapter(progress * 1000);
                    // The max and duration label are reset only when the duration changes, not on
                    // every progress event.
                    if (totalDuration != playDuration) {
                        totalDuration = playDuration;
                        progressBar.setMax(totalDuration);
                        durationView.setText(DateUtil.formatSignedDuration(totalDuration));
                    }
                    break;
                case 2006:
                    // 播放结束后清除已保存的播放进度
                    if (view == null) {
                        break;
                    }
                    // Marking the end stops release from writing a non-zero position back over the
                    // cleared record.
                    playEnded = true;
                    RecordVideoTime recordVideoTime = RVTimeHelper.findRecordVideoTime(presenter.getVideoId() + "");
                    if (recordVideoTime != null) {
                        recordVideoTime.setTime(0L);
                        RVTimeHelper.updateRecordVideoTime(recordVideoTime);
                    }
                    break;
                case -2301:
                    if (view != null) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).stopNoTxPlay();
                        view.onPlayError(-102);
                    }
                    break;
                case 2009:
                    if (view != null) {
                        int nWidth = param.getInt("VIDEO_WIDTH", 0);
                        int nHeight = param.getInt("VIDEO_HEIGHT", 0);
                        // When the event carries no size, the player's own width and height are
                        // used instead. Nothing changes if those are also zero.
                        if (nWidth == 0 || nHeight == 0) {
                            nHeight = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).getHeight();
                            nWidth = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).getWidth();
                        }
                        if (nWidth > 0 && nHeight > 0) {
                            aspectRatio = nHeight / (double) nWidth;
                            view.updateOrientationLayout();
                        }
                    }
                    break;
                default:
                    if (event < 0 && view != null) {
                        view.onPlayError(event);
                    }
                    break;
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {
            if (infoShowing) {
                if (infoPopup != null && infoPopup.isShowing()) {
                    cpuText.setText(status.getString("CPU_USAGE"));
                    resolutionText.setText(status.getInt("VIDEO_WIDTH", 0) + "*"
                            + status.getInt("VIDEO_HEIGHT", 0));
                    netSpeedText.setText(status.getInt("NET_SPEED", 0) + "kb/s");
                    fpsText.setText(status.getInt("VIDEO_FPS", 0) + "");
                    videoBitrateText.setText(status.getInt("VIDEO_BITRATE", 0) + "kb/s");
                    audioBitrateText.setText(status.getInt("AUDIO_BITRATE", 0) + "kb/s");
                    videoGopText.setText(status.getInt("VIDEO_GOP", 0) + "");
                    audioInfoText.setText(status.getString("AUDIO_PLAY_INFO"));
                    videoCacheText.setText(status.getInt("VIDEO_CACHE", 0) + "ms");
                    audioCacheText.setText(status.getInt("AUDIO_CACHE", 0) + "ms");
                    serverIpText.setText(status.getString("SERVER_IP"));
                }
            }
        }
    }

    /**
     * Takes milliseconds and seeks in whole seconds by integer division. For example, 95999 seeks
     * to 95.
     */
    public void seekTo(int progress) {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getActivityContext()).setVodSeek(progress / 1000);
    }

    /**
     * Height divided by width, as last set by startPlay or by a video size event.
     */
    public double getAspectRatio() {
        return this.aspectRatio;
    }

    /**
     * Takes the position in milliseconds and finds the catalog entry whose pass time is strictly
     * before it, while the next entry's pass time is strictly after it.
     */
    private void updateCurrentChapter(long current) {
        if (!presenter.isPptShown() || presenter.getPptOrder() == null) {
            return;
        }
        List<PPtOrderBean.CatalogBean> chapterList = presenter.getPptOrder().getCatalog();
        if (chapterList == null || chapterList.size() <= 0) {
            return;
        }
        // The loop stops one short of the end, so a position after the last entry's pass time
        // matches nothing. With a single entry the loop never runs. For example, with passes 0,
        // 60000 and 120000, a position of 75000 selects index 1.
        for (int i = 0; i < chapterList.size() - 1; i++) {
            int currentStartTime = chapterList.get(i).getPass();
            int currentEndTime = chapterList.get(i + 1).getPass();
            if (currentStartTime < current && current < currentEndTime) {
                // The presenter's page index is compared with the chapter's seq. When they differ,
                // the loop index is stored and the page parsed from getCurrentIndex is shown.
                // parseInt throws if that string is not a decimal integer.
                if (presenter.getPageIndex() != chapterList.get(i).getSeq()) {
                    presenter.setPageIndex(i);
                    view.setPptPage(Integer.parseInt(chapterList.get(i).getCurrentIndex()));
                }
                return;
            }
        }
    }

    /**
     * Read by the live listener to choose between error code 1 and -102.
     */
    public void setAutoRestart(boolean autoRestart) {
        this.autoRestart = autoRestart;
    }
}
