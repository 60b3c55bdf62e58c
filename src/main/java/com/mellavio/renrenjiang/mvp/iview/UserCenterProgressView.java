package com.mellavio.renrenjiang.mvp.iview;

/**
 * Callbacks for the user centre screen. Unlike the card view, it does not extend IView.
 */
public interface UserCenterProgressView<T> {
    void setTitle(String title);
    void showInfo(String s);
    void setLoggedIn(boolean isLogined);
    void showDetail(String s);
    void refreshView();
    void showMessage(String message);
    // order-message badge, and the counts handed over with the user
    void showBadge(boolean visible);
    void setPraiseCount(String count);
    void setFansCount(String count);
}
