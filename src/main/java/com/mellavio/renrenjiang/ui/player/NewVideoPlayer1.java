/*
 * The view owns a TextureView and a KSYMediaPlayer built at construction. mMediaPlayer is the
 * player every control method forwards to, and ownPlayer tracks whether that is still the built-in
 * one. Listeners are stored as they are set, so applyListeners can copy them onto a player handed
 * in later. When the texture's surface becomes available it is cached and given to the current
 * player. setmMediaPlayer can then wire a later player to it at once, and a destroyed surface
 * clears the cache.
 */
package com.mellavio.renrenjiang.ui.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

/**
 * Player view of the floating window: it renders a KSYMediaPlayer that may come from another
 * screen (setmMediaPlayer), so a short video keeps playing when the window takes it over. When its
 * surface becomes ready it tells the handler (message 1), which then attaches the shared player.
 */
public class NewVideoPlayer1 extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Sent as an empty message, so the handler sees it as msg.what.
     */
    public static final int MSG_SURFACE_READY = 1;

    private final TextureView textureView;
    /**
     * Never null: the constructor sets it, and setmMediaPlayer ignores null. This is why the
     * forwarding methods need no check.
     */
    private KSYMediaPlayer mMediaPlayer;
    /**
     * The built-in player while it lives; null once it has been released for a replacement.
     */
    private KSYMediaPlayer ownPlayer;
    /**
     * Set only between the available and destroyed callbacks; otherwise null.
     */
    private SurfaceTexture mSurfaceTexture;
    private Handler handler;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnErrorListener errorListener;

    public NewVideoPlayer1(Context context) {
        this(context, null);
    }

    public NewVideoPlayer1(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Built eagerly so control and listener calls made before any hand-over still have a
        // player.
        mMediaPlayer = new KSYMediaPlayer.Builder(context).build();
        ownPlayer = mMediaPlayer;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Renders the given player (for example the one of the page the window came from); null keeps
     * the current player.
     */
    public void setmMediaPlayer(KSYMediaPlayer player) {
        if (player == null) {
            return;
        }
        // The built-in player is released only when it is the one in use and a different player
        // arrives. Passing ownPlayer back releases nothing. Once ownPlayer is null, later swaps
        // release nothing, so handed-in players are never released here.
        if (ownPlayer != null && mMediaPlayer == ownPlayer && player != ownPlayer) {
            ownPlayer.release();
            ownPlayer = null;
        }
        mMediaPlayer = player;
        // Null stored listeners are skipped, so the new player keeps whatever listeners it already
        // had for those events.
        applyListeners();
        // If the surface already exists, the new player renders to a new Surface over it at once.
        // Otherwise it waits for onSurfaceTextureAvailable.
        if (mSurfaceTexture != null) {
            mMediaPlayer.setSurface(new Surface(mSurfaceTexture));
        }
    }

    public KSYMediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    public SurfaceTexture getmSurfaceTexture() {
        return mSurfaceTexture;
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void setVideoScalingMode(int mode) {
        mMediaPlayer.setVideoScalingMode(mode);
    }

    public void reloadStream(String path, boolean flushBuffer) {
        mMediaPlayer.reload(path, flushBuffer);
    }

    public void resetPlayer() {
        mMediaPlayer.reset();
    }

    public void setAutoPlay(boolean autoPlay) {
        mMediaPlayer.shouldAutoPlay(autoPlay);
    }

    public void setBufferTimeMax(float seconds) {
        mMediaPlayer.setBufferTimeMax(seconds);
    }

    public void setTimeouts(int prepareTimeout, int readTimeout) {
        mMediaPlayer.setTimeout(prepareTimeout, readTimeout);
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        mMediaPlayer.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        mMediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
        mMediaPlayer.setOnInfoListener(listener);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        mMediaPlayer.setOnErrorListener(listener);
    }

    private void applyListeners() {
        if (preparedListener != null) mMediaPlayer.setOnPreparedListener(preparedListener);
        if (completionListener != null) mMediaPlayer.setOnCompletionListener(completionListener);
        if (infoListener != null) mMediaPlayer.setOnInfoListener(infoListener);
        if (errorListener != null) mMediaPlayer.setOnErrorListener(errorListener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        // The surface goes to the player before the message, so the handler's attach step runs
        // after rendering is already wired.
        mMediaPlayer.setSurface(new Surface(surface));
        if (handler != null) {
            handler.sendEmptyMessage(MSG_SURFACE_READY);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mSurfaceTexture = null;
        // Returning true lets the TextureView release the texture. Clearing the cache keeps
        // setmMediaPlayer from wrapping a released texture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
