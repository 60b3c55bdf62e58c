/*
 * Plays the video named by the intent's "path" extra with a TxMediaPlayer drawn into the cloud
 * video view, and shows progress on a seek bar with current and total time labels. Player events
 * drive the UI: some hide the loading overlay and mark start as playing, one updates progress, one
 * snaps to the end and one shows loading. Dragging the bar seeks the player, tapping start toggles
 * playback, and onDestroy stops and releases the player.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayer;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TxVideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.tx_watch_video_view)
    TXCloudVideoView txWatchVideoView;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private static final String TAG = "TxVideoPlayActivity.class";
    private String videoPath;
    private TxMediaPlayer player;

    /**
     * Last total duration seen; the bar's max and the total label change only when a progress
     * event reports a different value. It starts at 0.
     */
    private int duration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The status bar colour can only be set on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_tx_video_play);
        // Binding must follow setContentView so the annotated fields find their views.
        ButterKnife.bind(this);


        videoPath = getIntent().getStringExtra("path");
        // A path without "http" only triggers a toast; playback is still started with it below.
        if (!videoPath.contains("http")) {
            ToastUtil.showToast("请输入正确地址播放！");
        }
        player = new TxMediaPlayer(this);
        player.setPlayerListener(txWatchVideoView, null, new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                switch (event) {
                    case -2301://网络重连失败，停止播放
                        player.stopNoTxPlay();
                        ToastUtil.showToast("网络重连失败");
                        break;
                    // 2014 hides loading and falls through to 2004, so both hide loading and mark
                    // start as selected, which means playing.
                    case 2014:
                        llDialogLoading.setVisibility(View.GONE);
                        // fall through
                    case 2004:
                        start.setSelected(true);
                        llDialogLoading.setVisibility(View.GONE);
                        break;
                    case 2001:
                    case 2002:
                    case 2003:
                    case 2008:
                    case 2009:
                    case 2011:
                    case 2012:
                        break;
                    case 2005:
                        // The playable part is given in milliseconds and becomes whole seconds
                        // plus one, for example 4500 ms gives 4 + 1 = 5.
                        int playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS") / 1000 + 1;
                        progress.setSecondaryProgress(playable);
                        int currentProgess = bundle.getInt("EVT_PLAY_PROGRESS");
                        int totalDuration = bundle.getInt("EVT_PLAY_DURATION");
                        // Progress is clamped to the duration, so a progress of 61 against a
                        // duration of 60 shows 60 on the label and the bar.
                        if (currentProgess > totalDuration) {
                            current.setText(DateUtil.formatSignedDuration(totalDuration));
                            progress.setProgress(totalDuration);
                        } else {
                            current.setText(DateUtil.formatSignedDuration(currentProgess));
                            progress.setProgress(currentProgess);
                        }
                        if (duration!=totalDuration){
                            duration = totalDuration;
                            progress.setMax(duration);
                            total.setText(DateUtil.formatSignedDuration(duration));
                        }
                        break;
                    case 2006:
                        // The end event copies the total label, fills the bar and deselects start
                        // so the next tap resumes playback.
                        current.setText(total.getText());
                        progress.setProgress(progress.getMax());
                        start.setSelected(false);
                        break;
                    case 2007:
                        llDialogLoading.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other negative code is reported with its number; other non-negative
                        // codes are ignored.
                        if (event < 0) {
                            ToastUtil.showToast("播放失败, code : " + event);
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        player.startNoTxPlay(videoPath);
        player.setRenderMode(1);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // setProgress calls from the player events also reach this listener with fromUser
                // false, so the check keeps them from seeking back into the player.
                if (fromUser) {
                    current.setText(DateUtil.formatSignedDuration(i));
                    player.setVodSeek(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking again on release applies the final thumb position.
                if (player!=null){
                    player.setVodSeek(seekBar.getProgress());
                }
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
        // The button's selected state follows the toggle: selected while playing in the
        // foreground, cleared when sent to the background.
        if (player.isVodPlaying()) {
            player.switchToBackground();
            start.setSelected(false);
        } else {
            player.switchToForeground();
            start.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before the player was created; it is stopped before
        // being released.
        if (player!=null){
            player.stopNoTxPlay();
            player.release();
        }
    }
}
