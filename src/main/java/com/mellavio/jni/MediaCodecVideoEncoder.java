/*
 * Encodes raw frames to H.264 through the platform MediaCodec encoder, offered as a lazily created
 * IH264Encoder singleton. initEncoder picks the first encoder listing video/avc, chooses a YUV420
 * color format, and configures and starts the encoder at 720x1280. It also allocates the frame
 * buffers and the native scaler state. Each encodeRawData call runs the frame through
 * _scaleAndRotate420P, reorders its chroma for the chosen format and queues it without waiting.
 * tryGetEncodedData drains the output and copies a kept buffer into one reused SamMediaFrame,
 * filtering by the IDR mode given with the latest frame; initEncoder must succeed before either
 * call, and uninitEncoder stops the codec and frees the native state.
 */
package com.mellavio.jni;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import com.mellavio.renrenjiang.model.bean.SamMediaFrame;
import com.mellavio.renrenjiang.utils.LogUtil;

import java.nio.ByteBuffer;

public class MediaCodecVideoEncoder extends IH264Encoder {
	
	private static final String TAG = "MediaCodecVideoEncoder";
	
    private static final String VIDEO_MIME_TYPE = "video/avc"; // H.264 Advanced Video Coding
    /**
     * Zero makes dequeueOutputBuffer return at once, so tryGetEncodedData never blocks and gets
     * INFO_TRY_AGAIN_LATER when nothing is ready.
     */
    private static final int ENCODER_DEQUEUE_TIMEOUT_US = 0;
    /**
     * Used as KEY_I_FRAME_INTERVAL, which MediaFormat reads in seconds, so a key frame is
     * requested every 3 seconds, about every 60 frames at FPS.
     */
    private static final int GOP = 3;
    private static final int FPS = 20;
    /**
     * 300 * 1000 = 300000 bits per second, passed as KEY_BIT_RATE.
     */
    private static final int bitrateBPS = 300*1000;

    /**
     * Holds the frame in the codec's color format, sized calcYuvBufferSize(720, 1280) = 1382400
     * bytes; its whole length is queued for each frame.
     */
    private byte[] videoBuffer = null;
    /**
     * Receives the output of _scaleAndRotate420P and feeds the color conversion; it is allocated
     * with the same length as videoBuffer.
     */
    private byte[] scaledAndRotatedBuffer = null;
    private byte[] idrBuffer = null;
    
    /**
     * Guards initEncoder and uninitEncoder so that repeated calls do nothing; it is true only
     * after createVideoEncoder succeeded and every buffer was allocated.
     */
    private boolean encoderInited = false;
    
    /**
     * Chosen in createVideoEncoder and used twice: to configure the codec and to pick the branch
     * in convertYV12ToSpecifiedYUV420.
     */
    private int colorFormat;
    
    /**
     * Fetched again on every encode and drain call, and on INFO_OUTPUT_BUFFERS_CHANGED, because
     * the codec can replace its buffer arrays.
     */
    private ByteBuffer[] videoEncoderInputByteBuffers;
    private ByteBuffer[] videoEncoderOutputByteBuffers;
    
    private MediaCodec videoEncoder;
    private MediaCodecInfo mediaCodecInfo;
    private MediaCodec.BufferInfo bufferInfo;
    
    private NaluArray naluArray = null;
    /**
     * The single frame object returned by every tryGetEncodedData call; the next kept buffer
     * overwrites its fields, so callers must consume or copy it first.
     */
    private SamMediaFrame samMediaFrame = null;

    private static MediaCodecVideoEncoder encoder = null;
    /**
     * Written by each encodeRawData and read by tryGetEncodedData, so output filtering follows the
     * mode of the latest queued frame; initEncoder sets it to ALL.
     */
    private IDREncodedDataMode idrEncodedDataMode;

    private MediaCodecVideoEncoder() {
    }
    
    /**
     * Adds luma stride*height to two chroma planes of (stride/2)*(height/2). For 720x1280 that
     * gives 921600 + 360*640*2 = 921600 + 460800 = 1382400; a width of 100 would use a stride of
     * 112. The height is not padded.
     */
    private int calcYuvBufferSize(int width, int height) {
    	double widthd = width;
    	
    	// width is rounded up to a multiple of 16
    	return ((int) Math.ceil(widthd / 16)) * 16 * height + (((int) Math.ceil(widthd / 16)) * 16/2) * height/2 * 2;	
    }
    
