// Stand-in for Connect SDK's DevicePicker (Connect SDK is not served): hands out the device list (picking needs no pairing here).
package com.connectsdk.device;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListView;

public class DevicePicker {
    private final Activity activity;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    public ListView getDeviceListView(AdapterView.OnItemClickListener listener) {
        DevicePickerListView view = new DevicePickerListView(activity);
        view.setOnItemClickListener(listener);
        return view;
    }

    public void pickDevice(ConnectableDevice device) {
    }
}
