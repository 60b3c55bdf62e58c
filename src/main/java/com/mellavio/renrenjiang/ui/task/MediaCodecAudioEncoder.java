/*
 * Captures mono 16-bit PCM from the microphone, encodes it to AAC and appends each encoded packet
 * as a frame to a Vector shared with the caller under the caller's Lock. The constructor starts
 * the recorder and then the encoder, so capture begins at once. After that the caller runs
 * encodeStep repeatedly and calls release when done. Each step tops up a 2048-byte PCM block,
 * queues a full block with the running timestamp and drains at most one encoded output buffer.
 */
package com.mellavio.renrenjiang.ui.task;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import com.mellavio.renrenjiang.model.bean.SamMediaFrame;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.locks.Lock;

public class MediaCodecAudioEncoder {

    private static final String MIME_TYPE = "audio/mp4a-latm";
    // 编码录音相关参数
    private static final int AAC_FRAME_LENGTH = 1024; // AAC一帧的留样周期为1024样本
    /**
     * 1024 mono samples at 2 bytes each make 2048 bytes, so one full block is exactly one AAC
     * frame of input.
     */
    public static final int PCM_FRAME_SIZE = 2048; // 一个AAC帧由2048个字节的PCM数据编码得来
    private static final int SAMPLE_RATE = 44100; // 单位hz
    /**
     * 1024 samples / 44100 Hz × 1000 gives this length in milliseconds. timestampUs advances by it
     * per frame and is multiplied by 1000 when queued.
     */
    private static final double FRAME_DURATION_MS = 23.219954648526077; // AAC每帧的时长
    // MediaCodec相关参数
    private AudioRecord audioRecord = null;
    private MediaCodec mediaCodec = null;
    private MediaCodec.BufferInfo bufferInfo = null;
    private ByteBuffer[] inputBuffers = null;
    private ByteBuffer[] outputBuffers = null;
    // 分帧相关参数
    private Vector<SamMediaFrame> frames = null;
    private Lock lock = null;
    // 传入实参
    private double timestampUs;
    /**
     * Holds one frame of PCM; pcmFilled counts the bytes already read into it, from 0 up to 2048.
     */
    private byte[] pcmBuffer = null;
    private int pcmFilled; // PCM未满一帧而提前结束的帧，需要记录累积的pcm量，此时pcmFileld为非零值

    public MediaCodecAudioEncoder(Vector<SamMediaFrame> frames, Lock lock, long initialTimestampUs) {

        this.timestampUs = initialTimestampUs;
        pcmBuffer = new byte[PCM_FRAME_SIZE];
        this.frames = frames;
        this.lock = lock;
        pcmFilled = 0;

        initAudioRecord();
        configureEncoder();
    }

    private static final int BUFFER_SIZE_MULTIPLIER = 44;

    /**
     * Worked example: with an initial timestamp of 0, the third block is queued at 2 × 23.22 ×
     * 1000 ≈ 46439, and the division below turns that into 46.
     */
    private SamMediaFrame toFrame(ByteBuffer buffer, long pts) {
        SamMediaFrame frame = new SamMediaFrame();
        frame.type = 0;
        frame.timestamp = pts / 1000;
        if (frame.data == null || frame.data.length < buffer.limit()) {
            frame.data = new byte[buffer.limit()];
        }
        // encodeStep sets position to 0 and limit to the packet size first, so exactly the
        // packet's bytes are copied.
        buffer.get(frame.data, 0, buffer.limit());
        frame.encodedMediaCodecAudioFrameBytes = buffer.limit();
        return frame;
    }

    // mime-type 为"audio/mp4a-latm"的codec参数
    private static final int UNUSED_FLAG = 0;
    private static final int AAC_PROFILE = 2;

