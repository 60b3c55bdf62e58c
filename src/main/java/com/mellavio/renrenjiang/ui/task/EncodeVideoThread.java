/*
 * Encodes camera frames to H.264 on a dedicated thread and hands each encoded frame to
 * RecordActivity.enqueueFrame. Producers call offerFrame, which copies each frame into a five-slot
 * ring buffer guarded by this object's monitor. The run method polls the slots, scales and rotates
 * the YV12 data to I420, converts it to the codec's color format and feeds the activity's
 * MediaCodec, then takes whatever output is ready. Output produced before the first IDR slice is
 * still forwarded. Clearing running ends the loop, after which this thread stops and releases the
 * encoder.
 */
package com.mellavio.renrenjiang.ui.task;

import android.media.MediaCodec;

import com.mellavio.jni.IH264Encoder;
import com.mellavio.jni.LibyuvUtil;
import com.mellavio.renrenjiang.model.bean.SamMediaFrame;
import com.mellavio.renrenjiang.ui.activity.RecordActivity;
import com.mellavio.renrenjiang.utils.camera.YuvUtil;

import java.nio.ByteBuffer;

public class EncodeVideoThread extends Thread {
    /**
     * Ring capacity; offerFrame keeps at most one fewer frame than this pending.
     */
    private static final int FRAME_QUEUE_SIZE = 5;

    private RecordActivity recordActivity;
    /**
     * writeIndex and readIndex only grow and are only touched under this object's monitor. A
     * frame's slot is its index modulo FRAME_QUEUE_SIZE.
     */
    private int writeIndex;
    private int readIndex;
    private SamMediaFrame[] frameQueue;
    public volatile boolean running = true;
    /**
     * Reused conversion target, reallocated only when the scaled frame size changes.
     */
    private byte[] scaledFrameBuffer;
    private boolean useSoftwareEncoder = false;
    private IH264Encoder h264Encoder = null;

    public EncodeVideoThread(RecordActivity activity) {
        recordActivity = activity;
        writeIndex = 0;
        readIndex = 0;
        frameQueue = new SamMediaFrame[FRAME_QUEUE_SIZE];

        // Slots are preallocated so that offerFrame copies into existing frames instead of
        // allocating one per frame.
        for (int i = 0; i < FRAME_QUEUE_SIZE; i++) {
            frameQueue[i] = new SamMediaFrame();
        }
    }

    public synchronized void offerFrame(SamMediaFrame frame) {
        // writeIndex - readIndex is the number of pending frames. When four frames are pending the
        // new frame is dropped rather than blocking the caller, since the fifth slot may still be
        // encoding. The data is copied, so the caller may reuse its own frame.
        if (running && writeIndex - readIndex < FRAME_QUEUE_SIZE - 1) {
            frameQueue[writeIndex % FRAME_QUEUE_SIZE].copyFrom(frame);
            writeIndex++;
        }
    }

    /**
     * Peeks at the oldest pending frame without consuming it. It copies the frame's data into
     * dstBuffer, which must hold at least frame.data.length bytes, and returns true whenever a
     * frame is pending, even if its data is null.
     */
    public synchronized boolean copyNextFrame(byte[] dstBuffer) {
        boolean hasFrame = false;

        if (readIndex < writeIndex) {
            hasFrame = true;
            SamMediaFrame frame = frameQueue[readIndex % FRAME_QUEUE_SIZE];
            if (frame.data != null) {
                System.arraycopy(frame.data, 0, dstBuffer, 0, frame.data.length);
            }
        }

        return hasFrame;
    }

    /**
     * Returns the slot itself, not a copy. offerFrame writes into that slot again only after the
     * next poll.
     */
    private synchronized SamMediaFrame pollFrame() {
        SamMediaFrame frame = null;
        if (readIndex < writeIndex) {
            frame = frameQueue[readIndex % FRAME_QUEUE_SIZE];
            readIndex++;
        }

        return frame;
    }

