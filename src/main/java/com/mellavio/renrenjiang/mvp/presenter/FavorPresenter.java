/*
 * Presents a video screen that plays either recorded video or a live stream, and shows its
 * comments, praise hearts, online counts, shopping items, coupons and lottery results. Setup runs
 * in order: loadArguments reads the screen flags, bindVideoItem stores the VideoItemBean that most
 * later calls read, and bindPlayer attaches the media controller to the KSY texture view. Live
 * comments come from a Faye channel opened by connectFayeChannel and are handed to
 * VideoFavorModelImpl. Results from the model, the channel and server polls all come back as
 * Messages on UIHandler, which updates the VideoFavorView. The liveMode flag decides whether taps
 * send praise or toggle the controller. releaseResources clears the handler, so later calls that
 * check it do nothing.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ksyun.media.player.KSYTextureView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ReceiveCouponBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.iview.RecodFavorViewListen;
import com.mellavio.renrenjiang.mvp.iview.VideoFavorView;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.mvp.model.ForbidCommentModelImp;
import com.mellavio.renrenjiang.mvp.model.VideoFavorModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.FavorFragment;
import com.mellavio.renrenjiang.ui.widget.CustomMediaController;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.DataCallback;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavorPresenter extends BasePresenter implements OnSimpleRequestListener, OnItemLoadFinishedListener, DataCallback {
    /**
     * Message codes read by UIHandler.handleMessage; the model and the channel post them with the
     * matching payload in msg.obj.
     */
    public static final int MSG_HISTORY_BARRAGE = 108;
    public static final int MSG_SALES_SHOP_ITEM = 109;
    public static final int MSG_RECEIVE_COUPON = 110;
    public static final int MSG_SALES_SHOP_LIST = 111;
    public static final int MSG_CLEAR_BARRAGE = 112;
    public static final int MSG_RESET_BARRAGE = 113;
    public static final int MSG_LOTTERY_MEMBER = 114;
    public static final int MSG_PRAISE_VALUE = 115;
    private static final int MSG_IDLE = 7;
    public static final int DEFAULT_TIMEOUT_MS = 30_000;
    public static final int REFRESH_INTERVAL_MS = 15_000;
    public static final int RETRY_DELAY_MS = 10_000;
    public static final int MSG_LOCAL_COMMENT = 10;
    public static final int MSG_COMMENT = 101;
    public static final int MSG_COMMENT_WITH_COUNT = 103;
    public static final int MSG_COMMENT_COUNT = 104;
    public static final int MSG_FORBID_ON = 105;
    public static final int MSG_FORBID_OFF = 106;
    public static final int MSG_PRAISE_ADD = 107;
    private KSYTextureView textureView;
    /**
     * Read only by UIHandler; when false, plain comments (MSG_COMMENT, MSG_LOCAL_COMMENT) are
     * dropped, but counted comments still show.
     */
    private boolean showComments = true;
    private boolean rewardSwitch;
    private int activityId;
    private int videoId;
    private CustomMediaController mediaController;
    private VideoFavorView view;
    private VideoFavorModelImpl model;
    private Activity activity;
    private boolean hasService;
    private VideoItemBean videoItem;
    /**
     * Local praise total: seeded from the video item, raised by server polls in onItemLoaded, and
     * bumped by one for each MSG_PRAISE_ADD.
     */
    private int praiseCount;
    private int watchCount;
    /**
     * Created once in the constructor; null after releaseResources, which is what the null checks
     * elsewhere test for.
     */
    private UIHandler uiHandler;
    private Channel fayeChannel;
    /**
     * liveMode is set by connectFayeChannel and cleared by switchToDefaultTab; heartEnabled only
     * matters for ACTION_DOWN in live mode.
     */
    private boolean liveMode, heartEnabled;
    
    public FavorPresenter(VideoFavorView view) {
        attachView(view);
        // Keeps the typed view so later calls need no cast; the handler is built here, on the
        // constructing thread, so its posts run on that thread's looper.
        this.view = (VideoFavorView) getView();
        model = new VideoFavorModelImpl();
        if (uiHandler == null) uiHandler = new UIHandler(this);
    }
    
    /**
     * Asks the server about the comment ban and sets the input state from the reply; a network
     * failure or an empty body both leave commenting allowed.
     */
    private void checkForbidStatus(String userId) {
        ForbidCommentModelImp commentModel = new ForbidCommentModelImp();
        commentModel.liftCommentBan(userId, new Callback<ResultBean>() {
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                view.setCommentForbidden(false);
            }
            
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean result = response.body();
                if (result != null && result.isIs_forbid()) {
                    view.setCommentForbidden(true);
                } else {
                    view.setCommentForbidden(false);
                }
            }
        });
    }
    
    public int getActivityId() {
        return this.activityId;
    }
    
    public CustomMediaController getMediaController() {
        return mediaController;
    }
    
    /**
     * Returns 0 until bindVideoItem has run.
     */
    public int getVideoUserId() {
        return videoItem != null ? videoItem.getUserId() : 0;
    }
    
    public int getVideoId() {
        return videoId;
    }
    
    public void setMediaController(CustomMediaController mediaController) {
        this.mediaController = mediaController;
    }
    
    public VideoItemBean getVideoItem() {
        return videoItem;
    }
    
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    public static FavorPresenter create(VideoFavorView view) {
        FavorPresenter presenter = new FavorPresenter(view);
        return presenter;
    }
    
    public void clearMediaController() {
        mediaController = null;
    }
    
    /**
     * Needs the view to be a FavorFragment hosted in a NewVideoActivity and textureView to be set,
     * because both are cast or dereferenced here. An existing controller is reused and rewired to
     * the current player, and it starts hidden.
     */
    private void initMediaController() {
        if (mediaController == null) {
            mediaController = new CustomMediaController(((FavorFragment) view).getActivity(), false);
        }
        ((NewVideoActivity) ((FavorFragment) view).getActivity()).onPlayStateChanged(textureView.isPlaying());
        mediaController.mVideoView = textureView;
        mediaController.initVodplayerListener();
        mediaController.hide();
        mediaController.setBarrgeListener(new RecodFavorViewListen() {
            @Override
            public void onBarrageChanged(boolean isNewMessage) {
                // Barrage updates from the controller only adjust the comment area height; the
                // second argument is always 0 here.
                view.setCommentAreaHeight(isNewMessage, 0);
            }
        });
    }
    
    /**
     * The "activtyId" key is read as spelled, and a missing "videoID" gives 0. The reward and
     * shopping buttons are shown or hidden right away from these flags.
     */
    public void loadArguments(Bundle arguments) {
        hasService = arguments.getBoolean("hasService", false);
        rewardSwitch = arguments.getBoolean("reward_switch", false);
        activityId = arguments.getInt("activtyId", 0);
        videoId = arguments.getInt("videoID");
        
        view.showRewardButton(rewardSwitch);
        view.setShoppingVisible(hasService);
    }
    
    /**
     * Must run before the comment, praise and channel calls, since they dereference videoItem. A
     * non-null item with a creator is required.
     */
    public void bindVideoItem(VideoItemBean videoItem) {
        this.videoItem = videoItem;
        this.watchCount = videoItem.getLiveWatchCount();
        this.praiseCount = videoItem.getPraiseCount();
        view.showItem(videoItem);

        checkForbidStatus(videoItem.getCreator().getUserId() + "");
    }
    
    /**
     * The controller is built before it is attached, and the host activity receives the same
     * instance so both sides drive one controller.
     */
    public void bindPlayer(KSYTextureView textureView) {
        this.textureView = textureView;
        initMediaController();
        if (mediaController != null) {
            this.textureView.setMediaController(mediaController);
        }
        ((NewVideoActivity) ((FavorFragment) view).getActivity()).setMediaController(mediaController);
    }
    
    /**
     * Leaving live mode means taps on the layout toggle the controller again instead of sending
     * praise.
     */
    public void switchToDefaultTab(String content) {
        liveMode = false;
        model.sendFavorComment(videoItem.getVideoId() + "", content, uiHandler);
    }
    
    public void fetchHistoryComments(String timestamp) {
        view.clearCommentInput();
        view.setInputFocus(false);
        // History is fetched only when the item has a Faye channel name and the presenter has not
        // been released; the input is cleared and unfocused either way.
        if (videoItem.getFayeChannel() == null || videoItem.getFayeChannel().isEmpty() || uiHandler == null) return;
        
        model.sendFavorRequest(videoItem.getVideoId(), timestamp, this, uiHandler);
    }
    
    /**
     * Posts a reward comment of type BUYSERVICES built from the stored user id, nickname and
     * avatar, with the amount text placed in a fixed sentence. The form post runs on its own
     * thread so the caller does not wait on the network. A video id of 0 or less is only logged.
     */
    public void sendComment(final String text) {
        try {
            if (videoItem.getVideoId() > 0) {
                CustomThreadFactory threadFactory = new CustomThreadFactory(getClass().getName());
                threadFactory.newThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> params = new HashMap<>();
                        String id = String.valueOf(AppContext.getUserId(MellavioApplication.getAppContext()));
                        String name = AppContext.getNickName(MellavioApplication.getAppContext());
                        String avatar = AppContext.getAvatar(MellavioApplication.getAppContext());
                        String comment = name + "打赏了" + text + "元钱";
                        params.put("comment[user_id]", id);
                        params.put("comment[comment]", comment);
                        params.put("comment[nickname]", name);
                        params.put("comment[avatar]", avatar);
                        params.put("comment[type]", "BUYSERVICES");
                        String url = HttpUtils.videoCommentUrl(videoItem.getVideoId());
                        String json = HttpUtils.postForm(url, params);
                        LogUtil.logDebugMessage("VideoFavorImpl sendComment : " + json);
                    }
                }).start();
            } else {
                LogUtil.logDebugMessage("ERROR: videoId <=0, purchase comment send failed!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Opens a fresh connection each time: any previous channel is closed first, so at most one is
     * live. The item's own Faye URL is used when present, otherwise AppContext.fayeUrl. Each
     * received JSON message goes through onChannelMessage to the model.
     */
    public void connectFayeChannel() {
        liveMode = true;
        if (fayeChannel != null) disconnectChannel();
        if (uiHandler == null) return;
        fayeChannel = new Channel(uiHandler, (videoItem.getFaye_url() != null) ? videoItem.getFaye_url() : AppContext.fayeUrl, videoItem.getFayeChannel(), null);
        fayeChannel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived(JSONObject jsonObject) {
                LogUtil.logDebugMessage("comment message => " + jsonObject.toString());
                onChannelMessage(jsonObject);
            }
        });
        fayeChannel.connect();
    }
    
    public void disconnectIfConnected() {
        if (fayeChannel != null) {
            disconnectChannel();
        }
    }
    
    /**
     * Nulling the field after disconnect lets connectFayeChannel and disconnectIfConnected tell
     * that no channel is open.
     */
    public void disconnectChannel() {
        try {
            if (fayeChannel != null) {
                fayeChannel.disconnect();
                fayeChannel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only sends the follow when the creator is not already followed, and marks the view followed
     * right after the call without waiting for a reply.
     */
    public void followCreator() {
        try {
            if (videoItem != null && !videoItem.getCreator().isFollowed()) {
                HttpUtils.followUserLogged(videoItem.getCreator().getUserId());
                view.setFollowState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void onChannelMessage(JSONObject jsonObject) {
        // Messages that arrive after release are dropped, because the model needs a live handler
        // to post its results.
        if (uiHandler == null) return;
        
        model.handleFavorResponse(jsonObject, uiHandler);
    }
    
    /**
     * Returns true for every event, so the layout consumes all touches. In live mode, lifting a
     * finger shows one heart from the current nickname and sends one praise; pressing down clears
     * focus and hearts only when hearts are enabled. Outside live mode, pressing down toggles the
     * controller.
     */
    public void setupTouchListener(final FavorLayout layout) {
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (liveMode) {
                            String userName = AppContext.userNickname;
                            view.setFavor(1, true, userName, false);
                            model.favorVideo(videoItem.getVideoId());
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (liveMode) {
                            if (heartEnabled) {
                                view.setInputFocus(false);
                                layout.removeAllHeartView();
                            }
                        } else {
                            if (mediaController != null && mediaController.isShowing()) {
                                mediaController.hide();
                            } else if (mediaController != null) {
                                mediaController.show();
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }
    
    @Override
    public void onRequestResult(int what, boolean successful) {
        try {
            if (what == 16 && uiHandler != null && successful && textureView.isPlaying() && textureView.getCurrentPosition() > 0) {
                model.startFavorPlayback("commentFile.txt", ((FavorFragment) view).getActivity(), uiHandler, textureView, videoItem.getStartTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (what == 64 && uiHandler != null && successful && textureView.isPlaying() && textureView.getCurrentPosition() > 0) {
                model.registerFavorHandler(uiHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onItemLoaded(int item, final ItemBean itemBean) {
        final AudienceBean audienceBean = (AudienceBean) itemBean;
        if (audienceBean.getPraise_count() > praiseCount) {
            praiseCount = audienceBean.getPraise_count();
            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setFavor(praiseCount, true, null, liveMode);
                    }
                });
            }
        }
        
        if (audienceBean.getWatches() > 0) {
            watchCount = audienceBean.getWatches();
            if (watchCount < 0) watchCount = 0;

            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setOnlineCount(watchCount + "");
                    }
                });
            }
        }
    }
    
    @Override
    public void onLoadFailed(String errMsg) {
        LogUtil.logDebugMessage("FavorPresenter schedulePraiseAndWatcherFromServer " + errMsg);
    }
    
    private int pendingValue;
    
    @Override
    public void onData(Object data) {
        Integer number = (Integer) data;
        if (number != 0) {
            pendingValue = number;
        }
    }
    
    public void setControllerVisible(final boolean visible) {
        if (mediaController != null) {
            if (visible) {
                mediaController.show();
            } else {
                mediaController.hide();
            }
        }
    }
    
    /**
     * Asks the host NewVideoActivity to show tab 0; a host of another type ends in the caught
     * exception.
     */
    public void switchToDefaultTabAction() {
        try {
            ((NewVideoActivity) ((FavorFragment) view).getActivity()).switchTab(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same action as ACTION_UP in the touch listener: ignored unless in live mode, and it needs
     * videoItem to be bound.
     */
    public void sendPraise() {
        if (liveMode) {
            String userName = AppContext.userNickname;
            view.setFavor(1, true, userName, false);
            model.favorVideo(videoItem.getVideoId());
        }
    }
    
    public Activity getActivity2() {
        return activity;
    }
    
    public void setBarrageListView(ListView listView) {
        // Needs bindPlayer to have created the controller first.
        mediaController.setBarrgeListview(listView);
    }
    
    public void setFollowedState(boolean followed) {
        view.setFollowState(followed);
    }
    
    public void setRewardVisible(boolean isVisible) {
        view.setRewardVisible(isVisible);
    }
    
    public void setPraiseEnabled(boolean isEnabled) {
        model.setFavorEnabled(isEnabled);
    }
    
    public void setForbidden(boolean forbidden) {
        view.setCommentForbidden(forbidden);
    }
    
    public void setShowComments(boolean showComments) {
        this.showComments = showComments;
    }

    /**
     * Only for recorded playback: restarts a paused player and syncs the controller's play/pause
     * button.
     */
    public void resumePlayback() {
        if (!liveMode && textureView != null && !textureView.isPlaying()) {
            textureView.start();
            if (mediaController != null) mediaController.updatePausePlay();
        }
    }

    /**
     * Removing every pending callback and message before nulling the handler stops queued updates
     * from reaching the view. The player reference is dropped here, not released. The controller's
     * child views are cleared before its own release.
     */
    public void releaseResources() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        model.release();
        if (textureView != null) textureView = null;
        if (mediaController != null) {
            Log.e("releaseAllResources", "清理全部资源");
            mediaController.removeAllViews();
            mediaController.removeAllViewsInLayout();
            mediaController.clearDisappearingChildren();
            
            mediaController.releaseResources();
            mediaController = null;
        }
    }

    public void setHeartEnabled(boolean enabled) {
        heartEnabled = enabled;
        view.setInputFocus(enabled);
    }
    
    public void setActivityId(int activtyId) {
        activityId = activtyId;
    }

    /**
     * Holds the presenter weakly, so queued messages do not keep it alive; once it has been
     * collected, messages are ignored.
     */
    private static class UIHandler extends Handler {
        WeakReference<FavorPresenter> presenterRef;
        
        UIHandler(FavorPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }
        
        @Override
        public void handleMessage(Message msg) {
            FavorPresenter presenter = presenterRef.get();
            if (presenter == null) return;
            switch (msg.what) {
                case MSG_IDLE:
                    break;
                
                case MSG_LOCAL_COMMENT:
                case MSG_COMMENT:
                    if (presenter.showComments) {
                        CommentBean comment = (CommentBean) msg.obj;
                        presenter.view.addComment(comment, 0);
                    } break;
                // Counted comments skip the showComments check. They update the online count when
                // a number is present and are added with type 1, unlike plain comments, which use
                // 0.
                case MSG_COMMENT_WITH_COUNT:
                    CommentBean countedComment = (CommentBean) msg.obj;
                    if (countedComment != null && !TextUtils.isEmpty(countedComment.getNum())) {
                        presenter.view.setOnlineCount(countedComment.getNum());
                    }
                    if (countedComment != null) {
                        presenter.view.addComment(countedComment, 1);
                    }
                    break;
                case MSG_COMMENT_COUNT:
                    CommentBean count = (CommentBean) msg.obj;
            
                    if (count != null && !TextUtils.isEmpty(count.getNum())) {
                        presenter.view.setOnlineCount(count.getNum());
                    }
                    break;
                case MSG_FORBID_ON:
                    presenter.view.setCommentForbidden(true);
                    break;
                case MSG_FORBID_OFF:
                    presenter.view.setCommentForbidden(false);
                    break;
                case MSG_PRAISE_ADD:
                    // Each message adds exactly one to the local praise total; the sender's name
                    // in msg.obj goes with it to the view.
                    presenter.praiseCount++;
                    String user = (String) msg.obj;
                    presenter.view.setFavor(presenter.praiseCount, true, user, presenter.liveMode);
                    break;

                case MSG_PRAISE_VALUE:
                    Integer qty = (Integer) msg.obj;
                    presenter.view.showLotteryWinList(qty);
                    break;
                case MSG_LOTTERY_MEMBER:
                    LiveLotteryMemberBean.ListBean member = (LiveLotteryMemberBean.ListBean) msg.obj;
                    presenter.view.showLotteryWinner(member);
                    break;
                case MSG_CLEAR_BARRAGE:
                // Both codes clear the shop item in the view by passing null.
                case MSG_RESET_BARRAGE:
                    presenter.view.onShopItemUpdated(null);
                    break;
                case MSG_SALES_SHOP_LIST:
                    NewLiveSalesShopBean.ListBean shopList = (NewLiveSalesShopBean.ListBean) msg.obj;
                    presenter.view.showShoppingItem(shopList);
                    break;
                case MSG_RECEIVE_COUPON:        //优惠券
                    ReceiveCouponBean receiveCouponBean = (ReceiveCouponBean) msg.obj;
                    // The coupon dialog uses the Activity given to setActivity, so that must have
                    // been called before coupons arrive.
                    DialogUtil.showReceiveCoupon(presenter.getActivity2(), receiveCouponBean, presenter.getActivityId());
                    break;
                case MSG_SALES_SHOP_ITEM:
                    NewLiveSalesShopBean.ListBean shopItem = (NewLiveSalesShopBean.ListBean) msg.obj;
                    presenter.view.showShoppingItem(shopItem);
                    break;
                case MSG_HISTORY_BARRAGE:
                    HistoryBarrageBean historyBarrage = (HistoryBarrageBean) msg.obj;
                    presenter.view.showHistoryBarrage(historyBarrage);
                    break;
            }
        }
    }

}
