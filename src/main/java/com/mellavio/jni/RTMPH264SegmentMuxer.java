package com.mellavio.jni;

/**
 * Native RTMP muxer of the old live screen: encodes PCM audio to AAC and sends audio and
 * length-prefixed H.264 frames to an RTMP server. All methods are native and bound by this
 * class name; its library is loaded by whoever uses it.
 */
public class RTMPH264SegmentMuxer {

    /** Sets up the audio encoder for sampleRate Hz with channels channels. */
    public static native void initContext(int sampleRate, int channels);

    public static native void releaseContext();

    /** Encodes length bytes of 16-bit PCM to one AAC frame. */
    public static native byte[] encodeAudioFrame(byte[] pcm, int length);

    /**
     * Connects to url and sends the stream header (video size, bitrate and frame rate, audio
     * rate and channels, and the codec configuration packet).
     */
    public static native boolean connectRTMP(String url, int width, int height, int bitrate, int fps,
                                             int sampleRate, int channels, byte[] packet, int packetLength);

    public static native void disConnectRTMP();

    public static native boolean doWriteAudio(byte[] data, int length, long timestamp);

    public static native boolean doWriteMediaCodecAudio(byte[] data, int length, long timestamp);

    public static native boolean doWriteVideoKeepLength(byte[] data, int length, long timestamp);
}
