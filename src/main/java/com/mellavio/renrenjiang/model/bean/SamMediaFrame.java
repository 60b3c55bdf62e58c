package com.mellavio.renrenjiang.model.bean;

/**
 * One audio or video frame on its way from capture through the encoder to the RTMP muxer.
 * type tells the kind of frame, timestamp is in milliseconds since the push started, and data
 * holds the raw or encoded bytes.
 */
public class SamMediaFrame {
    public int type;
    public long timestamp;
    public byte[] data;
    public boolean isClockwiseRotate;
    public int encodedMediaCodecVideoFrameBytes;
    public int encodedMediaCodecAudioFrameBytes;
    public int rewriteLengthVideoFrameBytes;

    /**
     * Makes this frame a copy of other. The bytes are copied into this frame's own buffer, which
     * is reused when it has the same length, so the caller may reuse other afterwards.
     */
    public void copyFrom(SamMediaFrame other) {
        type = other.type;
        timestamp = other.timestamp;
        isClockwiseRotate = other.isClockwiseRotate;
        encodedMediaCodecVideoFrameBytes = other.encodedMediaCodecVideoFrameBytes;
        encodedMediaCodecAudioFrameBytes = other.encodedMediaCodecAudioFrameBytes;
        rewriteLengthVideoFrameBytes = other.rewriteLengthVideoFrameBytes;
        if (other.data == null) {
            data = null;
        } else {
            if (data == null || data.length != other.data.length) {
                data = new byte[other.data.length];
            }
            System.arraycopy(other.data, 0, data, 0, other.data.length);
        }
    }
}
