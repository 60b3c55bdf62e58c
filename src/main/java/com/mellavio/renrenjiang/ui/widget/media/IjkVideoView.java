/*
 * Wraps a native player in a FrameLayout whose only child is a TextureView, and plays into a
 * Surface made from that texture. setVideoPath stores the path, and openVideo drops any old player
 * and builds a new one whose callbacks update the prepared flag and then forward to the listener
 * fields of this view. The texture listener attaches the surface to whatever player exists when
 * the texture appears, and detaches it when the texture goes. The MediaController methods forward
 * to the current player and answer zero or false while there is none.
 */
package com.mellavio.renrenjiang.ui.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view on the ijk player: setVideoPath prepares and plays a stream into its own surface;
 * the usual controls (start, pause, seek, position) go to the player. Listeners set here are kept
 * and handed to each new player.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    /**
     * Tag of the warning logged when a source cannot be opened.
     */
    private static final String TAG = "IjkVideoView";

    /**
     * Player options of this view. The player type "0" marks a live stream, which is played with
     * the low-latency settings and never looped.
     */
    public static class Settings {
        /**
         * Compared against the literal "0" in isLive, so a null type counts as not live.
         */
        private String playerType;

        public void rrjsetPlayerType(String playerType) {
            this.playerType = playerType;
        }

        public String getPlayerType() {
            return playerType;
        }

        public boolean isLive() {
            return "0".equals(playerType);
        }
    }

    /**
     * Public so callers set the type directly; canSeekBackward and canSeekForward read it on each
     * call.
     */
    public final Settings mSettings = new Settings();

    private final TextureView textureView;
    /**
     * Null until the texture is available and again after it is destroyed; openVideo attaches it
     * only when present, otherwise onSurfaceTextureAvailable attaches it later, so the path may be
     * set before or after the view is shown.
     */
    private Surface surface;
    /**
     * Assigned only after setDataSource and prepareAsync both succeed, so a failed open leaves it
     * null.
     */
    private IjkMediaPlayer mediaPlayer;
    private String videoPath;
    /**
     * True from onPrepared until an error, stopPlayback or release; getDuration and
     * getBufferPercentage depend on it.
     */
    private boolean prepared;
    /**
     * The wrappers in openVideo read these fields when a callback fires, so a listener set after
     * setVideoPath still hears the current player.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        // A non-opaque texture is blended with whatever lies under the view.
        textureView.setOpaque(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(textureView, lp);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    // The player is detached before the surface goes away; returning true lets the
                    // TextureView release the SurfaceTexture itself.
                    mediaPlayer.setSurface(null);
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /**
     * Opens the stream and starts preparing it; the prepared listener hears when it can play.
     */
    public void setVideoPath(String path) {
        videoPath = path;
        openVideo();
    }

    private void openVideo() {
        // A null or empty path does nothing and leaves any current player playing.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Tears down the previous player but keeps the path that was just stored.
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Set before forwarding, so the listener already gets a real duration from
                // getDuration.
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // An error clears prepared; the result is the listener's answer, or false when no
                // listener is set.
                prepared = false;
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        // Attached here only if the texture already exists; otherwise the texture listener
        // attaches it when it appears.
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(videoPath);
            player.prepareAsync();
            mediaPlayer = player;
        } catch (IOException e) {
            Log.w(TAG, "cannot open " + videoPath, e);
            if (onErrorListener != null) {
                onErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            player.reset();
            player.release();
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops but keeps the player object; playing again goes through setVideoPath, which builds a
     * new player.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        prepared = false;
    }

    /**
     * Releases the player; with clearPath the stream is forgotten as well.
     */
    public void release(boolean clearPath) {
        // The player is reset before it is released, then dropped so later calls see no player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (clearPath) {
            videoPath = null;
        }
    }

    /**
     * Stops the playback that went on while the view was in the background.
     */
    public void stopBackgroundPlay() {
        // Same as release(false): the path is kept, but openVideo is private, so reopening needs
        // another setVideoPath.
        release(false);
    }

    @Override
    public int getDuration() {
        // The player's long duration is cast to int and reported only once prepared.
        return mediaPlayer != null && prepared ? (int) mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer != null ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Not a real buffer level: 100 once prepared, 0 otherwise.
        return prepared ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        // Seeking in either direction is turned off when the player type is "0".
        return !mSettings.isLive();
    }

    @Override
    public boolean canSeekForward() {
        return !mSettings.isLive();
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Zero while no player exists.
     */
    public int getVideoWidth() {
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }
}