    /**
     * Writes yv12bytes into outputYuvBuffer in the layout that vcolor names. Both planar formats
     * swap the chroma planes, semi-planar interleaves them, and any other value gets an unchanged
     * copy of yv12bytes.length bytes, so outputYuvBuffer must be at least that long.
     */
    private void convertYV12ToSpecifiedYUV420(byte[] yv12bytes, byte[] outputYuvBuffer, int vcolor, int width, int height) {
		Log.i(TAG, "vcolor = " + vcolor);
    	if ( vcolor == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar ) {
			Log.i(TAG, "convertYV12ToYUV420Planar");
			convertYV12ToYUV420Planar(yv12bytes, outputYuvBuffer, width, height);
		} else if ( vcolor == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar ) {
			Log.i(TAG, "convertYV12ToYUV420Planar");
			convertYV12ToYUV420Planar(yv12bytes, outputYuvBuffer, width, height);
		} else if ( vcolor == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar ) {
			Log.i(TAG, "convertYV12ToYUV420PackedSemiPlanar");
			convertYV12ToYUV420PackedSemiPlanar(yv12bytes, outputYuvBuffer, width, height);
		} else {
			Log.i(TAG, "else");
			System.arraycopy(yv12bytes, 0, outputYuvBuffer, 0, yv12bytes.length);	
		}
	}

	/**
	 * Copies Y, then interleaves the chroma, taking the second input plane first. For 720x1280,
	 * frameSize = 921600 and qFrameSize = 230400, so output[921600] = input[1152000] and
	 * output[921601] = input[921600]. It writes frameSize + 2*qFrameSize bytes and assumes rows
	 * carry no padding.
	 */
	private byte[] convertYV12ToYUV420PackedSemiPlanar(final byte[] input, final byte[] output, final int width, final int height) {
		Log.i(TAG, "convertYV12ToYUV420PackedSemiPlanar, input.length = " + input.length + ", output.length = " + output.length + ",width = " + width + ", height = " + height);

		// SP: semi-planar
		final int frameSize = width * height;
		final int qFrameSize = frameSize / 4;
				
		System.arraycopy(input, 0, output, 0, frameSize); // Y
		
		for (int i = 0; i < qFrameSize; i++) {
			output[frameSize + i * 2] = input[frameSize + i + qFrameSize]; // Cb (U)
			output[frameSize + i * 2 + 1] = input[frameSize + i]; // Cr (V)
		}

		return output;
	}

	/**
	 * Keeps Y and exchanges the order of the two quarter-size chroma planes; both arrays must hold
	 * at least frameSize * 3 / 2 bytes.
	 */
	private byte[] convertYV12ToYUV420Planar(byte[] input, byte[] output, int width, int height) {
		final int frameSize = width * height;
		final int qFrameSize = frameSize / 4;
		
		System.arraycopy(input, 0, output, 0, frameSize); // Y
		System.arraycopy(input, frameSize, output, frameSize + qFrameSize, qFrameSize); // Cr (V)
		System.arraycopy(input, frameSize + qFrameSize, output, frameSize, qFrameSize); // Cb (U)
		
		return output;
	}
	
