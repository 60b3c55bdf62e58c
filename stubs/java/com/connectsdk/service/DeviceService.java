// Stand-in for Connect SDK's DeviceService (Connect SDK is not served): a device's protocol service.
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE
    }
}
