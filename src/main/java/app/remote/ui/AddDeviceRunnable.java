/*
 * Adds a found device to the fragment's list when run, and skips a device that the fragment's
 * devices list already contains.
 */
package app.remote.ui;

import app.discovery.Device;

class AddDeviceRunnable implements Runnable {
    final DeviceListFragment.ScanCallbacks callbacks;
    final Device device;

    AddDeviceRunnable(DeviceListFragment.ScanCallbacks callbacks, Device device) {
        this.callbacks = callbacks;
        this.device = device;
    }

    @Override
    public void run() {
        if (!callbacks.fragment.devices.contains(device)) {
            callbacks.fragment.deviceAdapter.add(device);
            // Re-sorting after each add keeps the rows in name order. The view refresh and
            // onDevicesChanged then fire only when a device was actually added.
            callbacks.fragment.deviceAdapter.sort(callbacks.fragment.nameComparator);
            callbacks.fragment.deviceAdapter.notifyDataSetChanged();
            callbacks.fragment.refreshView();

            if (null != callbacks.fragment.selectionListener) {
                callbacks.fragment.selectionListener.onDevicesChanged();
            }
        }
    }
}
