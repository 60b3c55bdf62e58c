/*
 * Records a video in parts and tracks their total length itself. Each part is timed with
 * uptimeMillis and added to recordedMs when it stops. The part's file only arrives later in
 * onRecordComplete, which keeps it and appends it to the draft, or takes the time back off if
 * recording failed. A 100 ms ticker updates the time and progress bar and stops the part when
 * maxDuration is reached. Finishing is split across two calls: done() on a running part only stops
 * it and sets finishAfterStop, and onRecordComplete then calls done() again once the file exists.
 */
package com.mellavio.record.videorecord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.videoeditor.utils.TCEditerUtil;
import com.mellavio.record.videojoiner.TCVideoJoinerActivity;
import com.mellavio.record.videopublish.TCActivityPublisherActivity;
import com.mellavio.record.videopublish.TCShortVideoPublisherActivity;
import com.mellavio.record.videorecord.draft.RecordDraftInfo;
import com.mellavio.record.videorecord.draft.RecordDraftMgr;
import com.mellavio.renrenjiang.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;
import java.util.ArrayList;

/**
 * Records a video in parts with the camera (TXUGCRecord). Each finished part is kept in the draft
 * of its kind (1: the video of course "activityId", 2: a short video), so an unfinished recording
 * can be resumed. "Done" hands the recording on: one part goes straight to its publish screen
 * (TCActivityPublisherActivity for a course, TCShortVideoPublisherActivity otherwise), several
 * parts go to TCVideoJoinerActivity first.
 */
public class TCVideoRecordActivity extends Activity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener {
    /**
     * Draft kinds given to RecordDraftMgr, chosen in onCreate by whether activityId is above 0.
     */
    private static final int DRAFT_COURSE = 1;
    private static final int DRAFT_SHORT_VIDEO = 2;
    /**
     * Ticker period; the time label and progress bar refresh ten times a second while a part
     * records.
     */
    private static final long TICK_MS = 100;

    private int activityId;
    private int choosePusher;
    private TXUGCRecord record;
    private RecordDraftMgr draftMgr;
    private TXRecordCommon.TXUGCSimpleConfig config;

    private TXCloudVideoView videoView;
    private TextView tvTime;
    private ProgressBar pbRecord;
    private ImageView btnRecord;

