// Stand-in for Connect SDK's DevicePickerAdapter (Connect SDK is not served; getDataList is the
// app's fork): the rows of discovered devices.
package com.connectsdk.device;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class DevicePickerAdapter extends ArrayAdapter<ConnectableDevice> {
    private final List<ConnectableDevice> dataList;

    DevicePickerAdapter(Context context) {
        this(context, new ArrayList<ConnectableDevice>());
    }

    private DevicePickerAdapter(Context context, List<ConnectableDevice> dataList) {
        super(context, android.R.layout.simple_list_item_1, dataList);
        this.dataList = dataList;
    }

    public List<ConnectableDevice> getDataList() {
        return dataList;
    }
}
