// Stand-in for the screen-record fork of librestreaming's RESClient (not served; no screen
// capture, encoder or RTMP here): it accepts a config with an RTMP address and reports the
// connection opening and closing to the listeners.
package me.lake.librestreaming.client;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import me.lake.librestreaming.core.listener.RESConnectionListener;
import me.lake.librestreaming.core.listener.RESVideoChangeListener;
import me.lake.librestreaming.model.RESConfig;

public class RESClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RESConfig config;
    private RESConnectionListener connectionListener;
    private RESVideoChangeListener videoChangeListener;
    private boolean streaming;

    public boolean prepare(RESConfig config) {
        if (config == null || TextUtils.isEmpty(config.getRtmpAddr())) {
            return false;
        }
        this.config = config;
        return true;
    }

    public void setConnectionListener(RESConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setVideoChangeListener(RESVideoChangeListener listener) {
        this.videoChangeListener = listener;
    }

    public void startStreaming() {
        if (config == null || streaming) {
            return;
        }
        streaming = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    connectionListener.onOpenConnectionResult(0);
                }
                if (videoChangeListener != null) {
                    videoChangeListener.onVideoSizeChanged(config.getTargetVideoSize().getWidth(),
                            config.getTargetVideoSize().getHeight());
                }
            }
        });
    }

    public void stopStreaming() {
        if (!streaming) {
            return;
        }
        streaming = false;
        final RESConnectionListener listener = connectionListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloseConnectionResult(0);
                }
            }
        });
    }

    public void destroy() {
        streaming = false;
        connectionListener = null;
        videoChangeListener = null;
    }

    /** Nothing waits in the send buffer here. */
    public float getSendBufferFreePercent() {
        return 1.0f;
    }

    /** Bytes per second sent: nothing leaves the machine. */
    public int getAVSpeed() {
        return 0;
    }
}
