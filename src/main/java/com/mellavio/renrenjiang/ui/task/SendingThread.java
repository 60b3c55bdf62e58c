/*
 * Drains the activity's shared frame queue on its own thread and writes each frame to RTMP through
 * RTMPH264SegmentMuxer: type 0 frames as audio and type 1 frames as video. Frames are taken oldest
 * first under the activity's frame-queue lock, which also covers the activity's count of queued
 * video frames. Each successful write adds the frame's data length to the activity's sent-byte
 * total. When the loop ends, normally or through an exception, the RTMP connection is closed.
 */
package com.mellavio.renrenjiang.ui.task;

import com.mellavio.jni.RTMPH264SegmentMuxer;
import com.mellavio.renrenjiang.model.bean.SamMediaFrame;
import com.mellavio.renrenjiang.ui.activity.RecordActivity;

public class SendingThread extends Thread {
    public volatile boolean running = true;
    private int videoFrameCount = 0;
    private long baseTimestamp = -1;
    private long lastVideoTimestamp = -1;

    private RecordActivity activity;

    public SendingThread(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        running = true;
        try {
            while (running) {
                // Sleeps 1 ms while the queue is empty instead of taking the lock.
                if (activity.getFrameQueue().size() == 0) {
                    Thread.sleep(1);
                } else {
                    activity.getFrameQueueLock().lock();

                    SamMediaFrame samMediaFrame = activity.getFrameQueue().remove(0);

                    try {
                        if (samMediaFrame.type == 1) {
                            // The video count is decremented inside the lock so it stays in step
                            // with the queue contents.
                            int newCount = activity.getVideoFrameCount() - 1;
                            activity.setVideoFrameCount(newCount);
                        }
                    } finally {
                        activity.getFrameQueueLock().unlock();
                    }

                    if (samMediaFrame != null) {
                        boolean writeResult = false;
                        if (samMediaFrame.type == 0) {
                            if (activity.useMediaCodecAudio()) {
                                writeResult = RTMPH264SegmentMuxer.doWriteMediaCodecAudio(
                                        samMediaFrame.data,
                                        samMediaFrame.encodedMediaCodecAudioFrameBytes,
                                        samMediaFrame.timestamp);
                            } else {
                                // Non-MediaCodec audio is written using its whole data array
                                // length.
                                writeResult = RTMPH264SegmentMuxer.doWriteAudio(samMediaFrame.data, samMediaFrame.data.length, samMediaFrame.timestamp);
                            }
                        } else if (samMediaFrame.type == 1) {
                            // Video goes through the keep-length writer, matching the
                            // rewriteLength step applied by the encoder thread.
                            writeResult = RTMPH264SegmentMuxer.doWriteVideoKeepLength(
                                    samMediaFrame.data,
                                    samMediaFrame.rewriteLengthVideoFrameBytes,
                                    samMediaFrame.timestamp);
                            videoFrameCount++;
                            if (samMediaFrame.timestamp <= lastVideoTimestamp) {
                            }
                            lastVideoTimestamp = samMediaFrame.timestamp;
                        }
                        if (writeResult) {
                            int oldQueueSize = activity.getSentBytes();
                            int newQueueSize = oldQueueSize + samMediaFrame.data.length;
                            activity.setSentBytes(newQueueSize);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the loop ends or an exception leaves it, so the connection is closed on
        // either exit.
        RTMPH264SegmentMuxer.disConnectRTMP();
    }
}
