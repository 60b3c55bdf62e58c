package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;

import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.mvp.iview.RecodFavorViewListen;
import com.mellavio.renrenjiang.mvp.listener.VideoPlayerListenner;

/**
 * Playback controls of the recorded-video screen, over the KSY player in mVideoView. Once
 * initVodplayerListener has run it reports the play position every second (for the PPT pages)
 * and remembers it, so playback can resume there after an error. It also tells whether the
 * barrage list got messages the viewer has not scrolled to.
 */
public class CustomMediaController extends MediaController {

    private static final long PROGRESS_INTERVAL = 1000;

    public KSYTextureView mVideoView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoPlayerListenner videoPlayerListenner;
    private RecodFavorViewListen barrageListener;
    private ListView barrageListView;
    private DataSetObserver barrageObserver;
    private int erroCustomTime;
    private boolean reporting;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!reporting) {
                return;
            }
            if (mVideoView != null && mVideoView.isPlaying()) {
                int position = mVideoView.getCurrentPosition();
                erroCustomTime = position;
                if (videoPlayerListenner != null) {
                    videoPlayerListenner.onProgress(position);
                }
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public CustomMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    /**
     * Starts reporting the position of mVideoView; mVideoView must be set first.
     */
    public void initVodplayerListener() {
        if (mVideoView != null) {
            mVideoView.setMediaController(this);
        }
        if (!reporting) {
            reporting = true;
            handler.post(progressTask);
        }
    }

    public void setVideoPlayerListenner(VideoPlayerListenner listener) {
        this.videoPlayerListenner = listener;
    }

    /**
     * Seeks to position (ms) after delay (ms), once the player had time to get ready.
     */
    public void seekMyPlay(final int position, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoView != null) {
                    mVideoView.seekTo(position);
                }
            }
        }, Math.max(0, delay));
    }

    /**
     * The last position played before an error, in ms.
     */
    public int getErroCustomTime() {
        return erroCustomTime;
    }

    public void setBarrgeListener(RecodFavorViewListen listener) {
        this.barrageListener = listener;
    }

    /**
     * Watches the barrage list: when messages arrive while the viewer is not at its end, the
     * barrage listener hears true; once the end is shown again it hears false.
     */
    public void setBarrgeListview(final ListView listView) {
        detachBarrageObserver();
        barrageListView = listView;
        if (listView == null || listView.getAdapter() == null) {
            return;
        }
        barrageObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                if (barrageListener != null) {
                    boolean atEnd = listView.getLastVisiblePosition() >= listView.getCount() - 2;
                    barrageListener.onBarrageChanged(!atEnd);
                }
            }
        };
        listView.getAdapter().registerDataSetObserver(barrageObserver);
    }

    private void detachBarrageObserver() {
        if (barrageListView != null && barrageObserver != null) {
            ListAdapter adapter = barrageListView.getAdapter();
            if (adapter != null) {
                adapter.unregisterDataSetObserver(barrageObserver);
            }
        }
        barrageObserver = null;
        barrageListView = null;
    }

    /**
     * Brings the play/pause button up to date with the player.
     */
    public void updatePausePlay() {
        if (isShowing()) {
            show();
        }
    }

    /**
     * Stops reporting and lets go of the player and the lists.
     */
    public void releaseResources() {
        reporting = false;
        handler.removeCallbacksAndMessages(null);
        detachBarrageObserver();
        videoPlayerListenner = null;
        barrageListener = null;
        mVideoView = null;
    }
}
