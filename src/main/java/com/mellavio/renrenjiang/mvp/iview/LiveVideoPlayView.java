/*
 * Callbacks for one live room in a swipeable list, through which controllers drive the player,
 * chat, gifts, lottery, sales panels, watcher list, counters, orientation and link-mic state.
 * getHostActivity is the one method that hands something back, giving controllers the Activity
 * they act on.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.app.Activity;

import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

/**
 * One live room in the swipeable live list: its player, chat, gifts, lottery, sales panels,
 * watchers, link-mic state and the host activity the controllers work on.
 */
public interface LiveVideoPlayView {
    /**
     * Lets the room bind its data into a recycler holder at the given position in the swipeable
     * list.
     */
    void bindHolder(String s, BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position);

    void clearChat();

    void dismissPanels();

    /**
     * Controllers that need an Activity reach it through the view rather than holding one.
     */
    Activity getHostActivity();

    void hideFollowButton();

    void hideLotteryPanel();

    void refreshWatchers();

    void setChatVisible(boolean visibility);

    void setCoinCount(int code);

    void setDuration2(int timer);

    void setGiftCount(int number);

    void setLandscape(boolean newLandscape);

    void setLikeCount(int duration);

    void setMicEnabled(boolean isMicEnabled);

    /**
     * Takes a boxed Integer, while the other counters take int.
     */
    void setOnlineCount(Integer count);

    void setPlaying(boolean playing);

    /**
     * Sets the praise button's enabled state and its count in one call.
     */
    void setPraiseState(boolean enabled, int count);

    void setViewerCount(int watcherCount);

    void showComment(CommentBean commentBean, int type);

    void showFollowButton();

    void showGiftPanel();

    void showLotteryPanel();

    void showLotteryWinner(LiveLotteryMemberBean.ListBean listBean);

    void showPlayerError();

    void showRoomNotice(boolean visible, String portraitUrl, String theme);

    void showRoomTitle(String watcher);

    void showSalesDetail(NewLiveSalesShopBean.ListBean salesProductDetailBean);

    void showSalesPanel();

    void showShopPopup(NewLiveSalesShopBean.ListBean product);

    void showShowInfo(ShowBean showBean);

    void showToast(String msg);

    void showWatchers(WatcherListBean watcherListBean);

    /**
     * startPlayback and stopPlayback form a pair; setPlaying only reports the state.
     */
    void startPlayback();

    void stopPlayback();

    /**
     * Passes a status with a width and a height, while the placeholder variant below passes a
     * status with a position.
     */
    void updateProgress(int status, int width, int height);

    void updateProgressPlaceholder(int status, int position);
}