    private boolean configureEncoder() {
        final MediaFormat mediaFormat = new MediaFormat(); // AndroidMediaCodec部分
        mediaFormat.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, AAC_PROFILE);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);

        try {
            mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
        // The input array is read once here, while the output array is fetched again when
        // encodeStep sees INFO_OUTPUT_BUFFERS_CHANGED.
        inputBuffers = mediaCodec.getInputBuffers();
        outputBuffers = mediaCodec.getOutputBuffers();
        bufferInfo = new MediaCodec.BufferInfo();

        return true;
    }

    /**
     * Sets the priority of whichever thread runs the constructor, which need not be the thread
     * that later calls encodeStep.
     */
    private boolean initAudioRecord() {
        // 初始化AudioRecord
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        // The recorder's buffer is 44 times the platform minimum, so more audio can wait between
        // reads before the recorder's buffer fills.
        int internalBufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                internalBufferSize * BUFFER_SIZE_MULTIPLIER
        );

        audioRecord.startRecording();
        return true;
    }

    private void releaseEncoder() {
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
    }

    private void releaseAudioRecord() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    // 该方法应该在一个不断重复的线程中被执行
    public void encodeStep() {
        try {

            // A short read leaves the partial block in place, and the next step reads only the
            // missing bytes at offset pcmFilled.
            if (pcmFilled < PCM_FRAME_SIZE) {
                int freshPcmCount = audioRecord.read(pcmBuffer, pcmFilled,
                        PCM_FRAME_SIZE - pcmFilled);
                // Zero or a negative error code leaves pcmFilled unchanged.
                if (freshPcmCount > 0) {
                    pcmFilled += freshPcmCount;
                }
            }

            if (pcmFilled >= PCM_FRAME_SIZE) {
                // Timeout 0 makes this non-blocking. With no free input buffer, the full block
                // waits for the next step, and no PCM is read meanwhile because pcmFilled is
                // already 2048.
                int inputIndex = mediaCodec.dequeueInputBuffer(0); // 如果时有-1的返回值意味着内存已经分配完毕
                if (inputIndex >= 0) {
                    ByteBuffer buffer = inputBuffers[inputIndex];
                    ((Buffer) buffer).clear();
                    buffer.put(pcmBuffer);
                    mediaCodec.queueInputBuffer(
                            inputIndex,
                            UNUSED_FLAG,
                            pcmBuffer.length,
                            (long) (timestampUs * 1000),
                            UNUSED_FLAG);

                    // 该意味着一个PCM帧已经交给MediaCodec，重设帧内缓冲区空间及末尾指针，并更新下一帧的时间戳
                    this.timestampUs += FRAME_DURATION_MS;
                    // Resetting to 0 only after a successful queue keeps a full block from being
                    // overwritten before the codec takes it.
                    this.pcmFilled = 0;
                }
            }

            // Also non-blocking; at most one output packet is taken per step.
            int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            if (outputIndex >= 0) {
                ByteBuffer buffer = outputBuffers[outputIndex];
                // Codec-config buffers are not added as frames, only released.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0; // config之类的帧此处抛弃.
                }
                if (bufferInfo.size != 0) {
                    ((Buffer) buffer).position(0);
                    ((Buffer) buffer).limit(bufferInfo.size); // 必须得强制设定limit，否则data的字节数小于CodecBuffer容量时，容易多拿到上一帧的剩余数据
                    // The lock is held just for the add, so the consumer sees whole frames.
                    lock.lock();
                    frames.add(toFrame(buffer, bufferInfo.presentationTimeUs));
                    lock.unlock();
                }
                // Every dequeued output buffer, including dropped config buffers, is handed back
                // so the codec keeps free output slots.
                mediaCodec.releaseOutputBuffer(outputIndex, false);

            } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = mediaCodec.getOutputBuffers();
            }

        } catch (Exception e) {
            // Any exception is printed and ends only this step, so the caller's loop can go on.
            e.printStackTrace();
        }
    }

    /**
     * Stops and frees the codec, then the recorder; each helper nulls its field, so a second call
     * does nothing.
     */
    public void release() {
        releaseEncoder();
        releaseAudioRecord();
    }

}
