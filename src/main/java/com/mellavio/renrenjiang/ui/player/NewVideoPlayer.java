package com.mellavio.renrenjiang.ui.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.ksyun.media.player.misc.KSYTrackInfo;

import java.io.IOException;

/**
 * Player view of the short-video pages: a KSYTextureView that can also play through another
 * player (one handed over from another page with setmMediaPlayer, or a fresh one from
 * initPlayer), expose its surface so the floating window can take the picture over, zoom the
 * picture, fit it to the video's size, and pause the picture while playback goes on.
 */
public class NewVideoPlayer extends KSYTextureView {

    /**
     * Player used instead of the view's own once set; null means the view's own player.
     */
    private KSYMediaPlayer replacement;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private boolean renderSuspended;
    private Surface surface;
    private SurfaceTexture surfaceTexture;

    public NewVideoPlayer(Context context) {
        super(context);
    }

    public NewVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private KSYMediaPlayer player() {
        return replacement != null ? replacement : super.getMediaPlayer();
    }

    @Override
    public KSYMediaPlayer getMediaPlayer() {
        return player();
    }

    /**
     * Plays through the given player (for example the one of the page this view takes over); its
     * picture goes to this view once setupPlayer or attachSurface is called.
     */
    public void setmMediaPlayer(KSYMediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        replacement = mediaPlayer;
        applyListeners();
    }

    /**
     * Starts over with a new player of this view's own, after the previous one was released.
     */
    public void initPlayer(Context context) {
        replacement = new KSYMediaPlayer.Builder(context).build();
        applyListeners();
    }

    /**
     * Sends the current player's picture to this view.
     */
    public void setupPlayer() {
        attachSurface();
    }

    public void attachSurface() {
        SurfaceTexture texture = getmSurfaceTexture();
        if (texture != null) {
            if (surface == null || surfaceTexture != texture || !surface.isValid()) {
                if (surface != null) {
                    surface.release();
                }
                surface = new Surface(texture);
                surfaceTexture = texture;
            }
            player().setSurface(surface);
        }
    }

    private void applyListeners() {
        if (replacement == null) {
            return;
        }
        replacement.setOnPreparedListener(preparedListener);
        replacement.setOnCompletionListener(completionListener);
        replacement.setOnErrorListener(errorListener);
        replacement.setOnInfoListener(infoListener);
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        player().setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        player().setOnCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        player().setOnErrorListener(listener);
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
        player().setOnInfoListener(listener);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player().setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        attachSurface();
        player().prepareAsync();
    }

    @Override
    public void start() {
        player().start();
    }

    @Override
    public void pause() {
        player().pause();
    }

    @Override
    public void stop() {
        player().stop();
    }

    @Override
    public void reset() {
        player().reset();
    }

    @Override
    public void release() {
        player().release();
    }

    @Override
    public void reload(String path, boolean flushBuffer) {
        player().reload(path, flushBuffer);
    }

    @Override
    public void seekTo(int msec) {
        player().seekTo(msec);
    }

    @Override
    public boolean isPlaying() {
        return player().isPlaying();
    }

    @Override
    public int getDuration() {
        return (int) player().getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) player().getCurrentPosition();
    }

    @Override
    public void setLooping(boolean looping) {
        player().setLooping(looping);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        player().setVideoScalingMode(mode);
    }

    @Override
    public void setVolume(float left, float right) {
        player().setVolume(left, right);
    }

    /**
     * While suspended the picture is hidden; playback itself goes on.
     */
    public void suspendRender(boolean suspend) {
        renderSuspended = suspend;
        View texture = textureView();
        if (texture != null) {
            texture.setVisibility(suspend ? INVISIBLE : VISIBLE);
        }
    }

    public boolean isRenderSuspended() {
        return renderSuspended;
    }

    /**
     * Reloads the stream at path; an empty path reloads the current one.
     */
    public void reloadSource(String path, boolean flushBuffer) {
        reload(path, flushBuffer);
    }

    /**
     * Zooms the picture by scale around the point (pivotX, pivotY).
     */
    public void setZoom(float scale, int pivotX, int pivotY) {
        View texture = textureView();
        if (texture != null) {
            texture.setPivotX(pivotX);
            texture.setPivotY(pivotY);
            texture.setScaleX(scale);
            texture.setScaleY(scale);
        }
    }

    /**
     * Fits the picture to a video of the given size: the largest size of that shape that fits the
     * view, centred.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        View texture = textureView();
        if (texture == null || videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        LayoutParams lp = (LayoutParams) texture.getLayoutParams();
        lp.width = Math.round(videoWidth * scale);
        lp.height = Math.round(videoHeight * scale);
        lp.gravity = android.view.Gravity.CENTER;
        texture.setLayoutParams(lp);
    }

    public SurfaceTexture getmSurfaceTexture() {
        TextureView texture = textureView();
        return texture == null ? null : texture.getSurfaceTexture();
    }

    public KSYTrackInfo[] getTrackInfo() {
        return player().getTrackInfo();
    }

    public int getSelectedTrack(int trackType) {
        return player().getSelectedTrack(trackType);
    }

    public void selectTrack(int index) {
        player().selectTrack(index);
    }

    private TextureView textureView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextureView) {
                return (TextureView) getChildAt(i);
            }
        }
        return null;
    }
}
