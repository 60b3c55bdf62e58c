/*
 * Exposes a native H.264 encoder as an IH264Encoder singleton whose methods all forward to the
 * nested JNIBase, which keeps every piece of encoder state in static fields. encodeRawData clears
 * isEncodingFinished, onFrameEncoded sets it together with the timestamp, and tryGetEncodedData
 * then copies encodedDataSize bytes from the array grown by allocEncodedBuffer. initEncoder and
 * uninitEncoder ignore repeated calls. The native side gets 1280x720 input and 720x1280 output,
 * and results reuse one data array and keep timestamps in milliseconds.
 */
package com.mellavio.jni;

import android.graphics.ImageFormat;

import com.mellavio.renrenjiang.model.bean.SamMediaFrame;
import com.mellavio.renrenjiang.utils.LogUtil;

public class OpenH264VideoEncoder extends IH264Encoder {
	private static OpenH264VideoEncoder encoder = null;
	private OpenH264VideoEncoder() { 	}

	public static IH264Encoder getInstance() {
		if ( encoder == null ) {
			synchronized (OpenH264VideoEncoder.class) {
				if ( encoder == null ) {
					encoder = new OpenH264VideoEncoder();
				}
			}
		}
		return encoder;
	}
	/**
	 * Because its state is static, every caller shares one native encoder; getInstance also hands
	 * out a single outer instance.
	 */
	private static class JNIBase {

		public static final int PREFERRED_INPUT_IMAGE_FORMAT = ImageFormat.YV12;

		private static native void _encodeRawData(byte[] rawData, long ptsMillis, boolean isMainThread, char idrMode);

		private static native boolean _initEncoder(int inputImageWidth, int inputImageHeight, int outputVideoWidth, int outputVideoHeight);

		private static native void _uninitEncoder();

		private static int encodedDataSize = 0;
		private static long encodedDataPtsMillis = 0;
		private static byte[] encodedData;
		private static byte[] encodedNonVCLData;
		private static int encodedNonVCLDataSize = 0;
		private static boolean isEncodingFinished = false;
		private static boolean encoderInited = false;
		private static SamMediaFrame samMediaFrame = null;

		/**
		 * Records the requested size and reallocates only when the current array is too short, so
		 * a smaller frame leaves a longer array behind.
		 */
		private static byte[] allocEncodedBuffer(int encodedDataSize) {
			JNIBase.encodedDataSize = encodedDataSize;
			if (encodedData == null || encodedData.length < encodedDataSize) {
				encodedData = new byte[encodedDataSize];
			}
			return encodedData;
		}

		public static void encodeRawData(byte[] rawData, long ptsMillis, boolean isMainThread, IDREncodedDataMode idrMode) {
			if (rawData != null) {
				isEncodingFinished = false;
				long startTimeMillis = System.currentTimeMillis();
				int i = idrMode.ordinal();
				// The mode character comes from IH264Encoder.IDR_ENCODED_DATA_MODES by ordinal, so
				// that table's order must match IDREncodedDataMode.
				_encodeRawData(rawData, ptsMillis, isMainThread, IH264Encoder.IDR_ENCODED_DATA_MODES[i]);
			}
		}

		public static boolean initEncoder() {
			if (encoderInited) {
				return true;
			}
			// Input is 1280x720 and output is 720x1280, the same size the MediaCodec path encodes.
			encoderInited = _initEncoder(1280, 720, 720, 1280);
			isEncodingFinished = false;
			encodedDataPtsMillis = 0;
			samMediaFrame = new SamMediaFrame();
			return encoderInited;
		}

		public static boolean isEncoderInited() {
			return encoderInited;
		}

		private static void onFrameEncoded(long ptsMillis) {
			encodedDataPtsMillis = ptsMillis;
			isEncodingFinished = true;
		}

		/**
		 * The data array grows only when it is too small, so readers must use
		 * encodedMediaCodecVideoFrameBytes rather than data.length. The flag stays set, so calls
		 * before the next encodeRawData return the same frame again.
		 */
		public static SamMediaFrame tryGetEncodedData() {
			if (isEncodingFinished) {
				if (samMediaFrame.data == null || samMediaFrame.data.length < encodedDataSize) {
					samMediaFrame.data = new byte[encodedDataSize];
				}
				System.arraycopy(encodedData, 0, samMediaFrame.data, 0, encodedDataSize);
				samMediaFrame.timestamp = (encodedDataPtsMillis);
				samMediaFrame.type = 1;
				samMediaFrame.encodedMediaCodecVideoFrameBytes = encodedDataSize;
				LogUtil.logDebugMessage("tryGetEncodedData, encodedDataPtsMillis = " + encodedDataPtsMillis);
				return samMediaFrame;
			}
			return null;
		}

		public static void uninitEncoder() {
			if (!encoderInited) {
				return;
			}
			_uninitEncoder();
			encoderInited = false;
			isEncodingFinished = false;
			encodedDataPtsMillis = 0;
		}

	}

	@Override
	public void encodeRawData(byte[] rawData, long ptsMillis, boolean isMainThread, IDREncodedDataMode idrMode) {
		JNIBase.encodeRawData(rawData, ptsMillis, isMainThread, idrMode);
	}

	@Override
	public boolean initEncoder() {
		return JNIBase.initEncoder();
	}

	@Override
	public boolean isEncoderInited() {
		return JNIBase.isEncoderInited();
	}

	@Override
	public SamMediaFrame tryGetEncodedData() {
		return JNIBase.tryGetEncodedData();
	}

	@Override
	public void uninitEncoder() {
		JNIBase. uninitEncoder();
	}
}
