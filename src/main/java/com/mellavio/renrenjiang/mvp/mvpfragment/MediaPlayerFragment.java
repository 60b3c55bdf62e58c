/*
 * Casts a video to a Connect SDK device and shows a remote-control screen for it. The host passes
 * in the device, the video info and the activity detail through setters, then calls startCast.
 * startCast launches the stream URL on the device's MediaPlayer. On the UI thread it stores the
 * returned LaunchSession and MediaControl, fills in the title area, attaches the button and seek
 * bar listeners and starts a one-second Timer. Each tick asks the device for the position and,
 * until it is known, the duration; the replies update the seek bar and the time labels. The flag
 * seeking blocks position updates, and playing decides whether onResume restarts polling.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MediaPlayerFragment extends Fragment
{
    @BindView(R.id.cl_play_container)
    ConstraintLayout clPlayContainer;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.iv_background)
    SimpleDraweeView ivBackground;

    @BindView(R.id.play_button)
    Button playButton;
    @BindView(R.id.pause_button)
    Button pauseButton;
    @BindView(R.id.rewind_button)
    Button rewindButton;
    @BindView(R.id.fast_forward_button)
    Button fastForwardButton;
    @BindView(R.id.stream_seek_bar)
    SeekBar streamSeekBar;
    @BindView(R.id.stream_position)
    TextView streamPosition;
    @BindView(R.id.stream_duration)
    TextView streamDuration;

    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;

    private WatchVideoInfoBean videoInfo;
    private ActivityDetailInfoBean activityDetail;
    /**
     * 1000 ms, the period of the polling Timer in startTimer.
     */
    private final int updateIntervalMillis = (int) TimeUnit.SECONDS.toMillis(1);

    private ConnectableDevice device;
    private MediaControl mediaControl;
    private MediaPlayer      mediaPlayer;
    private LaunchSession launchSession;

    /**
     * -1 means unknown. startTimer keeps asking for the duration while it is 0 or less, and
     * clearControls sets both this and position back to -1.
     */
    private long     duration = -1;
    /**
     * Last position in ms reported by positionListener; rewind and fast forward work out their
     * targets from it.
     */
    private long     position = -1;
    /**
     * Becomes true after a successful launch or through setPlaying. It decides whether
     * setupListeners subscribes to play state and whether onResume restarts the timer.
     */
    private boolean  playing  = false;
    /**
     * At most one Timer runs, because startTimer cancels any earlier one before scheduling a new
     * one.
     */
    private Timer timer;

    /**
     * Switches to showing the pause button, then sends play. The reply is ignored because the
     * listener is null.
     */
    public View.OnClickListener playClickListener    = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mediaControl != null)
            {
                pauseButton.setVisibility(View.VISIBLE) ;
                playButton.setVisibility(View.GONE) ;
                mediaControl.play(null) ;
            }
        }
    };
    /**
     * Opposite of the play listener: shows play, hides pause, then sends pause with no reply
     * listener.
     */
    public View.OnClickListener pauseClickListener   = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mediaControl != null)
            {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                mediaControl.pause(null) ;
            }
        }
    };
    /**
     * Seeks to 15 s before the last polled position, clamped at 0. At 10,000 ms it seeks to 0; at
     * 40,000 ms it seeks to 25,000. Setting seeking first stops positionListener from overwriting
     * the bar until the reply arrives.
     */
    public View.OnClickListener rewindClickListener  = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mediaControl != null)
            {
                seeking = true;
                mediaControl.seek(Math.max(0, position - 15000), seekBackListener);
            }
        }
    };
    /**
     * Seeks to the last polled position plus 15 s with no upper clamp, so 60,000 ms seeks to
     * 75,000.
     */
    public View.OnClickListener fastForwardClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mediaControl != null)
            {
                seeking = true;
                mediaControl.seek(position + 15000, seekForwardListener);
            }
        }
    };
    /**
     * On success it shows the same clamped target that rewind sent. Both outcomes clear seeking so
     * polling can update the bar again.
     */
    public ResponseListener seekBackListener = new ResponseListener()
    {
        @Override
        public void onError(ServiceCommandError error)
        {
            seeking = false;
        }

        @Override
        public void onSuccess(Object object)
        {
            streamPosition.setText(formatTime(Math.max(0, position - 15000)));
            streamSeekBar.setProgress((int) Math.max(0, position - 15000));
            seeking = false;
        }
    };
    /**
     * Fast-forward counterpart: on success it shows position + 15000 in the label and on the bar.
     */
    public ResponseListener seekForwardListener = new ResponseListener()
    {

        @Override
        public void onError(ServiceCommandError error)
        {
            seeking = false;
        }

        @Override
        public void onSuccess(Object object)
        {
            streamPosition.setText(formatTime(position + 15000));
            streamSeekBar.setProgress((int)(position + 15000));
            seeking = false;
        }
    };
    /**
     * Progress is in milliseconds, because durationListener sets the bar's max to the duration in
     * ms.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            // Marks where the drag began with the secondary progress. Polling stops so position
            // updates can't move the thumb during the drag.
            streamSeekBar.setSecondaryProgress(seekBar.getProgress());
            stopTimer();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            // Clears the marker and seeks to the released position; seekTo restarts the timer when
            // its reply arrives.
            streamSeekBar.setSecondaryProgress(0);
            seekTo(seekBar.getProgress());
        }
    };
    public MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener()
    {
        @Override
        public void onSuccess(MediaControl.PlayStateStatus playState)
        {
            Log.d("LG", "Playstate changed | playState = " + playState);

            // Only Finished changes the UI: it blanks both labels and moves the bar back to 0.
            // Other states are only logged.
            switch (playState)
            {
                case Finished:
                    streamPosition.setText("--:--");
                    streamDuration.setText("--:--");
                    streamSeekBar.setProgress(0);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(ServiceCommandError error)
        {
            Log.d("LG", "Playstate Listener error = " + error);
        }
    };

    private MediaControl.PositionListener positionListener = new MediaControl.PositionListener()
    {
        @Override
        public void onSuccess(Long object)
        {
            // Ignored while a seek is in progress and for values of 0 or less, so those replies
            // don't move the bar or change position.
            if (!seeking && object > 0)
            {
                position = object;

                streamPosition.setText(formatTime(object.intValue()));
                streamSeekBar.setProgress(object.intValue());
            }
        }

        @Override
        public void onError(ServiceCommandError error)
        {
        }
    };

    private MediaControl.DurationListener durationListener = new MediaControl.DurationListener()
    {
        @Override
        public void onSuccess(Long object)
        {
            // Storing the duration stops later ticks from asking for it again. The seek bar's
            // range becomes 0 to the duration in ms.
            duration = object;
            streamSeekBar.setMax(object.intValue());
            streamDuration.setText(formatTime(object.intValue()));
        }

        @Override
        public void onError(ServiceCommandError error)
        {
        }
    };

    private boolean seeking = false;

    /**
     * Converts ms to H:MM:SS for an hour or more, else M:SS, and drops leftover milliseconds. For
     * example, 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "1:02:05"; 65,000 ms
     * gives "1:05".
     */
    private String formatTime(long millisec)
    {
        int seconds = (int) (millisec / 1000);
        int hours   = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        if (hours > 0)
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);

        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Used for live streams: play and pause stay, but the seeking buttons, the seek bar and the
     * time labels are removed.
     */
    private void hideControls()
    {
        rewindButton.setVisibility(View.GONE);
        fastForwardButton.setVisibility(View.GONE);
        streamSeekBar.setVisibility(View.GONE);
        streamPosition.setVisibility(View.GONE);
        streamDuration.setVisibility(View.GONE);
    }

    /**
     * The first run is immediate (delay 0), then it repeats every updateIntervalMillis on the
     * Timer's own thread. Position is requested on each tick if the device supports it; duration
     * only while it is not yet known.
     */
    private void startTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                Log.d("LG", "Updating information");

                if (mediaControl != null && device != null)
                {
                    if (device.hasCapability("MediaControl.Position"))
                        mediaControl.getPosition(positionListener);
                }

                if (mediaControl != null && device != null)
                {
                    if (device.hasCapability("MediaControl.Duration"))
                    {
                        if (duration <= 0)
                            mediaControl.getDuration(durationListener);
                    }
                }
            }
        }, 0, updateIntervalMillis);
    }

    private void disconnect()
    {
        // Does nothing unless a launch session exists. Otherwise it forgets the session without
        // closing it, stops polling, resets the controls and marks playback as stopped.
        if (this.launchSession != null)
        {
            this.launchSession = null;

            stopTimer();

            reset();
            playing = false;
        }
    }

    private void stopTimer()
    {
        // Returns at once when no timer is running.
        if (timer == null)
            return;

        timer.cancel();
        timer = null;
    }

    public void stopMedia()
    {
        // The stop request is asynchronous: its success handler later clears the controls, stops
        // polling and drops mediaControl. Meanwhile, if a MediaPlayer exists, the launch session
        // is closed with no listener, and the session and player are dropped right away.
        if (mediaControl != null)
            mediaControl.stop(new ResponseListener<Object>()
            {
                @Override
                public void onSuccess(Object object)
                {
                    clearControls();
                    stopTimer();
                    playing = false;
                    mediaControl = null;
                }

                @Override
                public void onError(ServiceCommandError error)
                {
                }
            });

        if (mediaPlayer != null)
        {
            if (launchSession != null)
                launchSession.close(null);

            launchSession = null;
            mediaPlayer = null;
        }

    }

    public void reset()
    {
        // Clears the controls; disconnect calls this.
        clearControls();
    }

    /**
     * Called after launch, so device and mediaControl must already be set. The play-state
     * subscription is made only while playing is still false. That is the case during startCast,
     * which sets playing afterwards.
     */
    public void setupListeners()
    {
        fastForwardButton.setOnClickListener(fastForwardClickListener);
        streamSeekBar.setOnSeekBarChangeListener(seekBarListener);
        rewindButton.setOnClickListener(rewindClickListener);
        playButton.setOnClickListener(playClickListener);
        pauseButton.setOnClickListener(pauseClickListener);
        if (device.hasCapability("MediaControl.PlayState.Subscribe"))
        {
            if (!playing)
                mediaControl.subscribePlayState(playStateListener);
        }
    }

    public ActivityDetailInfoBean getActivityDetail()
    {
        return activityDetail;
    }

    /**
     * Live videos use the RTMP URL. Other videos use the stream URL, or the HLS URL when the
     * stream URL is null or empty. The non-live branch reads videoInfo, so videoInfo must be set.
     */
    public String getStreamUrl()
    {
        if (isLive())
            return videoInfo.getRtmp_url();
        else
        {
            String streamUrl;
            if (!TextUtils.isEmpty(videoInfo.getStream_url()))
                streamUrl = videoInfo.getStream_url();
            else
                streamUrl = videoInfo.getHls_url();
            return streamUrl;
        }
    }

    public WatchVideoInfoBean getVideoInfo()
    {
        return videoInfo;
    }

    public boolean isPlaying()
    {
        return playing;
    }

    public void hideLoading()
    {
        if (llDialogLoading != null)
            llDialogLoading.setVisibility(View.GONE);
    }

    /**
     * False when no video info has been set.
     */
    public boolean isLive()
    {
        // 0 表示直播
        return videoInfo != null && videoInfo.getStatus() == 0;
    }

    /**
     * Does nothing when there is no control or the device lacks seek support. Otherwise it sets
     * seeking and restarts the timer on both success and error, because the seek bar drag stopped
     * it.
     */
    protected void seekTo(long position)
    {
        if (mediaControl != null && device.hasCapability("MediaControl.Seek"))
        {
            seeking = true;
            mediaControl.seek(position, new ResponseListener<Object>()
            {
                @Override
                public void onSuccess(Object response)
                {
                    Log.d("LG", "Success on Seeking");
                    seeking = false;
                    startTimer();
                }

                @Override
                public void onError(ServiceCommandError error)
                {
                    Log.w("Connect SDK", "Unable to seek: " + error.getCode());
                    seeking = false;
                    startTimer();
                }
            });
        }
    }

    /**
     * Needs mediaPlayer from setDevice and videoInfo for the URL. The stream is always described
     * as video/mp4 and is not looped. Both callbacks return without action if the fragment is no
     * longer attached to an activity.
     */
    public void startCast()
    {
        MediaInfo mediaInfo = new MediaInfo.Builder(getStreamUrl(), "video/mp4").build();

        mediaPlayer.playMedia(mediaInfo, false, new MediaPlayer.LaunchListener()
        {
            @Override
            public void onSuccess(final MediaPlayer.MediaLaunchObject mediaLaunchObject)
            {
                final FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        hideLoading();
                        launchSession = mediaLaunchObject.launchSession;
                        // The control from the launch result replaces the one taken from the
                        // device in setDevice.
                        mediaControl = mediaLaunchObject.mediaControl;
                        showActivityInfo();
                        // Must run before playing is set to true, so that setupListeners
                        // subscribes to play state.
                        setupListeners();
                        playing = true;
                        startTimer();
                    }
                });
            }

            @Override
            public void onError(ServiceCommandError error)
            {
                Log.e("Error","Error playing video",error);
                final FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        // On failure it tears down any session, hides loading, shows a failure
                        // toast and closes the host activity.
                        disconnect();
                        hideLoading();
                        ToastUtil.showToast("投屏播放失败，请重试");
                        activity.finish();
                    }
                });
            }
        });
    }

    public void setActivityDetail(ActivityDetailInfoBean activityData)
    {
        activityDetail = activityData;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // Views are bound here. The player area stays hidden until showActivityInfo runs after a
        // successful launch.
        View view = layoutInflater.inflate(R.layout.fragment_media_player,viewGroup,false) ;
        ButterKnife.bind(this, view) ;
        tvLoadingMsg.setText("投屏连接中，请稍后...");
        clPlayContainer.setVisibility(View.GONE);
        return view ;
    }

    @Override
    public void onPause()
    {
        // Polling stops while the fragment is paused, and onResume restarts it only if casting is
        // active.
        stopTimer();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (playing) startTimer();
    }

    public void setPlaying(boolean playing)
    {
        this.playing = playing;
    }

    public void setDevice(final ConnectableDevice tv)
    {
        // A null device clears both capabilities; otherwise each is taken from the device.
        device = tv;
        if (tv == null)
        {
            mediaPlayer = null;
            mediaControl = null;
        }
        else
        {
            mediaPlayer = device.getCapability(MediaPlayer.class);
            mediaControl = device.getCapability(MediaControl.class);
        }
    }

    public void setVideoInfo(WatchVideoInfoBean videoinfoBean)
    {
        videoInfo = videoinfoBean;
    }

    public void showLoading()
    {
        if (llDialogLoading != null)
            llDialogLoading.setVisibility(View.VISIBLE);
    }

    public void clearControls()
    {
        // Detaches all control listeners, blanks the labels and unsubscribes from play state. It
        // resets position and duration to -1, so the next polling tick asks for the duration
        // again. Needs bound views and a non-null mediaControl.
        playButton.setOnClickListener(null);
        pauseButton.setOnClickListener(null);
        rewindButton.setOnClickListener(null);
        fastForwardButton.setOnClickListener(null);
        streamSeekBar.setOnSeekBarChangeListener(null);
        streamSeekBar.setProgress(0);
        mediaControl.subscribePlayState(null);
        streamPosition.setText("--:--:--");
        streamDuration.setText("--:--:--");
        position = -1 ;
        duration = -1 ;
    }

    public void showActivityInfo()
    {
        // The container is shown in every case. Title, creator nickname and background image are
        // filled in only when the activity detail includes an activity.
        clPlayContainer.setVisibility(View.VISIBLE);

        if(activityDetail != null && activityDetail.getActivity() != null)
        {
            tvName.setText(activityDetail.getActivity().getTitle());
            tvCreatorName.setText(activityDetail.getActivity().getCreator().getNickname());

            ivBackground.setImageURI(activityDetail.getActivity().getBackground());
        }

        if (isLive())
        {
            hideControls();
        }
    }

}
