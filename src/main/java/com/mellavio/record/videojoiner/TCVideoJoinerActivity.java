/*
 * Builds the joining list from the intent's paths, reading each duration through
 * TXVideoInfoReader, and shows it with MenuAdapter; the screen closes when there is nothing to
 * show or the last row is removed. The next button either hands a single video straight on or
 * starts a worker thread that muxes all of them into a new file, while a progress dialog follows
 * each finished input and offers a stop. The result comes back through mainHandler. On cancel or
 * failure the output is deleted; otherwise a cover is written and the publish screen opens.
 */
package com.mellavio.record.videojoiner;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.record.common.widget.VideoWorkProgressFragment;
import com.mellavio.record.videochoose.TCVideoFileInfo;
import com.mellavio.record.videoeditor.utils.TCEditerUtil;
import com.mellavio.record.videorecord.TCVideoRecordActivity;
import com.mellavio.renrenjiang.R;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the chosen or recorded videos ("multi_video": one path, or a list of paths in joining
 * order) into one file and hands it, with a cover taken from its first frame, to the publish
 * screen ("activityId" above 0: the video of that course, otherwise a short video). One video is
 * handed on as it is. The rows can still be removed before joining.
 */
public class TCVideoJoinerActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Carries progress and the worker's result back to the main thread, where the dialog and the
     * Toast must be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MenuAdapter adapter;
    private int activityId;
    private VideoWorkProgressFragment progressFragment;
    /**
     * Written by the stop button on the main thread and read by the worker between samples, hence
     * volatile.
     */
    private volatile boolean canceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_joiner);
        activityId = getIntent().getIntExtra("activityId", 0);
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        for (String path : inputPaths()) {
            TCVideoFileInfo info = new TCVideoFileInfo();
            info.setFilePath(path);
            info.setFileName(new File(path).getName());
            // A file the reader cannot parse keeps duration 0.
            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path);
            if (videoInfo != null) {
                info.setDuration(videoInfo.duration);
            }
            videos.add(info);
        }
        // With no usable path in the extras there is nothing to join.
        if (videos.isEmpty()) {
            finish();
            return;
        }
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.btn_joiner_next).setOnClickListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_joiner_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuAdapter(this, videos);
        adapter.setOnItemDeleteListener(new ItemView.OnDeleteListener() {
            @Override
            public void onDelete(int index) {
                adapter.removeIndex(index);
                // Removing the last row leaves nothing to join, so the screen closes.
                if (adapter.getItemCount() == 0) {
                    finish();
                }
            }
        });
        list.setAdapter(adapter);
    }

    /** "multi_video" is a single path (String) or a list of paths. */
    private List<String> inputPaths() {
        List<String> paths = new ArrayList<>();
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("multi_video");
        if (extra instanceof String) {
            paths.add((String) extra);
        } else if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof String) {
                    paths.add((String) item);
                } else if (item instanceof TCVideoFileInfo) {
                    paths.add(((TCVideoFileInfo) item).getFilePath());
                }
            }
        }
        return paths;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.btn_joiner_next) {
            next();
        }
    }

    private void next() {
        final List<String> paths = new ArrayList<>();
        // Taken from the adapter's list, so rows the user removed are left out and the shown order
        // is the joining order.
        for (TCVideoFileInfo info : adapter.getAll()) {
            paths.add(info.getFilePath());
        }
        // A single video needs no muxing and keeps its own file.
        if (paths.size() == 1) {
            handOn(paths.get(0));
            return;
        }
        // Reset so that a stop from an earlier run does not end this one at once.
        canceled = false;
        progressFragment = VideoWorkProgressFragment.newInstance("视频合成中，请勿关闭本页面");
        progressFragment.setOnClickStopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The worker notices the flag at its next sample. The dialog is dismissed here, so
                // the result handler only deletes the output.
                canceled = true;
                progressFragment.dismiss();
            }
        });
        progressFragment.setProgress(0);
        progressFragment.show(getSupportFragmentManager(), "joiner_progress");
        final String output = TCEditerUtil.generateVideoPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = join(paths, output);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A stopped run, or one that ends after the screen began closing, drops
                        // its output without touching the dialog.
                        if (canceled || isFinishing()) {
                            new File(output).delete();
                            return;
                        }
                        progressFragment.dismiss();
                        if (ok) {
                            handOn(output);
                        } else {
                            new File(output).delete();
                            Toast.makeText(TCVideoJoinerActivity.this, "视频合成失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "TCVideoJoiner").start();
    }

    /** Writes a cover from the video's first frame and opens the publish screen. */
    private void handOn(String videoPath) {
        String coverPath = null;
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        if (info != null && info.coverImage != null) {
            // The cover sits next to the video with the extension replaced, so /dir/clip.mp4 gives
            // /dir/clip_cover.jpg.
            File cover = new File(videoPath.substring(0, videoPath.lastIndexOf('.')) + "_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                info.coverImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
                coverPath = cover.getAbsolutePath();
            } catch (IOException e) {
                // A cover that cannot be written leaves coverPath null, and the video is still
                // handed on.
                coverPath = null;
            }
        }
        TCVideoRecordActivity.handOn(this, videoPath, coverPath, activityId);
        finish();
    }

    private void progress(final int percent) {
        // join runs on the worker thread, so the update is posted to the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressFragment != null) {
                    progressFragment.setProgress(percent);
                }
            }
        });
    }

    /**
     * Appends the samples of each input, in order, to one MP4: the tracks are those of the first
     * input, and each later input continues at the time the previous one ended.
     */
    private boolean join(List<String> inputs, String output) {
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps the part of a MIME type before '/' to an output track: video/avc becomes video
            // and audio/mp4a-latm becomes audio.
            Map<String, Integer> trackOfMime = new HashMap<>();
            // Each sample is read whole into this 2 MB buffer before it is written.
            ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
            MediaCodec.BufferInfo sample = new MediaCodec.BufferInfo();
            long offsetUs = 0;
            for (int i = 0; i < inputs.size(); i++) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(inputs.get(i));
                    Map<Integer, Integer> outTrack = new HashMap<>();
                    for (int t = 0; t < extractor.getTrackCount(); t++) {
                        MediaFormat format = extractor.getTrackFormat(t);
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        // A MIME type without '/' maps to the empty kind: indexOf gives -1, which
                        // is raised to 0, so substring(0, 0) is taken.
                        String kind = mime == null ? "" : mime.substring(0, Math.max(0, mime.indexOf('/')));
                        // Tracks are added only while reading the first input, since the muxer
                        // takes no new tracks after start. Later inputs' tracks join the output
                        // track of the same kind, and kinds the first input lacked are not
                        // selected.
                        if (!started && !trackOfMime.containsKey(kind)) {
                            trackOfMime.put(kind, muxer.addTrack(format));
                        }
                        Integer target = trackOfMime.get(kind);
                        if (target != null) {
                            extractor.selectTrack(t);
                            outTrack.put(t, target);
                        }
                    }
                    if (!started) {
                        if (trackOfMime.isEmpty()) {
                            return false;
                        }
                        muxer.start();
                        started = true;
                    }
                    // Largest sample time seen in this input; it places the next input.
                    long lastUs = 0;
                    while (!canceled) {
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            break;
                        }
                        Integer target = outTrack.get(extractor.getSampleTrackIndex());
                        if (target != null) {
                            // Times are shifted by the end of the earlier inputs, and only the
                            // sync flag is carried over, as a key-frame flag.
                            sample.set(0, size, offsetUs + extractor.getSampleTime(),
                                    (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                            lastUs = Math.max(lastUs, extractor.getSampleTime());
                            muxer.writeSampleData(target, buffer, sample);
                        }
                        extractor.advance();
                    }
                    // The next input starts 33 ms after this one's last sample: a last sample at
                    // 4,966,000 microseconds with offset 0 gives offset 4,999,000.
                    offsetUs += lastUs + 33_000;
                } finally {
                    extractor.release();
                }
                // A stop in the middle of an input returns here, and the outer finally stops and
                // releases the muxer.
                if (canceled) {
                    return false;
                }
                // Progress counts finished inputs: with three inputs the dialog shows 33, 66 and
                // 100.
                progress((i + 1) * 100 / inputs.size());
            }
            if (started) {
                // Cleared first so that the finally block does not call stop a second time, even
                // if this stop throws.
                started = false;
                muxer.stop();
                return true;
            }
            return false;
        } catch (IOException | RuntimeException e) {
            // Any unreadable input or muxer error ends the join as failed, and the caller deletes
            // the partial file.
            return false;
        } finally {
            if (muxer != null) {
                try {
                    // started is still true here only when an early return or exception left the
                    // muxer running.
                    if (started) {
                        muxer.stop();
                    }
                } catch (RuntimeException ignored) {
                    // the muxer failed already; the caller drops the output
                }
                try {
                    // Release runs on every path, including after a failed stop.
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // a muxer whose stop failed may fail again here
                }
            }
        }
    }
}
