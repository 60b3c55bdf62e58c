package com.mellavio.renrenjiang.mvp.iview;

/**
 * Audience-side view: the live and recorded audience counts, the start time, the play button, the
 * notice dialog and the orientation.
 */
public interface VideoAudienceView extends BaseView {
    void setOnlineCount(int count, boolean isLive);
    void showNoticeDialog(int resId);
    void setOfflineCount(int count, boolean isActivityOrSpaceLive);
    void setVideoTime(String time);
    void onLoadComplete();
    void setPlayControlState(boolean isPlaying);
    void onLoadFailed();
    void setOrientationMode(boolean orientation);
}
