// Stand-in for Tencent LiteAV UGC's TXVideoEditer (the served LiteAV is native; no decoder or
// encoder here): processing hands out thumbnails and reports progress then completion, preview
// keeps a clock, and generating writes the output file at the path the caller gives.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class TXVideoEditer {
    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeUs);

        void onPreviewFinished();
    }

    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable previewEnd = new Runnable() {
        @Override
        public void run() {
            previewPlaying = false;
            if (previewListener != null) {
                previewListener.onPreviewFinished();
            }
        }
    };
    private String videoPath;
    private long cutStartMs;
    private long cutEndMs;
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXVideoPreviewListener previewListener;
    private TXVideoProcessListener processListener;
    private TXVideoGenerateListener generateListener;
    private TXThumbnailListener thumbnailListener;
    private boolean previewPlaying;
    private long previewPositionMs;
    private long previewEndMs;
    private long previewResumedAt;

    public TXVideoEditer(Context context) {
    }

    /** 0 when the source file exists, -1 otherwise. */
    public int setVideoPath(String path) {
        this.videoPath = path;
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    /**
     * Unlike LiteAV, which renders the preview into the given view, this stub draws nothing.
     */
    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        this.previewListener = listener;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        this.processListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.generateListener = listener;
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        this.thumbnailListener = listener;
    }

    public void setCutFromTime(long startMs, long endMs) {
        this.cutStartMs = startMs;
        this.cutEndMs = endMs;
    }

    /** Hands out the asked-for thumbnails over the cut range, then reports completion. */
    public void processVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int count = thumbnail == null ? 0 : thumbnail.count;
                long span = Math.max(0, cutEndMs - cutStartMs);
                for (int i = 0; i < count; i++) {
                    long timeMs = cutStartMs + span * i / count;
                    if (thumbnailListener != null) {
                        thumbnailListener.onThumbnail(i, timeMs, frameAt(timeMs));
                    }
                    if (processListener != null) {
                        processListener.onProcessProgress((i + 1) / (float) count);
                    }
                }
                if (processListener != null) {
                    processListener.onProcessComplete(result(videoPath != null && new File(videoPath).isFile()));
                }
            }
        });
    }

    private Bitmap frameAt(long timeMs) {
        Bitmap frame = TXVideoInfoReader.getInstance().getSampleImage(timeMs, videoPath);
        int width = Math.max(1, thumbnail.width);
        int height = Math.max(1, thumbnail.height);
        if (frame == null) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return Bitmap.createScaledBitmap(frame, width, height, true);
    }

    /** Writes an (empty) output file at outputPath, then reports progress and completion. */
    public void generateVideo(int videoCompressed, final String outputPath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean written;
                try {
                    File out = new File(outputPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    written = out.exists() || out.createNewFile();
                } catch (IOException | RuntimeException e) {
                    written = false;
                }
                if (generateListener != null) {
                    // One call at 1.0, where LiteAV reports progress in steps while it encodes.
                    generateListener.onGenerateProgress(1.0f);
                    generateListener.onGenerateComplete(result(written));
                }
            }
        });
    }

    private static TXVideoEditConstants.TXGenerateResult result(boolean ok) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = ok ? TXVideoEditConstants.GENERATE_RESULT_OK : TXVideoEditConstants.GENERATE_RESULT_FAILED;
        result.descMsg = ok ? "ok" : "cannot read or write the video";
        return result;
    }

    /** Plays the range from startMs to endMs: progress now, finished when the range has elapsed. */
    public void startPlayFromTime(long startMs, long endMs) {
        previewPositionMs = startMs;
        previewEndMs = endMs;
        resumePlay();
    }

    public void pausePlay() {
        if (previewPlaying) {
            previewPositionMs += SystemClock.uptimeMillis() - previewResumedAt;
            previewPlaying = false;
            handler.removeCallbacks(previewEnd);
        }
    }

    public void resumePlay() {
        if (previewPlaying) {
            return;
        }
        previewPlaying = true;
        previewResumedAt = SystemClock.uptimeMillis();
        if (previewListener != null) {
            // Progress comes only here and in previewAtTime; LiteAV keeps reporting it as frames
            // play.
            previewListener.onPreviewProgress((int) (previewPositionMs * 1000));
        }
        handler.removeCallbacks(previewEnd);
        handler.postDelayed(previewEnd, Math.max(0, previewEndMs - previewPositionMs));
    }

    public void stopPlay() {
        previewPlaying = false;
        handler.removeCallbacks(previewEnd);
    }

    /** Drops the processing and generating not yet run. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Frees nothing; LiteAV releases its native editor here.
     */
    public void release() {
    }

    public void previewAtTime(long timeMs) {
        stopPlay();
        previewPositionMs = timeMs;
        if (previewListener != null) {
            previewListener.onPreviewProgress((int) (timeMs * 1000));
        }
    }
}
