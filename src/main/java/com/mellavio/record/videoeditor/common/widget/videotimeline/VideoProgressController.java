package com.mellavio.record.videoeditor.common.widget.videotimeline;

/**
 * Keeps a VideoProgressView and the playing time of a video in step: the time moves the strip,
 * and dragging the strip seeks (onVideoProgressSeek while dragging, onVideoProgressSeekFinish on
 * release).
 */
public class VideoProgressController {

    public interface VideoProgressSeekListener {
        void onVideoProgressSeek(long currentTimeMs);

        void onVideoProgressSeekFinish(long currentTimeMs);
    }

    private final long durationMs;
    private VideoProgressView view;
    private VideoProgressSeekListener seekListener;
    private int displayWidth;
    private long currentTimeMs;

    public VideoProgressController(long durationMs) {
        this.durationMs = Math.max(0, durationMs);
    }

    public void setVideoProgressView(VideoProgressView view) {
        this.view = view;
        view.setController(this);
        moveView();
    }

    public void setVideoProgressSeekListener(VideoProgressSeekListener listener) {
        this.seekListener = listener;
    }

    /** Width in pixels that stands for the whole duration. */
    public void setVideoProgressDisplayWidth(int width) {
        this.displayWidth = width;
        moveView();
    }

    public void setCurrentTimeMs(long timeMs) {
        currentTimeMs = Math.max(0, Math.min(timeMs, durationMs));
        moveView();
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    private int stripWidth() {
        if (displayWidth > 0) {
            return displayWidth;
        }
        return view == null ? 0 : view.getViewWidth();
    }

    private void moveView() {
        int width = stripWidth();
        if (view != null && width > 0 && durationMs > 0) {
            view.setOffsetPx(width * (float) currentTimeMs / durationMs);
        }
    }

    /** A drag of dxPx pixels along the strip (positive: later); finished on release. */
    void onDrag(float dxPx, boolean finished) {
        int width = stripWidth();
        if (width > 0 && durationMs > 0 && dxPx != 0) {
            setCurrentTimeMs(currentTimeMs + (long) (dxPx * durationMs / width));
        }
        if (seekListener != null) {
            if (finished) {
                seekListener.onVideoProgressSeekFinish(currentTimeMs);
            } else {
                seekListener.onVideoProgressSeek(currentTimeMs);
            }
        }
    }
}
