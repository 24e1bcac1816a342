// Stand-in for Connect SDK's DevicePicker (the library is not served): a list dialog of the compatible devices found.
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.connectsdk.discovery.DiscoveryManager;

public class DevicePicker {
    private final Activity activity;
    private AlertDialog dialog;
    private ConnectableDevice pickedDevice;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    /** The list is filled each time the dialog shows; a tap hands the ListView and position to the listener. */
    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        final ArrayAdapter<ConnectableDevice> adapter =
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        dialog = new AlertDialog.Builder(activity).setTitle(title).setAdapter(adapter, null).create();
        dialog.getListView().setOnItemClickListener(listener);
        // The list is filled only when the dialog shows, so a device found later stays off it; the
        // library's picker list adds devices as discovery reports them.
        dialog.setOnShowListener(d -> {
            adapter.clear();
            adapter.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
        });
        return dialog;
    }

    public void pickDevice(ConnectableDevice device) {
        pickedDevice = device;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Drops the picked device's connection attempt and closes the list. */
    public void cancelPicker() {
        if (pickedDevice != null) {
            pickedDevice.disconnect();
            pickedDevice = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
