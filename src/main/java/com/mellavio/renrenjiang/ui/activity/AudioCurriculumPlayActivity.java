/*
 * Plays an audio lesson with ShortVideoAudioRecordPlayerUtil, either as a single item or as one
 * entry of a playlist, and lets the listener comment on it. initData hands the launching Intent to
 * the presenter. onVideoItemLoaded then either plays the item directly when the shopping column id
 * is -1, or asks AudioCurriculumPresenter for the list, which arrives in onAudioListLoaded.
 * presenter.playbackRetry serves as the shared index into playlist, and presenter.videoId as the
 * current item id. These two values drive the previous/next buttons, the title refresh in
 * uiHandler and comment submission. The player's time callback moves the progress bar and the time
 * label. Lifecycle methods pause playback in onStop, resume it in onRestart and release the player
 * in onDestroy.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AudioListBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.dialog.DoubleSpeedDialog;
import com.mellavio.renrenjiang.mvp.iview.VideoPlayerView;
import com.mellavio.renrenjiang.mvp.model.IVideoPlayerModel;
import com.mellavio.renrenjiang.mvp.model.VideoPlayerModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpFragmentActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.AudioCurriculumPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.ui.listener.SoftKeyBoardListener;
import com.mellavio.renrenjiang.ui.widget.videocomment.AudioCurriculumDialog;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Most VideoPlayerView callbacks are implemented as empty methods, since this screen learns
 * playback state from the audio player's own time listener.
 */
