// Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer is not served; no native decoder here): a
// play clock over the media's duration (read through the platform's MediaMetadataRetriever where
// it can be), reporting prepared, rendering start, seek and completion to the listeners.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    /**
     * Listener callbacks always run on the main thread in this stub, whereas ijkplayer posts its
     * events to the looper of the thread that created the player when that thread has one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            positionMs = 0;
            startedAt = SystemClock.uptimeMillis();
            if (looping) {
                scheduleEnd();
                return;
            }
            positionMs = durationMs;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private boolean renderingStarted;
    private long durationMs;
    private long positionMs;
    private long startedAt;
    private int videoWidth;
    private int videoHeight;

    /** No native libraries are loaded here. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Empty here; in ijkplayer these profiling calls are native methods.
     */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty data source");
        }
        dataSource = path;
        prepared = false;
    }

    /**
     * Ignored, so no frame is ever drawn, unlike ijkplayer, which hands the holder's surface to
     * its native renderer.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Also ignored; ijkplayer would render video into this surface.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void prepareAsync() {
        final String source = dataSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null || !source.equals(dataSource)) {
                    return;
                }
                if (!source.contains("://") && !new File(source).isFile()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                    return;
                }
                probe(source);
                prepared = true;
                positionMs = 0;
                renderingStarted = false;
                if (onVideoSizeChangedListener != null && videoWidth > 0) {
                    onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    private void probe(String source) {
        durationMs = 0;
        videoWidth = 0;
        videoHeight = 0;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(source);
            durationMs = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            // Unreadable here (a stream, or media the platform cannot open): played without a known end.
        }
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(completion);
        if (playing && durationMs > 0) {
            handler.postDelayed(completion, Math.max(0, durationMs - positionMs));
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (durationMs > 0 && positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playing && onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        dataSource = null;
        positionMs = 0;
        durationMs = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        positionMs = durationMs > 0 ? Math.min(Math.max(0, msec), durationMs) : Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playing) {
            position += SystemClock.uptimeMillis() - startedAt;
        }
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Ignored here, while ijkplayer sets the output volume of its native audio track.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }
}
