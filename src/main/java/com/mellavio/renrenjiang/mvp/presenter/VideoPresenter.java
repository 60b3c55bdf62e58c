/*
 * Presents one video screen and drives three players: a Tencent live player for voice-interactive
 * live streams, an ijk player for other live streams, and a KSY texture view for recorded
 * playback. The flow runs as follows. parseIntent reads the launch extras and asks the model for
 * the video detail. onItemLoaded turns the reply, or a preview bean, into a VideoItemBean.
 * bindVideoItem notifies the fragment listeners on the main thread and calls startPlayback, which
 * picks the player through refreshPlayerType. Every prepare or play-begin event ends in
 * onPlayerPrepared, which starts the player, seeks and lays out the view. The players, setupPager,
 * setActivity and setMediaController must be set up before the detail arrives, because these paths
 * use those objects directly.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.AppStatuSwichBean;
import com.mellavio.renrenjiang.model.bean.AudioLivingAudioBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.PPtOrderBean;
import com.mellavio.renrenjiang.model.bean.ShopFragmentColumnBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.entity.RecordVideoTime;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.mvp.iview.VideoPlayerView;
import com.mellavio.renrenjiang.mvp.listener.OnFayeMessageShopChangeListener;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.mvp.listener.VideoPlayerListenner;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.IVideoPlayerModel;
import com.mellavio.renrenjiang.mvp.model.VideoPlayerModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.AudienceFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment;
import com.mellavio.renrenjiang.ui.adapter.MyFragmentPagerAdapter;
import com.mellavio.renrenjiang.ui.fragment.ShoppingColumnFragment;
import com.mellavio.renrenjiang.ui.task.CheckRtmpStreamExistenceAsyncTask;
import com.mellavio.renrenjiang.ui.widget.CustomMediaController;
import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.emhelper.RVTimeHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPresenter extends BasePresenter implements OnItemLoadFinishedListener, OnSimpleRequestListener, OnFayeMessageShopChangeListener {
    /**
     * Static, so every presenter shares it: the first constructor creates it on the main looper,
     * and releasePlayers clears all of its pending callbacks, including ones posted by any other
     * instance.
     */
    private static Handler mainHandler;

    private CustomMediaController mediaController;
    /**
     * Static copy of the last item given to bindVideoItem, readable without a presenter reference.
     */
    public static VideoItemBean currentVideoBean;
    private VideoItemBean videoItem;

    /**
     * setupPager fills the main slot with the audience fragment and the secondary slot with the
     * favor fragment; the extra slot is set from outside and receives "serviceBean" and
     * "columnbean" updates.
     */
    private OnStateChangeListener mainStateListener;
    private OnStateChangeListener secondaryStateListener;
    private OnStateChangeListener extraStateListener;

    private IVideoPlayerModel model;
    private IjkVideoView ijkVideoView;
    /**
     * Plays recorded video; setKsyPlayer attaches this class's listeners to it, and releasePlayers
     * stops it and sets it to null.
     */
    public KSYTextureView ksyTextureView;

    /**
     * Plays voice-interactive live streams; bindTxPlayer must set it before startPlayback takes
     * that branch.
     */
    private TXLivePlayer txLivePlayer;
    private AudienceFragment audienceFragment;
    private FavorFragment favorFragment;
    MyFragmentPagerAdapter pagerAdapter;
    private NewVideoActivity activity;
    private ArrayList<Fragment> fragments;

    //自己的课程视频ID
    public int videoId;
    //FavorFragment整个课程ID
    public int activityId;
    public int activityStatus;
    private WatchActivityBean.ActivityBean activityData;
    public TryItBean tryItBean;
    /**
     * Seconds of preview watched since the last report; each countdown tick adds one, and the
     * value is reset to zero after each 60-second report.
     */
    public long watchDuration;/* Trybean 时间*/
    /**
     * Created by startPreviewCountdown; the stream-ended path of checkRtmpStreamExistence cancels
     * it.
     */
    public CountDownTimer previewTimer;
    /**
     * Remaining preview seconds, taken from the preview bean in parseIntent and reduced by one on
     * each countdown tick.
     */
    private int previewTime;
    /**
     * Once true, every adjustPlayerLayout call dismisses and re-shows previewEndDialog.
     */
    private boolean previewEnded;
    AlertDialog previewEndDialog;

    private ShopFragmentColumnBean columnBean;
    private  ShoppingColumnFragment shoppingFragment;
    /**
     * Both ids default to -1 when the launch intent lacks them; setupPager marks the favor page as
     * having a service when either id is positive.
     */
    private int shoppingColumnId;
    private long serviceId;

    public int playbackRetry;
    private int playState = 0;
    private String liveId = null;
    private VideoPlayerView view;
    /**
     * Cleared at the start of each startPlayback and set by onPlayerPrepared; the page listener
     * only restarts a player while it is true.
     */
    private boolean prepared = false;
    /**
     * Recomputed by refreshPlayerType on every startPlayback; true selects the ijk or Tencent
     * player, false selects the KSY view.
     */
    private boolean isLive = true;
    private boolean isActivityLive = false;
    //通过判断服务器返回的rtmpurl的url地址，判断是否是互动语音
    private boolean voiceInteractive = false;
    /**
     * Read from the launch intent and passed to the favor fragment's arguments as "reward_switch".
     */
    private boolean rewardSwitch = false;

    private PPtOrderBean pptOrder;
    /**
     * Position in the PPT catalog, moved by the page buttons and by playback progress.
     */
    private int catalogIndex = 1;

    private AudioLivingAudioBean audioLivingData;
    //是否 PPT模式
    private boolean isPptMode = false;
    //是否 出现播放错误 启动过重载系统，便要从重载系统的错误点开始播放
    private boolean hasPlayError = false;

    /**
     * KSY prepare callback: it applies scaling mode 1 to the view, if one is set, and then runs
     * the shared onPlayerPrepared path.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            Log.d("VideoPlayer", "OnPrepared");
            if (ksyTextureView != null)
                ksyTextureView.setVideoScalingMode(1);
            onPlayerPrepared();
        }
    };

    /**
     * When a recording ends, the saved position for this video is set to 0 before reloadPlayback.
     * The next onPlayerPrepared then finds the record and seeks to 0, so the video restarts from
     * the beginning.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // The record key is the video id as a string; onPlayerPrepared looks up the same key.
            RecordVideoTime recordVideoTime = RVTimeHelper.findRecordVideoTime("" + videoId);
            if (recordVideoTime != null) {
                recordVideoTime.setTime(0L);
                RVTimeHelper.updateRecordVideoTime(recordVideoTime);
                LogUtil.logDebugWithPrefix("kankan updateRVTimeInfo");
            }
            if (ksyTextureView != null) ksyTextureView.reset();
            reloadPlayback();
        }
    };

    /**
     * On a KSY error the view shows the error, the player is reset and restarted, and the flag is
     * set. The next onPlayerPrepared then seeks to the controller's error time instead of the
     * saved position, clears the flag and hides the error.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            view.showPlayError(true);
            if (ksyTextureView != null) ksyTextureView.reset();
            startPlayback();
            hasPlayError = true;
            // Returning true reports the error as handled to the player.
            return true;
        }
    };
    /**
     * Buffering start shows the loading view. Buffering end clears the request state and reapplies
     * PPT mode. Code 50001 only logs. Rendering start clears the state and hides the cover. Every
     * case returns false.
     */
    public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            switch (i) {
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.d("VideoPlayer", "Buffering Start.");
                    view.showLoadingView();
                    break;
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.d("VideoPlayer", "Buffering End.");
                    view.onRequestResult(null);
                    view.showPptMode(isPptMode);
                    break;
                case 50001:
                    Log.d("VideoPlayer", "Succeed to reload video.");
                    return false;
                case KSYMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    view.onRequestResult(null);
                    view.onRequestResult(null);
                    view.showCover(false);
                    break;
            }
            return false;
        }
    };
    /**
     * Stays empty until the small-pusher request started in bindVideoItem answers.
     */
    private String smallPusherMode = "";

    /**
     * getView returns the view stored by attachView, cast back to the player view interface; each
     * presenter gets its own model instance.
     */
    public VideoPresenter(VideoPlayerView view) {
        attachView(view);
        this.view = (VideoPlayerView) getView();
        this.model = new VideoPlayerModelImpl();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Lets the audience fragment know the video view is on screen, under the key "video_view".
     */
    public void notifyVideoViewShown() {
        if (mainStateListener != null) {
            mainStateListener.onStateChanged("video_view", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
        }
    }

    private void setSecondaryListener(OnStateChangeListener listener) {
        this.secondaryStateListener = listener;
    }


    public void setMainStateListener(OnStateChangeListener listener) {
        this.mainStateListener = listener;
    }

    public void setExtraStateListener(OnStateChangeListener listener) {
        this.extraStateListener = listener;
    }

    public static VideoPresenter create(VideoPlayerView view) {
        return new VideoPresenter(view);
    }

    /**
     * Stores the live player and attaches a new event listener with adjust-resolution rendering;
     * the cloud view argument is not stored.
     */
    public void bindTxPlayer(TXCloudVideoView txCloudVideoView, TXLivePlayer livePlayer) {
        this.txLivePlayer = livePlayer;
        setupPlayListener();
    }

    /**
     * Each call replaces the player's listener with a new NewTXPlayerListenner; the result is
     * always true.
     */
    private boolean setupPlayListener() {
        txLivePlayer.setPlayListener(new NewTXPlayerListenner());
        txLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        return true;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public boolean isActivityLiveFlag() {
        return isActivityLive;
    }

    public void setActivityLive(boolean activityLive) {
        this.isActivityLive = activityLive;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isVoiceInteractive() {
        return voiceInteractive;
    }

    public String getLiveId() {
        return liveId;
    }

    public WatchActivityBean.ActivityBean getActivityData() {
        return activityData;
    }

    /**
     * Reports a followed state of true through loadVideoInfo, then restarts playback for the
     * current item.
     */
    private void reloadPlayback() {
        loadVideoInfo(true);
        startPlayback();
    }

    /**
     * Acts only on success. Request code 32 clears the view's request state on the main thread,
     * and other codes are ignored.
     */
    @Override
    public void onRequestResult(int i, boolean b) {
        if (mainHandler != null && b) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (i) {
                        case 32:
                            view.onRequestResult(null);
                            break;
                    }
                }
            });
        }
    }

    /**
     * The message text is not used; the view only shows its generic load error, posted to the main
     * thread.
     */
    @Override
    public void onLoadFailed(String errMsg) {

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.showLoadError();
                }
            });
        }
    }

    /**
     * Code 32 forwards a service item to the extra listener, and code 16 carries the video detail;
     * other codes are ignored.
     */
    @Override
    public void onItemLoaded(int i, ItemBean itemBean) {
        switch (i) {
            case 32:
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (extraStateListener != null)
                                extraStateListener.onStateChanged("serviceBean", null, itemBean);
                        }
                    });
                }
                break;
            case 16:
                // Without a preview bean the loaded item must have a pull URL; a null item or a
                // null URL shows a toast and finishes the activity. The short-circuit test keeps
                // the URL read away from a null item.
                if (tryItBean == null) {
                    VideoItemBean videoItemBean = (VideoItemBean) itemBean;
                    if (itemBean == null || videoItemBean.getRtmpPullUrl() == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("直播间信息获取失败!");
                            }
                        });
                        activity.finish();
                        return;
                    }
                    view.onVideoItemLoaded(videoItemBean);
                    bindVideoItem(videoItemBean);
                } else {
                    // In preview mode the loaded item is ignored and a new one is built from the
                    // preview bean. Its status is forced to LIVE, so refreshPlayerType treats it
                    // as live.
                    VideoItemBean videoItemBean = new VideoItemBean();
                    videoItemBean.setActivityId(activityId);
                    videoItemBean.setVideoId(videoId);
                    videoItemBean.setRtmpPullUrl(tryItBean.getRtmp_url());
                    videoItemBean.setHlsUrl(tryItBean.getHls_url());
                    videoItemBean.setPreviewUrl(tryItBean.getPreview_url());//set video preivew url
                    videoItemBean.setStatus(VideoItemBean.VideoStatus.LIVE);
                    videoItemBean.setVideoStatus(tryItBean.getStatus());
                    videoItemBean.setFaye_url(tryItBean.getFaye_url());
                    videoItemBean.setFayeChannel(tryItBean.getFaye_channel());
                    videoItemBean.setTitle(tryItBean.getTitle());
                    videoItemBean.setHorizontal(tryItBean.isHorizontal());
                    UserItemBean bean = new UserItemBean();
                    bean.setUserId(tryItBean.getCreator().getUser_id());
                    bean.setDescription(tryItBean.getCreator().getDescription());
                    bean.setNickname(tryItBean.getCreator().getNickname());
                    bean.setAvatarUrl(tryItBean.getCreator().getAvatar());
                    bean.setBackground(tryItBean.getCreator().getBackground());
                    bean.setDisplayName(tryItBean.getCreator().getDisplayname());
                    bean.setFollowed(tryItBean.getCreator().isFollowed());
                    videoItemBean.setCreator(bean);
                    view.onVideoItemLoaded(videoItemBean);
                    bindVideoItem(videoItemBean);
                }

                break;
        }
    }

    /**
     * Stores the item and, for URLs without "alilive", marks the stream voice-interactive. On the
     * main thread it then sets orientation, feeds the fragments and either starts playback or
     * shows a converting or deleted state.
     */
    private void bindVideoItem(final VideoItemBean videoBean) {
        videoItem = videoBean;

        // Expects a non-null pull URL; the non-preview path of onItemLoaded checks it before
        // calling here.
        if (!videoItem.getRtmpPullUrl().contains("alilive")) {
            voiceInteractive = true;
            model.loadAppSwitch(new Callback<AppStatuSwichBean>() {
                @Override
                public void onResponse(Call<AppStatuSwichBean> call, Response<AppStatuSwichBean> response) {
                    // Only the value "1" turns the switch on; a null body or any other value turns
                    // it off, and a failed request leaves it unchanged.
                    if (response.body() != null && "1".equals(response.body().getAndroid_voice_interactive_switch())) {
                        view.setVoiceInteractiveSwitch(true);
                    } else {
                        view.setVoiceInteractiveSwitch(false);
                    }
                }

                @Override
                public void onFailure(Call<AppStatuSwichBean> call, Throwable t) {

                }
            }, "" + AppContext.getUserId(MellavioApplication.getContext()));
        }
        view.setFullScreen(videoBean.isHorizontal());
        if (videoItem != null) {
            currentVideoBean = videoItem;

            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!videoItem.isHorizontal()) {
                            view.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        // Prepare for AudienceFragment
                        if (mainStateListener != null) {
                            mainStateListener.onStateChanged("video_audience", AppConstants.STATE_VARIATE.STATE_EXPECTED, videoItem);
                        }
                        // Prepare for FavorFragment
                        if (secondaryStateListener != null) {
                            secondaryStateListener.onStateChanged("videoItemBean",
                                    AppConstants.STATE_VARIATE.STATE_EXPECTED, videoItem);
                            // Hands the KSY view object to the favor fragment under
                            // "video_vodplayer".
                            secondaryStateListener.onStateChanged("video_vodplayer",
                                    AppConstants.STATE_VARIATE.STATE_EXPECTED, ksyTextureView);
                        }

                         /*静音*/
                        if (videoItem.getSilence() == 1) {
                            if (secondaryStateListener != null) {
                                secondaryStateListener.onStateChanged("silence", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
                            }
                        }
                        // An item is playable when it is not converting and has at least one of
                        // the two URLs. For example, an empty pull URL with a non-empty HLS URL
                        // still reaches STATE_OK and reloadPlayback.
                        if (videoItem != null && !videoItem.isConvering() && (!TextUtils.isEmpty(videoItem.getRtmpPullUrl())
                                || !TextUtils.isEmpty(videoItem.getHlsUrl()))) {
                            view.onVideoStateChanged(AppConstants.VIDEO_STATE.STATE_OK);
                            reloadPlayback();
                        } else if (videoItem.isConvering()) {
                            view.onVideoStateChanged(AppConstants.VIDEO_STATE.STATE_CONVERTING);
                        } else {
                            view.onVideoStateChanged(AppConstants.VIDEO_STATE.STATE_DELETED);
                        }
                    }
                });
            }
        }

        // The small pusher mode is looked up by the creator's user id, so the creator must be set.
        // It reaches the shared player only if setActivity was called before the response arrives.
        new AppSwitchIml().fetchSmallPusherMode("" + videoItem.getCreator().getUserId(), new Callback<WXprogramResultBean>() {
            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                if (response.body() != null) {
                    smallPusherMode = response.body().getSmall_pusher_mode();
                    if (activity != null) {
                        // The mode reaches the shared player only when setActivity has already
                        // run; otherwise it stays in smallPusherMode.
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(activity).setSmall_pusher_mode(smallPusherMode);
                    }
                }
            }

            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable x) {
            }
        });
    }


    /**
     * Must run before checkHasShopProducts, because it creates the shop manager. A non-zero
     * "video_id" extra wins over the serialized bean's id. The detail request calls onItemLoaded
     * on this presenter. The keys "activtyId" and "activtyStatus" are read exactly as spelled.
     */
    public void parseIntent(Intent intent) {
        liveSalesShopMgr = new LiveSalesShopMgr();
        view.showLoadingView();
        if (intent != null) {
            VideoItemBean videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
            tryItBean = (TryItBean) intent.getSerializableExtra("tryit");
            // The int extra is widened to long; -1 means no service.
            serviceId = intent.getIntExtra("intent_2video_service_id", -1);
            shoppingColumnId = intent.getIntExtra("shoppingColumnId",-1);
            int id = intent.getIntExtra("video_id", 0);
            rewardSwitch = intent.getBooleanExtra("reward_switch", false);
            isActivityLive = intent.getBooleanExtra("isActivityLive", false);
            activityId = intent.getIntExtra("activtyId", -1);
            activityStatus = intent.getIntExtra("activtyStatus", 0);
            activityData = (WatchActivityBean.ActivityBean) intent.getSerializableExtra("activityData");

            /********  get live or record video info **********/
            if (id != 0) {
                videoId = id;
                model.loadVideoDetail(id, this);
            } else {
                // With no "video_id" extra, the serialized bean must be present; an id of 0 or
                // below loads nothing.
                if (videoBean.getVideoId() > 0) {
                    videoId = videoBean.getVideoId();
                    model.loadVideoDetail(videoId, this);
                }
            }

            if (tryItBean != null) {
                previewTime = tryItBean.getPreview_time();
            }
            /********  get activity detail **********/
            if(activityId>-1){
                // Runs for any activity id of 0 or more, since the default when the extra is
                // missing is -1.
                loadActivityDetail("" + activityId);
            }
        }
    }

    /**
     * Parses the column JSON with Gson and hands it to the extra listener as "columnbean", so that
     * listener must be set before a reply arrives; a null response or a failure does nothing.
     */
    public void loadShopColumn(int channelId) {
        HttpUtils.enqueueStringGet(HttpUtils.columnUrl(channelId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    columnBean = gson.fromJson(response, ShopFragmentColumnBean.class);
                    extraStateListener.onStateChanged("columnbean", null, columnBean);
                }
            }

            @Override
            public void onFailure(String response) {
            }
        });
    }


    /**
     * Builds the two pages, each with its own argument bundle carrying "videoID", and points the
     * main and secondary listeners at the audience and favor fragments. The page listener then
     * keeps playback and the fragments in step with the visible page.
     */
    public void setupPager(ViewPager pager, FragmentManager fm) {
        fragments = new ArrayList<>();
        Bundle args = new Bundle();
        args.putInt("videoID", videoId);
        args.putBoolean("isActivityLive", isActivityLive);

        audienceFragment = new AudienceFragment();
        audienceFragment.setArguments(args);
        args = new Bundle();
        args.putInt("videoID", videoId);
        favorFragment = new FavorFragment();
        favorFragment.setArguments(args);
        favorFragment.setActivityBean(activityData);
        favorFragment.setTryItBean(tryItBean);
        favorFragment.setShopChangeListener(this);
        setMainStateListener(audienceFragment);
        setSecondaryListener(favorFragment);
        fragments.add(audienceFragment);
        fragments.add(favorFragment);
        LogUtil.logDebugWithPrefix("serviceID=> " + serviceId);
        // These keys go into the second bundle, the one given to favorFragment, after setArguments
        // was called with it.
        args.putBoolean("reward_switch", rewardSwitch);
        // "hasService" is only ever added as true; when neither id is positive the key is absent.
        if (shoppingColumnId > 0 || serviceId > 0) {
            args.putBoolean("hasService", shoppingColumnId > 0 || serviceId > 0);
        }
        if (activityId > 0) {
            args.putInt("activtyId", activityId);
        }

        pagerAdapter = new MyFragmentPagerAdapter(fm, fragments);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 1 a prepared but paused player is restarted, ijk for non-voice live and
                // KSY for recordings. For voice-interactive live only the cover is hidden. The
                // favor fragment then gets NORMAL for live and EXPECTED for recordings.
                if (position == 1) {
                    if (isLive) {
                        if (voiceInteractive) {
                            view.showCover(false);
                        } else {
                            if (prepared && ijkVideoView != null && !ijkVideoView.isPlaying()) {
                                ijkVideoView.start();
                                adjustPlayerLayout();
                                view.showCover(false);
                            }
                        }
                    } else {
                        if (prepared && ksyTextureView != null && !ksyTextureView.isPlaying()) {
                            ksyTextureView.start();
                            adjustPlayerLayout();
                            view.showCover(false);
                        }
                    }

                    if (isLive) {
                        if (secondaryStateListener != null) {
                            secondaryStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_NORMAL, null);
                        }
                    } else {
                        if (secondaryStateListener != null) {
                            secondaryStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
                        }

                    }
                    view.setControlsVisible(true);
                } else if (position == 0) {
                    if (secondaryStateListener != null) {
                        secondaryStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_NORMAL, null);
                    }
                    if (isLive) {
                        if (!voiceInteractive) {//非互动版
                            if (prepared && ijkVideoView != null && !ijkVideoView.isPlaying()) {
                                if (mainStateListener != null) {
                                    mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_UNEXPECTED, null);
                                }
                            } else if (prepared && ijkVideoView != null && ijkVideoView.isPlaying()) {
                                if (mainStateListener != null) {
                                    mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);

                                }
                            } else {
                                if (mainStateListener != null)
                                    mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_NORMAL, null);
                            }
                        }

                    }//如果不是 直播中
                    else {
                        if (prepared && ksyTextureView != null && !ksyTextureView.isPlaying()) {
                            if (mainStateListener != null) {
                                mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_UNEXPECTED, null);
                            }
                        } else if (prepared && ksyTextureView != null && ksyTextureView.isPlaying()) {
                            if (mainStateListener != null) {
                                mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
                            }
                        } else {
                            if (mainStateListener != null)
                                mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_NORMAL, null);
                        }
                    }
                    view.setControlsVisible(true);
                }
                else {
                    // Any other page index reports UNEXPECTED to the favor fragment and hides the
                    // controls.
                    if (secondaryStateListener != null)
                        secondaryStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_UNEXPECTED, null);
                    view.setControlsVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps pages up to two away from the current one, which covers both fragments in the
        // list.
        pager.setOffscreenPageLimit(2);
    }


    /**
     * Does nothing when reload is false or setupPager has not yet created the audience fragment.
     */
    public void notifyAudienceFragment(boolean reload) {
        if (audienceFragment != null && reload) {
            audienceFragment.reloadVideoInfo();
        }
    }


    /**
     * Notifies the main listener of both playing and paused states.
     */
    public void notifyPlayOrPause(boolean isPlaying) {
        if (isPlaying) {
            if (mainStateListener != null) {
                mainStateListener.onStateChanged("video_playorpause", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
            }
        } else if (mainStateListener != null)
            mainStateListener.onStateChanged("video_playorpause", AppConstants.STATE_VARIATE.STATE_UNEXPECTED, null);
    }

    /**
     * Needs the view to be a NewVideoActivity; it opens another instance of that screen with the
     * item and its teacher id as extras.
     */
    private void openLiveRoom(VideoItemBean videoItemBean) {
        view.onRequestResult((AppConstants.REQUEST_RESULT) null);
        view.showCover(true);
        Intent intent = new Intent(((NewVideoActivity) view), NewVideoActivity.class);
        intent.putExtra("videoBean", videoItemBean);
        intent.putExtra("teacherid", videoItemBean.getTeacher_id());
        ((NewVideoActivity) view).startActivity(intent);
    }

    public void setActivity(NewVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The name aside, this sends the followed flag for the current item to the model. It skips
     * items with no HLS URL and preview sessions, so a preview bean returns before any call.
     */
    public void loadVideoInfo(boolean followed) {
        if (videoItem == null || TextUtils.isEmpty(videoItem.getHlsUrl())) return;
        if (tryItBean != null) return;
        model.setVideoFollowed(videoItem.getVideoId(), followed);
    }

    public AudienceFragment getAudienceFragment() {
        return audienceFragment;
    }

    public int getShoppingColumnId() {
        return shoppingColumnId;
    }

    public FavorFragment getFavorFragment() {
        return favorFragment;
    }

    public void setFavorFragment(FavorFragment fragment) {
        this.favorFragment = fragment;
    }

    /**
     * Installs a progress listener that maps the playback position to a PPT page. For each
     * neighbouring pair of catalog entries it checks whether the position lies strictly between
     * their pass values. For passes 0, 30000 and 60000, a position of 45000 matches the pair at
     * index 1. A position equal to a pass value, or past the last one, matches nothing. A
     * non-numeric currentIndex would throw NumberFormatException.
     */
    public void setMediaController(CustomMediaController controller) {
        mediaController = controller;
        mediaController.setVideoPlayerListenner(new VideoPlayerListenner() {

            @Override
            public void onProgress(long param) {
                if (pptOrder != null) {
                    List<PPtOrderBean.CatalogBean> catalog = pptOrder.getCatalog();
                    if (catalog != null && catalog.size() > 0) {
                        for (int i = 0; i < catalog.size() - 1; i++) {
                            int pass = catalog.get(i).getPass();
                            int pass1 = catalog.get(i + 1).getPass();
                            if (pass < param && param < pass1) {
                                if (catalogIndex != catalog.get(i).getSeq()) {
                                    catalogIndex = i;
                                    view.showPptPage(Integer.parseInt(catalog.get(i).getCurrentIndex()));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        });
    }


    public CustomMediaController getMediaController() {
        return mediaController;
    }

    /**
     * A "ppt" media type switches on PPT mode and loads the audio-living data; failures are
     * ignored.
     */
    public void loadActivityDetail(String activityId) {
        model.loadActivityDetail(new Callback<ActivityDetailInfoBean>() {
            @Override
            public void onResponse(Call<ActivityDetailInfoBean> call, Response<ActivityDetailInfoBean> response) {
                if (response.body().getActivity() != null && "ppt".equals(response.body().getActivity().getMedia_type())) {
                    isPptMode = true;
                    loadAudioLiving();
                }
            }

            @Override
            public void onFailure(Call<ActivityDetailInfoBean> call, Throwable t) {
            }
        }, activityId);

    }

    /**
     * Fetched through model.reportPlayback. The raw body is wrapped as the value of an
     * audiolivingdata key so Gson can map it onto AudioLivingAudioBean. Any parse error is
     * swallowed, and the view is updated only when the data is non-null.
     */
    public void loadAudioLiving() {
        model.reportPlayback(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = "{audiolivingdata:" + response.body() + "}";
                Gson gson = new Gson();
                try {
                    audioLivingData = gson.fromJson(body, AudioLivingAudioBean.class);
                    if (audioLivingData.getAudiolivingdata() != null) {
                        view.showAudioLivingData(audioLivingData.getAudiolivingdata());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, activityId + "");
    }

    /**
     * Fetched through model.reportWatchTime; playNextPage, playPreviousPage and the progress
     * listener depend on the parsed order, and refreshPlayerType requests it for recorded PPT
     * sessions.
     */
    public void loadPptOrder(String activityId) {
        model.reportWatchTime(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String responseData = response.body();
                Gson gson = new Gson();
                pptOrder = gson.fromJson(responseData, PPtOrderBean.class);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, activityId);
    }


    public boolean isPptMode() {
        return isPptMode;
    }

    /**
     * Players are released before the fragments hear "video_close".
     */
    public void onClose() {
        releasePlayers();
        if (mainStateListener != null) {
            mainStateListener.onStateChanged("video_close", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
        }
        if (secondaryStateListener != null) {
            secondaryStateListener.onStateChanged("video_close", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
        }
    }

    /**
     * Cancels the stream check, releases the model and drops every pending main-thread runnable,
     * including ones posted by bindVideoItem. It then stops both view players and sets them to
     * null. The Tencent player is stopped separately by stopTxPlayback.
     */
    public void releasePlayers() {
        /***实时查询直播状态的任务**/
        CheckRtmpStreamExistenceAsyncTask.cancel();
        this.model.release();
        /****挂载着的Handler对象***/
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        /**IjkVideoView播放器对象**/
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
            ijkVideoView.release(true);
            ijkVideoView = null;
        }

        /**KSYTextureView播放器对象**/
        if (ksyTextureView != null) {
            ksyTextureView.stop();
            ksyTextureView.release();
            ksyTextureView = null;
        }
    }

    /**
     * Loads the native libraries once with the default loader and starts profiling for the named
     * library; the listeners are attached later by setupIjkListeners during startPlayback.
     */
    public void initIjkPlayer(IjkVideoView ijkPlayer) {
        LogUtil.logDebugWithPrefix("*******#*#*#*#**#*#**#*#**#*#**#*#**#*#**#*#*#*initPlayer");
        ijkVideoView = ijkPlayer;
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * A null player is stored without setup. Otherwise the four KSY callbacks are attached, the
     * timeouts are set to 5 and 30, and automatic decoding is chosen.
     */
    public void setKsyPlayer(KSYTextureView player) {
        ksyTextureView = player;
        if (ksyTextureView != null) {
            LogUtil.logDebugWithPrefix("VideoPlayer add listener");
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnInfoListener(infoListener);
            player.setOnErrorListener(errorListener);
            player.setTimeout(5, 30);
            player.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
        }
    }

    /**
     * Detaching the listener stops further play events; bindTxPlayer must run again to receive
     * them.
     */
    public void stopTxPlayback() {
        if (txLivePlayer != null) {
            txLivePlayer.stopPlay(true);
            txLivePlayer.setPlayListener(null);
        }
    }

    /**
     * 检查直播流是否仍然存在：直播中则重新播放，已转为录播则结束，出错则提示
     */
    public void checkRtmpStreamExistence() {
        if (videoItem != null) {
            // The live callback swaps in the fresh item before restarting. The ended callback
            // finishes the screen and, for previews, cancels the countdown and reports the seconds
            // not yet sent. Without a current item nothing is checked.
            CheckRtmpStreamExistenceAsyncTask.start(videoItem.getVideoId(), new Executable<VideoItemBean>() {
                @Override
                public void execute(VideoItemBean bean) {
                    LogUtil.logDebugWithPrefix("VideoPresenter checkRtmpStreamExistence live");
                    videoItem = bean;
                    startPlayback();
                }
            }, new Executable<VideoItemBean>() {
                @Override
                public void execute(VideoItemBean bean) {
                    LogUtil.logDebugWithPrefix("VideoPresenter checkRtmpStreamExistence vod");
                    ToastUtil.showToast("直播已结束");
                    activity.finish();
                    if (tryItBean != null) {
                        if (previewTimer != null) {
                            previewTimer.cancel();
                        }
                        TrailerSubscribeWatchPresenter watchPresenter = new TrailerSubscribeWatchPresenter(null);
                        watchPresenter.loadByIdAndTime(activityId, watchDuration);
                    }
                }
            }, new Executable<VideoItemBean>() {
                @Override
                public void execute(VideoItemBean bean) {
                    LogUtil.logDebugWithPrefix("VideoPresenter checkRtmpStreamExistence error");
                    view.showLoadError();
                }
            });
        }
    }

    /**
     * Replaces all four ijk callbacks on each call; the boolean argument is not read. Completion
     * and error both go to checkRtmpStreamExistence to find out whether the live stream still
     * exists.
     */
    private void setupIjkListeners(boolean reset) {
        ijkVideoView.setOnPreparedListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(tv.danmaku.ijk.media.player.IMediaPlayer iMediaPlayer) {
                onPlayerPrepared();
            }
        });
        ijkVideoView.setOnInfoListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(tv.danmaku.ijk.media.player.IMediaPlayer iMediaPlayer, int what, int extra) {
                LogUtil.logDebugWithPrefix("livemovieplayer onInfo what=> " + what);
                switch (what) {
                    // These codes get the same handling as the KSY buffering start, buffering end
                    // and rendering start constants above; code 3 also starts the preview
                    // countdown in preview mode.
                    case 701:
                        view.showLoadingView();
                        break;
                    case 702:
                        view.onRequestResult(null);
                        break;
                    case 3:
                        view.onRequestResult(null);
                        view.onRequestResult(null);
                        view.showCover(false);
                        if (tryItBean != null) {
                            startPreviewCountdown();
                        }
                        break;
                }
                // True is returned for every info code, including ones the switch ignores.
                return true;
            }
        });
        ijkVideoView.setOnCompletionListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(tv.danmaku.ijk.media.player.IMediaPlayer iMediaPlayer) {
                LogUtil.logDebugWithPrefix("livemovieplayer onCompletion");
                view.showLoadingView();
                checkRtmpStreamExistence();
                if (secondaryStateListener != null) {
                    secondaryStateListener.onStateChanged("video_audience", AppConstants.STATE_VARIATE.STATE_UNEXPECTED, null);
                }
            }
        });
        ijkVideoView.setOnErrorListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(tv.danmaku.ijk.media.player.IMediaPlayer iMediaPlayer, int what, int extra) {
                LogUtil.logDebugWithPrefix("livemovieplayer onError");
                checkRtmpStreamExistence();
                return true;
            }
        });
        // The model binds to the player view with this presenter as its listener.
        view.showLoadingView();
        model.bindPlayerView(ijkVideoView, this);
    }

    /**
     * Player choice follows refreshPlayerType and voiceInteractive; any exception, including a
     * missing player view, is printed and ends the attempt.
     */
    private void startPlayback() {
        if (videoItem == null) return;
        try {
            refreshPlayerType();
            prepared = false;
            if (isLive) {
                // Voice-interactive live plays on the Tencent player, whose play-begin event ends
                // the loading; the secondary listener receives the item under "player".
                if (voiceInteractive) {
                    Log.d("liveroom", "RtmpPullUrl----" + videoItem.getRtmpPullUrl());
                    ksyTextureView.setVisibility(View.GONE);
                    txLivePlayer.startPlay(videoItem.getRtmpPullUrl(), videoItem.getRtmpPullUrl().startsWith("rtmp://")
                            ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                    if (secondaryStateListener != null)
                        secondaryStateListener.onStateChanged("player", AppConstants.STATE_VARIATE.STATE_EXPECTED, videoItem);
                }
                else {
                    ijkVideoView.setVisibility(View.VISIBLE);
                    ksyTextureView.setVisibility(View.GONE);
                    Log.d("liveroom", "RtmpPullUrl----" + videoItem.getRtmpPullUrl());
                    ijkVideoView.setVideoPath(videoItem.getRtmpPullUrl());
                    setupIjkListeners(false);
                    if (secondaryStateListener != null)
                        secondaryStateListener.onStateChanged("player", AppConstants.STATE_VARIATE.STATE_EXPECTED, videoItem);
                    adjustPlayerLayout();
                }
            } else {
                if (ijkVideoView != null)
                    ijkVideoView.setVisibility(View.GONE);
                ksyTextureView.setVisibility(View.VISIBLE);
                if (ksyTextureView != null) {
                    try {
                        if(!TextUtils.isEmpty(videoItem.getStream_url())) {
                            ksyTextureView.setDataSource(videoItem.getStream_url());
                        }else {
                            ksyTextureView.setDataSource(videoItem.getHlsUrl());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ksyTextureView.shouldAutoPlay(false);
                    ksyTextureView.prepareAsync();
                }
                view.showLoadingView();
                if (secondaryStateListener != null)
                    secondaryStateListener.onStateChanged("player", AppConstants.STATE_VARIATE.STATE_UNEXPECTED, videoItem);
                adjustPlayerLayout();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the last catalog entry; live sessions move only the index, while recordings also
     * seek to the entry's pass value. The PPT order must already be loaded.
     */
    public void playNextPage() {
        if (catalogIndex < pptOrder.getCatalog().size() - 1) {
            catalogIndex++;
            if (!isLive()) {
                mediaController.seekMyPlay(pptOrder.getCatalog().get(catalogIndex).getPass(), 400);
                Log.d("videoPresenterPoss", "AudioplayerSwichNetx----" + pptOrder.getCatalog().get(catalogIndex).getPass());

            }
        }
    }

    /**
     * Stops at entry 0; as with the next page, only recordings seek.
     */
    public void playPreviousPage() {
        if (catalogIndex > 0) {
            catalogIndex--;
            if (!isLive()) {
                mediaController.seekMyPlay(pptOrder.getCatalog().get(catalogIndex).getPass(), 400);
                Log.d("videoPresenterPoss", "AudioplayerSwichPrevious----" + pptOrder.getCatalog().get(catalogIndex).getPass());
            }
        }
    }

    public void setVoiceInteractive(boolean voiceInteractive) {
        this.voiceInteractive = voiceInteractive;
    }

    public void setPptMode(boolean pptMode) {
        isPptMode = pptMode;
    }

    public void setSmallPusherMode(String smallPusherMode) {
        this.smallPusherMode = smallPusherMode;
    }

    /**
     * An item counts as live when its status is LIVE, or CONVERTING with a video status of 0. For
     * example, CONVERTING with a video status of 1 is played as a recording, and a PPT session
     * then requests the order again.
     */
    private void refreshPlayerType() {
        if ((videoItem.getStatus() != null && (videoItem.getStatus() == VideoItemBean.VideoStatus.LIVE
                || (videoItem.getStatus() == VideoItemBean.VideoStatus.CONVERTING && videoItem.getVideoStatus() == 0)))) {
            isLive = true;
        } else {
            isLive = false;
            if (isPptMode) {
                loadPptOrder("" + activityId);
            }

        }
        // The ijk player type is "0" for live and null otherwise.
        if (ijkVideoView != null) {
            final String playerType;
            if (isLive) {
                playerType = String.valueOf(0);
            }
            else {
                playerType = null;
            }
            ijkVideoView.mSettings.rrjsetPlayerType(playerType);
        }
    }

    /**
     * 当`mediaplayer`发出prepared事件后，所有的视频初始化，视图调整全放在这个里面
     */
    private void onPlayerPrepared() {
        prepared = true;
        view.showCover(false);
        if (mainStateListener != null) {
            mainStateListener.onStateChanged("video_pagenum", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
        }

        view.onRequestResult(null);

        // The follow prompt appears only when the creator is known and not yet followed.
        if (videoItem.getCreator() != null && !videoItem.getCreator().isFollowed()) {
            if (secondaryStateListener != null)
                secondaryStateListener.onStateChanged("video_notice_follow", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
        }
        // The share prompt needs sharing allowed (1), no member-only visibility and a visible
        // value of 1.
        if (videoItem != null && videoItem.getAllowSharing() == 1 && !videoItem.isMemberVisible() && videoItem.getVisible() == 1) {
            if (secondaryStateListener != null) {
                secondaryStateListener.onStateChanged("video_notice_share", AppConstants.STATE_VARIATE.STATE_EXPECTED, null);
            }
        }

        // For voice-interactive live the Tencent player is already playing, so only the prompts
        // and notifications apply.
        if (isLive) {
            if (!voiceInteractive) {
                /***没有语音互动**/
                ijkVideoView.start();
                adjustPlayerLayout();
            }

        } else {
            LogUtil.logDebugWithPrefix("kankan version=" + ksyTextureView.getVersion());
            this.ksyTextureView.start();
            RecordVideoTime recordVideoTime = RVTimeHelper.findRecordVideoTime("" + videoId);
            // The seek target has a fixed order of priority: the error time after a playback
            // error, then the saved position for this video, then 0 with no record.
            if (hasPlayError) {
                mediaController.seekMyPlay(mediaController.getErroCustomTime(),400);
                hasPlayError = false;
                view.showPlayError(false);
            } else if (recordVideoTime != null) {
                mediaController.seekMyPlay(recordVideoTime.getTime().intValue(), 400);
                Log.d("videoPresenterPoss", "playerPreparedAction----" + recordVideoTime.getTime().intValue());
            } else {
                mediaController.seekMyPlay(0, 0);
                Log.d("videoPresenterPoss", "playerPreparedAction----00");
            }
            adjustPlayerLayout();

        }
        view.onPlayPrepared();
        favorFragment.loadShoppingList();
    }

    /**
     * Counts down previewTime seconds in one-second ticks, showing the remaining time in the favor
     * fragment. Watched seconds are reported in 60-second batches. When time runs out it reports
     * the rest, shows the purchase dialog and pauses the ijk player, unless the activity is
     * already finishing.
     */
    public void startPreviewCountdown() {
        final TrailerSubscribeWatchPresenter watchPresenter = new TrailerSubscribeWatchPresenter(null);
        previewTimer = new CountDownTimer(previewTime * 1000, 1000) {//倒计时

            //第一个参数表示总时间，第二个参数表示间隔时间
            @Override
            public void onTick(long millisUntilFinished) {
                //每隔countDownInterval秒会回调一次onTick()方法
                watchDuration++;
                previewTime--;
                if (favorFragment != null)
                    favorFragment.setPreviewTime(DateUtil.formatSignedDuration(previewTime));
                // With 150 seconds of preview, reports of 60 go out on the two ticks where
                // watchDuration reaches 60; onFinish then sends whatever has built up since the
                // last report.
                if (watchDuration % 60 == 0) {
                    //report video
                    watchPresenter.loadByIdAndTime(activityId, watchDuration);
                    watchDuration = 0;
                }
            }

            //表示时间到了后进行的操作
            @Override
            public void onFinish() {
                watchPresenter.loadByIdAndTime(activityId, watchDuration);
                if (!activity.isFinishing()) {
                    previewEnded = true;
                    previewEndDialog = DialogUtil.showPreViewEnd(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            favorFragment.purchaseActivity();
                        }
                    });
                    ijkVideoView.pause();
                }

            }
        }.start();
    }

    /**
     * First re-shows the preview-end dialog if the preview is over. It then sizes the active
     * player for a video that is wider than tall, or square. In landscape the player fills its
     * parent; in portrait it gets full width, a height of 360dp and a top margin of 60dp.
     * Taller-than-wide videos, a height of 0 and voice-interactive live keep their current layout.
     */
    public void adjustPlayerLayout() {
        if (previewEnded) {
            previewEndDialog.dismiss();
            previewEndDialog = DialogUtil.showPreViewEnd(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favorFragment.purchaseActivity();
                }
            });
        }
        if (isLive) {//直播
            if (!voiceInteractive) { //返回的直播视频的高度 不是 0 视频当前高度  小于  视频宽度
                if (ijkVideoView.getVideoHeight()!=0 && ijkVideoView.getVideoHeight() <= ijkVideoView.getVideoWidth()) {//判断视频宽高比例
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ijkVideoView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.topMargin = 0;
                        ijkVideoView.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ijkVideoView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = DensityUtil.dpToPx(activity, 360);
                        layoutParams.topMargin = DensityUtil.dpToPx(activity, 60);
                        ijkVideoView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        else {//录像
            // For example, a 1280x720 recording in portrait orientation is placed in a 360dp band
            // 60dp below the top.
            if (ksyTextureView.getVideoHeight()!=0) {//判断视频宽高比例
                if (ksyTextureView.getVideoHeight() <= ksyTextureView.getVideoWidth()) {
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ksyTextureView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.topMargin = 0;
                        ksyTextureView.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ksyTextureView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = DensityUtil.dpToPx(activity, 360);
                        layoutParams.topMargin = DensityUtil.dpToPx(activity, 60);
                        ksyTextureView.setLayoutParams(layoutParams);
                    }
                }
            }


        }
    }

    /**
     * The favor fragment's shop-change notifications have no effect in this presenter.
     */
    @Override
    public void onShopChanged(LiveSalesShopBean.ListBean shopBean) {

    }


    /**
     * Created in parseIntent; checkHasShopProducts needs it.
     */
    private LiveSalesShopMgr liveSalesShopMgr;


    /**
     * Shows the shopping entry when the result text contains "ok" and the list is not empty; it
     * never hides the entry, and failures are ignored.
     */
    public void checkHasShopProducts() {
        liveSalesShopMgr.loadLiveSalesShopUnflagged(activityId, new Callback<LiveSalesShopBean>() {
            @Override
            public void onResponse(Call<LiveSalesShopBean> call, Response<LiveSalesShopBean> response) {
                if(response.body()!=null) {
                    LiveSalesShopBean liveSalesShopBean = response.body();
                    if (liveSalesShopBean != null&&liveSalesShopBean.getResult().contains("ok")) {
                        if (liveSalesShopBean.getList().size() > 0) {
                            favorFragment.setShoppingVisible(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveSalesShopBean> call, Throwable t) {
            }
        });
    }


    /**
     * Play-begin counts as prepared only while the item is live, but the view is told about the
     * start and the PPT mode in every case. A network disconnect or play end during live stops the
     * player and ends the live screen.
     */
    class NewTXPlayerListenner implements ITXLivePlayListener {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                if (isLive()) {
                    onPlayerPrepared();
                }
                Log.d("videoPresenterPoss", "TXPlayerListenner---onPlayEvent---PLAY_EVT_PLAY_BEGIN");

                view.onLivePlayBegin();
                view.showPptMode(isPptMode);

            } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                //停止直播
                if (isLive()) {
                    stopTxPlayback();
                    activity.finishLive();
                }
            }

        }

        @Override
        public void onNetStatus(Bundle status) {

        }
    }

    public String getSmallPusherMode() {
        return smallPusherMode;
    }

    public VideoItemBean getVideoItem() {
        return videoItem;
    }
}
