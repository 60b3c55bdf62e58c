/*
 * Plays a vertical, page-by-page feed of short videos from a static shared list and tracks the one
 * page whose player is active. A paging layout manager reports page changes: the activity releases
 * the outgoing page's player, rebinds all controls from the current page view in playVideo, then
 * prepares that page's player asynchronously. Player callbacks show the first frame, retry on
 * errors, show the replay overlay and open a series drawer. A one-second timer drives the progress
 * bar. Touch gestures on the page adjust brightness, volume and seek position. The presenter
 * answers like, follow, comment and paging requests through the view callbacks near the end of the
 * class.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.misc.ITrackInfo;
import com.ksyun.media.player.misc.KSYTrackInfo;
import com.mellavio.record.common.widget.NumberProgressBar;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.adapter.NewShortVideoPlayAdapter;
import com.mellavio.renrenjiang.mvp.adapter.SeriesShortVideoAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecommendedShortVideoView;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.player.BrightnessHelper;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.ui.player.ShowChangeLayout;
import com.mellavio.renrenjiang.ui.player.VideoGestureRelativeLayout;
import com.mellavio.renrenjiang.ui.widget.ColumnCustomMediaController;
import com.mellavio.renrenjiang.ui.widget.LikeView;
import com.mellavio.renrenjiang.ui.widget.MyDrawerLayout;
import com.mellavio.renrenjiang.ui.widget.SeriesRecyclerView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.ui.widget.videocomment.MyBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.layoutmanager.ViewPagerLayoutManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShortVideoPlayActivity extends AppCompatActivity implements RecommendedShortVideoView, VideoGestureRelativeLayout.VideoGestureListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    private int pageNumber = 1;
    private int pageSize = 10;
    private int currentPosition;
    private List<ShortVideoBean> videos;
    @BindView(R.id.up_slide)
    ImageView upSlide;
    private boolean nearlyFinished = false;
    private boolean inputMethodShown;
    private int upSlideCounter = 0;
    private TextView likeCountView;
    private TextView commentCountView;
    private ImageView commentIcon;
    /**
     * Static, so it outlives this instance and is shared with any other class that reads it. It is
     * set on completion and cleared on replay, and while true, taps do not start or pause the
     * player.
     */
    public static boolean playbackCompleted;
    private int sourceType = 0;
    /**
     * Set in onPrepared and onRestart, and read by the progress handler and the replay button, so
     * it refers to the player of the most recently prepared or resumed page.
     */
    public static KSYMediaPlayer currentMediaPlayer;
    public static NewVideoPlayer currentPlayer;

    /**
     * Fires progressTask every second from initData until onDestroy cancels it.
     */
    Timer pollTimer = new Timer();

    /**
     * Created with the no-argument constructor on the main thread, so the timer's messages are
     * handled on the UI thread, where the views may be touched.
     */
    Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) { //播放进度
                // The zero-duration check keeps the progress bar and the 80 percent test from
                // running before a duration is known.
                if((null!= currentMediaPlayer) && (0!=currentMediaPlayer.getDuration())){
                    long currentPostion = currentMediaPlayer.getCurrentPosition();
                    long duration = currentMediaPlayer.getDuration();

                    if(progressBar!=null) {
                        progressBar.setProgress(currentPostion);
                        progressBar.setMax(duration);
                    }
                    // Marks the last fifth of playback. For example, with a 60000 ms duration the
                    // threshold is 8 * 60000 / 10 = 48000 ms.
                    if (currentMediaPlayer.getCurrentPosition()>= 8 * currentMediaPlayer.getDuration() / 10) {
                        nearlyFinished = true;
                    }
                    // The swipe-up hint appears only once upSlideCounter has reached 9 and
                    // playback is in its last fifth. The GONE check stops a second animation from
                    // starting while one is already running.
                    if (upSlideCounter >= 9) {
                        if(currentMediaPlayer.getCurrentPosition() >= 8 * currentMediaPlayer.getDuration() / 10) {
                            if(null!=upSlide) {
                                if (upSlide.getVisibility() == View.GONE) {
                                    upSlide.setVisibility(View.VISIBLE);
                                    fadeUpSlide(upSlide, new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            upSlide.setVisibility(View.GONE);
                                            // Resetting the counter means the hint must be earned
                                            // again before it is shown a second time.
                                            upSlideCounter = 0;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }

            }
        }
    };

    /**
     * Runs on the Timer's background thread, so it only posts message 1 and leaves all view work
     * to progressHandler.
     */
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            progressHandler.sendMessage(msg);
        }
    };

    private List<CommentInfo> comments;

    ColumnCustomMediaController mediaController;

    private ImageView followButton;
    private ImageView followedIcon;
    RecommendedShortVideoPresenter presenter;
    private SeriesShortVideoAdapter seriesAdapter;
    TextView commentInput;
    MyBottomSheetDialog commentDialog;
    private String firstVideoId;
    private static List<ShortVideoBean> sharedVideoList;
    private TextView replayText;
    private NumberProgressBar progressBar;

    /**
     * Keeps the caller's list by reference, so later appends in showVideoPage also show up in that
     * list. The list must not be null, since size() is called on it. A trailing entry whose mType
     * is 2 is removed before any paging happens.
     */
    public static void setVideoList(List<ShortVideoBean> videos) {
        ShortVideoPlayActivity.sharedVideoList = videos;
        if (sharedVideoList.size() > 0) {
            if(ShortVideoPlayActivity.sharedVideoList.get(sharedVideoList.size()-1).getmType() == 2) {
                sharedVideoList.remove(sharedVideoList.size()-1);
            }
        }
    }

    /**
     * Creates an empty list on first access so callers never receive null. initData then finishes
     * the activity when the list is empty.
     */
    public static List<ShortVideoBean> getVideoList() {
        if (ShortVideoPlayActivity.sharedVideoList == null) {
            ShortVideoPlayActivity.sharedVideoList = new ArrayList<>();
        }
        return ShortVideoPlayActivity.sharedVideoList;
    }

    private void initViewPager() {
        // initData returns early without creating the layout manager when there are no videos, and
        // this check makes the listener setup skip in that case.
        if (pagerLayoutManager != null) {
            pagerLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    Log.e(tag, "onInitComplete");
                    if (sourceType == 1) {
                        presenter.submitVideoFeedback(videos.get(currentPosition).getId(), "enter", "0", "0");
                        int userId = AppContext.getUserId(ShortVideoPlayActivity.this);
                        pageNumber++;
                        presenter.loadVideoPageByCategory(userId, pageNumber, firstVideoId);
                    } else if (sourceType == 4) {
                        presenter.submitVideoFeedback(videos.get(currentPosition).getId(), "enter", "0", "4");
                    }

                    try {
                        playVideo();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                    String versionName = SysUtil.getVersionName((Context) ShortVideoPlayActivity.this);

                    // The key includes the app version name, so the swipe-up hint is shown once
                    // per installed version and never for source type 11. commit() writes the flag
                    // at once, before the hint animates.
                    if (!preferences.getBoolean(versionName+"shortvideo_already_shown", false) && sourceType != 11) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean(versionName+"shortvideo_already_shown", true);
                        editor.commit();

                        upSlide.setVisibility(View.VISIBLE);
                        fadeUpSlide(upSlide, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if(null!=upSlide) {
                                    upSlide.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    Log.e(tag, "释放位置:" + position + " 下一页:" + isNext);
                    nextPageFlag = isNext;

                    resetPlayerAt(isNext ? 0 : 1);
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    // Ignores reselection of the page already playing, so a bounce back to the
                    // same page does not restart the video.
                    if (currentPosition != position) {
                        currentPosition = position;
                        try {
                            playVideo();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (sourceType == 1) {
                            // Prefetches when fewer than six items lie beyond the current one. For
                            // example, with 20 videos the load starts at position 15, because 15 >
                            // 14. Every further selection past that point raises pageNumber again
                            // until showVideoPage enlarges the list.
                            if (currentPosition > videos.size() - 6) {
                                int userId = AppContext.getUserId(ShortVideoPlayActivity.this);
                                pageNumber++;
                                presenter.loadVideoPageByCategory(userId, pageNumber, firstVideoId);
                            }
                            if(null!=currentMediaPlayer) {
                                presenter.submitVideoFeedback(videos.get(currentPosition).getId(), "enter", "0", "1");
                            }
                        } else if (sourceType == 3) {
                            if (currentPosition > videos.size() - 6) {
                                int userId = AppContext.getUserId(ShortVideoPlayActivity.this);
                                pageNumber++;
                                presenter.loadVideoPageByRange(String.valueOf(userId), pageNumber, pageSize);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Index is a child position among the attached RecyclerView children, not an adapter position,
     * so it may find no view and return. The cover is faded in and the player faded out before
     * release, so the page shows its thumbnail next time. Type 1 reports progress only after more
     * than 1000 ms of playback.
     */
    private void resetPlayerAt(int index) {
        View itemView = recycler.getChildAt(index);
        if (itemView == null) {
            return;
        }
        NewVideoPlayer player = (NewVideoPlayer) itemView.findViewById(R.id.ksy_textureview);
        final SimpleDraweeView cover = (SimpleDraweeView) itemView.findViewById(R.id.img_thumb);
        cover.animate().alpha(1.0f).start();
        player.animate().alpha(0.0f).start();

        if (sourceType == 1) {
            if (currentMediaPlayer!=null&&currentMediaPlayer.getCurrentPosition() > 1000) {
                //报告播放进度
                presenter.reportWatchProgress(videos.get(currentPosition).getId(), "next", currentMediaPlayer.getCurrentPosition(), currentMediaPlayer.getDuration());
            }
        }
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    private void initData() {
        // The presenter and comment dialog are created first because the adapter, the dialog and
        // later playVideo calls all depend on them.
        presenter = new RecommendedShortVideoPresenter(this);
        commentDialog = new MyBottomSheetDialog();
        presenter.setCommentView(commentDialog);
        Intent intent = getIntent();
        // Missing extras fall back to page 1, size 10, source type 1 and position 0.
        pageNumber = intent.getIntExtra("page", 1);
        pageSize = intent.getIntExtra("pageSize", 10);
        sourceType = intent.getIntExtra("type", 1);
        currentPosition = intent.getIntExtra("position", currentPosition);
        videos = getVideoList();
        if (videos == null || videos.size() == 0) {
            finish();
            return;
        }
        // Guards against a position extra outside the list. Later code such as playVideo still
        // indexes videos with currentPosition.
        if (videos.size() > currentPosition) {
            commentDialog.setShortId(videos.get(currentPosition).getId());
        }
        commentDialog.setPresenter(presenter);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        window = getWindow();
        windowParams = window.getAttributes();
        // The window's starting brightness, which onDown replaces with the system value when it is
        // -1.
        startBrightness = windowParams.screenBrightness;

        pagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        // Scrolling before the adapter is attached makes the first layout start on the requested
        // item, so onInitComplete plays that video and not item 0.
        pagerLayoutManager.scrollToPosition(currentPosition);
        videoAdapter = new NewShortVideoPlayAdapter(this, sourceType, presenter);
        recycler.setLayoutManager(pagerLayoutManager);
        recycler.setAdapter(videoAdapter);
        videoAdapter.setList(videos);
        if (sourceType == 1) {
            // The first list item, not the current one, anchors every later category page request.
            firstVideoId = videos.get(0).getId();
        }
        pollTimer.schedule(progressTask, 0, 1000);
    }

    // 切换到当前未选中的音轨
    private void selectAudioTrack() {
        NewVideoPlayer player = this.videoPlayer;
        if (player == null) {
            return;
        }
        KSYTrackInfo[] trackInfo = player.getTrackInfo();
        // The selected track for type 2 is read again on every pass. Each type-2 track that
        // differs from the one currently selected gets selected, so with several such tracks the
        // last of them wins.
        for (int i = 0; i < trackInfo.length; i++) {
            ITrackInfo info = trackInfo[i];
            int selectedTrack = this.videoPlayer.getSelectedTrack(2);
            if (info.getTrackType() == 2 && selectedTrack != info.getTrackIndex()) {
                this.videoPlayer.selectTrack(info.getTrackIndex());
            }
        }
    }

    private NewVideoPlayer videoPlayer;
    private SimpleDraweeView thumbView;
    long firstFrameLatency = 0L;
    private AudioManager audioManager;
    private int maxVolume = 0;
    private MyDrawerLayout drawerLayout;
    TimerTask seriesTask;
    Timer seriesTimer = new Timer();
    Timer drawerTimer = new Timer();
    TimerTask closeDrawerTask;
    private RelativeLayout replayLayout;

    /**
     * Message 1 comes from seriesTask about 1.5 s after a series video is prepared, and loads that
     * series' list into the drawer with a transparent scrim. Message 2 comes from closeDrawerTask
     * and closes the drawer again. Each task is cancelled and set to null once it has been
     * handled.
     */
    Handler seriesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                seriesTask.cancel();
                seriesTask = null;
                drawerLayout.setScrimColor(Color.TRANSPARENT);
                presenter.loadRecommendedVideos(videoAdapter.getItem(currentPosition).getSeries_id(), seriesPage);
            } else if (msg.what == 2) {
                closeDrawerTask.cancel();
                closeDrawerTask = null;
                drawerLayout.closeDrawer(Gravity.END, true);
            }
        }
    };
    /**
     * 上一个视频的系列课id
     */
    private int currentSeriesId;

    /**
     * 同一系列课连续播放时的倒计数，为0时才会自动加载系列课列表
     */
    private int currentSeriesId2 = 0;

    /**
     * Receives MSG_SHOW_INPUT from the comment-button thread, so the dialog's input method is
     * requested on the UI thread.
     */
    Handler inputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_SHOW_INPUT) {
                commentDialog.setShowInputMethod(true);
            }

        }
    };
    private LikeView likeView;
    private ImageView backButton;
    private LinearLayout menuLayout;
    private ImageView playButton;


    public static final int MSG_SHOW_INPUT = 111;
    private ShowChangeLayout changeLayout;
    private VideoGestureRelativeLayout gestureLayout;
    private BrightnessHelper mBrightnessHelper;
    private SeriesRecyclerView seriesRecycler;
    private ViewPagerLayoutManager pagerLayoutManager;
    private NewShortVideoPlayAdapter videoAdapter;
    /**
     * A single log tag used by every Log call in this class.
     */
    private String tag = "ShortVideoPlayActivity.class";
    /**
     * Holds the direction of the last page release and is written in onPageRelease.
     */
    private boolean nextPageFlag = true;
    long startTime = 0L;

    private void playVideo() throws IOException {
        // Child 0 is taken as the current page. Every control field below is rebound to that
        // page's views, so handlers always act on the visible video.
        View view = recycler.getChildAt(0);
        NewVideoPlayer player = (NewVideoPlayer) view.findViewById(R.id.ksy_textureview);
        SimpleDraweeView thumb = (SimpleDraweeView) view.findViewById(R.id.img_thumb);
        gestureLayout = (VideoGestureRelativeLayout) view.findViewById(R.id.changelayout);
        gestureLayout.setVideoGestureListener(this);
        changeLayout = (ShowChangeLayout) view.findViewById(R.id.scl);
        menuLayout = (LinearLayout) view.findViewById(R.id.ll_menu);
        replayLayout = (RelativeLayout) view.findViewById(R.id.rl_replay);
        replayText = (TextView) view.findViewById(R.id.tv_replay);
        progressBar = (NumberProgressBar) view.findViewById(R.id.pb_play);

        followButton = (ImageView) view.findViewById(R.id.fellow_status);
        drawerLayout = (MyDrawerLayout) view.findViewById(R.id.drawer_layout);
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        seriesRecycler = (SeriesRecyclerView) view.findViewById(R.id.rv_series);
        final ShortVideoBean currentVideo = videoAdapter.getItem(currentPosition);
        followedIcon = (ImageView) view.findViewById(R.id.iv_fellow);
        // Arms the series scroll listener for one scroll-back and drawer close per played video.
        seriesScrollPending = true;
        seriesScrollOffset = 0;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=videoPlayer){
                    if (sourceType == 1) {
                        if(null!=videoPlayer&&null!=videoPlayer.getMediaPlayer()) {
                            //报告播放进度
                            presenter.reportWatchProgress(videos.get(currentPosition).getId(), "leave", videoPlayer.getMediaPlayer().getCurrentPosition(), videoPlayer.getMediaPlayer().getDuration());
                        }
                    }
                    Intent intent = new Intent();
                    // 记录当前所在位置
                    intent.putExtra("position", currentPosition);
                    // 记录当前页码
                    intent.putExtra("page",pageNumber);
                    ShortVideoPlayActivity.this.setResult(RESULT_OK, intent);
                    // 释放当前播放
                    resetPlayerAt(0);
                }
                finish();
            }
        });
        if (sourceType == 1) {
            if (!currentVideo.isFollowed()) {
                followButton.setVisibility(View.VISIBLE);
                followedIcon.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.GONE);
                followedIcon.setVisibility(View.VISIBLE);
            }
        } else {
            followButton.setVisibility(View.GONE);
            followedIcon.setVisibility(View.GONE);
        }

        // Decides the final follow state: for source type 1, both icons are hidden on the user's
        // own video, followedIcon shows if followed, otherwise followButton shows. All other
        // source types hide both icons.
        if (sourceType == 1) {
            if (!currentVideo.isFollowed()) {
                if(currentVideo.getUser_id() == AppContext.getUserId(this)){
                    followButton.setVisibility(View.GONE);
                    followedIcon.setVisibility(View.GONE);
                }else {
                    followButton.setVisibility(View.VISIBLE);
                    followedIcon.setVisibility(View.GONE);
                }
            } else {
                if(currentVideo.getUser_id() == AppContext.getUserId(this)){
                    followButton.setVisibility(View.GONE);
                    followedIcon.setVisibility(View.GONE);
                }else {
                    followButton.setVisibility(View.GONE);
                    followedIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            followButton.setVisibility(View.GONE);
            followedIcon.setVisibility(View.GONE);
        }
        likeCountView = (TextView) view.findViewById(R.id.tv_like);
        likeView = (LikeView) view.findViewById(R.id.iv_like);
        commentCountView = (TextView) view.findViewById(R.id.tv_comment);
        commentIcon = (ImageView) view.findViewById(R.id.sd_comment);

        playButton = (ImageView) view.findViewById(R.id.iv_play);
        commentInput = (TextView) view.findViewById(R.id.et_short_input_comment);
        int userId = AppContext.getUserId(this);

        // Fetches comments for the new video and points the shared comment dialog at it, so the
        // dialog never shows the previous page's thread.
        presenter.loadComments(String.valueOf(userId), videos.get(currentPosition).getId());

        commentDialog.setShortId(videos.get(currentPosition).getId());
        commentDialog.setCommentCount(videos.get(currentPosition).getComment_count());

        seriesLayoutManager = new LinearLayoutManager(this);
        seriesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        seriesRecycler.setLayoutManager(seriesLayoutManager);
        seriesAdapter = new SeriesShortVideoAdapter(this);
        seriesRecycler.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Any item tap opens the same series list path built from the current video's
                // uploader and series id. The tapped position is not used.
                String pagePath = "/pages/teacherLiveroompkg/shortList?uid=" + currentVideo.getUser_id() + "&from=share&series_id=" + currentVideo.getSeries_id();
                new ShareUtils().launchMiniProgramWithPath(ShortVideoPlayActivity.this, AppContext.MINI_PROGRAM_APP_ID, AppContext.MINI_PROGRAM_ORIGIN_ID, pagePath);
            }
        });

        commentDialog.setOnCommentListener(new MyBottomSheetDialog.OnCommentListener() {
            @Override
            public void OnRefershData(List<CommentInfo> list) {
                // Each refresh from the dialog adds exactly one to the cached count and shows the
                // new value.
                videos.get(currentPosition).setComment_count(videos.get(currentPosition).getComment_count() + 1);
                commentCountView.setText(StringUtils.getLikeCount(videos.get(currentPosition).getComment_count()));
            }
        });

        //评论
        commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.show(getSupportFragmentManager(), "");

                // The flag is cleared before the thread starts. The thread loops until the dialog
                // reports visible, then sets the flag and posts MSG_SHOW_INPUT once, which ends
                // the loop.
                inputMethodShown = false;
                // 等待评论框显示后再弹出输入法
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (!inputMethodShown) {
                            if (commentDialog.isVisible()) {
                                inputMethodShown = true;
                                inputHandler.sendEmptyMessage(MSG_SHOW_INPUT);
                            }
                        }
                    }
                }).start();
            }
        });

        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When playback has completed, a tap changes nothing, and only the replay text
                // restarts the video.
                if (!videoPlayer.isPlaying() && !playbackCompleted) {
                    videoPlayer.start();
                    playButton.setVisibility(View.GONE);
                } else if (videoPlayer.isPlaying() && !playbackCompleted) {
                    videoPlayer.pause();
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.start();
                playButton.setVisibility(View.GONE);
            }
        });
        commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pulseView(commentIcon, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        commentDialog.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });

        // Set before prepareAsync, so the prepared, info and error listeners find this page's
        // player and thumbnail.
        videoPlayer = player;
        thumbView = thumb;

        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses unlike or like from the cached praise flag. The presenter's success
                // callbacks then update the flag and the count.
                if (videos.get(currentPosition).isIs_praise()) {
                    presenter.cancelLike(videos.get(currentPosition).getId());
                } else {
                    presenter.confirmLike(videos.get(currentPosition).getId());
                }

            }
        });
        replayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.start();
                // Restarts the player and seeks the shared media player to 0, then clears the
                // completed state so taps work again.
                currentMediaPlayer.seekTo(0L);
                replayLayout.setVisibility(View.GONE);
                if(playButton.getVisibility()==View.VISIBLE){
                    playButton.setVisibility(View.GONE);
                }
                playbackCompleted = false;
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShortVideoBean currentVideo = videos.get(currentPosition);
                // Sends a follow request only when the video is not yet followed. onVideoDeleted
                // then marks it as followed and animates the button.
                if (!currentVideo.isFollowed()) {
                    int user_id = AppContext.getUserId(MellavioApplication.getContext());
                    presenter.commentVideo(String.valueOf(user_id), String.valueOf(currentVideo.getUser_id()));
                }
            }
        });


        seriesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs once after the drawer-open scroll comes to rest: it scrolls back by the
                    // same offset, clears the flag so that further idle states do nothing, and
                    // schedules the drawer to close 3 s later.
                    if (seriesScrollPending) {
                        seriesRecycler.smoothScrollBy(0, 0 - seriesScrollOffset);
                        seriesScrollPending = false;
                        closeDrawerTask = new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    seriesHandler.sendEmptyMessage(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        drawerTimer.schedule(closeDrawerTask, 3000);
                    }
                }
            }
        });
        // Every page's player shares the same listener instances, which act through the
        // videoPlayer and currentPosition fields rather than the player that raised the event.
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnInfoListener(infoListener);
        player.setOnErrorListener(errorListener);
        player.setOnAudioPCMAvailableListener(audioPcmListener);
        player.suspendRender(false);
        player.setBufferTimeMax(2.0f);
        //设置播放/连接超时时间
        player.setTimeout(5, 30);
        player.setDataSource(videos.get(currentPosition).getMedia_url());
        // The start time set just before preparing is what onInfo subtracts to log first-frame
        // latency.
        startTime = System.currentTimeMillis();
        player.prepareAsync();
    }

    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener(){
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // Only shows the replay overlay if a page player has been bound. The static flag then
            // blocks the tap toggle.
            if (videoPlayer!=null){
                replayLayout.setVisibility(View.VISIBLE);
                playbackCompleted = true;
            }
        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener(){
        @Override
        public void onPrepared(IMediaPlayer mp){
            if (videoPlayer!=null) {
                currentMediaPlayer = (KSYMediaPlayer)mp;
                progressBar.setMax((int)mp.getDuration());
                ShortVideoBean currentVideo = videoAdapter.getItem(currentPosition);
                // The series drawer counter works like this: on a zero count with a series id
                // above 0, it sets 5 and loads the list. For seven straight videos of one series,
                // the first loads, the next five count 5 down to 0, and the seventh loads again. A
                // change of series resets the count to 0 without loading, so the following series
                // video loads.
                if (currentSeriesId2 == 0) {
                    if (currentVideo.getSeries_id() > 0) {
                        currentSeriesId2 = 5;
                        seriesTask = new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    seriesHandler.sendEmptyMessage(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        seriesTimer.schedule(seriesTask, 1500);
                    }
                } else if (currentVideo.getSeries_id() > 0 && currentSeriesId == currentVideo.getSeries_id()) {
                    if (currentSeriesId2 >= 1) {
                        currentSeriesId2--;
                    }
                } else {
                    currentSeriesId2 = 0;
                }
                // Saved after the comparison above, so the next prepared video is compared against
                // this one.
                currentSeriesId = currentVideo.getSeries_id();
            }
        }
    };


    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener(){
        @Override
        public boolean onInfo(IMediaPlayer mp,int what,int extra){
            switch (what) {
                case 3:
                    // 视频首帧开始渲染
                    videoPlayer.animate().alpha(1.0f).start();
                    thumbView.animate().alpha(0.0f).start();
                    firstFrameLatency = System.currentTimeMillis() - startTime;
                    Log.e(tag, "" + firstFrameLatency);
                    break;
                case 10002:
                    break;
                // Code 40020 reloads the current page's URL on the same player, without a reset.
                case 40020:
                    if (videoPlayer!=null)
                        videoPlayer.reloadSource(videos.get(currentPosition).getMedia_url(),false);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.d(tag, "\u5f00\u59cb\u7f13\u51b2\u6570\u636e");
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.d(tag, "\u6570\u636e\u7f13\u51b2\u5b8c\u6bd5");
                    break;
                default:
                    break;
            }
            return false;

        }
    };



    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener(){
        @Override
        public boolean onError(IMediaPlayer mp,int what,int extra){
            // Resets the page player and prepares the same URL again. Returning true reports the
            // error as handled.
            if (videoPlayer!=null){
                videoPlayer.reset();
                try {
                    videoPlayer.setDataSource(videos.get(currentPosition).getMedia_url());
                    videoPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };

    KSYMediaPlayer.OnAudioPCMListener audioPcmListener = new KSYMediaPlayer.OnAudioPCMListener(){
        @Override
        public void onAudioPCMAvailable(IMediaPlayer iMediaPlayer,ByteBuffer buf,long pts,int size,int channel,int sampleRate){

        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 adopts PunchClockDisplayActivity's static media player and rewires all five
        // listeners to it. The flag lets onStop and onRestart skip their pause and resume once,
        // and the overlay and play button are shown to match that player's state.
        if(1001 == requestCode) {
            videoPlayer.setmMediaPlayer(PunchClockDisplayActivity.mediaPlayer);
            PunchClockDisplayActivity.mediaPlayer.setOnCompletionListener(completionListener);
            PunchClockDisplayActivity.mediaPlayer.setOnPreparedListener(preparedListener);
            PunchClockDisplayActivity.mediaPlayer.setOnInfoListener(infoListener);
            PunchClockDisplayActivity.mediaPlayer.setOnErrorListener(errorListener);
            PunchClockDisplayActivity.mediaPlayer.setOnAudioPCMAvailableListener(audioPcmListener);
            returningFromPunchClock = true;
            if(playbackCompleted){
                replayLayout.setVisibility(View.VISIBLE);
            }else{
                replayLayout.setVisibility(View.GONE);
                if(!PunchClockDisplayActivity.mediaPlayer.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                }else {
                    playButton.setVisibility(View.GONE);
                }
            }
            int mScreenWidth = ScreenUtil.getScreenWidth(this);
            int mScreenHeight = ScreenUtil.getScreenHeight(this);
            ShortVideoBean currentVideo = videoAdapter.getItem(currentPosition);
            // Wide videos are zoomed to the screen width around the centre. For example, a
            // 1080-pixel screen and a 1920-pixel video give a factor of 0.5625.
            if(currentVideo.getWidth() >= currentVideo.getHeight()) {
                float factor = (float)mScreenWidth / PunchClockDisplayActivity.mediaPlayer.getVideoWidth();
                videoPlayer.setVideoScalingMode(1);
                videoPlayer.setZoom(factor, mScreenWidth / 2, mScreenHeight / 2);
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mScreenWidth = ScreenUtil.getScreenWidth(ShortVideoPlayActivity.this);
        int mScreenHeight = ScreenUtil.getScreenHeight(ShortVideoPlayActivity.this);
        // Integer division: 1920 / 1080 = 1 turns on full screen, and 2340 / 1080 = 2 does not.
        // The title feature must be requested before setContentView.
        if((mScreenHeight/mScreenWidth)<=1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_short_video_play);
        // Views are bound before initData, which puts the layout manager and the adapter on
        // recycler.
        unbinder = ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initData();
        initViewPager();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reads the flag before either branch can clear it, so both checks see the same value.
        // When set, the pause and the play button are skipped and the flag is cleared.
        boolean fromPunchClock = returningFromPunchClock;
        if (videoPlayer!=null) {
            if(!fromPunchClock){
                videoPlayer.pause();
            } else {
                //处理从PunchClockDisplayActivity返回的情况
                returningFromPunchClock = false;

            }
        }
        if (playButton != null) {
            if (!fromPunchClock) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                //处理从PunchClockDisplayActivity返回的情况
                returningFromPunchClock = false;

            }
        }
    }

    public static boolean returningFromPunchClock;

    @Override
    protected void onRestart() {
        super.onRestart();

        // Resumes only when the replay overlay is hidden, so a finished video stays stopped. When
        // returning from the punch clock screen, the flag is cleared here instead of restarting.
        if (videoPlayer!=null&&replayLayout.getVisibility()!=View.VISIBLE) {
            if(!returningFromPunchClock) {
                videoPlayer.start();
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                    // Rebinds the current page's media player to the view's Surface on its
                    // retained texture, so frames draw again after returning.
                    currentPlayer = (NewVideoPlayer) recycler.getChildAt(0).findViewById(R.id.ksy_textureview);
                    currentMediaPlayer = currentPlayer.getMediaPlayer();
                    if(currentPlayer.getmSurfaceTexture() != null) {
                        currentPlayer.attachSurface();
                    }
                }
            }else {
                //处理从PunchClockDisplayActivity返回的情况
                returningFromPunchClock = false;
            }
        }

        if (currentMediaPlayer != null) {
            // Restores full volume on the current media player whenever the activity comes back.
            currentMediaPlayer.setVolume(100, 100);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports progress for type 1 and returns the position and page to the caller. It
        // releases child 0 first, then lets super handle the key, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sourceType == 1) {
                if(null!= videoPlayer&&null!=videoPlayer.getMediaPlayer()) {
                    //报告播放进度
                    presenter.reportWatchProgress(videos.get(currentPosition).getId(), "leave", videoPlayer.getMediaPlayer().getCurrentPosition(), videoPlayer.getMediaPlayer().getDuration());
                }
            }
            Intent intent = new Intent();
            // 记录当前所在位置
            intent.putExtra("position", currentPosition);
            // 记录当前页码
            intent.putExtra("page",pageNumber);
            ShortVideoPlayActivity.this.setResult(RESULT_OK, intent);
            // 释放当前播放
            resetPlayerAt(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showVideoPage(ShortVideoPageBean videoPageBean) {
        // Appends in place and notifies only the new range. For example, 20 items plus a page of
        // 10 gives notifyItemRangeInserted(20, 10).
        int originSize = videos.size();
        videos.addAll(videoPageBean.getList());
        videoAdapter.notifyItemRangeInserted(originSize, videos.size() - originSize);
    }

    @Override
    public void showCachedVideos(List<ShortVideoBean> data) {

    }

    @Override
    public void onVideoDeleted() {
        // Marks the current video as followed in the cache, so later taps send no request, then
        // plays the follow animation and hides the button at its end.
        videos.get(currentPosition).setFollowed(true);
        followButton.setImageResource(R.drawable.fellow_effect);
        playFollowAnimation(followButton, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                followButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onError() {
        ToastUtil.showToast("网络连接错误，请检查后重试！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the page player before cancelling the timers and handlers, so no queued message
        // touches views after unbinding.
        resetPlayerAt(0);
        pollTimer.cancel();
        progressTask.cancel();
        progressHandler.removeMessages(1);
        seriesTimer.cancel();
        drawerTimer.cancel();
        seriesHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void cancelLikeSuccess() {
        // The text is computed from the old count minus one before the model is updated, so the
        // display and the cached count agree.
        likeCountView.setText(StringUtils.getLikeCount(videos.get(currentPosition).getPraise_count()-1));
        likeView.setDefaultIcon(getResources().getDrawable(R.drawable.not_like));
        likeView.setChecked(false);
        videos.get(currentPosition).setIs_praise(false);
        videos.get(currentPosition).setPraise_count(videos.get(currentPosition).getPraise_count()-1);
    }

    @Override
    public void confirmLikeSuccess() {
        // Mirrors cancelLikeSuccess: the old count plus one is shown, then stored.
        likeCountView.setText(StringUtils.getLikeCount(videos.get(currentPosition).getPraise_count()+1));
        likeView.setCheckedIcon(getResources().getDrawable(R.drawable.select_like));
        likeView.setChecked(true);
        videos.get(currentPosition).setIs_praise(true);
        videos.get(currentPosition).setPraise_count(videos.get(currentPosition).getPraise_count()+1);
    }

    /**
     * Scales to 1.1 over 100 ms and back to 1.0 over the next 100 ms, both axes together. The
     * listener's end callback runs after the second half.
     */
    private void pulseView(View view, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f)
            .setDuration(100);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f)
            .setDuration(100);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f)
            .setDuration(100);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f)
            .setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnimator1)
            .with(scaleYAnimator1);
        animatorSet.play(scaleXAnimator2).with(scaleYAnimator2).after(scaleXAnimator1);
        animatorSet.start();
        animatorSet.addListener(listener);
    }

    /**
     * Both animators set alpha in parallel. The set ends only after the 6000 ms one, and the
     * listener uses that end to hide the hint.
     */
    private void fadeUpSlide(View view, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f)
                .setDuration(6000);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
                .setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnimator1).with(alphaAnimator);
        animatorSet.start();
        animatorSet.addListener(listener);
    }

    /**
     * Grows from 0 to 1.1 over 800 ms, shrinks to 0.8 over 300 ms, settles at 1.0 over 300 ms,
     * then fades out over 300 ms: about 1700 ms before the listener's end callback.
     */
    private void playFollowAnimation(View view, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleUpXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.1f)
            .setDuration(800);
        ObjectAnimator scaleUpYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.1f)
            .setDuration(800);
        ObjectAnimator scaleDownXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 0.8f)
            .setDuration(300);
        ObjectAnimator scaleDownYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 0.8f)
            .setDuration(300);
        ObjectAnimator scaleFinalXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f)
            .setDuration(300);
        ObjectAnimator scaleFinalYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f)
            .setDuration(300);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleUpXAnimator).with(scaleUpYAnimator);
        animatorSet.play(scaleDownXAnimator).with(scaleDownYAnimator).after(scaleUpXAnimator);
        animatorSet.play(scaleFinalXAnimator).with(scaleFinalYAnimator).after(scaleDownXAnimator);
        animatorSet.play(alphaAnimator).after(scaleFinalXAnimator);
        animatorSet.start();
        animatorSet.addListener(listener);
    }

    private float lastSlideOffset = 0f;

    /**
     * Animates from the last offset to the new one. For example, going from 0 to 0.5 moves 0 to
     * 100 px and alpha 1 to 0.5 over 250 ms. Storing the offset makes each drawer-slide call
     * continue from where the previous one ended.
     */
    private void slideView(View view, float slideOffset) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scrollLeftAnimator = ObjectAnimator.ofFloat(view, "translationX", lastSlideOffset * 200, slideOffset * 200)
                .setDuration((long) (Math.abs(lastSlideOffset - slideOffset) * 500));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1 - lastSlideOffset, 1 - slideOffset)
                .setDuration((long) (Math.abs(lastSlideOffset - slideOffset) * 500));
        animatorSet.play(scrollLeftAnimator).with(alphaAnimator);
        animatorSet.start();
        lastSlideOffset = slideOffset;
    }

    private static final float BRIGHTNESS_MAX = 255.0f;
    private static final int MIN_VOLUME = 0;
    private int startVolume = MIN_VOLUME;
    private Window window;
    private float startBrightness = 1.0f;
    private WindowManager.LayoutParams windowParams;
    private int seriesScrollOffset = 0;
    private boolean seriesScrollPending = true;
    private int seriesPage = 1;
    LinearLayoutManager seriesLayoutManager;

    @SuppressLint("LongLogTag")
    private void adjustBrightness(int newBrightness) {
        mBrightnessHelper.disableAutoBrightness();
        int systemBrightness = mBrightnessHelper.getSystemBrightness();
        Log.d(tag, "onBrightnessGesture: oldBrightness: "+ systemBrightness);
        // Adds the gesture delta to the system brightness read from the helper, then shows the
        // result as a percentage of the helper's getBrightness value.
        int newSystemBrightness = systemBrightness + newBrightness;
        Log.d(tag, "onBrightnessGesture: newBrightness: "+ newSystemBrightness);
        mBrightnessHelper.setSystemBrightness(newSystemBrightness);
        changeLayout.setProgress(Float.valueOf((float) newSystemBrightness / mBrightnessHelper.getBrightness() * 100f).intValue());
        changeLayout.setImageResource(R.drawable.brightness_w);
        changeLayout.show();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(tag, "onBrightnessGesture: old" + startBrightness);
        // Vertical drag as a fraction of the layout height is added to the start value. For
        // example, 400 px up on a 1600 px view from 0.5 gives 0.75. The result is clamped to 0..1
        // and applied to this window only.
        float newBrightness = (e1.getY() - e2.getY()) / gestureLayout.getHeight() + startBrightness;
        Log.d(tag, "onBrightnessGesture: new" + newBrightness);
        if(newBrightness < 0) {
            newBrightness = 0;
        } else if(newBrightness > 1) {
            newBrightness = 1;
        }
        windowParams.screenBrightness = newBrightness;
        window.setAttributes(windowParams);
        changeLayout.setProgress((int) (newBrightness * 100));
        changeLayout.setImageResource(R.drawable.brightness_w);
        changeLayout.show();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(tag, "onVolumeGesture: oldVolume " + startVolume);
        // Pixels per volume step. For example, a 1500 px view with a maximum of 15 gives 100 px. A
        // 250 px upward drag from 5 then sets volume 7, a progress of 46, and the lower-volume
        // icon.
        int value = gestureLayout.getHeight() / maxVolume;
        int newVolume = (int)((e1.getY() - e2.getY()) / value + startVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND);
        Log.d(tag, "onVolumeGesture: value" + value);
        Log.d(tag, "onVolumeGesture: newVolume " + newVolume);
        int progress = (int)(newVolume / Float.valueOf(maxVolume) * 100);
        if(progress >= 50) {
            changeLayout.setImageResource(R.drawable.volume_higher_w);
        } else if(progress > 0) {
            changeLayout.setImageResource(R.drawable.volume_lower_w);
        } else {
            changeLayout.setImageResource(R.drawable.volume_off_w);
        }
        changeLayout.setProgress(progress);
        changeLayout.show();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onDoubleTapGesture(MotionEvent e) {
        Log.d(tag, "onDoubleTapGesture: ");
        // An already liked video only refreshes the liked state in the UI. Otherwise it sends the
        // same like request as the heart button.
        if (videos.get(currentPosition).isIs_praise()) {
            likeCountView.setText(StringUtils.getLikeCount(videos.get(currentPosition).getPraise_count()));
            likeView.setCheckedIcon(getResources().getDrawable(R.drawable.select_like));
            likeView.setChecked(true);
        } else{
            presenter.confirmLike(videos.get(currentPosition).getId());
        }
    }

    @Override
    public void onDown(MotionEvent e) {
        // Captures every gesture's baseline at touch-down: playback percent, stream volume and
        // brightness. A brightness of -1 means the window follows the system setting, so it is
        // replaced by the system value divided by 255.
        if(null!=videoPlayer&&null!=videoPlayer.getMediaPlayer()) {
            startProgress = (int) (((float) videoPlayer.getMediaPlayer().getCurrentPosition() / videoPlayer.getMediaPlayer().getDuration()) * 100);
        }
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowParams.screenBrightness;
        if(startBrightness == -1){
            startBrightness = mBrightnessHelper.getSystemBrightness() / BRIGHTNESS_MAX;
        }
    }

    @Override
    public void onSeekEnd(MotionEvent e) {
        //根据滑动得到的进度百分比跳转视频
        if(null!= videoPlayer&&null!=videoPlayer.getMediaPlayer()) {
            // The duration is divided by 100 before multiplying. For example, 120000 / 100 * 50
            // seeks to 60000 ms.
            int target = (int)(videoPlayer.getMediaPlayer().getDuration() / 100 * seekProgress);
            videoPlayer.getMediaPlayer().seekTo(target, true);
        }
    }

    private int seekProgress = 0;
    private int startProgress = 0;

    @Override
    @SuppressLint("LongLogTag")
    public void onFastForwardGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Horizontal drag as a share of the layout width is added to the start percent. For
        // example, starting at 25 with 270 px of a 1080 px width gives 50. Only the bound in the
        // drag's direction is clamped.
        float distance = e2.getX() - e1.getX();
        Log.d(tag, "onFF_REWGesture: offset " + distance);
        Log.d(tag, "onFF_REWGesture: ly_VG.getWidth()" + gestureLayout.getWidth());
        if(distance > 0) {
            changeLayout.setImageResource(R.drawable.ic_gesture_fast_forward);
            seekProgress = (int)(startProgress + (distance / gestureLayout.getWidth()) * 100);
            if(seekProgress > 100) {
                seekProgress = 100;
            }
        } else {
            changeLayout.setImageResource(R.drawable.ic_gesture_fast_rewind);
            seekProgress = (int)(startProgress + (distance / gestureLayout.getWidth()) * 100);
            if(seekProgress < 0) {
                seekProgress = 0;
            }
        }
        changeLayout.setProgress(seekProgress);
        changeLayout.show();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onSingleTapGesture(MotionEvent e) {
        Log.d(tag, "onSingleTapGesture: ");
        // Same toggle as the thumbnail tap: it does nothing once playback has completed.
        if (!videoPlayer.isPlaying() && !playbackCompleted) {
            videoPlayer.start();
            playButton.setVisibility(View.GONE);
        } else if (videoPlayer.isPlaying() && !playbackCompleted) {
            videoPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void showRecommendedVideos(List<ShortVideoBean> videoBeans) {
        // An empty or null result keeps the previous series list, but the drawer still opens
        // below.
        if (videoBeans != null && videoBeans.size() > 0) {
            seriesAdapter.setList(videoBeans);
        }

        // Registers a new listener on every call, replacing the previous one. The drawer slide
        // moves the side menu with slideView.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
                Log.e("onDrawerSlide", "" + v);
                slideView(menuLayout, v);
            }

            @Override
            public void onDrawerOpened(View view) {
                Log.e("open", "open");

                Handler scrollHandler = new Handler();
                scrollHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 500 ms after opening, the list scrolls 270 dp, or only 50 dp when it has
                        // six items or fewer. The scroll listener from playVideo then scrolls back
                        // the same distance and schedules the close.
                        seriesScrollOffset = DensityUtil.dpToPx(ShortVideoPlayActivity.this, 270);
                        if (6 >= seriesAdapter.getItemCount()) {
                            seriesScrollOffset = DensityUtil.dpToPx(ShortVideoPlayActivity.this, 50);
                        }
                        seriesRecycler.smoothScrollBy(0, seriesScrollOffset);
                    }
                }, 500);

            }

            @Override
            public void onDrawerClosed(View view) {
                Log.e("close", "close");
            }

            @Override
            public void onDrawerStateChanged(int i) {
                Log.e("changed", "" + i);
            }
        });
        drawerLayout.openDrawer(Gravity.END, true);
    }
}
