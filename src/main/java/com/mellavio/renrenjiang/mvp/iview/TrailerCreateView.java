package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;

/**
 * Creating or editing a trailer. The basic form (TrailerCreateActivity, fed by
 * TrailerCreatePresenter) and the advanced options (TrailerCreateAdvancedActivity, fed by
 * TrailerCreateAdvancedPresenter) share this view; each screen implements the part its presenter
 * uses and keeps the other part's empty defaults.
 */
public interface TrailerCreateView {
    void setTitle(String title);

    void showTip(String message);

    // ---- the basic form ----

    default void setTitleText(String title) { }

    default void setBackgroundFile(String path) { }

    default void setBackgroundImage(String cover) { }

    default void setLiveEnabled(boolean isEnabled) { }

    default void onProgress(long percent, int rate) { }

    default void onItemLoaded(ItemBean itemBean) { }

    default void onStateChanged(boolean isState) { }

    default void onTrailerDeleted(boolean isDelete) { }

    default void setActivityDate(String activityDate) { }

    default void showPrice(String price) { }

    default void showPassword(String password) { }

    default void setDescription(String description) { }

    default void setDescriptionVisible(String value) { }

    default void setSaveEnabled(boolean enabled) { }

    default void setDateEnabled(boolean enabled) { }

    default void setDeleteVisible(boolean visible) { }

    default void setAdvancedVisible(boolean visible) { }

    default void showLoading() { }

    default void hideLoading() { }

    default void onTimeChanged(long time) { }

    default void showError(String message) { }

    default void showNotice(String message) { }

    /**
     * Closes the form; result code 17 returns only the delete flag, other codes first link the
     * new trailer (activityId) to its class or column.
     */
    default void finishWithResult(boolean isDelete, int resultCode, int activityId) { }

    default void setBenefitRatio(String percent) { }

    default void setChosenColumn(String columnName) { }

    default void showBenefitRatio(String scale) { }

    // ---- the advanced options ----

    default void setTeacherInfo(String s) { }

    default void showInviteCouponInfo(long deadline, int amount) { }

    default void showBindTeacher(boolean bindTeacher, int activityId, int inviteseatId) { }

    default void showBindActivityName(String bindActName) { }

    default void showInviteCoupon(boolean couponFlag) { }

    default void showProportionValue(long value) { }

    default void showActivityName(String activityName) { }

    default void showIcon(String icon) { }

    default void showName(String name) { }

    default void showItem(ItemBean item) { }

    default void showSpeakerMobile(String speakerMobile) { }

    default void setFree(boolean isFree) { }

    default void showColumnName(String columnName) { }

    default void showSeatName(String seatName) { }

    default void refreshView() { }

    default void showInviteTeacherName(String inviteTeacherPhone) { }

    default void setBindServiceVisible(boolean isFree) { }

    default void setCourseFinished(boolean isOver) { }

    default void setStarted(boolean isStart) { }

    default void setEnded(boolean isOver) { }

    default void showInviteProportion(String proportion) { }

    default void showServiceName(String serviceName) { }

    default void onComplete() { }

    default void showMessage(String msg) { }

    default void setCanSend(boolean canSend) { }

    default void showTryDescription(String msg) { }
}
