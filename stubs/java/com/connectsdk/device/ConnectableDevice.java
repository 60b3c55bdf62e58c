// Stand-in for Connect SDK's ConnectableDevice (Connect SDK is not served; no network devices
// here): a device a test adds to DiscoveryManager, which connects at once and plays cast media
// on a play clock.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    public boolean isConnecting;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final String ipAddress;
    private final String friendlyName;
    private final Renderer renderer = new Renderer();
    private boolean connected;

    /**
     * modelName and modelNumber are dropped in this stub, while the Connect SDK device keeps them
     * for its getters.
     */
    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String modelNumber) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * This stub ignores the pairing type, while the Connect SDK sets it on each of the device's
     * services.
     */
    public void setPairingType(DeviceService.PairingType pairingType) {
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * This stub makes no network connection and posts onDeviceReady to the main looper at once,
     * while the Connect SDK first connects each of the device's services.
     */
    public void connect() {
        if (connected) {
            return;
        }
        isConnecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                isConnecting = false;
                connected = true;
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }
        });
    }

    public void disconnect() {
        isConnecting = false;
        if (!connected) {
            return;
        }
        connected = false;
        renderer.stop(null);
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceDisconnected(this);
        }
    }

    /**
     * Any name starting with MediaPlayer or MediaControl counts as supported in this stub, while
     * the Connect SDK checks the capabilities its services report.
     */
    public boolean hasCapability(String capability) {
        return capability != null && (capability.startsWith("MediaPlayer") || capability.startsWith("MediaControl"));
    }

    @SuppressWarnings("unchecked")
    public <T> T getCapability(Class<T> controllerClass) {
        if (controllerClass == MediaPlayer.class || controllerClass == MediaControl.class) {
            return (T) renderer;
        }
        return null;
    }

    @Override
    public String toString() {
        return friendlyName;
    }

    /** The device's player: it keeps the play state and position of the media it was sent. */
    private class Renderer implements MediaPlayer, MediaControl {
        private MediaInfo media;
        private PlayStateStatus state = PlayStateStatus.Idle;
        private PlayStateListener playStateListener;
        private long positionMs;
        private long playingSince;

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, final LaunchListener listener) {
            media = mediaInfo;
            positionMs = 0;
            setState(PlayStateStatus.Playing);
            answer(listener, new MediaLaunchObject(new LaunchSession(), this));
        }

        @Override
        public void play(ResponseListener<Object> listener) {
            if (media != null) {
                setState(PlayStateStatus.Playing);
            }
            answer(listener, null);
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            if (state == PlayStateStatus.Playing) {
                setState(PlayStateStatus.Paused);
            }
            answer(listener, null);
        }

        @Override
        public void stop(ResponseListener<Object> listener) {
            if (media != null) {
                setState(PlayStateStatus.Idle);
                media = null;
                positionMs = 0;
            }
            answer(listener, null);
        }

        @Override
        public void seek(long position, ResponseListener<Object> listener) {
            positionMs = Math.max(0, position);
            playingSince = SystemClock.uptimeMillis();
            answer(listener, null);
        }

        @Override
        public void getPosition(PositionListener listener) {
            answer(listener, position());
        }

        /** Zero: the device reports no length for the media it was sent. */
        @Override
        public void getDuration(DurationListener listener) {
            answer(listener, 0L);
        }

        @Override
        public void subscribePlayState(PlayStateListener listener) {
            playStateListener = listener;
        }

        private long position() {
            return state == PlayStateStatus.Playing
                    ? positionMs + SystemClock.uptimeMillis() - playingSince : positionMs;
        }

        private void setState(PlayStateStatus newState) {
            if (state == PlayStateStatus.Playing) {
                positionMs = position();
            }
            if (newState == PlayStateStatus.Playing) {
                playingSince = SystemClock.uptimeMillis();
            }
            state = newState;
            answer(playStateListener, newState);
        }

        private <T> void answer(final ResponseListener<T> listener, final T value) {
            if (listener == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(value);
                }
            });
        }
    }
}
