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

/**
 * View for the watch room. It covers the player, the room lists, products, lottery, ranking and
 * permissions.
 */
public interface VideoWatchView {
    void showWatcherList(WatcherListBean result);

    /**
     * Layout takes a list type plus horizontal and vertical ints; updateLayout changes only the
     * two sizes.
     */
    void setListLayout(int listType, int horizontal, int vertical);

    void addComment(CommentBean chatBean, int opType);

    void setNarrowEnabled(boolean canNarrow);

    void onLoginInfo(LoginInfoResponse info);

    void refreshView();

    void openContributeUrl(String contributeUrl);

    void updateLayout(int horizontal, int vertical);

    void finishView();

    /**
     * The visibility setters take an int instead of a boolean.
     */
    void setShopButtonVisibility(int targetVisibility);

    void setLotteryVisibility(int targetVisibility);

    void showProduct(NewLiveSalesShopBean.ListBean item);

    void updateProduct(NewLiveSalesShopBean.ListBean item);

    void setLinkVisibility(int targetVisibility);

    void showShareDialog();

    void setRankingVisibility(int targetVisibility);

    void onVideoCompleted();

    void onVideoPaused();

    void onVideoResumed();

    void setAudioOnly(boolean onlyAudioEnabled);

    /**
     * Boxed Integer, so a null count can be passed.
     */
    void setFollowCount(Integer follows);

    void showVideoInfo(WatchVideoInfoBean matchInfo);

    void handleAction(int handleType);

    void onVideoPrepared();

    void setCommentPermitted(boolean permitted);

    void closeRoom();

    /**
     * Token result with a success flag, a message and the token string.
     */
    void onTokenResult(boolean isSuccess, String msg, String token);

    /**
     * Permission result for the operation identified by optMeth.
     */
    void onPermissionResult(boolean isPermitted, int optMeth);

    void showMessage(String message);

    void updateShow(ShowBean show);

    /**
     * Exposes the Activity for calls that need one.
     */
    Activity getActivity();

    void updateViews();

    void setGiftVisibility(int targetVisibility);

    void showLotteryWinner(LiveLotteryMemberBean.ListBean winner);

    void showRankingList(RankingListBean mState);

    void setProductEnabled(boolean cgProductEnabled);
}