    /** Parts recorded so far (files), in order, with the cover of the first one. */
    private final ArrayList<String> parts = new ArrayList<>();
    private String firstCoverPath;
    /** Duration of the finished parts; a running part adds its own time. */
    private long recordedMs;
    /**
     * Uptime at which the running part started, or -1 when no part is recording; many branches
     * test >= 0 for "recording".
     */
    private long partStartedAt = -1;
    /**
     * Length of the last stopped part, kept so onRecordComplete can subtract it again if that part
     * failed.
     */
    private long lastPartMs;
    /**
     * Set by stopPart(true) so onRecordComplete goes on into done() once the part's file has
     * arrived.
     */
    private boolean finishAfterStop;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // For example, with 8000 ms finished and a part running for 2000 ms, total is 10000.
            long total = currentDurationMs();
            showDuration(total);
            // Reaching the limit stops the part with thenFinish true, so the recording is handed
            // on without the user pressing done.
            if (total >= config.maxDuration) {
                stopPart(true);
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        activityId = getIntent().getIntExtra("activityId", 0);
        choosePusher = getIntent().getIntExtra("choose_pusher", 0);
        // Course recordings and short videos keep separate drafts.
        draftMgr = new RecordDraftMgr(this, activityId > 0 ? DRAFT_COURSE : DRAFT_SHORT_VIDEO);
        config = new TXRecordCommon.TXUGCSimpleConfig();
        config.videoQuality = TXRecordCommon.VIDEO_QUALITY_HIGH;

        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        tvTime = (TextView) findViewById(R.id.tv_record_time);
        pbRecord = (ProgressBar) findViewById(R.id.pb_record);
        btnRecord = (ImageView) findViewById(R.id.btn_record);
        // The bar counts milliseconds, matching showDuration, which sets progress in ms.
        pbRecord.setMax(config.maxDuration);
        findViewById(R.id.back_ll).setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        findViewById(R.id.btn_record_delete).setOnClickListener(this);
        findViewById(R.id.btn_record_done).setOnClickListener(this);

        record = TXUGCRecord.getInstance(getApplicationContext());
        record.setVideoRecordListener(this);
        // Runs before the first showDuration, so time restored from the draft shows at once.
        restoreDraft();
        showDuration(recordedMs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here as well as in onCreate, so the listener is in place whenever the preview
        // starts; onDestroy clears it.
        record.setVideoRecordListener(this);
        record.startCameraSimplePreview(config, videoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A part still recording is stopped without finishing; its file still comes through
        // onRecordComplete and is kept in the draft.
        if (partStartedAt >= 0) {
            stopPart(false);
        }
        record.stopCameraPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending tick from touching views after destroy.
        handler.removeCallbacks(ticker);
        record.setVideoRecordListener(null);
    }

    /** Takes up the parts of an unfinished recording of the same kind whose files still exist. */
    private void restoreDraft() {
        RecordDraftInfo draft = draftMgr.getLastDraftInfo();
        if (draft == null) {
            return;
        }
        for (RecordDraftInfo.RecordPart part : draft.getPartList()) {
            // Parts whose file no longer exists are skipped, and their time is not counted.
            if (part.getPath() != null && new File(part.getPath()).isFile()) {
                parts.add(part.getPath());
                recordedMs += durationOf(part.getPath());
                // The cover name is the video path with its last four characters replaced by
                // ".jpg", the same rule startPart uses; for example "/v/a.mp4" gives "/v/a.jpg".
                String cover = part.getPath().substring(0, part.getPath().length() - 4) + ".jpg";
                if (firstCoverPath == null && new File(cover).isFile()) {
                    firstCoverPath = cover;
                }
            }
        }
    }

    private static long durationOf(String path) {
        com.tencent.ugc.TXVideoEditConstants.TXVideoInfo info =
                com.tencent.ugc.TXVideoInfoReader.getInstance().getVideoFileInfo(path);
        // A file whose info cannot be read counts as 0 ms.
        return info == null ? 0 : info.duration;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_ll) {
            onBackPressed();
        } else if (id == R.id.btn_record) {
            // The record button toggles: it stops a running part, or else starts a new one.
            if (partStartedAt >= 0) {
                stopPart(false);
            } else {
                startPart();
            }
        } else if (id == R.id.btn_record_delete) {
            confirmDeleteAll();
        } else if (id == R.id.btn_record_done) {
            done();
        }
    }

    private void startPart() {
        // Refuses to start once the finished parts fill maxDuration.
        if (currentDurationMs() >= config.maxDuration) {
            Toast.makeText(this, "已达到最长录制时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String videoPath = TCEditerUtil.generateVideoPath();
        String coverPath = videoPath.substring(0, videoPath.length() - 4) + ".jpg";
        // The SDK writes the part to videoPath and its cover to coverPath.
        int code = record.startRecord(videoPath, coverPath);
        if (code != TXRecordCommon.START_RECORD_OK) {
            Toast.makeText(this, "录制失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after a successful start, so a failed start leaves the screen in its idle
        // state.
        partStartedAt = SystemClock.uptimeMillis();
        btnRecord.setSelected(true);
        handler.post(ticker);
    }

    /** Ends the running part; its file arrives in onRecordComplete, then done() may go on. */
    private void stopPart(boolean thenFinish) {
        // The ticker is removed even when no part runs, so a stray tick cannot remain queued.
        handler.removeCallbacks(ticker);
        if (partStartedAt < 0) {
            return;
        }
        // The time is counted here from uptime, before the SDK confirms the file, and is taken
        // back in onRecordComplete on failure.
        lastPartMs = SystemClock.uptimeMillis() - partStartedAt;
        recordedMs += lastPartMs;
        partStartedAt = -1;
        btnRecord.setSelected(false);
        finishAfterStop = thenFinish;
        record.stopRecord();
    }

    private long currentDurationMs() {
        // Finished time plus the running part's elapsed time; for example, 5000 ms finished and a
        // part started 1200 ms ago gives 6200.
        return recordedMs + (partStartedAt >= 0 ? SystemClock.uptimeMillis() - partStartedAt : 0);
    }

    private void showDuration(long ms) {
        // Whole seconds, truncated: 6200 ms shows as 6 s.
        tvTime.setText(TCUtils.duration((int) (ms / 1000)));
        // Clamped so the bar never runs past its max.
        pbRecord.setProgress((int) Math.min(ms, config.maxDuration));
    }

    private void confirmDeleteAll() {
        // Does nothing with no parts, or while a part is recording.
        if (parts.isEmpty() || partStartedAt >= 0) {
            return;
        }
        new AlertDialog.Builder(this).setMessage("确定删除已录制的视频吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAllParts();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private void deleteAllParts() {
        // Clears the SDK's own parts list as well as the files and the draft, so all three start
        // empty.
        record.getPartsManager().deleteAllParts();
        for (String part : parts) {
            FileUtils.deleteFile(part);
        }
        FileUtils.deleteFile(firstCoverPath);
        parts.clear();
        firstCoverPath = null;
        recordedMs = 0;
        draftMgr.deleteLastRecordDraft();
        showDuration(0);
    }

    private void done() {
        // A running part is stopped first; onRecordComplete re-enters done() when its file is
        // ready.
        if (partStartedAt >= 0) {
            stopPart(true);
            return;
        }
        if (parts.isEmpty()) {
            Toast.makeText(this, "请先录制视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // The minimum applies only when recordedMs is above 0. With minDuration 5000, 3000 ms is
        // refused, but 0 ms (lengths unreadable) goes through.
        if (recordedMs < config.minDuration && durationKnown()) {
            Toast.makeText(this, "录制时间太短，至少" + config.minDuration / 1000 + "秒", Toast.LENGTH_SHORT).show();
            return;
        }
        if (parts.size() == 1) {
            handOn(this, parts.get(0), firstCoverPath, activityId);
        } else {
            Intent intent = new Intent(this, TCVideoJoinerActivity.class);
            // A copy of the list is sent, so the extra does not share the activity's list.
            intent.putExtra("multi_video", new ArrayList<>(parts));
            intent.putExtra("activityId", activityId);
            intent.putExtra("choose_pusher", choosePusher);
            startActivity(intent);
        }
        // The recorder closes in both branches once the next screen is started.
        finish();
    }

    /** The parts' lengths are known when at least one was timed here or read from its file. */
    private boolean durationKnown() {
        return recordedMs > 0;
    }

    /**
     * Opens the publish screen for a finished video: the course upload for activityId > 0, the
     * short video publisher otherwise.
     */
    public static void handOn(Activity from, String videoPath, String coverPath, int activityId) {
        Intent intent;
        if (activityId > 0) {
            intent = new Intent(from, TCActivityPublisherActivity.class);
            intent.putExtra("activityId", activityId);
            intent.putExtra("horizontal", 0);
        } else {
            intent = new Intent(from, TCShortVideoPublisherActivity.class);
        }
        intent.putExtra("path", videoPath);
        intent.putExtra("coverpath", coverPath);
        from.startActivity(intent);
    }

    @Override
    public void onRecordEvent(int event, Bundle param) {
    }

    @Override
    public void onRecordProgress(long milliSecond) {
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        if (result.retCode == TXRecordCommon.RECORD_RESULT_OK) {
            parts.add(result.videoPath);
            if (firstCoverPath == null) {
                firstCoverPath = result.coverPath;
            }
            // Each good part is appended to the draft at once, so leaving the screen keeps it.
            draftMgr.saveLastPart(result.videoPath);
        } else {
            Toast.makeText(this, "录制失败：" + result.descMsg, Toast.LENGTH_SHORT).show();
            // Takes back the failed part's time, floored at 0; for example, 9000 ms with a 4000 ms
            // part gives 5000.
            recordedMs = Math.max(0, recordedMs - lastPartMs);
            lastPartMs = 0;
        }
        showDuration(recordedMs);
        if (finishAfterStop) {
            // Cleared before done() so a later completion does not finish again; done() also runs
            // after a failed part, using the parts that remain.
            finishAfterStop = false;
            done();
        }
    }
}
