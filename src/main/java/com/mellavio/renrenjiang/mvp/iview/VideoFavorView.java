/*
 * Contract for a video screen's comment, favour and shopping layer: history barrage, typed
 * incoming comments, shop item display and updates, lottery winners, favour hearts, online and
 * shopping counts, follow and reward controls, and comment-area sizing, on top of what it inherits
 * from BaseView.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;

public interface VideoFavorView extends BaseView {
    void showHistoryBarrage(HistoryBarrageBean barrage);

    void addComment(CommentBean message, int type);

    void setShoppingVisible(boolean visible);

    void setInputFocus(boolean focused);

    void showShoppingItem(NewLiveSalesShopBean.ListBean product);

    void onShopItemUpdated(NewLiveSalesShopBean.ListBean product);

    void showLotteryWinList(Integer lotteryId);

    void clearCommentInput();

    void showLotteryWinner(LiveLotteryMemberBean.ListBean item);

    /**
     * Takes a gravity, whether a heart shows, the nickname, and whether to animate.
     */
    void setFavor(int gravity, boolean hasHeart, String nickname, boolean animation);

    void setOnlineCount(String onlineCount);

    void showShoppingCount(boolean isShow, int count);

    void setCommentForbidden(boolean forbidden);

    void setFollowState(boolean followed);

    void setCommentAreaHeight(boolean portrait, int commentCount);

    void setRewardVisible(boolean visible);

    void showRewardButton(boolean visible);
}
