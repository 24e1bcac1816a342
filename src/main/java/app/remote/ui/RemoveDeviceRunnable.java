/*
 * Removes a device from the fragment's devices list. Only when the device was present does it
 * refresh the adapter and view and notify any selection listener.
 */
package app.remote.ui;

import app.discovery.Device;

class RemoveDeviceRunnable implements Runnable {
    final DeviceListFragment.ScanCallbacks callbacks;
    final Device device;

    RemoveDeviceRunnable(DeviceListFragment.ScanCallbacks callbacks, Device device) {
        this.callbacks = callbacks;
        this.device = device;
    }

    @Override
    public void run() {
        // remove returns false for a device not in the list, and then nothing is refreshed.
        if (callbacks.fragment.devices.remove(device)) {
            callbacks.fragment.deviceAdapter.notifyDataSetChanged();
            callbacks.fragment.refreshView();

            if (null != callbacks.fragment.selectionListener) {
                callbacks.fragment.selectionListener.onDevicesChanged();
            }
        }
    }
}
