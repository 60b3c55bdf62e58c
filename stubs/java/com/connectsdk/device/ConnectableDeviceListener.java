// Stand-in for Connect SDK's ConnectableDeviceListener (Connect SDK is not served).
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType);

    void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