    @Override
    public void run() {
        // encode until the first IDR frame (NAL type 5) has been produced
        boolean hasSPS = false;
        // First phase: this loop matches the steady loop below but also watches for the first IDR
        // frame.
        while (running && hasSPS == false) {
            try {
                SamMediaFrame frame = pollFrame();
                if (frame != null && frame.data != null) {
                    SamMediaFrame encodedFrame;
                    if (useSoftwareEncoder)
                        encodedFrame = encodeWithH264Encoder(frame);
                    else
                        encodedFrame = encodeFrame(frame, true);
                    if (encodedFrame != null) {
                        // The NAL header follows a 4-byte prefix, so the low five bits of byte 4
                        // give the NAL unit type; type 5 is an IDR slice.
                        int nalu = encodedFrame.data[4] & 0x1f;
                        if (nalu == 5) {
                            hasSPS = true;
                        }
                        recordActivity.enqueueFrame(encodedFrame);
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged per frame, so one failing frame does not end the thread.
                e.printStackTrace();
            }
        }

        while (running) {
            try {
                SamMediaFrame frame = pollFrame();
                if (frame != null && frame.data != null) {
                    SamMediaFrame encodedFrame;
                    if (useSoftwareEncoder)
                        encodedFrame = encodeWithH264Encoder(frame);
                    else
                        encodedFrame = encodeFrame(frame, true);
                    if (encodedFrame != null) {
                        recordActivity.enqueueFrame(encodedFrame);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Teardown runs on this thread only after running is cleared, so no encode call overlaps
        // stop and release.
        if (recordActivity.getVideoEncoder() != null) {
            try {
                recordActivity.getVideoEncoder().stop();
                recordActivity.getVideoEncoder().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (h264Encoder != null && h264Encoder.isEncoderInited()) {
            h264Encoder.uninitEncoder();
        }
    }

    /**
     * Feeds one frame to the codec and returns at most one encoded frame, or null.
     * dequeueInputBuffer(-1) waits without limit for an input slot, but dequeueOutputBuffer with
     * timeout 0 does not wait. Output therefore trails input, and a call often returns a frame
     * queued by an earlier call.
     */
    public SamMediaFrame encodeFrame(SamMediaFrame frame, boolean keepLength) {
        ByteBuffer buffer;
        int inputBufferIndex;
        int outputBufferIndex;
        ByteBuffer[] encoderInputBuffers = recordActivity.getVideoEncoder().getInputBuffers();
        ByteBuffer[] encoderOutputBuffers = recordActivity.getVideoEncoder().getOutputBuffers();
        SamMediaFrame rewriteLengthFrame = null;

        if (frame != null) {
            inputBufferIndex = recordActivity.getVideoEncoder().dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                buffer = encoderInputBuffers[inputBufferIndex];
                buffer.clear();

                // 90 degrees by default; 270 when the front camera is used in portrait.
                int rotateAngle = 90;
                if (!recordActivity.isCameraFacingBack() && recordActivity.isInPortrait()) {
                    rotateAngle = 270;
                }

                byte[] originBytes = scaleAndRotate(frame.data, rotateAngle);
                if (scaledFrameBuffer == null || scaledFrameBuffer.length != originBytes.length) {
                    scaledFrameBuffer = new byte[originBytes.length];
                }
                YuvUtil.convertI420ToColorFormat(originBytes, scaledFrameBuffer, recordActivity.getColorFormat(),
                        recordActivity.getVideoWidth(), recordActivity.getVideoHeight());
                buffer.put(scaledFrameBuffer, 0, scaledFrameBuffer.length);

                // Frame timestamps are in milliseconds and MediaCodec expects microseconds, so
                // 1500 ms becomes 1500000 µs.
                recordActivity.getVideoEncoder().queueInputBuffer(inputBufferIndex, 0,
                        scaledFrameBuffer.length, frame.timestamp * 1000, 0);
            }
        }

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        outputBufferIndex = recordActivity.getVideoEncoder().dequeueOutputBuffer(bufferInfo, 0);
        // Negative results, such as no output being ready yet, are ignored and the method returns
        // null.
        if (outputBufferIndex >= 0) {
            buffer = encoderOutputBuffers[outputBufferIndex];
            if (bufferInfo.size > 0) {
                buffer.limit(bufferInfo.size);
                buffer.position(0);

                rewriteLengthFrame = wrapEncodedBuffer(buffer, bufferInfo.presentationTimeUs);
                if (keepLength)
                    IH264Encoder.rewriteLength(rewriteLengthFrame);
            }

            // Every dequeued output buffer is released back to the codec, including empty ones;
            // otherwise the codec would run out of output buffers.
            buffer.clear();
            recordActivity.getVideoEncoder().releaseOutputBuffer(outputBufferIndex, false);
        }

        return rewriteLengthFrame;
    }

    // returns an I420 frame
    public byte[] scaleAndRotate(byte[] rawData, int rotation) {
        // The source is read as 1280x720 YV12, and the output is I420 at the activity's video
        // size. For example, 640x360 output gives 640*360*3/2 = 345600 bytes. Portrait rotates by
        // the given angle, reverse landscape by 180 and landscape by 0.
        byte[] data = new byte[recordActivity.getVideoHeight() * recordActivity.getVideoWidth() * 3 / 2];
        if (recordActivity != null) {
            if (!recordActivity.isLandscape()) {
                LibyuvUtil.ScaleAndRotateYV12ToI420(rawData, data, 1280,
                        720, 1280, 720,
                        rotation, recordActivity.getVideoWidth(), recordActivity.getVideoHeight());
            } else if (recordActivity.isReverseLandscape()){
                LibyuvUtil.ScaleYV12ToI420(rawData, data, 1280,
                        720, 180, recordActivity.getVideoWidth(), recordActivity.getVideoHeight());
            } else {
                LibyuvUtil.ScaleYV12ToI420(rawData, data, 1280,
                        720, 0, recordActivity.getVideoWidth(), recordActivity.getVideoHeight());
            }
        } else {
            data = null;
        }

        return data;
    }

    /**
     * Copies the codec output from position 0 up to limit into a new video frame (type 1, which
     * SendingThread treats as video). The presentation time is converted from microseconds back to
     * milliseconds. A new frame has no data yet, so an array of exactly limit bytes is allocated.
     */
    private SamMediaFrame wrapEncodedBuffer(ByteBuffer byteBuffer, long timestamp) {
        SamMediaFrame encodedFrame = new SamMediaFrame();
        encodedFrame.type = 1;
        encodedFrame.timestamp = timestamp / 1000;

        if (encodedFrame.data == null ||
                encodedFrame.data.length < byteBuffer.limit()) {
            encodedFrame.data = new byte[byteBuffer.limit()];
        }
        byteBuffer.get(encodedFrame.data, 0, byteBuffer.limit());
        encodedFrame.encodedMediaCodecVideoFrameBytes = (int) byteBuffer.limit();
        return encodedFrame;
    }

    /**
     * Software path: passes the raw frame to h264Encoder, then takes whatever encoded data it has
     * ready, which may belong to an earlier frame.
     */
    private SamMediaFrame encodeWithH264Encoder(SamMediaFrame frame) {
        SamMediaFrame rewriteLengthFrame = null;

        if (frame != null) {
            h264Encoder.encodeRawData(frame.data, frame.timestamp,
                    frame.isClockwiseRotate,
                    IH264Encoder.IDREncodedDataMode.VCL);
            rewriteLengthFrame = h264Encoder.tryGetEncodedData();

            IH264Encoder.rewriteLength(rewriteLengthFrame);
        }

        return rewriteLengthFrame;
    }
}
