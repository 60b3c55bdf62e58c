package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.List;

/**
 * Player view. It is also a LoadingView.
 */
public interface VideoPlayerView extends BaseView, LoadingView {
    void setSubtitles(List<String> subtitlesInString);

    void setTranslateMode(boolean isTranslateModeOpened);

    /**
     * Reports state changes. start, pause and stop below are commands sent to the view instead.
     */
    void onStateChanged(AppConstants.VIDEO_STATE currentState);

    void setProgress(int position);

    void updatePosition(int position);

    void setTranscription(boolean isTranscription);

    void setLoadingVisible(boolean shouldShowLoading);

    void setQrCodeVisible(boolean shouldShowQrCode);

    void refreshView();

    /**
     * Selects a subtitle by int, alongside the list given to setSubtitles.
     */
    void selectSubtitle(int targetSubtitle);

    void onPlayComplete();

    void setStopped(boolean isStopped);

    void setCapitalLetter(boolean letterIsCapital);

    void playVideo(VideoItemBean targetVideo);

    void start();

    void pause();
    void stop();
}
