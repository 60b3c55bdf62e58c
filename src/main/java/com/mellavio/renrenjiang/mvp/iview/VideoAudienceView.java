package com.mellavio.renrenjiang.mvp.iview;

/**
 * Audience-side view. The colour and background arguments are ints the caller resolves.
 */
public interface VideoAudienceView extends BaseView {
    void setConfirmButtonState(int resColor, boolean successBtn);
    void setConfirmLayoutBackground(int resBg);
    void setCancelButtonState(int resColor, boolean successBtn);
    void showNickname(String nickname);
    void dismissDialog();
    void setVisible(boolean canVisible);
    void refreshView();
    void setCommentAllowed(boolean allowComment);
}
