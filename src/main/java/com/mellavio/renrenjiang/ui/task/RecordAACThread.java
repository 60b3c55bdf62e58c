/*
 * Captures microphone audio on its own thread once the first video frame time is known. It puts
 * audio frames (type 0) on the activity's shared frame queue, with millisecond timestamps relative
 * to that time. Depending on useMediaCodecAudio, it either delegates recording and encoding to
 * AudioMediaCodecWrapper, shifted by TIMESTAMP_BASE_OFFSET, or reads 8 kHz mono PCM and encodes
 * each block through RTMPH264SegmentMuxer.encodeAudioFrame. Clearing running stops capture and
 * releases the recorder.
 */
package com.mellavio.renrenjiang.ui.task;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.mellavio.jni.RTMPH264SegmentMuxer;
import com.mellavio.renrenjiang.model.bean.SamMediaFrame;
import com.mellavio.renrenjiang.ui.activity.RecordActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.LogUtil;
/**
 * AAC录音
 */

public class RecordAACThread extends Thread {
    public static final int TIMESTAMP_BASE_OFFSET = 133;

    private RecordActivity activity;
    private AudioRecord audioRecord;
    public volatile boolean running = false;

    public RecordAACThread(RecordActivity activity) {
        this.activity = activity;
        this.running = true;
    }

    @Override
    public void run() {
        try {
            LogUtil.logDebugMessage("###时间戳RecordAACThread wait for first frame");
            // Polls every millisecond. A zero first-frame time means video has not started, so
            // audio timestamps would have no base.
            while (running && activity.getFirstFrameTime() == 0) {
                Thread.sleep(1);
            }

            if (running) {
                LogUtil.logDebugMessage("###时间戳RecordAACThread start");

                // Audio timestamps start at the time already elapsed since the first video frame.
                long timestamp = (System.currentTimeMillis() - activity.getFirstFrameTime());
                if (activity.useMediaCodecAudio()) {
                    AudioMediaCodecWrapper audioMediaCodecWrapper = new AudioMediaCodecWrapper(activity.getFrameQueue(), activity.getFrameQueueLock(),timestamp+TIMESTAMP_BASE_OFFSET);
                    while (running) {
                        audioMediaCodecWrapper.recordAndEncode();
                    }
                    audioMediaCodecWrapper.release();
                } else {
                    int audioBufferSize = AudioRecord.getMinBufferSize(8000,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);

                    // Four times the minimum size gives the recorder headroom when encoding or
                    // enqueueing falls behind.
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                            8000,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            audioBufferSize*4);

                    LogUtil.logDebugMessage("audioBufferSize = "+audioBufferSize);

                    audioRecord.startRecording();

                    byte[] pcmBuffer = new byte[2048];
                    long startTime = 0;
                    long nowTime = 0;
                    int audioFrameCount = 0;
                    while (running) {
                        audioRecord.read(pcmBuffer, 0, pcmBuffer.length);
                        // 2048 bytes of 16-bit mono PCM at 8000 Hz last 128 ms
                        timestamp += 128.0;
                        startTime = timestamp;
                        byte[] samMediaFrame = RTMPH264SegmentMuxer.encodeAudioFrame(pcmBuffer, pcmBuffer.length);

                        // The logged interval is the gap from the previous block's timestamp,
                        // normally 128 ms. For the first block it equals the whole timestamp,
                        // because nowTime starts at 0.
                        LogUtil.logDebugMessage("enqueue a audio frame,timestamp = "+ SysUtil.formatShortDateTime(startTime)+",interval = " + (startTime - nowTime));
                        SamMediaFrame frame = new SamMediaFrame();
                        frame.type = 0;
                        frame.data = samMediaFrame;
                        frame.timestamp = startTime;
                        activity.enqueueFrame(frame);

                        audioFrameCount++;
                        // Timestamps advance by a fixed 128 ms per block. Every 2400 blocks (2400
                        // × 128 ms = 307.2 s) they are reset from the wall clock, so the gap
                        // between nominal and real timing stays bounded.
                        if (audioFrameCount>0 && audioFrameCount%2400==0) {
                            timestamp = System.currentTimeMillis() - activity.getFirstFrameTime();
                        }
                        nowTime = startTime;
                    }

                    audioRecord.stop();
                    audioRecord.release();
                }
                LogUtil.logDebugMessage("stop and release audio");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after an exception as well, so the recorder is released on every exit path.
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }
    }
}
