// Stand-in for Connect SDK's DiscoveryManager (Connect SDK is not served; nothing is searched on
// the network): it finds no device unless a test adds one with addTestDevice.
package com.connectsdk.discovery;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON
    }

    private static final DiscoveryManager instance = new DiscoveryManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();

    public static DiscoveryManager getInstance() {
        return instance;
    }

    public void registerDefaultDeviceTypes() {
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
    }

    public void stop() {
    }

    public synchronized Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(devices);
    }

    /** Test hook: a device on the network, announced to the listeners as discovered. */
    public void addTestDevice(final ConnectableDevice device) {
        synchronized (this) {
            devices.put(device.getIpAddress(), device);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DiscoveryManagerListener listener : listeners) {
                    listener.onDeviceAdded(DiscoveryManager.this, device);
                }
            }
        });
    }
}
