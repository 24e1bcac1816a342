/*
 * Swaps an old device entry for its new version, then re-sorts by name and refreshes the view and
 * any selection listener.
 */
package app.remote.ui;

import app.discovery.Device;

class ReplaceDeviceRunnable implements Runnable {
    final DeviceListFragment.ScanCallbacks callbacks;
    final Device oldDevice;
    final Device newDevice;

    ReplaceDeviceRunnable(DeviceListFragment.ScanCallbacks callbacks, Device oldDevice, Device newDevice) {
        this.callbacks = callbacks;
        this.oldDevice = oldDevice;
        this.newDevice = newDevice;
    }

    @Override
    public void run() {
        // If oldDevice is not in devices, the new one is not added either, so a replace never
        // creates an entry that was not already there.
        if (callbacks.fragment.devices.remove(oldDevice)) {
            callbacks.fragment.deviceAdapter.add(newDevice);
            // Sorting after the add keeps name order, since the new device may carry a different
            // name.
            callbacks.fragment.deviceAdapter.sort(callbacks.fragment.nameComparator);
            callbacks.fragment.deviceAdapter.notifyDataSetChanged();
            callbacks.fragment.refreshView();

            if (null != callbacks.fragment.selectionListener) {
                callbacks.fragment.selectionListener.onDevicesChanged();
            }
        }
    }
}