public class AudioCurriculumPlayActivity extends BaseMvpFragmentActivity<VideoPresenter>implements VideoPlayerView, AudioCurriculumPresenter.AudioCurriculumListener {
    private static final String TAG = "AudioCurriculumPlayActivity.class";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fast_forward)
    ImageView tvFastForward;
    @BindView(R.id.pb_play)
    SeekBar pbPlay;
    @BindView(R.id.tv_quick_retreat)
    ImageView tvQuickRetreat;
    @BindView(R.id.last_song)
    ImageView lastSong;
    @BindView(R.id.play_status)
    ImageView playStatus;
    @BindView(R.id.next_song)
    ImageView nextSong;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.rl_play_sequence)
    RelativeLayout rlPlaySequence;
    @BindView(R.id.tv_double_speed_play)
    TextView tvDoubleSpeedPlay;
    @BindView(R.id.loop_play_sequence)
    ImageView loopPlaySequence;
    @BindView(R.id.tv_playback_sequence)
    TextView tvPlaybackSequence;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdvCover;
    @BindView(R.id.tv_curriculum_title)
    TextView tvCurriculumTitle;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.fast_forward)
    TextView fastForward;
    @BindView(R.id.rl_fast_forward)
    RelativeLayout rlFastForward;
    private int playSequence = 1; //0 单课循环   1 顺序播放
    private float playSpeed = 1; //倍速
    private int retryCount;
    /**
     * Playback position in milliseconds, written by the player's progress callback and read by the
     * 15-second seek buttons.
     */
    private int currentPosition = 0;
    /**
     * Set in onStop before pausing, because after pause() isPlaying() would always report false
     * and onRestart could no longer tell whether to resume.
     */
    private boolean wasPlayingOnStop;
    private VideoItemBean videoItem;
    private IVideoPlayerModel playerModel;
    ShortVideoAudioRecordPlayerUtil audioPlayer;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * A new dialog is created on each comment click, and getCommentSuccess forwards results to the
     * latest one.
     */
    private AudioCurriculumDialog commentDialog;
    private AudioCurriculumPresenter curriculumPresenter;



    /**
     * Message 2 refreshes the title, creator nickname, cover and play/pause icon for the current
     * item. The refresh reads the playlist entry at presenter.playbackRetry when a list is loaded,
     * and otherwise falls back to videoItem.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // The playlist starts as an empty list, so in single-item mode this test fails
                    // and the videoItem branch is used.
                    if (playlist != null && playlist.size() > 0) {
                        tvCurriculumTitle.setText(playlist.get(presenter.playbackRetry).getTitle());
                        tvName.setText(playlist.get(presenter.playbackRetry).getCreator().getNickname());
                        sdvCover.setImageURI(playlist.get(presenter.playbackRetry).getPreview_url());
                        // song_suspend is the icon shown while audio is playing; song_play is
                        // shown while paused.
                        playStatus.setImageResource(R.drawable.song_suspend);
                    } else {
                        tvCurriculumTitle.setText(videoItem.getTitle());
                        tvName.setText(videoItem.getCreator().getNickname());
                        sdvCover.setImageURI(videoItem.getPreviewUrl());
                        playStatus.setImageResource(R.drawable.song_suspend);
                    }
                    break;
            }

        }
    };
    /**
     * Starts empty rather than null and is replaced wholesale by the list delivered to
     * onAudioListLoaded.
     */
    private List<AudioListBean.ListBean> playlist = new ArrayList<>();

    /**
     * The player gets the path, is prepared, and only then told to play; the UI refresh is queued
     * last so it reads the already-updated index.
     */
    private void playUrl(String hlsUrl) {
        audioPlayer.setAudioFilePath(hlsUrl);
        audioPlayer.prepare2();
        audioPlayer.play();
        // The UI update is queued on the handler rather than done inline, so it runs after the
        // current click or callback has finished.
        uiHandler.sendEmptyMessage(2);
    }

    /**
     * Scans the whole list for the entry whose id equals presenter.videoId. If ids repeat, the
     * last match wins; if none match, playbackRetry keeps its previous value.
     */
    private void updateCurrentIndex() {
        if (playlist != null)
            for (int i = 0; i < playlist.size(); i++) {
                if (playlist.get(i).getVideo_id() == presenter.videoId) {
                    presenter.playbackRetry = i;
                }
            }
    }

    /**
     * Clearing the text makes the text watcher show the hint row again.
     */
    @Override
    public void onCommentSubmitted() {
        etCommentInput.setText("");
        ToastUtil.showToast("评论成功！");
    }

    @Override
    public void getCommentSuccess(HistoryBarrageBean historyBarrageBean) {
        commentDialog.getCommentSuccess(historyBarrageBean);
    }

    @Override
    protected void initData() {
        // The comment presenter is created first because the editor action and the list-loading
        // path below both call into it.
        curriculumPresenter = new AudioCurriculumPresenter(this);
        audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onRecordProgress(int state, long recordTime) {
            }

            @Override
            public void onPlayProgress(int state, long playTime) {
                // A player error shows a toast and finishes the activity.
                if (state == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
                    ToastUtil.showToast("播放失败!");
                    finish();
                }
                // A zero duration returns early, which keeps the division in the progress
                // computation below from dividing by zero.
                if (audioPlayer == null || audioPlayer.getDuration() == 0)
                    return;
                int currentPosition1 = (int) playTime;
                currentPosition = currentPosition1;
                String current = SysUtil.formatMinutesSeconds((int) (playTime / 1000));
                String duration = SysUtil.formatMinutesSeconds(audioPlayer.getDuration() / 1000);
                // The track spans the screen width minus 110dp. With a 1080px screen at density 3
                // the track is 1080 - 330 = 750px, and 30000 ms of 120000 gives 750 * 30000 /
                // 120000 = 187px. playTime is a long, so the product cannot overflow int.
                int progress = (int) ((ScreenUtil.getScreenWidth(AudioCurriculumPlayActivity.this) - DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 110)) * playTime / audioPlayer.getDuration());
                int marginLeft = DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55);
                int width = tvCurrent.getWidth();
                marginLeft = marginLeft + progress;
                // The label is centred on the playhead only once that centre passes 55dp plus half
                // its width. With 55dp = 165px, a 120px label and a 187px offset, marginLeft = 352
                // ≥ 225, so leftMargin becomes 292. Before that point the label stays at its
                // starting 55dp.
                if (marginLeft >= DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55) + width / 2) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvCurrent.getLayoutParams();
                    layoutParams.leftMargin = marginLeft - width / 2;
                    tvCurrent.setLayoutParams(layoutParams);
                }
                tvCurrent.setText(current + "/" + duration);
                // The maximum is reset on every tick, so the bar follows a duration that becomes
                // known only after preparation.
                pbPlay.setMax(audioPlayer.getDuration());
                // This programmatic update fires onProgressChanged with fromUser false, which
                // moves the floating label but does not seek.
                pbPlay.setProgress(currentPosition1);
            }
        });
        tvTitle.setText("音频课");
        playerModel = new VideoPlayerModelImpl();
        // The Intent goes to the presenter; the item details come back later through
        // onVideoItemLoaded.
        presenter.parseIntent(getIntent());
        etCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the send action submits the comment. Returning true consumes every editor
                // action, including the ones that do nothing here.
                if (id == EditorInfo.IME_ACTION_SEND) {
                    curriculumPresenter.submitComment(presenter.videoId, AppContext.getUserId(AudioCurriculumPlayActivity.this), AppContext.getNickName(AudioCurriculumPlayActivity.this), AppContext.getAvatar(AudioCurriculumPlayActivity.this), etCommentInput.getText().toString(), "0");

                }
                return true;
            }
        });
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
                // While the keyboard is shown, the comment bar's bottom margin equals the keyboard
                // height, so the bar sits just above it.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlComment.getLayoutParams();
                layoutParams.bottomMargin = height ;
                rlComment.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyBoardHide(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlComment.getLayoutParams();
                // When the keyboard hides, the margin returns to the layout's 8dp gap.
                layoutParams.bottomMargin = DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 8);
                rlComment.setLayoutParams(layoutParams);
            }
        });
        etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The hint row is visible only while the input is empty.
                if (TextUtils.isEmpty(etCommentInput.getText())) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initViews() {
        // The layout must be set before binding, because binding looks up views in it. The fields
        // below are used by initData and the player callbacks.
        setContentView(R.layout.activity_audio_curriculum_play);
        ButterKnife.bind(this);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
        // A top margin equal to the status bar height keeps the content clear of the status bar.
        lp.topMargin = ScreenUtil.getStatusBarHeight(this);
        rlContent.setLayoutParams(lp);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvCurrent.getLayoutParams();
        // 55dp is the same origin the progress formulas add their offset to, so the label starts
        // aligned with the start of the track.
        layoutParams.leftMargin = DensityUtil.dpToPx(this, 55);
        tvCurrent.setLayoutParams(layoutParams);
        tvCurrent.setText("00:00/00:00");
        tvCurrent.setVisibility(View.VISIBLE);
        pbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only a drag by the user seeks the player; the per-tick setProgress calls also
                // reach this method but skip the seek.
                if (b) {
                    audioPlayer.seekTo(i);
                }
                String current = SysUtil.formatMinutesSeconds(i / 1000);
                String duration = SysUtil.formatMinutesSeconds(audioPlayer.getDuration() / 1000);
                fastForward.setText(current + "/" + duration);
                int reducer = ScreenUtil.getScreenWidth(AudioCurriculumPlayActivity.this) - DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 110);
                int progress;
                if (audioPlayer.getDuration() != 0) {
                    // The long cast avoids int overflow: a 750px track times a 50-minute position
                    // of 3000000 ms is 2250000000, above int's maximum.
                    progress = (int) ((long) reducer * i / audioPlayer.getDuration());
                } else {
                    progress = 0;
                }

                int marginLeft = DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55);
                int width = rlFastForward.getWidth();
                marginLeft = marginLeft + progress;
                // This uses the same centring rule as the time label, applied to the floating
                // label that appears while dragging.
                if (marginLeft >= DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55) + width / 2) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlFastForward.getLayoutParams();
                    layoutParams.leftMargin = marginLeft - width / 2;
                    rlFastForward.setLayoutParams(layoutParams);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Positions and shows the floating label at the bar's current value as soon as a
                // drag starts, before any movement reaches onProgressChanged.
                int progress1 = seekBar.getProgress();
                rlFastForward.setVisibility(View.VISIBLE);
                String current = SysUtil.formatMinutesSeconds(progress1 / 1000);
                String duration = SysUtil.formatMinutesSeconds(audioPlayer.getDuration() / 1000);
                fastForward.setText(current + "/" + duration);
                int reducer = ScreenUtil.getScreenWidth(AudioCurriculumPlayActivity.this) - DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 110);
                int progress;
                if (audioPlayer.getDuration() != 0) {
                    progress = (int) ((long) reducer * progress1 / audioPlayer.getDuration());
                } else {
                    progress = 0;
                }

                int marginLeft = DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55);
                int width = rlFastForward.getWidth();
                marginLeft = marginLeft + progress;
                if (marginLeft >= DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55) + width / 2) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlFastForward.getLayoutParams();
                    layoutParams.leftMargin = marginLeft - width / 2;
                    rlFastForward.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The floating label is shown only while the thumb is held.
                rlFastForward.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A single handler serves the ten clickable views bound in the ViewBinder and picks an action
     * by view id.
     */
    @OnClick({R.id.rl_play_sequence, R.id.tv_double_speed_play, R.id.iv_title_back_button, R.id.tv_fast_forward, R.id.tv_quick_retreat, R.id.last_song, R.id.next_song, R.id.play_status, R.id.tv_comment, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the column detail page, building the column from videoItem and the presenter's
            // shopping column id rather than from the current playlist entry.
            case R.id.tv_name:
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(videoItem.getUserId());
                columnsBean.setId(presenter.getShoppingColumnId());
                columnsBean.setBackground(videoItem.getPreviewUrl());
                columnsBean.setTitle(videoItem.getTitle());
                columnsBean.setPrice(videoItem.getActivityPrice() + "");
                columnsBean.setCreator(creatorBean);
                Intent intent = new Intent(AudioCurriculumPlayActivity.this, UserColumnDetailActivity.class);
                intent.putExtra("isAudio", true);
                intent.putExtra("columnBean", columnsBean);
                intent.putExtra("is_player_display", true);
                startActivity(intent);
                break;
            // This button seeks 15000 ms forward, clamped to the duration. At 50000 ms of 60000,
            // 65000 is not below 60000, so it seeks to 60000.
            case R.id.tv_quick_retreat:
                if (audioPlayer.getDuration() > currentPosition + 15000) {
                    audioPlayer.seekTo(currentPosition + 15000);
                    pbPlay.setProgress(currentPosition + 15000);
                } else {
                    audioPlayer.seekTo(audioPlayer.getDuration());
                    pbPlay.setProgress(audioPlayer.getDuration());
                }
                break;
            // This button seeks 15000 ms back, clamped at zero. At 10000 ms the target would be
            // negative, so it seeks to 0.
            case R.id.tv_fast_forward:
                if (currentPosition > 15000) {
                    audioPlayer.seekTo(currentPosition - 15000);
                    pbPlay.setProgress(currentPosition - 15000);
                } else {
                    audioPlayer.seekTo(0);
                    pbPlay.setProgress(0);
                }
                break;
            case R.id.play_status:
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                    playStatus.setImageResource(R.drawable.song_play);
                } else {
                    audioPlayer.play();
                    playStatus.setImageResource(R.drawable.song_suspend);
                }
                break;
            // With no playlist (single-item mode), previous and next do nothing. Otherwise
            // previous wraps from index 0 to the last entry.
            case R.id.last_song:
                if (playlist.isEmpty()) break;
                if (presenter.playbackRetry > 0) {
                    presenter.playbackRetry--;
                } else {
                    presenter.playbackRetry = playlist.size() - 1;
                }
                // videoId is updated along with the index so that later comments attach to the
                // newly chosen item.
                presenter.videoId = playlist.get(presenter.playbackRetry).getVideo_id();
                playUrl(playlist.get(presenter.playbackRetry).getHls_url());
                String current = SysUtil.formatMinutesSeconds(currentPosition / 1000);
                String duration = SysUtil.formatMinutesSeconds(audioPlayer.getDuration() / 1000);
                pbPlay.setMax(audioPlayer.getDuration());
                // The bar and the label are reset to the start of the track because a new item has
                // just begun.
                pbPlay.setProgress(0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvCurrent.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55);
                tvCurrent.setLayoutParams(layoutParams);
                tvCurrent.setText(current + "/" + duration);
                tvCurrent.setVisibility(View.VISIBLE);
                // If the player is not playing after playUrl, playback is started again and the
                // icon is shown as playing.
                if (!audioPlayer.isPlaying()) {
                    playStatus.setImageResource(R.drawable.song_suspend);
                    audioPlayer.play();
                }
                break;
            case R.id.next_song:
                if (playlist.isEmpty()) break;
                // Next wraps around: with 3 entries, index 2 returns to 0.
                if (playlist.size() > presenter.playbackRetry + 1) {
                    presenter.playbackRetry++;
                } else {
                    presenter.playbackRetry = 0;
                }
                presenter.videoId = playlist.get(presenter.playbackRetry).getVideo_id();
                playUrl(playlist.get(presenter.playbackRetry).getHls_url());
                // current, duration and layoutParams were declared in the previous case; switch
                // cases share one scope, so they are reassigned here.
                current = SysUtil.formatMinutesSeconds(currentPosition / 1000);
                duration = SysUtil.formatMinutesSeconds(audioPlayer.getDuration() / 1000);
                pbPlay.setMax(audioPlayer.getDuration());
                pbPlay.setProgress(0);
                layoutParams = (RelativeLayout.LayoutParams) tvCurrent.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dpToPx(AudioCurriculumPlayActivity.this, 55);
                tvCurrent.setLayoutParams(layoutParams);
                tvCurrent.setText(current + "/" + duration);
                tvCurrent.setVisibility(View.VISIBLE);
                if (!audioPlayer.isPlaying()) {
                    playStatus.setImageResource(R.drawable.song_suspend);
                    audioPlayer.play();
                }
                break;
            case R.id.tv_comment:
                // Each dialog gets the current videoId and the shared comment presenter, so loaded
                // comments match the item that is playing.
                commentDialog = new AudioCurriculumDialog();
                commentDialog.setVideoId(presenter.videoId);
                commentDialog.setmAudioCurriculumPresenter(curriculumPresenter);
                commentDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.rl_play_sequence:  //音频循环控制
                // Switches between the two modes described at playSequence, keeping the icon,
                // label and the player's looping flag in step.
                if (playSequence == 0) {
                    playSequence = 1;
                    loopPlaySequence.setImageResource(R.drawable.audioplayerorder);
                    tvPlaybackSequence.setText("顺序播放");
                    audioPlayer.setLooping( false);
                } else {
                    playSequence = 0;
                    loopPlaySequence.setImageResource(R.drawable.playback_sequence);
                    tvPlaybackSequence.setText("单课循环");
                    audioPlayer.setLooping( true);
                }
                break;
            case R.id.tv_double_speed_play:  //音频倍速控制
                DoubleSpeedDialog doubleSpeedDialog = new DoubleSpeedDialog();
                // The dialog opens at the stored speed. A choice of 1.5 sets the player's speed
                // and labels the button "×1.5 倍速".
                doubleSpeedDialog.setSpeed(playSpeed);
                doubleSpeedDialog.setListener(new DoubleSpeedDialog.DoubleSpeedListener() {
                    @Override
                    public void onSpeedSelected(float speed) {
                        //选择了倍速，调用播放器达到倍速
                        audioPlayer.setPlaybackSpeed(speed);
                        //记录当前的播放倍速
                        playSpeed = speed;
                        tvDoubleSpeedPlay.setText("×" + speed + " 倍速");
                    }
                });
                doubleSpeedDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created in initData.
        audioPlayer.release3();
    }

    /**
     * onRestart follows onStop, so playback paused there resumes here if it was playing before. It is not called on first
     * launch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (audioPlayer != null && wasPlayingOnStop)
            audioPlayer.play();
    }

    @Override
    protected void onStop() {
        // The playing state is recorded before pausing, since pausing changes what isPlaying()
        // reports.
        super.onStop();
        if (audioPlayer != null) {
            wasPlayingOnStop = audioPlayer.isPlaying();
            audioPlayer.pause();
        }
    }

    @Override
    protected VideoPresenter createPresenter() {
        // Supplies the VideoPresenter that the base activity exposes as presenter.
        return VideoPresenter.create(this);
    }

    @Override
    public void onAudioListLoaded(AudioListBean audioListBean) {
        // A missing or empty list falls back to playing videoItem alone with previous/next
        // disabled. The UI changes are posted to run on the next pass of nextSong's message queue.
        if (audioListBean == null || audioListBean.getList() == null || audioListBean.getList().isEmpty()) {
            playUrl(videoItem.getHlsUrl());
            nextSong.post(new Runnable() {
                @Override
                public void run() {
                    nextSong.setEnabled(false);
                    lastSong.setEnabled(false);
                    nextSong.setImageResource(R.drawable.not_next_song);
                    playStatus.setImageResource(R.drawable.song_suspend);
                    lastSong.setImageResource(R.drawable.not_last_song);
                    if (playSequence == 0) {
                        loopPlaySequence.setImageResource(R.drawable.playback_sequence);
                        tvPlaybackSequence.setText("单课循环");
                        audioPlayer.setLooping(true);
                    } else {
                        loopPlaySequence.setImageResource(R.drawable.audioplayerorder);
                        tvPlaybackSequence.setText("顺序播放");
                        audioPlayer.setLooping(false);
                    }
                }
            });
            return;
        }

        playlist = audioListBean.getList();
        updateCurrentIndex();
        // If the scan found no match and the old index is past the new list's end, playback starts
        // from the first entry.
        if (presenter.playbackRetry >= playlist.size()) presenter.playbackRetry = 0;
        // An entry with an empty URL is not played, and the controls keep their previous state.
        if (!TextUtils.isEmpty(playlist.get(presenter.playbackRetry).getHls_url())) {
            playStatus.setImageResource(R.drawable.song_suspend);
            playUrl(playlist.get(presenter.playbackRetry).getHls_url());
            // Looping is applied after playUrl so it reflects the mode chosen before the list
            // arrived.
            if (playSequence == 0) {
                loopPlaySequence.setImageResource(R.drawable.playback_sequence);
                tvPlaybackSequence.setText("单课循环");
                audioPlayer.setLooping(true);
            } else {
                loopPlaySequence.setImageResource(R.drawable.audioplayerorder);
                tvPlaybackSequence.setText("顺序播放");
                audioPlayer.setLooping(false);
            }
        }
    }

    /**
     * These VideoPlayerView callbacks, down to start(), have no work on this screen.
     */
    @Override
    public void onProgressUpdate(int i) {
    }

    @Override
    public void onErrorCode(int i) {

    }

    @Override
    public void onSeekTo(int position) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setControlsVisible(boolean visible) {

    }

    @Override
    public void setFullScreen(boolean fullScreen) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void showSuggestions(List<String> suggestions) {

    }

    @Override
    public void onRequestResult(AppConstants.REQUEST_RESULT resultCode) {

    }

    @Override
    public void onVideoItemLoaded(VideoItemBean videoItemBean) {
        // Stored for the handler's fallback display, the tv_name click and the empty-list path.
        videoItem = videoItemBean;
        // A shopping column id of -1 selects single-item mode: play this item's URL right away and
        // disable the previous/next buttons.
        if (presenter.getShoppingColumnId() == -1) {
            playUrl(videoItemBean.getHlsUrl());
            nextSong.post(new Runnable() {
                @Override
                public void run() {
                    nextSong.setEnabled(false);
                    lastSong.setEnabled(false);
                    nextSong.setImageResource(R.drawable.not_next_song);
                    lastSong.setImageResource(R.drawable.not_last_song);
                    playStatus.setImageResource(R.drawable.song_suspend);
                    if (playSequence == 0) {
                        loopPlaySequence.setImageResource(R.drawable.playback_sequence);
                        tvPlaybackSequence.setText("单课循环");
                        audioPlayer.setLooping(true);
                    } else {
                        loopPlaySequence.setImageResource(R.drawable.audioplayerorder);
                        tvPlaybackSequence.setText("顺序播放");
                        audioPlayer.setLooping(false);
                    }
                }
            });
        } else {
            // Otherwise playback waits until the column's list is delivered to onAudioListLoaded.
            curriculumPresenter.loadAudioCurriculum(presenter.getShoppingColumnId());
        }
    }

    @Override
    public void showItem(ItemBean itemBean) {
    }

    @Override
    public void onVideoStateChanged(AppConstants.VIDEO_STATE video_state) {

    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void start() {
    }
}