	private boolean createVideoEncoder() {
		// With a null name this returns the first encoder listing video/avc; with a null default
		// it returns null when no such encoder exists.
		mediaCodecInfo = getNamedMediaCodecInfo(null, null);

		MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(VIDEO_MIME_TYPE);
		int chooseColorFormat = 0; 
		for (int i = 0; i < capabilities.colorFormats.length; i++) {
			int cf = capabilities.colorFormats[i];
			Log.i(TAG, String.format("vencoder %s supports color fomart 0x%x(%d)", mediaCodecInfo.getName(), cf, cf));
	
			// choose YUV for h.264, prefer the bigger one.
			if (cf >= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar && cf <= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
				// The range covers COLOR_FormatYUV420Planar (19), PackedPlanar (20) and SemiPlanar
				// (21). Keeping the largest value makes SemiPlanar win whenever it is offered, so
				// a codec listing 19 and 21 gets 21. If none is listed, colorFormat stays 0 and
				// frames are later copied unconverted.
				if (cf > chooseColorFormat) {
					chooseColorFormat = cf;
				}
			}
		}
	
		// Profile and level support is only logged; the configured format sets neither.
		for (int i = 0; i < capabilities.profileLevels.length; i++) {
			MediaCodecInfo.CodecProfileLevel pl = capabilities.profileLevels[i];
			Log.i(TAG, String.format("vencoder %s support profile %d, level %d", mediaCodecInfo.getName(), pl.profile, pl.level));
		}
	
		Log.i(TAG, String.format("vencoder %s choose color format 0x%x(%d)", mediaCodecInfo.getName(), chooseColorFormat, chooseColorFormat));
		colorFormat = chooseColorFormat;
		
		try {
			Log.i(TAG, "createVideoEncoder: mediaCodecInfo.getName() = " + mediaCodecInfo.getName());
			videoEncoder = MediaCodec.createByCodecName(mediaCodecInfo.getName());
			// The 720x1280 size must match videoBuffer and the native scaler's output size set in
			// initEncoder.
			MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME_TYPE, 720, 1280);
	
			format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
			format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
			format.setInteger(MediaFormat.KEY_BIT_RATE, bitrateBPS);
			format.setInteger(MediaFormat.KEY_FRAME_RATE, FPS);
			format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, GOP);
	
