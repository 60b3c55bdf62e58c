/*
 * Plays the video whose address comes in the "path" extra through a KSY texture view, with a
 * play/pause button, a seek bar and time labels. onCreate binds the views, attaches the player
 * listeners and starts asynchronous preparation. onPrepared then stores the player, sets the seek
 * bar maximum and total time, and starts a background loop. While the volatile playing flag holds,
 * that loop posts a message each second to progressHandler, which refreshes the total time and
 * seek bar on the main thread. Completion and onDestroy clear the flag to end the loop, and errors
 * reset the view and prepare the same path again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.io.IOException;

public class VideoPlayActivity extends AppCompatActivity {


    @BindView(R.id.ksy_textureview)
    KSYTextureView ksyTextureview;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private IMediaPlayer mediaPlayer;
    /**
     * On completion the seek bar is filled to the full duration and playing is cleared, so the
     * update loop exits after its current sleep.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (ksyTextureview == null)
                return;
            progress.setProgress((int) iMediaPlayer.getDuration());
            start.setSelected(false);
            playing = false;
        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (ksyTextureview == null)
                return;
            mediaPlayer = mp;
            // 获取视频的长度
            total.setText(SysUtil.formatMinutesSeconds((int) (mp.getDuration() / 1000)));
            // The seek bar's maximum is set in milliseconds so positions map onto it directly.
            progress.setMax((int) mp.getDuration());
            start.setSelected(true);
            playing = true;
            // The loop starts only once the player is prepared and has a duration and position to
            // read.
            startProgressUpdates();

        }
    };

    private String videoPath;

    /**
     * Every case returns false; the handled codes are either ignored, logged, or, for 40020, used
     * to reload.
     */
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            switch (i) {
                case 3:
                case 10002:
                    break;
                case 701:
                    Log.d(TAG, "开始缓冲数据");
                    break;
                case 702:
                    Log.d(TAG, "数据缓冲完毕");
                    break;
                case 40020:
                    if (ksyTextureview != null) {
                        // Reloads the same videoPath into this view.
                        ksyTextureview.reload(videoPath, false);
                    }
                    break;
            }

            return false;
        }
    };
    private static final String TAG = "VideoPlayActivity.class";
    /**
     * On any error the view is reset and the same path is prepared again; if that succeeds,
     * onPrepared runs anew and starts another update loop.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            if (ksyTextureview != null) {
                ksyTextureview.reset();
                try {
                    ksyTextureview.setDataSource(videoPath);
                    ksyTextureview.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };
    /**
     * Read by the update thread and written on the main thread, hence volatile, so clearing it is
     * seen by the loop.
     */
    private volatile boolean playing = true;

    private void startProgressUpdates() {


        ksyTextureview.getDuration();
        // Each call starts a new thread, and each thread stops only when it finds playing false at
        // the top of its loop.
        new Thread(){
            @Override
            public void run() {
                while (playing) {
                    try {
                        // The one-second sleep sets the refresh rate of the time label and seek
                        // bar.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ksyTextureview.getCurrentPosition();

                    final Message message = Message.obtain();

                    progressHandler.sendMessage(message);
                }
            }
        }.start();



    }


    /**
     * Created with the no-argument constructor during activity construction, so messages are
     * handled on the main thread, where the views can be updated.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();

            // Duration and position are read straight from the view each time; for example, at
            // 125000 of 300000 ms the bar gets max 300000 and progress 125000.
            total.setText(SysUtil.formatMinutesSeconds(ksyTextureview.getDuration() / 1000));
            progress.setMax(ksyTextureview.getDuration());
            progress.setProgress(ksyTextureview.getCurrentPosition());
        }
    };


    /**
     * Returns 0 until onPrepared has stored the player; the long value is narrowed to int
     * milliseconds.
     */
    public int getDuration() {
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getDuration();
        }
        return 0;
    }

    // 获取当前播放进度
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    // 判断是否正在播放
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);


        // The "path" extra is required, because contains is called on it without a null check; an
        // address without "http" only triggers a warning and is still played.
        videoPath = getIntent().getStringExtra("path");

        if (!videoPath.contains("http")) {
            ToastUtil.showToast("请输入正确地址播放！");
        }
        // Listeners are attached before setDataSource so no preparation callbacks are missed.
        ksyTextureview.setOnCompletionListener(completionListener);
        ksyTextureview.setOnPreparedListener(preparedListener);
        ksyTextureview.setOnInfoListener(infoListener);
        ksyTextureview.setOnErrorListener(errorListener);


        ksyTextureview.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                // 设置主进度条
                current.setText(SysUtil.formatMinutesSeconds((int) (mp.getCurrentPosition() / 1000)));
                progress.setProgress((int) mp.getCurrentPosition());
            }
        });

        ksyTextureview.setBufferTimeMax(2);
        ksyTextureview.setTimeout(5, 30);

        try {
            ksyTextureview.setDataSource(videoPath);
            // Preparation is asynchronous; the playback state and the update loop are set up later
            // in onPrepared.
            ksyTextureview.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("请输入正确地址播放！");
        }


        // Changes are only logged; nothing in this listener seeks the player.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e(TAG, progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.start)
    public void onClick() {

        // Toggles on the view's own state: when it is not playing, it starts, selects the button
        // and begins a new update loop; when it is playing, it pauses and deselects the button.
        if (!ksyTextureview.isPlaying()) {
            ksyTextureview.start();
            start.setSelected(true);
            playing = true;
            startProgressUpdates();
        } else if (ksyTextureview.isPlaying()) {
            // playing stays true on pause, so a running loop keeps refreshing the bar.
            ksyTextureview.pause();
            start.setSelected(false);
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the progress update thread
        playing = false;
        // The player is released after the flag is cleared, which lets the loop stop on its next
        // check.
        ksyTextureview.release();
    }




}
