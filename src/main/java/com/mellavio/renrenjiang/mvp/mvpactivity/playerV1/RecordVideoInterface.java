/*
 * Declares what a player screen must offer so that other code can push state into it without
 * knowing its class. Almost every method is a void notification carrying loading, error, playback,
 * lottery, comment, ranking, course, goods, share or announcement data. getHostActivity is the one
 * method that returns something. The interface holds no state and sets no call order of its own.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1;

import android.app.Activity;

import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.LiveRankBean;
import com.mellavio.renrenjiang.model.bean.LiveVideoPeopleBean;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.LotteryMessage;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;

import java.util.List;

public interface RecordVideoInterface {
    void showLoadingDialog();

    void hideLoading();

    void setCoinCount(int coinCount);

    void showRankList(boolean isLoad, LiveRankBean liveRanks);

    void showPeopleList(LiveVideoPeopleBean LiveVideoPeopleBean);

    void showWatcherList(WatcherListBean watchers);

    void updateOnlineCount(int viewCount, int onlineCount);

    void onSeekTo(int position);

    void onPlayTimeChanged(int playtime);

    void showNetworkError();

    void showPlayerError();

    void showLotteryStart(LotteryMessage msg);

    void setVolume(int volume);

    void setLoadingState(boolean isLoading);

    void onStopPlay();

    void onPlayComplete();

    void onLoginInfo(LoginInfoResponse loginInfo);

    /**
     * The only member that returns a value: the Activity behind the implementing view.
     */
    Activity getHostActivity();

    void showLotteryResult(LotteryMessage msg);

    void showLotteryWinner(LotteryMessage msg);

    void showLotteryNotice(LotteryMessage msg);

    void setPlayState(int state);

    void setProgress(int progress);

    void clearScreen();

    void refreshUi();

    void setPraiseState(boolean isPraise, int praiseCount);

    void showMessage(String msg);

    /**
     * Takes the same List<CommentBean> type that CommentFragment.setComments accepts.
     * onCommentAdded carries the single CommentBean type that CommentFragment.addComment takes.
     */
    void showComments(List<CommentBean> comments);

    void onCommentAdded(CommentBean commentBean, int commentCount);

    void showRankingList(RankingListBean rankingList);

    /**
     * The chapter list has the element type that CourseCatalogDialog.setChapters and
     * PlayerSidebar.setChapters accept. The int travels beside it as a separate argument.
     */
    void showCourseList(List<CourseBean.ListBean> chapters, int activity_id);

    void showActivityInfo(WatchActivityBean activityBean);

    void showShareDialog(boolean isVisiable, String shareUrl, String sharetitle);

    void showGoodsList(NewLiveSalesShopBean.ListBean images);

    void showGoodsDetail(NewLiveSalesShopBean.ListBean item);

    void hideSalesPanel();

    void setMuteState(boolean isMute);

    void setBarrageState(boolean isBarrage);

    void showToast(String msg);

    void closePlayer();

    void setFollowState(boolean forBid);

    void showTimeSync(int delay, int timeout, int resyncCount);

    void showAnnouncement(ShowBean showBean);
}
