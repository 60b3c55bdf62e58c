// Stand-in for Connect SDK's DevicePickerListView (Connect SDK is not served): a list of the
// devices DiscoveryManager has found, kept up to date.
package com.connectsdk.device;

import android.content.Context;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;

public class DevicePickerListView extends ListView implements DiscoveryManagerListener {
    private final DevicePickerAdapter pickerAdapter;

    public DevicePickerListView(Context context) {
        super(context);
        pickerAdapter = new DevicePickerAdapter(context);
        setAdapter(pickerAdapter);
        DiscoveryManager manager = DiscoveryManager.getInstance();
        pickerAdapter.addAll(manager.getCompatibleDevices().values());
        manager.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DiscoveryManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    public DevicePickerAdapter getPickerAdapter() {
        return pickerAdapter;
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        if (pickerAdapter.getPosition(device) < 0) {
            pickerAdapter.add(device);
        }
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
        pickerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        pickerAdapter.remove(device);
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
    }
}
