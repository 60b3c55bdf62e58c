/*
 * Shows a short video in a collapsible app bar above a paged list of punch-clock entries, reusing
 * a KSYMediaPlayer passed in through static state by launch. launch stores the player and starts
 * the activity; onCreate binds the views, then initViews sizes the video container, attaches the
 * player and its listeners, registers gesture callbacks and puts a placeholder in the list. The
 * first time the bar collapses fully, initData asks the presenter for page 1, and showClockPage
 * merges each returned page into the adapter, adding end-of-list or empty markers. Drags on
 * changelayout change volume, window brightness and seek position while the scl overlay shows the
 * level. Back or the back icon expands the bar, and the offset listener finishes the activity once
 * the offset returns to zero.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.JoinClockBean;
import com.mellavio.renrenjiang.model.bean.JoinClockPagerBean;
import com.mellavio.renrenjiang.model.bean.PunchClockType;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.mvp.adapter.HeadTypeAdapter;
import com.mellavio.renrenjiang.mvp.adapter.PunchClockDisplayAdapter;
import com.mellavio.renrenjiang.mvp.iview.PunchClockDisplayView;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.mvp.presenter.PunchClockDisplayPresenter;
import com.mellavio.renrenjiang.ui.player.BrightnessHelper;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.ui.player.ShowChangeLayout;
import com.mellavio.renrenjiang.ui.player.VideoGestureRelativeLayout;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PunchClockDisplayActivity extends AppCompatActivity implements PunchClockDisplayView, VideoGestureRelativeLayout.VideoGestureListener {
    private static final String TAG = "PunchClockDisplayActivity.class";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.ksy_textureview)
    NewVideoPlayer ksyTextureview;
    @BindView(R.id.sdv_photo)
    ImageView sdvPhoto;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.bottom_view)
    ImageView bottomView;
    @BindView(R.id.iv_pyq)
    ImageView ivPyq;
    @BindView(R.id.tv_shape_pyq)
    TextView tvShapePyq;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.tv_shape_friend)
    TextView tvShapeFriend;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.re_play)
    ImageView rePlay;
    @BindView(R.id.ll_shard_layout)
    LinearLayout llShardLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_punch_clock_list)
    RecyclerView rvPunchClockList;
    @BindView(R.id.et_short_input_comment)
    TextView etShortInputComment;
    @BindView(R.id.btn_clock)
    ImageView btnClock;
    @BindView(R.id.changelayout)
    VideoGestureRelativeLayout changelayout;
    @BindView(R.id.scl)
    ShowChangeLayout scl;
    /**
     * Height in pixels of the collapsed bar and the smallest video container height, set to 240dp
     * in initViews and used as the base of videoHeight in the offset listener.
     */
    private int collapsedHeight;
    /**
     * Page index starting at 1; initData resets it, the load-more listener advances it, and
     * showClockPage treats page 1 as a full rebuild of the list.
     */
    int pageNo = 1;
    int pageSize = 10;
    private PunchClockDisplayAdapter adapter;
    PunchClockDisplayPresenter presenter;
    private List<JoinClockBean> clockList;
    ShortVideoBean shortVideo;
    /**
     * Static so launch can hand over the caller's player before this activity exists; it is
     * dereferenced without a null check everywhere except the info and error listeners.
     */
    public static KSYMediaPlayer mediaPlayer;
    public static int currentIndex;
    private HeadTypeAdapter headAdapter;
    private int listType = 1;
    private int bottomInset;
    private Animation hideAnim;
    private Animation showAnim;
    /**
     * True until the bar first collapses fully; that moment triggers the first data load and sets
     * finishOnCollapse from the video's aspect.
     */
    private boolean firstLoad = true;
    /**
     * When true, the bar's return to offset 0 (fully expanded) finishes the activity; set by back
     * and iv_back, and at first collapse for videos taller than wide.
     */
    private boolean finishOnCollapse = false;
    private AudioManager audioManager;
    private int maxVolume = 0;
    /**
     * Volume, position and brightness are captured in onDown so each gesture is measured from
     * where the touch began rather than summed over move events.
     */
    private int startVolume = 0;
    /**
     * Seek target as a percent from 0 to 100, updated during a horizontal drag and applied in
     * onSeekEnd.
     */
    private int seekProgress = 0;
    private int startProgress = 0;
    private BrightnessHelper brightnessHelper;
    private WindowManager.LayoutParams windowParams;//声明一个WindowManager.LayoutParams声明，用于后续屏幕亮度设置
    private float startBrightness = 1;//开始触摸时的屏幕亮度
    private Window window;//获取当前activity的Window
    /**
     * Static copy of ivPlay so the static pausePlayers can show it; it is set in initViews.
     */
    private static ImageView playIcon;

    private boolean seeking = false;
    /**
     * The current repeating task; startPlayerRunnable replaces it and cancel stops it from
     * reposting.
     */
    private PlayerRunnable playerRunnable;
    /**
     * Null until the first initData; once set it marks that the scroll listener is already
     * attached.
     */
    private onLoadMoreListener loadMoreListener;

    @SuppressLint("LongLogTag")
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onVolumeGesture: oldVolume " + startVolume);
        // Pixels of vertical drag per volume step: a 1200px layout and a maximum of 15 give 80px,
        // so dragging up 240px from a start volume of 5 asks for 8.
        int value = changelayout.getHeight() / maxVolume;
        int newVolume = (int) ((e1.getY() - e2.getY()) / value + startVolume);
        // FLAG_PLAY_SOUND makes the system play its feedback tone as the level changes.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND);
        Log.d(TAG, "onVolumeGesture: value" + value);
        Log.d(TAG, "onVolumeGesture: newVolume " + newVolume);
        // Percent of the maximum picks the icon: 8 of 15 gives 53, which shows the higher icon; 0
        // or less shows the muted one.
        int percent = (int) (newVolume / Float.valueOf(maxVolume) * 100);
        if (percent >= 50) {
            scl.setImageResource(R.drawable.volume_higher_w);
        } else if (percent > 0) {
            scl.setImageResource(R.drawable.volume_lower_w);
        } else {
            scl.setImageResource(R.drawable.volume_off_w);
        }
        scl.setProgress(percent);
        scl.show();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onBrightnessGesture: old" + startBrightness);
        // Adds the upward drag as a fraction of layout height to the starting brightness: from
        // 0.5, dragging up 300px on a 1200px layout gives 0.75, and the result is clamped to 0..1.
        float percent = startBrightness + (e1.getY() - e2.getY()) / changelayout.getHeight();
        Log.d(TAG, "onBrightnessGesture: new" + percent);
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        // Changes only this window's brightness through its layout attributes, leaving the system
        // setting as it is.
        windowParams.screenBrightness = percent;
        window.setAttributes(windowParams);
        scl.setProgress((int) (percent * 100));
        scl.setImageResource(R.drawable.brightness_w);
        scl.show();
    }

    @Override
    public void onDown(MotionEvent e) {

        // Playback position as a whole percent; the float cast keeps the division from truncating
        // to 0, so 30000 of 120000 ms gives 25.
        startProgress = (int) ((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100);
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowParams.screenBrightness;
        // Dividing by 255f puts the system level on the same 0..1 scale that onBrightnessGesture
        // works in.
        if (startBrightness == -1) {
            //窗口未设置亮度时，从系统亮度换算
            startBrightness = brightnessHelper.getSystemBrightness() / 255f;
        }
    }

    @Override
    public void onSeekEnd(MotionEvent event) {
        // Converts the percent back to milliseconds with the duration divided by 100 first, so
        // 120000 ms at 25 gives 1200 times 25, which is 30000.
        int seekTime = (int) ((mediaPlayer.getDuration() / 100) * seekProgress);
        mediaPlayer.seekTo(seekTime, true);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onFastForwardGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Horizontal drag from the touch-down point; its share of the layout width is added to
        // startProgress, so from 25 a 270px drag right on a 1080px layout gives 50.
        float move = e2.getX() - e1.getX();
        Log.d(TAG, "onFF_REWGesture: offset " + move);
        Log.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + changelayout.getWidth());
        // Only the bound in the drag's direction is clamped: leftward drags stop at 0, rightward
        // drags at 100.
        if (move <= 0) {
            scl.setImageResource(R.drawable.ic_gesture_fast_rewind);
            seekProgress = (int) (startProgress + move / changelayout.getWidth() * 100);
            if (seekProgress < 0) seekProgress = 0;
        } else {
            scl.setImageResource(R.drawable.ic_gesture_fast_forward);
            seekProgress = (int) (startProgress + move / changelayout.getWidth() * 100);
            if (seekProgress > 100) seekProgress = 100;
        }
        scl.setProgress(seekProgress);
        scl.show();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSingleTapGesture(MotionEvent event) {
        Log.d(TAG, "onSingleTapGesture: ");
        // A tap toggles playback; pausing hides the gesture layer, and since a GONE view gets no
        // touches, later gestures wait until play resumes.
        if (mediaPlayer.isPlaying()) {//点击暂停
            mediaPlayer.pause();
            ivPlay.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            changelayout.setVisibility(View.GONE);
        } else {//点击播放
            llShardLayout.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            changelayout.setVisibility(View.VISIBLE);
            if (sdvPhoto.getVisibility() == View.VISIBLE) {
                sdvPhoto.setVisibility(View.GONE);
            }
            ivPlay.setVisibility(View.GONE);
            mediaPlayer.start(); // 开始播放
            // Clears the shared flag that initViews reads to decide whether to open on the share
            // panel.
            ShortVideoPlayActivity.playbackCompleted = false;
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onDoubleTapGesture(MotionEvent event) {
        Log.d(TAG, "onDoubleTapGesture: ");
    }


    @Override
    public void showClockPage(JoinClockPagerBean pagerBean) {
        // Page 1 rebuilds the list: clear, put the placeholder back first, then append entries; a
        // short page ends with a type 1 marker and an empty one gets a type 2 marker.
        if (pageNo == 1) {
            adapter.clear();
            addPlaceholderItem();
            if (pagerBean.getList() != null && pagerBean.getList().size() > 0) {
                adapter.addAll(pagerBean.getList());
                if (pagerBean.getList().size() < pageSize) {
                    JoinClockBean joinClockBean = new JoinClockBean();
                    joinClockBean.setType(1);
                    adapter.add(joinClockBean);
                }
            } else {
                JoinClockBean joinClockBean = new JoinClockBean();
                joinClockBean.setType(2);
                adapter.add(joinClockBean);
            }
        } else {
            if (pagerBean.getList() != null && pagerBean.getList().size() > 0) {
                adapter.addAll(pagerBean.getList());
                // With a pageSize of 10, a later page of 4 entries is short, so a type 1 marker
                // follows it as long as the last entry added has type 0.
                if (pagerBean.getList().size() < pageSize && adapter.getItem(adapter.getItemCount() - 1).getType() == 0) {
                    JoinClockBean joinClockBean = new JoinClockBean();
                    joinClockBean.setType(1);
                    adapter.add(joinClockBean);
                }
            } else {
                // An empty later page adds the marker only when the last row is a type 0 entry, so
                // reaching the end again adds no second marker.
                if (adapter.getItem(adapter.getItemCount() - 1).getType() == 0) {
                    JoinClockBean joinClockBean = new JoinClockBean();
                    joinClockBean.setType(1);
                    adapter.add(joinClockBean);
                }
            }
        }
    }

    @Override
    public void setClockState(int index) {
        adapter.remove(index);
    }


    /**
     * Reposts itself every second on handler until cancel is called; the flag is checked only when
     * it runs, so a run already queued still fires once but does not repost.
     */
    public class PlayerRunnable implements Runnable {
        boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (!cancelled) {
                handler.postDelayed(this, 1000);
            }
        }
    }

    // 播放器事件监听
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // Null check skips the callback when the texture view field is not bound; on
            // completion it shows the share panel and cover, hides the gesture layer and stops the
            // repeating task.
            if (ksyTextureview != null) {
                llShardLayout.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                changelayout.setVisibility(View.GONE);
                playerRunnable.cancel();
                // Static flag read by initViews of a later instance, so that screen opens on the
                // share panel rather than a paused frame.
                ShortVideoPlayActivity.playbackCompleted = true;
            }
        }
    };
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (ksyTextureview != null) {
                bottomView.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                changelayout.setVisibility(View.VISIBLE);
                ksyTextureview.setVideoScalingMode(1);
                // Reposts the existing task without replacing it; if completion had cancelled it,
                // the posted run exits without reposting.
                resumePlayerRunnable();
            }
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            switch (i) {
                // Once the first frame renders, the still cover image is hidden and the texture
                // view is faded to full opacity.
                case KSYMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (sdvPhoto.getVisibility() == View.VISIBLE) {
                        sdvPhoto.setVisibility(View.GONE);
                    }
                    ksyTextureview.animate().alpha(1).start();
                    break;
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.d("", "开始缓冲数据");
                    break;
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.d("", "数据缓冲完毕");
                    break;
                case 50001:
                    Toast.makeText(PunchClockDisplayActivity.this, "reload成功的消息通知", Toast.LENGTH_SHORT).show();
                    break;
                case 40020:
                    if (mediaPlayer != null) {
                        mediaPlayer.reload(mediaPlayer.getDataSource(), false);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            // 出错时重置并重新开始播放
            if (mediaPlayer != null) {
                // Source is read before reset so the same stream can be set again and prepared
                // anew; a successful prepare then reaches preparedListener again.
                String dataSource = mediaPlayer.getDataSource();
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(dataSource);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returns true for every error, whether or not a retry was started.
            return true;
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so PlayerRunnable runs on that
     * thread.
     */
    Handler handler = new Handler();

    public static List<ShortVideoAudioRecordPlayerUtil> getPlayerUtils() {
        // Creates the shared static list lazily; the static helpers below all go through this
        // getter, so none of them sees null.
        if (playerUtils == null) {
            playerUtils = new ArrayList<>();
        }
        return playerUtils;
    }

    public static void ensurePlayerUtil(PunchClockType type) {
        // Grows the list until type.audioPos is a valid index: audioPos 3 on an empty list adds
        // four helpers, while an existing index adds none.
        while (type.audioPos >= getPlayerUtils().size()) {
            getPlayerUtils().add(new ShortVideoAudioRecordPlayerUtil());
        }
    }

    public static void releasePlayers() {
        // Releases each audio helper but leaves it in the list, so later calls to getPlayerUtils
        // return the same instances.
        for (ShortVideoAudioRecordPlayerUtil playerUtil : getPlayerUtils()) {
            playerUtil.release3();
        }
    }


    public static void pausePlayers() {
        for (ShortVideoAudioRecordPlayerUtil playerUtil : getPlayerUtils()) {
            playerUtil.pause();
        }
        // Also pauses the shared video player and shows the play icon through static fields, so an
        // instance must have run initViews first.
        mediaPlayer.pause();
        playIcon.setVisibility(View.VISIBLE);
    }

    public void startPlayerRunnable() {
        // Cancels the previous task before replacing it, since once the field points elsewhere
        // nothing else could stop the old one from reposting.
        if (playerRunnable != null) {
            playerRunnable.cancel();
        }
        playerRunnable = new PlayerRunnable();
        handler.postDelayed(playerRunnable, 1000);
    }

    public void resumePlayerRunnable() {
        if (playerRunnable != null) {
            // Does nothing before startPlayerRunnable has created a task.
            handler.postDelayed(playerRunnable, 1000);
        }
    }

    private static List<ShortVideoAudioRecordPlayerUtil> playerUtils;

    protected void initData() {
        // Resets to page 1 so showClockPage rebuilds the list; runs on the first full collapse and
        // again on request code 1001.
        pageNo = 1;
        presenter.loadPunchClockPageChecked(shortVideo.getExercise_id(), pageNo, pageSize);
        // 加载更多的监听只注册一次
        if (loadMoreListener == null) {
            loadMoreListener = new onLoadMoreListener() {
                @Override
                protected void onLoadMore(int totalItemCount, int lastVisibleItem) {
                    // pageNo is advanced before the request, so its response is handled as a later
                    // page and appended.
                    pageNo++;
                    presenter.loadPunchClockPageChecked(shortVideo.getExercise_id(), pageNo, pageSize);
                }
            };
            rvPunchClockList.addOnScrollListener(loadMoreListener);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initViews() {

        // Presenter and shortVideo are set first because the adapter and the offset listener below
        // both use them.
        presenter = new PunchClockDisplayPresenter(this);
        shortVideo = (ShortVideoBean) getIntent().getSerializableExtra("mShortVideoBean");
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        ScreenUtil.getScreenHeight(this);
        collapsedHeight = DensityUtil.dpToPx(this, 240);
        // Pins the video container to the full screen width and 240dp height, pushed down by the
        // status bar height.
        RelativeLayout.LayoutParams ks_params = (RelativeLayout.LayoutParams) rlVideo.getLayoutParams();
        ks_params.width = screenWidth;
        ks_params.height = DensityUtil.dpToPx(this, 240);
        ks_params.topMargin = statusBarHeight;
        rlVideo.setLayoutParams(ks_params);

        // Attaches the player from launch to this texture view and registers the listeners before
        // the playback state is checked below.
        initPlayer();
        playIcon = ivPlay;
        // Restores the caller's playback state: a finished video shows the share panel, a paused
        // one shows the play icon over a screenshot of the current frame, and a playing one keeps
        // the layout as it is.
        if (ShortVideoPlayActivity.playbackCompleted) {
            llShardLayout.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            changelayout.setVisibility(View.GONE);

        } else if (!mediaPlayer.isPlaying()){
            ivPlay.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            sdvPhoto.setImageBitmap(mediaPlayer.getScreenShot());
            changelayout.setVisibility(View.GONE);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPunchClockList.setLayoutManager(layoutManager);
        adapter = new PunchClockDisplayAdapter(this, presenter);
        adapter.setShortVideoBean(shortVideo);
        rvPunchClockList.setAdapter(adapter);
        clockList = new ArrayList<>();
        adapter.setList(clockList);
        // Puts a placeholder in the first row before any data loads; showClockPage puts it back
        // after each clear.
        addPlaceholderItem();

        // Starts collapsing the bar at once, with animation; reaching the full scroll range
        // triggers the first load in the listener below.
        barLayout.setExpanded(false, true);
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e(TAG,""+verticalOffset);
                // Offset 0 means fully expanded; the activity finishes there only when back,
                // iv_back or a first collapse of a taller-than-wide video has set the flag.
                if (verticalOffset == 0) {
                    if (finishOnCollapse) {
                        finish();
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    etShortInputComment.setVisibility(View.GONE);
                    if (firstLoad) {
                        initData();
                        firstLoad = false;
                            if (shortVideo.getWidth() >= shortVideo.getHeight()) {
                            ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                            params.height = collapsedHeight;
                            appBarLayout.setLayoutParams(params);
                            finishOnCollapse = false;
                        } else {
                            finishOnCollapse = true;
                        }
                    }
                } else {
                    // In between, the comment input is kept hidden as well.
                    if (etShortInputComment.getVisibility() == View.VISIBLE) {
                        etShortInputComment.setVisibility(View.GONE);
                    }
                }
                // The container tracks the bar offset. With a collapsedHeight of 720 and a scroll
                // range of 1200, an offset of 0 gives 1920 and -1200 gives 720. A square video
                // takes this branch.
                // The bar reports its offset on every layout pass, so the container is resized
                // only when its height changes; resizing requests another layout.
                int videoHeight = collapsedHeight + barLayout.getTotalScrollRange() + verticalOffset;
                if (rlVideo.getLayoutParams().height == videoHeight) {
                    return;
                }
                // Videos no wider than tall always follow the bar; wider ones do so only once back
                // or iv_back has set finishOnCollapse.
                if (shortVideo.getWidth() <= shortVideo.getHeight()) {
                    ViewGroup.LayoutParams params = rlVideo.getLayoutParams();
                    params.height = videoHeight;
                    rlVideo.setLayoutParams(params);
                    ksyTextureview.setVideoSize((int) shortVideo.getWidth(), (int) shortVideo.getHeight());
                } else {
                    if (finishOnCollapse) {
                        ViewGroup.LayoutParams params = rlVideo.getLayoutParams();
                        params.height = videoHeight;
                        rlVideo.setLayoutParams(params);
                        ksyTextureview.setVideoSize((int) shortVideo.getWidth(), (int) shortVideo.getHeight());
                    }
                }
            }
        });
        // Runs last, after the adapter exists, because its response is handed to the adapter.
        loadSeriesInfo();
    }

    private void initPlayer() {
        // Reads the music stream maximum once; onVolumeGesture divides by it and scales its
        // percent from it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightnessHelper = new BrightnessHelper(this);
        window = getWindow();
        // Keeps the window's own attributes object so gesture changes can be written back through
        // setAttributes.
        windowParams = window.getAttributes();
        startBrightness = windowParams.screenBrightness;
        ksyTextureview.setmMediaPlayer(mediaPlayer);
        changelayout.setVideoGestureListener(this);
        startPlayerRunnable();
        ksyTextureview.setVideoScalingMode(1);
        ksyTextureview.setOnCompletionListener(completionListener);
        ksyTextureview.setOnPreparedListener(preparedListener);
        ksyTextureview.setOnInfoListener(infoListener);
        ksyTextureview.setOnErrorListener(errorListener);
        ksyTextureview.setupPlayer();
    }

    private void loadSeriesInfo() {
        // Only a positive series id loads series info; otherwise the adapter never receives it.
        if (shortVideo.getSeries_id() > 0) {
            ShortVideoListMgr shortVideoListMgr = new ShortVideoListMgr();
            shortVideoListMgr.loadUserSeriesInfo(shortVideo.getSeries_id(), "constitute:0;exercise:0",
                    new Callback<UserSeriesInfoDataBean>() {
                        @Override
                        public void onResponse(Call<UserSeriesInfoDataBean> call, Response<UserSeriesInfoDataBean> response) {
                            // A null body, as Retrofit gives for a non-2xx response, is ignored
                            // without a toast; a result without "ok" or with no data shows the
                            // failure toast.
                            if (response.body() != null) {
                                UserSeriesInfoDataBean userSeriesInfoDataBean = response.body();
                                if (userSeriesInfoDataBean.getResult().contains("ok") && userSeriesInfoDataBean.getData() != null) {
                                    adapter.setSeriesInfo(userSeriesInfoDataBean);
                                } else {
                                    ToastUtil.showToast("请求数据失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserSeriesInfoDataBean> call, Throwable t) {
                            // Retrofit reports network failures and response conversion errors
                            // here.
                            ToastUtil.showToast("网络出错！");
                        }
                    });
        }
    }

    private void addPlaceholderItem() {
        adapter.add(new JoinClockBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening PushPunchClockActivity; any result code,
        // cancel included, reloads page 1.
        if (requestCode == 1001) {
            initData();
        }
    }

    @OnClick({R.id.iv_play, R.id.ll_pyq, R.id.re_play, R.id.ll_wx, R.id.iv_back, R.id.btn_clock})
    public void onClick(View view) {
        switch (view.getId()) {
            // Resumes the paused player and swaps the play overlay for the gesture layer, hiding
            // the cover image in case no frame had rendered yet.
            case R.id.iv_play:
                ShortVideoPlayActivity.playbackCompleted = false;
                mediaPlayer.start();
                if (sdvPhoto.getVisibility() == View.VISIBLE) {
                    sdvPhoto.setVisibility(View.GONE);
                }
                ivPlay.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                changelayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_pyq:
                // Status 1 blocks sharing; otherwise it shares share_url if present, or a link
                // built from the video id, and reports the share with 0 as the last argument where
                // ll_wx passes 1.
                if (shortVideo.getStatus() == 1) {
                    ToastUtil.showToast("发布后才能分享哦～");
                } else {
                    ShareUtils shareUtils = new ShareUtils();
                    String url = "";
                    if (shortVideo.getShare_url() != null) {
                        url = shortVideo.getShare_url();
                        shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN_CIRCLE, "", shortVideo.getCover_url(), shortVideo.getTitle(), url);
                        presenter.uploadVideoByIndex(shortVideo.getId(), "share", 0);
                    } else {
                        url = "https://h5.videoshare.example/#/short-video?tid=" + shortVideo.getId();
                        shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN_CIRCLE, "", shortVideo.getCover_url(), shortVideo.getTitle(), url);
                        presenter.uploadVideoByIndex(shortVideo.getId(), "share", 0);
                    }
                }
                break;
            case R.id.re_play:
                llShardLayout.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                changelayout.setVisibility(View.VISIBLE);
                // Shows the overlay progress at the last seek percent before playback starts
                // again.
                scl.setProgress(seekProgress);
                if (sdvPhoto.getVisibility() == View.VISIBLE) {
                    sdvPhoto.setVisibility(View.GONE);
                }
                ivPlay.setVisibility(View.GONE);
                mediaPlayer.start(); // 开始播放
                ShortVideoPlayActivity.playbackCompleted = false;
                break;
            case R.id.ll_wx:
                // Same status check; with a share_url it shares a mini-program link using
                // share_cover or else cover_url, and without one it shares a web link with a
                // prefixed title.
                if (shortVideo.getStatus() == 1) {
                    ToastUtil.showToast("发布后才能分享哦～");
                } else {
                    ShareUtils shareUtils = new ShareUtils();
                    String url = "";
                    if (shortVideo.getShare_url() != null) {
                        url = shortVideo.getShare_url();
                        String shareCover;
                        if (shortVideo.getShare_cover() != null) {
                            shareCover = shortVideo.getShare_cover();
                        } else {
                            shareCover = shortVideo.getCover_url();
                        }
                        String path = "pages/tiktokpkg/shareTiktokPage?id=" + shortVideo.getId();
                        shareUtils.shareMiniProgramLink(this, shareCover, AppContext.USER_NAME, AppContext.PROGRAM_TYPE, path, shortVideo.getTitle(), shortVideo.getDescription(), url);
                        presenter.uploadVideoByIndex(shortVideo.getId(), "share", 1);
                    } else {
                        url = "https://h5.videoshare.example/#/short-video?tid=" + shortVideo.getId();
                        shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN, "", shortVideo.getCover_url(), "这个视频不看后悔:" + shortVideo.getTitle(), url);
                        presenter.uploadVideoByIndex(shortVideo.getId(), "share", 1);
                    }
                }
                break;
            case R.id.iv_back:
                // Flag is set before expanding, so the offset listener finishes the activity once
                // the bar reaches offset 0.
                finishOnCollapse = true;
                barLayout.setExpanded(true, true);
                break;
            case R.id.btn_clock:
                // Opened for result 1001 so the return reloads the list through initData.
                Intent intent = new Intent(PunchClockDisplayActivity.this, PushPunchClockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemBean", shortVideo);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_clock_display);
        // Binding must come before initViews, which reads the bound fields at once.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating task so the handler drops it, then releases the shared audio
        // helpers; the static video player is not released here.
        if (playerRunnable != null) {
            playerRunnable.cancel();
        }
        releasePlayers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // active turns false in finish, so the pause and overlay switch happen only when the
        // activity stops while staying open, such as when it goes to the background.
        if (mediaPlayer.isPlaying() && active) {
            bottomView.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            changelayout.setVisibility(View.GONE);
            mediaPlayer.pause();
        }
    }

    /**
     * True until finish runs; onStop reads it.
     */
    private boolean active = true;

    @Override
    public void finish() {
        // Cleared before super.finish so an onStop that follows skips the pause; the 0,0
        // transition removes the exit animation, as launch does on entry.
        active = false;
        super.finish();
        overridePendingTransition(0, 0);
    }

    public static void launch(Activity appCompatActivity, ShortVideoBean shortVideo, KSYMediaPlayer mMediaPlayer) {
        // Player is stored in the static field before the activity starts, since initViews reads
        // it; afterwards its surface is cleared, detaching it from the caller's view.
        mediaPlayer = mMediaPlayer;
        Intent intent = new Intent(appCompatActivity, PunchClockDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mShortVideoBean", shortVideo);
        intent.putExtras(bundle);
        appCompatActivity.startActivityForResult(intent, 1001);
        appCompatActivity.overridePendingTransition(0, 0);
        mediaPlayer.setSurface(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handled like iv_back, so the activity only closes once the expand
        // animation reaches offset 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishOnCollapse = true;
            barLayout.setExpanded(true, true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onError() {
        ToastUtil.showToast("网络连接错误，请检查后重试！");
    }

    @Override
    public void onAttendSuccess() {

    }

    private void placeholderStub() {
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private int findLastVisiblePosition(LinearLayoutManager layoutManager) {
        return layoutManager.getPosition(rvPunchClockList.getChildAt(rvPunchClockList.getChildCount() - 1));
    }

    /**
     * Calls onLoadMore when a scroll in motion leaves the last item fully visible.
     */
    public abstract class onLoadMoreListener extends RecyclerView.OnScrollListener {
        private int lastVisibleItem;
        private boolean loading = false;
        private int itemCount;
        private RecyclerView.LayoutManager layoutManager;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // loading is true only while dragging or settling, so onScrolled calls made while idle
            // do not trigger a load.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                loading = true;
            } else {
                loading = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = recyclerView.getLayoutManager();
                itemCount = layoutManager.getItemCount();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
            // Triggers when the last completely visible position is the final index: with 12
            // items, position 11 must be fully visible.
            if (loading && itemCount != lastVisibleItem && lastVisibleItem == itemCount - 1) {
                onLoadMore(itemCount, lastVisibleItem);
            }
        }

        protected abstract void onLoadMore(int totalItemCount, int lastVisibleItem);
    }

    @SuppressLint("LongLogTag")
    private void adjustBrightness(int offset) {
        brightnessHelper.disableAutoBrightness();
        int systemBrightness = brightnessHelper.getSystemBrightness();
        Log.d(TAG, "onBrightnessGesture: oldBrightness: " + systemBrightness);
        int newBrightness = systemBrightness + offset;
        Log.d(TAG, "onBrightnessGesture: newBrightness: " + newBrightness);
        brightnessHelper.setSystemBrightness(newBrightness);
        // 设置控件的进度
        float nowBrightness = Float.valueOf(newBrightness);
        // New level as a percent of the helper's getBrightness value: 128 over 255 gives 50.
        int progress = (int) ((nowBrightness / brightnessHelper.getBrightness()) * 100);
        scl.setProgress(progress);
        scl.setImageResource(R.drawable.brightness_w);
        scl.show();
    }
}
