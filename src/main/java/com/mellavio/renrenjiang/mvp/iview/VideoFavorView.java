package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;

/**
 * Overlay view for a live room, covering favours, comments, products, lottery and status.
 */
public interface VideoFavorView extends BaseView {

    void showHistoryBarrage(HistoryBarrageBean barrage);

    /**
     * type tells the view how to add the comment.
     */
    void addComment(CommentBean message, int type);

    void onPopupLinkChanged(boolean havePopupLink);

    void setPortraitScreen(boolean isPortaitScreen);

    void showProduct(NewLiveSalesShopBean.ListBean targetProduct);

    void updateProduct(NewLiveSalesShopBean.ListBean product);

    /**
     * Boxed Integer, so a null total can be passed.
     */
    void setTotalFeng(Integer totalFeng);

    void refreshView();

    void showLotteryWinner(LiveLotteryMemberBean.ListBean item);

    /**
     * Status text comes with flags for whether it can change and whether it was clicked.
     */
    void updateStatus(int type, boolean canChange, String statusMsg, boolean isClick);

    void showMessage(String str);

    void updateFavor(boolean isFav, int currentFav);

    void setPermitted(boolean permitted);

    void showPermissionTip(boolean permitted);

    void updateSupport(boolean isFav, int currentSupport);

    void setActivated(boolean activated);

    void setFullScreenEnabled(boolean fullEnabled);
}
