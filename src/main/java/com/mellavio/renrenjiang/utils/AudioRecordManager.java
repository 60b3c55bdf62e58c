/*
 * Keeps one shared recorder that streams microphone samples on a background thread into a raw PCM
 * file, and on stop writes a WAV file made of a 44-byte header followed by that data.
 * startRecording and stopRecording are meant to be paired. Start stores both paths and opens the
 * stream. Stop ends the loop and joins the thread so the PCM file is fully written and closed. It
 * then releases the AudioRecord and builds the WAV from the file's final length.
 */
package com.mellavio.renrenjiang.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone as 16-bit mono PCM at 44.1 kHz into a raw file and, when stopped, turns
 * it into a playable WAV file.
 */
public class AudioRecordManager {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecordManager instance;

    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Volatile so the writer thread sees the false set by stopRecording and leaves its loop.
     */
    private volatile boolean recording;
    private String wavPath;
    private String pcmPath;

    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /**
     * Starts writing the microphone's sound to pcmPath; stopRecording makes wavPath from it.
     */
    public synchronized void startRecording(String wavPath, String pcmPath) throws IOException {
        this.wavPath = wavPath;
        this.pcmPath = pcmPath;
        // Uses the platform minimum buffer but never less than 4096 bytes; the same size is used
        // for the read buffer.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 4096);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        // The PCM file is opened before the microphone starts, so a bad path throws here before
        // any recording begins.
        final OutputStream out = new FileOutputStream(pcmPath);
        audioRecord.startRecording();
        recording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                try {
                    while (recording) {
                        int read = audioRecord.read(buffer, 0, buffer.length);
                        // A read of zero or a negative error code writes nothing, and the loop
                        // keeps polling until recording is cleared.
                        if (read > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally means the PCM file is flushed and closed before join
                    // returns in stopRecording.
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "AudioRecordManager");
        recordThread.start();
    }

    /**
     * Stops the microphone, waits for the last samples to be written and writes the WAV file.
     */
    public synchronized void stopRecording() {
        // Without a prior start, or after a previous stop, there is nothing to stop.
        if (audioRecord == null) {
            return;
        }
        recording = false;
        try {
            // Joining before reading the PCM file makes pcmToWav see its final length; an
            // interrupt re-sets the flag and stopping continues.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        try {
            pcmToWav(pcmPath, wavPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void pcmToWav(String pcmPath, String wavPath) throws IOException {
        File pcm = new File(pcmPath);
        long dataLength = pcm.length();
        int channels = 1;
        int bitsPerSample = 16;
        // 44100 samples/s × 1 channel × 16 bits / 8 = 88200 bytes per second.
        long byteRate = (long) SAMPLE_RATE * channels * bitsPerSample / 8;
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(wavHeader(dataLength, channels, byteRate, bitsPerSample));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /** The 44-byte RIFF/WAVE header of a PCM file. */
    private static byte[] wavHeader(long dataLength, int channels, long byteRate, int bitsPerSample) {
        // The RIFF size covers everything after its own 8-byte id and size field: the 36 remaining
        // header bytes plus the data.
        long riffLength = dataLength + 36;
        byte[] header = new byte[44];
        writeAscii(header, 0, "RIFF");
        writeInt(header, 4, riffLength);
        writeAscii(header, 8, "WAVE");
        writeAscii(header, 12, "fmt ");
        // 16 is the length of the fmt chunk and 1 the PCM format code.
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        // Block align: 1 channel × 16 bits / 8 = 2 bytes per sample frame.
        writeShort(header, 32, channels * bitsPerSample / 8);
        writeShort(header, 34, bitsPerSample);
        writeAscii(header, 36, "data");
        writeInt(header, 40, dataLength);
        return header;
    }

    private static void writeAscii(byte[] target, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[offset + i] = (byte) text.charAt(i);
        }
    }

    /**
     * Writes the low 32 bits little-endian; e.g. 88200 (0x00015888) becomes 0x88, 0x58, 0x01,
     * 0x00.
     */
    private static void writeInt(byte[] target, int offset, long value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
        target[offset + 2] = (byte) ((value >> 16) & 0xff);
        target[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void writeShort(byte[] target, int offset, int value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
