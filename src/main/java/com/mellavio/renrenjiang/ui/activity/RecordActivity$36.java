/*
 * Background thread that opens the RTMP publish connection. It builds the push URL for the current
 * orientation and waits until the encoder's queue and frame buffer exist. It then reads the first
 * encoded frame, builds a header packet from it and connects through the native muxer. The result
 * goes back to the activity's handler as a message.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.jni.RTMPH264SegmentMuxer;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;

import com.mellavio.renrenjiang.utils.LogUtil;
class RecordActivity$36 extends Thread
{
  final RecordActivity activity;

  RecordActivity$36(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // isLandscape selects the orientation flag passed to portraitUrl.
    if (this.activity.isLandscape)
      this.activity.rtmpUrl = HttpUtils.portraitUrl(this.activity.videoItem.getPushUrl(), true);
    else
      this.activity.rtmpUrl = HttpUtils.portraitUrl(this.activity.videoItem.getPushUrl(), false);
    LogUtil.logDebugMessage("RTMP_PUBLISH_URL => " + this.activity.rtmpUrl);
    // wait until the encoder queue and its frame buffer exist
    while ((this.activity.frameQueue == null) || (this.activity.frameBuffer == null))
      try
      {
        sleep(1L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    // The frame array matches frameBuffer's length, so each read fills a buffer of that size.
    byte[] frame = new byte[this.activity.frameBuffer.length];
    if (frame != null)
    {
      // wait for the first encoded frame
      if (this.activity.frameQueue != null)
        while (!this.activity.frameQueue.read(frame))
          try
          {
            // An interrupt here ends the thread without connecting and without posting any
            // message.
            sleep(1L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
            return;
          }
      // The header encoder is chosen by hardwareEncode, which the hardware-support callback sets.
      this.activity.packet = this.activity.hardwareEncode ? this.activity.encodeHardwareHeader(frame) : this.activity.encodeSoftwareHeader(frame);
      SysUtil.logHexDump(this.activity.packet, this.activity.packet.length);
      this.activity.connected = RTMPH264SegmentMuxer.connectRTMP(this.activity.rtmpUrl, this.activity.videoWidth, this.activity.videoHeight, RecordActivity.videoBitrate, 20, 44100, 1, this.activity.packet, this.activity.packet.length);
      // Message 205 is posted when the connection succeeds and 206 when it fails, and only while a
      // handler exists.
      if (this.activity.connected)
      {
        if (this.activity.handler != null)
          this.activity.handler.obtainMessage(205).sendToTarget();
      }
      else if (this.activity.handler != null)
      {
        this.activity.handler.obtainMessage(206).sendToTarget();
      }
    }
    else
    {
      this.activity.stopRecording();
      this.activity.finish();
    }
  }
}
