// Stand-in for the ksyun player's KSYTextureView (the ksyun SDK is not served): a FrameLayout
// holding the TextureView a decoder would render into, driving a KSYMediaPlayer stand-in.
package com.ksyun.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

public class KSYTextureView extends FrameLayout implements MediaController.MediaPlayerControl {
    private final KSYMediaPlayer mediaPlayer = new KSYMediaPlayer();
    private TextureView textureView;

    public KSYTextureView(Context context) {
        super(context);
        init(context);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textureView = new TextureView(context);
        textureView.setOpaque(false);   // no frame yet: the view behind shows through
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public KSYMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaController(MediaController controller) {
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public void setDataSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void reset() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }

    public void reload(String path, boolean flushBuffer) {
        mediaPlayer.reload(path, flushBuffer);
    }

    @Override
    public void seekTo(int msec) {
        mediaPlayer.seekTo(msec);
    }

    public void seekTo(long msec) {
        mediaPlayer.seekTo(msec);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getDuration() {
        return (int) mediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getBufferPercentage() {
        // Gives 100 whenever a duration is known and 0 otherwise, not the share actually buffered.
        return mediaPlayer.getDuration() > 0 ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return mediaPlayer.getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        return mediaPlayer.getDuration() > 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    public String getVersion() {
        return mediaPlayer.getVersion();
    }

    public void runInBackground(boolean keepPlaying) {
        if (!keepPlaying) {
            mediaPlayer.pause();
        }
    }

    /**
     * Empty in this stub, so playback paused by runInBackground(false) stays paused until start()
     * is called.
     */
    public void runInForeground() {
    }

    public void shouldAutoPlay(boolean autoPlay) {
        mediaPlayer.shouldAutoPlay(autoPlay);
    }

    public void setDecodeMode(KSYMediaPlayer.KSYDecodeMode mode) {
        mediaPlayer.setDecodeMode(mode);
    }

    public void setBufferTimeMax(float seconds) {
        mediaPlayer.setBufferTimeMax(seconds);
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
        mediaPlayer.setTimeout(prepareTimeout, readTimeout);
    }

    public void setVideoScalingMode(int mode) {
        mediaPlayer.setVideoScalingMode(mode);
    }

    /** Zooms the picture by ratio around the point (x, y) of this view. */
    public void setVideoScaleRatio(float ratio, float x, float y) {
        textureView.setPivotX(x);
        textureView.setPivotY(y);
        textureView.setScaleX(ratio);
        textureView.setScaleY(ratio);
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void setOnAudioPCMAvailableListener(KSYMediaPlayer.OnAudioPCMListener listener) {
        mediaPlayer.setOnAudioPCMAvailableListener(listener);
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mediaPlayer.setOnInfoListener(listener);
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        mediaPlayer.setOnSeekCompleteListener(listener);
    }
}
