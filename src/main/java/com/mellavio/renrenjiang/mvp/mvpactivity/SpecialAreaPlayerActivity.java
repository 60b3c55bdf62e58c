/*
 * Plays a vertically paged feed of short videos, one page per screen, and fetches more items as
 * the user nears the end. The starting list comes from the launching intent. SpecialAreaPresenter
 * loads further pages and delivers them through showSpecialArea, while
 * RecommendedShortVideoPresenter receives enter, next and leave reports. The pager listener drives
 * playback: when a page leaves, its player is stopped and released, and playVideo binds recycler
 * child 0's views to fields and prepares its player. A once-per-second timer feeds a handler that
 * updates the progress bar and decides when to show the swipe-up hint; the static player fields
 * are shared with other classes.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.mellavio.record.common.widget.NumberProgressBar;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.adapter.SpecialAreaPlayerAdapter;
import com.mellavio.renrenjiang.mvp.iview.SpecialAreaView;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.layoutmanager.ViewPagerLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SpecialAreaPlayerActivity extends BaseActivity implements SpecialAreaView {

    /**
     * Items being paged through, indexed by currentIndex; playVideo, the listeners and the
     * progress reports all read the URL or id at that index.
     */
    private List<ShortVideoBean> videoList;
    /**
     * Static, so it outlives this activity; onDestroy clears it only when it still belongs to this
     * instance.
     */
    public static NewVideoPlayer videoPlayer;
    private ViewPagerLayoutManager layoutManager;
    private SpecialAreaPresenter presenter;
    private RecommendedShortVideoPresenter recommendPresenter;
    private SpecialAreaPlayerAdapter adapter;

    private SimpleDraweeView thumbView;
    private ImageView likeView;
    private ImageView backView;
    private ImageView playView;
    private RelativeLayout courseLayout;
    private TextView courseText;
    private LinearLayout shoppingLayout;
    private RelativeLayout courseInfoLayout;
    private RelativeLayout fellowLayout;
    private NumberProgressBar progressBar;
    private TextView shoppingTitleView;
    /**
     * Set by the course and shopping clicks so onStop leaves playback running while the next
     * screen opens; onRestart clears it.
     */
    private boolean navigatingAway;
    private String videoId;
    private int currentIndex = 0;
    /**
     * Used as the feed instead of the intent extras when sourceMode is not 0; setCachedVideoList
     * replaces it.
     */
    private static List<ShortVideoBean> cachedVideoList = new ArrayList<>();
    /**
     * Direction of the last page release, as reported by the pager.
     */
    private boolean isNextPage = true;
    private ShortVideoBean currentVideo;
    private String logTag = "SpecialAreaPlayerActivity.class";
    /**
     * Page number of the next keyword request; initData asks for page 1 and each load-more step
     * increments it first.
     */
    private int pageNumber = 1;
    /**
     * List size at the last load-more request, -1 before any. It stops repeat requests while the
     * user stays at the end and the list has not grown.
     */
    private int requestedListSize = -1;
    private int sourceMode = 0;
    private int pageIndex;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.up_slide)
    ImageView upSlide;

    /**
     * Source code sent with the first enter report; the "form" intent extra overrides the default
     * of 7.
     */
    private int formSource = 7;

    /**
     * Returns the page at recycler child index to its idle state: its thumbnail fades in and its
     * video fades out. If the shared player has played more than 1000 ms, a "next" report is sent
     * with its position and duration. The page's player is then stopped and released.
     */
    private void releaseVideoAt(int index) {

        if (recycler == null) return;
        final View itemView = recycler.getChildAt(index);
        NewVideoPlayer videoPlayer = itemView.findViewById(R.id.ksy_textureview);
        SimpleDraweeView draweeView = itemView.findViewById(R.id.img_thumb);
        draweeView.animate().alpha(1).start();
        videoPlayer.animate().alpha(0).start();

        if (ShortVideoPlayActivity.currentMediaPlayer != null && ShortVideoPlayActivity.currentMediaPlayer.getCurrentPosition() > 1000) {
            recommendPresenter.reportWatchProgress(videoList.get(currentIndex).getId(), "next",
                    ShortVideoPlayActivity.currentMediaPlayer.getCurrentPosition(), ShortVideoPlayActivity.currentMediaPlayer.getDuration());
        }

        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
        }
    }

    /**
     * Replaces the static list read by initViews when sourceMode is not 0.
     */
    public static void setCachedVideoList(List<ShortVideoBean> newList) {
        cachedVideoList = newList;
    }

    /**
     * Wires the pager callbacks that start playback, release pages and trigger paging.
     */
    private void setupPageListener() {
        layoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e(logTag, "onInitComplete");
                // The first enter report carries formSource; later page selections send "1"
                // instead.
                recommendPresenter.submitVideoFeedback(videoList.get(currentIndex).getId(), "enter", "0", "" + formSource);
                try {
                    playVideo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SharedPreferences sp = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                String versionString = SysUtil.getVersionName(SpecialAreaPlayerActivity.this);
                // The key includes the app's version name, so the swipe-up hint shows once after
                // install and once after each version change.
                if (!sp.getBoolean(versionString + "home_already_shown", false)) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(versionString + "home_already_shown", true);
                    // commit writes synchronously, so the flag is stored before the hint appears.
                    editor.commit();
                    upSlide.setVisibility(View.VISIBLE);
                    fadeView(upSlide, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            upSlide.setVisibility(View.GONE);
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
                // Logs the released position and whether the pager is moving to the next page.
                Log.e(logTag, "释放位置:" + position + " 下一页:" + isNext);
                isNextPage = isNext;
                // Child 0 is released when moving forward and child 1 when moving back.
                int index = 0;
                if (!isNext) {
                    index = 1;
                }
                releaseVideoAt(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Logs the selected position and whether it is the last page.
                Log.e(logTag, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // Reselecting the same position keeps the current playback and reports nothing.
                if (currentIndex == position)
                    return;
                currentIndex = position;
                // Counts page changes made after the previous video reached 80%; the progress
                // handler compares this count with 9 before showing the hint.
                if (reachedEightyPercent) {
                    upSlideCounter++;
                }
                reachedEightyPercent = false;
                // Loads more when the last item is selected. Example: size 10, position 9 > 8 and
                // requestedListSize -1, so it becomes 10 and page 2 is requested; selecting 9
                // again while the size is still 10 sends nothing.
                if (currentIndex > videoList.size() - 2 && requestedListSize != videoList.size()) {
                    requestedListSize = videoList.size();
                    pageNumber++;
                    presenter.loadSpecialAreaByKeyword(AppContext.getUserId(MellavioApplication.getContext()), pageNumber, videoId);
                }
                try {
                    playVideo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (ShortVideoPlayActivity.currentMediaPlayer != null) {
                    recommendPresenter.submitVideoFeedback(videoList.get(currentIndex).getId(), "enter", "0", "1");
                }
            }
        });
    }

    /**
     * Takes recycler child 0 as the page to play, stores its player and views in fields for the
     * other methods, and installs click handlers bound to currentVideo. It then configures the
     * player, sets the URL of videoList[currentIndex] and prepares it asynchronously. Playback
     * state reaches the other screens only when preparedListener fires.
     */
    private void playVideo() throws IOException {
        View itemView = recycler.getChildAt(0);
        currentVideo = adapter.getItem(currentIndex);
        videoPlayer = itemView.findViewById(R.id.ksy_textureview);
        thumbView = itemView.findViewById(R.id.img_thumb);
        likeView = itemView.findViewById(R.id.iv_like);
        backView = itemView.findViewById(R.id.btn_back);
        playView = itemView.findViewById(R.id.iv_play);
        courseLayout = itemView.findViewById(R.id.rl_curriculum);
        courseText = itemView.findViewById(R.id.tv_curriculum);
        courseInfoLayout = itemView.findViewById(R.id.rl_curriculum_info);
        shoppingLayout = itemView.findViewById(R.id.ll_shopping);
        fellowLayout = itemView.findViewById(R.id.rl_fellow);
        progressBar = itemView.findViewById(R.id.pb_play);
        shoppingTitleView = itemView.findViewById(R.id.tv_shopping_title);

        // Opens the author's profile with request code 3089, whose result onActivityResult reads
        // to show or hide the follow button; the video is paused first and the play button shown.
        courseInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                    recommendPresenter.reportWatchProgress(currentVideo.getId(), "leave", videoPlayer.getCurrentPosition(), videoPlayer.getDuration());
                }
                UserItemBean userItemBean = new UserItemBean();
                userItemBean.setUserId(currentVideo.getUser_id());
                Intent intent = new Intent(SpecialAreaPlayerActivity.this,NewUserInfoMvpActivity.class);
                intent.putExtra("userBean",userItemBean);
                startActivityForResult(intent,3089);
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    playView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shared by the shopping bar, course area and course text. It does nothing when the video
        // has no course. A course type containing "column" opens the column detail page built from
        // the course fields; any other type opens the trailer page with the course id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentVideo.getCourse() == null) {
                    return;
                }
                navigatingAway = true;
                if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                    recommendPresenter.reportWatchProgress(currentVideo.getId(), "leave", videoPlayer.getCurrentPosition(), videoPlayer.getDuration());
                }

                if (currentVideo.getCourse() != null && currentVideo.getCourse().getCourse_type().contains("column")) {
                    MobclickAgent.onEvent(SpecialAreaPlayerActivity.this, "find_selectclass_detail_click_column");
                    Intent intent = new Intent(SpecialAreaPlayerActivity.this, UserColumnDetailActivity.class);
                    ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                    ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                    creatorBean.setUser_id(currentVideo.getUser_id());
                    columnsBean.setId(currentVideo.getColumn_id());
                    columnsBean.setBackground(currentVideo.getCourse().getBackground());
                    columnsBean.setTitle(currentVideo.getCourse().getTitle());
                    columnsBean.setSubscriptions(currentVideo.getCourse().getSubscriptions());
                    columnsBean.setPrice(currentVideo.getCourse().getPrice() + "");
                    columnsBean.setCreator(creatorBean);
                    intent.putExtra("columnBean", columnsBean);
                    intent.putExtra("columnBean", columnsBean);
                    intent.putExtra("is_player_display", true);
                    intent.putExtra("play_enter", true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemBean", currentVideo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SpecialAreaPlayerActivity.this, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", currentVideo.getCourse().getCourse_id());
                    intent.putExtra("is_player_display", true);
                    intent.putExtra("play_enter", true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemBean", currentVideo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        };
        // Here the type must equal "column" to open the column detail page; any other type opens
        // the user info page, which receives the same extras.
        shoppingTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                    recommendPresenter.reportWatchProgress(currentVideo.getId(), "leave", videoPlayer.getCurrentPosition(), videoPlayer.getDuration());
                }
                Intent intent = null;
                if (currentVideo.getCourse().getCourse_type().equals("column")) {
                    intent = new Intent(SpecialAreaPlayerActivity.this, UserColumnDetailActivity.class);
                } else {
                    intent = new Intent(SpecialAreaPlayerActivity.this, NewUserInfoMvpActivity.class);
                }
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(currentVideo.getUser_id());
                columnsBean.setId(currentVideo.getColumn_id());
                columnsBean.setBackground(currentVideo.getCourse().getBackground());
                columnsBean.setTitle(currentVideo.getCourse().getTitle());
                columnsBean.setSubscriptions(currentVideo.getCourse().getSubscriptions());
                columnsBean.setPrice(currentVideo.getCourse().getPrice() + "");
                columnsBean.setCreator(creatorBean);
                intent.putExtra("columnBean", columnsBean);
                intent.putExtra("is_player_display", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemBean", currentVideo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        shoppingLayout.setOnClickListener(onClickListener);
        courseLayout.setOnClickListener(onClickListener);
        courseText.setOnClickListener(onClickListener);
        // Resumes the paused video and hides the play button that onCompletion, onStop or the
        // profile click showed.
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playView.setVisibility(View.GONE);
                videoPlayer.start();
            }
        });
        // Sends a leave report, opens the area list without a transition animation, finishes, then
        // releases the current page's player.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                    recommendPresenter.reportWatchProgress(videoList.get(currentIndex).getId(), "leave", videoPlayer.getMediaPlayer().getCurrentPosition(), videoPlayer.getMediaPlayer().getDuration());
                }
                Intent intent = new Intent(SpecialAreaPlayerActivity.this, SpacialAreaListActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                releaseVideoAt(0);
            }
        });
        videoPlayer.setOnCompletionListener(completionListener);
        videoPlayer.setOnPreparedListener(preparedListener);
        videoPlayer.setOnInfoListener(infoListener);
        videoPlayer.setOnErrorListener(errorListener);
        // Rendering is resumed before the source is set. Buffering is capped at 2.0 s, timeouts
        // are 5 and 30, and looping is on.
        videoPlayer.suspendRender(false);
        videoPlayer.setBufferTimeMax(2.0f);
        videoPlayer.setTimeout(5, 30);
        videoPlayer.setLooping(true);
        videoPlayer.setDataSource(videoList.get(currentIndex).getMedia_url());
        videoPlayer.prepareAsync();
    }

    /**
     * Shows the play button when playback completes while a player is bound.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (videoPlayer != null)
                playView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Publishes the prepared player in ShortVideoPlayActivity's static field, which the progress
     * reports, onStop and onRestart use.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (videoPlayer != null)
                ShortVideoPlayActivity.currentMediaPlayer = (KSYMediaPlayer) iMediaPlayer;
        }
    };
    /**
     * Runs progressTask every 1000 ms from initViews until onDestroy cancels it.
     */
    Timer progressTimer = new Timer();
    /**
     * Set when the current video passes 80% and cleared on each page change.
     */
    private boolean reachedEightyPercent = false;
    private int upSlideCounter = 0;
    /**
     * Handles message 1 on the thread that created the activity, because the timer thread cannot
     * touch views. The bar gets the current position and duration; nothing happens while the
     * duration is 0.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (videoPlayer != null && videoPlayer.getDuration() != 0) {
                    long position = videoPlayer.getCurrentPosition();
                    long duration = videoPlayer.getDuration();
                    progressBar.setProgress(position);
                    progressBar.setMax(duration);
                    // Integer arithmetic: for a 15000 ms video the mark is 15000 * 8 / 10 = 12000
                    // ms.
                    if (videoPlayer.getCurrentPosition() >= videoPlayer.getDuration() * 8 / 10) {
                        reachedEightyPercent = true;
                    }
                    // After 9 or more counted page changes, and with the hint hidden, reaching 80%
                    // shows the hint again; the counter resets to 0 when its fade ends.
                    if (upSlideCounter >= 9 && videoPlayer.getCurrentPosition() >= videoPlayer.getDuration() * 8 / 10 && upSlide.getVisibility() == View.GONE) {
                        upSlide.setVisibility(View.VISIBLE);
                        fadeView(upSlide, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                upSlide.setVisibility(View.GONE);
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
    };

    /**
     * Runs on the timer's thread and only posts message 1, leaving all view work to
     * progressHandler.
     */
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            progressHandler.sendMessage(msg);
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                // First frame drawn: the video fades in over the thumbnail.
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    videoPlayer.animate().alpha(1).start();
                    thumbView.animate().alpha(0).start();
                    break;
                // Ignored here.
                case 10002:
                    break;
                case 40020:
                    // the player asks for the stream to be reloaded
                    if (videoPlayer != null) {
                        videoPlayer.reloadSource(videoList.get(currentIndex).getMedia_url(), false);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // Logs that buffering has started.
                    Log.d(logTag, "开始缓冲数据");
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    // Logs that buffering has finished.
                    Log.d(logTag, "数据缓冲完毕");
                    break;
            }
            // Returning false leaves these events unmarked as handled.
            return false;
        }
    };

    /**
     * On any error the player is reset and the current item's URL is prepared again; returning
     * true marks the error as handled.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (videoPlayer != null) {
                videoPlayer.reset();
                try {
                    videoPlayer.setDataSource(videoList.get(currentIndex).getMedia_url());
                    videoPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };

    @Override
    protected void initData() {
        presenter.loadSpecialAreaByKeyword(AppContext.getUserId(MellavioApplication.getContext()), pageNumber, videoId);
    }

    @Override
    public void onRequestSuccess() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds recycler and upSlide through the generated view binder; the flag keeps the screen
        // on while this window is shown.
        ButterKnife.bind(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initViews() {

        isLight = false;
        statusBarColor = Color.BLACK;

        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        // Integer division: 2340 / 1080 gives 2 and keeps the title and status bars, while 1920 /
        // 1080 gives 1 and switches to full screen.
        if (screenHeight / screenWidth <= 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//Remove notification bar
        }

        setContentView(R.layout.activity_special_area_player);

        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        adapter = new SpecialAreaPlayerAdapter(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // Both values are read after the recycler is set up; videoId keys every page request.
        formSource = getIntent().getIntExtra("form", formSource);
        videoId = getIntent().getStringExtra("vid");

        if (sourceMode == 0) {
            videoList = (List<ShortVideoBean>) getIntent().getSerializableExtra("shortVideoBeans");
            if (videoList != null) {
                // A final item whose getmType() is 1 is dropped before the list is shown.
                if (videoList.get(videoList.size() - 1).getmType() == 1) {
                    videoList.remove(videoList.size() - 1);
                }
            } else {
                // Without a list extra, the single "shortVideoBean" extra becomes a one-item feed.
                ShortVideoBean videoBean = (ShortVideoBean) getIntent().getSerializableExtra("shortVideoBean");
                videoList = new ArrayList<>();
                videoList.add(videoBean);
            }
        } else {
            videoList = cachedVideoList;
        }

        adapter.setList(videoList);
        presenter = new SpecialAreaPresenter(this);
        // Both presenters must exist before setupPageListener, whose callbacks call them.
        recommendPresenter = new RecommendedShortVideoPresenter(null);
        adapter.setPresenter(presenter);

        // Starts the 1000 ms progress tick at once, even before any player is bound; the handler
        // skips work until a player with a duration exists.
        progressTimer.schedule(progressTask, 0, 1000);
        setupPageListener();
    }

    @Override
    public void showSpecialArea(SpecialAreaEntity entity) {
        // Only items with a course are kept. While the adapter holds fewer than 2 items, the first
        // kept item is not appended: it becomes currentVideo and is passed to refreshFollowState,
        // and the rest are appended. Otherwise every kept item is appended.
        if (adapter.getItemCount() < 2) {
            if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                List<ShortVideoBean> newList = new ArrayList<>();
                for (int i = 0; i < entity.getList().size(); i++) {
                    if (entity.getList().get(i).getCourse() != null) {
                        newList.add(entity.getList().get(i));
                    }
                }
                if (newList.size() > 0) {
                    currentVideo = newList.get(0);
                    adapter.refreshFollowState(currentVideo);
                    newList.remove(0);
                    adapter.addAll(newList);
                }
            }
        } else {
            if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                List<ShortVideoBean> newList = new ArrayList<>();
                for (int i = 0; i < entity.getList().size(); i++) {
                    if (entity.getList().get(i).getCourse() != null) {
                        newList.add(entity.getList().get(i));
                    }
                }

                adapter.addAll(newList);
            }
        }
    }

    @Override
    public void showTabs(TabsBean entity) {

    }

    @Override
    public void confirmLikeSuccess() {
        // Marks the like icon of the page bound by the last playVideo.
        likeView.setSelected(true);
    }

    @Override
    public void cancelLikeSuccess() {
        likeView.setSelected(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the profile screen opened from the course info area; a true "teacher_fellow"
        // extra hides the follow button, otherwise it is shown.
        if (requestCode == 3089) {
            boolean is_fellow = data.getBooleanExtra("teacher_fellow",false);
            if (is_fellow){
                fellowLayout.setVisibility(View.GONE);
            }else {
                fellowLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order: the page player is released before the timer, task and pending ticks are
        // cancelled, so no tick after this touches the views.
        releaseVideoAt(0);
        progressTimer.cancel();
        progressTask.cancel();
        progressHandler.removeMessages(1);
        // videoPlayer is static, so it is cleared only if it was created in this activity; a
        // player owned by another instance stays.
        if (videoPlayer != null && videoPlayer.getContext() == this) {
            videoPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same steps as the back button: leave report, list screen, finish and release; the key
        // still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                recommendPresenter.reportWatchProgress(videoList.get(currentIndex).getId(), "leave", videoPlayer.getMediaPlayer().getCurrentPosition(), videoPlayer.getMediaPlayer().getDuration());
            }
            Intent intent = new Intent(SpecialAreaPlayerActivity.this, SpacialAreaListActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            releaseVideoAt(0);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On API 23+, the player is fetched again from the visible page and the saved
        // SurfaceTexture is reattached, so the video draws again on return.
        // Cleared here so that a later stop pauses normally.
        navigatingAway = false;
        // Before the player is resumed, the static player fields are refreshed from child 0 on API
        // 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            videoPlayer = recycler.getChildAt(0).findViewById(R.id.ksy_textureview);
            ShortVideoPlayActivity.currentMediaPlayer = videoPlayer.getMediaPlayer();
            if (videoPlayer.getmSurfaceTexture() != null) {
                videoPlayer.attachSurface();
            }
        }
        // Full volume is restored, and playback restarts if it was paused; the play button is then
        // hidden.
        if (ShortVideoPlayActivity.currentMediaPlayer != null)
            ShortVideoPlayActivity.currentMediaPlayer.setVolume(100, 100);
        if (ShortVideoPlayActivity.currentMediaPlayer != null && !ShortVideoPlayActivity.currentMediaPlayer.isPlaying()) {
            ShortVideoPlayActivity.currentMediaPlayer.start();
        }
        playView.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ShortVideoPlayActivity.currentMediaPlayer != null && ShortVideoPlayActivity.currentMediaPlayer.isPlaying()) {
            // Pauses and shows the play button on a plain stop; skipped when a course or shopping
            // click is opening another screen.
            if (!navigatingAway) {
                ShortVideoPlayActivity.currentMediaPlayer.pause();
                playView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Plays two alpha animators together: one holds 1 for 6000 ms, the other fades 1 to 0 over 300
     * ms. The set ends with its longest child, so the listener's end callback, which hides the
     * hint, arrives about 6 s after start.
     */
    private void fadeView(final View view, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f).setDuration(6000);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.0f).setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(objectAnimator).with(objectAnimator2);
        animatorSet.start();
        animatorSet.addListener(listener);
    }
}