			Log.i(TAG, String.format("vencoder %s, color=%d, bitrate=%d, fps=%d, gop=%d, size=%dx%d, yuvlength = %d",
			mediaCodecInfo.getName(), colorFormat, bitrateBPS, FPS, GOP,
			format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), calcYuvBufferSize(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT))));
	
			// configure the codec as an encoder
			videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			Log.i(TAG, "videoEncoder.configured");
			
			// MediaCodec needs configure before start, and the buffer arrays that initEncoder
			// fetches are only available after start.
			videoEncoder.start();
		} 
		catch (Exception e) {
			Log.e(TAG, "create vencoder failed.");
			e.printStackTrace();
			// Releases a codec that was created but failed to configure or start, then nulls it so
			// that no half-set-up instance remains; initEncoder then reports false.
			if (videoEncoder != null) {
				videoEncoder.release();
				videoEncoder = null;
			}
			return false;
		}
		
		return true;
    }

    /**
     * Creates the shared instance on the first call; every caller gets the same object, and so the
     * same codec and init state.
     */
    public static IH264Encoder getInstance() {
    	if ( encoder == null ) {
    		synchronized (MediaCodecVideoEncoder.class) {
    			if ( encoder == null ) {
    				encoder = new MediaCodecVideoEncoder();
    			}
			}
    	}
    	return encoder;
    }

	/**
	 * Walks MediaCodecList in index order and returns the first encoder supporting video/avc
	 * (case-insensitive) whose name contains name, or any such encoder when name is null. If
	 * nothing matches, it returns defaultMediaCodecInfo.
	 */
	private MediaCodecInfo getNamedMediaCodecInfo(String name, MediaCodecInfo defaultMediaCodecInfo) {
		MediaCodecInfo mediaCodecInfo = defaultMediaCodecInfo;
		int mediaCodecCount = MediaCodecList.getCodecCount();
		for (int i = 0; i < mediaCodecCount; i++) {
			MediaCodecInfo mediaCodecInfoAtIndex = MediaCodecList.getCodecInfoAt(i);
			if (mediaCodecInfoAtIndex.isEncoder()) {
				String[] types = mediaCodecInfoAtIndex.getSupportedTypes();
				for (int j = 0; j < types.length; j++) {
					if (types[j].equalsIgnoreCase(VIDEO_MIME_TYPE)) {
						Log.i(TAG, String.format("vencoder %s types: %s, idx = %d", mediaCodecInfoAtIndex.getName(), types[j], j));
						if (name == null) {
							return mediaCodecInfoAtIndex;
						}

						if (mediaCodecInfoAtIndex.getName().contains(name)) {
							return mediaCodecInfoAtIndex;
						}
					}
				}
			}
		}
		return mediaCodecInfo;
	}

	/**
	 * Set up once in initEncoder with 1280x720 input and 720x1280 output, used for each frame by
	 * encodeRawData, and torn down in uninitEncoder.
	 */
	private static native boolean _initScaleAndRotate420P(int inputImageWidth, int inputImageHeight, int outputImageWidth,
			int outputImageHeight);

	private static native void _quarterAndRotate420P(byte[] input, byte[] output, boolean rotateISwitch);

	private static native void _scaleAndRotate420P(byte[] input, byte[] output, boolean rotateISwitch);

	private static native void _uninitScaleAndRotate420P();

	private static void resizeYuvFrame(byte[] inYuvBytes, byte[] outYuvBytes, int width, int height, int divider) {
		//resize Y
		int outII = 0;
		for (int ii = 0; ii < height / divider; ++ii) {
			for (int jj = 0; jj < width / divider; ++jj) {
				outYuvBytes[outII++] = inYuvBytes[ii * width * divider + jj * divider];
			}
		}
		
		//resize UV
		int orgUVOffset = width * height;
		for (int ii = 0; ii < height / divider / 2; ++ii) {
			for (int jj = 0; jj < width / divider / 2; ++jj) {
				int inUIndex = orgUVOffset + ii * width * divider + jj * divider * 2;
				
				outYuvBytes[outII++] = inYuvBytes[inUIndex];
				outYuvBytes[outII++] = inYuvBytes[inUIndex + 1];
			}
		}
	}
	
	/**
	 * Reads limit() bytes from the buffer's position, which tryGetEncodedData sets to 0. data
	 * grows only when it is too small, so data.length can exceed the frame and
	 * encodedMediaCodecVideoFrameBytes gives the real count. Timestamps go from microseconds to
	 * milliseconds, for example 1500000 to 1500.
	 */
	private SamMediaFrame wrapSamMediaFrame(ByteBuffer buffer, long presentationTimeUs) {
		samMediaFrame.type = 1;
		samMediaFrame.timestamp = presentationTimeUs/1000;
		if (samMediaFrame.data == null || samMediaFrame.data.length < buffer.limit()) {
			samMediaFrame.data = new byte[buffer.limit()];
		}
		buffer.get(samMediaFrame.data, 0, buffer.limit());
		samMediaFrame.encodedMediaCodecVideoFrameBytes = buffer.limit();
		return samMediaFrame;
	}

    /**
     * Requires a successful initEncoder. dequeueInputBuffer(0) returns at once, and when no input
     * buffer is free the frame is dropped and nothing is queued.
     */
    @Override
    public void encodeRawData(byte[] inputBitmapBuffer, long ptsMillis, boolean isMainThread, IDREncodedDataMode idrMode) {
        idrEncodedDataMode = idrMode;
    	videoEncoderInputByteBuffers = videoEncoder.getInputBuffers();
        int inputIndex = videoEncoder.dequeueInputBuffer(0);
        if (inputIndex >= 0) {
        	ByteBuffer inputBuffer = videoEncoderInputByteBuffers[inputIndex];
        	LogUtil.logDebugMessage("inputBuffer.capacity() = " + inputBuffer.capacity() + ", rawBuffer.length = " + inputBitmapBuffer.length + ", ptsMillis = " + ptsMillis);
        	// clear resets the position to 0 so that put starts at the buffer's beginning; the
        	// capacity must be at least videoBuffer.length (1382400), or put throws
        	// BufferOverflowException.
        	inputBuffer.clear();
        	
        	// isMainThread is passed as the native rotateISwitch flag.
        	_scaleAndRotate420P(inputBitmapBuffer, scaledAndRotatedBuffer, isMainThread);
			convertYV12ToSpecifiedYUV420(scaledAndRotatedBuffer, videoBuffer, colorFormat, 720, 1280);
			inputBuffer.put(videoBuffer);

        	// Milliseconds become the microsecond timestamp MediaCodec expects, so 40 ms gives
        	// 40000; flags 0 marks an ordinary frame.
        	videoEncoder.queueInputBuffer(inputIndex, 0, videoBuffer.length, ptsMillis*1000, 0);
        }
    }

    /**
     * Calls after a successful init return true without touching the codec; if createVideoEncoder
     * fails, no buffers are allocated and the method returns false.
     */
    @Override
    public boolean initEncoder() {
    	if ( encoderInited ) {
    		return true;
    	}

    	encoderInited = false;
    	
    	if ( createVideoEncoder() ) {
    		// The default mode keeps both codec config and frame buffers until encodeRawData
    		// supplies another mode.
    		idrEncodedDataMode = IH264Encoder.IDREncodedDataMode.ALL;
        	videoEncoderInputByteBuffers = videoEncoder.getInputBuffers();
        	videoEncoderOutputByteBuffers = videoEncoder.getOutputBuffers();
        	bufferInfo = new MediaCodec.BufferInfo();
        	
        	videoBuffer = new byte[calcYuvBufferSize(720, 1280)];
        	scaledAndRotatedBuffer = new byte[videoBuffer.length];
        	// The input size comes from OpenH264Encoder's 1280x720 constants; the output matches
        	// the 720x1280 encoder size.
        	_initScaleAndRotate420P(OpenH264Encoder.PREFERRED_INPUT_IMAGE_WIDTH, OpenH264Encoder.PREFERRED_INPUT_IMAGE_HEIGHT, 720, 1280);
        	naluArray = new IH264Encoder.NaluArray();
        	samMediaFrame = new SamMediaFrame();

        	encoderInited  =  true;
    	}
    	
    	return encoderInited;
    }

    
    @Override
    public boolean isEncoderInited() {
    	return encoderInited;
    }
    
    /**
     * Loops with zero timeout until one buffer is kept, no output is ready, or bufferInfo reports
     * end of stream, so at most one frame comes back per call. Codec config buffers are skipped in VCL mode, all others
     * in NON_VCL mode.
     */
    @Override
    public SamMediaFrame tryGetEncodedData() {
    	SamMediaFrame result = null;
    	// Refreshed before draining, since the array fetched in initEncoder may be stale.
    	videoEncoderOutputByteBuffers = videoEncoder.getOutputBuffers();
        while (true ) {
        	int outputIndex = videoEncoder.dequeueOutputBuffer(bufferInfo, ENCODER_DEQUEUE_TIMEOUT_US);
        	if (outputIndex >= 0) {
        		ByteBuffer outputBuffer = videoEncoderOutputByteBuffers[outputIndex];
        		// Frames bytes 0 to bufferInfo.size so that wrapSamMediaFrame copies exactly the
        		// encoded data.
        		outputBuffer.position(0);
        		outputBuffer.limit(bufferInfo.size);
        		
        		if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                	if (idrEncodedDataMode != IDREncodedDataMode.VCL) {
                		result = wrapSamMediaFrame(outputBuffer, bufferInfo.presentationTimeUs);
                		LogUtil.logDebugMessage("tryGetEncodedData, ptsMillis = " + (bufferInfo.presentationTimeUs/1000));
                    }
                }
        		else {
                	if (idrEncodedDataMode != IDREncodedDataMode.NON_VCL) {
                		result = wrapSamMediaFrame(outputBuffer, bufferInfo.presentationTimeUs);
                		LogUtil.logDebugMessage("tryGetEncodedData, ptsMillis = " + (bufferInfo.presentationTimeUs/1000));
                	}
                }
        		
        		// Each dequeued buffer goes back to the codec whether kept or skipped, and only
        		// after its bytes have been copied.
        		videoEncoder.releaseOutputBuffer(outputIndex, false);
        	} 
        	else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        		// The old array no longer matches the codec's indices, so later indices are looked
        		// up in the new one.
        		videoEncoderOutputByteBuffers = videoEncoder.getOutputBuffers();
        		LogUtil.logDebugMessage("INFO_OUTPUT_BUFFERS_CHANGED");
        	} 
        	else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
               	// Format changes are only logged, and the loop dequeues again.
               	LogUtil.logDebugMessage("INFO_OUTPUT_FORMAT_CHANGED");
        	} 

            if ( result != null || outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER || (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 ) {
            	break;
            }
        }
	
        return result;
    }

    /**
     * Does nothing unless initEncoder succeeded. It stops and then releases the codec, and
     * afterwards initEncoder can build a fresh one.
     */
    @Override
    public void uninitEncoder() {
    	if ( !encoderInited ) {
    		return;
    	}
    	
        if (videoEncoder != null) {
            videoEncoder.stop();
            videoEncoder.release();
            videoEncoder = null;
        }
        
        // Frees the native scaler state set up in initEncoder.
        _uninitScaleAndRotate420P();
        encoderInited = false;
   }
}
