package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.List;

/**
 * Player view. It is also a LoadingView. The callbacks about the picture (cover, slides,
 * orientation, play errors) are empty by default: the audio lesson player shows no picture.
 */
public interface VideoPlayerView extends BaseView, LoadingView {
    /**
     * The slide images of a PPT lesson, in page order.
     */
    default void showAudioLivingData(List<String> pages) { }

    void setFullScreen(boolean fullScreen);

    /**
     * Reports state changes. start, pause and stop below are commands sent to the view instead.
     */
    void onVideoStateChanged(AppConstants.VIDEO_STATE state);

    void onPlayPrepared();

    default void setScreenOrientation(int orientation) { }

    default void setVoiceInteractiveSwitch(boolean voiceInteractive) { }

    void setControlsVisible(boolean visible);

    default void showCover(boolean show) { }

    default void onLivePlayBegin() { }

    /**
     * Shows the PPT page of that index, within the list given to showAudioLivingData.
     */
    default void showPptPage(int index) { }

    default void showLoadError() { }

    default void showPlayError(boolean error) { }

    default void showPptMode(boolean pptMode) { }

    void onVideoItemLoaded(VideoItemBean videoItemBean);

    void onProgressUpdate(int position);

    void onErrorCode(int code);

    void onSeekTo(int position);

    void setLoading(boolean loading);

    void setMuted(boolean muted);

    void showSuggestions(List<String> suggestions);

    void onPlayStateChanged(boolean isPlaying);

    void onPlayCompleted();

    void onBufferingChanged(boolean isBuffering);

    void start();

    void pause();
    void stop();
}
