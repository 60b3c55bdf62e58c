// Stand-in for Tencent LiteAV UGC's TXUGCRecord (the served LiteAV is native; no camera or
// encoder here): a recording keeps time, and stopping it writes an empty video file (and cover)
// at the paths given to startRecord, then reports progress and completion.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;

/**
 * Records nothing, unlike the SDK, which captures camera video: startRecord notes the start time,
 * and stopRecord creates empty files at the video and cover paths, adds the video to the parts
 * list and posts the elapsed time as one progress event, followed by the result.
 */
public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private String videoPath;
    private String coverPath;
    private long startedAt = -1;

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.recordListener = listener;
    }

    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        if (view != null) {
            view.getVideoView();
        }
        return 0;
    }

    public void stopCameraPreview() {
    }

    public int startRecord(String videoPath, String coverPath) {
        if (startedAt >= 0) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        startedAt = SystemClock.uptimeMillis();
        return TXRecordCommon.START_RECORD_OK;
    }

    public int stopRecord() {
        if (startedAt < 0) {
            return -1;
        }
        final long duration = SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = videoPath;
        result.coverPath = coverPath;
        boolean written = touch(videoPath) && (coverPath == null || touch(coverPath));
        result.retCode = written ? TXRecordCommon.RECORD_RESULT_OK : TXRecordCommon.RECORD_RESULT_FAILED;
        result.descMsg = written ? "ok" : "cannot write " + videoPath;
        if (written) {
            partsManager.addPart(videoPath);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) {
                    recordListener.onRecordProgress(duration);
                    recordListener.onRecordComplete(result);
                }
            }
        });
        return 0;
    }

    private static boolean touch(String path) {
        if (path == null) {
            return false;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void release() {
        startedAt = -1;
        recordListener = null;
    }
}
