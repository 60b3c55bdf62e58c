/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz and encodes it to AAC-LC at 32 kbit/s,
 * adding each encoded frame to a Vector shared with the caller. The constructor starts the
 * recorder and then the encoder. After that the caller must call pumpEncoder over and over. Each
 * call fills a 1024-sample block, queues the full block with a timestamp that keeps moving
 * forward, and drains at most one output buffer. stop releases the encoder and then the recorder,
 * so no pump may follow it.
 */
package com.mellavio.renrenjiang.ui.task;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Process;

import com.mellavio.renrenjiang.model.bean.SamMediaFrame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class AudioMediaCodecWrapper {
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;


    // AudioRecord initialization parameters
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private static final int SAMPLES_PER_FRAME = 1024;
    /**
     * 1024 samples × 2 bytes = 2048 bytes, the amount queued into the encoder at one time.
     */
    public static final int PCM_BUFFER_SIZE = SAMPLES_PER_FRAME * 2; // PCM_16BIT = 2 bytes per sample

    private static final int NO_FLAGS = 0;
    /**
     * Added to nextPresentationMs after each queued block, so block n is stamped at the start time
     * + n × about 23.22 ms.
     */
    private static final double FRAME_DURATION_MS = 1000 * (1024 / (double)SAMPLE_RATE); // 1024 samples / 44100 Hz = 0.02321995465 seconds

    private AudioRecord audioRecord = null;
    private MediaCodec encoder = null;
    private BufferInfo bufferInfo = null;
    private ByteBuffer[] inputBuffers = null;
    private ByteBuffer[] outputBuffers = null;

    /**
     * Shared with the consumer; it is only changed here while holding the lock passed in.
     */
    private Vector<SamMediaFrame> frames = null;

    private ReentrantLock lock = null;

    private byte[] pcmBuffer = null;
    /**
     * Bytes of PCM gathered so far, from 0 to 2048; a partial read is kept and topped up on the
     * next pump.
     */
    private int pcmFilled;
    /**
     * Kept as a double so the fractional 23.22 ms steps add up without being cut off; it is
     * converted to microseconds when queued.
     */
    private double nextPresentationMs;

    /**
     * The recorder buffer is 44 times the platform minimum, which leaves room for audio while
     * pumps run late.
     */
    static final int BUFFER_MULTIPLIER = 44;

    /**
     * Copies the bytes from the buffer's position up to its limit into a new frame and converts
     * the time from µs to ms, for example 46439 µs to 46 ms.
     */
    private SamMediaFrame toSamMediaFrame(ByteBuffer out_buffer, long pts_micro_seconds)
    {
        SamMediaFrame frame = new SamMediaFrame();
        frame.type = 0;
        frame.timestamp = pts_micro_seconds/1000;
        if (null == frame.data || frame.data.length < out_buffer.limit())
            frame.data = new byte[out_buffer.limit()];

        out_buffer.get(frame.data, 0, out_buffer.limit());
        frame.encodedMediaCodecAudioFrameBytes = out_buffer.limit();
        return frame;
    }

    /**
     * initialPresentationTimeMs is the timestamp of the first block; all later blocks follow it by
     * FRAME_DURATION_MS each.
     */
    public AudioMediaCodecWrapper(Vector<SamMediaFrame> frames, ReentrantLock lock, long initialPresentationTimeMs) {
        nextPresentationMs = (double) initialPresentationTimeMs;
        pcmBuffer = new byte[PCM_BUFFER_SIZE];

        this.frames = frames;
        this.lock = lock;
        pcmFilled = 0;
        startAudioRecord();
        configureEncoder();
    }

    private boolean configureEncoder()
    {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 32 * 1000);
        // 16384 bytes is well above the 2048-byte block queued each time.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,16384);

        try {
            encoder = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();

        // These older buffer arrays are indexed by the dequeue results; the output array is
        // fetched again on INFO_OUTPUT_BUFFERS_CHANGED.
        inputBuffers = encoder.getInputBuffers();
        outputBuffers = encoder.getOutputBuffers();
        bufferInfo = new BufferInfo();

        return true;
    }

    private boolean startAudioRecord()
    {
        // Raises the priority of the thread that builds this object, not of the thread that later
        // pumps it.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        final int min_buffer_size = AudioRecord.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        int buffer_size = min_buffer_size * BUFFER_MULTIPLIER;


        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, buffer_size);
        audioRecord.startRecording();
        return true;
    }

    private void releaseEncoder()
    {
        if (encoder != null)
        {
            encoder.stop();
            encoder.release();
            encoder = null;
        }

    }

    private void releaseAudioRecord()
    {
        if (audioRecord != null)
        {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Codec calls use a timeout of 0, so they never wait; audioRecord.read in this form waits for
     * samples. Any exception is printed and the rest of that pump is skipped.
     */
    public  void pumpEncoder()
    {
        try {
            if ( pcmFilled < PCM_BUFFER_SIZE) {
                // Reads only what is missing from the block; a zero or negative result (an error
                // code) leaves pcmFilled as it was.
                final int pcm_read = audioRecord.read(pcmBuffer, pcmFilled, PCM_BUFFER_SIZE - pcmFilled);
                if (pcm_read > 0) {
                    pcmFilled += pcm_read;
                }
            }

            if (pcmFilled >= PCM_BUFFER_SIZE)
            {
                final int inputBufferIndex = encoder.dequeueInputBuffer(0);
                // When no input buffer is free, the full block stays and is retried on the next
                // call. No more audio is read until then, because pcmFilled equals the block size.
                if (inputBufferIndex >= 0) {

                    final ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                    inputBuffer.clear();
                    inputBuffer.put(pcmBuffer);
                    // For example, a start of 1000 ms stamps the first block at 1000000 µs and the
                    // second at about 1023220 µs.
                    encoder.queueInputBuffer(inputBufferIndex, 0, pcmBuffer.length, (long) (nextPresentationMs * 1000), 0);

                    nextPresentationMs += FRAME_DURATION_MS;
                    pcmFilled = 0;
                }
            }

            int outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
            if (outputBufferIndex >= 0) {
                ByteBuffer outBuffer = outputBuffers[outputBufferIndex];

                // Codec config data is not a frame; its size is set to 0, so it is released
                // without being added to frames.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0){
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    outBuffer.position(0);
                    outBuffer.limit(bufferInfo.size);

                    lock.lock();
                    try
                    {
                        final SamMediaFrame frame = toSamMediaFrame(outBuffer, bufferInfo.presentationTimeUs);
                        frames.add(frame);
                    }
                    finally
                    {
                        lock.unlock();
                    }
                }

                // Every dequeued output buffer is released, including skipped config buffers, so
                // the codec can reuse it.
                encoder.releaseOutputBuffer(outputBufferIndex, false);
            }
            else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
            {
                outputBuffers = encoder.getOutputBuffers();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Releases the encoder first and then the recorder; a later pumpEncoder would find them null
     * and only print the exception.
     */
    public void stop()
    {
        releaseEncoder();
        releaseAudioRecord();
    }
}
