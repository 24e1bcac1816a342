/*
 * Removes a device from the owning fragment's list and, only if it was present, refreshes the view
 * and notifies the select listener.
 */
package app.fragment;

import app.device.DeviceItem;

class RemoveItemRunnable implements Runnable {
    private final DeviceItem item;
    private final DeviceListFragment.DeviceListUpdater holder;

    RemoveItemRunnable(DeviceListFragment.DeviceListUpdater holder, DeviceItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        DeviceListFragment owner = holder.owner;

        // When remove returns false, nothing is refreshed or reported, so removing an unknown
        // device has no effect.
        if (owner.devices.remove(item)) {
            owner.adapter.notifyDataSetChanged();
            owner.updateVisibility();
            if (owner.selectListener != null) {
                owner.selectListener.onDevicesChanged();
            }
        }
    }
}
