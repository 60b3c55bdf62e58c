// Stand-in for the ksyun player's KSYMediaPlayer (the ksyun SDK is not served; no decoder here):
// a play clock over the media's duration (read through the platform's MediaMetadataRetriever
// where it can be), reporting prepared, rendering start, seek and completion to the listeners.
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.ksyun.media.player.misc.ITrackInfo;
import com.ksyun.media.player.misc.KSYTrackInfo;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class KSYMediaPlayer implements IMediaPlayer {
    public enum KSYDecodeMode {
        KSY_DECODE_MODE_SOFTWARE,
        KSY_DECODE_MODE_HARDWARE,
        KSY_DECODE_MODE_AUTO
    }

    public interface OnAudioPCMListener {
        void onAudioPCMAvailable(IMediaPlayer mp, ByteBuffer buffer, long timestamp, int size, int channels, int sampleRate);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer();
        }
    }

    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARING = 2;
    private static final int PREPARED = 3;
    private static final int STARTED = 4;
    private static final int PAUSED = 5;
    private static final int COMPLETED = 6;
    private static final int STOPPED = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            onReachedEnd();
        }
    };
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private String dataSource;
    private int state = IDLE;
    private boolean autoPlay = true;
    private boolean looping;
    private boolean renderingStarted;
    private long durationMs;
    private long positionMs;
    private long startedAt;
    private int videoWidth;
    private int videoHeight;
    private int selectedAudioTrack = 1;

    KSYMediaPlayer() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty data source");
        }
        dataSource = path;
        state = INITIALIZED;
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            return;
        }
        state = PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING) {
                    return;
                }
                if (!dataSource.contains("://") && !new File(dataSource).isFile()) {
                    state = IDLE;
                    if (onErrorListener != null) {
                        // A path with no scheme that is not a file fails here, but any URL passes
                        // without being opened, whereas the SDK fails on a stream it cannot open.
                        onErrorListener.onError(KSYMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                    return;
                }
                onPreparedNow();
            }
        });
    }

    private void onPreparedNow() {
        probe();
        positionMs = 0;
        renderingStarted = false;
        state = PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
        if (autoPlay && state == PREPARED) {
            start();
        }
    }

    private void probe() {
        durationMs = 0;
        videoWidth = 0;
        videoHeight = 0;
        // Duration and size come from the platform retriever, not a decoder; if it cannot read the
        // source, duration stays 0 and no completion is ever scheduled.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(dataSource);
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

    @Override
    public void start() {
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            return;
        }
        if (state == COMPLETED) {
            positionMs = 0;
        }
        state = STARTED;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == STARTED && onInfoListener != null) {
                        // Reported on the first start after prepare, although no frame is drawn.
                        onInfoListener.onInfo(KSYMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(completion);
        if (state == STARTED && durationMs > 0) {
            handler.postDelayed(completion, Math.max(0, durationMs - positionMs));
        }
    }

    private void onReachedEnd() {
        if (state != STARTED) {
            return;
        }
        if (looping) {
            positionMs = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        positionMs = durationMs;
        state = COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void pause() {
        if (state == STARTED) {
            positionMs = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(completion);
        if (state == STARTED) {
            positionMs = getCurrentPosition();
        }
        if (state != IDLE) {
            state = STOPPED;
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacks(completion);
        state = IDLE;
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
    }

    /** Switches to another stream while playing and reports MEDIA_INFO_RELOADED. */
    public void reload(String path, boolean flushBuffer) {
        // Only the stored path changes before MEDIA_INFO_RELOADED is reported; the SDK re-opens
        // the stream, but here duration and size stay those of the old source.
        if (!TextUtils.isEmpty(path)) {
            dataSource = path;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != IDLE && onInfoListener != null) {
                    onInfoListener.onInfo(KSYMediaPlayer.this, MEDIA_INFO_RELOADED, 0);
                }
            }
        });
    }

    @Override
    public void seekTo(long msec) {
        seekTo(msec, false);
    }

    public void seekTo(long msec, boolean accurate) {
        if (state == IDLE || state == INITIALIZED || state == PREPARING) {
            return;
        }
        positionMs = durationMs > 0 ? Math.min(Math.max(0, msec), durationMs) : Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(KSYMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public long getCurrentPosition() {
        // The position comes from a clock, not from decoding: the stored position plus uptime
        // since start, capped at the duration when it is known.
        long position = positionMs;
        if (state == STARTED) {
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

    /** The current frame, or null when the platform cannot read it. */
    public Bitmap getScreenShot() {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(dataSource);
            return retriever.getFrameAtTime(getCurrentPosition() * 1000);
        } catch (Exception e) {
            return null;
        }
    }

    public KSYTrackInfo[] getTrackInfo() {
        // Always one video and one audio track, whatever the media holds, where the SDK lists the
        // tracks it finds.
        return new KSYTrackInfo[]{
                new KSYTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, 0),
                new KSYTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, 1)};
    }

    public int getSelectedTrack(int trackType) {
        return trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO ? selectedAudioTrack : 0;
    }

    public void selectTrack(int index) {
        if (index >= 1) {
            selectedAudioTrack = index;
        }
    }

    public String getVersion() {
        return "stand-in";
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void shouldAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * This setting and the next three are ignored, as nothing is decoded or fetched here.
     */
    public void setDecodeMode(KSYDecodeMode mode) {
    }

    public void setBufferTimeMax(float seconds) {
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
    }

    public void setVideoScalingMode(int mode) {
    }

    /**
     * Never called here, since no audio is decoded, whereas the SDK hands PCM buffers to this
     * listener.
     */
    public void setOnAudioPCMAvailableListener(OnAudioPCMListener listener) {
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
}
