/*
 * Contract for the live-watch screen, through which a caller drives what the viewer sees:
 * comments, watcher and ranking avatars, link-mic windows and state, gifts, shopping items and
 * counts, lottery and red-envelope popups, PPT pages, loading, errors and orientation. It declares
 * no order of calls and holds no state of its own.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.app.Activity;

import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;

public interface VideoWatchView {
    void showWatcherAvatars(WatcherListBean result);

    /**
     * Sizes and docks the link-mic windows: the rotation, then the small window's width and height.
     */
    void layoutLinkViews(int rotation, int smallW, int smallH);

    void addComment(CommentBean chatBean, int opType);

    void setVideoLinkVisible(boolean shouldShow);

    void onLoginInfo(LoginInfoResponse info);

    void onLiveStopped();

    void updateRanking(String ranking);

    /**
     * The link-mic state (0 idle, 1 linked, 2 waiting) and the place in the queue.
     */
    void updateLinkMicState(int micType, int index);

    void showVideoInfo();

    void updateGiftCount(int count);

    void onStartGiftGiven(int count);

    void showShoppingPopup(NewLiveSalesShopBean.ListBean item);

    void refreshShop(NewLiveSalesShopBean.ListBean item);

    void onStartGiftAdded(int count);

    void hideAllControls();

    void setPptPage(int page);

    void switchMirror();

    void toggleBulletChat();

    void showPptAudio();

    void setForbidScreenRecording(boolean forbidden);

    /**
     * showLotteryWinPopup takes only a lottery id, while showLotteryWin further down takes a
     * single winner entry from LiveLotteryMemberBean.
     */
    void showLotteryWinPopup(Integer lotteryId);

    void onVideoInfoLoaded(WatchVideoInfoBean matchInfo);

    /**
     * Error and end codes of the player, the barrage connection and the link-mic room.
     */
    void onPlayError(int errorCode);

    void hideLoading();

    void setForbidden(boolean banned);

    void showRedEnvelopePopup();

    void showLinkAudioView(boolean show, String avatar, String name);

    void updateShoppingCount(boolean shoppingCart, int totalCount);

    void showLoading(String loadingMsg);

    void showAnchorInfo(ShowBean show);

    /**
     * The only method here that returns a value; callers get the hosting Activity from it.
     */
    Activity getActivityContext();

    void updateOrientationLayout();

    void showTryPreview(int previewSeconds);

    void showLotteryWin(LiveLotteryMemberBean.ListBean winner);

    void showRankingAvatars(RankingListBean mState);

    void hideToolReward(boolean rewardSwitch);
}
